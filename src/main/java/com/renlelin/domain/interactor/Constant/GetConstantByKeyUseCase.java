/*
 * Finds one constant by key. It reads the constant list with CACHE_FIRST, flattens each list into
 * single items, keeps the items whose key equals the enum name, and reduces the stream to one
 * value.
 */
package com.renlelin.domain.interactor.Constant;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.constant.Constant;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ConstantRepository;

import io.reactivex.Observable;
import io.reactivex.Single;

import javax.inject.Inject;

public class GetConstantByKeyUseCase extends SingleUseCase<Constant, ConstantKeyType> {

    private ConstantRepository constantRepository;

    @Inject
    public GetConstantByKeyUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ConstantRepository constantRepository) {
        super(threadExecutor, postExecutionThread);
        this.constantRepository = constantRepository;
    }

    @Override
    public Single<Constant> buildUseCaseSingle(ConstantKeyType requestKey) {
        // singleOrError fails when no item matches, for example on an empty list. It also fails
        // when more than one does, such as two items keyed maxInvitationCount, or when the source
        // emits several lists that each hold the key.
        return constantRepository.getConstants(CacheStrategy.CACHE_FIRST)
                .flatMap(list -> Observable.fromIterable(list.getItems()))
                .filter(constant -> requestKey.name().equals(constant.getKey()))
                .singleOrError();
    }

}
