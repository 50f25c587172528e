/*
 * Gson model of a receipt theme: an id, a title, a state text colour string, and media references
 * for the header and thumbnail.
 */
package com.renlelin.data.entity.receipt;

import com.google.gson.annotations.SerializedName;
import com.renlelin.data.entity.media.MediaEntity;

import lombok.Getter;

@Getter
public class ReceiptThemeEntity {
    @SerializedName("stateTextColor")
    private String stateTextColor;
    @SerializedName("headerMedia")
    private MediaEntity headerMedia;
    @SerializedName("id")
    private String id;
    @SerializedName("thumbnailMedia")
    private MediaEntity thumbnailMedia;
    @SerializedName("title")
    private String title;
}
