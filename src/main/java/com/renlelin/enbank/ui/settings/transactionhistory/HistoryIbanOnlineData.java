/*
 * Supplies pages of account (IBAN) transactions to the shared OnlineData paging layer, fetching
 * each page from the server within an optional date window. A single process-wide instance is
 * created lazily and kept until remove() resets it and drops the reference. Callers set fromDate
 * and toDate first and then trigger a refresh, so the following page requests carry the new
 * window. Each fetch fills the ServerResponseData it is handed: a list on success, or a recorded
 * and logged error message on failure.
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

public class HistoryIbanOnlineData extends OnlineData<Long, IdentifiableOnlineObject<Long>> {

    /**
     * Shared instance that outlives any one fragment, so a date window set on it stays in effect
     * until it is changed or remove() is called.
     */
    private static HistoryIbanOnlineData mInstance = null;
    /**
     * Optional lower bound of the date window; null leaves the bound unset in the request.
     */
    private Long fromDate = null;
    private Long toDate = null;


    public static HistoryIbanOnlineData getInstance(Context context) {
        if (mInstance == null) mInstance = new HistoryIbanOnlineData(context);
        return mInstance;
    }

    private HistoryIbanOnlineData(Context context) {
        super(context, null);
    }

    public  void setFromDate(Long value){
        this.fromDate = value;
    }
    public Long getFromDate(){return fromDate;}
    public Long getToDate(){return toDate;}
    public void setToDate(Long value){
        this.toDate = value;
    }

    /**
     * Resets the paged data and forgets the instance, so the next getInstance call builds a fresh
     * one with both dates null.
     */
    public void remove() {
        this.reset();
        mInstance = null;
    }

    @Override
    protected void getDataFromServer(Long fromId, Long toId, int size, final ServerResponseData<IdentifiableOnlineObject<Long>> data) {
        try {
            // The ids bound the page and size caps its length; the resource type is fixed to IBAN,
            // and the two date bounds follow it with toDate passed before fromDate.
            Response<RestResponse<TransactionListServerResponse>> response = ApiManager.get(getContext()).getTransactions(null, fromId, toId, size, ResourceType.IBAN,this.toDate, this.fromDate);

            if (ServerResponseHandler.checkResponse(response)) {
                data.successful = true;
                // The server list is copied into a new ArrayList, and a null list is turned into
                // an empty one below, so consumers see a success with zero items rather than null
                // data.
                data.data = response.body().getContent().getData() != null ? new ArrayList<>(response.body().getContent().getData())
                        : null;

                if (data.data == null)
                    data.data = new ArrayList<>();

            } else {
                data.successful = false;
                // On a server error the paging layer keeps a message to show, and the shared
                // handler also gets the response so it can react to it.
                data.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response,getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null );
            }
        } catch (IOException e) {
            // A network failure is reported the same way as a server error; only the message comes
            // from the exception.
            data.successful = false;
            data.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext() );
        }


        if (!data.successful) {
            Log.e( "TransactionHistory", "Failed to get transactions with message: " + data.errorMessage );
        }
    }

}
