/*
 * Pages uncategorised transactions from the server for one month, year and resource. One shared
 * instance keeps the filters set through setQueryValues. Each page request passes those filters
 * with the skip count and page size, and the items are taken out of the wrapped response body.
 */
package com.renlelin.enbank.model.pfm;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class PfmUncategorizedTransactionsOnlineData extends PagedOnlineData<Long, PfmTransaction> {
    private static PfmUncategorizedTransactionsOnlineData mInstance;

    /**
     * Created lazily on the first call; later calls return the same object and ignore their
     * context.
     */
    public static PfmUncategorizedTransactionsOnlineData getInstance(Context context) {
        if (mInstance == null)
            mInstance = new PfmUncategorizedTransactionsOnlineData(context);

        return mInstance;
    }

    private PfmUncategorizedTransactionsOnlineData(Context context) {
        super(context, Environment.get().getRoleName());
    }

    private Integer mMonthIndex;
    private Integer mYear;
    private Long mPfmResourceId;

    /**
     * The fields are assigned before refresh() so that any fetch it starts reads the new filters.
     */
    public void setQueryValues(Integer monthIndex, Integer year, Long pfmResourceId) {
        mMonthIndex = monthIndex;
        mYear = year;
        mPfmResourceId = pfmResourceId;
        refresh();
    }

    @Override
    protected Response getDataFromServer(long skipCount, int itemsCount) throws IOException {
        return ApiManager.get(getContext()).getPfmUncategorizedTransactions((int) skipCount, itemsCount, mPfmResourceId,
                mMonthIndex, mYear);
    }

    @Override
    protected List<PfmTransaction> getDataFromResponse(Response response) {

        // Expects the body to be a RestResponse whose content is a PfmTransactionsResponse;
        // otherwise a cast fails.
        PfmTransactionsResponse content = (PfmTransactionsResponse) (((RestResponse) response.body()).getContent());
        List<PfmTransaction> list = content.getItems();
        return list;
    }
}
