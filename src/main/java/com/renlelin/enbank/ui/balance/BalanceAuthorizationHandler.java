/*
 * Sends one balance request to the phone over the Wearable data layer and turns the reply into a
 * callback. Construction connects. Once connected it writes the card id, second pass, CVV2, expiry
 * and a timestamp as a data item at "/balance", then watches that same path for an item carrying
 * "amount". A reply leads to onBalanceResultReceived with the card title or to onFailure with the
 * phone's message, after the "/balance" items are deleted.
 */
package com.renlelin.enbank.ui.balance;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import androidx.annotation.Nullable;

import com.renlelin.enbank.data.WearCompanionDataHandler;
import com.renlelin.enbank.model.usercard.UserCard;
import com.google.android.gms.common.data.FreezableUtils;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.PutDataRequest;
import com.google.android.gms.wearable.Wearable;

public class BalanceAuthorizationHandler extends WearCompanionDataHandler {

    private static final String BALANCE_DATA_PATH = "/balance";

    private final UserCard mUserCard;
    private final String mSecondPass;
    private final String mCvv2;

    private OnBalanceResultListener mListener;

    BalanceAuthorizationHandler(Context context, UserCard userCard, String secondPass, String cvv2, OnBalanceResultListener listener) {
        super(context);
        mUserCard = userCard;
        mSecondPass = secondPass;
        mCvv2 = cvv2;
        mListener = listener;

        connect();
    }

    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        super.onConnected(connectionHint);

        // Request and reply share BALANCE_DATA_PATH, so onDataChanged also sees this request item.
        PutDataMapRequest request = PutDataMapRequest.create(BALANCE_DATA_PATH);
        DataMap map = request.getDataMap();

        map.putString("data", "balance");
        map.putString("cardId", mUserCard.getUniqueId());
        map.putString("pin", mSecondPass);
        map.putString("cvv2", mCvv2);
        map.putString("expDate", mUserCard.getExpDate());
        // The timestamp differs on every request, so a repeat with the same card and codes is
        // still a changed data item and raises a change event.
        map.putLong("Time", System.currentTimeMillis());
        Wearable.DataApi.putDataItem(getApiClient(), request.asPutDataRequest());
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : FreezableUtils.freezeIterable(dataEvents)) {
            Uri uri = event.getDataItem().getUri();
            String path = uri != null ? uri.getPath() : null;
            if (BALANCE_DATA_PATH.equals(path)) {
                DataMap dataMap = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
                String balance = dataMap.getString("amount");
                String errorMessage = dataMap.getString("message");
                String title = mUserCard.getTitle();
                dataMap.getLong("date");

                // Items without "amount", such as this handler's own request, are skipped, since
                // getString gives null for a missing key.
                if (balance != null){
                    // Removes the stored "/balance" items before the listener is called.
                    deleteRequestItem();
                    // The literal string "null" in "amount" marks a failure whose text is read
                    // from "message"; for example amount "1500000" goes to the result callback,
                    // while amount "null" with message "x" calls onFailure("x").
                    if (!balance.equals("null"))
                        mListener.onBalanceResultReceived(title, balance);
                    else mListener.onFailure(errorMessage);
                }

            }
        }

    }

    private void deleteRequestItem() {
        // A wear URI with no host matches items at this path from every node.
        Uri requestUri = new Uri.Builder()
                .scheme(PutDataRequest.WEAR_URI_SCHEME)
                .path(BALANCE_DATA_PATH)
                .build();
        Wearable.DataApi.deleteDataItems(getApiClient(), requestUri);
    }

    public interface OnBalanceResultListener {
        void onBalanceResultReceived(String title, String amount);

        void onFailure(String message);
    }
}
