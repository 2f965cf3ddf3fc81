/*
 * Robolectric tests for the cup repository's preset and custom cups, and for OldDbMigrator. The
 * migrator moves an older database file, drank.db, into the current repositories and then deletes
 * it. legacyDb writes that file with the older cup and drinking tables, optionally filled with
 * three cups and three drinkings. The migrator is built with a unit type and given a cup id and a
 * callback. Each migration test removes what it added through the repository and the drinking DAO,
 * so later custom-cup counts stay stable. The last test checks copying, equals, hashCode and clone
 * on the older Cup and Drinking beans.
 */
package com.bravotro.drinkclock.refactoring.dao.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.bravotro.drinkclock.bean.Cup;
import com.bravotro.drinkclock.bean.Drinking;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwCup;
import com.bravotro.drinkclock.refactoring.dao.db.bean.DwDrinking;
import com.bravotro.drinkclock.refactoring.provider.RepositoryProvider;
import com.bravotro.drinkclock.refactoring.repository.CupRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class OldDbMigratorTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final CupRepository cups = RepositoryProvider.getInstance().getCupRepository();

    private static DwCup find(List<DwCup> all, int id) {
        for (DwCup cup : all) {
            if (cup.getId() == id) {
                return cup;
            }
        }
        return null;
    }

    @Test
    public void presetsComeWithTheDbAndCustomCupsAreKeptApart() {
        // Ids 1 to 10 are the presets. The first five are in unit 0 (ml) and the last five in unit
        // 1 (fl oz).
        List<DwCup> presets = cups.getCupsPage(true, 0, 20);
        assertEquals(10, presets.size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i + 1, presets.get(i).getId());
            assertEquals(i < 5 ? 0 : 1, presets.get(i).getUnitType());
        }
        // an 8 fl oz preset asked for in ml, a 100 ml preset asked for in oz
        assertEquals(237f, presets.get(7).getCapacity(0), 0.01f);
        assertEquals(3.38f, presets.get(0).getCapacity(1), 0.01f);

        long custom = cups.countCups(false);
        // A cup with only a capacity set is saved as a custom cup, and its id comes after the ten
        // presets.
        DwCup cup = new DwCup();
        cup.setCapacity(250);
        assertTrue(cups.saveCup(cup));
        assertTrue(cup.getId() > 10);
        assertEquals(custom + 1, cups.countCups(false));
        assertEquals(10, cups.countCups(true));
        // Starting at the old custom count, the page holds only the new cup.
        List<DwCup> page = cups.getCupsPage(false, (int) custom, 5);
        assertEquals(1, page.size());
        assertEquals(cup.getId(), page.get(0).getId());

        cups.deleteCup(cup.getId());
        assertEquals(custom, cups.countCups(false));
    }

    private File legacyDb(boolean withData) {
        // The file goes where the app's databases live. mkdirs creates the folder in case it does
        // not exist yet.
        File file = context.getDatabasePath("drank.db");
        file.getParentFile().mkdirs();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(file, null);
        db.execSQL("CREATE TABLE cup (_id INTEGER PRIMARY KEY, img INTEGER, capacityMl REAL, capacityOz REAL, shown INTEGER, system INTEGER)");
        db.execSQL("CREATE TABLE drinking (_id INTEGER PRIMARY KEY, drankTime INTEGER, capId INTEGER, drankFraction REAL, type INTEGER)");
        if (withData) {
            // Columns are _id, img, capacityMl, capacityOz, shown, system. Cup 2 is a shown system
            // cup, cup 6 a shown custom cup and cup 7 a hidden custom cup.
            Object[][] rows = {{2, 1, 200, 7, 1, 1}, {6, 3, 330, 11, 1, 0}, {7, 4, 750, 25, 0, 0}};
            for (Object[] row : rows) {
                db.execSQL("INSERT INTO cup VALUES (?, ?, ?, ?, ?, ?)", row);
            }
            // Drinkings at times 1000, 1001 and 1002 point at cups 6, 7 and 2, each drunk halfway.
            int[] capIds = {6, 7, 2};
            for (int i = 0; i < 3; i++) {
                ContentValues values = new ContentValues();
                values.put("drankTime", 1000L + i);
                values.put("capId", capIds[i]);
                values.put("drankFraction", 0.5f);
                db.insert("drinking", null, values);
            }
        }
        db.close();
        return file;
    }

    @Test
    public void legacyCupsAndDrinkingsMoveWithMappedIdsInBothUnitSystems() throws Exception {
        // The same migration runs once with unit type 0 and once with unit type 1. Each pass
        // deletes what it added, so the second pass starts from the same state.
        for (final int units : new int[]{0, 1}) {
            File file = legacyDb(true);
            final int[] chosen = {0};
            new OldDbMigrator(units).migrateFromLegacy(context, 7, id -> chosen[0] = id);

            // The older file is deleted after migrating.
            assertFalse(file.exists());
            // The range 1000 to 1003 covers exactly the three drinkings.
            List<DwDrinking> drinkings = RepositoryProvider.getInstance().getDrinkingRepository().getDrinkings(1000L, 1003L);
            assertEquals(3, drinkings.size());
            // The callback's id is the one that drinking 1, formerly on legacy cup 7, now points
            // at.
            assertEquals(chosen[0], drinkings.get(1).getCupId());
            // Legacy system cup 2 maps onto a preset: id 2 in metric, id 7 in imperial.
            assertEquals(units == 0 ? 2 : 7, drinkings.get(2).getCupId());
            assertEquals(0.5f, drinkings.get(0).getDrankPercent(), 0f);

            List<DwCup> all = cups.getAllCups();
            DwCup shown = find(all, drinkings.get(0).getCupId());
            DwCup hidden = find(all, chosen[0]);
            // Legacy cup 6 keeps the capacity of the chosen unit, 330 ml or 11 fl oz, and that
            // unit becomes its unit type.
            assertEquals(units == 0 ? 330f : 11f, shown.getCapacity(units), 0f);
            assertEquals(units, shown.getUnitType());
            assertFalse(shown.isPreset());
            // The shown legacy cup gets state 0 and the hidden one state 1. The img value 3
            // becomes the image index.
            assertEquals(0, shown.getState());
            assertEquals(1, hidden.getState());
            assertEquals(3, shown.getImgIndex());
            // Migrating adds no presets.
            assertEquals(10, cups.countCups(true));

            cups.deleteCup(shown.getId());
            cups.deleteCup(hidden.getId());
            DaoProvider.getInstance().getDrinkingDao().findBetween(1000L, 1003L)
                    .forEach(d -> deleteDrinking(d.getId()));
        }
    }

    private static void deleteDrinking(int id) {
        try {
            // Wrapped so that the forEach lambda above can call it. Any failure then fails the
            // test.
            DaoProvider.getInstance().getDrinkingDao().deleteById(id);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void legacyDbWithoutDataIsOnlyDeleted() {
        File file = legacyDb(false);
        long custom = cups.countCups(false);
        final int[] chosen = {0};
        // The file has tables but no rows. It is still deleted, nothing is added, and the callback
        // leaves chosen at 0.
        new OldDbMigrator(0).migrateFromLegacy(context, 6, id -> chosen[0] = id);
        assertFalse(file.exists());
        assertEquals(custom, cups.countCups(false));
        assertEquals(0, chosen[0]);
        assertTrue(RepositoryProvider.getInstance().getDrinkingRepository().getDrinkings(1000L, 1003L).isEmpty());
    }

    @Test
    public void legacyBeansCopyWholeAndHashLikeTheyCompare() throws Exception {
        Cup cup = new Cup(6, 3, 330, 11);
        cup.setSystem(false);
        // The copy constructor carries over the oz capacity and the system flag.
        Cup copy = new Cup(cup);
        assertEquals(11f, copy.getCapacityOz(), 0f);
        assertFalse(copy.isSystem());
        assertEquals(cup, copy);
        assertEquals(cup.hashCode(), copy.hashCode());
        assertEquals(cup, cup.clone());
        // A single differing field, 12 oz instead of 11, breaks equality.
        assertNotEquals(cup, new Cup(6, 3, 330, 12));

        Drinking drinking = new Drinking(1000L, 6, 0.5f, Drinking.TYPE_NORMAL);
        assertEquals(drinking, drinking.clone());
        // Drinkings that differ only in type are not equal.
        assertNotEquals(drinking, new Drinking(1000L, 6, 0.5f, Drinking.TYPE_CLOCK));
    }
}
