/*
 * Uploads a file over the network by forwarding a multipart part to MediaRetrofitService. The call
 * goes through the service field that AbstractService supplies once the constructor passes it the
 * authorization manager and service class.
 */
package com.renlelin.data.repository.dataSourceImpl.media;

import com.renlelin.data.entity.media.MediaEntity;
import com.renlelin.data.network.base.AbstractService;
import com.renlelin.data.network.base.AuthorizationManager;
import com.renlelin.data.network.retrofit.MediaRetrofitService;
import com.renlelin.data.repository.dataSource.media.MediaDataSource;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

public class MediaOnlineDataSource extends AbstractService<MediaRetrofitService> implements MediaDataSource {

    public MediaOnlineDataSource(AuthorizationManager authorizationManager) {
        super(authorizationManager, MediaRetrofitService.class);
    }

    @Override
    public Observable<MediaEntity> uploadFile(MultipartBody.Part file) {
        // The part is forwarded exactly as received.
        return this.service.uploadFile(file);
    }
}
