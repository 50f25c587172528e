/*
 * Shows one investment fund's details for an id taken from the fragment arguments. onViewCreated
 * sets up the views, gets a FundInfoFragmentViewModel, subscribes to its liveData and then asks it
 * for the fund. The retry button repeats that same request. Each result the view model emits
 * switches the screen between a progress bar, an error layout and the info container, and a
 * successful result fills the text fields with formatted values.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs;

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
import com.renlelin.enbank.mvvm.screens.investment.viewModel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import ir.hamsaa.persiandatepicker.util.PersianHelper;

import javax.inject.Inject;

public class FundInfoFragment extends Fragment {

    private static final String ARG_ID = "id";

    /**
     * Read from this fragment's arguments in onCreate, so each instance keeps its own id.
     */
    private String mId;

    /**
     * Set by injection and read only in initUi, where it builds the view model, so it must be set
     * before onViewCreated runs.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FundInfoFragmentViewModel viewModel;
    private AppCompatTextView dateCalculateNav;
    private AppCompatTextView cashDeskType;
    private AppCompatTextView cashDeskManager;
    private AppCompatTextView fundUnitNumber;
    private AppCompatTextView totalValueAmount;
    private AppCompatTextView priceEachUnit;
    private AppCompatTextView priceOfCancellation;
    private AppCompatTextView statisticalPrice;
    private LinearLayout viewError;
    private LoadingButton buttonRetry;
    private AppCompatTextView errorMessage;
    private ProgressBar loadingView;
    private ConstraintLayout infoContainer;
    private AppCompatTextView averageAnnualAsset;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate and before any view work, so viewModelFactory is
        // ready by the time initUi uses it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mId = getArguments().getString(ARG_ID);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fund_info_tab, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);
        // initUi must run first: it creates viewModel and registers the observer, so this call
        // neither hits a null viewModel nor emits states that nobody observes.
        viewModel.getFundInfo(mId);
    }

    private void initUi(View view) {
        // The provider is scoped to this fragment, so while the fragment lives it returns the same
        // view model each time the view is recreated.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundInfoFragmentViewModel.class);

        dateCalculateNav = view.findViewById(R.id.fragment_fund_tabs_fund_info_tv_date_calculate_nav_value);
        cashDeskType = view.findViewById(R.id.fragment_fund_tabs_fund_info_tv_cash_desk_type_value);
        cashDeskManager = view.findViewById(R.id.fragment_fund_tabs_fund_info_tv_cash_desk_manager_value);
        fundUnitNumber = view.findViewById(R.id.fragment_fund_tabs_fund_info_tv_fund_unit_number_value);
        totalValueAmount = view.findViewById(R.id.fragment_fund_tabs_fund_tv_total_amount_value);
        priceEachUnit = view.findViewById(R.id.fragment_fund_tabs_fund_tv_price_each_unit_value);
        priceOfCancellation = view.findViewById(R.id.fragment_fund_tabs_fund_tv_price_of_cancellation_value);
        statisticalPrice = view.findViewById(R.id.fragment_fund_tabs_fund_tv_statistical_price_value);

        viewError = view.findViewById(R.id.fragment_fund_info_lyt_error);
        buttonRetry = viewError.findViewById(R.id.layout_error_btn_retry);
        errorMessage = viewError.findViewById(R.id.layout_error_tv_msg);
        loadingView = view.findViewById(R.id.fragment_fund_pb_loading);
        infoContainer = view.findViewById(R.id.fragment_fund_info_container);
        averageAnnualAsset = view.findViewById(R.id.fragment_fund_info_tv_average_annual_asset_value);

        // Retry repeats the request with the same id, and the observer handles the states
        // that follow.
        buttonRetry.setOnClickListener(view1 -> viewModel.getFundInfo(mId));

        // The container stays hidden until the first result that is not loading, when hideLoading
        // makes it visible again.
        infoContainer.setVisibility(View.GONE);
        setupObserver();
    }

    private void setupObserver() {
        // The checks run in a fixed order, so a loading result wins even if it also carries a
        // throwable. In the error case, hideLoading first makes the container visible and
        // showErrorView then hides it again. The end state is no progress bar, no container, and
        // the error layout showing the throwable's message.
        viewModel.liveData.observe(this, result -> {
            // The data is read up front but used only in the success branch.
            InvestmentInfo response = result.getData();
            if (result.isLoading()) {
                showLoading();
                hideErrorView();
            } else if (result.getThrowable() != null) {
                hideLoading();
                showErrorView(result.getThrowable().getMessage());
            } else {
                hideLoading();
                hideErrorView();

                // The date's digits are converted first, and then every double-quote character is
                // removed before the date is shown.
                String date = PersianHelper.toPersianNumber(response.getCalculationDate());
                date = date.replaceAll("\"", "");
                dateCalculateNav.setText(date);

                // Any fund type other than the two cases leaves this empty, so cashDeskType shows
                // blank text.
                String fundType = "";
                switch (response.getFundType()) {
                    case "STEADY_INCOME":
                        fundType = "صندوق درامد ثابت";
                        break;
                    case "STOCKS":
                        fundType = "صندوق سهامی";
                        break;
                }

                cashDeskType.setText(fundType);
                cashDeskManager.setText(response.getManagerName());

                // Each amount goes through the same chain: String.valueOf, then
                // PersianHelper.toPersianNumber for the digits, then Utils.addThousandSeparator on
                // that result.
                String statisticalPriceString = Utils.addThousandSeparator(
                        PersianHelper.toPersianNumber(String.valueOf(response.getStatisticsNavAmount())));

                statisticalPrice.setText(statisticalPriceString);
                fundUnitNumber.setText(
                        Utils.addThousandSeparator(
                                PersianHelper.toPersianNumber(String.valueOf(response.getFundCapital()))));

                priceEachUnit.setText(Utils.addThousandSeparator
                        (PersianHelper.toPersianNumber(String.valueOf(response.getPurchaseNav()))));

                priceOfCancellation.setText(Utils.addThousandSeparator
                        (PersianHelper.toPersianNumber(String.valueOf(response.getSaleNav()))));

                totalValueAmount.setText(Utils.addThousandSeparator
                        (PersianHelper.toPersianNumber(String.valueOf(response.getAssetAmount()))));

                // This value skips the PersianHelper step; the plain String.valueOf text goes
                // straight to addThousandSeparator.
                averageAnnualAsset.setText(Utils.addThousandSeparator
                        (String.valueOf(response.getYearlyProfitAmount())));
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    /**
     * The container is hidden while loading, so values from an earlier result are not on screen
     * during a new request.
     */
    private void showLoading() {
        loadingView.setVisibility(View.VISIBLE);
        infoContainer.setVisibility(View.GONE);
    }

    private void hideLoading() {
        loadingView.setVisibility(View.GONE);
        infoContainer.setVisibility(View.VISIBLE);
    }

    /**
     * The error layout replaces the container, and the retry button inside it calls getFundInfo
     * again with mId.
     */
    private void showErrorView(String msg) {
        infoContainer.setVisibility(View.GONE);
        errorMessage.setText(msg);
        viewError.setVisibility(View.VISIBLE);
    }

    /**
     * The id goes into the fragment's arguments. The new instance reads it in onCreate and uses
     * it in onViewCreated and on retry.
     */
    public static FundInfoFragment getInstance(String id) {
        FundInfoFragment fragment = new FundInfoFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ID, id);
        fragment.setArguments(args);
        return fragment;
    }
}
