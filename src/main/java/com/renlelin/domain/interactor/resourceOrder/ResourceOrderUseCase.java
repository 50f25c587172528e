/*
 * Posts a ResourceOrder through the resource order repository and returns an Observable of the
 * ChangeResource list the repository produces. The executors are handed to the base use case
 * unchanged.
 */
package com.renlelin.domain.interactor.resourceOrder;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.resourceOrder.ChangeResource;
import com.renlelin.domain.model.resourceOrder.ResourceOrder;
import com.renlelin.domain.repository.resourceOrder.ResourceOrderRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class ResourceOrderUseCase extends UseCase<List<ChangeResource>, ResourceOrder> {
    /**
     * This is the injected repository used for every posted order, and the use case keeps no other
     * state.
     */
    private ResourceOrderRepository resourceOrderRepository;

    @Inject
    public ResourceOrderUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ResourceOrderRepository resourceOrderRepository) {
        super(threadExecutor, postExecutionThread);
        this.resourceOrderRepository = resourceOrderRepository;
    }

    @Override
    public Observable<List<ChangeResource>> buildUseCaseObservable(ResourceOrder resourceOrder) {
        // The order is forwarded unchanged, so the emitted list is exactly what postResourceOrder
        // emits.
        return resourceOrderRepository.postResourceOrder(resourceOrder);
    }
}
