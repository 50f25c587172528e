/*
 * Loads ACH transfers page by page from the server for the PagedOnlineData machinery, narrowed by
 * an AchFilter. One shared instance is created lazily by getInstance. setFilter swaps the filter
 * and calls refresh, so the next loads use it. Each page request calls
 * ApiManager.getAchTransactions and writes the outcome into the caller's ServerResponseData. On
 * success that outcome is a list, empty when the server sends none. On a failed response or an
 * IOException it is an error message from ServerResponseHandler.
 */
package com.renlelin.enbank.model.ach;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.filter.AchFilter;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class AchTransferDetailsOnlineData extends PagedOnlineData<String, AchTransferDetails> {
    /**
     * A single instance for the process, built on the first getInstance call.
     */
    private static AchTransferDetailsOnlineData mInstance;
    AchFilter achFilter;

    public AchTransferDetailsOnlineData(Context context, String roleName) {
        super(context, roleName);
    }

    public static AchTransferDetailsOnlineData getInstance(Context context, AchFilter achFilter) {
        // Only the first call stores its filter; later calls return the existing instance with its
        // current filter, so a new filter must go through setFilter.
        if (mInstance == null) {
            mInstance = new AchTransferDetailsOnlineData(context, Environment.get().getRoleName());
            mInstance.achFilter = achFilter;
        }
        return mInstance;
    }

    public void setFilter(AchFilter achFilter) {
        this.achFilter = achFilter;
        // Refresh comes after the assignment so the reload already requests pages with the new
        // filter.
        refresh();
    }

    @Override
    protected List<AchTransferDetails> getDataFromResponse(Response response) {
        return null;
    }

    @Override
    protected Response getDataFromServer(long page, int pageSize) throws IOException {
        return null;
    }

    @Override
    protected void getDataFromServer(long pageNumber, int pageSize,
            OnlineData<String, AchTransferDetails>.ServerResponseData<AchTransferDetails> responseData) {
        try {
            // The long page number is narrowed to int for the API call.
            retrofit2.Response<RestResponse<AchTransferReportServiceResponse>> response = ApiManager.get(getContext()).getAchTransactions((int) pageNumber, pageSize, achFilter);
            if (ServerResponseHandler.checkResponse(response)) {
                List<AchTransferDetails> transactions = response.body().getContent().getTransactions();
                responseData.successful = true;
                // A missing transaction list still counts as success, but with zero items, so
                // consumers never get a null list on success.
                if (transactions != null) {
                    responseData.data = transactions;
                } else {
                    responseData.data = new ArrayList<>();
                }
            } else {
                // The failed response first goes to the shared handler, and then its error message
                // is taken for the caller.
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
            }
        } catch (IOException e) {
            // Only IOException is caught here; any other exception leaves this method.
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
    }
}
