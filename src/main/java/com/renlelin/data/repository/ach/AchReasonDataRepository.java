/*
 * Supplies ACH reason codes as domain models from either a cache data source or an online data
 * source, converting entities with AchReasonMapper. The cache strategy picks the source. The
 * online path refreshes the cache with each result and falls back to cached data on error.
 */
package com.renlelin.data.repository.ach;

import com.renlelin.data.datasource.ach.AchReasonCacheDataSource;
import com.renlelin.data.datasource.ach.AchReasonOnlineDataSource;
import com.renlelin.data.mapper.ach.AchReasonMapper;
import com.renlelin.domain.model.ach.AchReasonCode;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ach.AchReasonRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class AchReasonDataRepository implements AchReasonRepository {

    private final AchReasonOnlineDataSource onlineDataSource;
    private final AchReasonCacheDataSource cacheDataSource;
    private final AchReasonMapper achReasonMapper;

    @Inject
    public AchReasonDataRepository(AchReasonOnlineDataSource onlineDataSource,
                                   AchReasonCacheDataSource cacheDataSource,
                                   AchReasonMapper achReasonMapper) {
        this.onlineDataSource = onlineDataSource;
        this.cacheDataSource = cacheDataSource;
        this.achReasonMapper = achReasonMapper;
    }

    @Override
    public Observable<List<AchReasonCode>> getAchReasonCode(CacheStrategy cacheStrategy) {
        // CACHE_FIRST reads only the cache and never contacts the online source.
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            return cacheDataSource.getAchReasons().map(achReasonMapper::toDomainModel);
        } else {
            // Each online emission is saved to the cache before mapping; on error the cache
            // observable, created here but only subscribed to then, takes over.
            return onlineDataSource.getAchReasons().doOnNext(cacheDataSource::saveAchReason).onErrorResumeNext(cacheDataSource.getAchReasons())
                    .map(achReasonMapper::toDomainModel);
        }
    }

}
