package com.renlelin.enbank.model.user;

import android.content.Context;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class User {
    private static User mInstance;
    private String mobileNo;

    /**
     * Parses the stored "user" JSON once and caches the result. An empty preference returns null
     * without caching, so later calls read the preference again.
     */
    public static User getInstance(Context context) {
        if (mInstance == null) {
            String userStr = SharedPrefsUtils.get(context, "user");
            if (userStr.equals("")) {
                return null;
            } else {
                Gson gson = new GsonBuilder()
                        .excludeFieldsWithoutExposeAnnotation()
                        .create();

                mInstance = gson.fromJson(userStr, User.class);
            }
        }
        return mInstance;
    }

    public String getMobileNo() {
        return mobileNo;
    }
}
