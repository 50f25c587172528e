/*
 * Supplies the generic DataHolder with what it needs for AvailablePinCharges: the REST call that
 * fetches all entries, how to pull the list out of that call's response, and a query hook that
 * adds no conditions.
 */
package com.renlelin.enbank.model.pincharge;

import android.content.Context;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.Where;

import java.sql.SQLException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AvailablePinChargesDataHolder extends DataHolder<AvailablePinCharges> {

    @SuppressWarnings("unused")
    private Context mContext;

    public AvailablePinChargesDataHolder(Context context, String conditionKey) {
        super(context, AvailablePinCharges.class, conditionKey);
        mContext = context;
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getAvailablePinCharges();
    }

    @Override
    protected List<AvailablePinCharges> getDataFromCallResponse(Response response) {
        // Unchecked casts: the body is taken as a RestResponse whose content is a list of
        // AvailablePinCharges; any other shape fails at the cast or later when elements are used.
        return (List<AvailablePinCharges>) ((RestResponse<List<?>>) response.body()).getContent();
    }

    @Override
    protected boolean prepareQuery(Where<AvailablePinCharges, Long> where, QueryBuilder<AvailablePinCharges, Long> queryBuilder) throws SQLException {
        return false;
    }
}
