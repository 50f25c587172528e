/*
 * Loads the full list of financial-management resources from the server in one blocking Retrofit
 * call. It reports the outcome through the ServerResponseData object that the OnlineData base
 * passes in. A successful response yields a list, which is empty when the server sends no items. A
 * failed response or an I/O error sets successful to false with a readable error message, and each
 * failure is logged.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class PfmResourceOnlineData extends OnlineData<Long, PfmResource> {

    private static final String TAG = "PfmResourceOnlineData";

    public PfmResourceOnlineData(Context context, String dataName) {
        super(context, dataName);
    }

    @Override
    protected void getDataFromServer(Long start, Long end, int batchSize,
                                     ServerResponseData<PfmResource> responseData) {
        try {
            Response<RestResponse<PfmResourcesResponse>> response = ApiManager.get(getContext()).getAllPfmResources().execute();

            if (ServerResponseHandler.checkResponse(response)) {

                ArrayList<PfmResource> resources = null;
                responseData.successful = true;
                // A null item list is turned into an empty one, so callers never receive null data
                // on success.
                if (response.body().getContent().getItems() != null)
                    resources = new ArrayList<>(response.body().getContent().getItems());
                responseData.data = resources != null ? resources : new ArrayList<>();

            } else {

                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response,
                        getContext());

                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            // Network I/O failures from execute() land here and are also reported as unsuccessful.
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        // Single log point for both the failed-response path and the exception path.
        if (!responseData.successful) {
            Log.e(TAG, "Failed to get user owned deposits with message: " + responseData.errorMessage);
        }
    }
}
