/*
 * Fragment that shows income and expense bar charts for a Filter's month, year and PFM resource
 * id. Each load requests the report through ApiManager and shows progress panels. It then either
 * switches to a syncing panel with a retry button, or sorts the returned categories and passes
 * them to ChartManager. ChartManager reports back through onIncomeNoData and onExpenseNoData,
 * which choose between each chart and its no-data text. setFilter reloads only while the views
 * exist, and onDestroyView clears the view references that this check reads.
 */
package com.renlelin.enbank.ui.financialmanagement.chart;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.model.pfm.category.PfmCategoriesResponse;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.transaction.financial_management.FilterablePfmTab;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.shadow.BottomShadowDrawable;
import com.github.mikephil.charting.charts.BarChart;

import java.util.Collections;
import java.util.List;

import retrofit2.Response;

/**
 * Implements OnChartHavingNoData so the ChartManager it builds can toggle each chart against its
 * no-data text.
 */
public class ChartFragment extends BaseFragment implements FilterablePfmTab, ChartManager.OnChartHavingNoData {
    /**
     * Bundle key under which newInstance stores the filter and onCreateView reads it back.
     */
    private static final String ARGUMENT_FILTER = "filter";

    private BarChart    mChartIncome;
    private BarChart    mChartExpense;
    /**
     * Created in onViewCreated from the two charts and the main frame; the success path of
     * renewChart feeds it data.
     */
    private ChartManager chartManager;

    private HorizontalScrollView mIncomeChartContainer;
    private HorizontalScrollView mExpenseChartContainer;
    private AppCompatTextView    mTextIncomeNoData;
    private AppCompatTextView    mTextExpenseNoData;
    private FrameLayout          mProgressIncome;
    private FrameLayout          mProgressExpense;
    /**
     * Main frame holding both charts; setSyncingState swaps it with mSyncingContainer, and
     * ChartManager sizes the charts from its width.
     */
    private ViewGroup            mContainer;
    private ViewGroup            mSyncingContainer;
    private LoadingButton        mButtonRetry;

    private Filter mFilter; // charts are loaded based on this filter


    public static ChartFragment newInstance(Filter filter) {

        ChartFragment fragment = new ChartFragment();
        Bundle        bundle   = new Bundle();
        bundle.putParcelable(ARGUMENT_FILTER, filter);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // Reads the filter given to newInstance; this overwrites mFilter on every view creation.
        mFilter = getArguments().getParcelable(ARGUMENT_FILTER);
        return inflater.inflate(R.layout.fragment_charts, container, false);
    }

    @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The main frame and the syncing layout get the same bottom shadow box background.
        view.findViewById(R.id.pfm_main_frame).setBackground(BottomShadowDrawable.getBox(getContext()));
        view.findViewById(R.id.layout_syncing).setBackground(BottomShadowDrawable.getBox(getContext()));

        mIncomeChartContainer = (HorizontalScrollView) view.findViewById(R.id.containerIncome);
        mExpenseChartContainer = (HorizontalScrollView) view.findViewById(R.id.containerExpense);
        mChartIncome = (BarChart) view.findViewById(R.id.chartIncome);
        mChartExpense = (BarChart) view.findViewById(R.id.chartExpense);
        mTextIncomeNoData = (AppCompatTextView) view.findViewById(R.id.txtNoDataIncome);
        mTextExpenseNoData = (AppCompatTextView) view.findViewById(R.id.txtNoDataExpense);
        mProgressIncome = (FrameLayout) view.findViewById(R.id.progressIncome);
        mProgressExpense = (FrameLayout) view.findViewById(R.id.progressExpense);
        mContainer = (ViewGroup) view.findViewById(R.id.pfm_main_frame);
        mSyncingContainer = (ViewGroup) view.findViewById(R.id.layout_syncing);
        mButtonRetry = (LoadingButton) view.findViewById(R.id.btn_retry);

        // Clicking retry restores the main frame and requests the report again with the current
        // mFilter.
        mButtonRetry.setOnClickListener(retryView -> {
            setSyncingState(false); // will show charts
            renewChart(mFilter);

        });

        // Starting visibility; the load triggered below immediately replaces it with the progress
        // panels through onLoadingStarted.
        mIncomeChartContainer.setVisibility(View.VISIBLE);
        mExpenseChartContainer.setVisibility(View.VISIBLE);
        mTextIncomeNoData.setVisibility(View.GONE);
        mTextExpenseNoData.setVisibility(View.GONE);

        // Must exist before onFilterChanged, because a successful response calls updateChartData
        // on it.
        chartManager = new ChartManager(mChartIncome, mChartExpense, mContainer, this);

        onFilterChanged(); // load charts for the current filter
        setChartBackgrounds();

    }

    private void setChartBackgrounds() {
        // One rounded background, colored from the pfm_chart_background theme attribute with an 8
        // radius dimension, is set on all six chart, progress and no-data panels.
        RoundBackgroundBorderLess chartBackground = new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.pfm_chart_background), getResources().getDimensionPixelSize(R.dimen.dimen_radius_8));
        mTextIncomeNoData.setBackground(chartBackground);
        mTextExpenseNoData.setBackground(chartBackground);
        mIncomeChartContainer.setBackground(chartBackground);
        mExpenseChartContainer.setBackground(chartBackground);
        mProgressIncome.setBackground(chartBackground);
        mProgressExpense.setBackground(chartBackground);
    }


    /**
     * called when filter changes. renews chart data based on new filter
     */
    protected void onFilterChanged() {
        renewChart(mFilter);
    }

    /**
     * refreshes charts base on filter
     */
    public void renewChart(Filter mFilter) {
        // The parameter shadows the field, so the request uses the filter passed in; every caller
        // in this class passes mFilter. Month, year and PFM resource id form the query, and the
        // success handler branches on the result code in the body.
        ApiManager.get(getContext()).getCharts(mFilter.getMonth(), mFilter.getYear(), mFilter.getPfmResourceId(), new EnCallback<RestResponse<PfmCategoriesResponse>>(getContext(), this, mContainer).onSuccess(response -> {
            Response rawResponse = response.getResponse();
            // Code 604 only swaps in the syncing panel and leaves the progress views as they are;
            // the retry button restarts the load.
            if (604 == ((RestResponse) rawResponse.body()).getCode().intValue()) { // server says report is syncing
                setSyncingState(true);
            } else {
                // hide progress and show charts with the received data
                onLoadingFinished(true);
                // Any other code is treated as a report. The item list may be null, in which case
                // sorting is skipped and ChartManager shows both no-data texts.
                List<PfmCategory> orderPfmCategoryDTOS = ((PfmCategoriesResponse) ((RestResponse) rawResponse.body()).getContent()).getItems();
                if (orderPfmCategoryDTOS != null){
                    // Sorts the list in place by PfmCategory's natural ordering, so bars appear in
                    // that order along the x-axis.
                    Collections.sort(orderPfmCategoryDTOS); // sort received items from api
                }
                updateChartData(orderPfmCategoryDTOS);
            }
        }).onFailure(failure -> onLoadingFinished(false)));
        // Runs after the request is handed off. The handlers above hide the progress panels, so
        // they must run after this call for the results to stay visible.
        onLoadingStarted();
    }

    private void updateChartData(List<PfmCategory> orderPfmCategories) {
        // Resources are passed on every update because ChartManager builds its axis formatters
        // from them.
        chartManager.updateData(getResources(), orderPfmCategories);
    }

    /**
     * (FilterablePfmTab interface)
     * set filter in fragment and, once the views are ready, call onFilterChanged() to reload charts with the new filter
     *
     * @param filter filter data to be set in fragment
     */
    @Override public void setFilter(Filter  filter) {
        this.mFilter = filter;
        // should be null before render
        if (mProgressExpense == null) {
            // not ready to load yet
            return;
        }
        // Loading touches the progress and chart views, so it only happens between onViewCreated
        // and onDestroyView, which nulls mProgressExpense.
        onFilterChanged();
    }

    /**
     * switches between chart and syncing message
     *
     * @param b if set to true the ui will become syncing mode with show Retry button not chart, otherwise will show chart
     */
    private void setSyncingState(boolean b) {
        if (b) {
            mContainer.setVisibility(View.GONE);
            mSyncingContainer.setVisibility(View.VISIBLE);
        } else {
            mSyncingContainer.setVisibility(View.GONE);
            mContainer.setVisibility(View.VISIBLE);
        }
    }


    /**
     * show waiting for data, when the data begins to load hide chart views and show progressbars.
     */
    private void onLoadingStarted() {
        // while loading data don't show anything
        mProgressIncome.setVisibility(View.VISIBLE);
        // Both no-data texts and both chart containers are hidden so that only progress shows;
        // ChartManager's callbacks reveal the right views after data arrives.
        mProgressExpense.setVisibility(View.VISIBLE);
        mTextExpenseNoData.setVisibility(View.GONE);
        mTextIncomeNoData.setVisibility(View.GONE);
        mIncomeChartContainer.setVisibility(View.GONE);
        mExpenseChartContainer.setVisibility(View.GONE);
    }

    /**
     * called on when charts data received whether success or failed
     * if success show chart and hide the progressbars otherwise show fallback for charts .
     */
    private void onLoadingFinished(boolean isSuccessful) {
        // Success only hides progress; ChartManager then chooses the chart or the no-data view for
        // each chart through onIncomeNoData and onExpenseNoData.
        if (isSuccessful) { // data was successfully received
            mProgressIncome.setVisibility(View.GONE);
            mProgressExpense.setVisibility(View.GONE);
        } else { // there was an error
            mProgressIncome.setVisibility(View.GONE);
            mProgressExpense.setVisibility(View.GONE);
            // On failure both charts fall back to their no-data text, since no data reached
            // ChartManager.
            onIncomeNoData(true);
            onExpenseNoData(true);
        }
    }


    /**
     * Called by ChartManager and by onLoadingFinished; afterwards exactly one of the income
     * container and its no-data text is visible.
     */
    @Override public void onIncomeNoData(boolean noData) {
        if (noData) {
            mTextIncomeNoData.setVisibility(View.VISIBLE);
            mIncomeChartContainer.setVisibility(View.GONE);
        } else {
            mTextIncomeNoData.setVisibility(View.GONE);
            mIncomeChartContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Expense counterpart of onIncomeNoData, toggling the expense container and its no-data text
     * the same way.
     */
    @Override public void onExpenseNoData(boolean noData) {
        if (noData) {
            mTextExpenseNoData.setVisibility(View.VISIBLE);
            mExpenseChartContainer.setVisibility(View.GONE);
        } else {
            mTextExpenseNoData.setVisibility(View.GONE);
            mExpenseChartContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing mProgressExpense makes setFilter skip loading until onViewCreated runs again.
        super.onDestroyView();
        mChartIncome = null;
        mChartExpense = null;
        mIncomeChartContainer = null;
        mExpenseChartContainer = null;
        mChartIncome = null;
        mChartExpense = null;
        mTextIncomeNoData = null;
        mTextExpenseNoData = null;
        mProgressIncome = null;
        mProgressExpense = null;
        mContainer = null;
        mSyncingContainer = null;
        mButtonRetry = null;
    }
}
