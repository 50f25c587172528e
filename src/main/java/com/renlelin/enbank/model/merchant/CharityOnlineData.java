/*
 * Loads the complete charity list from the server for the OnlineData machinery, filling the
 * supplied ServerResponseData instead of returning a value. A single blocking Retrofit call
 * fetches everything. On success, the merchants array from the response envelope becomes the data.
 * On an HTTP error or an IOException, the success flag is cleared and an error message is stored.
 */
package com.renlelin.enbank.model.merchant;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CharityOnlineData extends OnlineData<Long, Charity> {

    private static final String TAG = "CharityOnlineData";

    public CharityOnlineData(Context context, String name) {
        super(context, name);
    }

    @Override
    protected void getDataFromServer(Long highId, Long lowId, int size,
                                     ServerResponseData<Charity> serverResponseData) {
        Call<RestResponse<MerchantResponseDto<Charity>>> call =
                ApiManager.get(getContext()).getAllCharities();
        try {
            // execute() is synchronous, so this method blocks its calling thread until the
            // response arrives or the connection fails.
            Response<RestResponse<MerchantResponseDto<Charity>>> response = call.execute();
            if (ServerResponseHandler.checkResponse(response)) {
                serverResponseData.successful = true;
                List<Charity> sourceDeposits = response.body().getContent().getMerchants();
                // A missing merchants array still counts as success, reported as an empty list
                // rather than null.
                if (sourceDeposits == null) {
                    sourceDeposits = new ArrayList<>();
                }
                serverResponseData.data = sourceDeposits;
            } else {
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            // Network and I/O failures land here; HTTP error statuses are handled in the else
            // branch above.
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
        if (!serverResponseData.successful) {
            Log.e(TAG, "Failed to get destination deposits with message: " + serverResponseData.errorMessage);
        }
    }
}
