/*
 * Serves card data from a UserCardDataHolder to views. matchesWithQuery returns true for every
 * card, so any search query leaves all cards in the results.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;

import com.renlelin.enbank.data.dataholder.DataHolder;
import com.renlelin.enbank.data.dataholder.DataHolderDataProvider;

public class UserCardDataHolderDataProvider extends DataHolderDataProvider<UserCard> {

    private Context mContext;

    public UserCardDataHolderDataProvider(DataHolder<UserCard> dataHolder, Context context) {
        super(dataHolder);
        mContext = context;
    }

    @Override
    protected boolean matchesWithQuery(UserCard data, String query) {
        return true;
    }

}
