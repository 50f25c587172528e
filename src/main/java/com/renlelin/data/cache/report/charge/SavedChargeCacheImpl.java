/*
 * Keeps saved top-up charges in the local database through CacheDataBase's savedChargeDaoAccess.
 * Single saves and the full read run on the injected ThreadExecutor. nukeTable and
 * deleteChargeById call the DAO on the caller's thread. deleteCache and hasItem call it only when
 * their stream is subscribed.
 */
package com.renlelin.data.cache.report.charge;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.charge.SavedChargeEntity;
import com.renlelin.data.entity.charge.SavedChargeResponseEntity;
import com.renlelin.data.entity.charge.TopUpTypeEntity;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SavedChargeCacheImpl implements SavedChargeCache {
    private ThreadExecutor threadExecutor;
    private CacheDataBase cacheDataBase;

    @Inject
    public SavedChargeCacheImpl(ThreadExecutor threadExecutor, CacheDataBase db) {
        this.threadExecutor = threadExecutor;
        cacheDataBase = db;
    }

    @Override
    public void saveData(SavedChargeEntity entity) {
        // The insert is queued on the executor and this method does not wait. A caller looping
        // over several saves gets no signal when each write has finished.
        threadExecutor.execute(() -> cacheDataBase.getDataBase().savedChargeDaoAccess().saveSavedCharges(entity));
    }

    @Override
    public Observable<SavedChargeEntity> getData(String... values) {
        return null;
    }

    @Override
    public Observable<SavedChargeResponseEntity> getDataItems(String... uniqueIds) {
        // uniqueIds is not used; the task loads all saved charges and wraps them in one response.
        Callable callable = new Callable<SavedChargeResponseEntity>() {
            @Override
            public SavedChargeResponseEntity call() {
                List<SavedChargeEntity> entityList = cacheDataBase.getDataBase().savedChargeDaoAccess().getAllSavedCharges();
                return new SavedChargeResponseEntity(entityList);
            }
        };

        // The executor starts the query at once. The subscriber then waits at most 10000 ms for
        // the result before getting a timeout error.
        FutureTask future = new FutureTask(callable);
        threadExecutor.execute(future);
        return Observable.fromFuture(future, 10000, TimeUnit.MILLISECONDS);
    }

    @Override
    public void nukeTable() {
        cacheDataBase.getDataBase().savedChargeDaoAccess().nukeTable();
    }

    /**
     * Deletes at once on the calling thread. This method is not declared in SavedChargeCache, so
     * only code holding the concrete type can call it.
     */
    public void deleteChargeById(String topupUniqueId) {
        cacheDataBase.getDataBase().savedChargeDaoAccess().deleteByTopupUniqueId(topupUniqueId);
    }

    @Override
    public Completable deleteCache() {
        // Wrapping the clear in a Completable lets callers wait for it, for example with
        // blockingAwait, and get DAO exceptions through onError.
        return Completable.create(emitter -> {
            try {
                cacheDataBase.getDataBase().savedChargeDaoAccess().nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public Observable<Boolean> hasItem(String mobileNo, String mobileOperatorType, Long price, TopUpTypeEntity topupType) {
        // Emits the DAO's answer for the four fields once per subscription. Observable.create
        // routes an exception thrown by the DAO to onError.
        return Observable.create(emitter -> emitter.onNext(cacheDataBase.getDataBase().savedChargeDaoAccess().hasItem(mobileNo, mobileOperatorType, price, topupType)));
    }
}
