/*
 * Feeds a deposit's statement transactions to PagedOnlineData one page at a time.
 * getDataFromServer fetches a page for the deposit's unique id with the optional date bounds, and
 * getDataFromResponse unwraps the transaction list from that response.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class DepositStatementTransactionOnlineData extends PagedOnlineData<Long, DepositStatementTransaction> {

    private final Deposit mDeposit;
    /**
     * A null bound is passed to the server call as null. The setters take a primitive long, so a
     * bound that has been set stays non-null.
     */
    private Long fromDate = null;
    private Long toDate = null;

    public DepositStatementTransactionOnlineData(Context context, Deposit deposit) {
        super(context, null);
        mDeposit = deposit;
    }

    public void setFromDate(long date) {
        fromDate = date;
    }

    public void setToDate(long date) {
        toDate = date;
    }

    @Override
    protected Response getDataFromServer(long page, int limit) throws IOException {
        return ApiManager.get(getContext()).getDepositStatement(mDeposit.getUniqueId(), page, limit, fromDate, toDate);
    }

    @SuppressWarnings("unchecked")
    @Override
    protected List<DepositStatementTransaction> getDataFromResponse(Response response) {
        // The unchecked cast relies on the body being a RestResponse that wraps a
        // DepositStatementResponse.
        return ((RestResponse<DepositStatementResponse>) response.body()).getContent().getTransactions();
    }

}
