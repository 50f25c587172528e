/*
 * A thin wrapper over EnDialog.Builder that maps the description setters to setMessage and adds
 * show and dismiss helpers. dismiss and setOnDismissListener act on the builder's mInstance field,
 * not on a freshly built dialog.
 */
package com.renlelin.enbank.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;

import com.renlelin.enbank.view.dialog.EnDialog;

@Deprecated
public class TwoButtonDialog extends EnDialog.Builder {

    public TwoButtonDialog(Context context) {
        super(context);
    }

    public void setDescription(CharSequence description) {
        setMessage(description);
    }

    public void setDescription(int resId) {
        setMessage(resId);
    }

    public void show() {
        build().show();
    }

    public void dismiss() {
        mInstance.dismiss();
    }

    public void setOnDismissListener(DialogInterface.OnDismissListener listener) {
        mInstance.setOnDismissListener(listener);
    }
}
