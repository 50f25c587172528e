/*
 * Process-wide singleton that forwards settings and constants calls to ApiManager. getConstants
 * returns an unstarted Call for the caller to run, while the other two methods start the request
 * themselves and report through the given callback.
 */
package com.renlelin.enbank.network;

import android.content.Context;

import com.renlelin.enbank.model.constant.Constant;
import com.renlelin.enbank.model.invitefriend.InviteFriendsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Calls of the settings screens and constants, made through ApiManager's API.
 */
public class ApiClient {

    private static ApiClient sInstance;
    private final Context mContext;

    private ApiClient(Context context) {
        // Keeps the application context when there is one, so the singleton does not hold on to an
        // activity.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /**
     * Synchronized so that concurrent first calls build only one instance; later context arguments
     * are ignored.
     */
    public static synchronized ApiClient getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new ApiClient(context);
        }
        return sInstance;
    }

    public Call<ApiResponse<Constant.ConstantList>> getConstants() {
        return ApiManager.get(mContext).getApi().getConstants();
    }

    public void setDepositVisibility(String depositNumber, boolean visible, Callback<RestResponse<Void>> callback) {
        ApiManager.get(mContext).changeDepositVisibility(depositNumber, visible, callback);
    }

    public void sendInvitations(List<String> phoneNumbers, Callback<RestResponse<InviteFriendsResponse>> callback) {
        Map<String, Object> body = new HashMap<>(1);
        body.put("invitedMobileNumbers", phoneNumbers);
        ApiManager.get(mContext).getApi().sendInvitations(body).enqueue(callback);
    }
}
