/*
 * Stores and reads one AchReasonEntity through the DAO returned by cacheDataBase, running work on
 * threadExecutor. saveData hands the write to the executor and returns without waiting. getData
 * wraps the read in a FutureTask, submits it and exposes it as an Observable. deleteCache defers
 * the table wipe until subscription, while nukeTable runs the same wipe at once on the caller's
 * thread.
 */
package com.renlelin.data.cache.ach;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.ach.AchReasonEntity;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SaveAchReasonCacheImpl implements SaveAchReasonCache {

    private ThreadExecutor threadExecutor;
    private CacheDataBase cacheDataBase;

    @Inject
    public SaveAchReasonCacheImpl(ThreadExecutor threadExecutor, CacheDataBase cacheDataBase) {
        this.threadExecutor = threadExecutor;
        this.cacheDataBase = cacheDataBase;
    }

    @Override
    public void saveData(final AchReasonEntity achReasonEntity) {
        // Returns at once; the write runs later on the executor and any failure is not reported
        // back to the caller.
        threadExecutor.execute(() ->
                cacheDataBase.getDataBase()
                        .savedAchReasonDaoAccess()
                        .saveAchReasonEntity(achReasonEntity));
    }


    @Override
    public Observable<AchReasonEntity> getData(String... strings) {
        // Only the first row is returned, so an empty table makes get(0) throw, and the Observable
        // then emits that exception as its error.
        FutureTask<AchReasonEntity> reasonEntityFutureTask = new FutureTask<>(() -> {
            AchReasonEntity achReasonEntity = cacheDataBase
                    .getDataBase()
                    .savedAchReasonDaoAccess()
                    .getAchReasonEntity()
                    .get(0);
            return achReasonEntity;
        });
        threadExecutor.execute(reasonEntityFutureTask);
        // A subscriber's thread blocks until the task finishes or 10000 ms pass; on timeout a
        // TimeoutException is emitted.
        return Observable.fromFuture(reasonEntityFutureTask, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public Completable deleteCache() {
        // Nothing is deleted until subscription, and an exception from the wipe goes to onError
        // instead of being thrown.
        return Completable.create(emitter -> {
            try {
                cacheDataBase
                        .getDataBase()
                        .savedAchReasonDaoAccess()
                        .nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void nukeTable() {
        cacheDataBase
                .getDataBase()
                .savedAchReasonDaoAccess()
                .nukeTable();

    }
}
