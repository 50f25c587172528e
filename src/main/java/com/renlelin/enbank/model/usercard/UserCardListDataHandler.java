/*
 * Receives card data pushed to the "/card" path, caches it in shared preferences and redraws the
 * owning SelectUserCardFragment. The "cardsJson" value is stored under "banks" and passed as
 * setCards' cards argument, while "bankJson" goes under "cards" as the banks argument, matching
 * how the fragment reads the cache.
 */
package com.renlelin.enbank.model.usercard;

import android.net.Uri;

import com.renlelin.enbank.data.WearCompanionDataHandler;
import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;

public class UserCardListDataHandler extends WearCompanionDataHandler {

    private static final String CARD_DATA_PATH = "/card";

    private final SelectUserCardFragment mFragment;

    /**
     * Must be built once the fragment has a context, as it is in the fragment's onViewCreated.
     */
    UserCardListDataHandler(SelectUserCardFragment fragment) {
        super(fragment.getContext());
        mFragment = fragment;
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        // Freezing keeps each event's data usable after the buffer is released.
        for (DataEvent event : FreezableUtils.freezeIterable(dataEvents)) {
            Uri uri = event.getDataItem().getUri();
            String path = uri != null ? uri.getPath() : null;
            if (CARD_DATA_PATH.equals(path)) {
                DataMap dataMap = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
                String banksJson = dataMap.getString("cardsJson");
                String cardsJson = dataMap.getString("bankJson");
                // Writing before drawing lets a later launch render this list from the cache.
                SharedPrefsUtils.write(getContext(), "banks", banksJson);
                SharedPrefsUtils.write(getContext(), "cards", cardsJson);

                mFragment.setCards(banksJson, cardsJson);
            }
        }
    }
}
