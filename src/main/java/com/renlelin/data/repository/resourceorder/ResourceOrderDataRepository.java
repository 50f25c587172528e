/*
 * Sends a resource order to the online data source and returns the resulting list of
 * ChangeResource domain objects. ResourceOrderMapper works in both directions: it turns the domain
 * order into an entity before the call and maps the response back into domain form.
 */
package com.renlelin.data.repository.resourceorder;

import com.renlelin.data.datasource.resourceorder.ResourceOrderOnlineDataSource;
import com.renlelin.data.mapper.reourceOrder.ResourceOrderMapper;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ResourceOrderDataRepository implements ResourceOrderRepository {

    private final ResourceOrderOnlineDataSource onlineDataSource;
    private final ResourceOrderMapper resourceOrderMapper;

    @Inject
    public ResourceOrderDataRepository(ResourceOrderOnlineDataSource onlineDataSource, ResourceOrderMapper resourceOrderMapper) {
        this.onlineDataSource = onlineDataSource;
        this.resourceOrderMapper = resourceOrderMapper;
    }

    @Override
    public Observable<List<ChangeResource>> postResourceOrder(ResourceOrder resourceOrder) {
        // toEntity and the data source call both run as soon as this method is called, before
        // anyone subscribes. A mapping failure therefore throws here rather than reaching the
        // subscriber as an error.
        return onlineDataSource.postResourceOrder(resourceOrderMapper.toEntity(resourceOrder)).
                map(resourceOrderMapper::toDomain);
    }

}
