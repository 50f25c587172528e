/*
 * Lists saved transfer destinations (deposits, cards, IBANs or contacts) and lets the user edit or
 * delete a saved entry. onViewCreated builds the subclass's adapter through setupAdapter. It
 * registers mDataObserver on the adapter's data provider so each data or loading change re-runs
 * updateViews, and it subscribes to search queries from the host fragment, passing each one to
 * applyQuery. Tapping a row stores the item in mBookmarkResource and opens a bottom popup; its
 * delete action opens a confirmation dialog whose button calls the matching delete API and
 * refreshes that type's data controller. onDestroyView undoes the view, adapter and query-listener
 * setup.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.contact.ContactsManager;
import com.renlelin.enbank.model.destinationContact.DestinationContactViewHolder;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.model.destinationcard.DestinationCardBookmarkViewHolder;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationdeposit.DestinationDepositBookmarkViewHolder;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.model.destinationshaba.DestinationIbanBookmarkViewHolder;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.dialog.TwoButtonDialog;
import com.renlelin.enbank.ui.services.transfer.DestinationContactFragment;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerViewHolder;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectorFragment;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;

public abstract class BaseDestinationFragment extends BaseFragment implements
        DestinationContactViewHolder.OnDestinationContactItemClickListener,
        DestinationCardBookmarkViewHolder.OnDestinationCardItemClickListener,
        DestinationDepositBookmarkViewHolder.OnDestinationDepositItemClickListener,
        DestinationIbanBookmarkViewHolder.OnDestinationIbanItemClickListener,
        DestinationPickerViewHolder.OnPickerItemClickListener,
        MultipleDestinationTypeSelectorFragment.QueryListener,
        BookmarkFragment.QueryListener {

    private RecyclerView mListDestination;
    private View mPlaceHolder;
    private View mLoading;
    private BaseRecyclerAdapter mAdapter;
    /**
     * Kept as a field so the popup's own click handlers can dismiss it and onDestroyView can close
     * it if it is still showing.
     */
    private PopupWindow mBookmarkChangePopup;
    /**
     * Item last tapped, set in onPickerItemClicked before the popup opens and read later by the
     * edit and delete actions.
     */
    private IDestinationModel mBookmarkResource;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_destination, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mListDestination = view.findViewById(R.id.list_destination);
        mLoading = view.findViewById(R.id.progressbar_loading);
        mPlaceHolder = view.findViewById(R.id.destination_place_holder);
        String placeHolderText = getPlaceHolderText();
        ((TextView) mPlaceHolder.findViewById(R.id.label_destination_place_holder)).setText(placeHolderText);

        mListDestination.setLayoutManager(new LinearLayoutManager(getContext()));
        // Contact lists need the contacts permission. Without it no adapter is built, the spinner
        // is hidden, the placeholder text is shown instead, and no query listener is registered.
        if (this instanceof DestinationContactFragment) {
            if (ContactsManager.hasContactsPermission(getContext())) {
                setupAdapter();
            } else {
                mLoading.setVisibility(View.INVISIBLE);
                mPlaceHolder.setVisibility(View.VISIBLE);
            }
        } else {
            setupAdapter();
        }
    }

    /**
     * Shows the spinner, creates and binds the subclass adapter and attaches it. updateViews then
     * picks the real state from the adapter's loading flag and item count.
     */
    private void setupAdapter() {
        mLoading.setVisibility(View.VISIBLE);
        mPlaceHolder.setVisibility(View.INVISIBLE);

        mAdapter = createAdapter();
        mAdapter.bindData();

        mListDestination.setAdapter(mAdapter);
        updateViews();
        // From here on, later data or loading changes keep the three views in sync through
        // mDataObserver.
        mAdapter.getDataProvider().registerObserver(mDataObserver);
        // The host is either a BookmarkFragment or a MultipleDestinationTypeSelectorFragment
        try{
            findHost(BookmarkFragment.class).registerQueryListener(this);
        }catch (NullPointerException e){
            findHost(MultipleDestinationTypeSelectorFragment.class).registerQueryListener(this);
        }

    }

    @Override
    public void onDestroyView() {
        // The popup is anchored to mListDestination, so it is dismissed before that view goes
        // away.
        if (mBookmarkChangePopup != null && mBookmarkChangePopup.isShowing())
            mBookmarkChangePopup.dismiss();
        super.onDestroyView();
        // With the views nulled, updateViews returns early if an observer callback arrives after
        // the view is gone.
        mListDestination = null;
        mPlaceHolder = null;
        mLoading = null;
        // mAdapter is null when the contacts permission was missing, because no adapter was ever
        // bound.
        if (mAdapter != null) {
            mAdapter.unbindData();
        }
        // Mirrors the registration in setupAdapter, with the same fallback between the two host
        // types.
        try{
            findHost(BookmarkFragment.class).unregisterQueryListener(this);
        }catch (NullPointerException e){
            findHost(MultipleDestinationTypeSelectorFragment.class).unregisterQueryListener(this);
        }
    }

    /**
     * Subclasses supply the adapter for their destination type; its data provider receives
     * mDataObserver.
     */
    protected abstract BaseRecyclerAdapter createAdapter();

    /**
     * Text shown in the placeholder when the list is empty or, for contacts, when the permission
     * is missing.
     */
    protected abstract String getPlaceHolderText();


    @Override
    public void onQueryChanged(@NonNull String query) {
        applyQuery(query);
    }

    /**
     * Receives each search query from the host; subclasses filter their own list with it.
     */
    protected abstract void applyQuery(@NonNull String query);

    @Override
    public void onPickerItemClicked(IDestinationModel resource) {
        // Taps that UserActionTracker.isUserAct() rejects are ignored.
        if (!UserActionTracker.isUserAct()) return;
        // Stored before showChangeDialog runs, because the popup's edit and delete handlers read
        // it later.
        mBookmarkResource = resource;
        showChangeDialog(getActivity());
    }

    @Override
    public void onDestinationCardItemClicked(DestinationCard card) {
        // Card, IBAN and deposit taps all go through onPickerItemClicked.
        onPickerItemClicked(card);
    }

    @Override
    public void onDestinationContactItemClicked(Contact contact) {

    }

    @Override
    public void onDestinationIbanItemClicked(DestinationIban iban) {
        onPickerItemClicked(iban);
    }

    @Override
    public void onDestinationDepositItemClicked(DestinationDeposit deposit) {
        onPickerItemClicked(deposit);
    }

    /**
     * Dims the activity behind a shown popup by editing the popup window's layout params. The
     * popup's root view depends on the API level and on whether a background drawable is set: from
     * Android M the content is wrapped in an extra decor view, and a background adds another
     * wrapper. The code therefore climbs zero, one or two parents to reach the view whose params
     * are WindowManager.LayoutParams. It must run after the popup is shown, since before that
     * there is no window to update.
     */
    public static void dimBehind(PopupWindow popupWindow) {
        View container;
        if (popupWindow.getBackground() == null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent();
            } else {
                container = popupWindow.getContentView();
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                container = (View) popupWindow.getContentView().getParent().getParent();
            } else {
                container = (View) popupWindow.getContentView().getParent();
            }
        }
        Context context = popupWindow.getContentView().getContext();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        // Dim amount runs from 0 to 1, so 0.3 darkens what lies behind the popup by 30 percent.
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    /**
     * Picks one of three states. While the adapter is loading, only the spinner shows; with no
     * adapter or zero items, only the placeholder shows; otherwise only the list shows. For
     * example, a finished load with 3 items shows the list and hides the other two.
     */
    private void updateViews() {
        if (mListDestination == null || mPlaceHolder == null || mLoading == null){
            return;
        }
        if (mAdapter != null && mAdapter.isLoading()) {
            mListDestination.setVisibility(View.INVISIBLE);
            mPlaceHolder.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.VISIBLE);
        } else if (mAdapter == null || mAdapter.getItemCount() == 0){
            mListDestination.setVisibility(View.INVISIBLE);
            mPlaceHolder.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
        }else {
            mListDestination.setVisibility(View.VISIBLE);
            mPlaceHolder.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * Builds a full-width bottom popup with delete and edit actions for mBookmarkResource. Each
     * action dismisses the popup first; delete then opens the confirmation dialog, and edit opens
     * BookmarkEditActivity with the stored item.
     */
    private void showChangeDialog(@NonNull final Context context) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_bookmark_change, null);
        TextView txtDelete = v.findViewById(R.id.txt_delete_bookm);
        TextView txtEdit = v.findViewById(R.id.txt_edit_bookm);

        txtDelete.setOnClickListener((view) -> {
            if (!UserActionTracker.isUserAct()) return;
            mBookmarkChangePopup.dismiss();
            showDeleteDialog();
        });

        txtEdit.setOnClickListener((view) -> {
            if (!UserActionTracker.isUserAct()) return;
            mBookmarkChangePopup.dismiss();
            startActivity(BookmarkEditActivity.getIntent(getContext(), mBookmarkResource));
        });

        mBookmarkChangePopup = new PopupWindow(v,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        mBookmarkChangePopup.setOutsideTouchable(true);
        mBookmarkChangePopup.setTouchable(true);
        // An empty drawable still makes getBackground() non-null, so dimBehind takes its
        // background branch for this popup.
        mBookmarkChangePopup.setBackgroundDrawable(new BitmapDrawable());
        mBookmarkChangePopup.setAnimationStyle(R.style.BookmarkShowAnimation);
        if (!mBookmarkChangePopup.isShowing()) {
            // getCurrentFocus() can return null when nothing has focus; the resulting exception is
            // only logged, so the popup still opens.
            try{
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }catch (Exception e){
                Log.e("BaseDestinationFragment", "Faile to hide soft input", e);
            }
            mBookmarkChangePopup.showAtLocation(mListDestination, Gravity.BOTTOM, 0, 0);
            dimBehind(mBookmarkChangePopup);
        }
    }

    /**
     * Confirmation dialog for deleting mBookmarkResource. The description names the item's title
     * and its type; for any resource type other than deposit, card or IBAN, only the dialog title
     * is set. The primary button puts the dialog into its loading state and starts the delete, and
     * the request callback closes the dialog.
     */
    private void showDeleteDialog() {
        ResourceType resourceType = mBookmarkResource.getResourceType();
        TwoButtonDialog dialog = new TwoButtonDialog(getActivity());
        dialog.setTitle(R.string.delete_destination);
        if (resourceType.equals(ResourceType.Deposit)) {
            DestinationDeposit destinationDeposit = (DestinationDeposit) mBookmarkResource;
            dialog.setDescription(Utils.embedRTL(getResources().getString(R.string.dialog_delete_description_bookmark,destinationDeposit.getTitle(),getResources().getString(R.string.dialog_bookmark_deposit))));
        } else if (resourceType.equals(ResourceType.Card)) {
            DestinationCard destinationCard = (DestinationCard) mBookmarkResource;
            dialog.setDescription(Utils.embedRTL(getResources().getString(R.string.dialog_delete_description_bookmark,destinationCard.getTitle(),getResources().getString(R.string.dialog_bookmark_card))));
        } else if (resourceType.equals(ResourceType.IBAN)) {
            DestinationIban destinationIban = (DestinationIban) mBookmarkResource;
            dialog.setDescription(Utils.embedRTL(getResources().getString(R.string.dialog_delete_description_bookmark,destinationIban.getTitle(),getResources().getString(R.string.dialog_bookmark_iban))));
        }
        dialog.setPrimaryButton(R.string.delete_destination, 2, button -> {
            dialog.setLoading(true);
            deleteBookmarkResource(dialog);
        });
        dialog.setSecondaryButton(R.string.permission_cancel, 1, Dialog::dismiss);
        dialog.setCancelable(true);
        dialog.show();
    }

    /**
     * Calls the delete endpoint for the item's type with its unique id, passing mLoading to
     * EnCallback as its progress view. When loading finishes, canceled or not, the dialog leaves
     * its loading state and closes. Only on success is that type's data controller refreshed, so
     * the list can reload.
     */
    private void deleteBookmarkResource(@NonNull TwoButtonDialog dialog) {
        if (mBookmarkResource.getResourceType() == ResourceType.Deposit) {
            DestinationDeposit destinationDeposit = (DestinationDeposit) mBookmarkResource;
            ApiManager.get(getContext()).deleteDestinationDeposit(destinationDeposit.getUniqueId(), new EnCallback<>(getContext(), this, mLoading)
                    .onLoadingFinished(isCanceled -> {
                        dialog.setLoading(false);
                        dialog.dismiss();
                    })
                    .onSuccess(result -> Environment.dataController(DestinationDeposit.class).refresh()));
        } else if (mBookmarkResource.getResourceType() == ResourceType.Card) {
            DestinationCard destinationCard = (DestinationCard) mBookmarkResource;
            ApiManager.get(getContext()).deleteDestinationCard(destinationCard.getUniqueId(), new EnCallback<>(getContext(), this, mLoading)
                    .onLoadingFinished(isCanceled -> {
                        dialog.setLoading(false);
                        dialog.dismiss();
                    })
                    .onSuccess(result -> Environment.dataController(DestinationCard.class).refresh()));
        } else if (mBookmarkResource.getResourceType() == ResourceType.IBAN) {
            DestinationIban destinationIban = (DestinationIban) mBookmarkResource;
            ApiManager.get(getContext()).deleteDestinationIban(destinationIban.getUniqueId(), new EnCallback<>(getContext(), this, mLoading)
                    .onLoadingFinished(isCanceled -> {
                        dialog.setLoading(false);
                        dialog.dismiss();
                    })
                    .onSuccess(result -> Environment.dataController(DestinationIban.class).refresh()));
        }
    }


    /**
     * Both data changes and loading changes from the adapter's provider re-run updateViews,
     * keeping the list, placeholder and spinner consistent.
     */
    private LoadableDataObserver mDataObserver = new LoadableDataObserver() {
        @Override
        public void onDataChanged() {
            updateViews();
        }

        @Override
        public void onLoadingChanged() {
            updateViews();
        }
    };

}
