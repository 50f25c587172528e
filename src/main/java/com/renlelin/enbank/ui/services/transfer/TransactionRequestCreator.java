/*
 * Builds a transaction request and, where possible, attaches the device's last known latitude and
 * longitude. The result is delivered asynchronously through OnRequestReadyListener. Each
 * createRequest entry point checks Play services, then the fine-location permission, then a
 * roughly yearly cooldown before asking the user. If any check fails, it reports a request without
 * coordinates. The permission dialog either hands the permission array to the listener through
 * onPermissionNeeded or continues without location. Only one listener is held, so whichever was
 * set last receives every callback.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.transactionModels.TransactionRequest;
import com.renlelin.enbank.model.transactionModels.TransactionWithAuthenticationRequest;
import com.renlelin.enbank.ui.services.transactionRequestCreator.AuthenticationParams;
import com.renlelin.enbank.util.GooglePlayAvailabilityChecker;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.Date;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class TransactionRequestCreator {
    @Inject
    FusedLocationProviderClient fusedLocationClient;
    /**
     * Calls are skipped when no listener is set, so a request built in that state is dropped.
     */
    private OnRequestReadyListener onRequestReadyListener;
    private String[] permissions = {Manifest.permission.ACCESS_FINE_LOCATION};

    @Inject
    TransactionRequestCreator() {
    }

    /**
     * This variant wraps the AuthenticationParams in a TransactionWithAuthenticationRequest. The
     * activity-only variant produces a plain TransactionRequest instead, except from the dialog,
     * as noted below.
     */
    public void createRequest(AuthenticationParams params, Activity activity) {
        requestLocation(params, activity);
    }

    public void createRequest(Activity activity) {
        requestLocation(activity);
    }

    private void requestLocation(AuthenticationParams params, Activity activity) {
        if (GooglePlayAvailabilityChecker.isPlayServicesAvailable(activity)) {
            if (hasPermission(activity))
                getLocation(params, activity);
            else {
                if (canRequestPermission(activity))
                    showRequestPermissionDialog(params, activity);
                else if (onRequestReadyListener != null)
                    onRequestReadyListener.onReady(new TransactionWithAuthenticationRequest(params));
            }
        } else if (onRequestReadyListener != null)
            onRequestReadyListener.onReady(new TransactionWithAuthenticationRequest(params));
    }

    private void requestLocation(Activity activity) {
        if (GooglePlayAvailabilityChecker.isPlayServicesAvailable(activity)) {
            // isNotPlayStore returns true, so this branch always runs and its else branch is never
            // reached.
            if (isNotPlayStore()) {
                if (hasPermission(activity)) {
                    getLocation(activity);
                } else {
                    if (canRequestPermission(activity))
                        showRequestPermissionDialog(activity);
                    else if (onRequestReadyListener != null)
                        onRequestReadyListener.onReady(new TransactionRequest());
                }
            } else if (onRequestReadyListener != null)
                onRequestReadyListener.onReady(new TransactionRequest());
        } else if (onRequestReadyListener != null)
            onRequestReadyListener.onReady(new TransactionRequest());
    }

    private boolean isNotPlayStore() {
        return true;
    }

    private void getLocation(AuthenticationParams params, Activity activity) {
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, location -> {
                    if (location != null) {
                        // Coordinates are passed as decimal strings from String.valueOf. A null
                        // location, meaning no cached fix, falls back to the params-only request.
                        TransactionWithAuthenticationRequest request = new TransactionWithAuthenticationRequest(params, String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                        if (onRequestReadyListener != null)
                            onRequestReadyListener.onReady(request);
                    } else {
                        if (onRequestReadyListener != null)
                            onRequestReadyListener.onReady(new TransactionWithAuthenticationRequest(params));
                    }
                });
    }

    private void getLocation(Activity activity) {
        fusedLocationClient.getLastLocation()
                .addOnSuccessListener(activity, location -> {
                    // The success listener is tied to the activity, so Play services drops it when
                    // that activity stops.
                    if (location != null) {

                        TransactionRequest request = new TransactionRequest(String.valueOf(location.getLatitude()), String.valueOf(location.getLongitude()));
                        Log.i("TransactionRequestCreat", "getLocation: " + request);
                        if (onRequestReadyListener != null)
                            onRequestReadyListener.onReady(request);
                    } else {
                        if (onRequestReadyListener != null)
                            onRequestReadyListener.onReady(new TransactionRequest());
                    }
                });
    }

    private boolean hasPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }


    private boolean canRequestPermission(Activity activity) {
        // Elapsed milliseconds since the dialog was last shown. A missing timestamp defaults to 0,
        // which makes the elapsed time the whole epoch, so the very first check allows the dialog.
        long timeSpend = new Date().getTime() - SharedPrefsUtils.getLong(activity, "location_permission_timestamp", 0);
        // Integer division gives whole days, and the result must exceed 360. For example, 360.9
        // days gives 360, which is not allowed, while 361 days is allowed. Until then, callers get
        // a request without location.
        return timeSpend / (1000 * 60 * 60 * 24) > 360;
    }

    private void showRequestPermissionDialog(Activity activity) {
        showRequestPermissionDialog(null, activity);
    }

    private void showRequestPermissionDialog(AuthenticationParams params, Activity activity) {
        // The timestamp is written when the dialog is shown, not when the user answers, so either
        // button starts the 360-day cooldown.
        SharedPrefsUtils.writeLong(activity, "location_permission_timestamp", new Date().getTime());
        new EnDialog.Builder(activity)
                .setTitle(R.string.location_permission_request_title)
                .setMessage(R.string.location_permission_request_message)
                .setSecondaryButton(R.string.location_permission_allow_access, 1, dialog -> {
                    // Only hands the permission array to the listener. onReady is not called from
                    // this path here, so the listener is expected to request the permission and
                    // then start a new request.
                    if (onRequestReadyListener != null)
                        onRequestReadyListener.onPermissionNeeded(permissions);
                    dialog.dismiss();
                })
                .setPrimaryButton(R.string.location_permission_continue_without_location, 5, dialog -> {
                    // Even the activity-only path gets a TransactionWithAuthenticationRequest
                    // here. That type must extend TransactionRequest, because onReady accepts it.
                    if (onRequestReadyListener != null)
                        onRequestReadyListener.onReady(params != null ? new TransactionWithAuthenticationRequest(params) : new TransactionWithAuthenticationRequest());
                    dialog.dismiss();
                })
                .build()
                .show();
    }

    public void setOnRequestReadyListener(OnRequestReadyListener onRequestReadyListener) {
        this.onRequestReadyListener = onRequestReadyListener;
    }

    public interface OnRequestReadyListener {
        void onReady(TransactionRequest request);

        void onPermissionNeeded(String[] permissions);
    }
}
