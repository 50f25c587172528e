/*
 * Supplies the repeat details as an Observable list. It takes no parameter, asks the payment
 * repository for a RepeatDetailList and unwraps it with getRepeatDetails before subscribers see
 * it.
 */
package com.renlelin.domain.interactor.payment.addBill;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SupplierUseCase;
import com.renlelin.domain.model.payment.RepeatDetail;
import com.renlelin.domain.model.payment.RepeatDetailList;
import com.renlelin.domain.repository.PaymentRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetRepeatDetailsUseCase extends SupplierUseCase<List<RepeatDetail>> {

    private final PaymentRepository repository;

    @Inject
    public GetRepeatDetailsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, PaymentRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Observable<List<RepeatDetail>> buildUseCaseObservable() {
        // Each emitted RepeatDetailList is mapped to its inner list. In RxJava 2, a null return
        // from getRepeatDetails would end the stream with a NullPointerException.
        return repository.getRepeatDetails().map(RepeatDetailList::getRepeatDetails);
    }
}
