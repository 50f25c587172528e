/*
 * Describes one receipt theme: an id, a title, a state text color string, and header and thumbnail
 * Media. Every field is set by the constructor and read through getters.
 * ReceiptThemeRepository.getReceiptList emits lists of these.
 */
package com.renlelin.domain.model.receipt;

import com.renlelin.domain.model.BaseDomainModel;
import com.renlelin.domain.model.media.Media;

public class ReceiptTheme implements BaseDomainModel {
    private String stateTextColor;

    private Media headerMedia;

    private String id;

    private Media thumbnailMedia;

    private String title;

    /**
     * The two Media arguments are separated by id. Passing headerMedia and thumbnailMedia in
     * swapped order still compiles and stores them in the wrong fields.
     */
    public ReceiptTheme(String stateTextColor, Media headerMedia, String id, Media thumbnailMedia, String title) {
        this.stateTextColor = stateTextColor;
        this.headerMedia = headerMedia;
        this.id = id;
        this.thumbnailMedia = thumbnailMedia;
        this.title = title;
    }

    public String getStateTextColor() {
        return stateTextColor;
    }

    public Media getHeaderMedia() {
        return headerMedia;
    }

    public String getId() {
        return id;
    }

    public Media getThumbnailMedia() {
        return thumbnailMedia;
    }

    public String getTitle() {
        return title;
    }
}
