/*
 * Watch messages arrive in onMessageReceived and are routed by path. The card path pushes cards
 * and banks as one data item. The near-branches path looks branches up around a point the watch
 * sends, or else around the phone's last location when coarse location is already granted. The
 * permission-request path opens a permission screen and keeps the watch node in sPendingNodeId,
 * which onStartCommand consumes when the service is started with an intent from getIntent. Balance
 * requests come in as data items on the balance path, and each answer is written back as an item
 * on the same path.
 */
package com.renlelin.enbank;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.bank.Bank;
import com.renlelin.enbank.model.map.Branches;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.model.usercard.UserCard;
import com.renlelin.enbank.model.usercard.UserCardBalance;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.ui.RequestLocationPermissionActivity;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.wearable.DataEvent;
import com.google.android.gms.wearable.DataEventBuffer;
import com.google.android.gms.wearable.DataMap;
import com.google.android.gms.wearable.DataMapItem;
import com.google.android.gms.wearable.MessageEvent;
import com.google.android.gms.wearable.PutDataMapRequest;
import com.google.android.gms.wearable.Wearable;
import com.google.android.gms.wearable.WearableListenerService;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The phone side of the watch app: sends the user's cards, looks up branches near the watch or
 * the phone, and asks the bank for a card balance the watch requested.
 */
public class WearListenerService extends WearableListenerService {
    /**
     * Paths shared with the watch side; a message or data item is handled only when its path
     * matches one of these exactly.
     */
    private static final String CARD_PATH = "/card";
    private static final String BALANCE_PATH = "/balance";
    private static final String NEAR_BRANCHES_PATH = "/near-branches";
    private static final String NEAR_BRANCHES_WITH_PERMISSION_REQUEST_PATH = "/near-branches-with-permission-request";
    private static final String NEAR_BRANCHES_ERROR_PATH = "/near-branches-error";
    private static final String PERMISSION_DENIED_PATH = "/permission-denied";
    private static final String NO_PERMISSION_PATH = "/no-permission";
    /**
     * Extra key set by getIntent and read in onStartCommand.
     */
    private static final String EXTRA_PERMISSION_GRANTED = "permissionGranted";

    /**
     * The watch waiting for the answer of the location permission screen.
     */
    private static String sPendingNodeId;

    /**
     * Builds the start intent that reports the permission result; onStartCommand acts on it only
     * while a watch is pending.
     */
    public static Intent getIntent(Context context, boolean permissionGranted) {
        return new Intent(context, WearListenerService.class).putExtra(EXTRA_PERMISSION_GRANTED, permissionGranted);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // All three must hold: an intent (the platform may pass null), the extra, and a waiting
        // watch; otherwise nothing is sent.
        if (intent != null && intent.hasExtra(EXTRA_PERMISSION_GRANTED) && sPendingNodeId != null) {
            String nodeId = sPendingNodeId;
            // Cleared before answering, so a second start carrying the extra sends nothing to the
            // same watch.
            sPendingNodeId = null;
            if (intent.getBooleanExtra(EXTRA_PERMISSION_GRANTED, false)) {
                sendBranchesNearPhone(nodeId);
            } else {
                sendMessage(nodeId, PERMISSION_DENIED_PATH, null);
            }
        }
        // Returns whatever the base class returns, so the service's restart behaviour is left to
        // it.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onMessageReceived(MessageEvent messageEvent) {
        String nodeId = messageEvent.getSourceNodeId();
        // Paths outside the three cases fall through the switch and are ignored.
        switch (messageEvent.getPath()) {
            case CARD_PATH:
                sendCards();
                break;
            case NEAR_BRANCHES_PATH:
                // A non-empty payload is read as a JSON LatLng, and branches are sought around the
                // watch's own point without any permission check.
                byte[] data = messageEvent.getData();
                if (data != null && data.length > 0) {
                    LatLng latLng = new Gson().fromJson(new String(data), LatLng.class);
                    sendBranches(nodeId, latLng.latitude, latLng.longitude);
                } else if (hasLocationPermission()) {
                    sendBranchesNearPhone(nodeId);
                } else {
                    sendMessage(nodeId, NO_PERMISSION_PATH, null);
                }
                break;
            case NEAR_BRANCHES_WITH_PERMISSION_REQUEST_PATH:
                if (hasLocationPermission()) {
                    sendBranchesNearPhone(nodeId);
                } else {
                    // Only one watch can wait: a second request before the answer overwrites the
                    // stored node, and the first watch gets no reply.
                    sPendingNodeId = nodeId;
                    // NEW_TASK is needed because a service has no activity task to start into.
                    startActivity(RequestLocationPermissionActivity.getIntent(this).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
        }
    }

    @Override
    public void onDataChanged(DataEventBuffer dataEvents) {
        for (DataEvent event : dataEvents) {
            Uri uri = event.getDataItem().getUri();
            if (event.getType() != DataEvent.TYPE_CHANGED || !BALANCE_PATH.equals(uri.getPath())) {
                continue;
            }
            DataMap request = DataMapItem.fromDataItem(event.getDataItem()).getDataMap();
            // The answer replaces the request item, so only a request (no amount yet) is sent on.
            if (request.containsKey("amount")) {
                continue;
            }
            // Starts one balance request for each request item, using the card id and the three
            // card secrets the watch stored in it.
            requestBalance(request.getString("cardId"), request.getString("pin"),
                    request.getString("cvv2"), request.getString("expDate"));
        }
    }

    /**
     * When no Environment is set, empty lists are sent, so the watch still receives an item.
     */
    private void sendCards() {
        List<UserCard> cards = new ArrayList<>();
        List<Bank> banks = new ArrayList<>();
        if (Environment.get() != null) {
            cards = Environment.dataController(UserCard.class).getAll();
            banks = Environment.dataController(Bank.class).getAll();
        }
        Gson gson = new Gson();
        PutDataMapRequest request = PutDataMapRequest.create(CARD_PATH);
        request.getDataMap().putString("cardsJson", gson.toJson(cards));
        request.getDataMap().putString("bankJson", gson.toJson(banks));
        // The changing time value makes each put a real change even when cards and banks are the
        // same, so the watch's data listener fires again.
        request.getDataMap().putLong("Time", System.currentTimeMillis());
        Wearable.getDataClient(this).putDataItem(request.asPutDataRequest());
    }

    /**
     * Both success and failure end in sendBalance, so the watch always gets one answer item per
     * request.
     */
    private void requestBalance(String cardId, String pin, String cvv2, String expDate) {
        ApiManager.get(this).getCardBalance(cardId, new TransactionWithAuthenticationRequest(pin, cvv2, expDate),
                new Callback<RestResponse<UserCardBalance>>() {
                    @Override
                    public void onResponse(Call<RestResponse<UserCardBalance>> call, Response<RestResponse<UserCardBalance>> response) {
                        if (ServerResponseHandler.checkResponse(response)) {
                            // On success the amount becomes text and the message is null.
                            sendBalance(String.valueOf(response.body().getContent().getAmount()), null);
                        } else {
                            // On a failed response the amount is the literal text "null" and the
                            // message carries the server's error text.
                            sendBalance("null", ServerResponseHandler.getErrorMessageForFailedResponse(response, WearListenerService.this));
                        }
                    }

                    @Override
                    public void onFailure(Call<RestResponse<UserCardBalance>> call, Throwable t) {
                        // A network or parsing failure is answered the same way, with the error
                        // text taken from the throwable.
                        sendBalance("null", ServerResponseHandler.getErrorMessage(t, WearListenerService.this));
                    }
                });
    }

    /**
     * The date value differs on every call, so two answers with the same amount still count as
     * separate changes.
     */
    private void sendBalance(String amount, String message) {
        PutDataMapRequest answer = PutDataMapRequest.create(BALANCE_PATH);
        answer.getDataMap().putString("amount", amount);
        answer.getDataMap().putString("message", message);
        answer.getDataMap().putLong("date", System.currentTimeMillis());
        Wearable.getDataClient(this).putDataItem(answer.asPutDataRequest());
    }

    /**
     * Only coarse location is checked; it alone decides between using the phone's location and
     * telling or asking the user.
     */
    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Callers reach this only after hasLocationPermission passed or the permission screen reported
     * a grant.
     */
    @SuppressLint("MissingPermission")
    private void sendBranchesNearPhone(String nodeId) {
        LocationServices.getFusedLocationProviderClient(this).getLastLocation()
                .addOnSuccessListener(location -> {
                    // getLastLocation can succeed with null when there is no recent fix; the watch
                    // then gets the no-branch text on the error path.
                    if (location == null) {
                        sendMessage(nodeId, NEAR_BRANCHES_ERROR_PATH, getString(R.string.nearbranchlist_nonearbranch_message).getBytes());
                    } else {
                        sendBranches(nodeId, location.getLatitude(), location.getLongitude());
                    }
                });
    }

    /**
     * Success sends the branch list as JSON bytes on NEAR_BRANCHES_PATH, the path the request came
     * on; any failure goes to NEAR_BRANCHES_ERROR_PATH with a readable message.
     */
    private void sendBranches(String nodeId, double latitude, double longitude) {
        ApiManager.get(this).getNearBranchesForWear(latitude, longitude, new Callback<RestResponse<Branches>>() {
            @Override
            public void onResponse(Call<RestResponse<Branches>> call, Response<RestResponse<Branches>> response) {
                if (ServerResponseHandler.checkResponse(response)) {
                    sendMessage(nodeId, NEAR_BRANCHES_PATH, new Gson().toJson(response.body().getContent().getBranches()).getBytes());
                } else {
                    sendMessage(nodeId, NEAR_BRANCHES_ERROR_PATH,
                            ServerResponseHandler.getErrorMessageForFailedResponse(response, WearListenerService.this).getBytes());
                }
            }

            @Override
            public void onFailure(Call<RestResponse<Branches>> call, Throwable t) {
                sendMessage(nodeId, NEAR_BRANCHES_ERROR_PATH, ServerResponseHandler.getErrorMessage(t, WearListenerService.this).getBytes());
            }
        });
    }

    private void sendMessage(String nodeId, String path, byte[] data) {
        // A null payload is sent as an empty byte array, so every message carries a body.
        Wearable.getMessageClient(this).sendMessage(nodeId, path, data == null ? new byte[0] : data);
    }
}
