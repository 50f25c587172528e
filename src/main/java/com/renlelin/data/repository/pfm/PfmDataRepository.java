/*
 * Forwards the request to set a default pfm resource straight to the online data source, with no
 * mapping or caching.
 */
package com.renlelin.data.repository.pfm;

import com.renlelin.data.datasource.pfm.PfmOnlineDataSource;
import com.renlelin.domain.repository.pfm.PfmRepository;

import io.reactivex.Completable;

import javax.inject.Inject;

public class PfmDataRepository implements PfmRepository {
    private final PfmOnlineDataSource onlineDataSource;

    @Inject
    public PfmDataRepository(PfmOnlineDataSource onlineDataSource) {
        this.onlineDataSource = onlineDataSource;
    }

    @Override
    public Completable setDefaultPfmResource(Integer pfmId) {
        // The id, null included, is passed on unchanged, and errors reach the caller as given.
        return onlineDataSource.setDefaultPfmResource(pfmId);
    }
}
