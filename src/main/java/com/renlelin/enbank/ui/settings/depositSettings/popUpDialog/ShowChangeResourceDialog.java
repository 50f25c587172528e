/*
 * Shows a bottom popup with delete and rename actions for one bookmarked resource (card, deposit
 * or IBAN) and routes each action by resource type. showChangeDialog stores the fragment,
 * resource, type, loading view and listener in fields. The click handlers, showDeleteDialog,
 * showDialog and deleteBookmarkResource read those fields later, so showChangeDialog must run
 * first. Rename opens the card or deposit edit screen. Delete asks for confirmation in an
 * EnDialog, then calls the API and refreshes the cached data on success. For cards, each step
 * copies the domain UserCard field by field into the app's own UserCard model.
 */
package com.renlelin.enbank.ui.settings.depositSettings.popUpDialog;

import android.app.Activity;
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

import com.renlelin.domain.model.source.UserCard;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositActivity;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.bookmark.list.view.BaseDestinationFragment;
import com.renlelin.enbank.ui.usercard.AddEditUserCardActivity;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.dialog.EnDialog;

public class ShowChangeResourceDialog<T> {

    /**
     * Recreated on every showChangeDialog call; both button handlers dismiss it before acting.
     */
    private PopupWindow mBookmarkChangePopup;
    /**
     * Cast to the domain UserCard or to Deposit according to mResourceType, so a resource whose
     * class does not match its type fails with ClassCastException at the cast.
     */
    private T mResource;
    private BaseFragment mContext;
    private ResourceType mResourceType;
    /**
     * Handed to each EnCallback built in deleteBookmarkResource along with the fragment.
     */
    private View mLoading;
    /**
     * Invoked from the success callback of a card deletion.
     */
    private Listener mListener;

    /**
     * Lets the host react after a bookmark is removed.
     */
    public interface Listener {
        void onItemDelete();
    }

    /**
     * Inflates the popup layout, saves every argument into fields for the later callbacks, themes
     * the background, wires both buttons and shows the popup at the bottom of container. The
     * layout is inflated with a null parent, so the PopupWindow's own sizing decides its size:
     * full width and content height.
     */
    public void showChangeDialog(BaseFragment context, T resource, ResourceType resourceType, View container, View loading, Listener listener) {
        LayoutInflater inflater = LayoutInflater.from(context.getContext());
        View view = inflater.inflate(R.layout.layout_bookmark_change, null);


        mResourceType = resourceType;
        mResource = resource;
        mContext = context;
        mLoading = loading;
        mListener = listener;
        mBookmarkChangePopup = new PopupWindow(
                view,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mBookmarkChangePopup.setOutsideTouchable(true);
        mBookmarkChangePopup.setTouchable(true);
        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions; the empty BitmapDrawable draws nothing.
        mBookmarkChangePopup.setBackgroundDrawable(new BitmapDrawable());
        mBookmarkChangePopup.setAnimationStyle(R.style.ShowHideAnimation);

        TextView btnDelete = view.findViewById(R.id.delete_bookmarkItem_textView);
        TextView btnRename = view.findViewById(R.id.rename_bookmarkItem_textView);
        FrameLayout layout = view.findViewById(R.id.bookmarkItemRoot);

        // getContext() is null when the fragment is detached; the layout then keeps its default
        // background.
        if (context.getContext() != null) {
            int backgroundResourceId;
            ThemeKey themeKey = ThemeUtil.getSelectedThemeKey(context.getContext());
            // Only ORIGINAL gets the light shape; every other theme key falls to the dark one.
            if (themeKey == ThemeKey.ORIGINAL) {
                backgroundResourceId = R.drawable.shape_destination_list_background;
            } else {
                backgroundResourceId = R.drawable.shape_destination_list_dark_background;
            }

            layout.setBackground(ContextCompat.getDrawable(context.getContext(), backgroundResourceId));
        }

        btnDelete.setOnClickListener(v -> {
            // When UserActionTracker.isUserAct() returns false the tap is ignored and the popup
            // stays open.
            if (!UserActionTracker.isUserAct())
                return;

            // Dismissed before the next screen or dialog opens, so the popup does not stay behind
            // it.
            mBookmarkChangePopup.dismiss();
            showDeleteDialog();
        });

        btnRename.setOnClickListener(v -> {
            if (!UserActionTracker.isUserAct())
                return;

            mBookmarkChangePopup.dismiss();
            switch (mResourceType) {
                case Card:
                    // AddEditUserCardActivity.getIntent takes the app-side UserCard model, so the
                    // domain card's fields are copied into a new instance first.
                    UserCard userCard = (UserCard) mResource;
                    com.renlelin.enbank.model.usercard.UserCard cardResource = new com.renlelin.enbank.model.usercard.UserCard();
                    cardResource.setUniqueId(userCard.getUniqueId());
                    cardResource.setTitle(userCard.getTitle());
                    cardResource.setPan(userCard.getPan());
                    cardResource.setOwnerNameFa(userCard.getOwnerNameFa());
                    cardResource.setOwnerNameEn(userCard.getOwnerNameEn());
                    cardResource.setDefaultCard(userCard.isDefaultCard());
                    cardResource.setExpDate(userCard.getExpDate());
                    cardResource.setBankName(userCard.getBankName());
                    cardResource.setCardHasDeposit(userCard.isCardHasDeposit());
                    cardResource.setCardMainDepositIban(userCard.getCardMainDepositIban());
                    mContext.startActivity(AddEditUserCardActivity.getIntent(mContext.getContext(), cardResource));
                    break;
                case Deposit:
                    Deposit depositResource = (Deposit) mResource;
                    mContext.startActivity(DepositActivity.getIntent(mContext.getContext(), depositResource));
                    break;
                case IBAN:
                    // IBAN has no edit screen here; the toast only shows the enum name.
                    Toast.makeText(mContext.getContext(), mResourceType + "", Toast.LENGTH_LONG).show();
                    break;
                default:
                    // Reached by any ResourceType other than the three handled above.
                    throw new IllegalStateException("Unexpected value: " + mResourceType);
            }
        });

        // A freshly created popup is never showing, so in practice this check stops on a null
        // context.
        if (!mBookmarkChangePopup.isShowing() && context.getContext() != null) {
            // Hides the soft keyboard first. Any exception is swallowed so the popup still shows,
            // for example when getCurrentFocus() returns null and getWindowToken() throws.
            try {
                ((InputMethodManager) context.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(context.getActivity().getCurrentFocus().getWindowToken(), 0);
            } catch (Exception ignored) {
            }
            mBookmarkChangePopup.showAtLocation(container, Gravity.BOTTOM, 0, 0);
            BaseDestinationFragment.dimBehind(mBookmarkChangePopup);
        }


    }

    /**
     * Builds the confirmation text from the resource's title and the localized word for its type,
     * wraps it with Utils.embedRTL and passes it to showDialog. The card case copies the card only
     * to read its title. Types not listed fall through and show nothing.
     */
    private void showDeleteDialog() {
        switch (mResourceType) {
            case Card:
                UserCard userCard = (UserCard) mResource;
                com.renlelin.enbank.model.usercard.UserCard cardResource = new com.renlelin.enbank.model.usercard.UserCard();
                cardResource.setUniqueId(userCard.getUniqueId());
                cardResource.setTitle(userCard.getTitle());
                cardResource.setPan(userCard.getPan());
                cardResource.setOwnerNameFa(userCard.getOwnerNameFa());
                cardResource.setOwnerNameEn(userCard.getOwnerNameEn());
                cardResource.setDefaultCard(userCard.isDefaultCard());
                cardResource.setExpDate(userCard.getExpDate());
                cardResource.setBankName(userCard.getBankName());
                cardResource.setCardHasDeposit(userCard.isCardHasDeposit());
                cardResource.setCardMainDepositIban(userCard.getCardMainDepositIban());
                // For a card titled "Salary", the format arguments are "Salary" and the text of
                // R.string.card.
                showDialog(Utils.embedRTL(mContext.getResources().getString(R.string.sure_to_remove_bookmark_x, cardResource.getTitle(), mContext.getResources().getString(R.string.card))));
                break;
            case Deposit:
                Deposit deposit = (Deposit) mResource;
                showDialog(Utils.embedRTL(mContext.getResources().getString(R.string.sure_to_remove_bookmark_x, deposit.getTitle(), mContext.getResources().getString(R.string.deposit))));
                break;
            case IBAN:
                Toast.makeText(mContext.getContext(), mResourceType + "", Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Uses the fragment's activity as the dialog context. The primary button switches to its
     * loading state and starts the delete, and the dialog stays open until the request's
     * loading-finished callback dismisses it. The secondary button only dismisses it, and
     * setCancelable(true) also lets back or an outside tap close it.
     */
    private void showDialog(CharSequence message) {
        Context context = mContext.getActivity();
        EnDialog enDialog = new EnDialog.Builder(context)
                .setTitle(R.string.remove)
                .setMessage(message)
                .setPrimaryButton(R.string.remove, 2, enDialog1 -> {
                    enDialog1.setPrimaryButtonLoading(true);
                    deleteBookmarkResource(enDialog1);
                })
                .setSecondaryButton(R.string.cancel_, 5, Dialog::dismiss)
                .setCancelable(true)
                .build();
        enDialog.show();
    }

    /**
     * Sends the delete request for the stored resource's uniqueId. Each EnCallback clears the
     * dialog's loading state and dismisses the dialog when loading ends, then on success refreshes
     * the matching data controller.
     */
    private void deleteBookmarkResource(EnDialog enDialog) {
        switch (mResourceType) {
            case Card:
                UserCard userCard = (UserCard) mResource;
                com.renlelin.enbank.model.usercard.UserCard cardResource = new com.renlelin.enbank.model.usercard.UserCard();
                cardResource.setUniqueId(userCard.getUniqueId());
                cardResource.setTitle(userCard.getTitle());
                cardResource.setPan(userCard.getPan());
                cardResource.setOwnerNameFa(userCard.getOwnerNameFa());
                cardResource.setOwnerNameEn(userCard.getOwnerNameEn());
                cardResource.setDefaultCard(userCard.isDefaultCard());
                cardResource.setExpDate(userCard.getExpDate());
                cardResource.setBankName(userCard.getBankName());
                cardResource.setCardHasDeposit(userCard.isCardHasDeposit());
                cardResource.setCardMainDepositIban(userCard.getCardMainDepositIban());
                ApiManager.get(mContext.getContext()).deleteUserOwnedCard(cardResource.getUniqueId(), new EnCallback<Void>(mContext.getContext(), mContext, mLoading)
                        .onLoadingFinished(aVoid -> {
                            enDialog.setPrimaryButtonLoading(false);
                            enDialog.dismiss();
                        })
                        .onSuccess(aVoid -> {
                                    // The host is notified before the UserCard data controller
                                    // refreshes.
                                    mListener.onItemDelete();
                                    Environment.dataController(com.renlelin.enbank.model.usercard.UserCard.class).refresh();
                                }
                        ));
                break;
            case Deposit:
                // Uses the same API call as the card case, passing the deposit's uniqueId.
                Deposit deposit = (Deposit) mResource;
                ApiManager.get(mContext.getContext()).deleteUserOwnedCard(deposit.getUniqueId(), new EnCallback<Void>(mContext.getContext(), mContext, mLoading)
                        .onLoadingFinished(aVoid -> {
                            enDialog.setPrimaryButtonLoading(false);
                            enDialog.dismiss();
                        })
                        .onSuccess(aVoid -> {
                            // On success only the Deposit data controller is refreshed.
                            Environment.dataController(Deposit.class).refresh();
                        }));
                break;
            case IBAN:
                // IBAN sends no request; it only shows a toast.
                Toast.makeText(mContext.getContext(), "" + "IBan", Toast.LENGTH_LONG).show();
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + mResourceType);
        }
    }
}
