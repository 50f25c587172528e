/*
 * Shows one investment, picked by the id stored in the fragment arguments, as a share count, one
 * of two action cards and a set of tabbed pages. onViewCreated gets the ViewModel, reads the id,
 * builds the pager adapter, finds and wires the views, registers the observer, and only then asks
 * the ViewModel for the fund info. The observer switches between the loading and error views; on
 * success it stores the share count and registration flag, shows the card that matches the flag
 * and enables or disables the two action buttons. The issuance and revocation buttons open
 * activities with the ViewModel's current investment info. The unregistered card's button opens an
 * enroll sheet that gets this fragment as its listener, so refreshView can switch cards without a
 * reload.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.adapter.InvestmentPagerAdapter;
import com.renlelin.enbank.mvvm.feature.investment.view.issuance.InvestmentIssuanceActivity;
import com.renlelin.enbank.mvvm.feature.investment.view.revocation.InvestmentRevocationActivity;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.renlelin.enbank.view.button.LoadingButton;
import com.google.android.material.tabs.TabLayout;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class InvestmentDetailsFragment extends BaseFragment implements EnrollCashDeskSheet.enrollSheetUpdateView {

    /**
     * This instance's id, set from its arguments in onViewCreated and read there.
     */
    private String mId;

    /**
     * The same key is used to write the id in newInstance and to read it in onViewCreated, so both
     * must keep using this constant.
     */
    private static final String ARG_ID = "arg_id";

    private TabLayout tabLayout;

    private WrappedHeightTabbedCardViewPager viewPager;

    private InvestmentPagerAdapter pagerAdapter;

    private RelativeLayout registeredCard;

    private LoadingButton buttonIssuance;

    private LoadingButton buttonRevocation;

    private RelativeLayout unRegisteredCard;

    private LoadingButton btnExportation;

    private AppCompatTextView txtAmount;

    private ProgressBar loadingView;

    private LinearLayout viewError;

    /**
     * Assigned by the members injector during AndroidSupportInjection.inject in onCreate; it is
     * package-private because the injector writes the field directly.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FundInfoFragmentViewModel viewModel;

    /**
     * Both are null until the first successful load; isUserRegistered is also set by refreshView,
     * and showRegisteredCard unboxes it, so it must not run before one of these sets it.
     */
    private Long userStocksCount;
    private Boolean isUserRegistered;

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
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs first in onCreate so the factory is set before onViewCreated builds the
        // ViewModel with it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_investment_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The ViewModel is scoped to this fragment, so the same instance, with its loaded data, is
        // returned when the view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundInfoFragmentViewModel.class);
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_ID);
        }
        // The adapter is built here, before initializeUi, because setupViewPager attaches it; it
        // uses the child fragment manager so its page fragments are nested in this fragment.
        pagerAdapter = new InvestmentPagerAdapter(getChildFragmentManager(), 0, getActivity(), mId);
        initializeUi(view);
        // The request comes after initializeUi has registered the observer, so the loading state
        // reaches views that already exist.
        viewModel.getFundInfo(mId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initializeUi(View view) {
        registeredCard = view.findViewById(R.id.layoutActiveCard);
        unRegisteredCard = view.findViewById(R.id.layoutInactiveCard);
        txtAmount = view.findViewById(R.id.txtAmount);
        loadingView = view.findViewById(R.id.viewLoading);
        viewError = view.findViewById(R.id.viewError);
        tabLayout = view.findViewById(R.id.layoutTabs);
        viewPager = view.findViewById(R.id.pagerProperties);

        // Placeholder shown until a successful load replaces it with the real count.
        txtAmount.setText("0 " + getString(R.string.share));
        tabLayout.setBackground(new BottomDividerDrawable(getActivity()));
        tabLayout.setBackground(new BottomDividerDrawable(getActivity()));
        // The export button belongs to the unregistered card, so it is only reachable while that
        // card is shown.
        btnExportation = unRegisteredCard.findViewById(R.id.btnWebService);
        btnExportation.setOnClickListener(v -> showSheets());

        setupRegisteredCard();
        setupViewPager();
        setupObserver();
    }

    private void setupRegisteredCard() {
        buttonIssuance = registeredCard.findViewById(R.id.buttonIssuance);
        buttonRevocation = registeredCard.findViewById(R.id.buttonRevocation);

        buttonIssuance.setOnClickListener(v -> {
            startActivity(InvestmentIssuanceActivity.getIntent(getContext(), viewModel.getInvestmentInfo()));
        });
        buttonRevocation.setOnClickListener(v -> {
            startActivity(InvestmentRevocationActivity.getIntent(getContext(), viewModel.getInvestmentInfo()));
        });
    }

    private void setupObserver() {
        // The observer is bound to the view lifecycle, so it stops when the view is destroyed and
        // is not registered twice when the view is recreated.
        viewModel.liveData.observe(getViewLifecycleOwner(), model -> {
            // The cast runs on every update, but data is only read in the success branch, where a
            // loaded value is expected.
            InvestmentInfo data = (InvestmentInfo) model.getData();
            if (model.isLoading()) {
                showLoading();
                hideError();
            } else {
                if (model.getThrowable() != null) {
                    hideLoading();
                    showError();
                } else {
                    hideError();
                    hideLoading();
                    // For example a count of 12 is shown as "12 " followed by the share string.
                    userStocksCount = data.getUserStocksCount();
                    isUserRegistered = data.getUserRegistered();
                    txtAmount.setText(userStocksCount + " " + getString(R.string.share));
                    // This must come after isUserRegistered is assigned, because
                    // showRegisteredCard unboxes it.
                    showRegisteredCard();
                    setRevocationEnabled(data.getRevokeEnabled());
                    setIssueEnable(data.getIssueEnabled());
                }
            }
        });
    }

    /**
     * issueEnabled must be non-null because it is unboxed; both branches apply the same
     * background, and only the disabled branch turns off clicks and drops opacity to 0.4.
     */
    private void setIssueEnable(Boolean issueEnabled) {
        if (!issueEnabled) {
            buttonIssuance.setEnabled(false);
            buttonIssuance.setClickable(false);
            buttonIssuance.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorUpdate), R.color.white, ThemeUtil.getAttributeColor(getContext(), R.attr.defaultIcon));
            buttonIssuance.setAlpha(0.4f);
        } else {
            buttonIssuance.setEnabled(true);
            buttonIssuance.setClickable(true);
            buttonIssuance.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorUpdate), R.color.white, ThemeUtil.getAttributeColor(getContext(), R.attr.defaultIcon));
        }
    }

    /**
     * revokeEnabled is unboxed, so it must be non-null; as with issuance, the disabled state sets
     * enabled and clickable to false and opacity to 0.4.
     */
    private void setRevocationEnabled(Boolean revokeEnabled) {
        if (!revokeEnabled) {
            buttonRevocation.setEnabled(false);
            buttonRevocation.setClickable(false);
            buttonRevocation.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorBtnRevocation), R.color.white, ThemeUtil.getAttributeColor(getContext(), R.attr.defaultIcon));
            buttonRevocation.setAlpha(0.4f);
        } else {
            buttonRevocation.setEnabled(true);
            buttonRevocation.setClickable(true);
            buttonRevocation.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(), R.attr.colorBtnRevocation), R.color.white, ThemeUtil.getAttributeColor(getContext(), R.attr.defaultIcon));
        }
    }

    /**
     * The sheet receives the current investment info and this fragment as listener, and it is
     * shown in the activity's fragment manager without a tag.
     */
    private void showSheets() {
        EnrollCashDeskSheet sheet = EnrollCashDeskSheet.newInstance(viewModel.getInvestmentInfo(), this);
        sheet.setListener(this);
        sheet.show(getActivity().getSupportFragmentManager(), null);
    }

    private void setupViewPager() {
        viewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one stay alive, so switching tabs does not
        // rebuild their fragments.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The new position is passed to reMeasureCurrentPage so the pager can size itself
                // to the selected page.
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

    private void showError() {
        viewError.setVisibility(View.VISIBLE);
    }

    private void hideError() {
        viewError.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
    }

    /**
     * INVISIBLE hides the other card but keeps its space in the layout, unlike GONE; exactly one
     * of the two cards is visible after this call.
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

    @Override
    public void refreshView(boolean isRegistered) {
        this.isUserRegistered = isRegistered;
        showRegisteredCard();
    }
}
