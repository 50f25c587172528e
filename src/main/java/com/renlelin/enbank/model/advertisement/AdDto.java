package com.renlelin.enbank.model.advertisement;

import com.renlelin.enbank.model.user.Media;
import com.google.gson.annotations.Expose;

import java.io.Serializable;

/**
 * One advertisement: a title, a body, the link it opens and an optional image.
 */
public class AdDto implements Serializable {
    @Expose
    private String title;
    @Expose
    private String body;
    @Expose
    private String url;
    @Expose
    private Media image;

    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public Media getImage() {
        return image;
    }
}
