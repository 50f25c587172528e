/*
 * Adapts the generic DataHolder to Operator: it names the API call that fetches all operators and
 * pulls the list out of that call's response.
 */
package com.renlelin.enbank.model.operator;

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

public class OperatorDataHolder extends DataHolder<Operator> {

    public OperatorDataHolder(Context context, String name) {
        super(context, Operator.class, name);
    }

    @Override
    protected boolean prepareQuery(Where<Operator, Long> wherePreparation, QueryBuilder<Operator, Long> queryBuilder) throws SQLException {
        return false;
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getOperators();
    }

    @Override
    protected List<Operator> getDataFromCallResponse(Response response) {
        // The raw casts assume the body is a RestResponse whose content is an OperatorsList; a
        // different shape throws ClassCastException, and a null body throws NullPointerException.
        return ((OperatorsList) ((RestResponse) response.body()).getContent()).getOperators();
    }
}
