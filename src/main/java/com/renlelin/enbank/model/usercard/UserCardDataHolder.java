/*
 * Keeps the user's own cards as an orderable list. The base class runs the call built by
 * createCallToGetAll, and getDataFromCallResponse unwraps the card list from that response's body.
 * newDataProvider gives views a provider bound to this holder, and findUserCard searches the data
 * already held, by unique id.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;

import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.data.dataholder.OrderableDataHolder;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class UserCardDataHolder extends OrderableDataHolder<UserCard> {

    private Context mContext;

    /**
     * changeOrderRequest goes straight to the base class. The context is kept so newDataProvider
     * can pass it on.
     */
    public UserCardDataHolder(Context context, String changeOrderRequest) {
        super(context, UserCard.class, changeOrderRequest);
        mContext = context;
    }

    @Override
    protected void updateNewInstanceWithOldInstance(UserCard newInstance, UserCard oldInstance) {

    }

    @Override
    public IDataProvider<UserCard> newDataProvider() {
        return new UserCardDataHolderDataProvider(this, mContext);
    }

    @Override
    protected Call createCallToGetAll(Context context) {
        return ApiManager.get(context).getUserOwnedCards();
    }

    @Override
    protected List<UserCard> getDataFromCallResponse(Response response) {
        // The body must be a RestResponse holding a list of cards. A body of another type fails
        // this cast with a ClassCastException.
        return ((RestResponse<List<UserCard>>) response.body()).getContent();
    }

    public void onRelatedDataChanged() {
        notifyDataSetChanged();
    }

    /**
     * Scans getDataImmediately in order and returns the first card whose unique id equals
     * toUniqueId, or null when none match. Every held card needs a non-null unique id, since
     * equals is called on it.
     */
    public UserCard findUserCard(String toUniqueId) {
        for (UserCard userCard : getDataImmediately()) {
            if (userCard.getUniqueId().equals(toUniqueId)) {
                return userCard;
            }
        }
        return null;
    }
}
