/*
 * Reads cups and drinkings from the old drank.db, opened read-only. One shared instance opens the
 * database lazily in getDb, and only when the file exists. closeDb closes it and clears the
 * instance, and a later getInstance starts afresh. A missing file or table reads as empty, so both
 * getters then return empty lists. The delete methods remove drank.db and the files SQLite keeps
 * beside it.
 */
package com.bravotro.drinkclock.legacy;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.bravotro.drinkclock.bean.Cup;
import com.bravotro.drinkclock.bean.Drinking;
import com.bravotro.drinkclock.utils.AppContext;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Read access to the legacy drank.db. Its tables follow the beans: cup (_id, img, capacityMl,
 * capacityOz, shown, system) and drinking (_id, drankTime, capId, drankFraction, type).
 */
public class LegacyStore {

    private static final String DB_NAME = "drank.db";

    /**
     * Guarded by the LegacyStore class lock, both in getInstance and in closeDb.
     */
    private static LegacyStore instance;

    /**
     * Null until getDb opens the file, and again after closeDb.
     */
    private SQLiteDatabase db;

    /**
     * The store is opened on first use and again after closeDb.
     */
    public static synchronized LegacyStore getInstance() {
        if (instance == null) {
            instance = new LegacyStore();
        }
        return instance;
    }

    private LegacyStore() {
    }

    /**
     * True when drank.db holds at least one cup or drinking. Without data the store is closed
     * again, since the caller then only deletes the file.
     */
    public static boolean hasLegacyData() {
        // Null when drank.db does not exist, and then the store counts as empty.
        SQLiteDatabase database = getInstance().getDb();
        // The drinking table is counted only when the cup table is empty.
        boolean hasData = database != null && (count(database, "cup") > 0 || count(database, "drinking") > 0);
        if (!hasData) {
            getInstance().closeDb();
        }
        return hasData;
    }

    private static long count(SQLiteDatabase database, String table) {
        try {
            // queryNumEntries runs a row count. A missing table makes SQLite throw an
            // SQLiteException, which is a RuntimeException.
            return DatabaseUtils.queryNumEntries(database, table);
        } catch (RuntimeException e) {
            // the table is missing
            return 0;
        }
    }

    public List<Cup> getCups() {
        List<Cup> cups = new ArrayList<>();
        SQLiteDatabase database = getDb();
        // The count check also covers a missing table, on which the query below would throw.
        if (database == null || count(database, "cup") == 0) {
            return cups;
        }
        // Null columns select all of them, ordered by _id.
        Cursor cursor = database.query("cup", null, null, null, null, null, "_id");
        try {
            while (cursor.moveToNext()) {
                Cup cup = new Cup();
                cup.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                cup.setImg(cursor.getInt(cursor.getColumnIndexOrThrow("img")));
                cup.setCapacityMl(cursor.getFloat(cursor.getColumnIndexOrThrow("capacityMl")));
                cup.setCapacityOz(cursor.getFloat(cursor.getColumnIndexOrThrow("capacityOz")));
                // Flags are stored as integers, and any nonzero value reads as true.
                cup.setShown(cursor.getInt(cursor.getColumnIndexOrThrow("shown")) != 0);
                cup.setSystem(cursor.getInt(cursor.getColumnIndexOrThrow("system")) != 0);
                cups.add(cup);
            }
        } finally {
            // The cursor is closed even when getColumnIndexOrThrow throws for a missing column.
            cursor.close();
        }
        return cups;
    }

    public List<Drinking> getDrinkings() {
        List<Drinking> drinkings = new ArrayList<>();
        SQLiteDatabase database = getDb();
        if (database == null || count(database, "drinking") == 0) {
            return drinkings;
        }
        // Rows come oldest first by drankTime.
        Cursor cursor = database.query("drinking", null, null, null, null, null, "drankTime");
        try {
            while (cursor.moveToNext()) {
                Drinking drinking = new Drinking(cursor.getLong(cursor.getColumnIndexOrThrow("drankTime")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("capId")),
                        cursor.getFloat(cursor.getColumnIndexOrThrow("drankFraction")),
                        cursor.getInt(cursor.getColumnIndexOrThrow("type")));
                // The constructor takes no id, so _id is set afterwards.
                drinking.set_id(cursor.getInt(cursor.getColumnIndexOrThrow("_id")));
                drinkings.add(drinking);
            }
        } finally {
            cursor.close();
        }
        return drinkings;
    }

    /**
     * Closes drank.db; the next getInstance opens it again.
     */
    public void closeDb() {
        // This is the same lock getInstance holds, so it cannot hand out the instance while it is
        // being cleared.
        synchronized (LegacyStore.class) {
            if (db != null) {
                db.close();
                db = null;
            }
            // The instance is cleared even when no database was open. A caller still holding this
            // object reopens the file on its next getDb.
            instance = null;
        }
    }

    public void deleteDb() {
        getFile().delete();
    }

    /**
     * Removes what SQLite keeps beside drank.db (journal, wal, shm).
     */
    public void deleteDbFiles() {
        // Each suffix is appended to the full path, as in drank.db-wal. Files that do not exist
        // are skipped by delete returning false.
        for (String suffix : new String[]{"-journal", "-wal", "-shm"}) {
            new File(getFile().getPath() + suffix).delete();
        }
    }

    private SQLiteDatabase getDb() {
        // Opening only an existing file keeps an empty drank.db from being created.
        if (db == null && getFile().exists()) {
            db = SQLiteDatabase.openDatabase(getFile().getPath(), null, SQLiteDatabase.OPEN_READONLY);
        }
        return db;
    }

    private static File getFile() {
        // drank.db in the app's database directory.
        return AppContext.getContext().getDatabasePath(DB_NAME);
    }
}
