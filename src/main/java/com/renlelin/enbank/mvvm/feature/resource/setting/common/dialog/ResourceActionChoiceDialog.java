/*
 * Shows a bottom popup with edit and delete actions for one resource, then carries out the chosen
 * action. showActionDialog stores the fragment, view model, resource, type and listener in fields
 * that every click handler reads, so it must run before any handler fires. It builds a fresh popup
 * through initViews, hides the soft keyboard and shows the popup dimmed at the bottom of the
 * anchor's window. Edit opens the matching edit screen. Delete opens a confirmation EnDialog whose
 * primary button calls the view model and observes the returned LiveData. On success it posts a
 * sticky ChangeUserCardOrderEvent and notifies the listener.
 */
package com.renlelin.enbank.mvvm.feature.resource.setting.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.mvvm.feature.common.deposit.model.DepositModel;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.ChangeUserCardOrderEvent;
import com.renlelin.enbank.mvvm.feature.common.usercard.model.UserCardModel;
import com.renlelin.enbank.model.deposit.DepositActivity;
import com.renlelin.enbank.mvvm.feature.destination.list.common.view.BaseDestinationFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardNDepositSettingViewModel;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.ui.usercard.AddEditUserCardActivity;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class ResourceActionChoiceDialog<T> {

    /**
     * Host fragment: supplies the context, resources, activity, view lifecycle owner and the root
     * view for the failure snackbar.
     */
    private BaseFragment mContext;
    private View mLoading;
    /**
     * Replaced on every showActionDialog call by initViews; the click handlers dismiss whichever
     * popup is current.
     */
    private PopupWindow mBookmarkChangePopup;
    private CardNDepositSettingViewModel viewModel;
    private Listener mListener;

    /**
     * The type decides how mResource is cast: Deposit to DepositModel, Card to UserCardModel, and
     * a mismatch throws ClassCastException when an action runs.
     */
    private ResourceType mResourceType;
    private T mResource;

    public void showActionDialog(BaseFragment context, CardNDepositSettingViewModel viewModel, T resource, ResourceType resourceType, View anchor, View progressbar, Listener listener) {
        View mMenuView = LayoutInflater.from(context.getContext()).inflate(R.layout.resource_action_layout, null);
        this.viewModel = viewModel;
        mResourceType = resourceType;
        mResource = resource;
        mContext = context;
        mLoading = progressbar;
        mListener = listener;

        // Must come before the isShowing check because it assigns mBookmarkChangePopup; since the
        // popup is new, isShowing is false here.
        initViews(context, mMenuView);

        if (!mBookmarkChangePopup.isShowing()) {
            // The popup is shown only while the fragment is attached, that is, while getContext is
            // non-null.
            if (mContext.getContext() != null) {
                // Any failure, such as getCurrentFocus returning null when no view has focus, is
                // swallowed so the popup still appears.
                try {
                    InputMethodManager imm = (InputMethodManager) mContext.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mContext.getActivity().getCurrentFocus().getWindowToken(), 0);
                } catch (Exception ignored) {
                }

                mBookmarkChangePopup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
                BaseDestinationFragment.dimBehind(mBookmarkChangePopup);
            }
        }
    }

    private void initViews(BaseFragment context, View mMenuView) {
        // Full width, content height; the non-null background lets touches outside the popup
        // dismiss it.
        mBookmarkChangePopup = new PopupWindow(mMenuView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBookmarkChangePopup.setOutsideTouchable(true);
        mBookmarkChangePopup.setTouchable(true);
        mBookmarkChangePopup.setBackgroundDrawable(new BitmapDrawable());
        mBookmarkChangePopup.setAnimationStyle(R.style.AnimationPopupBottom);

        TextView deleteItem = mMenuView.findViewById(R.id.item_delete);
        TextView editItem = mMenuView.findViewById(R.id.item_edit);
        FrameLayout layout = mMenuView.findViewById(R.id.container);

        if (context.getContext() != null) {
            // The ORIGINAL theme gets the normal top background and every other theme key gets the
            // dark one.
            int drawableRes =  ThemeUtil.getSelectedThemeKey(context.getContext()) == ThemeKey.ORIGINAL? R.drawable.keyboard_background_top_normal: R.drawable.keyboard_background_top_dark;
            layout.setBackground(ContextCompat.getDrawable(context.getContext(), drawableRes));
        }

        deleteItem.setOnClickListener(v -> {
            if (!UserActionTracker.isUserAct())
                return;
            // The popup is dismissed before the confirmation dialog opens, so only one is on
            // screen.
            mBookmarkChangePopup.dismiss();
            showDeleteDialog();
        });

        editItem.setOnClickListener(v -> onEditButtonClick());
    }

    private void onEditButtonClick() {
        if (!UserActionTracker.isUserAct())
            return;

        mBookmarkChangePopup.dismiss();
        // Deposit and Card open their own edit activity with the stored model, and types outside
        // the three cases throw IllegalStateException.
        switch (mResourceType) {
            case IBAN:
                Toast.makeText(mContext.getContext(), "" + mResourceType, Toast.LENGTH_LONG).show();
                break;
            case Deposit:
                DepositModel depositModel = (DepositModel) mResource;
                mContext.startActivity(DepositActivity.getIntent(mContext.getContext(), depositModel, false));
                break;
            case Card:
                UserCardModel userCardModel = (UserCardModel) mResource;
                mContext.startActivity(AddEditUserCardActivity.getIntent(mContext.getContext(), userCardModel));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mResourceType);
        }
    }

    /**
     * Fills a shared message template with the resource title and a type-specific irrevocability
     * note, then wraps it with Utils.embedRTL; types without a case show nothing.
     */
    private void showDeleteDialog() {
        switch (mResourceType) {
            case IBAN:
                Toast.makeText(mContext.getContext(), "" + mResourceType, Toast.LENGTH_LONG).show();
                break;
            case Deposit:
                DepositModel depositModel = (DepositModel) mResource;
                showDialog(Utils.embedRTL(mContext.getResources().getString(R.string.recipients_delete_all_message, depositModel.getTitle(), mContext.getResources().getString(R.string.resource_setting_delete_dialog_deposit_irrevocable))));
                break;
            case Card:
                UserCardModel userCardModel = (UserCardModel) mResource;
                showDialog(Utils.embedRTL(mContext.getResources().getString(R.string.recipients_delete_all_message, userCardModel.getTitle(), mContext.getResources().getString(R.string.resource_setting_delete_dialog_card_irrevocable))));
                break;
        }
    }

    private void showDialog(CharSequence message) {
        // Throws NullPointerException if the fragment is no longer attached to an activity.
        Context activityContext = (Context) Objects.requireNonNull(mContext.getActivity());
        EnDialog dialog = new EnDialog.Builder(activityContext)
                .setTitle(R.string.delete)
                .setMessage(message)
                .setPrimaryButton(R.string.delete, 2, v -> {
                    // The button spinner turns on before the request and turns off in
                    // onDeleteBookmarkResult once a non-loading result arrives.
                    v.setPrimaryButtonLoading(true);
                    deleteBookmarkResource(v);
                })
                .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                .setCancelable(true)
                .build();
        dialog.show();
    }

    private void deleteBookmarkResource(EnDialog dialog) {
        switch (mResourceType) {
            case Card:
                UserCardModel userCardModel = (UserCardModel) mResource;
                // Only Card resources reach the view model, by unique id; any other type throws
                // IllegalStateException.
                LiveData<MutableViewModelModel<Boolean>> requestLD = viewModel.deleteUserCard(userCardModel.getUniqueId());
                // If the LiveData already has an active observer, no second one is added. The
                // observer is bound to the fragment's view lifecycle, so it stops when that view
                // is destroyed.
                if (!requestLD.hasActiveObservers())
                    requestLD.observe(mContext.getViewLifecycleOwner(), viewModelModel -> onDeleteBookmarkResult(dialog, viewModelModel));
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mResourceType);
        }
    }

    /**
     * Loading updates are ignored. An error dismisses the dialog and shows the throwable's message
     * in a snackbar. Non-null data dismisses the dialog, posts the event as sticky so later
     * subscribers still receive it, and calls the listener. A result with neither error nor data
     * leaves the dialog open with its spinner.
     */
    private void onDeleteBookmarkResult(EnDialog dialog, MutableViewModelModel<Boolean> viewModelModel) {
        if (!viewModelModel.isLoading()) {
            if (viewModelModel.getThrowable() != null) {
                dialog.setPrimaryButtonLoading(false);
                dialog.dismiss();
                ENSnack.showFailure(mContext.getView(), viewModelModel.getThrowable().getMessage(), true);
            } else if (viewModelModel.getData() != null) {
                dialog.setPrimaryButtonLoading(false);
                dialog.dismiss();
                EventBus.getDefault().postSticky(new ChangeUserCardOrderEvent(true));
                mListener.onItemDelete();
            }
        }
    }

    /**
     * Called once per successful delete, after the dialog is dismissed and the event is posted.
     */
    public interface Listener {
        void onItemDelete();
    }
}
