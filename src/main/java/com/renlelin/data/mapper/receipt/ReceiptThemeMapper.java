/*
 * Maps a list of receipt theme entities to domain themes, using the injected MediaMapper for each
 * theme's header and thumbnail media.
 */
package com.renlelin.data.mapper.receipt;

import com.renlelin.data.entity.receipt.ReceiptThemeEntity;
import com.renlelin.data.mapper.media.MediaMapper;
import com.renlelin.domain.model.receipt.ReceiptTheme;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ReceiptThemeMapper {

    private final MediaMapper mediaMapper;

    @Inject
    public ReceiptThemeMapper(MediaMapper mediaMapper) {
        this.mediaMapper = mediaMapper;
    }

    public List<ReceiptTheme> toDomain(List<ReceiptThemeEntity> entities) {
        List<ReceiptTheme> themes = new ArrayList<>();
        // Output keeps the input's order and length. An empty list gives an empty list, and a null
        // list throws NullPointerException.
        for (ReceiptThemeEntity entity : entities) {
            // Arguments follow ReceiptTheme's constructor: text colour, header media, id,
            // thumbnail media, title. Missing media come back as null from MediaMapper.
            themes.add(new ReceiptTheme(entity.getStateTextColor(), mediaMapper.toDomain(entity.getHeaderMedia()),
                    entity.getId(), mediaMapper.toDomain(entity.getThumbnailMedia()), entity.getTitle()));
        }
        return themes;
    }
}
