package com.renlelin.data.network.base;

import android.content.Context;
import android.text.TextUtils;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.data.events.TokenExpiredEvent;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;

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
 * is stored; a 401 answer to a request that carried one posts a TokenExpiredEvent. An error reply
 * fails the call with an IOException whose message is the server's.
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
                if (response.isSuccessful()) return response;
                String message = serverMessage(response);
                // Only a request that carried a session can find it expired.
                if (response.code() == 401 && !TextUtils.isEmpty(token)) {
                    EventBus.getDefault().post(new TokenExpiredEvent(response.code(), message != null ? message : response.message()));
                }
                if (message == null) return response;
                response.close();
                throw new IOException(message);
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

    /** The "message" of an error reply ({code, message, content}), or null. */
    private static String serverMessage(Response response) {
        try {
            JsonElement body = JsonParser.parseString(response.peekBody(64 * 1024).string());
            JsonElement message = body.isJsonObject() ? body.getAsJsonObject().get("message") : null;
            return message == null || message.isJsonNull() ? null : message.getAsString();
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }
}
