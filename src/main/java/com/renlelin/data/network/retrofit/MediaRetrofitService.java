/*
 * Uploads one file as a multipart POST. Because the part has no name, the caller's
 * MultipartBody.Part must carry its own form name and content type.
 */
package com.renlelin.data.network.retrofit;

import com.renlelin.data.entity.media.MediaEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface MediaRetrofitService {

    @Multipart
    @POST("en/api/v1/media")
    Observable<MediaEntity> uploadFile(@Part MultipartBody.Part file);
}
