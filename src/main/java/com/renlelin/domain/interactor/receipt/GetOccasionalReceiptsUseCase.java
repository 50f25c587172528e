/*
 * Supplies the receipt theme list as a use case that takes no input. The constructor hands the
 * executor and the post-execution thread to SupplierUseCase. buildUseCaseObservable returns the
 * repository's receipt list stream without mapping or filtering it.
 */
package com.renlelin.domain.interactor.receipt;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SupplierUseCase;
import com.renlelin.domain.model.receipt.ReceiptTheme;
import com.renlelin.domain.repository.ReceiptThemeRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetOccasionalReceiptsUseCase extends SupplierUseCase<List<ReceiptTheme>> {
    private final ReceiptThemeRepository repository;

    @Inject
    public GetOccasionalReceiptsUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ReceiptThemeRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * Returns the repository stream as is, so its items, errors and completion reach subscribers
     * directly.
     */
    @Override
    public Observable<List<ReceiptTheme>> buildUseCaseObservable() {
        return repository.getReceiptList();
    }
}
