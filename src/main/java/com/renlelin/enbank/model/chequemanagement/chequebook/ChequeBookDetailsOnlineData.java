/*
 * Loads the cheque books of one deposit a page at a time through PagedOnlineData. The
 * three-argument getDataFromServer fetches a page for the stored depositUniqueId. It reports
 * either success with a list or failure with a message through the ServerResponseData it is given.
 * One instance is kept in a static field, and setDepositUniqueId switches it to another deposit
 * and refreshes.
 */
package com.renlelin.enbank.model.chequemanagement.chequebook;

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

public class ChequeBookDetailsOnlineData extends PagedOnlineData<Integer, ChequeBookDetails> {

    /**
     * Created on the first getInstance call and then shared. It keeps the Context passed on that
     * first call.
     */
    private static ChequeBookDetailsOnlineData mInstance;

    String depositUniqueId;

    public ChequeBookDetailsOnlineData(Context context, String roleName) {
        super(context, roleName);
    }

    @Override
    protected void getDataFromServer(long offset, int count, OnlineData<Integer, ChequeBookDetails>.ServerResponseData<ChequeBookDetails> serverResponseData) {
        try {
            Response<RestResponse<ChequeBookServiceResponse>> response = ApiManager.get(getContext())
                    .getChequeBooksList((int) offset, count, depositUniqueId);
            if (ServerResponseHandler.checkResponse(response)) {

                List<ChequeBookDetails> chequeBooks = response.body().getContent().getChequeBooksList();
                serverResponseData.successful = true;
                // A null list from a successful response becomes an empty list, so success always
                // comes with non-null data.
                if (chequeBooks != null) {
                    serverResponseData.data = chequeBooks;
                } else {
                    serverResponseData.data = new ArrayList<>();
                }
            } else {
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());

            }
        } catch (IOException e) {
            // A network failure is reported in the same result object instead of being thrown to
            // the caller.
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
    }

    public static ChequeBookDetailsOnlineData getInstance(Context context, String depositUniqueId) {
        // The deposit id is applied only when the instance is created. Later calls return the same
        // object with its current id, so switching deposits needs setDepositUniqueId.
        if (mInstance == null) {
            mInstance = new ChequeBookDetailsOnlineData(context, Environment.get().getRoleName());
            mInstance.depositUniqueId = depositUniqueId;
        }
        return mInstance;
    }

    public void setDepositUniqueId(String depositUniqueId) {
        // The id is stored before refresh() so any fetch it starts uses the new deposit.
        this.depositUniqueId = depositUniqueId;
        refresh();
    }

    @Override
    protected List<ChequeBookDetails> getDataFromResponse(Response response) {
        return null;
    }

    @Override
    protected Response getDataFromServer(long offset, int count) throws IOException {
        return null;
    }
}
