/*
 * A use case that loads the app themes through ThemeRepository, on the threads that SingleUseCase
 * manages.
 */
package com.renlelin.domain.interactor.appThem;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.theme.ThemeList;
import com.renlelin.domain.repository.theme.ThemeRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetThemUseCase extends SingleUseCase<ThemeList,String> {


    private ThemeRepository themRepository;

    @Inject
    public GetThemUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, ThemeRepository themRepository) {
        super(threadExecutor, postExecutionThread);
        this.themRepository = themRepository;

    }

    @Override
    public Single<ThemeList> buildUseCaseSingle(String request) {

        // The String request is ignored, so every call returns the same themes whatever value is
        // passed.
        return  themRepository.getThemes();

    }
}
