/*
 * Contract for fetching the raw partner list entity as an Observable, before mapping to domain
 * types.
 */
package com.renlelin.data.repository.dataSource.partners;

import com.renlelin.data.entity.partners.PartnerListEntity;

import io.reactivex.Observable;

public interface PartnersDataSource {
    Observable<PartnerListEntity> getPartners();
}
