/*
 * Fetches the available package options from the server for the OnlineData base and keeps one
 * shared instance. getInstance creates that instance lazily and returns it on later calls. remove
 * resets its data and drops it, so the next getInstance builds a new one. getDataFromServer makes
 * a blocking call and reports the outcome by filling the ServerResponseData passed in, rather than
 * by returning or throwing.
 */
package com.renlelin.enbank.model.InternetPackage;

import android.content.Context;
import android.util.Log;

import androidx.annotation.Nullable;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class AvailableOptionsOnlineData extends OnlineData<Long, AvailableOptions> {
    private static final String TAG = "AvailableOptionsOnlineData";
    private static AvailableOptionsOnlineData mInstance;

    public void remove() {
        reset();
        mInstance = null;
    }

    public static AvailableOptionsOnlineData getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AvailableOptionsOnlineData(context);
        }

        return mInstance;
    }

    public AvailableOptionsOnlineData(Context context) {
        super(context, null);
    }

    @Override
    protected void getDataFromServer(@Nullable Long startId, @Nullable Long endId, int count, ServerResponseData<AvailableOptions> restResponse) {
        Response<RestResponse<ArrayList<AvailableOptions>>> response;

        try {
            response = ApiManager.get(getContext()).getAvailablePackage();

            if (ServerResponseHandler.checkResponse(response)) {
                restResponse.successful = true;

                if (response.body() != null) {
                    // The content is copied into a new list. When the body is missing, data keeps
                    // whatever it already held, and the next step replaces a null with an empty
                    // list, so a successful result never carries null data.
                    restResponse.data = response.body().getContent() != null ? new ArrayList<>(response.body().getContent()) : null;
                }

                if (restResponse.data == null) {
                    restResponse.data = new ArrayList<>();
                }
            } else {
                restResponse.successful = false;
                restResponse.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());

                // The error message is stored before the failed response is handed to the shared
                // handler.
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            // Network errors are caught here and reported as a failure with a message instead of
            // propagating.
            restResponse.successful = false;
            restResponse.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        if (!restResponse.successful) {
            Log.e(TAG, "Failed to get transactions with message: " + restResponse.errorMessage);
        }
    }
}
