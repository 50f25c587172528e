/*
 * Loads the user's owned cards for the OnlineData paging framework, which is keyed by Long ids.
 * newDataProvider returns a UserCardOnlineDataDataProvider bound to this instance.
 * getDataFromServer runs a blocking Retrofit request and reports the result by filling the
 * ServerResponseData it is given, not by returning a value.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserCardOnlineData extends OnlineData<Long, UserCard> {
    private static final String TAG = "UserCardOnlineData";
    private Context mContext;

    public UserCardOnlineData(@NonNull Context context, String keepForLongTimeId) {
        super(context, keepForLongTimeId);
        mContext = context;
    }

    @NonNull
    @Override
    public IDataProvider<UserCard> newDataProvider() {
        return new UserCardOnlineDataDataProvider(this, mContext);
    }

    @Override
    protected void getDataFromServer(@NonNull Long highId, @NonNull Long lowId, int pageSize, @NonNull ServerResponseData<UserCard> serverResponseData) {
        try{
            Call<RestResponse<List<UserCard>>> call = ApiManager.get(getContext()).getUserOwnedCards();
            // execute() blocks until a response or an IOException arrives, so this has to run off
            // the main thread.
            Response<RestResponse<List<UserCard>>> response = call.execute();
            if (ServerResponseHandler.checkResponse(response)){
                serverResponseData.successful = true;
                serverResponseData.data = response.body().getContent() != null ? new ArrayList<>(response.body().getContent()) : null;

                // Null content becomes an empty list, so a successful result never carries null
                // data.
                if (serverResponseData.data == null){
                    serverResponseData.data = new ArrayList<>();
                }
            } else {
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                // Only the HTTP-failure path calls handleFailedResponse; a thrown IOException just
                // sets the flag and the message.
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
        // Both failure paths end here, so each failed fetch is logged once with its error message.
        if (!serverResponseData.successful){
            Log.e(TAG, "Failed to get user owned deposits with message: " + serverResponseData.errorMessage);
        }
    }

}
