/*
 * Fetches pages of transferred cheques from the server for the current role and fills the
 * ServerResponseData holder that PagedOnlineData passes in, setting the success flag, the item
 * list or an error message. Each request sends two criteria held on the instance: a source deposit
 * id and a TransferredChequeFilter. One shared instance is created lazily by getInstance.
 * setFilter replaces both criteria and calls refresh, so the loads that follow use the new values.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TransferredChequeOnlineData extends PagedOnlineData<String, TransferredCheque> {

    /**
     * Shared instance. Only the first getInstance call sets its filter; later calls return this
     * same object and ignore their filter argument.
     */
    private static TransferredChequeOnlineData mInstance;
    /**
     * Stays null until setFilter is called and is passed unchanged to every list request.
     */
    String sourceDepositUniqueId;
    TransferredChequeFilter filter;

    public TransferredChequeOnlineData(Context context, String roleName) {
        super(context, roleName);
    }

    @Override
    protected void getDataFromServer(long pageSize, int size, ServerResponseData<TransferredCheque> serverResponseData) {
        try {
            Response<RestResponse<TransferredChequeListResponse>> response = ApiManager.get(getContext()).getTransferredChequesList((int) pageSize, size,
                    sourceDepositUniqueId, filter);
            // On a failed response the handler runs first, then the holder is marked failed with a
            // message, and the early return keeps the code from reading a body that is not usable.
            if (!ServerResponseHandler.checkResponse(response)) {
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                serverResponseData.successful = false;
                serverResponseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                return;
            }
            List<TransferredCheque> items = response.body().getContent().getCheques();
            serverResponseData.successful = true;
            // A null cheque list still counts as success but becomes an empty list, so successful
            // results always carry non-null data.
            if (items != null) {
                serverResponseData.data = items;
            } else {
                serverResponseData.data = new ArrayList<>();
            }

        } catch (IOException exception) {
            // Network errors are reported through the holder as a failure with a readable message
            // instead of being thrown to the paging code.
            serverResponseData.successful = false;
            serverResponseData.errorMessage = ServerResponseHandler.getErrorMessage(exception, getContext());
        }
    }

    /**
     * Lazily creates the shared instance using the role name from Environment. To change criteria
     * afterwards, use setFilter, because a second call here does not.
     */
    public static TransferredChequeOnlineData getInstance(Context context, TransferredChequeFilter filter) {
        if (mInstance == null) {
            mInstance = new TransferredChequeOnlineData(context, Environment.get().getRoleName());
            mInstance.filter = filter;
        }

        return mInstance;
    }

    /**
     * Sets both criteria together, even if one is unchanged, then refreshes so the paged data
     * reloads from the first page with them.
     */
    public void setFilter(String sourceDepositUniqueId, TransferredChequeFilter filter) {
        this.sourceDepositUniqueId = sourceDepositUniqueId;
        this.filter = filter;
        refresh();
    }

    @Override
    protected List<TransferredCheque> getDataFromResponse(Response response) {
        return null;
    }

    @Override
    protected Response getDataFromServer(long pageSize, int size) throws IOException {
        return null;
    }
}
