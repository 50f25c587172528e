/*
 * Base for fragments that list saved transfer destinations and let the user edit or delete one.
 * Once the view exists, it loads the bank list from BookmarkViewModel and passes each successful
 * result to the subclass's createAdapter. The adapter's data provider then drives the list,
 * spinner and placeholder through updateViews. Tapping a card, IBAN or deposit item stores it in
 * mBookmarkResource and opens a bottom popup: Edit starts BookmarkEditActivity, and Delete asks
 * for confirmation, calls the delete API and refreshes that type's data controller. Search text
 * from the host fragment reaches the subclass through applyQuery.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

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

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.picker.IDestinationModel;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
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
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.BaseRestResponseType;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.services.transfer.DestinationContactFragment;
import com.renlelin.enbank.ui.services.transfer.DestinationPickerViewHolder;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectorFragment;
import com.renlelin.enbank.ui.settings.bookmark.edit.BookmarkEditActivity;
import com.renlelin.enbank.ui.settings.bookmark.list.viewmodel.BookmarkViewModel;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

public abstract class BaseDestinationFragment
        extends BaseFragment
        implements DestinationContactViewHolder.OnDestinationContactItemClickListener,
                   DestinationCardBookmarkViewHolder.OnDestinationCardItemClickListener,
                   DestinationDepositBookmarkViewHolder.OnDestinationDepositItemClickListener,
                   DestinationIbanBookmarkViewHolder.OnDestinationIbanItemClickListener,
                   DestinationPickerViewHolder.OnPickerItemClickListener,
                   MultipleDestinationTypeSelectorFragment.QueryListener,
                   BookmarkFragment.QueryListener {

    /**
     * Set by the members injector during onAttach; onViewCreated uses it to obtain the ViewModel.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BookmarkViewModel viewModel;

    //Views
    private RecyclerView mListDestination;
    private View mLoading;
    private View mPlaceHolder;
    /**
     * Recreated on every item tap and kept so its button handlers and onDestroyView can dismiss
     * it.
     */
    private PopupWindow mBookmarkChangePopup;
    
    private BaseRecyclerAdapter mAdapter;
    /**
     * The item most recently tapped; the edit and delete actions act on it.
     */
    private IDestinationModel mBookmarkResource;

    /**
     * Loading changes and data changes in the adapter's data provider both lead to the same
     * visibility refresh.
     */
    private LoadableDataObserver mDataObserver = new LoadableDataObserver()
    {
        @Override
        public void onDataChanged()
        {
            updateViews();
        }

        @Override
        public void onLoadingChanged()
        {
            updateViews();
        }
    };

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach so the factory field is set before any later
        // lifecycle step needs it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.layout_bookmark_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to this fragment, so the same ViewModel instance is returned when the view is
        // recreated during the fragment's life.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(BookmarkViewModel.class);

        mListDestination = view.findViewById(R.id.list_picker);
        mLoading = view.findViewById(R.id.loading);
        mPlaceHolder = view.findViewById(R.id.placeholder);
        // The subclass supplies the placeholder text once, when the view is created.
        String placeholderText = getPlaceHolderText();
        TextView textViewPlaceHolder =  mPlaceHolder.findViewById(R.id.placeholder_text);
        textViewPlaceHolder.setText(placeholderText);


        mListDestination.setLayoutManager(new LinearLayoutManager(getContext()));

        // Only the contacts subclass is gated; without the permission it shows the placeholder and
        // never builds an adapter.
        if (this instanceof DestinationContactFragment) {

            // Contacts can only be listed once the permission is granted
            if (!ContactsManager.hasContactsPermission(getContext())) {
                mLoading.setVisibility(View.INVISIBLE);
                mPlaceHolder.setVisibility(View.VISIBLE);
            }
            else
                getBankList();

        }
        else
            getBankList();

    }

    private void getBankList() {
        // Registers an observer only when none is active, so calling this again while one is
        // already watching does not add a second one. The observer is bound to the view lifecycle
        // and goes away with the view.
        LiveData<MutableViewModelModel<List<BankModel>>> bankList = viewModel.getBankList();
        if (!bankList.hasActiveObservers())
            bankList
                    .observe(getViewLifecycleOwner(), this::onBankListResult);
    }

    private void onBankListResult(MutableViewModelModel<List<BankModel>> listMutableViewModelModel) {
        // Loading emissions and results with an error or null data are dropped, leaving the views
        // as they are. Only a successful non-null list reaches setupAdapter, and each such result
        // builds a new adapter.
        if (listMutableViewModelModel.isLoading())
            return;
        if (listMutableViewModelModel.getThrowable() != null || listMutableViewModelModel.getData() == null)
            return;
        setupAdapter(listMutableViewModelModel.getData());
    }

    private void setupAdapter(List<BankModel> banksList)
    {
        //Adapter
        mLoading.setVisibility(View.VISIBLE);
        // The spinner is shown first, but updateViews below immediately sets all three views from
        // the new adapter's state.
        mPlaceHolder.setVisibility(View.INVISIBLE);
        mAdapter = createAdapter(banksList);
        // bindData runs before the adapter is attached and before updateViews reads its loading
        // state and item count.
        mAdapter.bindData();
        mListDestination.setAdapter(mAdapter);

        updateViews();

        //Listeners
        mAdapter.getDataProvider().registerObserver(mDataObserver);
        // From here on, provider changes call updateViews through mDataObserver. The query
        // listener is registered on a BookmarkFragment host; if that lookup ends in a
        // NullPointerException, the MultipleDestinationTypeSelectorFragment host is used instead.
        try {
            findHost(BookmarkFragment.class).registerQueryListener(this);
        }
        catch (NullPointerException e) {
            findHost(MultipleDestinationTypeSelectorFragment.class).registerQueryListener(this);
        }
    }

    @Override
    public void onDestroyView()
    {
        // The popup is dismissed before the view goes away because it is shown over
        // mListDestination.
        if (mBookmarkChangePopup != null && mBookmarkChangePopup.isShowing())
            mBookmarkChangePopup.dismiss();
        super.onDestroyView();

        // With the views nulled, updateViews returns early if the data observer fires after the
        // view is gone.
        mListDestination = null;
        mPlaceHolder = null;
        mLoading = null;

        if (mAdapter != null)
        {
            // Skipped when no adapter was built, for example in the contacts case without
            // permission.
            mAdapter.unbindData();
        }

        // Unregisters from the same host that setupAdapter tried, with the same fallback.
        try {
            findHost(BookmarkFragment.class).unregisterQueryListener(this);
        }
        catch (NullPointerException e) {
            findHost(MultipleDestinationTypeSelectorFragment.class).unregisterQueryListener(this);
        }
    }

    @Override
    public void onQueryChanged(String query)
    {
        applyQuery(query);
    }

    @Override
    public void onDestinationContactItemClicked(Contact item)
    {

    }

    @Override
    public void onPickerItemClicked(IDestinationModel mBookmarkResource) {
        // Taps are ignored when UserActionTracker.isUserAct() returns false.
        if (!UserActionTracker.isUserAct()) {
            return;
        }
        // Stored before the popup opens, because its edit and delete actions read this field
        // later.
        this.mBookmarkResource = mBookmarkResource;
        showChangeDialog(getActivity());
    }

    @Override
    public void onDestinationCardItemClicked(DestinationCard item)
    {
        // Card, IBAN and deposit taps all go through the same picker handler.
        onPickerItemClicked(item);
    }

    @Override
    public void onDestinationIbanItemClicked(DestinationIban item)
    {
        onPickerItemClicked(item);
    }

    @Override
    public void onDestinationDepositItemClicked(DestinationDeposit item)
    {
        onPickerItemClicked(item);
    }

    /**
     * Finds the popup's window root. With a background set, the content is wrapped one level
     * deeper, and from API 23 one more container is added. FLAG_DIM_BEHIND is added to the flags
     * the popup already has. dimAmount 0.3 darkens what is behind by 30%.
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
        p.dimAmount = 0.3f;
        // Pushes the changed params to the window manager, which requires the popup to be showing
        // so its container is attached.
        wm.updateViewLayout(container, p);
    }
    
    private void updateViews()
    {
        // If any of the three views is null, the view is destroyed or not yet created, and nothing
        // changes.
        if (mListDestination == null
            || mPlaceHolder == null
            || mLoading == null)
        {
            return;
        }

        // Exactly one of list, placeholder and spinner ends up visible. Loading takes priority;
        // otherwise a non-empty adapter shows the list, and no adapter or zero items shows the
        // placeholder.
        if (mAdapter != null && mAdapter.isLoading())
        {
            mListDestination.setVisibility(View.INVISIBLE);
            mPlaceHolder.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.VISIBLE);
        }
        else if (mAdapter != null && mAdapter.getItemCount() != 0)
        {
            mListDestination.setVisibility(View.VISIBLE);
            mPlaceHolder.setVisibility(View.INVISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
        }
        else
        {
            mListDestination.setVisibility(View.INVISIBLE);
            mPlaceHolder.setVisibility(View.VISIBLE);
            mLoading.setVisibility(View.INVISIBLE);
        }
    }

    private void showChangeDialog(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A fresh popup view and window are built on each call.
        View v = inflater.inflate(R.layout.popup_bookmark_data, null);
        v.setBackground(TopShadowDrawable.getBox(getContext()));


        TextView mDeleteBookmark = v.findViewById(R.id.popup_bookmark_delete_button);
        TextView mEditBookmark = v.findViewById(R.id.popup_bookmark_edit_button);

        // Each button dismisses the popup before acting; Delete goes on to the confirmation
        // dialog, and Edit starts BookmarkEditActivity for mBookmarkResource.
        mDeleteBookmark.setOnClickListener(v1 -> {
            if (!UserActionTracker.isUserAct()) {
                return;
            }
            mBookmarkChangePopup.dismiss();
            showDeleteDialog();
        });

        mEditBookmark.setOnClickListener(v12 -> {
            if (!UserActionTracker.isUserAct()) {
                return;
            }
            mBookmarkChangePopup.dismiss();
            startActivity(BookmarkEditActivity.getIntent(getContext(), mBookmarkResource));
        });

        mBookmarkChangePopup = new PopupWindow(
                v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );
        //Support for touchable region and outside touch
        mBookmarkChangePopup.setOutsideTouchable(true);
        mBookmarkChangePopup.setTouchable(true);
        // A background drawable is set so outside touches dismiss the popup; the background also
        // adds the extra wrapper level that dimBehind steps over.
        mBookmarkChangePopup.setBackgroundDrawable(new BitmapDrawable());

        mBookmarkChangePopup.setAnimationStyle(R.style.PopUpAnimation);

        if(!mBookmarkChangePopup.isShowing()) {

            // Hiding the keyboard is best-effort: with no focused view, getCurrentFocus returns
            // null, the exception is logged, and the popup still opens.
            try {

                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
            }catch (Exception e)
            {
                Log.e("BaseDestinationFragment", "Faile to hide soft input", e);
            }



            // Shown at the bottom of the window that holds the list; dimBehind must follow
            // showAtLocation because the popup's window layout params exist only once it is shown.
            mBookmarkChangePopup.showAtLocation(mListDestination, Gravity.BOTTOM,0,0);
            dimBehind(mBookmarkChangePopup);
        }
    }
    
    private void showDeleteDialog()
    {
        // Builds the confirmation message from the item's title and a label for its type; a type
        // other than deposit, card or IBAN shows no dialog.
        ResourceType resourceType = mBookmarkResource.getResourceType();
        
        if (resourceType.equals(ResourceType.Deposit))
        {
            DestinationDeposit destinationDeposit = (DestinationDeposit) mBookmarkResource;
            showDialog(
                    Utils.embedRTL(
                            getResources().getString(R.string.hashtag_bookmark_message,
                                                     destinationDeposit.getTitle(),
                                                     getResources().getString(R.string.destination))));
        }
        else if (resourceType.equals(ResourceType.Card))
        {
            DestinationCard destinationCard = (DestinationCard) mBookmarkResource;
            showDialog(
                    Utils.embedRTL(
                            getResources().getString(R.string.hashtag_bookmark_message,
                                                     destinationCard.getTitle(),
                                                     getResources().getString(R.string.card)))
                      );
        }
        else if (resourceType.equals(ResourceType.IBAN))
        {
            DestinationIban destinationIban = (DestinationIban) mBookmarkResource;
            showDialog(
                    Utils.embedRTL(
                            getResources().getString(R.string.hashtag_bookmark_message,
                                                     destinationIban.getTitle(),
                                                     getResources().getString(R.string.shaba)))
                      );
        }
    }
    
    private void showDialog(CharSequence message)
    {
        // Remove puts its button into a loading state and starts the delete, while Cancel just
        // dismisses; after Remove, the delete callback closes the dialog.
        new EnDialog.Builder((Context) getActivity())
                .setTitle(R.string.hashtag_remove)
                .setMessage(message)
                .setPrimaryButton(R.string.hashtag_remove,
                                  2,
                                  bottomDialog -> {
                                      // The spinner stays until the delete callback's
                                      // onLoadingFinished turns it off.
                                      bottomDialog.setPrimaryButtonLoading(true);
                                      deleteBookmarkResource(bottomDialog);
                                  })
                .setSecondaryButton(R.string.cancel,
                                    5,
                                    EnDialog::dismiss)
                .setCancelable(true)
                .build()
                .show();
    }
    
    private void deleteBookmarkResource(EnDialog bottomDialog)
    {
        // Each branch casts to the concrete type and calls that type's delete endpoint with its
        // unique id. When loading finishes, the dialog's spinner stops and the dialog is
        // dismissed; only on success is the matching data controller refreshed, so a card deletion
        // refreshes DestinationCard.
        if (mBookmarkResource.getResourceType() == ResourceType.Deposit)
        {
            DestinationDeposit deposit = (DestinationDeposit) mBookmarkResource;
            ApiManager.get(getContext())
                      .deleteDestinationDeposit(deposit.getUniqueId(),
                                                new EnCallback<>(getContext(), this, mLoading)
                                                        .onLoadingFinished(disposable -> {
                                                            bottomDialog.setPrimaryButtonLoading(false);
                                                            bottomDialog.dismiss();
                                                        })
                                                        .<RestResponse<BaseRestResponseType>>onSuccess(
                                                                removeResponse -> {
                                                                    Environment.dataController(
                                                                            DestinationDeposit.class)
                                                                               .refresh();
                                                                }));
        }
        else if (mBookmarkResource.getResourceType() == ResourceType.Card)
        {
            DestinationCard card = (DestinationCard) mBookmarkResource;
            ApiManager.get(getContext())
                      .deleteDestinationCard(card.getUniqueId(),
                                             new EnCallback<>(getContext(), this, mLoading)
                                                     .onLoadingFinished(disposable -> {
                                                         bottomDialog.setPrimaryButtonLoading(false);
                                                         bottomDialog.dismiss();
                                                     })
                                                     .<RestResponse<BaseRestResponseType>>onSuccess(
                                                             removeResponse -> {
                                                                 Environment.dataController(
                                                                         DestinationCard.class).refresh();
                                                             }));
        }
        else if (mBookmarkResource.getResourceType() == ResourceType.IBAN)
        {
            DestinationIban iban = (DestinationIban) mBookmarkResource;
            ApiManager.get(getContext())
                      .deleteDestinationIban(iban.getUniqueId(),
                                             new EnCallback<>(getContext(), this, mLoading)
                                                     .onLoadingFinished(disposable -> {
                                                         bottomDialog.setPrimaryButtonLoading(false);
                                                         bottomDialog.dismiss();
                                                     })
                                                     .<RestResponse<BaseRestResponseType>>onSuccess(
                                                             removeResponse -> {
                                                                 Environment.dataController(
                                                                         DestinationIban.class).refresh();
                                                             }));
        }
    }
    
    /**
     * Called with each query the host reports through onQueryChanged.
     */
    protected abstract void applyQuery(String query);
    
    /**
     * Called on every successful bank-list result with that list; the returned adapter replaces
     * the previous one.
     */
    protected abstract BaseRecyclerAdapter createAdapter(List<BankModel> bankModelList);
    
    /**
     * Read once in onViewCreated for the placeholder's text.
     */
    protected abstract String getPlaceHolderText();
}
