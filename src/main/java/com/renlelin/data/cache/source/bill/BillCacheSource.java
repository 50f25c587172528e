/*
 * Splits bill caching between two stores. Saved-bill calls are forwarded to SavedBillCacheImpl,
 * whose Observables return saved bills and existence checks. The bill-type list is kept as one
 * JSON string in shared preferences under a fixed key. Bill types come back as a Maybe that reads
 * and parses only when subscribed.
 */
package com.renlelin.data.cache.source.bill;

import android.content.Context;

import com.google.gson.reflect.TypeToken;
import com.renlelin.data.cache.base.Converters;
import com.renlelin.data.cache.report.bill.SavedBillCacheImpl;
import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.datasource.bill.BillCacheDataSource;
import com.renlelin.data.entity.bill.BillTypeEntity;
import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.entity.bill.SavedBillResponseEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;

import io.reactivex.Maybe;
import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

/**
 * Saved bills live in the savedBill table; bill types are kept as JSON in the app's preferences.
 */
public class BillCacheSource implements BillCacheDataSource {
    /**
     * Preference key holding the whole bill-type list; saveBillTypes overwrites it in full each
     * time.
     */
    private static final String BILL_TYPES_KEY = "bill_types";
    private final SavedBillCacheImpl savedBillCache;
    private final Context context;

    @Inject
    public BillCacheSource(SavedBillCacheImpl savedBillCache, Context context) {
        this.savedBillCache = savedBillCache;
        this.context = context;
    }

    @Override
    public Observable<SavedBillResponseEntity> getSavedBills() {
        return savedBillCache.getDataItems();
    }

    @Override
    public void saveSavedBills(List<SavedBillEntity> savedBills) {
        // Clearing first means rows missing from the new list do not survive, and an empty list
        // leaves the table empty. The clear and the saves are separate calls made in order.
        savedBillCache.nukeTable();
        for (SavedBillEntity savedBill : savedBills) {
            savedBillCache.saveData(savedBill);
        }
    }

    @Override
    public void saveSavedBill(SavedBillEntity savedBill) {
        savedBillCache.saveData(savedBill);
    }

    @Override
    public void updateBill(UpdateBillBodyEntity body) {
        savedBillCache.updateBill(body);
    }

    @Override
    public void deleteSavedBill(String userBillUniqueId) {
        savedBillCache.deleteByBillUniqueId(userBillUniqueId);
    }

    @Override
    public Observable<Boolean> hasItem(String billType, String billId) {
        return savedBillCache.hasItem(billType, billId);
    }

    /**
     * Gson needs the TypeToken to keep the List's element type, which erasure would otherwise
     * lose, so each entry is read back as a BillTypeEntity.
     */
    @Override
    public Maybe<List<BillTypeEntity>> getBillTypes() {
        // A missing key reads as "", which Gson turns into null, so the Maybe completes empty.
        return Maybe.fromCallable(() -> Converters.fromJson(SharedPrefsUtils.get(context, BILL_TYPES_KEY),
                new TypeToken<List<BillTypeEntity>>() {}.getType()));
    }

    @Override
    public void saveBillTypes(List<BillTypeEntity> billTypes) {
        SharedPrefsUtils.write(context, BILL_TYPES_KEY, Converters.toJson(billTypes));
    }
}
