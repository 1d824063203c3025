/*
 * Checks the app's database through DbHelper and its DAO. The first test writes a version-1
 * database file by hand before DbHelper opens it, so opening it through dao() runs the upgrade to
 * version 2 on rows that already exist. The second test covers inserts, lookups by day, listing
 * and deletes on a fresh database.
 */
package com.zennelix.heightincrease.helper;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zennelix.heightincrease.AppTest;
import com.zennelix.heightincrease.helper.dao.EntityDao;
import com.zennelix.heightincrease.helper.model.CountRecord;
import com.zennelix.heightincrease.helper.model.DietEntry;
import com.zennelix.heightincrease.helper.model.IntRecord;

import org.junit.Test;

import java.io.File;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class DbHelperTest extends AppTest {

    @Test
    public void versionOneDatabaseIsMigratedWithItsRows() {
        Context app = app();
        // This is the file DbHelper opens. AppTest has closed and dropped any earlier instance, so
        // the next dao() call opens this file.
        File file = app.getDatabasePath("heightincrease");
        file.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null);
        for (String table : new String[]{"ExEntityAbove", "ExEntityBelow", "NuEntity"}) {
            // Each table gets only an id and the dayofyeaar column, plus one row holding the same
            // day key.
            old.execSQL("CREATE TABLE `" + table + "` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayofyeaar` INTEGER NOT NULL)");
            old.execSQL("INSERT INTO `" + table + "` (`dayofyeaar`) VALUES (2024010)");
        }
        // Version 1 makes DbHelper run its upgrade when it opens the file.
        old.setVersion(1);
        old.close();

        // After the upgrade the diet row keeps its day in date and gains foodIds as null. The two
        // exercise rows expose the same day as value and count.
        List<DietEntry> diets = dao().getAllNuEntities();
        assertEquals(1, diets.size());
        assertEquals(2024010, diets.get(0).date);
        assertNull(diets.get(0).foodIds);
        assertEquals(2024010, dao().findExEntityAboveByDay(2024010).value);
        assertEquals(2024010, dao().findExEntityBelowByDay(2024010).count);
        assertEquals(2, DbHelper.getInstance(app).getOpenHelper().getReadableDatabase().getVersion());
    }

    @Test
    public void daoInsertsFindsListsAndDeletes() {
        EntityDao dao = dao();
        // Two diet rows are inserted in one call. getAllNuEntities returns them in insertion
        // order, so index 1 holds the second day.
        dao.insertNuEntities(new DietEntry(2024001, "0014"), new DietEntry(2024002, null));
        dao.insertExEntityAbove(new IntRecord(2024001));
        dao.insertExEntityBelow(new CountRecord(2024001));
        assertEquals("0014", dao.findNuEntityByDay(2024001).foodIds);
        // Looking up a day that has no row returns null rather than throwing.
        assertNull(dao.findNuEntityByDay(2024003));
        assertNull(dao.findExEntityAboveByDay(2024002));
        assertNull(dao.findExEntityBelowByDay(2024002));
        assertEquals(2024001, dao.findExEntityAboveByDay(2024001).value);
        assertEquals(2024001, dao.findExEntityBelowByDay(2024001).count);
        assertEquals(2024002, dao.getAllNuEntities().get(1).date);

        // Deleting one day leaves the other row in place.
        dao.deleteNuEntityByDay(2024001);
        assertNull(dao.findNuEntityByDay(2024001));
        assertEquals(1, dao.getAllNuEntities().size());

        // Each table is emptied by its own deleteAll call.
        dao.deleteAllNuEntities();
        dao.deleteAllExEntityAbove();
        dao.deleteAllExEntityBelow();
        assertEquals(0, dao.getAllNuEntities().size());
        assertNull(dao.findExEntityAboveByDay(2024001));
        assertNull(dao.findExEntityBelowByDay(2024001));
    }
}
