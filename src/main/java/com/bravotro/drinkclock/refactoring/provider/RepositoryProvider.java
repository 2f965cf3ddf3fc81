/*
 * Hands out one shared RepositoryProvider and, through it, the cup and drinking repositories. Each
 * repository is created on its first request and the same object is returned afterwards.
 */
package com.bravotro.drinkclock.refactoring.provider;

import com.bravotro.drinkclock.refactoring.repository.CupRepository;
import com.bravotro.drinkclock.refactoring.repository.DrinkingRepository;
import com.bravotro.drinkclock.refactoring.repository.impl.CupRepositoryImpl;
import com.bravotro.drinkclock.refactoring.repository.impl.DrinkingRepositoryImpl;

/**
 * Class to provide repositories for data access
 */
public class RepositoryProvider {

    /**
     * These fields are not private, so classes in this package can read them directly, but each
     * stays null until its getter has run once.
     */
    CupRepository cupRepository;
    DrinkingRepository drinkingRepository;

    private static class SingletonHolder {
        private static RepositoryProvider INSTANCE = new RepositoryProvider();
    }

    public static RepositoryProvider getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public CupRepository getCupRepository() {
        if (cupRepository == null) {
            cupRepository = new CupRepositoryImpl();
        }
        return cupRepository;
    }

    public DrinkingRepository getDrinkingRepository() {
        if (drinkingRepository == null) {
            drinkingRepository = new DrinkingRepositoryImpl();
        }
        return drinkingRepository;
    }


}
