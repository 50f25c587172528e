/*
 * Declares one call that posts a ResourceOrder and emits the resulting list of ChangeResource
 * entries.
 */
package com.renlelin.domain.repository.resourceOrder;

import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;

import io.reactivex.Observable;

import java.util.List;

public interface ResourceOrderRepository {

	Observable<List<ChangeResource>> postResourceOrder(ResourceOrder resourceOrder);
}
