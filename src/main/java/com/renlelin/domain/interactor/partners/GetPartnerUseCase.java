/*
 * Fetches the partner list from PartnersRepository as an Observable. The constructor hands the
 * executors to the UseCase base class and stores the repository.
 */
package com.renlelin.domain.interactor.partners;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.partners.PartnerList;
import com.renlelin.domain.repository.PartnersRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class GetPartnerUseCase extends UseCase<PartnerList, Integer> {
    private PartnersRepository partnerRepository;

    @Inject
    public GetPartnerUseCase(ThreadExecutor threadExecutor,
                             PostExecutionThread postExecutionThread,
                             PartnersRepository partnerRepository) {
        super(threadExecutor, postExecutionThread);
        this.partnerRepository = partnerRepository;
    }

    @Override
    public Observable<PartnerList> buildUseCaseObservable(Integer input) {
        // The Integer input is not used, so every call makes the same getPartners request,
        // whatever the value and even when it is null.
        return partnerRepository.getPartners();
    }

}
