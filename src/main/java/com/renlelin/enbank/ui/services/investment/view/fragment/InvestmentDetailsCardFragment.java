/*
 * Shows one fund's holdings card for the id passed to newInstance. onViewCreated builds the view
 * model and pager adapter, wires the views and observer, and then requests fund info. Each
 * liveData emission either shows the spinner or, on success, writes the stock count and shows one
 * of two cards: the registered card, with issuance and revocation buttons, or the unregistered
 * card, with an enrol button. The enrol sheet calls refreshView on this fragment to switch cards
 * without reloading.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment;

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
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.cashDeskSheet.EnrollCashDeskSheet;
import com.renlelin.enbank.ui.services.investment.adapter.InvestmentPagerAdapter;
import com.renlelin.enbank.ui.services.investment.view.issuance.InvestmentIssuanceCardActivity;
import com.renlelin.enbank.ui.services.investment.view.revocation.InvestmentRevocationCardActivity;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.FundInfoFragmentCardViewModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.renlelin.enbank.view.button.LoadingButton;
import com.google.android.material.tabs.TabLayout;

import java.util.Objects;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class InvestmentDetailsCardFragment extends BaseFragment implements EnrollCashDeskSheet.enrollSheetUpdateView {

    /**
     * Package-visible so the members injector can assign it during onCreate, before onViewCreated
     * passes it to ViewModelProvider.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;

    private RelativeLayout registeredCard;
    private LoadingButton buttonExpert;
    private LoadingButton buttonRevocation;

    private RelativeLayout unRegisteredCard;
    private LoadingButton btnExportation;

    private ProgressBar loadingView;
    private TabLayout tabLayout;
    private WrappedHeightTabbedCardViewPager viewPager;
    /**
     * This instance's id, set from its arguments in onViewCreated and read there.
     */
    private String mId;
    private static final String ARG_ID = "arg_id";

    private AppCompatTextView txtAmount;
    private Boolean isUserRegistered;
    private FundInfoFragmentCardViewModel viewModel;
    private Long userStocksCount;
    private InvestmentPagerAdapter pagerAdapter;

    public static InvestmentDetailsCardFragment newInstance(String id) {
        // The id is put in the fragment arguments, so it is restored from saved state.
        InvestmentDetailsCardFragment fragment = new InvestmentDetailsCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so viewModelFactory is already set when
        // onViewCreated builds the view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_investment_details_card, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to this fragment, so it outlives view recreation, and its
        // liveData keeps the last state for the new observer.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundInfoFragmentCardViewModel.class);
        // If there are no arguments, mId stays null and is passed as null to both the adapter and
        // getFundInfo.
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_ID);
        }
        // The adapter must exist before initializeUi, because setupViewPager attaches it to the
        // pager.
        pagerAdapter = new InvestmentPagerAdapter(getChildFragmentManager(), 0, getActivity(), mId);
        initializeUi(view);
        // This request goes out last, after initializeUi has attached the observer; results come
        // back through viewModel.liveData.
        viewModel.getFundInfo(mId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initializeUi(View view) {

        registeredCard = view.findViewById(R.id.registered_card);
        unRegisteredCard = view.findViewById(R.id.un_registration_card);
        txtAmount = view.findViewById(R.id.txt_amount);
        loadingView = view.findViewById(R.id.loading);
        tabLayout = view.findViewById(R.id.info_tab_layout);
        viewPager = view.findViewById(R.id.viewpager);
        // A placeholder of "0" plus the unit stays until a successful emission writes the real
        // count.
        txtAmount.setText("0 " + getString(R.string.investment_unit));

        tabLayout.setBackground(new BottomDividerDrawable(Objects.requireNonNull(getActivity())));
        tabLayout.setBackground(new BottomDividerDrawable(Objects.requireNonNull(getActivity())));

        btnExportation = unRegisteredCard.findViewById(R.id.bt_exportation);
        btnExportation.setOnClickListener(view1 -> showSheets());

        setupRegisteredCard();
        setupViewPager();
        setupObserver();
    }

    private void setupRegisteredCard() {

        buttonExpert = registeredCard.findViewById(R.id.bt_requisition);
        buttonRevocation = registeredCard.findViewById(R.id.bt_revocation);

        // Both buttons call viewModel.getInvestmentInfo() at click time, so they pass whatever
        // info the view model holds at that moment.
        buttonExpert.setOnClickListener(v -> startActivity(InvestmentIssuanceCardActivity.getIntent(getContext(), viewModel.getInvestmentInfo())));
        buttonRevocation.setOnClickListener(v -> startActivity(InvestmentRevocationCardActivity.getIntent(getContext(), viewModel.getInvestmentInfo())));
    }

    private void setupObserver() {
        // The observer is bound to the view lifecycle, so it is dropped with the view and re-added
        // with the next one.
        viewModel.liveData.observe(getViewLifecycleOwner(), model -> {

            // The cast runs on every emission, but data is read only in the success branch.
            InvestmentInfo data = (InvestmentInfo) model.getData();
            if (model.isLoading()) {
                showLoading();
            } else {

                // On failure the spinner is hidden, and the amount, the cards and the revocation
                // button keep their previous state.
                if (model.getThrowable() != null) {
                    hideLoading();

                } else {
                    hideLoading();
                    // For example, a count of 120 makes the amount read "120 " followed by the
                    // unit string.
                    userStocksCount = data.getUserStocksCount();
                    isUserRegistered = data.getUserRegistered();
                    txtAmount.setText(userStocksCount + " " + getString(R.string.investment_unit));
                    // The revocation state is set before the card is shown, so the registered card
                    // never appears with a stale button state.
                    setRevocationEnabled();
                    showRegisteredCard();
                }
            }

        });
    }

    private void setRevocationEnabled() {

        // The Long is unboxed for the comparison. Both branches apply the same colours, so the
        // only difference is the enabled flag.
        if (userStocksCount == 0) {
            buttonRevocation.setEnabled(false);
            buttonRevocation.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(),
                    R.attr.colorBtnRevocation), R.color.revocation_button_icon_color, ThemeUtil.getAttributeColor(getContext(), R.attr.defaultIcon));
        } else {
            buttonRevocation.setEnabled(true);
            buttonRevocation.setButtonBackground(ThemeUtil.getAttributeColorResId(getContext(),
                    R.attr.colorBtnRevocation), R.color.revocation_button_icon_color, ThemeUtil.getAttributeColor(getContext(), R.attr.defaultIcon));
        }
    }

    private void showSheets() {

        // This fragment is handed to the sheet as its enrollSheetUpdateView, and the sheet reports
        // a registration change through refreshView.
        EnrollCashDeskSheet enrollCashDeskSheet = EnrollCashDeskSheet.newInstance(viewModel.getInvestmentInfo(), this);
        enrollCashDeskSheet.setListener(this);

        // The sheet is shown on the activity's fragment manager with no tag.
        enrollCashDeskSheet.show(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), null);
    }


    private void setupViewPager() {

        viewPager.setAdapter(pagerAdapter);
        // Up to three pages on each side of the current one stay alive, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);


        // This listener is added alongside setupWithViewPager: after each selection it also calls
        // reMeasureCurrentPage with the selected position.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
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

    private void showRegisteredCard() {
        // isUserRegistered is unboxed here. It is set by the success branch or by refreshView
        // before this runs. INVISIBLE keeps the hidden card's space in the layout.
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
        isUserRegistered = isRegistered;
        showRegisteredCard();
    }
}
