package com.renlelin.data.network.base;

import android.content.Context;
import android.text.TextUtils;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.events.TokenExpiredEvent;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the user's auth token (default preferences, key "authToken"; the bank client token,
 * "clientToken", while a customer is logged in) and the one Retrofit every
 * service of the data layer uses. Each request carries "Authorization: Bearer token" while a token
 * is stored; a 401 answer posts a TokenExpiredEvent.
 */
@Singleton
public class AuthorizationManager {

    private final Context context;
    private Retrofit retrofit;

    @Inject
    public AuthorizationManager(Context context) {
        this.context = context;
    }

    public String getAuthToken() {
        String clientToken = SharedPrefsUtils.get(context, "clientToken");
        return TextUtils.isEmpty(clientToken) ? SharedPrefsUtils.get(context, "authToken") : clientToken;
    }

    public synchronized Retrofit getRetrofit() {
        if (retrofit == null) {
            OkHttpClient client = new OkHttpClient.Builder().addInterceptor(chain -> {
                String token = getAuthToken();
                Request request = TextUtils.isEmpty(token) ? chain.request()
                        : chain.request().newBuilder().header("Authorization", "Bearer " + token).build();
                Response response = chain.proceed(request);
                if (response.code() == 401) {
                    EventBus.getDefault().post(new TokenExpiredEvent(response.code(), response.message()));
                }
                return response;
            }).build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(System.getProperty("enbank.baseUrl", "https://api.bank.example/"))
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
