/*
 * Implements the shared data access operations once on top of xUtils' DbManager, so each concrete
 * DAO only supplies its entity class. Every call fetches the manager from DwDbManager at call
 * time, which throws IllegalStateException if the database never opened. DbException from xUtils
 * passes straight to the caller.
 */
package com.bravotro.drinkclock.refactoring.dao.db.generic.base;

import com.bravotro.drinkclock.refactoring.dao.db.DwDbManager;
import com.bravotro.drinkclock.refactoring.dao.db.generic.GenericDao;

import java.util.List;

import org.xutils.DbManager;
import org.xutils.db.Selector;
import org.xutils.ex.DbException;

/**
 * Generic super class dao of common dao actions
 *
 * @param <V> entity class
 * @param <T> entity id type
 */
public abstract class BaseDao<V, T> implements GenericDao<V, T> {


    @Override
    public List<V> findAll() throws DbException {
        return getDbManager().findAll(getEntityClass());
    }

    @Override
    public boolean saveWithId(V entity) throws DbException {
        // saveBindingId writes the generated id back into the entity, which is how OldDbMigrator
        // reads a new cup id after saving.
        return getDbManager().saveBindingId(entity);
    }

    @Override
    public boolean saveAllWithId(List<V> entities) throws DbException {
        return getDbManager().saveBindingId(entities);
    }

    @Override
    public void saveOrUpdate(V entity) throws DbException {
        getDbManager().saveOrUpdate(entity);
    }

    @Override
    public void saveOrUpdateAll(List<V> entities) throws DbException {
        getDbManager().saveOrUpdate(entities);
    }

    @Override
    public void deleteById(T id) throws DbException {
        getDbManager().deleteById(getEntityClass(), id);
    }


    /**
     * Subclasses return the mapped entity class, and findAll, deleteById and createSelector all
     * query by it.
     */
    protected abstract Class<V> getEntityClass();


    protected Selector<V> createSelector() throws DbException {
        return getDbManager().selector(getEntityClass());
    }


    protected DbManager getDbManager() {
        return DwDbManager.getInstance().getDbManager();
    }

}
