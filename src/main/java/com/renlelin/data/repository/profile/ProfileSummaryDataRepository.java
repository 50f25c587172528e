package com.renlelin.data.repository.profile;

import com.renlelin.data.datasource.profile.ProfileSummaryCacheDataSource;
import com.renlelin.data.datasource.profile.ProfileSummaryOnlineDataSource;
import com.renlelin.data.entity.profile.ProfileSummaryEntity;
import com.renlelin.data.mapper.profile.ProfileSummaryMapper;
import com.renlelin.domain.model.profile.ProfileSummaryDomainModel;
import com.renlelin.domain.model.profile.UpdateProfileInvitationRequest;
import com.renlelin.domain.model.profile.UpdateProfilePictureRequest;
import com.renlelin.domain.model.profile.UpdateProfileSuggestionAnswerSeenRequest;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.profile.ProfileSummaryRepository;

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * The summary is read from the server and kept in the cache. The update calls follow changes the
 * app has already made on the server (invitation code, picture, seen answers) and only rewrite the
 * cached summary, so CACHE_FIRST readers see them at once.
 */
public class ProfileSummaryDataRepository implements ProfileSummaryRepository {
    private final ProfileSummaryOnlineDataSource onlineDataSource;
    private final ProfileSummaryCacheDataSource cacheDataSource;
    private final ProfileSummaryMapper mapper;

    @Inject
    public ProfileSummaryDataRepository(ProfileSummaryOnlineDataSource onlineDataSource,
                                        ProfileSummaryCacheDataSource cacheDataSource,
                                        ProfileSummaryMapper mapper) {
        this.onlineDataSource = onlineDataSource;
        this.cacheDataSource = cacheDataSource;
        this.mapper = mapper;
    }

    /**
     * CACHE_FIRST reads only the cache and completes empty when nothing is stored. Other
     * strategies fetch online and store the result; an online error reaches the caller.
     */
    @Override
    public Maybe<ProfileSummaryDomainModel> getProfileSummary(CacheStrategy cacheStrategy) {
        Maybe<ProfileSummaryEntity> summary = cacheStrategy == CacheStrategy.CACHE_FIRST
                ? cacheDataSource.getProfileSummary()
                : onlineDataSource.getProfileSummary().doOnSuccess(cacheDataSource::saveProfileSummary).toMaybe();
        return summary.map(mapper::toDomain);
    }

    /**
     * The caller passes the registered invitation code as notificationId.
     */
    @Override
    public Completable updateProfileInvitation(UpdateProfileInvitationRequest request) {
        return updateCachedSummary(summary -> {
            summary.setCanNotBeInvited(request.isAccepted());
            summary.setRegisteredInvitationCode(request.getNotificationId());
        });
    }

    @Override
    public Completable updateProfilePicture(UpdateProfilePictureRequest request) {
        return updateCachedSummary(summary -> summary.setProfilePictureMediaUniqueId(request.getImageName()));
    }

    @Override
    public Completable updateProfileSuggestionAnswerSeen(UpdateProfileSuggestionAnswerSeenRequest request) {
        return updateCachedSummary(summary -> summary.setSuggestionAnswerSeen(request.isSeen()));
    }

    /**
     * Completes without change when no summary is cached.
     */
    private Completable updateCachedSummary(Consumer<ProfileSummaryEntity> change) {
        return cacheDataSource.getProfileSummary()
                .doOnSuccess(change)
                .doOnSuccess(cacheDataSource::saveProfileSummary)
                .ignoreElement();
    }
}
