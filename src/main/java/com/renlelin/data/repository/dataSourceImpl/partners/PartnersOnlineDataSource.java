/*
 * Fetches the partner list from the server. The constructor hands the authorization manager and
 * the PartnersRetrofitService class to AbstractService, and getPartners forwards to the inherited
 * service field.
 */
package com.renlelin.data.repository.dataSourceImpl.partners;

import com.renlelin.data.entity.partners.PartnerListEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.PartnersRetrofitService;
import com.renlelin.data.repository.dataSource.partners.PartnersDataSource;

import io.reactivex.Observable;

public class PartnersOnlineDataSource extends AbstractService<PartnersRetrofitService>
        implements PartnersDataSource {
    public PartnersOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, PartnersRetrofitService.class);
    }

    @Override
    public Observable<PartnerListEntity> getPartners() {
        // Returns the service's Observable as is, with no caching or transformation here.
        return service.getPartners();
    }
}
