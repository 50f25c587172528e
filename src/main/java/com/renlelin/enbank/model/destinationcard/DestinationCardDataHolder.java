/*
 * Fetches the user's destination cards through the API manager and keeps them in an orderable data
 * holder. createCallToGetAll builds the request, and getDataFromCallResponse unwraps the REST body
 * into the card list. newDataProvider supplies providers that filter the cards by title and
 * number.
 */
package com.renlelin.enbank.model.destinationcard;

import android.content.Context;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.dataholder.OrderableDataHolder;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DestinationCardDataHolder extends OrderableDataHolder<DestinationCard> {

    private Context mContext;

    public DestinationCardDataHolder(Context context, String instanceName) {
        super(context, DestinationCard.class, instanceName);
        mContext = context;
    }

    @Override protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getUserDestinationCards();
    }

    @Override protected List<DestinationCard> getDataFromCallResponse(Response response) {
        // The body is cast to a RestResponse that wraps the card list, and its content is returned
        // directly without copying.
        RestResponse<List<DestinationCard>> mResponseList = (RestResponse<List<DestinationCard>>) response.body();
        return mResponseList.getContent();
    }

    @Override
    public IDataProvider<DestinationCard> newDataProvider() {
        return new DestinationCardDataHolderDataProvider(this);
    }
}
