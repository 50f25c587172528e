/*
 * Shows one investment fund's details for the id held in the fragment's arguments. onViewCreated
 * binds the views, builds the view model from the injected factory and asks it for that id. An
 * observer on the view model's live data then switches between a progress bar, an error panel with
 * a retry button, and an info container filled from an InvestmentInfo. The three panels'
 * visibility is set by initUi and by the show/hide helpers, so each observer branch sets every
 * panel it depends on. The factory must be injected before the view model is built.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs;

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
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.domain.model.investment.tabs.InvestmentInfo;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.mvvm.feature.investment.viewmodel.tabs.FundInfoFragmentViewModel;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

public class FundInfoFragment extends Fragment {
    private ConstraintLayout infoContainer;
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private FundInfoFragmentViewModel viewModel;
    private ProgressBar loadingView;
    private LinearLayout viewError;
    private AppCompatTextView errorMessage;
    private LoadingButton buttonRetry;
    /**
     * Read from this fragment's arguments in onCreate, so each instance keeps its own id.
     */
    private String mId;
    private static final String ARG_ID = "id";
    private AppCompatTextView dateCalculateNav;
    private AppCompatTextView cashDeskType;
    private AppCompatTextView cashDeskManager;
    private AppCompatTextView fundUnitNumber;
    private AppCompatTextView totalValueAmount;
    private AppCompatTextView priceEachUnit;
    private AppCompatTextView priceOfCancellation;
    private AppCompatTextView statisticalPrice;
    private AppCompatTextView averageAnnualAsset;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so viewModelFactory is already set when initUi
        // builds the view model from it.
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments mId stays null, and that null is what gets passed to the view
            // model on load and on retry.
            mId = getArguments().getString(ARG_ID);
        }
    }

    @androidx.annotation.Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup container, @androidx.annotation.Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_fund_info, container, false);


    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initUi(view);

        // initUi must run first: it creates viewModel, which this call would otherwise dereference
        // while still null, and it registers the observer that renders the result.
        viewModel.getFundInfo(mId);

    }


    private void initUi(View view) {
        // Scoped to this fragment, so the same view model instance is returned for this fragment
        // across configuration changes.
        viewModel = new ViewModelProvider(this, viewModelFactory).get(FundInfoFragmentViewModel.class);

        dateCalculateNav = view.findViewById(R.id.accounts_sheet_date);
        cashDeskType = view.findViewById(R.id.cash_desk_type_tv);
        cashDeskManager = view.findViewById(R.id.cash_desk_manager_tv);
        fundUnitNumber = view.findViewById(R.id.fund_unit_number_tv);
        totalValueAmount = view.findViewById(R.id.total_value_amount_tv);
        priceEachUnit = view.findViewById(R.id.price_each_unit_tv);
        priceOfCancellation = view.findViewById(R.id.price_of_cancellation_tv);
        statisticalPrice = view.findViewById(R.id.statistical_price);
        viewError = view.findViewById(R.id.view_error);
        // The retry button and error text are looked up inside the error panel rather than in the
        // whole fragment view.
        buttonRetry = viewError.findViewById(R.id.buttonRetry);
        errorMessage = viewError.findViewById(R.id.error_text);
        loadingView = view.findViewById(R.id.loading);
        infoContainer = view.findViewById(R.id.InfoContainer);
        averageAnnualAsset = view.findViewById(R.id.averageAnnualAsset);

        // Retry reuses this instance's id, so it refetches the same fund.
        buttonRetry.setOnClickListener(v -> viewModel.getFundInfo(mId));
        // The info container stays hidden until the first result without a throwable calls
        // hideLoading.
        infoContainer.setVisibility(View.GONE);
        setupObserver();

    }

    private void setupObserver() {
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers on the same view model.
        viewModel.liveData.observe(getViewLifecycleOwner(), (Observer<MutableViewModelModel>) model -> {
            // The cast runs for every state, but data is only read in the branch with no loading
            // and no throwable.
            InvestmentInfo data = ((InvestmentInfo) model.getData());
            // Loading takes priority: the throwable is only checked once isLoading is false.
            if (model.isLoading()) {
                showLoading();
                hideErrorView();
            } else {
                if (model.getThrowable() != null) {
                    // hideLoading makes the info container visible, so showErrorView must run
                    // after it to hide the container again; swapping the two calls would leave old
                    // data showing next to the error.
                    hideLoading();

                    showErrorView(model.getThrowable().getMessage());

                } else {
                    hideLoading();
                    hideErrorView();

                    String comDate = data.getCalculationDate();
                    //remove quotation
                    comDate = comDate.replaceAll("\"", "");
                    dateCalculateNav.setText(comDate);

                    String cashDeskTypeTxt = "";

                    String fund_type = data.getFundType();
                    // Only the two listed fund types get a fixed label; any other value matches no
                    // case and leaves the label as the empty string set above.
                    switch (fund_type) {
                        case "STOCKS":
                            cashDeskTypeTxt = "\u0635\u0646\u062f\u0648\u0642 \u0633\u0647\u0627\u0645\u06cc";

                            break;
                        case "STEADY_INCOME":
                            cashDeskTypeTxt = "\u0635\u0646\u062f\u0648\u0642 \u062f\u0631\u0627\u0645\u062f \u062b\u0627\u0628\u062a";

                            break;
                    }


                    cashDeskType.setText(cashDeskTypeTxt);
                    cashDeskManager.setText(data.getManagerName());
                    // Getter and view names differ. Fund capital goes to fundUnitNumber, purchase
                    // NAV to priceEachUnit and sale NAV to priceOfCancellation. Asset amount goes
                    // to totalValueAmount and yearly profit to averageAnnualAsset. Each value is
                    // turned into text with String.valueOf before Utils.addThousandSeparator
                    // groups it.
                    String statisticsNavAmount = Utils.addThousandSeparator(String.valueOf(data.getStatisticsNavAmount()));
                    statisticalPrice.setText(statisticsNavAmount);
                    fundUnitNumber.setText(Utils.addThousandSeparator(String.valueOf(data.getFundCapital())));
                    String purchaseNavAmount = Utils.addThousandSeparator(String.valueOf(data.getPurchaseNav()));
                    priceEachUnit.setText(purchaseNavAmount);
                    String saleNavAmountText = Utils.addThousandSeparator(String.valueOf(data.getSaleNav()));
                    priceOfCancellation.setText(saleNavAmountText);
                    String assetAmount = Utils.addThousandSeparator(String.valueOf(data.getAssetAmount()));
                    totalValueAmount.setText(assetAmount);
                    averageAnnualAsset.setText(Utils.addThousandSeparator(String.valueOf(data.getYearlyProfitAmount())));


                }

            }
        });
    }

    private void hideErrorView() {
        viewError.setVisibility(View.GONE);
    }

    /**
     * Hides the info container while loading; the caller hides the error panel separately.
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
     * The error text is the throwable's message, used without any formatting.
     */
    private void showErrorView(String message) {
        infoContainer.setVisibility(View.GONE);
        errorMessage.setText(message);
        viewError.setVisibility(View.VISIBLE);

    }

    /**
     * The id goes into the fragment's arguments; each instance reads its own id in onCreate.
     */
    public static FundInfoFragment getInstance(String id) {
        FundInfoFragment fragment = new FundInfoFragment();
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
