/*
 * Loads the user's saved IBAN destinations from the server for the OnlineData cache and reports
 * the outcome through the ServerResponseData it is handed.
 */
package com.renlelin.enbank.model.destinationshaba;

import android.content.Context;
import android.util.Log;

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

public class DestinationIbanOnlineData extends OnlineData<Long, DestinationIban> {
    private static final String TAG = "DestinationIbanOnlineDa";

    public DestinationIbanOnlineData(Context context, String prefix) {
        super(context, prefix);
    }

    @Override
    public IDataProvider<DestinationIban> newDataProvider() {
        // Each provider is bound to this instance. The adapter relies on this to reload data from
        // getOnlineData() in client mode.
        return new DestinationIbanOnlineDataDataProvider(this);
    }

    @Override
    protected void getDataFromServer(Long highId, Long lowId, int count, ServerResponseData<DestinationIban> responseData) {
        try {
            Call<RestResponse<List<DestinationIban>>> call = ApiManager.get(getContext()).getDestinationIbans();
            Response<RestResponse<List<DestinationIban>>> response = call.execute();
            if (ServerResponseHandler.checkResponse(response)) {
                responseData.successful = true;
                // The content is copied into a new list, and null becomes an empty list, so a
                // successful response always carries a non-null, mutable list.
                responseData.data = response.body().getContent() != null ?
                        new ArrayList<>(response.body().getContent()) : null;

                if (responseData.data == null) {
                    responseData.data = new ArrayList<>();
                }
            } else {
                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
        if (!responseData.successful) {
            Log.e(TAG, "Failed to get destination Ibans with message: " + responseData.errorMessage);
        }
    }
}
