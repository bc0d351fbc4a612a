/*
 * Robolectric tests of the app database through DbHelperUtils and YxDbHelper: rows are inserted,
 * then read back by id, all at once, or by a condition builder. DbHelperUtils.openDb must run
 * before getDbHelper gives a usable helper. After each test, tearDown calls YxDbHelper.onDestroy,
 * so the next test opens the database again. The last test builds a helper from a class name that
 * does not exist and checks that every call on it answers empty.
 */
package com.misaza.audiocutter.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.misaza.audiocutter.db.entity.MyFavrite;
import com.misaza.audiocutter.db.entity.MyWallpaper;
import com.misaza.basefram.dbhelper.ConditionQueryBuilder;
import com.misaza.basefram.dbhelper.QueryCondition;
import com.misaza.basefram.dbhelper.YxDbHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DbHelperUtilsTest {

    @After
    public void tearDown() {
        // Runs after every test, including the one that never went through DbHelperUtils.
        YxDbHelper.onDestroy();
    }

    @Test
    public void savedRowsAreReadBackFromTheAppDatabase() {
        Context context = RuntimeEnvironment.getApplication();
        DbHelperUtils.openDb(context);
        YxDbHelper db = DbHelperUtils.getDbHelper();

        // A null id lets the database assign one, and the returned id is used for the lookup
        // below.
        long favriteId = db.insert(new MyFavrite(null, 2, 77L));
        long wallpaperId = db.insert(new MyWallpaper(null, 1, "ringtone.mp3", 9L));

        // openDb and the first insert create the database file hero_aimer.db in the app's database
        // folder.
        assertTrue(context.getDatabasePath("hero_aimer.db").exists());
        MyFavrite favrite = db.findById(new MyFavrite(), favriteId);
        assertEquals(2, favrite.getWpType());
        assertEquals(Long.valueOf(77L), favrite.getWallperId());
        List<MyWallpaper> wallpapers = db.findALL(new MyWallpaper());
        assertEquals(1, wallpapers.size());
        // The single stored wallpaper carries the id that insert returned.
        assertEquals(Long.valueOf(wallpaperId), wallpapers.get(0).getWpId());
        assertEquals("ringtone.mp3", wallpapers.get(0).getContent());
    }

    @Test
    public void findByKeepsOnlyTheRowsItsConditionsSelect() {
        DbHelperUtils.openDb(RuntimeEnvironment.getApplication());
        YxDbHelper db = DbHelperUtils.getDbHelper();
        db.insert(new MyWallpaper(null, 1, "intro.mp3", 1L));
        db.insert(new MyWallpaper(null, 1, "outro.mp3", 2L));
        db.insert(new MyWallpaper(null, 2, "loop.mp3", 3L));

        // One condition, CONTENT = loop.mp3, keeps only the third row.
        ConditionQueryBuilder where = new ConditionQueryBuilder();
        where.where(new QueryCondition(" = ", "CONTENT", "loop.mp3"));
        List<MyWallpaper> found = db.findBy(new MyWallpaper(), where);
        assertEquals(1, found.size());
        assertEquals("loop.mp3", found.get(0).getContent());

        ConditionQueryBuilder either = new ConditionQueryBuilder();
        // intro.mp3 matches the equality and outro.mp3 the LIKE pattern. Ordering by WALLPAPER_ID
        // descending with a limit of 1 keeps outro.mp3, the later and higher of the two.
        either.whereOr(new QueryCondition(" = ", "CONTENT", "intro.mp3"), new QueryCondition(" LIKE ", "CONTENT", "out%"));
        either.orderDesc("WALLPAPER_ID");
        either.limit(1);
        found = db.findBy(new MyWallpaper(), either);
        assertEquals(1, found.size());
        assertEquals("outro.mp3", found.get(0).getContent());
    }

    @Test
    public void unknownOpenerClassLeavesAHelperThatStoresNothing() {
        // The class name does not exist, yet the helper is still built and opened without
        // throwing.
        YxDbHelper db = YxDbHelper.getInstance("com.misaza.audiocutter.db.helper.NoSuchHelper", "other.db");
        db.open(RuntimeEnvironment.getApplication());

        // On that helper, insert returns 0, findALL gives an empty list and findById gives null.
        assertEquals(0, db.insert(new MyFavrite(null, 1, 1L)));
        assertTrue(db.findALL(new MyFavrite()).isEmpty());
        assertNull(db.findById(new MyFavrite(), 1L));
    }
}
