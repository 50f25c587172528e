/*
 * Uploads a file passed as an untyped Object and emits the resulting Media.
 */
package com.renlelin.domain.repository;

import com.renlelin.domain.model.media.Media;

import io.reactivex.Observable;

public interface MediaRepository {
    Observable<Media> uploadFile(Object req);
}
