/*
 * Typed cache contract with a synchronous save, an Observable read selected by string arguments,
 * and a Completable clear.
 */
package com.renlelin.data.cache.base;

import io.reactivex.Completable;
import io.reactivex.Observable;

public interface BaseCache<T> {

    void saveData(T data);

    Observable<T> getData(String... args);

    Completable deleteCache();
}
