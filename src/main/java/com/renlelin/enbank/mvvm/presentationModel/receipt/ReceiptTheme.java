/*
 * Declares only the callback that receives a receipt image's Uri or an error.
 */
package com.renlelin.enbank.mvvm.presentationModel.receipt;

import android.net.Uri;

public interface ReceiptTheme {

    interface OnUriReadyListener {
        void onReady(Uri uri);
        void onError(Exception e);
    }
}
