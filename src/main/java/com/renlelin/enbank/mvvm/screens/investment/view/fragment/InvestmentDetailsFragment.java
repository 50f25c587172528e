/*
 * Shows the details of one investment fund. On view creation it reads the id from the arguments,
 * builds the tab pager, wires the views and starts the fund info request on a view model scoped to
 * this fragment. The view model's live data drives the screen: loading shows a progress bar, an
 * error only hides it, and success writes the stock count into the amount text, sets the
 * revocation button state and shows the registered or the unregistered card. The unregistered
 * card's button opens an enrollment sheet that calls refreshView to swap the cards. The registered
 * card's buttons start the issuance and revocation activities with the view model's current
 * investment info.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.adapter.InvestmentPagerAdapter;
import com.renlelin.enbank.mvvm.screens.investment.view.issuance.InvestmentIssuanceActivity;
import com.renlelin.enbank.mvvm.screens.investment.view.revocation.InvestmentRevocationActivity;
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.renlelin.enbank.view.button.LoadingButton;
import com.google.android.material.tabs.TabLayout;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class InvestmentDetailsFragment extends BaseFragment implements EnrollCashDeskSheet.enrollSheetUpdateView {

    /**
     * This instance's id, set from its arguments in onViewCreated, where both the pager adapter
     * and the fund info request read it.
     */
    private String mId;
    /**
     * Bundle key that newInstance writes the id under and onViewCreated reads it back from.
     */
    private static final String ARG_ID = "arg_id";
    private TabLayout tabLayout;
    private AppCompatTextView txtAmount;
    private LoadingButton btnExportation;
    private LoadingButton buttonIssuance;
    private LoadingButton buttonRevocation;
    private RelativeLayout registeredCard;
    private RelativeLayout unRegisteredCard;
    private InvestmentPagerAdapter pagerAdapter;
    private WrappedHeightTabbedCardViewPager viewPager;
    /**
     * Set from the latest successful fund info; setRevocationEnabled compares it with zero, so it
     * must be set before that call.
     */
    private Long userStocksCount;
    /**
     * Written by the observer from fund info and overwritten by refreshView; showRegisteredCard
     * uses it to pick which card to show.
     */
    private Boolean isUserRegistered;
    private ProgressBar loadingView;

    /**
     * Set by the members injector during onCreate; onViewCreated needs it to build the view model.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    /**
     * Obtained through ViewModelProvider with this fragment as owner, so it lasts across
     * configuration changes of the fragment.
     */
    private FundInfoFragmentViewModel viewModel;

    /**
     * The id is kept in the fragment arguments so it survives recreation by the system.
     */
    public static InvestmentDetailsFragment newInstance(String mId) {
        InvestmentDetailsFragment fragment = new InvestmentDetailsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, mId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory is already set when
        // onViewCreated uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_investment_details, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundInfoFragmentViewModel.class);
        // Without arguments mId stays null and is passed on as null to the adapter and the
        // request.
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_ID);
        }
        // The adapter is built before initializeUi because setupViewPager attaches it; the child
        // fragment manager ties the page fragments to this fragment.
        pagerAdapter = new InvestmentPagerAdapter(getChildFragmentManager(), 0, getActivity(), mId);
        initializeUi(view);
        // The request starts last, after initializeUi has registered the observer that renders its
        // states.
        viewModel.getFundInfo(mId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Finds the views first, because the setup helpers called at the end use them. It shows a zero
     * amount until data arrives, then wires the cards, the pager and the observer.
     */
    private void initializeUi(View view) {
        registeredCard = view.findViewById(R.id.registered_card);
        unRegisteredCard = view.findViewById(R.id.card_view_unregistered);
        txtAmount = view.findViewById(R.id.txt_amount);
        loadingView = view.findViewById(R.id.loading_view);
        tabLayout = view.findViewById(R.id.fragment_information_tab_layout);
        viewPager = view.findViewById(R.id.fragment_information_viewPager);
        // Placeholder until fund info loads: zero in the converted digits, a space, then the
        // currency string.
        txtAmount.setText(Utils.toPersianNumber(0) + " " + getString(R.string.rial));
        tabLayout.setBackground(new BottomDividerDrawable((Context) getActivity()));
        tabLayout.setBackground(new BottomDividerDrawable((Context) getActivity()));
        // The exportation button is looked up inside the unregistered card, not the whole layout.
        btnExportation = unRegisteredCard.findViewById(R.id.btn_exportation);
        btnExportation.setOnClickListener(v -> {
            showSheets();
        });
        setupRegisteredCard();
        setupViewPager();
        setupObserver();
    }

    private void setupRegisteredCard() {
        // Both action buttons are looked up inside the registered card.
        buttonIssuance = registeredCard.findViewById(R.id.btn_serialization);
        buttonRevocation = registeredCard.findViewById(R.id.btn_deserialization);
        // The investment info is read when the button is clicked, so the latest value held by the
        // view model is passed to the activity.
        buttonIssuance.setOnClickListener(v -> {
            startActivity(InvestmentIssuanceActivity.getIntent(getContext(), viewModel.getInvestmentInfo()));
        });

        buttonRevocation.setOnClickListener(v -> {
            startActivity(InvestmentRevocationActivity.getIntent(getContext(), viewModel.getInvestmentInfo()));
        });
    }

    /**
     * The observer handles three states. Loading shows the progress bar. An error only hides the
     * bar and leaves both cards as they were. Success hides the bar, stores the count and
     * registration flag, updates the amount text, then sets up the revocation button and the
     * cards.
     */
    private void setupObserver() {
        viewModel.liveData.observe(this, model -> {
            // The cast happens before the state checks, but data is only read on the success
            // branch.
            InvestmentInfo data = (InvestmentInfo) model.getData();
            if (model.isLoading()) {
                showLoading();
            } else {
                if (model.getThrowable() != null) {
                    hideLoading();
                } else {
                    hideLoading();
                    userStocksCount = data.getUserStocksCount();
                    isUserRegistered = data.getUserRegistered();
                    // For example, a count of 1500 is shown as 1500 in the converted digits,
                    // followed by a space and the currency string.
                    txtAmount.setText(Utils.toPersianNumber(userStocksCount) + " " + getString(R.string.rial));

                    setRevocationEnabled();
                    showRegisteredCard();
                }
            }
        });
    }

    /**
     * A count of zero disables revocation and gives it a muted highlight background with the lock
     * icon. Any other count enables it and uses the dark red and danger colours.
     */
    private void setRevocationEnabled() {
        if (userStocksCount == 0) {
            buttonRevocation.setEnabled(false);
            buttonRevocation.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorAppHighlight3), R.drawable.ic_lock_small, ThemeUtil.getAttributeColor(getContext(), R.attr.colorAppPrimaryLight));
        } else {
            buttonRevocation.setEnabled(true);
            buttonRevocation.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorButtonDarkRed), R.drawable.ic_lock_small, ThemeUtil.getAttributeColor(getContext(), R.attr.colorAppDanger));
        }
    }

    /**
     * The sheet is given the current investment info and this fragment, which is also set as its
     * listener, so refreshView runs when enrollment reports back. The sheet is shown on the
     * activity's fragment manager.
     */
    private void showSheets() {
        EnrollCashDeskSheet investmentEnrollCashDeskSheet = EnrollCashDeskSheet.newInstance(viewModel.getInvestmentInfo(), this);
        investmentEnrollCashDeskSheet.setListener(this);
        investmentEnrollCashDeskSheet.show(getActivity().getSupportFragmentManager(), null);
    }

    private void setupViewPager() {

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // Creates one tab per adapter page and links tab selection to the pager.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Moves to the selected page first and then calls reMeasureCurrentPage with the
                // same position.
                viewPager.setCurrentItem(tab.getPosition());
                viewPager.reMeasureCurrentPage(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * Exactly one of the two cards is visible. The hidden one is set to INVISIBLE, so it still
     * takes up layout space.
     */
    private void showRegisteredCard() {
        if (isUserRegistered) {
            registeredCard.setVisibility(View.VISIBLE);
            unRegisteredCard.setVisibility(View.INVISIBLE);
        } else {
            unRegisteredCard.setVisibility(View.VISIBLE);
            registeredCard.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Callback from the enrollment sheet. Its success flag becomes the new registration state, so
     * true swaps in the registered card.
     */
    @Override
    public void refreshView(boolean isSuccessful) {
        isUserRegistered = isSuccessful;
        showRegisteredCard();
    }

}
