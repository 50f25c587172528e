/*
 * Turns a media entity into a domain Media that keeps only its unique id and download URL.
 */
package com.renlelin.data.mapper.media;

import com.renlelin.data.entity.media.MediaEntity;
import com.renlelin.domain.model.media.Media;

import javax.inject.Inject;

public class MediaMapper {

    @Inject
    public MediaMapper() {
    }

    public Media toDomain(MediaEntity entity) {
        // A null entity gives null, so callers can pass optional media straight through.
        return entity == null ? null : new Media(entity.getUniqueId(), entity.getDownloadUrl());
    }
}
