/*
 * Shows one of the user's cards with actions to edit, block, delete, copy the number and make it
 * the default card. onCreate reads the card and a default-card listener from the arguments that
 * newInstance stores. onViewCreated asks the view model for the bank list, and when it arrives the
 * fragment builds the SourceTransactionAdapter shown in the list. Edit and block results return
 * through onActivityResult, which swaps in the returned card. A successful set-as-default is
 * passed both to the adapter and to the caller's parcelable listener.
 */
package com.renlelin.enbank.model.usercard;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.statement.StatementTransaction;
import com.renlelin.enbank.model.transaction.Transaction;
import com.renlelin.enbank.model.usercard.viewmodel.UserCardViewModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.usercard.AddEditUserCardActivity;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.dialog.EnDialog;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserCardFragment extends TabContentFragment
        implements
        BankCardViewHolder.Callback, SourceTransactionAdapter.TransactionAdapterListener {


    private static final String ARG_USERCARD = "arg_usercard";
    private static final String ARG_DEFAULT_CARD_LISTENER = "arg_default_card_listener";
    private PopupWindow mPopupMenu;
    /**
     * The card on display. It is replaced when the edit or block screen returns an updated card.
     */
    private UserCard mUserCard;
    private SourceTransactionAdapter mAdapter;
    private RecyclerView mList;
    /**
     * The edit and block screens share this request code, so onActivityResult treats both results
     * alike.
     */
    private static final int REQ_EDIT_CARD = 2341;
    private MainActivity mHost;
    private View mainView;
    private ViewFlipper viewFlipper;
    private UserCardViewModel viewModel;
    /**
     * Comes from the arguments. It is told the new default card's id after the server accepts the
     * change.
     */
    private DefaultCardListener defaultCardListener;
    /**
     * Set by AndroidSupportInjection in onAttach, before onCreate uses it to build the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so viewModelFactory is set before onCreate reads
        // it.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    public UserCardFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(UserCardViewModel.class);
        // getArguments must be non-null here. A fragment created without newInstance throws a
        // NullPointerException at this line.
        mUserCard = getArguments().getParcelable(ARG_USERCARD);
        defaultCardListener = getArguments().getParcelable(ARG_DEFAULT_CARD_LISTENER);
    }

    @Override
    public CharSequence getTitle(Resources resources) {
        // Reads the card from the arguments while the field is still unset, so a title is
        // available even before onCreate.
        if (mUserCard == null) {
            mUserCard = getArguments().getParcelable(ARG_USERCARD);
        }
        return mUserCard != null ? mUserCard.getTitle() : super.getTitle(resources);
    }

    @Override
    public void onEditButtonClicked() {
        // Opens the edit screen with the current card. The result is read in onActivityResult
        // under REQ_EDIT_CARD.
        startActivityForResult(AddEditUserCardActivity.getIntent(getContext(), mUserCard), REQ_EDIT_CARD);
    }

    @Override
    public void onDeleteButtonClicked() {
        // Asks for confirmation first. Only the primary button calls requestDeleteCard, and both
        // buttons dismiss the dialog.
        new EnDialog.Builder(getContext())
                .setTitle(R.string.user_card_delete_label)
                .setMessage(String.format(getString(R.string.user_card_delete_message), mUserCard.getTitle()))
                .setPrimaryButton(R.string.ok, 2, (dialog) -> {
                    requestDeleteCard();
                    dialog.dismiss();
                })
                .setSecondaryButton(R.string.nullify, 5, Dialog::dismiss)
                .build()
                .show();
    }

    @Override
    public void onBanButtonClicked() {
        startActivityForResult(BlockUserCardActivity.getIntent(getContext(), mUserCard), REQ_EDIT_CARD);
    }

    @Override
    public void onCopyButtonClicked() {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the card number as plain text labelled "Card Number".
        ClipData clip = ClipData.newPlainText("Card Number", mUserCard.getPan());
        clipboard.setPrimaryClip(clip);
        Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSetAsDefaultClicked(String cardUniqueId) {
        // Returns before any request when the card is already the default, showing a 3000 ms
        // notice instead.
        if (mUserCard.isDefaultCard()) {
            ENSnack.showSuccess(mainView, getString(R.string.userCard_already_default), 3000);
            return;
        }
        // The request carries mUserCard's id. On success, the adapter and the listener receive the
        // cardUniqueId passed to this method.
        ApiManager.get(getContext()).setDefaultCard(mUserCard.getUniqueId(), new Callback<RestResponse<Void>>() {
            @Override
            public void onResponse(Call<RestResponse<Void>> call, Response<RestResponse<Void>> response) {
                // A response that ServerResponseHandler rejects shows the same failure message as
                // a network error in onFailure.
                if (!ServerResponseHandler.checkResponse(response)) {
                    ENSnack.showFailure(mainView, R.string.user_card_set_as_default_failed_result, true);
                    return;
                }
                ENSnack.showSuccess(mainView, getString(R.string.user_card_set_as_default_result), 3000);
                mAdapter.setNewDefaultCard(cardUniqueId);
                defaultCardListener.onDefaultCardSelected(cardUniqueId);
            }

            @Override
            public void onFailure(Call<RestResponse<Void>> call, Throwable t) {
                ENSnack.showFailure(mainView, R.string.user_card_set_as_default_failed_result, true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both edit and block results land here. The card is replaced only for RESULT_OK with an
        // "extra_result" extra, and the returned intent must then be non-null. The host title is
        // updated, and the adapter gets the card if it has been built yet.
        if (requestCode == REQ_EDIT_CARD && resultCode == Activity.RESULT_OK) {
            if (data.hasExtra("extra_result")) {
                mUserCard = data.getParcelableExtra("extra_result");
                mHost.setTitle(mUserCard.getTitle());
                if (mAdapter != null) {
                    mAdapter.setUserCard(data.getParcelableExtra("extra_result"));
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_card, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The root view is kept as the anchor for snackbars in the set-as-default callbacks.
        mainView = view.getRootView();
        // The host must be a MainActivity, or this cast throws.
        mHost = (MainActivity) findHost(BaseActivity.class);
        mHost.setTitle(mUserCard.getTitle());
        mList = view.findViewById(R.id.users_card_list);
        viewFlipper = view.findViewById(R.id.user_card_viewflipper);
        mList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBankList();
    }

    /**
     * Requests the bank list with RequestType.GET and observes it for the view's lifetime. The
     * active-observer check stops a second observer from being attached to the same LiveData.
     */
    private void getBankList() {
        LiveData<MutableViewModelModel<List<BankModel>>> userCardLiveDataModel = viewModel.getBankList(RequestType.GET);
        if (!userCardLiveDataModel.hasActiveObservers()) {
            userCardLiveDataModel.observe(getViewLifecycleOwner(),
                    model -> onBankListResult(model)
            );
        }
    }

    /**
     * The flipper shows child 0 while loading and child 1 once data arrives. An error shows a
     * snackbar and leaves the flipper as it was. mAdapter stays null until a result with data
     * comes in.
     */
    private void onBankListResult(MutableViewModelModel<List<BankModel>> mutableViewModelModel) {
        if (mutableViewModelModel.isLoading()) {
            viewFlipper.setDisplayedChild(0);
        } else if (mutableViewModelModel.getThrowable() != null) {
            ENSnack.showFailure(getView(), R.string.list_fetch_failure_message, true);
        } else if (mutableViewModelModel.getData() != null) {
            viewFlipper.setDisplayedChild(1);
            List<BankModel> bankModels = mutableViewModelModel.getData();

            // Each data result builds a new adapter with the current card and the banks, and it
            // replaces any adapter already on the list.
            mAdapter = new SourceTransactionAdapter(getActivity(), mUserCard, this, bankModels);


            mList.setAdapter(mAdapter);

            mAdapter.getDataProvider().registerObserver(new LoadableDataObserver() {
                @Override
                public void onDataChanged() {

                }

                @Override
                public void onLoadingChanged() {

                }
            });
            // Binds once the adapter is attached. onResume and onPause bind and unbind it again on
            // later visits.
            mAdapter.bindData();
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // mAdapter is still null if the bank list has not loaded yet.
        if (mAdapter != null) {
            mAdapter.bindData();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mAdapter != null) {
            mAdapter.unbindData();
        }
        // Closes a showing popup so it does not outlive the paused screen.
        if (mPopupMenu != null && mPopupMenu.isShowing()) {
            mPopupMenu.dismiss();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the list reference once its view is destroyed.
        mList = null;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the card and the listener in the arguments so onCreate can read them back, including
     * after the fragment is recreated. Both must be Parcelable.
     */
    public static UserCardFragment newInstance(UserCard userCard, DefaultCardListener defaultCardListener) {
        UserCardFragment f = new UserCardFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_USERCARD, userCard);
        args.putParcelable(ARG_DEFAULT_CARD_LISTENER, defaultCardListener);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onLoadingChanged(boolean loading) {

    }

    @Override
    public void onTransactionClicked(int position, StatementTransaction item) {

    }

    @Override
    public void onTransactionClicked(int position, Transaction item) {

    }

    @Override
    public void onCheckBoxCheckChanged(int position, Transaction transaction, boolean checked) {

    }

    /**
     * Extends Parcelable so an implementation can be stored in the fragment's arguments.
     */
    public interface DefaultCardListener extends Parcelable {
        void onDefaultCardSelected(String cardUniqueId);
    }

    /**
     * Deletes the card on the server. On success it refreshes the shared UserCard data controller
     * so card lists reload, then shows a snackbar.
     */
    public void requestDeleteCard() {
        onLoadingChanged(true);
        ApiManager.get(getContext()).deleteUserOwnedCard(mUserCard.getUniqueId(),
                new EnCallback<RestResponse>(getContext(), this, mList)
                        .onLoadingFinished((isSuccess) -> {
                            onLoadingChanged(false);
                        })
                        .onSuccess((result) -> {
                            Environment.dataController(UserCard.class).refresh();
                            // The snackbar callback runs later, so it goes back only if
                            // isStillOpen reports the fragment is still showing.
                            ENSnack.showSnack(mList, 0, R.string.user_card_delete_success_message, () -> {
                                if (isStillOpen()) {
                                    getActivity().onBackPressed();
                                }
                            });
                        })
        );
    }
}
