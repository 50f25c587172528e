/*
 * Loads pages of ETF transaction history from the server into the OnlineData machinery, kept in
 * one static instance that other screens reach through getInstance, for example to refresh it
 * after an ETF payment. getDataFromServer turns one REST call into the ServerResponseData holder
 * it is given. On success it fills data with a list. On a failed response or an I/O error it
 * records an error message, marks the fetch unsuccessful and logs it.
 */
package com.renlelin.enbank.mvvm.feature.etf.history;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.model.transaction.TransactionListServerResponse;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class HistoryETFOnlineData extends OnlineData<Long, IdentifiableOnlineObject<Long>> {
    private static HistoryETFOnlineData mInstance;

    /**
     * The instance is created on the first call only. Later calls return that instance and ignore
     * their own context argument.
     */
    public static HistoryETFOnlineData getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new HistoryETFOnlineData(context);
        }
        return mInstance;
    }

    private HistoryETFOnlineData(Context context) {
        super(context, null);
    }


    @Override
    protected void getDataFromServer(Long fromId, Long toId, int max, ServerResponseData<IdentifiableOnlineObject<Long>> data) {
        try {
            ApiManager apiManager = ApiManager.get(getContext());
            Response<RestResponse<TransactionListServerResponse>> response = apiManager.getETFTransactions(
                    null,
                    fromId,
                    toId,
                    max);
            if (ServerResponseHandler.checkResponse(response)) {
                data.successful = true;

                // On success data.data is never null. A non-null list is copied into a new
                // ArrayList, and a null list becomes an empty one on the following line.
                data.data = response
                        .body()
                        .getContent()
                        .getData() != null
                        ? new ArrayList<>(response.body().
                        getContent().
                        getData()
                ) : null;

                if (data.data == null) data.data = new ArrayList<>();
            } else {
                // A non-success response stores a message for the caller and also passes the
                // response to handleFailedResponse.
                data.successful = false;
                data.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(
                        response,
                        getContext()
                );

                ServerResponseHandler.handleFailedResponse(
                        response,
                        getContext(),
                        false,
                        null
                );
            }
        } catch (IOException e) {
            // Network I/O failures are caught here and reported through data instead of being
            // thrown.
            data.successful = false;
            data.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        if (!data.successful) Log.e(
                "HistoryETFOnlineData",
                "Failed to get transactions with message: " + data.errorMessage
        );
    }
}
