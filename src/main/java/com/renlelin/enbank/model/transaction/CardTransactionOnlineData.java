/*
 * Supplies pages of transactions for one user card to the paged online-data base class, and
 * chooses between two server sources. Cards with a deposit go through the base class's paged path,
 * served by the deposit-statement request and response parser overridden below. Other cards fetch
 * the transaction list directly and fill the ServerResponseData themselves.
 */
package com.renlelin.enbank.model.transaction;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.data.onlinedata.IdentifiableOnlineObject;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.model.statement.Statement;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class CardTransactionOnlineData extends PagedOnlineData<Long, IdentifiableOnlineObject<Long>> {
    /**
     * The tag is cut to 23 characters, the length limit older Android versions put on log tags.
     */
    private static final String TAG = "CardTransactionOnlineDa";
    private UserCard mUserCard;

    public CardTransactionOnlineData(Context context, UserCard userCard) {
        super(context, null);
        mUserCard = userCard;
    }

    /**
     * Runs synchronously and reports only through responseData. On the direct path: success sets
     * the flag and data; a server failure sets the error message and calls the shared failure
     * handler; an IOException only sets the error message.
     */
    @Override
    protected void getDataFromServer(Long startKey, Long endKey, int count,
                                     OnlineData<Long, IdentifiableOnlineObject<Long>>.ServerResponseData<IdentifiableOnlineObject<Long>> responseData) {
        if(mUserCard.isCardHasDeposit()) {
            super.getDataFromServer(startKey, endKey, count, responseData);
        } else {
            try {
                Response<RestResponse<TransactionListServerResponse>> response =
                        ApiManager.get(getContext()).getTransactions(mUserCard.getUniqueId(), startKey, endKey, count);
                if (ServerResponseHandler.checkResponse(response)) {
                    responseData.successful = true;
                    // Copies into a new list of the base element type. A null list in the body
                    // becomes an empty list, so callers never see null data after a success.
                    responseData.data = response.body().getContent().getData() == null ? null : new ArrayList<IdentifiableOnlineObject<Long>>(response.body().getContent().getData());
                    if (responseData.data == null) { // probably empty rows
                        responseData.data = new ArrayList<>();
                    }
                } else {
                    responseData.successful = false;
                    responseData.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                    ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                }
            } catch (IOException e) {
                responseData.successful = false;
                responseData.errorMessage = ServerResponseHandler.getErrorMessage(e,getContext());
            }
            if (!responseData.successful) {
                // String.valueOf keeps a null error message from breaking the concatenation; it
                // logs as "null".
                Log.e(TAG, "Failed to get transactions with message: " + String.valueOf(responseData.errorMessage));
            }
        }
    }

    @Override
    protected Response getDataFromServer(long startKey, int count) throws IOException {
        // Requests the deposit statement by card id, start key and count; there is no end key on
        // this path.
        return ApiManager.get(getContext()).getEnBankDepositStatement(mUserCard.getUniqueId(), startKey, count);
    }

    @Override
    protected List<IdentifiableOnlineObject<Long>> getDataFromResponse(Response response) {
        // Casts the body to RestResponse<Statement>, which holds only for responses from the
        // deposit-statement request above. The statement's transactions are copied as
        // IdentifiableOnlineObject<Long> items.
        return new ArrayList<IdentifiableOnlineObject<Long>>(((RestResponse<Statement>) response.body()).getContent().getTransactions());
    }
}
