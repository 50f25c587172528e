/*
 * Gson-mapped string-to-string tag map; getTags returns the field itself, which is null when the
 * JSON lacks it.
 */
package com.renlelin.enbank.model.onesignal;

import com.google.gson.annotations.Expose;

import java.util.HashMap;

public class OneSignalTags {
    @Expose
    private HashMap<String, String> tags;

    public HashMap<String, String> getTags() {
        return tags;
    }
}
