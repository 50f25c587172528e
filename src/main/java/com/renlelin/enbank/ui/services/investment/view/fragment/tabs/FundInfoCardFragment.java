/*
 * Shows one fund's details for the id given to getInstance: the NAV date, fund type, manager,
 * prices, capital, total assets and yearly profit. onCreate reads the id, and onViewCreated calls
 * initUi, which creates the view model and attaches the observer, before the first getFundInfo
 * request. Each liveData emission switches between three views: a spinner, an error panel with a
 * retry button, or the filled info container. Each numeric field is turned into text with
 * String.valueOf and then passed through Utils.addThousandSeparator.
 */
package com.renlelin.enbank.ui.services.investment.view.fragment.tabs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.viewModel.tabs.FundInfoFragmentCardViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FundInfoCardFragment extends Fragment {


    private AppCompatTextView dateCalculateNav;
    private AppCompatTextView cashDeskManager;
    private AppCompatTextView priceEachUnit;
    private AppCompatTextView cashDeskType;

    private AppCompatTextView fundUnitNumber;
    private AppCompatTextView totalValueAmount;
    private AppCompatTextView statisticalPrice;
    private AppCompatTextView priceOfCancellation;
    private LinearLayout viewError;
    private LoadingButton buttonRetry;
    private AppCompatTextView errorMessage;
    private ProgressBar loadingView;
    private ConstraintLayout infoContainer;
    private AppCompatTextView averageAnnualAsset;
    private FundInfoFragmentCardViewModel viewModel;


    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Read from this fragment's arguments in onCreate, so each instance keeps its own id.
     */
    private String mId;
    private static final String ARG_ID = "id";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so the factory is present when initUi builds the
        // view model.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        // If there are no arguments, mId stays null, and both the first request and retry send
        // null.
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_ID);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_fund_info_card, container, false);

    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
        // viewModel is only assigned inside initUi, so this call must come after it.
        viewModel.getFundInfo(mId);


    }

    private void initUi(View view) {
        // The view model is scoped to this fragment, so it is a separate instance from any view
        // model of the same class held by another fragment.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundInfoFragmentCardViewModel.class);
        dateCalculateNav = view.findViewById(R.id.date_calculate_nav);
        cashDeskType = view.findViewById(R.id.cash_desk_type);
        cashDeskManager = view.findViewById(R.id.cash_desk_manager);
        fundUnitNumber = view.findViewById(R.id.fund_unit_number);
        totalValueAmount = view.findViewById(R.id.total_value_amount);
        priceEachUnit = view.findViewById(R.id.price_each_unit);
        priceOfCancellation = view.findViewById(R.id.price_of_cancellation);
        statisticalPrice = view.findViewById(R.id.statistical_price);
        viewError = view.findViewById(R.id.view_error);
        buttonRetry = viewError.findViewById(R.id.bt_retry);
        errorMessage = viewError.findViewById(R.id.txt_error_message);
        loadingView = view.findViewById(R.id.loading);
        infoContainer = view.findViewById(R.id.info_container);
        averageAnnualAsset = view.findViewById(R.id.average_annual_asset);
        // Retry sends the same id again, and the observer then goes through the loading state
        // before the result.
        buttonRetry.setOnClickListener(v -> viewModel.getFundInfo(mId));
        // The container stays hidden until the first emission, so empty labels are never shown.
        infoContainer.setVisibility(View.GONE);

        setupObserver();
    }

    private void setupObserver() {

        viewModel.liveData.observe(getViewLifecycleOwner(), model -> {

            InvestmentInfo investmentInfo = (InvestmentInfo) model.getData();
            // The loading state also hides the error panel, so pressing retry clears the previous
            // error.
            if (model.isLoading()) {
                showLoading();
                hideErrorView();
            } else {

                if (model.getThrowable() != null) {
                    // The order matters: hideLoading makes the container visible, and
                    // showErrorView then hides it again.
                    hideLoading();
                    showErrorView(model.getThrowable().getMessage());

                } else {
                    hideLoading();
                    hideErrorView();
                    // Every double-quote character is removed, so a quoted value is shown without
                    // its quotes.
                    String dateNav = investmentInfo.getCalculationDate().replaceAll("\"", "");
                    dateCalculateNav.setText(dateNav);
                    String cashDecType = "";
                    // Only these two type codes set a fixed label. Any other code leaves
                    // cashDecType empty, and the type text is cleared.
                    switch (investmentInfo.getFundType()) {
                        case "STOCKS":
                            cashDecType = "صندوق سهامی";
                            break;
                        case "STEADY_INCOME":
                            cashDecType = "صندوق درامد ثابت";
                            break;
                    }
                    cashDeskType.setText(cashDecType);
                    cashDeskManager.setText(investmentInfo.getManagerName());
                    // The number becomes its String.valueOf text and goes through
                    // Utils.addThousandSeparator before display, like every numeric field below.
                    String statisticalPriceText = String.valueOf(investmentInfo.getStatisticsNavAmount());
                    statisticalPriceText = Utils.addThousandSeparator(statisticalPriceText);
                    statisticalPrice.setText(statisticalPriceText);
                    fundUnitNumber.setText(Utils.addThousandSeparator(String.valueOf(investmentInfo.getFundCapital())));

                    String priceEachUnitText = String.valueOf(investmentInfo.getPurchaseNav());
                    priceEachUnitText = Utils.addThousandSeparator(priceEachUnitText);
                    priceEachUnit.setText(priceEachUnitText);
                    String priceOfCancellationText = String.valueOf(investmentInfo.getSaleNav());
                    priceOfCancellationText = Utils.addThousandSeparator(priceOfCancellationText);
                    priceOfCancellation.setText(priceOfCancellationText);

                    String totalValueText = String.valueOf(investmentInfo.getAssetAmount());
                    totalValueText = Utils.addThousandSeparator(totalValueText);
                    totalValueAmount.setText(totalValueText);

                    averageAnnualAsset.setText(Utils.addThousandSeparator(String.valueOf(investmentInfo.getYearlyProfitAmount())));

                }
            }

        });
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }


    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        infoContainer.setVisibility(View.GONE);
    }

    /**
     * This always shows the container, so any error path must hide it again after calling this.
     */
    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        infoContainer.setVisibility(View.VISIBLE);
    }

    private void showErrorView(String message) {

        infoContainer.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * The id is stored under the key "id", which is the same key onCreate reads.
     */
    public static FundInfoCardFragment getInstance(String id) {
        // The id is kept in the fragment arguments, so it survives recreation by the system.
        FundInfoCardFragment fragment = new FundInfoCardFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onResume() {
        super.onResume();
    }
}
