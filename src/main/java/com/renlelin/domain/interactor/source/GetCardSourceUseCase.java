/*
 * Fetches the cards the user owns from the source repository as an Observable list of UserCard.
 * The executors are passed on to the base use case.
 */
package com.renlelin.domain.interactor.source;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.source.UserCard;
import com.renlelin.domain.repository.source.SourceRepository;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

public class GetCardSourceUseCase extends UseCase<List<UserCard>, String> {
    private final SourceRepository sourceRepository;

    @Inject
    public GetCardSourceUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, SourceRepository sourceRepository) {
        super(threadExecutor, postExecutionThread);
        this.sourceRepository = sourceRepository;
    }

    @Override
    public Observable<List<UserCard>> buildUseCaseObservable(String number) {
        // The repository's Observable is returned as is, with no mapping or filtering of the
        // cards.
        return sourceRepository.getUserOwnedCard();
    }
}
