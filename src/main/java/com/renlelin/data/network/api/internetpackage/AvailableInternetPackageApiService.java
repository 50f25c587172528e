/*
 * Serves the online internet-package data source by handing the InternetPackageRetrofitService
 * class to AbstractService and forwarding each call to the service object that getService returns.
 * Most methods pass the Retrofit Observable back unchanged. Two do not: getAvailablePackage swaps
 * a null operator for an empty string, and getSavedPurchasePackage unwraps the response into a
 * plain list.
 */
package com.renlelin.data.network.api.internetpackage;

import com.renlelin.data.datasource.internetpackage.AvailableInternetPackageOnlineDataSource;
import com.renlelin.data.entity.pack.AvailableInternetPackageOperatorEntity;
import com.renlelin.data.entity.pack.PackageEntity;
import com.renlelin.data.entity.pack.PackageListEntity;
import com.renlelin.data.entity.pack.SavePackageRequestEntity;
import com.renlelin.data.entity.pack.UserPackageListEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.InternetPackageRetrofitService;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class AvailableInternetPackageApiService extends AbstractService<InternetPackageRetrofitService> implements AvailableInternetPackageOnlineDataSource {
    @Inject
    public AvailableInternetPackageApiService() {
        super(InternetPackageRetrofitService.class);
    }

    @Override
    public Observable<PackageListEntity> getAvailablePackage(String operatorType, String packageType) {
        // No operator (the prefetch after login) asks for every operator's packages; Retrofit refuses a null path value.
        return getService().getAvailablePackage(operatorType == null ? "" : operatorType, packageType);
    }

    @Override
    public Observable<AvailableInternetPackageOperatorEntity> getAvailableOperator() {
        return getService().getAvailableOperator();
    }

    @Override
    public Observable<PackageEntity> savePackage(SavePackageRequestEntity savePackageRequestEntity) {
        return getService().savePackage(savePackageRequestEntity);
    }

    @Override
    public Observable<List<PackageEntity>> getSavedPurchasePackage() {
        // The server wraps the saved packages in a UserPackageListEntity, and map unwraps each
        // emission so callers see only the list.
        return getService().getSavedPurchasedPackage().map(this::mapper);
    }

    @Override
    public Observable<Object> deleteSavedPurchasePackage(String savedPurchasePackageId) {
        // The result is typed Object, so callers can tell success from an error but get no typed
        // response content.
        return getService().deleteSavedPurchasePackage(savedPurchasePackageId);
    }

    /**
     * Copies the wrapped list into a new ArrayList, so the caller holds its own list. getPackages
     * must not return null, because the ArrayList copy constructor throws NullPointerException on
     * null, and that would reach subscribers as a stream error.
     */
    private List<PackageEntity> mapper(UserPackageListEntity userPackageListEntity) {
        return new ArrayList<>(userPackageListEntity.getPackages());
    }
}
