/*
 * Wraps DrinkingDao calls so callers never see a DbException; each call looks up the dao from
 * DaoProvider.
 */
package com.bravotro.drinkclock.refactoring.repository.impl;

import com.bravotro.drinkclock.refactoring.dao.db.DaoProvider;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.dao.db.generic.DrinkingDao;
import com.bravotro.drinkclock.refactoring.repository.DrinkingRepository;

import java.util.ArrayList;
import java.util.List;

import org.xutils.ex.DbException;

/**
 * Repository implementation of drinking. DbExceptions are printed and answered with false or an
 * empty list.
 */
public class DrinkingRepositoryImpl implements DrinkingRepository {

    @Override
    public boolean saveDrinkings(List<DwDrinking> drinkings) {
        // Stays false when the dao throws.
        boolean result = false;
        try {
            // The whole list goes to the dao in one call, and its result is passed on as is.
            result = getDrinkingDao().saveAllWithId(drinkings);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean saveDrinking(DwDrinking drinking) {
        boolean result = false;
        try {
            result = getDrinkingDao().saveWithId(drinking);
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<DwDrinking> getDrinkings(long start, long end) {
        // Stays null when findBetween throws, and the return below turns that into an empty list
        // as well.
        List<DwDrinking> drinkings = null;
        try {
            drinkings = getDrinkingDao().findBetween(start, end);
        } catch (DbException e) {
            e.printStackTrace();
        }
        // xUtils answers null while the table does not exist yet
        return drinkings == null ? new ArrayList<DwDrinking>() : drinkings;
    }

    /**
     * Looked up on every call instead of being kept in a field.
     */
    private DrinkingDao getDrinkingDao() {
        return DaoProvider.getInstance().getDrinkingDao();
    }
}
