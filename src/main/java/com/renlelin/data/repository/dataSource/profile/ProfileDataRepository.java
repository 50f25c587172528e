/*
 * Exposes profile operations to the domain layer by translating between domain and entity types
 * around a data source taken from the injected factory. Requests are mapped to entities before the
 * call, and responses are mapped back to domain objects inside the returned Observable. Each
 * method asks the factory for a fresh source per call. The class keeps only its four mappers and
 * that factory.
 */
package com.renlelin.data.repository.dataSource.profile;

import com.renlelin.data.mapper.profile.ProfileFormResponseMapper;
import com.renlelin.data.mapper.profile.UpdateProfileRequestMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitFormResponseMapper;
import com.renlelin.data.mapper.profile.submitForm.SubmitProfileFormRequestMapper;
import com.renlelin.domain.model.profile.ProfileFormResponse;
import com.renlelin.domain.model.profile.UpdateProfileRequest;
import com.renlelin.domain.model.profile.submitForm.SubmitFormResponse;
import com.renlelin.domain.model.profile.submitForm.SubmitProfileFormRequest;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.ProfileRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class ProfileDataRepository implements ProfileRepository {

    private ProfileFormResponseMapper profileFormResponseMapper;
    /**
     * Converts an outgoing domain submit request into its entity form, whereas the response
     * mappers convert entities back into domain objects.
     */
    private SubmitProfileFormRequestMapper profileFormRequestMapper;
    private SubmitFormResponseMapper submitFormResponseMapper;
    private UpdateProfileRequestMapper updateProfileRequestMapper;
    private ProfileDataSourceFactory dataSourceFactory;

    @Inject
    public ProfileDataRepository(ProfileFormResponseMapper profileFormResponseMapper, SubmitProfileFormRequestMapper profileFormRequestMapper,
                                 SubmitFormResponseMapper submitFormResponseMapper, UpdateProfileRequestMapper updateProfileRequestMapper,
                                 ProfileDataSourceFactory dataSourceFactory) {
        this.profileFormResponseMapper = profileFormResponseMapper;
        this.profileFormRequestMapper = profileFormRequestMapper;
        this.submitFormResponseMapper = submitFormResponseMapper;
        this.updateProfileRequestMapper = updateProfileRequestMapper;
        this.dataSourceFactory = dataSourceFactory;
    }


    @Override
    public Observable<ProfileFormResponse> getProfileForm(String id) {
        // The id is passed to the source unchanged, and each emitted ProfileFormResponseEntity
        // becomes a ProfileFormResponse, while source errors reach the subscriber unmapped.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).getProfileForms(id)
                .map(entity -> profileFormResponseMapper.toDomain(entity));
    }

    @Override
    public Observable<SubmitFormResponse> submitProfileForm(SubmitProfileFormRequest submitProfileFormRequest) {
        // The request is converted to an entity when this method runs rather than on subscription,
        // so a mapper failure throws here instead of arriving as an Observable error.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).submitProfileForm(profileFormRequestMapper.toEntity(submitProfileFormRequest))
                .map(entity -> submitFormResponseMapper.toDomain(entity));
    }

    @Override
    public Observable<Object> updateProfile(UpdateProfileRequest updateProfileRequest) {
        // Only the request is mapped; the source's Object emissions are passed on as they are,
        // with no response mapper applied.
        return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).updateProfile(updateProfileRequestMapper.toEntity(updateProfileRequest));
    }
}
