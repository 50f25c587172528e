/*
 * Keeps saved bills in the local database reached through CacheDataBase's savedBillDaoAccess. The
 * full read and single saves are handed to the injected ThreadExecutor. nukeTable,
 * deleteByBillUniqueId and updateBill call the DAO directly on the caller's thread. deleteCache
 * and hasItem call it only when their returned stream is subscribed.
 */
package com.renlelin.data.cache.report.bill;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.bill.SavedBillEntity;
import com.renlelin.data.entity.bill.SavedBillResponseEntity;
import com.renlelin.data.entity.bill.UpdateBillBodyEntity;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SavedBillCacheImpl implements SavedBillCache {
    private ThreadExecutor threadExecutor;
    private CacheDataBase cacheDataBase;

    @Inject
    public SavedBillCacheImpl(ThreadExecutor threadExecutor, CacheDataBase db) {
        this.threadExecutor = threadExecutor;
        cacheDataBase = db;
    }

    @Override
    public Observable<SavedBillResponseEntity> getDataItems(String... uniqueIds) {
        // uniqueIds is not used; the task loads every saved bill and wraps the whole list in one
        // response entity.
        Callable callable = (Callable<SavedBillResponseEntity>) () -> {
            List<SavedBillEntity> entityList = cacheDataBase.getDataBase().savedBillDaoAccess().getAllSavedBill();
            return new SavedBillResponseEntity(entityList);
        };
        // The task goes to the executor at once, so the query starts before anyone subscribes.
        // fromFuture then waits up to 10000 ms (10 seconds) for the result and signals a timeout
        // error if the task has not finished by then.
        FutureTask future = new FutureTask(callable);
        threadExecutor.execute(future);
        return Observable.fromFuture(future, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void nukeTable() {
        cacheDataBase.getDataBase().savedBillDaoAccess().nukeTable();
    }

    @Override
    public void saveData(SavedBillEntity entity) {
        // The insert is queued on the executor and this method returns without waiting, so a read
        // issued right after may not see the entity yet.
        threadExecutor.execute(() -> cacheDataBase.getDataBase().savedBillDaoAccess().saveSavedBill(entity));
    }

    @Override
    public Observable<SavedBillEntity> getData(String... values) {
        return null;
    }

    @Override
    public Completable deleteCache() {
        // The table is cleared only on subscription, and an exception from the DAO reaches the
        // subscriber through onError instead of being thrown to the caller.
        return Completable.create(emitter -> {
            try {
                cacheDataBase.getDataBase().savedBillDaoAccess().nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    public void deleteByBillUniqueId(String billUniqueId){
        cacheDataBase.getDataBase().savedBillDaoAccess().deleteByBillUniqueId(billUniqueId);
    }

    @Override
    public Observable<Boolean> hasItem(String billType, String billId) {
        return Observable.create(emitter -> {
            try {
                // Emits the DAO's answer for this bill type and id once per subscription, and
                // sends query exceptions through onError.
                emitter.onNext(cacheDataBase.getDataBase().savedBillDaoAccess().hasItem(billType, billId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void updateBill(UpdateBillBodyEntity entity) {
        // Only the new title and the new bill id from the body are passed to the DAO's update.
        cacheDataBase.getDataBase().savedBillDaoAccess().update(entity.getNewTitle(), entity.getNewBillId());
    }
}
