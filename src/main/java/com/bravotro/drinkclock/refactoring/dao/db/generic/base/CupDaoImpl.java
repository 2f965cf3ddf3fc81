/*
 * Queries the cup table through BaseDao's selector and db manager, splitting cups on the preset
 * column.
 */
package com.bravotro.drinkclock.refactoring.dao.db.generic.base;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.generic.CupDao;

import java.util.List;

import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;

/**
 * Dao implementation of cup
 */
public class CupDaoImpl extends BaseDao<DwCup, Integer> implements CupDao {

    @Override
    public List<DwCup> findCupsPage(boolean system, int offset, int limit) throws DbException {
        // Ordered by id so pages stay stable; offset 10 with limit 10 gives the 11th to 20th
        // matching cup.
        return createSelector().where("preset", "=", system).orderBy("id").offset(offset).limit(limit).findAll();
    }

    @Override
    public void clearCups(int fromId) throws DbException {
        // Filters on id only, so preset cups at or above fromId are deleted too.
        getDbManager().delete(DwCup.class, WhereBuilder.b("id", ">=", fromId));
    }

    @Override
    public long countCups(boolean system) throws DbException {
        return createSelector().where("preset", "=", system).count();
    }

    @Override
    protected Class<DwCup> getEntityClass() {
        return DwCup.class;
    }
}
