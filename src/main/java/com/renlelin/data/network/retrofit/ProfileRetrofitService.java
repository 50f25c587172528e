/*
 * Declares the profile calls: reading the form of a given type, submitting a filled form, and
 * updating the profile itself with a PUT.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.profile.ProfileFormResponseEntity;
import com.renlelin.data.entity.profile.UpdateProfileRequestEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitFormResponseEntity;
import com.renlelin.data.entity.profile.submitForm.SubmitProfileFormRequestEntity;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface ProfileRetrofitService {

    /**
     * formType fills the path segment and chooses which form the server returns.
     */
    @GET("en/api/v1/profile/forms/{formType}")
    Observable<ProfileFormResponseEntity> getProfileForms(@Path("formType") String formType);

    @POST("en/api/v1/profile/forms")
    Observable<SubmitFormResponseEntity> submitForm(@Body SubmitProfileFormRequestEntity submitProfileFormRequestEntity);

    /**
     * The update reply is read as a plain Object, so no response shape is mapped.
     */
    @PUT("en/api/v1/profile")
    Observable<Object> updateProfile(@Body UpdateProfileRequestEntity updateProfileRequestEntity);
}
