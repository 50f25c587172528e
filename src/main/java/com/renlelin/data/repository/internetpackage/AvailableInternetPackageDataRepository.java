package com.renlelin.data.repository.internetpackage;

import android.text.TextUtils;

import com.renlelin.data.datasource.internetpackage.AvailableInternetPackageCacheDataSource;
import com.renlelin.data.datasource.internetpackage.AvailableInternetPackageOnlineDataSource;
import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.data.entity.pack.PackageListEntity;
import com.renlelin.data.entity.pack.SavePackageRequestEntity;
import com.renlelin.data.mapper.pack.AvailableOperatorMapper;
import com.renlelin.data.mapper.pack.PackageResponseMapper;
import com.renlelin.domain.model.pack.AvailableOperatorResponse;
import com.renlelin.domain.model.pack.PackageResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.pack.AvailableInternetPackageRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AvailableInternetPackageDataRepository implements AvailableInternetPackageRepository {

    private final AvailableInternetPackageOnlineDataSource onlineDataSource;
    private final AvailableInternetPackageCacheDataSource cacheDataSource;
    private final PackageResponseMapper packageResponseMapper;
    private final AvailableOperatorMapper availableOperatorMapper;

    @Inject
    public AvailableInternetPackageDataRepository(AvailableInternetPackageOnlineDataSource onlineDataSource,
                                                  AvailableInternetPackageCacheDataSource cacheDataSource, PackageResponseMapper packageResponseMapper, AvailableOperatorMapper availableOperatorMapper) {
        this.onlineDataSource = onlineDataSource;
        this.cacheDataSource = cacheDataSource;
        this.packageResponseMapper = packageResponseMapper;
        this.availableOperatorMapper = availableOperatorMapper;
    }

    @Override
    public Observable<List<PackageResponse>> getAvailablePackage(String operatorType, String packageType, String durationFa, String title, CacheStrategy cacheStrategy) {
        // Any strategy other than CACHE_FIRST takes the network path in the else branch.
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            // The query depends on which filters are set: durationFa alone, or a title
            // (durationFa may then be null), or neither, which filters by the two types only.
            if (durationFa != null && title == null)
                return cacheDataSource.getPackageByQuery(operatorType, packageType, durationFa)
                        .map(packageResponseMapper::toDomain);
            else if (title != null)
                return cacheDataSource.getPackageByQuery(operatorType, packageType, durationFa, title)
                        .map(packageResponseMapper::toDomain);
            else
                return cacheDataSource.getPackageByQuery(operatorType, packageType)
                        .map(packageResponseMapper::toDomain);
        } else {
            // Only operatorType and packageType are sent, so the durationFa and title filters have
            // no effect on this path.
            return onlineDataSource.getAvailablePackage(operatorType, packageType)
                    .doOnNext(packageListEntity -> {
                        // nukeTable takes no filter, so every cached package is cleared, not just
                        // this operator's. An error thrown here or while saving also triggers the
                        // cache fallback below, because onErrorResumeNext comes after doOnNext.
                        cacheDataSource.nukeTable();
                        List<PackageEntity> packages = packageResponseMapper.toGetFAName(packageListEntity.getPackages());
                        cacheDataSource.saveInternetPackage(packages);
                    })
                    .onErrorResumeNext(cacheDataSource.getData()
                            .flatMap(packageEntities -> Observable.just(new PackageListEntity(packageEntities))))
                    .map(packageListEntity -> {
                        // This mapping runs on both the online list and the fallback. The fallback
                        // takes everything from getData(), unfiltered by operator or type, wrapped
                        // in a PackageListEntity so both share this step.
                        List<PackageEntity> packages = packageResponseMapper.toGetFAName(packageListEntity.getPackages());
                        return packageResponseMapper.toDomain(packages);
                    });
        }
    }

    @Override
    public Observable<AvailableOperatorResponse> getAvailableOperator(CacheStrategy cacheStrategy) {
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            // This path reads the cache only and makes no network call.
            return cacheDataSource.getAvailableOperator()
                    .map(availableOperatorMapper::toDomain);
        } else {
            // The operator read follows the same pattern as the package read. Any error, including
            // one from clearing or saving the operator table, switches to the cached operator
            // entity.
            return onlineDataSource.getAvailableOperator()
                    .doOnNext(availableInternetPackageOperatorEntityList -> {
                        // The operator table is cleared before the save, so the cache holds only
                        // the latest online result.
                        cacheDataSource.nukeOperatorTable();
                        AvailableInternetPackageOperatorEntity entity = availableOperatorMapper.toGetFAName(availableInternetPackageOperatorEntityList);
                        cacheDataSource.saveAvailableOperator(entity);
                    })
                    .onErrorResumeNext(cacheDataSource.getAvailableOperator())
                    .map(availableInternetPackageOperatorEntity -> availableOperatorMapper.toDomain(availableOperatorMapper.toGetFAName(availableInternetPackageOperatorEntity)));
        }

    }

    @Override
    public Observable<PackageResponse> savePurchasePackage(String packageId, String mobileOperatorType, String mobileNo) {
        // Only the entity the server returns is cached, and only when the call emits. A failed
        // save leaves the cache untouched.
        return onlineDataSource.savePackage(new SavePackageRequestEntity(packageId, mobileOperatorType, mobileNo))
                .doOnNext(cacheDataSource::savePurchasePackage)
                .map(packageEntity -> packageResponseMapper.toDomain(packageResponseMapper.toGetFAName(packageEntity)));
    }

    @Override
    public Observable<List<PackageResponse>> getSavedPurchasePackage(CacheStrategy cacheStrategy) {
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            return cacheDataSource.getSavedPurchasePackage()
                    .map(entities -> packageResponseMapper.toDomain(packageResponseMapper.toGetFAName(entities)));
        }
        // Unlike the package and operator reads, this online path has no cache fallback, so a
        // failed request reaches the subscriber.
        return onlineDataSource.getSavedPurchasePackage()
                .doOnNext(entities -> {
                    // The cache is cleared, then refilled only with entries that pass
                    // checkIfSavedPurchaseIsValid. The emitted list still holds every entry,
                    // including ones that were not cached.
                    cacheDataSource.nukePurchasedPackage();
                    for (PackageEntity packageEntity : entities) {
                        if (checkIfSavedPurchaseIsValid(packageEntity)) {
                            cacheDataSource.savePurchasePackage(packageEntity);
                        }
                    }
                })
                .map(entities -> packageResponseMapper.toDomain(packageResponseMapper.toGetFAName(entities)));
    }

    /**
     * An entry is valid when the entity, cost and packageId are non-null and the description,
     * operator type and title are non-empty. TextUtils.isEmpty treats null and "" alike. For
     * example, an entry whose title is "" is still returned to the caller but is not cached.
     */
    private boolean checkIfSavedPurchaseIsValid(final PackageEntity packageEntity) {
        return packageEntity != null &&
                packageEntity.getCost() != null &&
                !TextUtils.isEmpty(packageEntity.getDescription()) &&
                !TextUtils.isEmpty(packageEntity.getOperatorType()) &&
                !TextUtils.isEmpty(packageEntity.getTitle()) &&
                packageEntity.getPackageId() != null;
    }

    @Override
    public Observable<Boolean> hasItemPurchasePackage(String packageId) {
        // The answer reflects only what is in the cache, so it can lag behind the server until
        // getSavedPurchasePackage refreshes it online.
        return cacheDataSource.hasItemPurchasePackage(packageId);
    }

    @Override
    public Observable<Object> deleteByPackageId(String packageId) {
        // The cached row is removed only after the server emits. If the delete fails, the cached
        // purchase stays.
        return onlineDataSource.deleteSavedPurchasePackage(packageId)
                .doOnNext(objectBaseEntity -> cacheDataSource.deletePurchasedPackageByPackageId(packageId));
    }
}
