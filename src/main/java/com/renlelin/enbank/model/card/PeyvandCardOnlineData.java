/*
 * Fetches the user's Peyvand cards for the OnlineData base and reports the outcome through the
 * passed ServerResponseData as a success flag, a data list or an error message. The id bounds and
 * the limit are ignored, so each call asks for the full list. A response that fails the check and
 * an IOException both end as failure, and both are logged once at the end.
 */
package com.renlelin.enbank.model.card;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PeyvandCardOnlineData extends OnlineData<Long, PeyvandCard> {
    private static final String TAG = "PeyvandCardOnlineData";

    public PeyvandCardOnlineData(Context context, String roleName) {
        super(context, roleName);
    }

    @Override
    protected void getDataFromServer(Long highId, Long lowId, int limit, ServerResponseData<PeyvandCard> serverResponse) {
        try {
            // execute() runs the request synchronously on the calling thread, and a network
            // failure surfaces as IOException.
            Response response = ApiManager.get(getContext()).getUserPeyvandCards().execute();
            if (ServerResponseHandler.checkResponse(response)) {
                serverResponse.successful = true;
                // Non-null content is copied into a new ArrayList, so the result does not share
                // the response's list. Null content gives null here, which the next check turns
                // into an empty list.
                serverResponse.data = (((RestResponse<List<PeyvandCard>>) (response.body())).getContent() != null) ? new ArrayList<>(((RestResponse<List<PeyvandCard>>) (response.body())).getContent()) : null;
                if (serverResponse.data == null) {
                    serverResponse.data = new ArrayList<>();
                }
            } else {
                serverResponse.successful = false;
                serverResponse.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
            }
        } catch (IOException e) {
            serverResponse.successful = false;
            serverResponse.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        // This single check logs both failure branches, the failed response and the IOException.
        if (!serverResponse.successful) {
            Log.e(TAG, "Failed to get user owned deposits with message: " + serverResponse.errorMessage);
        }
    }
}
