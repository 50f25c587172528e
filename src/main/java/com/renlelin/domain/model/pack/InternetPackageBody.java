/*
 * Groups four string parameters (operator type, package type, package duration and title) together
 * with a CacheStrategy value into one object. All five fields are fixed by the constructor and
 * read back through getters, so one instance describes a single package lookup from start to
 * finish.
 */
package com.renlelin.domain.model.pack;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.repository.CacheStrategy;

public class InternetPackageBody implements BaseDomainModel {

    private String operatorType;
    private String packageType;
    private String packageDuration;
    private String title;
    /**
     * Travels with the string fields and is read back through getCacheStrategy, so the cache
     * choice stays tied to the same parameters it was built with.
     */
    private CacheStrategy cacheStrategy;

    public InternetPackageBody(String operatorType, String packageType, String packageDuration, String title, CacheStrategy cacheStrategy) {
        this.operatorType = operatorType;
        this.packageType = packageType;
        this.packageDuration = packageDuration;
        this.title = title;
        this.cacheStrategy = cacheStrategy;
    }

    public String getTitle() {
        return title;
    }


    public String getPackageDuration() {
        return packageDuration;
    }


    public String getOperatorType() {
        return operatorType;
    }

    public String getPackageType() {
        return packageType;
    }

    public CacheStrategy getCacheStrategy() {
        return cacheStrategy;
    }
}
