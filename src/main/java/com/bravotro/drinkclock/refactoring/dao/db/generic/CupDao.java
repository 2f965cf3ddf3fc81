package com.bravotro.drinkclock.refactoring.dao.db.generic;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * Dao of cup entity
 */
public interface CupDao extends GenericDao<DwCup, Integer> {

    /**
     * Preset (system true) or custom cups, ordered by id.
     */
    List<DwCup> findCupsPage(boolean system, int offset, int limit) throws DbException;

    /**
     * Deletes every cup whose id is at least fromId; 1 clears them all.
     */
    void clearCups(int fromId) throws DbException;

    long countCups(boolean system) throws DbException;
}
