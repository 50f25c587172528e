/*
 * Online PFM data source that forwards setting the default PFM resource to the Retrofit
 * PfmRetrofitService.
 */
package com.renlelin.data.network.api.pfm;

import com.renlelin.data.datasource.pfm.PfmOnlineDataSource;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.PfmRetrofitService;

import io.reactivex.Completable;

import javax.inject.Inject;

public class PfmApiService extends AbstractService<PfmRetrofitService> implements PfmOnlineDataSource {

    @Inject
    public PfmApiService() {
        // Keeps only the interface class; the service is built when Retrofit is injected.
        super(PfmRetrofitService.class);
    }

    @Override
    public Completable setDefaultPfmResource(Integer pfmId) {
        // The id is a boxed Integer, so null is passed on unchanged. The Completable yields no
        // value, only completion or an error.
        return getService().setDefaultPfmResource(pfmId);
    }
}
