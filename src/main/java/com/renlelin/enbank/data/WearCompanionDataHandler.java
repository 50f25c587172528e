/*
 * Wraps a GoogleApiClient built for the Wearable API so subclasses can exchange messages with
 * connected nodes. The constructor registers this object as the client's connection and failure
 * callback. connect() starts the client. onConnected then subscribes this object to data and
 * message events, and onConnectionSuspended drops those subscriptions. Subclasses handle incoming
 * events by overriding onMessageReceived or onDataChanged, both empty here. sendMessage first
 * looks up the connected nodes, then sends to one of them or to all, and reports failures only
 * through the log.
 */
package com.renlelin.enbank.data;

import android.content.Context;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.renlelin.enbank.R;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.wearable.DataApi;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.MessageApi;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.Node;
import com.google.android.gms.wearable.Wearable;

public abstract class WearCompanionDataHandler implements
        GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener,
        DataApi.DataListener,
        MessageApi.MessageListener{

    /**
     * The tag stays within 23 characters, the longest log tag older Android versions accept.
     */
    private static final String TAG = "WearCompanionDataHandle";

    private final GoogleApiClient mApiClient;
    /**
     * Used for the failure toast and handed to subclasses through getContext().
     */
    private Context mContext;

    public WearCompanionDataHandler(Context context) {
        mContext = context;
        mApiClient = new GoogleApiClient.Builder(context)
                .addApi(Wearable.API)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .build();
    }

    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // Listeners are added only after the client connects, so no events arrive before
        // onConnected.
        Wearable.DataApi.addListener(getApiClient(), this);
        Wearable.MessageApi.addListener(getApiClient(), this);
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Dropping the subscriptions here means a resumed connection gets fresh ones when
        // onConnected runs again.
        Wearable.DataApi.removeListener(getApiClient(), this);
        Wearable.MessageApi.removeListener(getApiClient(), this);
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        Log.e(TAG, "Failed to connect to Google Api Client with error code " + connectionResult.getErrorCode());
        // The user sees a short toast; nothing here retries the connection.
        Toast.makeText(mContext, R.string.wearcompaniondatahandler_message_nophoneconnection, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEventBuffer) {

    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {

    }

    protected GoogleApiClient getApiClient() {
        return mApiClient;
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Calling connect() on a client that is already connected does nothing; listener registration
     * happens later, in onConnected.
     */
    public void connect() {
        if (!getApiClient().isConnected()) {
            getApiClient().connect();
        }
    }

    public void disconnect() {
        if (getApiClient().isConnected()) {
            getApiClient().disconnect();
        }
    }

    public void sendMessage(String messagePath) {
        // Sends an empty payload to every connected node.
        sendMessage(null, messagePath, null);
    }

    public void sendMessage(@Nullable final String nodeId, final String messagePath, @Nullable final byte[] data) {
        // The node lookup is asynchronous, so no message has gone out yet when sendMessage
        // returns. With nodes A and B and nodeId "B", only B is sent the message; an id matching
        // no node sends nothing and logs nothing.
        Wearable.NodeApi.getConnectedNodes(getApiClient()).setResultCallback(
                result -> {
                    for (Node node : result.getNodes()) {

                        // a null node id sends the message to every connected node
                        if (nodeId == null || node.getId().equals(nodeId)) {
                            byte[] messageData = (data == null) ? (new byte[0]) : data;

                            Wearable.MessageApi.sendMessage(getApiClient(), node.getId(), messagePath, messageData)
                                    .setResultCallback(
                                            sendMessageResult -> {
                                                // Only failed sends are logged; the caller is never
                                                // told the outcome.
                                                if (!sendMessageResult.getStatus().isSuccess()) {
                                                    Log.e(TAG, "Failed to connect to Google Api Client with status " +
                                                            ":" + sendMessageResult.getStatus());
                                                }
                                            }
                                    );
                        }
                    }
                }
        );
    }

}
