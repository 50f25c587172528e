/*
 * Keeps purchased packages in a database table through its own DAO. Entries are converted between
 * PackageEntity and the PurchasePackage row type in both directions. Saves are queued on the
 * executor. Reads and deletes wrapped in Observable or Completable run at subscription on the
 * subscribing thread. nukeTable and deleteByPackageId run at once on the caller's thread.
 */
package com.renlelin.data.cache.internetpackage.purchasedPackage;

import com.renlelin.data.cache.base.CacheDataBase;
import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.data.entity.pack.PurchasePackage;
import com.renlelin.domain.executor.ThreadExecutor;

import io.reactivex.Completable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PurchasedPackageImp implements PurchasedPackage {

    private ThreadExecutor threadExecutor;
    private CacheDataBase cacheDataBase;

    @Inject
    public PurchasedPackageImp(ThreadExecutor threadExecutor, CacheDataBase cacheDataBase) {
        this.threadExecutor = threadExecutor;
        this.cacheDataBase = cacheDataBase;
    }

    @Override
    public void nukeTable() {
        // Synchronous, with no executor hop, so it blocks the caller until the DAO returns.
        cacheDataBase.getDataBase().purchasedDao().nukeTable();
    }

    @Override
    public void deleteByPackageId(String id) {
        // Passes the id unchanged to the DAO's unique-id delete on the caller's thread.
        cacheDataBase.getDataBase().purchasedDao().deleteByBillUniqueId(id);
    }

    @Override
    public Observable<Boolean> hasItem(String uniqueId) {
        // Evaluates the DAO lookup at subscription and emits its answer once. A DAO exception
        // becomes onError.
        return Observable.create(emitter -> {
            try {
                emitter.onNext(cacheDataBase.getDataBase().purchasedDao().hasItem(uniqueId));
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public void saveData(PackageEntity data) {
        // Copies the entity into a PurchasePackage row on the executor. The twelve constructor
        // arguments follow the getter order, and getPurchasePackage reads them back in the same
        // order, so both lists must change together.
        threadExecutor.execute(() -> {

            cacheDataBase.getDataBase().purchasedDao().savePurchasedPackage(new PurchasePackage(
                    data.getCost(),
                    data.getCostWithVat(),
                    data.getDescription(),
                    data.getDuration(),
                    data.getDurationFa(),
                    data.getOperatorType(),
                    data.getPackageId(),
                    data.getPackageType(),
                    data.getTitle(),
                    data.getMobileNo(),
                    data.getMobileOperatorType(),
                    data.getUniqueId()));
        });
    }

    @Override
    public Observable<List<PackageEntity>> getPurchasePackage() {

        return Observable.create(emitter -> {
            try {
                // Each stored row is copied into a PackageEntity, so callers never handle the row
                // type. An empty table gives an empty list followed by completion.
                ArrayList<PackageEntity> packages = new ArrayList<>();
                List<PurchasePackage> purchasePackages = cacheDataBase.getDataBase()
                        .purchasedDao()
                        .getAll();
                for (PurchasePackage item : purchasePackages) {
                    packages.add(
                            new PackageEntity(
                                    item.getCost(),
                                    item.getCostWithVat(),
                                    item.getDescription(),
                                    item.getDuration(),
                                    item.getDurationFa(),
                                    item.getOperatorType(),
                                    item.getPackageId(),
                                    item.getPackageType(),
                                    item.getTitle(),
                                    item.getMobileNo(),
                                    item.getMobileOperatorType(),
                                    item.getUniqueId())
                    );
                }
                emitter.onNext(packages);
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public Completable deleteCache() {
        // Clears the same table as nukeTable, but only when subscribed, and reports failure
        // through onError.
        return Completable.create(emitter -> {
            try {
                cacheDataBase.getDataBase().purchasedDao().nukeTable();
                emitter.onComplete();
            } catch (Exception e) {
                emitter.onError(e);
            }
        });
    }

    @Override
    public Observable<PackageEntity> getData(String... args) {
        return null;
    }
}
