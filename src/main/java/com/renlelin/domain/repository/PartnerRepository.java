/*
 * Fetches the PartnerList, taking no arguments, as an RxJava Observable.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.partners.PartnerList;

import io.reactivex.Observable;

public interface PartnerRepository {
    Observable<PartnerList> getPartners();
}
