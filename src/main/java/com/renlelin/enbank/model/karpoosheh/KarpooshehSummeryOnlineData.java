/*
 * Pages Karpoosheh summaries from the server for the PagedOnlineData base. Each page request
 * carries the current filter, and each returned list model is converted into a KarpooshehSummery.
 * Results and errors go back through ServerResponseData. One instance is kept statically, and
 * setFilter swaps the filter and then calls refresh. Only the three-argument getDataFromServer
 * does work; the Response-based overrides return null.
 */
package com.renlelin.enbank.model.karpoosheh;

import android.content.Context;

import com.renlelin.enbank.data.onlinedata.PagedOnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class KarpooshehSummeryOnlineData extends PagedOnlineData<String, KarpooshehSummery> {
    /**
     * Created on the first getInstance call and kept afterwards, together with the context and
     * filter given to that call.
     */
    private static KarpooshehSummeryOnlineData mInstance;
    /**
     * Sent with every page request. It is null if getInstance or setFilter was given null.
     */
    private KarpooshehFilter filter;

    public KarpooshehSummeryOnlineData(Context context, String roleName) {
        super(context, roleName);
    }

    @Override
    protected void getDataFromServer(long offset, int limit, ServerResponseData<KarpooshehSummery> result) {
        try {
            // The offset is narrowed to int, so offsets above Integer.MAX_VALUE wrap. For example,
            // offset 20 with limit 10 asks for the ten items starting at position 20.
            Response<RestResponse<KarpooshehSummeryListResponse>> response = ApiManager.get(getContext()).getkarpooshehSummeryList((int) offset, limit, filter).execute();
            if (!ServerResponseHandler.checkResponse(response)) {
                // On failure the shared handler runs first, the error message is recorded, and the
                // early return leaves result.data unset.
                ServerResponseHandler.handleFailedResponse(response, getContext(), false, null);
                result.successful = false;
                result.errorMessage = ServerResponseHandler.getErrorMessageForFailedResponse(response, getContext());
                return;
            }

            // Once checkResponse passes, the body and its content are taken to be non-null.
            List<KarpooshehSummeryModel> list = response.body().getContent().getKartablItems();
            result.successful = true;
            // On success data is always a fresh list, which stays empty when the server sends no
            // items.
            result.data = new ArrayList<>();
            if (list != null) {
                // The server's rows are list models; each is copied into a summary field by field.
                for (KarpooshehSummeryModel item : list) {
                    KarpooshehSummery summery = new KarpooshehSummery();
                    summery.kartablId = item.getKartablId();
                    summery.serviceName = item.getServiceName();
                    summery.status = item.getStatus();
                    summery.description = item.getDescription();
                    summery.sourceDeposit = item.getSourceDeposit();
                    summery.creationDate = item.getCreationDate();
                    summery.expirationDate = item.getExpirationDate();
                    summery.seen = item.isSeen();
                    result.data.add(summery);
                }
            }
        } catch (IOException e) {
            result.successful = false;
            result.errorMessage = ServerResponseHandler.getErrorMessage(e, getContext());
        }
    }

    @Override
    protected List<KarpooshehSummery> getDataFromResponse(Response response) {
        return null;
    }

    @Override
    protected Response getDataFromServer(long offset, int limit) throws IOException {
        return null;
    }

    public static KarpooshehSummeryOnlineData getInstance(Context context, KarpooshehFilter filter) {
        // Only the first call's context and filter take effect. A later call with a different
        // filter returns the existing instance unchanged, so setFilter is the way to change the
        // filter.
        if (mInstance == null) {
            // The role name is read from Environment once, when the instance is created.
            mInstance = new KarpooshehSummeryOnlineData(context, Environment.get().getRoleName());
            mInstance.filter = filter;
        }
        return mInstance;
    }

    public void setFilter(KarpooshehFilter filter) {
        this.filter = filter;
        // The filter is assigned before refresh, so any request that refresh triggers already
        // carries the new filter.
        refresh();
    }
}
