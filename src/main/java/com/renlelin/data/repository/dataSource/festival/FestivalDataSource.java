/*
 * Contract for a source that emits FestivalEntity values as an RxJava Observable.
 */
package com.renlelin.data.repository.dataSource.festival;

import com.renlelin.data.entity.festival.FestivalEntity;

import io.reactivex.Observable;

public interface FestivalDataSource {

    Observable<FestivalEntity> getFestivalItems();

}
