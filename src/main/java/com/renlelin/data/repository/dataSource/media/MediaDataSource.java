/*
 * Contract for a source that uploads one multipart file part and emits the resulting media entity.
 */
package com.renlelin.data.repository.dataSource.media;

import com.renlelin.data.entity.media.MediaEntity;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public interface MediaDataSource {
    Observable<MediaEntity> uploadFile(MultipartBody.Part profileImage);

}
