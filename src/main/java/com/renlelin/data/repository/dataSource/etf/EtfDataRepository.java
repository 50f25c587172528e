/*
 * Handles ETF registration and completion. Each domain request is converted to an entity and sent
 * through a data source from the injected factory, and the response entity is mapped back to a
 * domain object. Both operations ask the factory for ONLINE_FIRST and get a fresh online source
 * per call, so no response is cached or reused.
 */
package com.renlelin.data.repository.dataSource.etf;

import com.renlelin.data.mapper.etf.complete.CompleteETFRequestMapper;
import com.renlelin.data.mapper.etf.complete.CompleteETFResponseMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFRequestMapper;
import com.renlelin.data.mapper.etf.register.RegisterETFResponseMapper;
import com.renlelin.domain.model.etf.complete.CompleteETFRequest;
import com.renlelin.domain.model.etf.complete.CompleteETFResponse;
import com.renlelin.domain.model.etf.register.RegisterETFRequest;
import com.renlelin.domain.model.etf.register.RegisterETFResponse;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.EtfRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class EtfDataRepository implements EtfRepository {

    private EtfDataSourceFactory etfDataSourceFactory;
    /**
     * Request mappers turn domain requests into entities before sending, and response mappers turn
     * the returned entities back into domain objects.
     */
    private CompleteETFRequestMapper completeETFRequestMapper;
    private CompleteETFResponseMapper completeETFResponseMapper;
    private RegisterETFRequestMapper registerETFRequestMapper;
    private RegisterETFResponseMapper registerETFResponseMapper;

    @Inject
    public EtfDataRepository(EtfDataSourceFactory etfDataSourceFactory,
                             CompleteETFRequestMapper completeETFRequestMapper,
                             CompleteETFResponseMapper completeETFResponseMapper,
                             RegisterETFRequestMapper registerETFRequestMapper,
                             RegisterETFResponseMapper registerETFResponseMapper) {
        this.etfDataSourceFactory = etfDataSourceFactory;

        this.completeETFRequestMapper = completeETFRequestMapper;
        this.completeETFResponseMapper = completeETFResponseMapper;
        this.registerETFRequestMapper = registerETFRequestMapper;
        this.registerETFResponseMapper = registerETFResponseMapper;
    }

    @Override
    public Observable<RegisterETFResponse> registerETF(RegisterETFRequest registerETFRequest) {
        // The request is mapped when registerETF is called, before anyone subscribes. A mapper
        // exception therefore reaches the caller directly instead of arriving as an onError
        // signal.
        return etfDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .registerETF(registerETFRequestMapper.toEntity(registerETFRequest))
                .map(entity -> registerETFResponseMapper.toDomain(entity));
    }

    @Override
    public Observable<CompleteETFResponse> completeETF(CompleteETFRequest completeETFRequest) {
        return etfDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .completeETF(completeETFRequestMapper.toEntity(completeETFRequest))
                .map(entity -> completeETFResponseMapper.toDomain(entity));
    }
}
