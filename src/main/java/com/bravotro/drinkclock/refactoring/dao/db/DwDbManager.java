package com.bravotro.drinkclock.refactoring.dao.db;

import android.util.Log;

import org.xutils.DbManager;
import org.xutils.x;

/**
 * Class to init refactored db
 */
public class DwDbManager {

    private static final String TAG = DwDbManager.class.getSimpleName();


    private DbManager dbManager;

    /**
     * Opens or creates drank_new.db at version 1. AppInitializer.initLibraries must have run
     * first, because x.getDb depends on the initialized xUtils context.
     */
    public void initDb() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("drank_new.db");
        daoConfig.setAllowTransaction(true);
        daoConfig.setDbVersion(1);
        // Upgrades only log the old and new versions; no schema change happens here.
        daoConfig.setDbUpgradeListener(new DbManager.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbManager dbManager, int i, int i1) {
                Log.d(TAG, "~~~ onUpgrade: db " + i + " -->> " + i1);

            }
        });
        dbManager = x.getDb(daoConfig);
    }

    /**
     * Runs from the holder's static initializer, so the database opens on the first getInstance
     * call.
     */
    private DwDbManager() {
        initDb();
    }

    private static class SingletonHolder {
        private static DwDbManager INSTANCE = new DwDbManager();
    }

    public static DwDbManager getInstance() {
        return DwDbManager.SingletonHolder.INSTANCE;
    }


    /**
     * Guards against use before initDb has assigned dbManager.
     */
    public DbManager getDbManager() {
        if (dbManager == null) {
            throw new IllegalStateException("DwDbManager haven't inited");
        }
        return dbManager;
    }
}
