/*
 * Uploads a multipart file through an online media data source and converts the returned entity
 * into a domain Media object. Anything other than a MultipartBody.Part is rejected before any data
 * source is created.
 */
package com.renlelin.data.repository.dataSource.media;

import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.domain.model.media.Media;
import com.renlelin.domain.repository.CacheStrategy;
import com.renlelin.domain.repository.MediaRepository;

import io.reactivex.Observable;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;

@Singleton
public class MediaDataRepository implements MediaRepository {
    private MediaDataSourceFactory dataSourceFactory;
    private MediaMapper mediaMapper;

    @Inject
    public MediaDataRepository(MediaDataSourceFactory dataSourceFactory, MediaMapper mediaMapper) {
        this.dataSourceFactory = dataSourceFactory;
        this.mediaMapper = mediaMapper;
    }

    @Override
    public Observable<Media> uploadFile(Object body) {
        // A null body also fails this instanceof check, so it takes the error path below.
        if (body instanceof MultipartBody.Part) {
            return dataSourceFactory.create(CacheStrategy.ONLINE_FIRST).uploadFile((MultipartBody.Part) body).map(mediaEntity -> mediaMapper.toDomain(mediaEntity));
        }
        // The rejection reaches subscribers as an Observable error; nothing is thrown from this
        // method.
        return Observable.error(new Throwable("file should be of type multipart"));
    }
}
