/*
 * Fetches the theme list from a ThemeRepository as a Single, with the thread executor and
 * post-execution thread handed straight to the SingleUseCase base class.
 */
package com.renlelin.domain.interactor.appThem;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.SingleUseCase;
import com.renlelin.domain.model.theme.ThemeList;
import com.renlelin.domain.repository.theme.ThemeRepository;

import io.reactivex.Single;

import javax.inject.Inject;

public class GetThemeUseCase extends SingleUseCase<ThemeList, String> {

    private ThemeRepository themRepository;


    @Inject
    public GetThemeUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread,
                           ThemeRepository themRepository) {
        super(threadExecutor, postExecutionThread);
        this.themRepository = themRepository;
    }

    @Override
    public Single<ThemeList> buildUseCaseSingle(String variant) {
        // The variant argument is ignored, so every call asks the repository for the same full
        // list, whatever value is passed, null included.
        return themRepository.getThemes();
    }
}
