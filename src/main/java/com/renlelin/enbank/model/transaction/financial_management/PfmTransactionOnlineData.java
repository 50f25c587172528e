/*
 * Paged loader of financial-management transactions that sends the current Filter with each page
 * request. It also records whether the server reported that it is still syncing. Each page is
 * requested with lastId and count, and results go into the ServerResponseData supplied by the
 * paging base. setFilter replaces the filter and refreshes, so later pages follow the new filter.
 */
package com.renlelin.enbank.model.transaction.financial_management;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.model.pfm.PfmTransactionsResponse;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class PfmTransactionOnlineData extends PagedOnlineData<Long, PfmTransaction> {

    /**
     * Sent with every page request; null until setFilter is called.
     */
    private Filter mFilter;
    /**
     * True while the latest successful response carried code 604 and cleared by any other
     * successful response; failed requests leave it unchanged.
     */
    private boolean mIsServerSyncing = false;

    public PfmTransactionOnlineData(Context context, String dataName) {
        super(context, dataName);
    }

    // Performs a api call from backend
    @Override
    protected void getDataFromServer(long lastId, int count,
                                     ServerResponseData<PfmTransaction> responseData) {
        try {

            // Requests count items keyed by lastId, narrowed by the stored filter, which may be
            // null.
            Response<RestResponse<PfmTransactionsResponse>> response = ApiManager.get(getContext())
                    .getAllPfmTransactions(lastId, count, mFilter);

            if (ServerResponseHandler.checkResponse(response)) {
                Response<RestResponse<PfmTransactionsResponse>> pfmTransactionListResponse = response;
                List<PfmTransaction> items;

                int responseCode = pfmTransactionListResponse.body().getCode();
                if (604 == responseCode) { // server is syncing data and client shouldn't work with service
                    mIsServerSyncing = true;
                    // A syncing server still counts as success with an empty page, so the list
                    // shows no error; isServerSyncing is what tells this apart from a truly empty
                    // result.
                    responseData.successful = true;
                    responseData.data = new ArrayList<>();
                } else {
                    mIsServerSyncing = false;
                    items = pfmTransactionListResponse.body().getContent().getItems();
                    responseData.successful = true;
                    // A missing item list becomes an empty page, so data is never null on success.
                    if (items != null) responseData.data = items;
                    else responseData.data = new ArrayList<>();
                }

            } else {

                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);

                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response,
                        getContext());

            }
        } catch (IOException e) {
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
    }

    @Override
    protected List<PfmTransaction> getDataFromResponse(Response response) {
        return null;
    }

    @Override
    protected Response getDataFromServer(long lastId, int count) throws IOException {
        return null;
    }

    public void setFilter(Filter filter) {
        // The filter is stored before refresh, so any reload that refresh starts already uses it.
        mFilter = filter;
        refresh();
    }

    public Filter getFilter() {
        return mFilter;
    }

    public boolean isServerSyncing() {
        return mIsServerSyncing;
    }
}
