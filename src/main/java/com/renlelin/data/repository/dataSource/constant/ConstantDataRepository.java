/*
 * Supplies constant lists to the domain layer by choosing between a cache source and a network
 * source according to the caller's strategy, then mapping each entity to a domain ConstantList.
 * Both sources come from the injected factory on every call. The network path writes each fetched
 * entity into the cache, so later cache-first calls can be served locally.
 */
package com.renlelin.data.repository.dataSource.constant;

import com.renlelin.data.mapper.ConstantEntityMapper;
import com.renlelin.data.repository.dataSourceImpl.constant.ConstantCacheDataSource;
import com.renlelin.data.repository.dataSourceImpl.constant.ConstantOnlineDataSource;
import com.renlelin.domain.model.constant.ConstantList;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ConstantRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ConstantDataRepository implements ConstantRepository {

    private ConstantDataSourceFactory constantDataSourceFactory;
    private ConstantEntityMapper constantListEntityMapper;

    @Inject
    public ConstantDataRepository(ConstantDataSourceFactory constantDataSourceFactory,
                                  ConstantEntityMapper constantListEntityMapper) {
        this.constantDataSourceFactory = constantDataSourceFactory;
        this.constantListEntityMapper = constantListEntityMapper;
    }

    @Override
    public Observable<ConstantList> getConstants(CacheStrategy cacheStrategy) {
        // Both sources are built on each call, even though only one leads. The casts hold because
        // the factory returns the cache source for CACHE_FIRST and the online source for any other
        // strategy.
        ConstantOnlineDataSource onlineDataSource = ((ConstantOnlineDataSource) constantDataSourceFactory.create(CacheStrategy.ONLINE_FIRST));
        ConstantCacheDataSource cacheDataSource = ((ConstantCacheDataSource) constantDataSourceFactory.create(CacheStrategy.CACHE_FIRST));
        // Cache first: if the cache stream fails, the network is tried and its items are saved.
        // Any other strategy, including null, takes the else branch. The fallback's getConstants()
        // is invoked while the chain is assembled, but it is only subscribed if the cache fails.
        if (cacheStrategy == CacheStrategy.CACHE_FIRST) {
            return cacheDataSource.getConstants()
                    .onErrorResumeNext(onlineDataSource.getConstants()
                            .doOnNext(cacheDataSource::saveConstants))
                    .map(entity -> constantListEntityMapper.toDomain(entity));
        } else {
            // Network first: each item is saved before it is mapped. If either the fetch or the
            // save errors, the cache stream supplies the result instead.
            return onlineDataSource.getConstants()
                    .doOnNext(cacheDataSource::saveConstants)
                    .onErrorResumeNext(cacheDataSource.getConstants())
                    .map(entity -> constantListEntityMapper.toDomain(entity));
        }
    }
}
