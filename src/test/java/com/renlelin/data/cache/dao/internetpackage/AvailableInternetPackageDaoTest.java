/*
 * Robolectric tests for the internet-package DAO, run against a fresh in-memory Room database that
 * is built before each test and closed after it. They save a few packages, then check that
 * getPackageByQuery narrows the results as more arguments are passed and that stored rows keep
 * their costs. A second test checks that nukeTable empties the table.
 */
package com.renlelin.data.cache.dao.internetpackage;

import androidx.room.Room;

import com.renlelin.data.cache.base.AppDataBase;
import com.renlelin.data.entity.pack.PackageEntity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AvailableInternetPackageDaoTest {

    private AppDataBase dataBase;
    private AvailableInternetPackageDao dao;

    @Before
    public void openDataBase() {
        // In memory, so nothing persists between tests. Main-thread queries are allowed because
        // the test thread calls the DAO directly.
        dataBase = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDataBase.class)
                .allowMainThreadQueries().build();
        dao = dataBase.availableInternetPackageDao();
    }

    @After
    public void closeDataBase() {
        dataBase.close();
    }

    private static PackageEntity pack(String operator, String type, String durationFa, String title, long cost) {
        // The second value is cost plus a tenth by integer division: 40000 gives 44000, which the
        // first test reads back as the cost with VAT.
        return new PackageEntity(cost, cost + cost / 10, "desc", 1L, durationFa, operator, "p-" + title, type, title,
                null, null, null);
    }

    @Test
    public void savedPackagesComeBackFilteredByTheQuery() {
        // The two MCI rows share operator and type but differ in duration, so the query by
        // operator and type finds 2, and adding the duration finds 1.
        dao.savePackageEntity(Arrays.asList(
                pack("MCI", "DAILY", "روزانه", "1GB", 10000),
                pack("MCI", "DAILY", "هفتگی", "5GB", 40000),
                pack("IRANCELL", "DAILY", "روزانه", "1GB", 12000)));

        List<PackageEntity> mciDaily = dao.getPackageByQuery("MCI", "DAILY");
        List<PackageEntity> weekly = dao.getPackageByQuery("MCI", "DAILY", "هفتگی");
        List<PackageEntity> one = dao.getPackageByQuery("IRANCELL", "DAILY", "روزانه", "1GB");

        assertEquals(3, dao.getAllPackageEntity().size());
        assertEquals(2, mciDaily.size());
        assertEquals(1, weekly.size());
        assertEquals(Long.valueOf(44000), weekly.get(0).getCostWithVat());
        assertNotNull(weekly.get(0).getId());
        assertEquals(Long.valueOf(12000), one.get(0).getCost());
    }

    @Test
    public void nukeTableEmptiesIt() {
        dao.savePackageEntity(Arrays.asList(pack("MCI", "DAILY", "روزانه", "1GB", 10000)));

        dao.nukeTable();

        // isEmpty is called on the result directly, so this also requires an empty table to give
        // an empty list rather than null.
        assertTrue(dao.getAllPackageEntity().isEmpty());
    }
}
