/*
 * Loads the user's destination cards as an online-data source and reports the result through a
 * ServerResponseData record. getDataFromServer executes the request synchronously, so it blocks
 * the thread that calls it. It ignores the from, to and limit arguments and returns the whole list
 * each time. Providers made by newDataProvider filter the loaded cards by title and number.
 */
package com.renlelin.enbank.model.destinationcard;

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

public class DestinationCardOnlineData extends OnlineData<Long, DestinationCard> {
    private static final String TAG = "DestinationCardOnlineDa";

    public DestinationCardOnlineData(Context context, String instanceName) {
        super(context, instanceName);
    }

    @Override
    public IDataProvider<DestinationCard> newDataProvider() {
        return new DestinationCardOnlineDataDataProvider(this);
    }

    @Override
    protected void getDataFromServer(Long from, Long to, int limit, ServerResponseData<DestinationCard> out) {
        try {
            Call call = ApiManager.get(getContext()).getUserDestinationCards();
            Response response = call.execute();
            if (ServerResponseHandler.checkResponse(response)) {
                // On success the content is copied into a new list, and null content becomes an
                // empty list, so out.data is never null when the load succeeds.
                out.successful = true;
                out.data = ((RestResponse<List<DestinationCard>>) response.body()).getContent() != null ?
                        new ArrayList<>(((RestResponse<List<DestinationCard>>) response.body()).getContent()) : null;
                if (out.data == null)
                    out.data = new ArrayList<>();
            } else {
                out.successful = false;
                // A failed response records its error message and is also passed to the shared
                // failure handler.
                out.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            }
        } catch (IOException e) {
            // An I/O error marks the result as failed, with a message built from the exception.
            out.successful = false;
            out.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
        if (!out.successful)
            Log.e(TAG, "Failed to get destination cards with message: " + out.errorMessage);
    }
}
