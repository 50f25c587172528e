/*
 * Supplies pages of transactions matching a text search to the OnlineData paging layer. The
 * resource type, search text and date window are set beforehand through the setters. A single
 * lazily created process-wide instance holds these settings, so every caller sees the values last
 * set, and nothing here clears them. Each fetch blocks on the server call and fills the given
 * ServerResponseData. On success it gets a copied list, empty if the server sent none; on failure
 * it gets an error message from the response or the IOException, which is then logged.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.model.transaction.TransactionListServerResponse;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;

import retrofit2.Response;

public class SearchUserTransactionOnlineData extends OnlineData<Long, IdentifiableOnlineObject<Long>> {

    /**
     * Shared instance; unlike the IBAN history data, this class offers no method that drops it.
     */
    private static SearchUserTransactionOnlineData mInstance = null;
    /**
     * Search criteria; null values are passed to the request as they are.
     */
    private String searchText = null;
    private ResourceType resourceType = null;
    private Long fromDate = null;
    private Long toDate = null;


    public static SearchUserTransactionOnlineData getInstance(Context context) {
        if (mInstance == null) mInstance = new SearchUserTransactionOnlineData(context);
        return mInstance;
    }

    private SearchUserTransactionOnlineData(Context context) {
        super(context, null);
    }

    public void setToDate(Long toDate) {
        this.toDate = toDate;
    }

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public void setSearchText(String searchText) {
        this.searchText = searchText;
    }

    @Override
    protected void getDataFromServer(Long fromId, Long toId, int size, final ServerResponseData<IdentifiableOnlineObject<Long>> data) {
        try {
            // The argument order differs from the plain history call: size comes before the ids,
            // and toDate again comes before fromDate.
            Response<RestResponse<TransactionListServerResponse>> response = ApiManager.get(getContext()).getUserSearchTransactions(null, size, fromId, toId, resourceType, searchText, toDate, fromDate);

            if (ServerResponseHandler.checkResponse(response)) {
                data.successful = true;
                // The result is copied into a new list, and a missing list becomes an empty one,
                // so a successful search with no matches yields zero items rather than null.
                data.data = response.body().getContent().getData() != null ? new ArrayList<>(response.body().getContent().getData())
                        : null;

                if (data.data == null)
                    data.data = new ArrayList<>();

            } else {
                data.successful = false;
                // On a server error a message is kept for the paging layer, and the shared handler
                // also gets the response.
                data.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response,getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null );
            }
        } catch (IOException e) {
            // A network failure is reported like a server error, with the message taken from the
            // exception.
            data.successful = false;
            data.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext() );
        }


        if (!data.successful) {
            Log.e( "TransactionHistory", "Failed to get transactions with message: " + data.errorMessage );
        }
    }
}
