/*
 * Shows the active festival: a banner with header text and up to two action buttons, plus a list
 * of items. In place of these it can show an empty, error, loading or finished state.
 * onViewCreated gets FestivalViewModel from the injected factory, requests the list, then finds
 * the views and observes viewModel.festival. Each emission picks one state and toggles
 * visibilities. Row taps come back through onFestivalButtonClickListener, which maps custom-scheme
 * URLs to app screens by the user's role. Banner buttons open their URLs through an ACTION_VIEW
 * intent.
 */
package com.renlelin.enbank.mvvm.screens.festival.view;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.events.FestivalLoanPaymentEvent;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.presentationModel.festival.ActionButtonPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalItemsPresentation;
import com.renlelin.enbank.mvvm.presentationModel.festival.FestivalPresentation;
import com.renlelin.enbank.mvvm.screens.festival.adapters.FestivalAdapter;
import com.renlelin.enbank.mvvm.screens.festival.viewModel.FestivalViewModel;
import com.renlelin.enbank.mvvm.feature.invite.view.InviteFriendsActivity;
import com.renlelin.enbank.network.NetworkUtil;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.charity.MerchantListActivity;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.services.bill.BillActivity;
import com.renlelin.enbank.ui.services.directcharge.DirectChargeActivity;
import com.renlelin.enbank.ui.services.pincharge.PinChargeActivity;
import com.renlelin.enbank.ui.services.transfer.AccountTransferActivity;
import com.renlelin.enbank.ui.services.transfer.UserCardTransferActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FestivalFragment extends BaseFragment implements FestivalAdapter.OnFestivalItemSelectedListener {

    /**
     * Filled by injection in onCreate. It must be set before onViewCreated builds the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FestivalViewModel viewModel;
    private RecyclerView festivalItemRecyclerview;
    private AppCompatTextView txtFestivalTitle, txtFestivalSubTitle;
    private LinearLayout viewError;
    private CardView finishedCardView;
    private LoadingButton buttonRetry;
    private AppCompatTextView errorMessage;
    private CoordinatorLayout coordinatorLayout;
    private ProgressBar loadingView;
    private LoadingButton btnMoreInfo, btnRewardsList;
    private AppCompatImageView imgBanner;
    private CardView bannerView;
    private AppCompatTextView txtMessage, txtFinishedMessage;
    private LinearLayout viewEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate and is routed through the host activity's injector,
        // so viewModelFactory is ready by the time onViewCreated uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_festival, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment instance. It survives configuration changes,
        // but a new fragment gets a new view model and starts again. The list is requested before
        // the observer is attached, and the observer still receives the latest value once the view
        // lifecycle is active.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FestivalViewModel.class);
        viewModel.getFestivalList();
        initializeUi(view);
    }


    /**
     * Runs on every non-empty successful emission. It sets up a vertical list with nested
     * scrolling turned off, so the list does not scroll on its own inside a scrolling parent.
     */
    private void setUpRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        festivalItemRecyclerview.setLayoutManager(manager);
        festivalItemRecyclerview.setHasFixedSize(true);
        festivalItemRecyclerview.setNestedScrollingEnabled(false);
    }

    private void setUpAdapter(List<FestivalItemsPresentation> festivalItemsPresentations) {
        // This replaces the retry listener bound in onRetryClick with one that reloads without
        // checking the network first.
        buttonRetry.setOnClickListener(view -> viewModel.getFestivalList());
        // A new adapter is built for every emission. This fragment is passed as the listener, so
        // row taps reach onFestivalButtonClickListener.
        FestivalAdapter festivalAdapter = new FestivalAdapter(festivalItemsPresentations, this);
        festivalItemRecyclerview.setAdapter(festivalAdapter);
    }

    private void initializeUi(View view) {
        festivalItemRecyclerview = view.findViewById(R.id.recyclerview_festival_item);
        txtFestivalTitle = view.findViewById(R.id.txt_festival_title);
        txtFestivalSubTitle = view.findViewById(R.id.txt_festival_sub_title);
        viewError = view.findViewById(R.id.view_error);
        finishedCardView = view.findViewById(R.id.view_finish_festival);
        // The retry button and the error text are looked up inside viewError, so the same ids can
        // appear elsewhere in the layout without clashing.
        buttonRetry = viewError.findViewById(R.id.buttonRetry);
        errorMessage = viewError.findViewById(R.id.errorMessage);
        loadingView = view.findViewById(R.id.loadingView);
        btnMoreInfo = view.findViewById(R.id.btn_more_info);
        btnRewardsList = view.findViewById(R.id.btn_rewards_list);
        imgBanner = view.findViewById(R.id.img_banner);
        txtMessage = view.findViewById(R.id.txtMessage);
        bannerView = view.findViewById(R.id.bannerView);
        coordinatorLayout = view.findViewById(R.id.coordinator);
        // This lookup also stores viewEmpty. After it, txtMessage points at the empty view's
        // message text instead of the top-level txtMessage found just above, and the next
        // statement fills that text with the empty-festival string.
        txtMessage = (viewEmpty = view.findViewById(R.id.view_empty)).findViewById(R.id.txtMessage);
        txtFinishedMessage = finishedCardView.findViewById(R.id.txtFinishedMessage);
        ((AppCompatTextView) viewEmpty.findViewById(R.id.txtMessage)).setText(Objects.requireNonNull(getActivity()).getString(R.string.empty_festival_items));

        // Builds a top-to-bottom gradient from the two theme colour attributes and sets it as the
        // background of the banner's upperView.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{ThemeUtil.getAttributeColor(getContext(), R.attr.ts_gradient_top_color),
                        ThemeUtil.getAttributeColor(getContext(), R.attr.ts_gradient_bottom_color)});
        bannerView.findViewById(R.id.upperView).setBackground(gradientDrawable);

        // The observer is attached only after every view field is found, because its callback uses
        // them. onRetryClick then binds the first retry listener.
        setUpObserver();
        onRetryClick();
    }

    private void setUpObserver() {
        // Each emission falls into exactly one of three states, checked in order: loading, then
        // error, then success.
        viewModel.festival.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) viewModelModel -> {
            // The cast runs before the state is checked, but the data is only read in the success
            // branch.
            FestivalPresentation festivalPresentation = (FestivalPresentation) viewModelModel.getData();
            // Loading wins over error: an emission with isLoading true shows the spinner even if a
            // throwable is also set.
            if (viewModelModel.isLoading()) {
                showLoading();
                hideEmptyView();
                hideErrorView();
                hideBanner();
            } else if (viewModelModel.getThrowable() != null) {
                hideLoading();
                hideEmptyView();
                hideBanner();
                showErrorView(viewModelModel.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();
                showBanner();
                // If the festival has a name it becomes the activity title; otherwise the host
                // keeps R.string.festival. The banner is filled before the list is checked.
                if (festivalPresentation.getActiveFestivalExists()) {
                    if (festivalPresentation.getActiveFestival().getName() != null) {
                        Objects.requireNonNull(getActivity()).setTitle(festivalPresentation.getActiveFestival().getName());
                    }
                    setUpBannerView(festivalPresentation);
                    // Example: an active festival with three items sets up the list and adapter
                    // and hands the same items to viewModel.setProgressiveFestivalItem. With zero
                    // items, showEmptyView hides the banner that was just filled.
                    if (festivalPresentation.getActiveFestival().getItems().size() > 0) {
                        setUpRecyclerview();
                        setUpAdapter(festivalPresentation.getActiveFestival().getItems());
                        viewModel.setProgressiveFestivalItem(festivalPresentation.getActiveFestival().getItems());

                    } else {
                        showEmptyView();
                    }

                } else {
                    // With no active festival, only the finished card is shown, carrying the
                    // inactive text.
                    showFinishFestival(festivalPresentation.getInactiveText());
                }
            }
        });


    }

    private void onRetryClick() {
        // While offline, the retry tap shows a failure snack on the coordinator and does not
        // reload.
        buttonRetry.setOnClickListener(view -> {
            if (!NetworkUtil.isNetworkConnected(getActivity())) {
                ENSnack.showFailure(coordinatorLayout, R.string.no_network_error, true);
                return;
            }
            viewModel.getFestivalList();
        });
    }

    /**
     * Handles one or more header action buttons; with none, the button text and listeners are
     * left as they were.
     */
    private void setUpBannerView(FestivalPresentation festivalPresentation) {
        // Glide ties the request to this fragment's lifecycle and shows the placeholder until the
        // banner URL loads.
        Glide.with(this)
                .load(festivalPresentation.getActiveFestival().getBannerUrl())
                .placeholder(R.drawable.festival_placeholder_pic).into(imgBanner);
        txtFestivalTitle.setText(PersianHelper.toPersianNumber(festivalPresentation.getActiveFestival().getHeader().getTitle()));
        showBannerSubTitle(festivalPresentation.getActiveFestival().getHeader().getSubText());


        // Example: with three buttons, the first two are used and the third is ignored. With
        // exactly one button, btnMoreInfo is hidden and btnRewardsList is stretched to the full
        // width.
        if (festivalPresentation.getActiveFestival().getHeader().getActionButtons().size() > 1) {

            // The first action goes to btnRewardsList, the second to btnMoreInfo.
            List<ActionButtonPresentation> actionButtons = festivalPresentation.getActiveFestival().getHeader().getActionButtons();
            btnMoreInfo.setVisibility(View.VISIBLE);
            btnRewardsList.setText(actionButtons.get(0).getText());
            btnMoreInfo.setText(actionButtons.get(1).getText());
            setUpOnclickEventBanner(actionButtons.get(0).getActionUrl(), actionButtons.get(1).getActionUrl());
        } else {
            btnMoreInfo.setVisibility(View.GONE);
            // The width is widened even when there are no buttons at all, because this line runs
            // before the empty check.
            btnRewardsList.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;

            if (!festivalPresentation.getActiveFestival().getHeader().getActionButtons().isEmpty()) {
                btnRewardsList.setText(festivalPresentation.getActiveFestival().getHeader().getActionButtons().get(0).getText());
                setUpOnclickEventBanner(festivalPresentation.getActiveFestival().getHeader().getActionButtons().get(0).getActionUrl(), null);
            }

        }
    }

    private void showBannerSubTitle(String subTitle) {
        // All double-quote characters are removed after the digits are converted. For example, a
        // subtitle wrapped in quotes is shown without them.
        String str = PersianHelper.toPersianNumber(subTitle).replaceAll("\"", "");
        txtFestivalSubTitle.setText(str);
    }

    /**
     * A null url2 means there is only one button, so only btnRewardsList gets a listener.
     * btnMoreInfo keeps whatever listener it had but stays hidden.
     */
    private void setUpOnclickEventBanner(String url1, String url2) {
        if (url2 != null) {
            btnMoreInfo.setOnClickListener(view -> showIntent(url2));
            btnRewardsList.setOnClickListener(view -> showIntent(url1));
        } else {
            btnRewardsList.setOnClickListener(view -> showIntent(url1));
        }
    }


    /**
     * Every other content view is hidden before the message is set and the error view is shown.
     */
    private void showErrorView(String string) {
        festivalItemRecyclerview.setVisibility(View.GONE);
        bannerView.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        finishedCardView.setVisibility(View.GONE);
        errorMessage.setText(string);
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * The same text is written to the empty view's message and to the finished card's message, but
     * only the finished card is made visible.
     */
    private void showFinishFestival(String string) {
        viewError.setVisibility(View.GONE);
        festivalItemRecyclerview.setVisibility(View.GONE);
        bannerView.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.GONE);
        txtMessage.setText(string);
        finishedCardView.setVisibility(View.VISIBLE);
        txtFinishedMessage.setText(string);

    }

    /**
     * Shows the empty view in place of both the list and the banner.
     */
    private void showEmptyView() {
        festivalItemRecyclerview.setVisibility(View.GONE);
        bannerView.setVisibility(View.GONE);
        viewEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Besides hiding the empty view, this shows the list and the banner again. In the loading
     * branch hideBanner runs right after it and hides the banner once more.
     */
    private void hideEmptyView() {
        festivalItemRecyclerview.setVisibility(View.VISIBLE);
        bannerView.setVisibility(View.VISIBLE);
        viewEmpty.setVisibility(View.GONE);

    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    private void hideBanner() {
        bannerView.setVisibility(View.GONE);
    }


    private void showBanner() {
        bannerView.setVisibility(View.VISIBLE);
    }


    /**
     * A null URL is ignored with no message. NEW_TASK lets the viewer start as its own task.
     */
    private void showIntent(String str) {
        if (str != null) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            PackageManager packageManager = Objects.requireNonNull(getActivity()).getPackageManager();
            // Only activities matching the default category are resolved, as startActivity
            // requires for this implicit intent.
            ActivityInfo activity = intent.resolveActivityInfo(packageManager, PackageManager.MATCH_DEFAULT_ONLY);
            // The intent is only started when a matching activity exists and is exported.
            // Otherwise a failure snack is shown, which avoids startActivity failing on an intent
            // nothing can handle.
            if (activity != null && activity.exported) {
                startActivity(intent);
            } else {
                ENSnack.showFailure(getView(), R.string.app_not_found, false);
            }
        }
    }


    /**
     * A null URL or any URL not listed below does nothing. For role-dependent actions, nothing
     * happens when Environment.get() is null. A role of "client" picks the first branch and any
     * other role picks the second. Invite and Charity open their screens without checking
     * Environment.
     */
    @Override
    public void onFestivalButtonClickListener(String actionUrl) {
        if (actionUrl != null) {
            switch (actionUrl) {
                // Example: a "client" user opens DirectChargeActivity with true, and any other
                // role opens it with false.
                case "eghtesadnovin://TopUp":
                    if (Environment.get() != null) {
                        if (Environment.get().getRoleName().equals("client")) {
                            startActivity(DirectChargeActivity.getIntent(getContext(), true));
                        } else {
                            startActivity(DirectChargeActivity.getIntent(getContext(), false));
                        }
                    }
                    break;
                // Clients open account transfer; every other role opens card transfer.
                case "eghtesadnovin://FundTransfer":
                    if (Environment.get() != null) {
                        if (Environment.get().getRoleName().equals("client")) {
                            startActivity(AccountTransferActivity.getIntent(getContext()));
                        } else {
                            startActivity(UserCardTransferActivity.getIntent(getContext()));
                        }
                    }
                    break;
                case "eghtesadnovin://BillPayment":
                    if (Environment.get() != null) {
                        if (Environment.get().getRoleName().equals("client")) {
                            startActivity(BillActivity.getIntent(getContext(), true, true));
                        } else {
                            startActivity(BillActivity.getIntent(getContext(), false, false));
                        }
                    }
                    break;
                case "eghtesadnovin://Invite":
                    startActivity(InviteFriendsActivity.getIntent(getContext()));
                    break;
                // For clients, FestivalLoanPaymentEvent is posted on the default EventBus before
                // MainActivity is started with 0. Other roles only see the only_person snack.
                case "eghtesadnovin://LoanPayment":
                    if (Environment.get() != null) {
                        if (Environment.get().getRoleName().equals("client")) {
                            EventBus.getDefault().post(new FestivalLoanPaymentEvent());
                            startActivity(MainActivity.getIntent(getContext(), 0));
                        } else {
                            ENSnack.showFailure(getView(), R.string.only_person, true);
                        }
                    }
                    break;
                case "eghtesadnovin://BuyPinCharge":
                    if (Environment.get() != null) {
                        if (Environment.get().getRoleName().equals("client")) {
                            startActivity(PinChargeActivity.getIntent(getContext(), true));
                        } else {
                            startActivity(PinChargeActivity.getIntent(getContext(), false));
                        }
                    }
                    break;
                // Charity and MerchantPayById both open MerchantListActivity with 1, but only
                // MerchantPayById is limited to clients.
                case "eghtesadnovin://Charity":
                    startActivity(MerchantListActivity.getIntent(getContext(), 1));
                    break;
                case "eghtesadnovin://MerchantPayById":
                    if (Environment.get() != null) {
                        if (Environment.get().getRoleName().equals("client")) {
                            startActivity(MerchantListActivity.getIntent(getContext(), 1));
                        } else {
                            ENSnack.showFailure(getView(), R.string.only_person, true);
                        }
                    }
                    break;
            }
        }
    }
}
