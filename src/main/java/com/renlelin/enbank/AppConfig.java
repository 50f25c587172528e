package com.renlelin.enbank;

import android.content.Context;

import com.renlelin.enbank.network.Api;

import retrofit2.Retrofit;

/**
 * Where the bank's API lives. Both network layers read the base URL from the system property
 * "enbank.baseUrl"; without it they use the bank's own address.
 */
public class AppConfig {

    public static String getBaseUrl() {
        return System.getProperty("enbank.baseUrl", "https://api.bank.example/");
    }

    public static Api getApi(Retrofit retrofit, Context context) {
        return retrofit.create(Api.class);
    }
}
