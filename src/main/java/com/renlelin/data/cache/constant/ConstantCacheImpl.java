/*
 * Caches a ConstantListEntity by writing its items to, and reading them from, the DAO returned by
 * cacheDataBase, with work run on threadExecutor. saveData stores the items without waiting.
 * getData runs the query as a FutureTask and blocks on it to check for an empty result before any
 * subscription. Only then does it wrap the task in an Observable. deleteCache wipes the table on
 * subscription.
 */
package com.renlelin.data.cache.constant;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.constant.ConstantListEntity;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class ConstantCacheImpl implements ConstantCache {

    private CacheDataBase cacheDataBase;
    private ThreadExecutor threadExecutor;

    @Inject
    public ConstantCacheImpl(CacheDataBase cacheDataBase, ThreadExecutor threadExecutor) {
        this.cacheDataBase = cacheDataBase;
        this.threadExecutor = threadExecutor;
    }

    @Override
    public void saveData(final ConstantListEntity key) {
        // Only the item list is saved; the write runs later and its failure is not reported back.
        threadExecutor.execute(() ->
                cacheDataBase
                        .getDataBase()
                        .constantDaoAccess()
                        .saveConstants(key.getItems()));
    }

    @Override
    public Observable<ConstantListEntity> getData(String... strings) {
        FutureTask<ConstantListEntity> listFutureTask = new FutureTask<>(() ->
                new ConstantListEntity(cacheDataBase
                        .getDataBase()
                        .constantDaoAccess()
                        .getAllConstants()));
        threadExecutor.execute(listFutureTask);
        try {
            // get() blocks the calling thread until the query ends, so an empty table becomes an
            // error Observable right away instead of an empty entity.
            if (listFutureTask.get().getItems().isEmpty()) {
                return Observable.error(new Throwable("database empty"));
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }
        return Observable.fromFuture(listFutureTask, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable deleteCache() {
        // The wipe waits for subscription, and any exception is handed to onError.
        return Completable.create(emitter -> {
            try {
                cacheDataBase
                        .getDataBase()
                        .constantDaoAccess()
                        .nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }
}
