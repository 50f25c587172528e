/*
 * Fetches destination deposits from the server for the OnlineData cache and supplies a searchable
 * provider over them. The base OnlineData drives getDataFromServer and reads the outcome back from
 * the ServerResponseData it passes in, so this method reports only by filling successful, data and
 * errorMessage.
 */
package com.renlelin.enbank.model.destinationdeposit;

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

import retrofit2.Response;

public class DestinationDepositOnlineData extends OnlineData<Long, DestinationDeposit> {
    private static final String TAG = "DestinationDepositOnlin";

    public DestinationDepositOnlineData(Context context, String key) {
        super(context, key);
    }

    @Override
    public IDataProvider<DestinationDeposit> newDataProvider() {
        return new DestinationDepositOnlineDataDataProvider(this);
    }

    /**
     * highId, lowId and pageSize are not used, and one request returns the whole list.
     * execute() blocks, so this must run off the main thread, where Android rejects network calls.
     */
    @Override
    protected void getDataFromServer(final Long highId, Long lowId, int pageSize,
                                     ServerResponseData<DestinationDeposit> serverResponseData) {
        try {
            Response<RestResponse<List<DestinationDeposit>>> response = ApiManager.get(getContext())
                    .getDestinationDeposits().execute();
            // On success, data is always a fresh non-null list: a copy of the body content, or an
            // empty list when the content is null.
            if (ServerResponseHandler.checkResponse(response)) {
                serverResponseData.successful = true;
                serverResponseData.data = response.body().getContent() != null
                        ? new ArrayList<>(response.body().getContent()) : null;
                if (serverResponseData.data == null) {
                    serverResponseData.data = new ArrayList<>();
                }
            } else {
                // The error text is stored for the caller before the failure is also handed to
                // ServerResponseHandler.
                serverResponseData.successful = false;
                serverResponseData.errorMessage =
                        ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException ex) {
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(ex, getContext());
        }
        // Only failures are logged, covering both the server-error and the exception paths.
        if (!serverResponseData.successful) {
            Log.e(TAG, "Failed to get destination deposits with message: " + serverResponseData.errorMessage);
        }
    }
}
