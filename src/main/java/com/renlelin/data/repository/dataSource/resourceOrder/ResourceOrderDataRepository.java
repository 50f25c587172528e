/*
 * Posts a resource order and returns the changed resources. The domain order is turned into an
 * entity and sent through an online-first data source from the factory, and each emitted entity
 * list is mapped back to domain ChangeResource objects. The class carries no @Singleton
 * annotation.
 */
package com.renlelin.data.repository.dataSource.resourceOrder;

import com.renlelin.data.mapper.reourceOrder.ResourceOrderMapper;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ResourceOrderDataRepository implements ResourceOrderRepository {

    private ResourceOrderDataSourceFactory resourceOrderDataSourceFactory;
    private ResourceOrderMapper resourceOrderMapper;

    @Inject
    public ResourceOrderDataRepository(ResourceOrderDataSourceFactory resourceOrderDataSourceFactory,
                                       ResourceOrderMapper resourceOrderMapper) {
        this.resourceOrderDataSourceFactory = resourceOrderDataSourceFactory;
        this.resourceOrderMapper = resourceOrderMapper;
    }

    @Override
    public Observable<List<ChangeResource>> postResourceOrder(ResourceOrder resourceOrder) {
        // toEntity runs as soon as this method is called, so a mapper exception is thrown to the
        // caller rather than delivered through the Observable.
        return resourceOrderDataSourceFactory.create(CacheStrategy.ONLINE_FIRST)
                .postResourceOrder(resourceOrderMapper.toEntity(resourceOrder))
                .map(list -> resourceOrderMapper.toDomain(list));
    }
}
