/*
 * Caches lists of package entities in the local database through its package DAO. Each read wraps
 * one DAO query in a FutureTask and hands it to the injected executor at once. The read then
 * returns an Observable that waits up to 10 seconds for that result. Saves are queued on the same
 * executor. Clearing the table is offered both as a Completable that runs when subscribed and as a
 * direct call on the caller's thread.
 */
package com.renlelin.data.cache.internetpackage.internetpackage;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AvailableInternetPackageImp implements AvailableInternetPackage {

    private ThreadExecutor threadExecutor;
    private CacheDataBase cacheDataBase;

    @Inject
    public AvailableInternetPackageImp(ThreadExecutor threadExecutor, CacheDataBase cacheDataBase) {
        this.threadExecutor = threadExecutor;
        this.cacheDataBase = cacheDataBase;
    }

    @Override
    public void saveData(List<PackageEntity> data) {
        // The save is only queued, and the method returns before the rows are written, so nothing
        // here orders it ahead of a later read.
        threadExecutor.execute(() -> {
            cacheDataBase.getDataBase().availableInternetPackageDao().savePackageEntity(data);
        });
    }

    @Override
    public Observable<List<PackageEntity>> getData(String... args) {
        // The query starts when getData is called, not when the Observable is subscribed. args is
        // ignored, and every stored row is returned.
        FutureTask<List<PackageEntity>> task = new FutureTask<>(() -> {
            return cacheDataBase.getDataBase().availableInternetPackageDao().getAllPackageEntity();
        });
        threadExecutor.execute(task);
        // fromFuture blocks the subscribing thread in task.get for up to 10000 ms, and a slower
        // query ends the stream with a TimeoutException. Because a FutureTask runs once,
        // subscribing again replays the same result.
        return Observable.fromFuture(task, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType) {

        FutureTask<List<PackageEntity>> task = new FutureTask<>(() -> {
            return cacheDataBase.getDataBase().availableInternetPackageDao().getPackageByQuery(operatorType, packageType);
        });
        threadExecutor.execute(task);
        return Observable.fromFuture(task, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType, String durationFa) {

        FutureTask<List<PackageEntity>> task = new FutureTask<>(() -> {
            return cacheDataBase.getDataBase().availableInternetPackageDao().getPackageByQuery(operatorType, packageType, durationFa);
        });
        threadExecutor.execute(task);
        return Observable.fromFuture(task, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Observable<List<PackageEntity>> getPackageByQuery(String operatorType, String packageType, String durationFa, String title) {

        FutureTask<List<PackageEntity>> task = new FutureTask<>(() -> {
            return cacheDataBase.getDataBase().availableInternetPackageDao().getPackageByQuery(operatorType, packageType, durationFa, title);
        });
        threadExecutor.execute(task);
        return Observable.fromFuture(task, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable deleteCache() {
        // Completable.create puts off the delete until subscription and runs it on the subscribing
        // thread. A DAO exception is passed on as onError instead of being thrown.
        return Completable.create(emitter -> {
            try {
                cacheDataBase.getDataBase().availableInternetPackageDao().nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }


    @Override
    public void nukeTable() {
        // Runs synchronously on the caller's thread, unlike saveData and the reads.
        cacheDataBase.getDataBase().availableInternetPackageDao().nukeTable();
    }
}
