/*
 * Feeds cheque sheet pages into the paged online-data machinery. A single process-wide instance
 * holds the current ChequeSheetFilter. The three-argument getDataFromServer fetches one page
 * through ApiManager with that filter and fills the responseData holder with either the sheets or
 * an error message. setFilter swaps the filter and then calls the inherited refresh().
 */
package com.renlelin.enbank.model.chequemanagement.chequesheet;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class ChequeSheetOnlineData extends PagedOnlineData<String, ChequeSheet> {

    // region Fields
    private static ChequeSheetOnlineData mInstance = null;
    ChequeSheetFilter filter;
    // endregion

    // region Constructors
    public ChequeSheetOnlineData(Context context, String roleName) {
        super(context, roleName);
    }
    // endregion

    // region Functions for Inner Use

    @Override
    protected void getDataFromServer(long page, int size,
            final OnlineData<String, ChequeSheet>.ServerResponseData<ChequeSheet> responseData) {

        try {
            Response<RestResponse<ChequeSheetsResponse>> response;
            // The page number is narrowed from long to int for the API call, and the filter field
            // is read at call time.
            response = ApiManager.get(getContext()).getChequeSheets((int) page, size, filter);

            // On a failed check, the handler runs with false and null as its extra arguments, and
            // the holder is marked failed with a message taken from the same response. The return
            // stops before the body is read.
            if (!ServerResponseHandler.checkResponse(response)) {
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                return;
            }

            List<ChequeSheet> chequeSheetsResponse = response.body().getContent().getChequeSheets();
            responseData.successful = true;
            // A null list becomes an empty list, so a successful result never carries null data.
            if (chequeSheetsResponse != null)
                responseData.data = chequeSheetsResponse;
            else
                responseData.data = new ArrayList<>();
        } catch (IOException e) {
            // I/O errors do not propagate; they become a failed result with a message from the
            // handler.
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
    }

    @Override
    protected List<ChequeSheet> getDataFromResponse(Response response) {
        return null;
    }

    @Override
    protected Response getDataFromServer(long offset, int size) throws IOException {
        return null;
    }
    // endregion

    //region Instance and Filter

    public static ChequeSheetOnlineData getInstance(Context context, ChequeSheetFilter filter){
        // Only the first call builds the instance. Later calls return it and ignore both
        // arguments, so a new filter must go through setFilter.
        if (mInstance == null){
            mInstance = new ChequeSheetOnlineData(context, Environment.get().getRoleName());
            mInstance.filter = filter;
        }
        return mInstance;
    }

    public void setFilter(ChequeSheetFilter filter) {
        // The filter is stored before refresh(), so anything refresh() leads to through
        // getDataFromServer reads the new value.
        this.filter = filter;
        refresh();
    }

    // endregion
}
