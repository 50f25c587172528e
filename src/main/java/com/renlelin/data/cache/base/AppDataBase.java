package com.renlelin.data.cache.base;

import androidx.room.RoomDatabase;

import com.renlelin.data.cache.dao.ach.SavedAchReasonDaoAccess;
import com.renlelin.data.cache.dao.action.ActionDaoAccess;
import com.renlelin.data.cache.dao.constant.ConstantDaoAccess;
import com.renlelin.data.cache.dao.internetpackage.AvailableInternetPackageDao;
import com.renlelin.data.cache.dao.internetpackage.AvailableInternetPackageOperatorDaoAccess;
import com.renlelin.data.cache.dao.internetpackage.PurchasedDao;
import com.renlelin.data.cache.dao.report.SavedBillDaoAccess;
import com.renlelin.data.cache.dao.report.SavedChargeDaoAccess;

/**
 * The Room database of the data layer. Room's annotation processor does not run in this build;
 * AppDataBase_Impl and the DAOs' *_Impl are written out by hand.
 */
public abstract class AppDataBase extends RoomDatabase {

    public abstract ActionDaoAccess actionDaoAccess();

    public abstract AvailableInternetPackageDao availableInternetPackageDao();

    public abstract AvailableInternetPackageOperatorDaoAccess availableInternetPackageOperatorDaoAccess();

    public abstract PurchasedDao purchasedDao();

    public abstract ConstantDaoAccess constantDaoAccess();

    public abstract SavedAchReasonDaoAccess savedAchReasonDaoAccess();

    public abstract SavedBillDaoAccess savedBillDaoAccess();

    public abstract SavedChargeDaoAccess savedChargeDaoAccess();
}
