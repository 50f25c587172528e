/*
 * Wraps the CacheStrategy to use when the profile summary is requested. It is fixed at
 * construction.
 */
package com.renlelin.domain.model.profile.request;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.repository.CacheStrategy;

import lombok.Getter;
import lombok.AllArgsConstructor;

@Getter
@AllArgsConstructor
public class GetProfileSummaryRequest implements BaseDomainModel {
    private CacheStrategy cacheStrategy;
}
