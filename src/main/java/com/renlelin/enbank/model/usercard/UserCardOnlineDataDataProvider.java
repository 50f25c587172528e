/*
 * Supplies the card list with items from a UserCardOnlineData source and inherits all loading
 * behaviour from OnlineDataDataProvider.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;

import androidx.annotation.NonNull;

import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;

public class UserCardOnlineDataDataProvider extends OnlineDataDataProvider<Long, UserCard> {
    private Context mContext;

    public UserCardOnlineDataDataProvider(@NonNull OnlineData<Long, UserCard> onlineData, Context context) {
        super(onlineData);
        mContext = context;
    }

    @Override
    protected boolean matchesWithQuery(@NonNull UserCard userCard, String s) {
        // Every card matches any query string, null included, so a search never narrows the list.
        return true;
    }
}
