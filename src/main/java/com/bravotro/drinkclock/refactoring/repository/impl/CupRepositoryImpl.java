/*
 * Wraps the cup DAO from DaoProvider and turns its checked DbException into default results. A
 * failure is printed and then yields null for lists, false for saves, 0 for counts, or nothing for
 * void calls. Callers therefore have to check for null lists and false flags.
 */
package com.bravotro.drinkclock.refactoring.repository.impl;

import com.bravotro.drinkclock.refactoring.dao.db.DaoProvider;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.generic.CupDao;
import com.bravotro.drinkclock.refactoring.repository.CupRepository;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * Repository implementation of cup
 */
public class CupRepositoryImpl implements CupRepository {

    @Override
    public List<DwCup> getCupsPage(boolean system, int offset, int limit) {
        // Stays null when the query throws, so a null return marks a failure rather than an empty
        // page.
        List<DwCup> cups = null;
        try {
            cups = getCupDao().findCupsPage(system, offset, limit);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cups;
    }

    @Override
    public List<DwCup> getAllCups() {
        List<DwCup> cups = null;
        try {
            cups = getCupDao().findAll();
        } catch (DbException e) {
            e.printStackTrace();
        }
        return cups;
    }

    @Override
    public boolean saveCups(List<DwCup> cups) {
        boolean result = false;
        try {
            result = getCupDao().saveAllWithId(cups);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean saveCup(DwCup cup) {
        // Starts false, so a thrown DbException reports the cup as unsaved, and OldDbMigrator then
        // leaves it out of its id mapping.
        boolean result = false;
        try {
            result = getCupDao().saveWithId(cup);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public void clearCups() {
        try {
            getCupDao().clearCups(1);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deleteCup(int id) {
        try {
            getCupDao().deleteById(id);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    @Override
    public long countCups(boolean system) {
        // A failed count reads as 0.
        long count = 0;
        try {
            count = getCupDao().countCups(system);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return count;
    }


    /**
     * Looked up on each call, and DaoProvider returns the same shared DAO every time after the
     * first.
     */
    private CupDao getCupDao() {
        return DaoProvider.getInstance().getCupDao();
    }


}
