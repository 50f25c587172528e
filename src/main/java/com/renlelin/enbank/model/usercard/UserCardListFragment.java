/*
 * Shows the user's cards inside a ListCard, with an add-card action and a help entry that opens
 * card settings. After the view is created it asks the view model for the bank list, and once that
 * arrives it builds a UserCardAdapter and binds it. While started, it listens on EventBus for
 * order-change notices and rebinds the adapter when one reports a changed order. Picking a card
 * opens UserCardFragment for it, with a listener that moves the default-card mark in this list's
 * adapter.
 */
package com.renlelin.enbank.model.usercard;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.request.base.read.RequestType;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.ChangeOrderNotify;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.model.SettingType;
import com.renlelin.enbank.model.usercard.viewmodel.UserCardViewModel;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.ui.BaseActivity;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.settings.depositSettings.DepositNCardSettingActivity;
import com.renlelin.enbank.ui.usercard.AddEditUserCardActivity;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.group.ListCard;

import dagger.android.support.AndroidSupportInjection;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserCardListFragment extends BaseFragment implements UserCardAdapter.OnCardPickedListener {

    /**
     * The fragment's root view itself, cast to ListCard, and cleared in onDestroyView.
     */
    private ListCard mCard;
    private UserCardAdapter mAdapter;
    private UserCardViewModel viewModel;

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public UserCardListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injection runs before super.onAttach, so the factory is ready when onViewCreated builds
        // the view model.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_cards, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment and built only once a view exists.
        viewModel = new ViewModelProvider(this, viewModelFactory)
                .get(UserCardViewModel.class);
        checkEnvironment();
        // The inflated layout's root must be a ListCard, or this cast throws.
        mCard = (ListCard) view;
        mCard.removeDescription();
        mCard.setPlaceHolderText(getContext().getString(R.string.userCard_place_holder));
        mCard.removeHelpButton();
        mCard.setContentHorizontalMargin(0);
        mCard.setActionButtonTitleColor(ThemeUtil.getAttributeColor(getContext(), R.attr.enPrimaryDark));
        mCard.setActionButtonBackgroundColor(ThemeUtil.getAttributeColor(getContext(), R.attr.enPrimaryLight));
        mCard.setActionButtonIcon(R.drawable.ic_add_user_card, ThemeUtil.getAttributeColor(getContext(), R.attr.enPrimaryDark));
        mCard.setActionButtonTitle(getString(R.string.add_card_title));
        // Opens the add/edit screen with no card, which adds a new one.
        mCard.setOnActionButtonClickListener(v -> startActivity(AddEditUserCardActivity.getIntent(getContext(), null)));
        mCard.setHelpButton();
        mCard.setHelpButtonText(R.string.user_card_help);
        mCard.inVisibleHelpButtonIcon();
        mCard.setOnHelpClickListener(view1 -> startActivity(DepositNCardSettingActivity.getIntent(getContext(), SettingType.CARD_TYPE)));
        mCard.setHelpButtonTextColor(ThemeUtil.getAttributeColorResId(getContext(), R.attr.enPrimaryDarkText));
        mCard.setHelpButtonType(ThemeUtil.getAttributeColor(getContext(), R.attr.enPrimaryLight));
        getBankList();
    }

    private void getBankList() {
        // Uses RequestType.FETCH, whereas the card detail screen uses RequestType.GET. The
        // active-observer check keeps a second observer off the same LiveData.
        LiveData<MutableViewModelModel<List<BankModel>>> userCardLiveDataModel = viewModel.getBankList(RequestType.FETCH);
        if (!userCardLiveDataModel.hasActiveObservers()) {
            userCardLiveDataModel.observe(getViewLifecycleOwner(),
                    model -> onBankListResult(model)
            );
        }
    }

    /**
     * Loading and error states are ignored. An adapter is built only for a finished result that
     * has data and no throwable.
     */
    private void onBankListResult(MutableViewModelModel<List<BankModel>> mutableViewModelModel) {
        if (!mutableViewModelModel.isLoading() && mutableViewModelModel.getThrowable() == null && mutableViewModelModel.getData() != null) {
            setupAdapter(mutableViewModelModel.getData());
        }
    }

    /**
     * Each accepted result replaces the adapter. checkEnvironment runs again once the new adapter
     * is in place, and then the adapter binds its data.
     */
    private void setupAdapter(List<BankModel> data) {
        mAdapter = new UserCardAdapter(data, this);
        mCard.setAdapter(mAdapter);
        checkEnvironment();
        if (mAdapter != null) {
            mAdapter.bindData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mCard = null;
    }

    /**
     * As a sticky subscriber it also receives the last posted ChangeOrderNotify when it registers
     * in onStart, delivered on the main thread. A changed order refreshes the shared UserCard data
     * controller and rebinds, but only when the adapter already holds items.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ChangeOrderNotify messageEvent) {
        if (messageEvent.isChangeOrder()) {
            if (mAdapter != null && mAdapter.getItemCount() > 0) {
                Environment.dataController(UserCard.class).refresh();
                mAdapter.bindData();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        checkEnvironment();
        if (mAdapter != null) {
            mAdapter.bindData();
        }


    }

    @Override
    public void onStart() {
        super.onStart();
        // Subscribed from onStart until onStop.
        EventBus.getDefault().register(this);
    }

    private void checkEnvironment() {
        // requireActivity throws if the fragment is not attached. The check runs only for hosts
        // that are a BaseActivity.
        FragmentActivity activity = requireActivity();
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).checkEnvironment();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Pairs with the register call in onStart. EventBus rejects registering a subscriber
        // twice, so each start needs a matching stop.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCardPicked(UserCard userCard) {
        // Acts only when UserActionTracker reports a user action, and ignores the pick otherwise.
        if (UserActionTracker.isUserAct()) {
            // Pushes the card screen onto the host tab fragment's back stack. Its listener moves
            // this list's default-card mark when the card screen reports a new default. The
            // listener's writeToParcel stores only the last id it received.
            findHost(TabContentFragment.class).addToBackStack(UserCardFragment.newInstance(userCard, new UserCardFragment.DefaultCardListener() {
                String uniqueId;

                @Override
                public void onDefaultCardSelected(String cardUniqueId) {
                    uniqueId = cardUniqueId;
                    mAdapter.setNewDefaultCard(cardUniqueId);
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeString(uniqueId);
                }

                @Override
                public int describeContents() {
                    return 0;
                }
            }));
        }
    }
}
