package com.renlelin.enbank.network;

import android.content.Context;

import com.renlelin.enbank.AppStatus;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fails a call at once when the device has no network, and sends the session token (the client
 * token after a bank login, else the auth token) as "Authorization: Bearer token", as the data
 * layer does.
 */
public class ConnectivityInterceptor implements Interceptor {

    private final Context mContext;

    public ConnectivityInterceptor(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        if (!NetworkUtil.isNetworkConnected(mContext)) {
            throw new IOException("No network connection");
        }
        Request request = chain.request();
        String token = AppStatus.getInstance(mContext).getSessionToken();
        if (token != null) {
            request = request.newBuilder().header("Authorization", "Bearer " + token).build();
        }
        return chain.proceed(request);
    }
}
