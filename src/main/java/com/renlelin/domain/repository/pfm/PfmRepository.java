/*
 * Declares setting the default pfm resource by an Integer id, completing without a value.
 */
package com.renlelin.domain.repository.pfm;

import io.reactivex.Completable;

public interface PfmRepository {
    Completable setDefaultPfmResource(Integer pfmId);
}
