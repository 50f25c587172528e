/*
 * Pages card-type transactions from the server for the history screen, optionally limited by from
 * and to dates. getInstance keeps one instance for the process, and the date setters change what
 * the next getDataFromServer request asks for. remove resets the data and drops the instance, so
 * the next getInstance starts with no dates.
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
import java.util.Collection;

import retrofit2.Response;

public class HistoryCardOnlineData extends OnlineData<Long, IdentifiableOnlineObject<Long>> {
    /**
     * Created once from the first Context given to getInstance; the context passed on later calls
     * is ignored.
     */
    private static HistoryCardOnlineData mInstance;
    /**
     * A null date sends no bound for that end of the range.
     */
    private Long fromDate = null;
    private Long toDate = null;
    private Boolean isChecked = null;

    public static HistoryCardOnlineData getInstance(Context context) {
        if (mInstance == null)
            mInstance = new HistoryCardOnlineData(context);

        return mInstance;
    }

    private HistoryCardOnlineData(Context context) {
        super(context, null);
    }

    public void setFromDate(Long fromDate) {
        this.fromDate = fromDate;
    }

    public Long getFromDate() {
        return fromDate;
    }

    public Long getToDate() {
        return toDate;
    }

    public void setToDate(Long toDate) {
        this.toDate = toDate;
    }

    public void remove() {
        this.reset();
        // Clearing the static field means the next getInstance builds a new instance with null
        // dates.
        mInstance = null;
    }

    @Override
    protected void getDataFromServer(Long previousKey, Long nextKey, int pageSize, final ServerResponseData<IdentifiableOnlineObject<Long>> responseData) {
        try {
            // getTransactions returns the Response directly and throws IOException, so this method
            // blocks until the server answers.
            Response<RestResponse<TransactionListServerResponse>> response = ApiManager.get(getContext()).getTransactions(null, previousKey, nextKey, pageSize, ResourceType.Card, toDate, fromDate);
            if (!ServerResponseHandler.checkResponse(response)) {
                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
            } else {
                responseData.successful = true;
                // The double cast reinterprets the server list as the paging element type. A null
                // list becomes an empty one, so a successful page never carries null data.
                responseData.data = response.body().getContent().getData() != null ? new ArrayList<>((Collection<IdentifiableOnlineObject<Long>>) (Collection<?>) response.body().getContent().getData()) : null;
                if (responseData.data == null)
                    responseData.data = new ArrayList<>();

            }
        } catch (IOException e) {
            // An IOException is reported as an unsuccessful page with a handler-built message.
            responseData.successful = false;
            responseData.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }

        if (!responseData.successful) {
            Log.e("TransactionHistory", "Failed to get transactions with message: " + responseData.errorMessage);
        }
    }
}
