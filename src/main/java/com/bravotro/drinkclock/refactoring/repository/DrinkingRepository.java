package com.bravotro.drinkclock.refactoring.repository;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;

import java.util.List;

/**
 * Repository interface for drinking entity
 */
public interface DrinkingRepository {

    boolean saveDrinkings(List<DwDrinking> drinkings);

    boolean saveDrinking(DwDrinking drinking);

    /**
     * Records created in [start, end), oldest first; empty when there are none.
     */
    List<DwDrinking> getDrinkings(long start, long end);
}
