package com.bravotro.drinkclock.refactoring.dao.db.generic;

import java.util.List;

import org.xutils.ex.DbException;

/**
 * Generic interface of common dao actions
 * @param <V> entity class
 * @param <T> entity id type
 */
public interface GenericDao<V, T> {
    List<V> findAll() throws DbException;
    /**
     * The WithId saves insert and report success. Generated ids are bound onto the entities for
     * callers to read afterwards.
     */
    boolean saveWithId(V entity) throws DbException;
    boolean saveAllWithId(List<V> entities) throws DbException;
    void saveOrUpdate(V entity) throws DbException;
    void saveOrUpdateAll(List<V> entities) throws DbException;
    void deleteById(T id) throws DbException;
}
