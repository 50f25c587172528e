/*
 * Gson reference to a stored media item, giving its unique id and download URL.
 */
package com.renlelin.data.entity.media;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;

@Getter
public class MediaEntity {
    @SerializedName("uniqueId")
    private String uniqueId;
    @SerializedName("downloadUrl")
    private String downloadUrl;
}
