/*
 * Declares one operation, fetching the partner list as an RxJava Observable.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.partners.PartnerList;

import io.reactivex.Observable;

public interface PartnersRepository {

    /**
     * @return Observable of PartnerList
     */
    Observable<PartnerList> getPartners();
}
