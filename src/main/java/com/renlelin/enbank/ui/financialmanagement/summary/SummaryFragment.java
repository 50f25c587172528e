/*
 * Shows a financial summary for the current filter: a pie chart with income and expense arcs and
 * totals, plus a stack of uncategorized transactions the user can categorize, edit or split one at
 * a time. getData starts two independent loads: a summary request whose response switches the
 * screen between loading, content, syncing and error states, and a feed load that observes a
 * shared uncategorized-transactions data source. Feed cards sit in a ViewSwitcher; handling the
 * front card pops it, and after the last shown card the feed is rebuilt or fetched again.
 */
package com.renlelin.enbank.ui.financialmanagement.summary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.onlinedata.OnlineData;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.model.pfm.PfmSummary;
import com.renlelin.enbank.model.pfm.PfmTransactionRequest;
import com.renlelin.enbank.model.pfm.PfmUncategorizedTransactionsOnlineData;
import com.renlelin.enbank.model.pfm.category.PfmCategory;
import com.renlelin.enbank.model.pfm.category.PfmCategoryType;
import com.renlelin.enbank.model.transaction.financial_management.FilterablePfmTab;
import com.renlelin.enbank.model.transaction.financial_management.PfmTransaction;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.network.ServerResponseHandler;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.financialmanagement.transaction.AddEditTransactionActivity;
import com.renlelin.enbank.ui.financialmanagement.transaction.SplitTransactionActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ArcDrawable;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundHalfBottom;
import com.renlelin.enbank.view.switcher.ViewSwitcher;
import com.github.mikephil.charting.charts.PieChart;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SummaryFragment extends BaseFragment implements FilterablePfmTab, CategoriesSheet.OnPfmCategoriesClickListener, FeedView.Listener {
    /**
     * Tags the split-transaction activity so onActivityResult can recognize its result.
     */
    private static final int SPLIT_TRANSACTION_REQUEST_CODE = 2373;

    private PfmSummary mReport;
    private PieChart mChart;
    private View mChartMask;
    private ProgressBar mProgressbar;
    private View mViewIncomeAmountBackground;
    private AppCompatTextView mTextIncomeLabel;
    private AppCompatImageView mImageIncomeArc;
    private AppCompatTextView mTextIncomeAmount;
    private View mViewExpenseAmountBackground;
    private AppCompatTextView mTextExpenseLabel;
    private AppCompatImageView mImageExpenseArc;
    private AppCompatTextView mTextExpenseAmount;
    private ViewGroup summaryTopCard;
    private PieChartManager mChartManager;
    private Filter mFilter;
    private FrameLayout mContainerSwitcher;
    private ViewSwitcher mViewSwitcher;
    /**
     * Number of cards setFeed put into the switcher, at most 5; popFeed compares the front index
     * against it to know when the last card is handled.
     */
    private int mFeedSize = 0;
    private List<PfmTransaction> mFeedTransactions;
    private AppCompatTextView mTextPlaceholder;
    private LoadingButton mButtonRetry;
    private OnlineData.DataObserver mFeedObserver;

    /**
     * The filter travels in the arguments under the key "filter" and is read back in onAttach.
     */
    public static SummaryFragment newInstance(Filter filter) {
        SummaryFragment fragment = new SummaryFragment();
        Bundle args = new Bundle();
        args.putParcelable("filter", filter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_pfm_summary, container, false);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // The filter is read here, before any view exists, so onViewCreated can start loading with
        // it.
        mFilter = getArguments().getParcelable("filter");
        super.onAttach(context);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mChart = view.findViewById(R.id.chart);
        mChartMask = view.findViewById(R.id.chartMask);
        mProgressbar = view.findViewById(R.id.progress);
        mViewIncomeAmountBackground = view.findViewById(R.id.vIncomeAmountBackground);
        mTextIncomeLabel = view.findViewById(R.id.tvIncomeLabel);
        mImageIncomeArc = view.findViewById(R.id.ivIncomeArc);
        mTextIncomeAmount = view.findViewById(R.id.tvIncomeAmount);
        mViewExpenseAmountBackground = view.findViewById(R.id.vExpenseAmountBackground);
        mTextExpenseLabel = view.findViewById(R.id.tvExpenseLabel);
        mImageExpenseArc = view.findViewById(R.id.ivExpenseArc);
        mTextExpenseAmount = view.findViewById(R.id.tvExpenseAmount);
        mTextPlaceholder = view.findViewById(R.id.placeholder);
        mButtonRetry = view.findViewById(R.id.retry);
        mContainerSwitcher = view.findViewById(R.id.switcherContainer);

        summaryTopCard = view.findViewById(R.id.topCard);
        summaryTopCard.findViewById(R.id.tvTitle).setBackground(new RoundBackgroundHalfBottom(ThemeUtil.getAttributeColor(getContext(), R.attr.colorBottomCurveBackground), getResources().getDimensionPixelSize(R.dimen.bottom_curve_radius)));

        mViewExpenseAmountBackground.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.colorTotalAmountForegrounEnorange), getResources().getDimensionPixelSize(R.dimen.total_amount_corner_radius)));
        mViewIncomeAmountBackground.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(getContext(), R.attr.colorTotalAmountForegroundEnbleuBlue), getResources().getDimensionPixelSize(R.dimen.total_amount_corner_radius)));

        // Retry reloads both the summary and the feed.
        mButtonRetry.setOnClickListener(v -> SummaryFragment.this.getData());

        // mProgressbar is set by now, so this call loads data rather than only storing the filter.
        onFilterChanged(mFilter);
        mChartManager = new PieChartManager(mChart, mChartMask);
    }

    private void updateChart() {
        // mReport stays null until a successful summary response sets it, so nothing is drawn
        // before then.
        if (mReport != null) {
            setLoadingState(false);
            mChartManager.updateData(mReport);
            Long income = Math.abs(mReport.getTotalIncome());
            Long expense = Math.abs(mReport.getTotalExpense());

            int incomePercentage;
            // Both zero gives an even 50/50 split. Otherwise, for example, income 300 and expense
            // 100 give round(300 / 400 * 100) = 75, so the arcs show 75 and 25 and always add up
            // to 100.
            if (income == 0 && expense == 0) {
                incomePercentage = 50;
            } else {
                incomePercentage = (int) Math.round((((double) income) / (income + expense)) * 100);
            }

            mImageIncomeArc.setImageDrawable(new ArcDrawable(getContext(), true, incomePercentage));
            mImageExpenseArc.setImageDrawable(new ArcDrawable(getContext(), false, 100 - incomePercentage));

            // Absolute values are passed, so the expense total is formatted without its sign.
            mTextIncomeAmount.setText(Utils.decorateCurrency(getContext(), income));
            mTextExpenseAmount.setText(Utils.decorateCurrency(getContext(), expense));
        }
    }

    private void getFeedFromServer() {
        showFeedLoading(true);

        PfmUncategorizedTransactionsOnlineData uncategorizedTransactionsOnlineData = PfmUncategorizedTransactionsOnlineData.getInstance(getContext());
        // Any earlier observer is removed first so a new filter does not leave two observers
        // filling the feed.
        unregisterFeedObserver();
        uncategorizedTransactionsOnlineData.registerDataObserver(mFeedObserver = new OnlineData.DataObserver() {

            @Override
            public void onDataChanged() {
                // An empty result hides the feed but leaves the observer registered, so a later
                // non-empty change still fills it; the first non-empty result unregisters the
                // observer and builds the cards from getAll.
                if (uncategorizedTransactionsOnlineData.getCount() == 0) {
                    mContainerSwitcher.setVisibility(View.GONE);
                } else {
                    mContainerSwitcher.setVisibility(View.VISIBLE);
                    showFeedLoading(false);
                    uncategorizedTransactionsOnlineData.unregisterDataObserver(this);
                    mFeedObserver = null;
                    mFeedTransactions = uncategorizedTransactionsOnlineData.getAll();
                    setFeed();
                }
            }

            @Override
            public void onStateChanged(int pState) {

            }
        });
        // Registration comes first, so a change notified while the query is being set is not
        // missed.
        uncategorizedTransactionsOnlineData.setQueryValues(mFilter.getMonth(), mFilter.getYear(), mFilter.getPfmResourceId());
    }

    private void unregisterFeedObserver() {
        if (mFeedObserver != null) {
            PfmUncategorizedTransactionsOnlineData.getInstance(getContext()).unregisterDataObserver(mFeedObserver);
            mFeedObserver = null;
        }
    }

    private void setFeed() {
        resetSwitcher();
        // A single transaction gets a small top padding; more than one gets none.
        int padding = mFeedTransactions.size() == 1 ? getResources().getDimensionPixelSize(R.dimen.padding_small) : 0;
        mContainerSwitcher.setPadding(0, padding, 0, 0);
        // At most 5 transactions become cards; the rest stay in mFeedTransactions until popFeed
        // rebuilds the feed.
        mFeedSize = Math.min(5, mFeedTransactions.size());
        for (int i = 0; i < mFeedSize; i++) {
            FeedView view = new FeedView(getContext());
            view.setListener(this);
            view.bind(mFeedTransactions.get(i));
            mViewSwitcher.addView(view);
        }
    }

    /**
     * Builds a new switcher each time and replaces whatever the container held, so old cards are
     * dropped rather than reused.
     */
    private void resetSwitcher() {
        mViewSwitcher = new ViewSwitcher(getContext());
        mViewSwitcher.setChildHorizontalPadding(0);
        mViewSwitcher.setChildVerticalPositionRatio(0f);
        mViewSwitcher.setClipChildren(false);
        mViewSwitcher.setClipToPadding(false);
        mContainerSwitcher.removeAllViews();
        mContainerSwitcher.addView(mViewSwitcher);
    }

    /**
     * Before the view exists mProgressbar is null and only the filter is stored; onViewCreated
     * later loads with it.
     */
    protected void onFilterChanged(Filter pFilter) {
        mFilter = pFilter;
        if (mProgressbar == null) {
            return;
        }
        getData();
    }

    private void getData() {
        renewChart();
        getFeedFromServer();
    }

    /**
     * Holds the latest summary request; onResponse ignores replies from any other call, so after a
     * filter change a late reply for the previous filter is not shown.
     */
    Call<RestResponse<PfmSummary>> mLastUpdateCall;
    private Callback<RestResponse<PfmSummary>> mCallback = new Callback<RestResponse<PfmSummary>>() {
        @Override
        public void onResponse(Call<RestResponse<PfmSummary>> call, Response<RestResponse<PfmSummary>> response) {
            // Also stops if the environment is gone or the fragment is no longer open, because the
            // views it would touch may be cleared.
            if (!Environment.exists() || !isStillOpen() || call != mLastUpdateCall) {
                return;
            }
            if (ServerResponseHandler.checkResponse(response)) {
                mReport = response.body().getContent();
                setEmptyState(false);
                updateChart();
            } else if (response.body() != null && 604 == response.body().getCode()) {
                // the summary is still being prepared on the server
                setSyncingState();
            } else {
                setErrorState();
            }
        }

        @Override
        public void onFailure(Call<RestResponse<PfmSummary>> call, Throwable t) {
            if (!Environment.exists() || !isStillOpen()) {
                return;
            }
            setErrorState();
            String errorMessage = ServerResponseHandler.getErrorMessage(t, getContext());
            ENSnack.showFailure(mChart, errorMessage, true);
        }
    };

    private void renewChart() {
        setLoadingState(true);
        // The summary API takes year before month, while the feed query takes month first.
        mLastUpdateCall = ApiManager.get(getContext()).getPfmSummary(mFilter.getYear(), mFilter.getMonth(), mFilter.getPfmResourceId());
        mLastUpdateCall.enqueue(mCallback);
    }

    /**
     * Makes sure the switcher has at least one card, adding an empty FeedView if needed, so the
     * loading state has a front card to show on.
     */
    private void showFeedLoading(boolean pFeedLoading) {
        if (mViewSwitcher == null) {
            resetSwitcher();
        }
        if (mViewSwitcher.getChildCount() == 0) {
            FeedView view = new FeedView(getContext());
            mViewSwitcher.addView(view);
        }
        FeedView view = (FeedView) mViewSwitcher.getChildAt(mViewSwitcher.getFrontChildIndex());
        view.setBlankLoading(pFeedLoading);
    }

    @Override
    public void onEditClicked(PfmTransaction pTransaction) {
        startActivity(AddEditTransactionActivity.getIntent(getContext(), pTransaction));
    }

    @Override
    public void onSplitClicked(PfmTransaction pTransaction) {
        startActivityForResult(SplitTransactionActivity.getIntent(getContext(), pTransaction), SPLIT_TRANSACTION_REQUEST_CODE);
    }

    @Override
    public void onCategoryClicked(PfmTransaction pTransaction) {
        if (pTransaction != null) {
            // A zero amount counts as income.
            boolean isIncome = pTransaction.getAmount() >= 0;
            CategoriesSheet categorySheet = CategoriesSheet.newInstance(isIncome ? PfmCategoryType.Income : PfmCategoryType.Expense);
            categorySheet.setCancelable(true);
            categorySheet.show(getChildFragmentManager(), null);
        }
    }

    @Override
    public void onPfmCategorySelected(PfmCategory pfmCategory) {
        if (pfmCategory != null) {
            requestUpdateTransaction(pfmCategory);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A completed split means the front transaction is handled, so it is removed from the
        // feed.
        if (requestCode == SPLIT_TRANSACTION_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            popFeed();
        }
    }

    private void requestUpdateTransaction(PfmCategory pCategory) {
        if (pCategory == null) return;
        // The front card is updated before the server answers: it shows the new category and a
        // loading state, and its transaction object takes the category too. The request sends only
        // the category id and the description, with the other fields null. Loading ends either
        // way; on failure the card's category display is reset with null.
        FeedView frontView = (FeedView) mViewSwitcher.getChildAt(mViewSwitcher.getFrontChildIndex());
        frontView.setLoading(true);
        frontView.updateCategory(pCategory);
        PfmTransaction transaction = frontView.getTransaction();
        transaction.setCategory(pCategory);
        PfmTransactionRequest pfmTransactionRequest = new PfmTransactionRequest(null, pCategory.getId(), null, transaction.getDescription(), null);
        EnCallback<RestResponse<PfmTransaction>> callback = new EnCallback<>(getContext(), SummaryFragment.this, mChart)
                .onLoadingFinished(
                        loading -> frontView.setLoading(false)
                )
                .onSuccess(
                        result -> {
                            // The card is popped only if the fragment is still attached to an
                            // activity.
                            if (getActivity() != null) {
                                popFeed();
                            }
                        }
                )
                .onFailure(
                        message -> frontView.updateCategory(null)
                );
        ApiManager.get(getContext()).updatePfmTransaction(transaction.getId(), pfmTransactionRequest, callback);
    }

    /**
     * Removes the front transaction from the list. If the front card is the last one the switcher
     * holds, the feed is rebuilt: fetched again when nothing remains, otherwise refilled with up
     * to 5 of the remaining ones. Example: 7 transactions show 5 cards; after the fifth is handled
     * 2 remain, and setFeed shows those 2. Otherwise the switcher moves on to the next card.
     */
    private void popFeed() {
        int index = mViewSwitcher.getFrontChildIndex();
        FeedView frontFeedView = (FeedView) mViewSwitcher.getChildAt(index);
        PfmTransaction pfmTransaction = frontFeedView.getTransaction();
        mFeedTransactions.remove(pfmTransaction);
        if (mViewSwitcher.getFrontChildIndex() == mFeedSize - 1) {
            if (mFeedTransactions.size() == 0) {
                getFeedFromServer();
            } else {
                setFeed();
            }
        } else {
            mViewSwitcher.switchForward();
        }
    }

    @Override
    public void setFilter(Filter pFilter) {
        onFilterChanged(pFilter);
    }

    /**
     * The placeholder text is only set when it is shown; hideThemeAll clears the previous state
     * first.
     */
    private void setEmptyState(boolean pShow) {
        hideThemeAll();

        if (pShow) {
            mTextPlaceholder.setText(R.string.no_report_message);
        }

        mTextPlaceholder.setVisibility(pShow ? View.VISIBLE : View.GONE);

        setContentVisibility(pShow ? View.GONE : View.VISIBLE);
    }

    private void setLoadingState(boolean pShow) {
        hideThemeAll();

        // Loading uses INVISIBLE rather than GONE, so the content keeps its space and the layout
        // does not jump when the data arrives.
        int contentVisibility = pShow ? View.INVISIBLE : View.VISIBLE;
        int progressVisibility = pShow ? View.VISIBLE : View.INVISIBLE;

        setContentVisibility(contentVisibility);

        mTextPlaceholder.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
        mProgressbar.setVisibility(progressVisibility);
    }

    /**
     * Leaves the chart hidden and offers retry, like the error state, but with its own message.
     */
    private void setSyncingState(){
        hideThemeAll();

        mTextPlaceholder.setText(R.string.message_user_sms_permission_is_in_progress);

        mTextPlaceholder.setVisibility(View.VISIBLE);
        mButtonRetry.setVisibility(View.VISIBLE);
    }

    private void setErrorState() {
        hideThemeAll();

        mTextPlaceholder.setText(R.string.network_error_message);

        mTextPlaceholder.setVisibility(View.VISIBLE);
        mButtonRetry.setVisibility(View.VISIBLE);
    }

    /**
     * Every state setter starts here, so each one begins from a screen with the chart,
     * placeholder, retry button, progress bar and mask all hidden.
     */
    private void hideThemeAll() {
        setContentVisibility(View.GONE);
        mTextPlaceholder.setVisibility(View.GONE);
        mButtonRetry.setVisibility(View.GONE);
        mProgressbar.setVisibility(View.GONE);
        mChartMask.setVisibility(View.GONE);
    }

    private void setContentVisibility(int pVisibleState) {
        mChart.setVisibility(pVisibleState);
        mViewIncomeAmountBackground.setVisibility(pVisibleState);
        mTextIncomeLabel.setVisibility(pVisibleState);
        mImageIncomeArc.setVisibility(pVisibleState);
        mTextIncomeAmount.setVisibility(pVisibleState);
        mViewExpenseAmountBackground.setVisibility(pVisibleState);
        mTextExpenseLabel.setVisibility(pVisibleState);
        mImageExpenseArc.setVisibility(pVisibleState);
        mTextExpenseAmount.setVisibility(pVisibleState);
        mChartMask.setVisibility(pVisibleState);
    }

    @Override
    public void onDestroyView() {
        // The feed observer is removed before the views are cleared, so a later data change cannot
        // reach the nulled container.
        unregisterFeedObserver();
        super.onDestroyView();
        mChart = null;
        mProgressbar = null;
        mViewIncomeAmountBackground = null;
        mTextIncomeLabel = null;
        mImageIncomeArc = null;
        mTextIncomeAmount = null;
        mViewExpenseAmountBackground = null;
        mTextExpenseLabel = null;
        mImageExpenseArc = null;
        mTextExpenseAmount = null;
        mTextPlaceholder = null;
        mButtonRetry = null;
        mContainerSwitcher = null;
        mViewSwitcher = null;
    }
}
