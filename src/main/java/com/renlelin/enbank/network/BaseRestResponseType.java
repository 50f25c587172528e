package com.renlelin.enbank.network;

import android.os.Parcel;

import com.google.gson.annotations.Expose;
import com.renlelin.enbank.data.BaseModel;

/**
 * Superclass of response contents that are also stored models. On a forced-update answer (codes
 * 111, 113) the content carries the newest version and where to download it.
 */
public class BaseRestResponseType extends BaseModel {

    @Expose
    private String version;
    @Expose
    private String downloadUrl;

    public BaseRestResponseType() {
    }

    protected BaseRestResponseType(Parcel in) {
        super(in);
        version = in.readString();
        downloadUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(version);
        dest.writeString(downloadUrl);
    }

    public String getVersion() {
        return version;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
