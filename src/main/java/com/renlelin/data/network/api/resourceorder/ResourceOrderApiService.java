/*
 * Posts a resource order and returns the list of changed resources the server reports. The body is
 * forwarded to SourceRetrofitService through AbstractService's getService without being inspected.
 */
package com.renlelin.data.network.api.resourceorder;

import com.renlelin.data.datasource.resourceorder.ResourceOrderOnlineDataSource;
import com.renlelin.data.entity.resource.ChangedResourcesEntity;
import com.renlelin.data.entity.resource.ResourceOrderEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.retrofit.SourceRetrofitService;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ResourceOrderApiService extends AbstractService<SourceRetrofitService> implements ResourceOrderOnlineDataSource {
    @Inject
    public ResourceOrderApiService() {
        super(SourceRetrofitService.class);
    }

    @Override
    public Observable<List<ChangedResourcesEntity>> postResourceOrder(ResourceOrderEntity body) {
        // No check is made on body before it is sent, and the response list is not filtered or
        // copied.
        return getService().postResourceOrder(body);
    }
}
