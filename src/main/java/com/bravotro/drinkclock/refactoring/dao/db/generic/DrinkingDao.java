package com.bravotro.drinkclock.refactoring.dao.db.generic;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * Dao of drinking entity
 */
public interface DrinkingDao extends GenericDao<DwDrinking, Integer> {

    /**
     * Records created in [start, end), oldest first.
     */
    List<DwDrinking> findBetween(long start, long end) throws DbException;
}
