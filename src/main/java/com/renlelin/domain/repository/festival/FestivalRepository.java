/*
 * Exposes the festival items as an Observable of FestivalResponse, taking no arguments.
 */
package com.renlelin.domain.repository.festival;

import com.renlelin.domain.model.festival.FestivalResponse;

import io.reactivex.Observable;

public interface FestivalRepository {
    Observable<FestivalResponse> getFestivalItems();
}
