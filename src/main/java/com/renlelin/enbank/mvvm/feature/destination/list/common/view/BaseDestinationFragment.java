/*
 * Shows a list of saved destinations (cards, IBANs, deposits) and lets the user edit or delete
 * one. On view creation it gets the activity-scoped DestinationViewModel and sets up the flipper
 * and list. It then has the subclass build its adapter and registers with the host fragment as a
 * query listener, so search text reaches the subclass through applyQuery. Tapping an item stores
 * it in mBookmarkResource and opens a bottom popup with edit and delete. Delete asks for
 * confirmation, calls the view model's delete method for that type, observes the LiveData result
 * and rebuilds the adapter on success.
 */
package com.renlelin.enbank.mvvm.feature.destination.list.common.view;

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
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseAdapter;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.model.transaction.ResourceType;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.model.contact.ContactsManager;
import com.renlelin.enbank.mvvm.feature.common.destination.model.BaseDestinationModel;
import com.renlelin.enbank.mvvm.feature.common.destination.model.DestinationCardModel;
import com.renlelin.enbank.mvvm.feature.common.destination.model.DestinationDepositModel;
import com.renlelin.enbank.mvvm.feature.common.destination.model.DestinationIbanModel;
import com.renlelin.enbank.mvvm.feature.destination.edit.view.EditDestinationActivity;
import com.renlelin.enbank.mvvm.feature.destination.list.common.viewmodel.DestinationViewModel;
import com.renlelin.enbank.ui.services.transfer.MultipleDestinationTypeSelectorFragment;
import com.renlelin.enbank.ui.services.transfer.DestinationContactFragment;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;

import java.util.Objects;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

/**
 * Subclasses supply the adapter, the filtering and the placeholder text, and switch screens
 * through showLoadingView, showPlaceholderView and showDataView.
 */
public abstract class BaseDestinationFragment extends BaseFragment implements DestinationListFragment.QueryListener, MultipleDestinationTypeSelectorFragment.QueryListener {

    /**
     * Filled by Dagger in onAttach and used in onViewCreated to build the shared view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    public SecondLevelCache secondLevelCache;

    /**
     * Scoped to the hosting activity, so every fragment of the same activity gets the same
     * instance; null until onViewCreated runs.
     */
    protected DestinationViewModel viewModel;

    private RecyclerView mListDestination;
    private PopupWindow mBookmarkChangePopup;
    /**
     * The item last picked from the list; the edit button, the delete dialog text and the delete
     * call all read it, so it must be set before the popup opens.
     */
    private BaseDestinationModel mBookmarkResource;

    /**
     * Child 0 is the loading view, 1 the placeholder and 2 the list, as the show methods below
     * select them.
     */
    private ViewFlipper viewFlipper;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach so the injected fields are set before any later
        // lifecycle callback reads them.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list_destination, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(getActivity(), viewModelFactory).get(DestinationViewModel.class);
        initViews(view);

        // A contacts fragment without contacts permission shows only the placeholder, and
        // setUpAdapter is skipped, so no adapter is built and no query listener is registered.
        if (this instanceof DestinationContactFragment) {
            if (!ContactsManager.hasContactsPermission(getContext())) {
                viewFlipper.setDisplayedChild(1);
            } else {
                setUpAdapter();
            }
        } else {
            setUpAdapter();
        }
    }

    private void initViews(@NonNull View view) {
        viewFlipper = view.findViewById(R.id.viewflipper_frag_destination_list);
        mListDestination = view.findViewById(R.id.list_frag_destination);
        View placeholder = view.findViewById(R.id.placeholder_frag_destination);
        // The subclass text is read once here; later changes to getPlaceHolderText are not shown
        // until the view is recreated.
        String placeHolderText = getPlaceHolderText();
        TextView tvPlaceHolderText = placeholder.findViewById(R.id.text_item_placeholder);
        tvPlaceHolderText.setText(placeHolderText);
        mListDestination.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private void setUpAdapter() {
        createAdapter();
        // A DestinationListFragment host is tried first; if that lookup throws
        // NullPointerException, a MultipleDestinationTypeSelectorFragment host is used instead.
        try{
            DestinationListFragment host = findHost(DestinationListFragment.class);
            host.registerQueryListener(this);
        } catch (NullPointerException e){
            MultipleDestinationTypeSelectorFragment host = findHost(MultipleDestinationTypeSelectorFragment.class);
            host.registerQueryListener(this);
        }
    }

    protected void showLoadingView() {
        viewFlipper.setDisplayedChild(0);
    }

    protected void showPlaceholderView() {
        viewFlipper.setDisplayedChild(1);
    }

    /**
     * The adapter is attached only when the data child is shown, so the loading and placeholder
     * states leave the list's previous adapter in place.
     */
    protected void showDataView(BaseAdapter adapter) {
        viewFlipper.setDisplayedChild(2);
        mListDestination.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        // The popup is anchored to the list view, so it is dismissed before the view hierarchy
        // goes away.
        if (mBookmarkChangePopup != null && mBookmarkChangePopup.isShowing())
            mBookmarkChangePopup.dismiss();
        super.onDestroyView();
        mListDestination = null;
        // Mirrors setUpAdapter: the same host lookup order, with the same fallback, is used to
        // remove the listener.
        try {
            DestinationListFragment host = findHost(DestinationListFragment.class);
            host.unregisterQueryListener(this);
        } catch (NullPointerException e) {
            MultipleDestinationTypeSelectorFragment host = findHost(MultipleDestinationTypeSelectorFragment.class);
            host.unregisterQueryListener(this);
        }
    }

    @Override
    public void onQueryChanged(String query) {
        // Called by the host fragment whenever its search text changes.
        applyQuery(query);
    }

    protected abstract void applyQuery(String query);

    protected abstract void createAdapter();

    protected abstract String getPlaceHolderText();

    /**
     * ON BOOKMARK CLICK
     */
    private void onPickerItemClicked(BaseDestinationModel bookmarkResource) {
           // Returns early unless UserActionTracker.isUserAct() is true, and in that case
           // mBookmarkResource keeps its earlier value.
           if (!UserActionTracker.isUserAct()) return;
            mBookmarkResource = bookmarkResource;
            showChangeDialog(getActivity());
    }

    public void onDestinationCardItemClicked(DestinationCardModel destinationCard) {
        onPickerItemClicked(destinationCard);
    }

    public void onDestinationIbanItemClicked(DestinationIbanModel destinationIban) {
        onPickerItemClicked(destinationIban);
    }

    public void onDestinationDepositItemClicked(DestinationDepositModel destinationDeposit) {
        onPickerItemClicked(destinationDeposit);
    }

    /**
     * Finds the popup's window root view and adds a dim to it. Without a background the content
     * view's parent is the root from API 23 on, and the content view itself is the root before
     * that. A background wraps the content one level deeper, so one more getParent is needed.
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
        // The root's layout params are the window's own, so changing them and calling
        // updateViewLayout changes that window.
        WindowManager.LayoutParams p = (WindowManager.LayoutParams) container.getLayoutParams();
        // FLAG_DIM_BEHIND is added to the popup window's other flags;
        // dimAmount 0.3 darkens what lies behind it by 30%.
        p.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        p.dimAmount = 0.3f;
        wm.updateViewLayout(container, p);
    }

    private void showChangeDialog(Context context) {
        // Inflated without a parent; the PopupWindow below supplies the container.
        View popupView = LayoutInflater.from(context).inflate(R.layout.popup_bookmark_change, null);
        popupView.setBackground(TopShadowDrawable.getBox(getContext()));
        TextView deleteButton = popupView.findViewById(R.id.btnDelete);
        TextView editButton = popupView.findViewById(R.id.btnEdit);

        deleteButton.setOnClickListener(v -> {
            if (!UserActionTracker.isUserAct()) return;
            // The popup is closed before the confirmation dialog opens, so the two never show
            // together.
            mBookmarkChangePopup.dismiss();
            showDeleteDialog();
        });
        editButton.setOnClickListener(v -> {
            if (!UserActionTracker.isUserAct()) return;
            mBookmarkChangePopup.dismiss();
            // The picked destination is passed to the edit screen as it stands.
            startActivity(EditDestinationActivity.getIntent(getContext(), mBookmarkResource));
        });

        // A new popup is built on every tap: full width and only as tall as its content.
        mBookmarkChangePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBookmarkChangePopup.setOutsideTouchable(true);
        mBookmarkChangePopup.setTouchable(true);
        // Setting a background makes dimBehind take its background branch; for example, on API 23
        // or later it walks up two parents from the content view.
        mBookmarkChangePopup.setBackgroundDrawable(new BitmapDrawable());
        mBookmarkChangePopup.setAnimationStyle(R.style.PopupBottomSheetAnimation);
        if (!mBookmarkChangePopup.isShowing()){
            // hide keyboard if necessary
            try {
                // Any exception here, such as having no focused view, is only logged, and the
                // popup still opens.
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);

            } catch (Exception e) {
                Log.e(BaseDestinationFragment.class.getSimpleName(), "Faile to hide soft input", e);
            }
            // Shown at the bottom of the window the list view belongs to, then dimmed.
            mBookmarkChangePopup.showAtLocation(mListDestination, Gravity.BOTTOM, 0, 0);
            dimBehind(mBookmarkChangePopup);
        }
    }

    private void showDeleteDialog() {
        // The message combines the destination's title with a label for its type: shaba for
        // deposits, card_number for cards and iban for IBANs. Any other type shows no dialog.
        ResourceType resourceType = mBookmarkResource.getResourceType();
        if (resourceType.equals(ResourceType.Deposit)) {  //Destination From Deposit
            DestinationDepositModel mBookmarkResource = (DestinationDepositModel) this.mBookmarkResource;
            showDialog(Utils.embedRTL(getResources().getString(R.string.destination_delete_dialog_description_with_name, mBookmarkResource.getTitle(), getResources().getString(R.string.shaba))));
        } else if (resourceType.equals(ResourceType.Card)) {  //Destination From Card
            DestinationCardModel mBookmarkResource = (DestinationCardModel) this.mBookmarkResource;
            showDialog(Utils.embedRTL(getResources().getString(R.string.destination_delete_dialog_description_with_name, mBookmarkResource.getTitle(), getResources().getString(R.string.card_number))));
        } else if (resourceType.equals(ResourceType.IBAN)) {  //Destination From Iban
            DestinationIbanModel mBookmarkResource = (DestinationIbanModel) this.mBookmarkResource;
            showDialog(Utils.embedRTL(getResources().getString(R.string.destination_delete_dialog_description_with_name, mBookmarkResource.getTitle(), getResources().getString(R.string.iban))));
        }
    }

    private void showDialog(CharSequence description) {
        new EnDialog.Builder((Context) Objects.requireNonNull(getActivity()))
                .setTitle(R.string.destination_delete_dialog_title_delete)
                .setMessage(description)
                .setPrimaryButton(R.string.destination_delete_dialog_title_delete, 2, (dialog) -> {
                    dialog.setPrimaryButtonLoading(true);
                    deleteBookmarkResource((EnDialog) dialog);
                })
                .setSecondaryButton(R.string.cancel, 5, Dialog::dismiss)
                .setCancelable(true)
                .build().show();
    }

    private void deleteBookmarkResource(EnDialog enDialog) {
        // Casts the stored item to its concrete model by resource type; a type other than these
        // three leaves the dialog loading with no request made.
        if (mBookmarkResource.getResourceType() == ResourceType.Deposit) {
            deleteDestinationDeposit(enDialog, (DestinationDepositModel) mBookmarkResource);
        } else if (mBookmarkResource.getResourceType() == ResourceType.Card) {
            deleteDestinationCard(enDialog, (DestinationCardModel) mBookmarkResource);
        } else if (mBookmarkResource.getResourceType() == ResourceType.IBAN) {
            deleteDestinationIban(enDialog, (DestinationIbanModel) mBookmarkResource);
        }
    }

    private void deleteDestinationIban(EnDialog enDialog, DestinationIbanModel bookmarkResource) {
        // If the returned LiveData already has an active observer, no second one is added, so one
        // result is not handled twice. The observer is tied to the view lifecycle and stops when
        // the view is destroyed.
        LiveData<MutableViewModelModel<Boolean>> data = viewModel.deleteDestinationIban(bookmarkResource.getUniqueId());
        if (!data.hasActiveObservers()) {
            data.observe(getViewLifecycleOwner(), vm -> onDeleteDestinationResult(enDialog, vm));
        }
    }

    private void deleteDestinationCard(EnDialog enDialog, DestinationCardModel bookmarkResource) {
        LiveData<MutableViewModelModel<Boolean>> data = viewModel.deleteDestinationCard(bookmarkResource.getUniqueId());
        if (!data.hasActiveObservers()) {
            data.observe(getViewLifecycleOwner(), vm -> onDeleteDestinationResult(enDialog, vm));
        }
    }

    private void deleteDestinationDeposit(EnDialog enDialog, DestinationDepositModel bookmarkResource) {
        LiveData<MutableViewModelModel<Boolean>> data = viewModel.deleteDestinationDeposit(bookmarkResource.getUniqueId());
        if (!data.hasActiveObservers()) {
            data.observe(getViewLifecycleOwner(), vm -> onDeleteDestinationResult(enDialog, vm));
        }
    }

    /**
     * The checks run in order: loading keeps the button spinning, an error closes the dialog and
     * shows its message, and non-null data closes it, shows success and rebuilds the adapter so
     * the deleted item disappears. A result with none of these leaves the dialog as it is.
     */
    private void onDeleteDestinationResult(EnDialog enDialog, MutableViewModelModel<Boolean> result) {
        if (result.isLoading()) {
            showDeleteDialogLoading(enDialog);
        } else if (result.getThrowable() != null) {
            hideDeleteDialogLoading(enDialog);
            ENSnack.showFailure(getView(), result.getThrowable().getMessage(), true);
        } else if (result.getData() != null) {
            hideDeleteDialogLoading(enDialog);
            ENSnack.showSuccess(getView(), R.string.destination_delete_result);
            createAdapter();
        }
    }

    private void showDeleteDialogLoading(EnDialog enDialog) {
        enDialog.setPrimaryButtonLoading(true);
    }

    /**
     * The loading state is reset before dismissing, so the dialog is not left spinning.
     */
    private void hideDeleteDialogLoading(EnDialog enDialog) {
        enDialog.setPrimaryButtonLoading(false);
        enDialog.dismiss();
    }

}
