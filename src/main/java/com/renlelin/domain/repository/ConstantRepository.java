/*
 * Supplies the ConstantList as an RxJava Observable, with the caller choosing a CacheStrategy on
 * each call.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.constant.ConstantList;

import io.reactivex.Observable;

public interface ConstantRepository {
    Observable<ConstantList> getConstants(CacheStrategy cacheStrategy);
}
