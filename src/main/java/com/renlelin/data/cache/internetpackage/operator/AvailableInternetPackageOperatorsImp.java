/*
 * Stores and reads back one record holding operator and package-type lists through a DAO on the
 * shared cache database. Saves are queued on the executor. A read is a FutureTask sent to the
 * executor at call time and awaited by an Observable for up to 10 seconds. Deletion comes as a
 * Completable run at subscription or as a direct call.
 */
package com.renlelin.data.cache.internetpackage.operator;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AvailableInternetPackageOperatorsImp implements AvailableInternetPackageOperators {

    private ThreadExecutor threadExecutor;
    private CacheDataBase cacheDataBase;

    @Inject
    public AvailableInternetPackageOperatorsImp(ThreadExecutor threadExecutor, CacheDataBase cacheDataBase) {
        this.threadExecutor = threadExecutor;
        this.cacheDataBase = cacheDataBase;
    }

    @Override
    public void saveData(AvailableInternetPackageOperatorEntity data) {
        // Returns before the write finishes, so the caller gets no signal of completion.
        threadExecutor.execute(() -> {
            cacheDataBase.getDataBase().availableInternetPackageOperatorDaoAccess().saveAvailableInternetPackageOperatorEntity(data);
        });
    }

    @Override
    public Observable<AvailableInternetPackageOperatorEntity> getData(String... args) {
        FutureTask<AvailableInternetPackageOperatorEntity> task = new FutureTask<>(() -> {
            List<AvailableInternetPackageOperatorEntity> list = cacheDataBase.getDataBase().availableInternetPackageOperatorDaoAccess().getAllSavedBill();
            // Only the first stored row is used, and it is copied into a new entity. On an empty
            // table, get(0) throws IndexOutOfBoundsException inside the task, and subscribers
            // receive it as onError.
            AvailableInternetPackageOperatorEntity entity = new AvailableInternetPackageOperatorEntity(list.get(0).getOperators(), list.get(0).getPackageTypes());
            return entity;
        });
        threadExecutor.execute(task);
        return Observable.fromFuture(task, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable deleteCache() {
        // Runs the delete on the subscribing thread, and the error path reports DAO exceptions
        // instead of throwing them.
        return Completable.create(emitter -> {
            try {
                cacheDataBase.getDataBase().availableInternetPackageOperatorDaoAccess().nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void nukeTable() {
        // Synchronous on the caller's thread.
        cacheDataBase.getDataBase().availableInternetPackageOperatorDaoAccess().nukeTable();
    }
}
