/*
 * Declares the cup storage operations behind the repository layer; OldDbMigrator saves migrated
 * cups through saveCup.
 */
package com.bravotro.drinkclock.refactoring.repository;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;

import java.util.List;

/**
 * Repository interface for cup entity
 */
public interface CupRepository {

    List<DwCup> getAllCups();


    boolean saveCups(List<DwCup> cups);


    boolean saveCup(DwCup cup);

    void clearCups();


    void deleteCup(int id);

    long countCups(boolean system);

    List<DwCup> getCupsPage(boolean system, int offset,  int limit);

}
