/*
 * Opens the app's xUtils database, drank_new.db at version 1, and exposes the resulting DbManager
 * through one shared instance. The private constructor runs initDb, and the holder class builds
 * that instance on the first getInstance call. When the database opens without a cup table, ten
 * preset cups are saved, so later DAO calls find them. If opening fails, getDbManager throws
 * instead of handing out null.
 */
package com.bravotro.drinkclock.refactoring.dao.db;

import android.util.Log;

import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;

import java.util.ArrayList;
import java.util.List;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

/**
 * Class to init refactored db
 */
public class DwDbManager {

    private static final String TAG = DwDbManager.class.getSimpleName();


    private DbManager dbManager;

    /** Preset capacities: ids 1..5 in ml, ids 6..10 in fl oz, as OldDbMigrator maps them. */
    private static final float[] PRESET_CAPACITIES = {100, 200, 300, 400, 500, 4, 6, 8, 10, 12};

    public void initDb() {
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig();
        daoConfig.setDbName("drank_new.db");
        daoConfig.setAllowTransaction(true);
        daoConfig.setDbVersion(1);
        // The version is fixed at 1, and this listener only logs, so no schema change is applied
        // on upgrade.
        daoConfig.setDbUpgradeListener(new DbManager.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                Log.d(TAG, "~~~ onUpgrade: db " + oldVersion + " -->> " + newVersion);

            }
        });
        // The preset cups come with the cup table, so they are made once, when drank_new.db is new.
        daoConfig.setDbOpenListener(new DbManager.DbOpenListener() {
            @Override
            public void onDbOpened(DbManager db) throws DbException {
                if (!db.getTable(DwCup.class).tableIsExists()) {
                    List<DwCup> presets = new ArrayList<>();
                    for (int i = 0; i < PRESET_CAPACITIES.length; i++) {
                        // Passes i % 5, which runs 0..4 within each group of five, and i / 5,
                        // which is 0 for the first five capacities and 1 for the last five. For
                        // example, i = 7 passes 2, 8, 1 and true.
                        presets.add(new DwCup(i % 5, PRESET_CAPACITIES[i], i / 5, true));
                    }
                    db.save(presets);
                }
            }
        });
        // On failure dbManager stays null and getDbManager reports it.
        try {
            dbManager = x.getDb(daoConfig);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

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
     * Throwing here means callers such as BaseDao fail at once when x.getDb failed, instead of
     * working with a null manager.
     */
    public DbManager getDbManager() {
        if (dbManager == null) {
            throw new IllegalStateException("DwDbManager haven't inited");
        }
        return dbManager;
    }
}
