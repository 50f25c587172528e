/*
 * Plain dialog that shows the newest app version and a button to get it. Every constructor calls
 * setupDialog, which inflates dialog_update, wires both buttons to onClick, applies cancelability
 * and registers a dismiss listener that clears VersionCheckManager's showing flag, then runs
 * checkVersion. When no update is needed, show() only clears that flag, so the flag is reset
 * whether or not the dialog appears.
 */
package com.renlelin.enbank.model.version;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.CircleBackgroundBorderLess;

public class UpdateDialog extends Dialog implements View.OnClickListener {

    /**
     * Cancelability is applied after construction and overrides the true default that setupDialog
     * used to set up the close button and cancel behaviour.
     */
    public static void showUpdateDialog(Context context, boolean cancelable) {
        UpdateDialog updateDialog = new UpdateDialog(context);
        updateDialog.setIsCancelable(cancelable);
        updateDialog.show();
    }

    private boolean mCancelable = true;
    private AppCompatTextView mButtonClose;
    private LoadingButton mButtonGetNewApp;
    private AppCompatTextView mTextVersionNumber;
    /**
     * checkVersion sets this when the check has already finished and nothing newer is needed;
     * show() reads it.
     */
    private boolean mNotNeeded = false;

    /**
     * Field initializers run after the Dialog super constructor but before setupDialog, so this
     * listener already exists when setupDialog registers it.
     */
    private final DialogInterface.OnDismissListener mDismissListener = dialogInterface ->
            VersionCheckManager.getInstance(getContext()).setIsShowingUpdateDialog(false);

    public UpdateDialog(Context context) {
        super(context);
        setupDialog();
    }

    public UpdateDialog(Context context, int themeResId) {
        super(context, themeResId);
        setupDialog();
    }

    protected UpdateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        setupDialog();
    }

    private void setupDialog() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_update);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mButtonGetNewApp = findViewById(R.id.btn_get_app);
        mButtonClose = findViewById(R.id.btn_close);
        mTextVersionNumber = findViewById(R.id.text_version_number);
        mTextVersionNumber
                .setBackground(new CircleBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.primaryColor)));

        mButtonGetNewApp.setOnClickListener(this);
        mButtonClose.setOnClickListener(this);
        mButtonClose.setVisibility(mCancelable ? View.VISIBLE : View.INVISIBLE);
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        setOnDismissListener(mDismissListener);
        checkVersion();

    }

    /**
     * If a version check is still running, the result is applied when the listener fires;
     * otherwise it is applied at once. An active current version with nothing newer closes the
     * dialog or keeps it from showing, and any other state shows the newest version number.
     */
    private void checkVersion() {
        VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(getContext());
        if ((versionCheckManager.isCheckingVersion())) {
            versionCheckManager.setOnVersionStatusChangedListener(() -> {
                // If the check ends with no update needed, the dialog dismisses itself, which
                // fires mDismissListener and clears the showing flag.
                if (versionCheckManager.isVersionActive() && !versionCheckManager.isNewerVersionAvailable())
                    this.dismiss();
                else
                    mTextVersionNumber.setText(Utils.getSpannable(getContext(), versionCheckManager.getNewestVersion()));
            });

        } else {
            // Example: an active version with no newer release sets mNotNeeded, so a later show()
            // skips display. An inactive version, or an active one with a newer release, gets the
            // newest version number written in.
            if (versionCheckManager.isVersionActive() && !versionCheckManager.isNewerVersionAvailable())
                mNotNeeded = true;
            else
                mTextVersionNumber.setText(Utils.getSpannable(getContext(), versionCheckManager.getNewestVersion()));
        }
    }

    public void setIsCancelable(boolean cancelable) {
        mCancelable = cancelable;
        setCancelable(mCancelable);
        setCanceledOnTouchOutside(mCancelable);
        mButtonClose.setVisibility(mCancelable ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void show() {
        // The showing flag is cleared here because super.show() is skipped, so the dismiss
        // listener never fires to clear it.
        if (mNotNeeded) {
            VersionCheckManager.getInstance(getContext()).setIsShowingUpdateDialog(false);
            return;
        }
        super.show();
    }

    @Override
    public void onClick(View view) {
        if (!UserActionTracker.isUserAct())
            return;
        // Both buttons share this handler. Close dismisses only while the dialog is cancelable,
        // which matches the button being hidden otherwise.
        switch (view.getId()) {
            case R.id.btn_close:
                if (mCancelable)
                    this.dismiss();
                break;
            case R.id.btn_get_app:
                VersionCheckManager versionCheckManager = VersionCheckManager.getInstance(getContext());
                // Get-app leaves the dialog open and only asks VersionCheckManager to forward to
                // the update location.
                versionCheckManager.forwardToUpdateAppLocation();
                break;
        }
    }

}
