/*
 * Defines one remote operation that sends a resource order and emits the resulting list of
 * ChangedResourcesEntity values.
 */
package com.renlelin.data.datasource.resourceorder;

import com.renlelin.data.entity.resource.ChangedResourcesEntity;
import com.renlelin.data.entity.resource.ResourceOrderEntity;

import io.reactivex.Observable;

import java.util.List;

public interface ResourceOrderOnlineDataSource {

    Observable<List<ChangedResourcesEntity>> postResourceOrder(ResourceOrderEntity resourceOrderEntity);

}
