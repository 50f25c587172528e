/*
 * Tells the generic DataHolder how to fetch AvailableDirectCharges: which API call returns all of
 * them and how to pull the list out of its response.
 */
package com.renlelin.enbank.model.directcharge;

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

public class AvailableDirectChargesDataHolder extends DataHolder<AvailableDirectCharges> {

    private Context mContext;

    public AvailableDirectChargesDataHolder(Context context, String dataHolderUniqueId) {
        super(context, AvailableDirectCharges.class, dataHolderUniqueId);
        mContext = context;
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getAvailableDirectCharges();
    }

    @Override
    protected boolean prepareQuery(Where<AvailableDirectCharges, Long> where, QueryBuilder<AvailableDirectCharges, Long> queryBuilder) throws SQLException {
        // Adds no condition to the where clause and returns false.
        return false;
    }

    @Override
    protected List<AvailableDirectCharges> getDataFromCallResponse(Response response) {
        // The body is taken to be a RestResponse whose content is the list; the raw List cast is
        // unchecked, so element types are not verified here.
        RestResponse restResponse = (RestResponse) response.body();
        return (List) restResponse.getContent();
    }
}
