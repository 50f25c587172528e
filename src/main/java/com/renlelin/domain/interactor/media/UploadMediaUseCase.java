/*
 * Uploads a file through MediaRepository.uploadFile and returns an Observable of the resulting
 * Media. The executor and post-execution thread are handed to the UseCase base.
 */
package com.renlelin.domain.interactor.media;

import com.renlelin.domain.executor.PostExecutionThread;
import com.renlelin.domain.executor.ThreadExecutor;
import com.renlelin.domain.interactor.base.UseCase;
import com.renlelin.domain.model.media.Media;
import com.renlelin.domain.repository.MediaRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class UploadMediaUseCase extends UseCase<Media, Object> {
    private final MediaRepository repository;

    @Inject
    public UploadMediaUseCase(ThreadExecutor threadExecutor, PostExecutionThread postExecutionThread, MediaRepository repository) {
        super(threadExecutor, postExecutionThread);
        this.repository = repository;
    }

    /**
     * The file is typed as Object and no type check happens here, so the repository decides which
     * forms it accepts.
     */
    @Override
    public Observable<Media> buildUseCaseObservable(Object file) {
        return repository.uploadFile(file);
    }
}
