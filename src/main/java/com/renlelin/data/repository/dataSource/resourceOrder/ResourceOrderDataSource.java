/*
 * Contract for sending a resource order entity and receiving, as an Observable, the list of
 * changed resource entities it produced.
 */
package com.renlelin.data.repository.dataSource.resourceOrder;

import com.renlelin.data.entity.resource.ChangedResourcesEntity;
import com.renlelin.data.entity.resource.ResourceOrderEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ResourceOrderDataSource {
    Observable<List<ChangedResourcesEntity>> postResourceOrder(ResourceOrderEntity resourceOrderEntity);
}
