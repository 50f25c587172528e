/*
 * Posts a resource order over the network and returns the list of resources the server reports as
 * changed. It uses the same SourceRetrofitService interface as the card and deposit source.
 */
package com.renlelin.data.repository.dataSourceImpl.sourceOrder;

import com.renlelin.data.entity.resource.ChangedResourcesEntity;
import com.renlelin.data.entity.resource.ResourceOrderEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.SourceRetrofitService;
import com.renlelin.data.repository.dataSource.resourceOrder.ResourceOrderDataSource;

import io.reactivex.Observable;

import java.util.List;

public class ResourceOrderOnlineDataSource extends AbstractService<SourceRetrofitService> implements ResourceOrderDataSource {

    public ResourceOrderOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, SourceRetrofitService.class);
    }

    @Override
    public Observable<List<ChangedResourcesEntity>> postResourceOrder(ResourceOrderEntity orderEntity) {
        // The order entity goes to the service as it is, with no checks or mapping here, so
        // callers must build a complete ResourceOrderEntity.
        return service.postResourceOrder(orderEntity);
    }
}
