/*
 * Each setter registers its listener on EnCallback's matching hook and returns this, so the
 * setters can be chained before the callback is handed to a request.
 */
package com.renlelin.enbank.network;

import android.content.Context;
import android.view.View;

import com.renlelin.enbank.ui.Closeable;

/**
 * An EnCallback with listener setters that hand this callback, the error text or the success flag
 * to the caller.
 */
public class ResponseCallback<T> extends EnCallback<T> {

    public ResponseCallback(Context context, Closeable owner, View view) {
        super(context, owner, view);
    }

    public ResponseCallback<T> setOnSuccessListener(OnSuccessListener listener) {
        // The success listener receives this callback itself, not the response body; the hook's
        // own argument is dropped.
        onSuccess(call -> listener.onSuccess(this));
        return this;
    }

    public ResponseCallback<T> setOnErrorListener(OnErrorListener listener) {
        onFailure(listener::onError);
        return this;
    }

    public ResponseCallback<T> setOnFinishListener(BooleanCallback listener) {
        onLoadingFinished(listener::onResult);
        return this;
    }

    public interface OnSuccessListener {
        void onSuccess(ResponseCallback response);
    }

    public interface OnErrorListener {
        void onError(String errorMessage);
    }
}
