/*
 * Reads drinking rows by their creation time.
 */
package com.bravotro.drinkclock.refactoring.dao.db.generic.base;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.dao.db.generic.DrinkingDao;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * Dao implementation of drinking
 */
public class DrinkingDaoImpl extends BaseDao<DwDrinking, Integer> implements DrinkingDao {

    @Override
    public List<DwDrinking> findBetween(long start, long end) throws DbException {
        // Half-open range: with start and end one day apart, a drink stamped exactly at end falls
        // into the next range, never both.
        return createSelector().where("create_time", ">=", start).and("create_time", "<", end)
                .orderBy("create_time").findAll();
    }

    @Override
    protected Class<DwDrinking> getEntityClass() {
        return DwDrinking.class;
    }
}
