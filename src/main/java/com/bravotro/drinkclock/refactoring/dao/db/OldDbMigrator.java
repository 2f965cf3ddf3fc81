/*
 * Copies cups and drink records from the legacy drank.db into the new database, then deletes the
 * legacy database. Custom legacy cups are saved first through the cup repository, and each old id
 * is mapped to the id generated on save. Drink records are then converted: preset cup ids are
 * shifted according to the unit system given to the constructor, and custom ids are translated
 * through that mapping. Records with no resolved cup are dropped. Finally, if the caller's legacy
 * cup id maps to a new cup, the callback receives the new id.
 */
package com.bravotro.drinkclock.refactoring.dao.db;

import android.content.Context;
import android.util.Log;
import android.util.SparseIntArray;

import com.bravotro.drinkclock.bean.Cup;
import com.bravotro.drinkclock.bean.Drinking;
import com.bravotro.drinkclock.legacy.LegacyStore;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.xutils.common.Callback;

public class OldDbMigrator {

    private static final String TAG = OldDbMigrator.class.getSimpleName();


    /**
     * isMetric treats 0 as metric and any other value as imperial.
     */
    private int unitSystem;


    public OldDbMigrator(int units) {
        unitSystem = units;
    }


    public void migrateFromLegacy(Context context, int legacyCupId, Callback.Callable<Integer> callable) {
        // getDatabasePath only builds the path, so when drank.db is absent this method does
        // nothing.
        File oldDb = context.getDatabasePath("drank.db");
        Log.d(TAG, "checkDbUpdate: old db path: " + oldDb.getAbsolutePath());
        if (oldDb.exists()) {
            LegacyStore.getInstance();
            if (LegacyStore.hasLegacyData()) {
                // old db exist
                Log.d(TAG, "~~~checkDbUpdate: old exist");
                // Maps legacy custom cup ids to new ids. convertDrinking and the final callback
                // lookup both read it, and get returns 0 for an absent key.
                SparseIntArray newIds = new SparseIntArray();

                List<Cup> oldCups = LegacyStore.getInstance().getCups();
                if (oldCups != null && oldCups.size() > 0) {
                    for (Cup cup : oldCups) {
                        // Preset legacy cups are skipped because the new database creates its own
                        // presets, so only custom cups are copied.
                        if (cup != null && !cup.isSystem()) {
                            DwCup newCup = convertCup(cup);
                            boolean saved = RepositoryProvider.getInstance().getCupRepository().saveCup(newCup);
                            // A cup enters the mapping only when it was saved and got a positive
                            // generated id. A cup that fails to save leaves its drink records
                            // unmapped, so those records are dropped below.
                            if (saved && newCup.getId() > 0) {
                                // generated new id, put to mapping
                                newIds.put(cup.get_id(), newCup.getId());
                            }
                        }
                    }
                }

                List<Drinking> oldDrinkings = LegacyStore.getInstance().getDrinkings();
                if (oldDrinkings != null && oldDrinkings.size() > 0) {
                    List<DwDrinking> newDrinkings = new ArrayList<>();
                    for (Drinking drinking : oldDrinkings) {
                        DwDrinking newDrinking = convertDrinking(drinking, newIds);
                        // convertDrinking sets a cup id only for legacy ids 1..5 or mapped custom
                        // ids, and only records with a positive cup id are kept.
                        if (newDrinking != null && newDrinking.getCupId() > 0) {
                            newDrinkings.add(newDrinking);
                        }
                    }
                    if (newDrinkings.size() > 0) {
                        RepositoryProvider.getInstance().getDrinkingRepository().saveDrinkings(newDrinkings);
                    }
                }

                // Closing and deleting run after both copy loops, whether or not the saves
                // reported success.
                LegacyStore.getInstance().closeDb();

                LegacyStore.getInstance().deleteDb();
                LegacyStore.getInstance().deleteDbFiles();

                // An unmapped legacy id reads as 0 from newIds, which skips the callback just as a
                // null callable does.
                if (legacyCupId > 0) {
                    int newId = newIds.get(legacyCupId);
                    if (newId > 0 && callable != null) {
                        callable.call(newId);
                    }
                }
                newIds.clear();
            } else {
                // old db not exist, delete the file
                Log.d(TAG, "~~~checkDbUpdate: old not exist");

                // The file exists but LegacyStore reports no data, so only the file is removed.
                oldDb.delete();
            }
        }
    }


    private DwDrinking convertDrinking(Drinking drinking, SparseIntArray newIds) {
        if (drinking == null) {
            return null;
        }
        DwDrinking newEntity = new DwDrinking();
        // id would be auto generated
        long fixedTime = drinking.getDrankTime();
        newEntity.setCreateTime(fixedTime);
        newEntity.setUpdateTime(fixedTime);
        // For example, legacy id 3 becomes cup 3 when metric and cup 8 otherwise.
        if (drinking.getCapId() >= 1 && drinking.getCapId() <= 5) {
            // old system cup
            // metric is 1..5, imperial is 6..10
            newEntity.setCupId(isMetric() ? drinking.getCapId() : drinking.getCapId() + 5);

        } else if (drinking.getCapId() > 5) {
            // old custom cup, use a new cup id
            if (newIds != null) {
                // -1 marks an unmapped id. No cup id is then set, and migrateFromLegacy drops the
                // record.
                int newId = newIds.get(drinking.getCapId(), -1);
                if (newId > 0) {
                    newEntity.setCupId(newId);
                }
            }
        }
        newEntity.setDrankPercent(drinking.getDrankFraction());
        return newEntity;
    }

    private DwCup convertCup(Cup cup) {
        if (cup == null) {
            return null;
        }
        DwCup newEntity = new DwCup();
        // id would be auto generated on first save to db
        newEntity.setImgIndex(cup.getImg());

        // Only the capacity in the current unit system is copied, together with the unit type that
        // matches it.
        if (isMetric()) {
            newEntity.setCapacity(cup.getCapacityMl());
            newEntity.setUnitType(0);   // same to old cup used metric unit
        } else {
            newEntity.setCapacity(cup.getCapacityOz());
            newEntity.setUnitType(1); // same to old cup used imperial unit
        }

        newEntity.setCreateTime(System.currentTimeMillis());    // just set to create time

        newEntity.setPreset(cup.isSystem());    // which is always false here
        // A shown legacy cup gets state 0 and a hidden one gets state 1.
        newEntity.setState(cup.isShown() ? 0 : 1);
        return newEntity;
    }


    private boolean isMetric() {
        return this.unitSystem == 0;
    }


}
