/*
 * Hands out the drinking and cup data access objects through one shared DaoProvider. Each getter
 * builds its object on its first call and returns that same object on later calls.
 */
package com.bravotro.drinkclock.refactoring.dao.db;

import com.bravotro.drinkclock.refactoring.dao.db.generic.CupDao;
import com.bravotro.drinkclock.refactoring.dao.db.generic.DrinkingDao;
import com.bravotro.drinkclock.refactoring.dao.db.generic.base.CupDaoImpl;
import com.bravotro.drinkclock.refactoring.dao.db.generic.base.DrinkingDaoImpl;

/**
 * Class to provide Dao for DB operations
 */
public class DaoProvider {

    private DrinkingDao drinkingDao;
    private CupDao cupDao;

    /**
     * The holder class is initialized only when getInstance first reads it, so the provider is
     * created lazily by the class loader.
     */
    private static class SingletonHolder {
        private static DaoProvider INSTANCE = new DaoProvider();
    }

    public static DaoProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public DrinkingDao getDrinkingDao() {
        if (drinkingDao == null) {
            drinkingDao = new DrinkingDaoImpl();
        }
        return drinkingDao;
    }

    public CupDao getCupDao() {
        if (cupDao == null) {
            cupDao = new CupDaoImpl();
        }
        return cupDao;
    }


}
