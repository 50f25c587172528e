/*
 * Keeps a local copy of the user's Peyvand cards through the DataHolder base. It asks the server's
 * Peyvand-card endpoint for the whole list and unwraps the RestResponse body into that list. This
 * subclass supplies only the request, the unpacking of the response and a query hook that adds no
 * conditions.
 */
package com.renlelin.enbank.model.card;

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

public class PeyvandCardDataHolder extends DataHolder<PeyvandCard> {
    private Context mContext;

    public PeyvandCardDataHolder(Context context, String roleName) {
        super(context, PeyvandCard.class, roleName);
        mContext = context;
    }

    @Override
    protected boolean prepareQuery(Where<PeyvandCard, Long> where, QueryBuilder<PeyvandCard, Long> queryBuilder) throws SQLException {
        // No conditions are added to the where clause or to the query builder.
        return false;
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getUserPeyvandCards();
    }

    @Override
    protected List<PeyvandCard> getDataFromCallResponse(Response response) {
        // The body is cast without a check to the type the card endpoint replies with. A null body
        // makes getContent throw NullPointerException.
        RestResponse<List<PeyvandCard>> responseWithList = (RestResponse<List<PeyvandCard>>) response.body();
        return responseWithList.getContent();
    }

}
