/*
 * Remote call that sets the default pfm resource by id, reporting only completion or error.
 */
package com.renlelin.data.datasource.pfm;

import io.reactivex.Completable;

public interface PfmOnlineDataSource {

    Completable setDefaultPfmResource(Integer pfmId);
}
