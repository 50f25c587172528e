/*
 * Scans the bank list the repository gives for RequestType.GET in list order, passing each bank to
 * matches until one fits.
 */
package com.renlelin.domain.interactor.bank.read;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.MaybeUseCase;
import com.renlelin.domain.model.bank.BankDomainModel;
import com.renlelin.domain.repository.bank.BankRepository;
import com.renlelin.domain.request.bank.read.GetBankByPanRequest;
import com.renlelin.domain.request.base.read.RequestType;

import io.reactivex.Maybe;

import javax.inject.Inject;

/**
 * Emits the first stored bank one of whose bins starts the card number (dashes ignored), or
 * completes empty when none does.
 */
public class GetBankByPanUseCase extends MaybeUseCase<BankDomainModel, GetBankByPanRequest> {
    private final BankRepository repository;

    @Inject
    public GetBankByPanUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, BankRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    @Override
    public Maybe<BankDomainModel> buildUseCaseMaybe(GetBankByPanRequest request) {
        // Only dashes are removed, once, when the Maybe is built: "1234-5678-9012" becomes
        // "123456789012", while spaces would stay. A null number is treated as empty, which no
        // non-empty bin starts.
        String pan = request.getPan() == null ? "" : request.getPan().replace("-", "");
        return repository.getBankList(RequestType.GET)
                .flattenAsObservable(banks -> banks)
                .filter(bank -> matches(bank, pan))
                .firstElement();
    }

    /**
     * True as soon as one bin is a prefix, false for a bank with no bins. If banks hold bins "12"
     * and "1234", the one earlier in the list wins for "123456", not the longer bin.
     */
    private static boolean matches(BankDomainModel bank, String pan) {
        for (String bin : bank.getBins()) {
            if (pan.startsWith(bin))
                return true;
        }
        return false;
    }
}
