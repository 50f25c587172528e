/*
 * Shows a paged list of automatic transfers of one kind, normal or ACH, chosen by the flag given
 * to newInstance, under a header row whose column titles depend on that flag and on the display
 * rotation. setupList builds a fresh adapter, resets paging and calls load, which requests 30
 * items at the current offset and appends the returned models. A scroll listener calls loadMore
 * near the end of the list, advancing the offset by 30, while isLoading and hasNextPage hold back
 * duplicate or needless requests. onResume rebuilds the list when the shared SecondLevelCache flag
 * asks for a refresh.
 */
package com.renlelin.enbank.ui.autotransfer;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.model.autotransfer.AutoTransfer;
import com.renlelin.enbank.model.autotransfer.AutoTransferType;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.LoadingView;
import com.renlelin.enbank.view.NoContentView;

import dagger.android.support.AndroidSupportInjection;

import javax.inject.Inject;

import kotlin.Unit;

public class AutoTransferListFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private LoadingView mProgressbar;
    private AutoTransferAdapter mAdapter;
    private NoContentView mViewNoContent;
    private FrameLayout mContainerHeader;
    /**
     * Filled in onAttach; onResume reads its refresh flag to decide whether the list must be
     * rebuilt.
     */
    @Inject
    SecondLevelCache secondLevelCache;
    private LoadMoreDecisionMaker loadMoreDecisionMaker;

    /**
     * True selects NORMAL transfers and the normal header layout; false selects ACH for both.
     */
    private boolean mIsNormal;

    /**
     * Item offset of the last requested page, kept as a multiple of 30: loadMore advances it,
     * setupList resets it to 0, and a failed request steps it back.
     */
    private long offset = 0;
    /**
     * Taken from the last successful response; while it is false the scroll listener returns
     * without requesting anything.
     */
    private boolean hasNextPage = false;
    /**
     * Set when a request starts and cleared by its success or failure callback, so the scroll
     * listener cannot start a second request meanwhile.
     */
    private boolean isLoading = false;

    public AutoTransferListFragment() {
    }

    /**
     * The flag is stored under "is_normal" in the arguments so it survives recreation of the
     * fragment; onViewCreated reads it back.
     */
    public static AutoTransferListFragment newInstance(boolean isNormal) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_normal", isNormal);
        AutoTransferListFragment fragment = new AutoTransferListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        AndroidSupportInjection.inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Read before setupHeader and setupList, since both branch on it.
        mIsNormal = getArguments().getBoolean("is_normal");

        mContainerHeader = view.findViewById(R.id.container_header);
        recyclerView = view.findViewById(R.id.rv);
        mViewNoContent = view.findViewById(R.id.no_content_view);
        mProgressbar = view.findViewById(R.id.loading_view);
        mViewNoContent.getTextView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);

        setupHeader();
        setupList();
    }

    private void setupList() {
        // A new adapter on every call; each load captures the adapter current at its start and
        // compares it with this field, so responses meant for a replaced list are dropped.
        mAdapter = new AutoTransferAdapter(this::onItemClick);
        recyclerView.setAdapter(mAdapter);
        // setupList also runs on resume and on configuration change, so the null check keeps a
        // single scroll listener registered.
        if (loadMoreDecisionMaker == null) {
            loadMoreDecisionMaker = new LoadMoreDecisionMaker();
            recyclerView.addOnScrollListener(loadMoreDecisionMaker);
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // Every rebuild starts again from offset 0 with an empty adapter.
        hasNextPage = false;
        offset = 0;
        load();
    }

    /**
     * Returns Unit.INSTANCE so the method matches a Kotlin function returning Unit, which the
     * adapter takes as its click handler.
     */
    private Unit onItemClick(AutoTransfer item) {
        startActivity(AutoTransferDetailsActivity.getIntent(requireContext(), item));
        return Unit.INSTANCE;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (secondLevelCache.isRefreshAutoTransfer()) {
            // The flag is cleared before rebuilding, so later resumes skip the reload until the
            // flag is set again.
            secondLevelCache.setRefreshAutoTransfer(false);
            setupList();
        }
    }

    private void loadMore() {
        // Steps by the page size used in load; the second page asks for offset 30, meaning items
        // 30 to 59.
        offset += 30;

        load();
    }

    private void load() {
        isLoading = true;
        showLoading(true);
        // Local copy used as a token to recognise stale responses in the callbacks.
        AutoTransferAdapter adapter = mAdapter;

        AutoTransferType autoTransferType = mIsNormal ? AutoTransferType.NORMAL : AutoTransferType.ACH;
        // Only the offset, the limit of 30 and the transfer type vary; the other arguments are
        // fixed as null or empty strings.
        ApiManager.get(requireContext())
            .getAllAutoNormalTransfers(null, null, null, null, null, offset, 30, autoTransferType, "", "")
            .enqueue(new EnCallback<AutoTransfer.GetAllAutoTransferDto>(requireContext(), null, null)
                .<RestResponse<AutoTransfer.GetAllAutoTransferDto>>onSuccess(callback -> {
                    if (adapter != mAdapter) return;
                    AutoTransfer.GetAllAutoTransferDto data = callback.getResponse().body().getContent();
                    isLoading = false;
                    boolean dataEmpty = true;
                    if (mIsNormal) {
                        mAdapter.appendItems(data.getAutoTransferModels());
                        // A null list counts as empty, the same as a list with no items.
                        dataEmpty = data.getAutoTransferModels() == null || data.getAutoTransferModels().isEmpty();
                    } else {
                        mAdapter.appendItems(data.getAutoTransferAchModels());
                        dataEmpty = data.getAutoTransferAchModels() == null || data.getAutoTransferAchModels().isEmpty();
                    }
                    hasNextPage = data.isHasNextPage();
                    showLoading(false);
                    // An empty page with more pages remaining fetches the next one right away
                    if (hasNextPage && dataEmpty) {
                        // This can chain: each empty page that still reports more pages starts
                        // another request at offset plus 30, until a page has items or hasNextPage
                        // is false.
                        loadMore();
                    }
                }).onFailure(message -> {
                if (adapter != mAdapter) return;
                isLoading = false;
                showLoading(false);
                // Undoes the advance made by loadMore so the next scroll retries the same page; a
                // failed first page leaves the offset at 0, e.g. a failure at offset 30 returns it
                // to 0 and the next loadMore asks for 30 again.
                if (offset > 0) offset -= 30;
                // The view may already be gone when the callback runs, so the snackbar is shown
                // only while it exists.
                if (getView() != null) ENSnack.showFailure(getView(), message, false);
            })
            );
    }

    /**
     * Showing the progress bar always hides the empty view; hiding it then picks between the list
     * and the empty view.
     */
    private void showLoading(boolean toShow) {
        if (toShow) {
            mProgressbar.setVisibility(View.VISIBLE);
            mViewNoContent.setVisibility(View.GONE);
        } else {
            mProgressbar.setVisibility(View.GONE);
            shouldShowNoContentView();
        }
    }

    private void shouldShowNoContentView() {
        // Either count being zero shows the no-data text and hides the list.
        if (mAdapter.getItemCount() == 0 || mAdapter.getCurrentList().size() == 0) {
            mViewNoContent.setVisibility(View.VISIBLE);
            mViewNoContent.setText(R.string.txt_no_data_found);
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            mViewNoContent.setVisibility(View.GONE);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // The rebuild reloads from offset 0, and the header is inflated again for the new
        // rotation.
        setupList();
        setupHeader();
    }

    private void setupHeader() {
        // Removes the previous header so repeated calls do not stack header rows.
        mContainerHeader.removeAllViews();
        View containerHeader = LayoutInflater.from(getContext()).inflate(isLandscape() ?
            R.layout.view_left_header_card_landscape : R.layout.view_left_header_card_portrait, mContainerHeader, false);
        mContainerHeader.addView(containerHeader);

        TextView mTxtHeader = containerHeader.findViewById(R.id.txt_header);
        TextView mTxtDestination = containerHeader.findViewById(R.id.txt_destination);
        TextView mTxtAmount = containerHeader.findViewById(R.id.txt_amount);
        TextView mTxtStatus = containerHeader.findViewById(R.id.txt_status);
        TextView mTxtTransferDate = containerHeader.findViewById(R.id.txt_transfer_date);

        mTxtHeader.setText(mIsNormal ? R.string.interval : R.string.account_number);
        String plusString = getString(R.string.plus);
        String countString = getString(R.string.times);
        SpannableStringBuilder builder = new SpannableStringBuilder(
            plusString + " " + countString);
        // The span starts at the end of the plus text, so the space and the times text draw at
        // 10dp while the plus text keeps the view's own size.
        builder.setSpan(new AbsoluteSizeSpan(10, true), plusString.length(), builder.length(),
            Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        if (mIsNormal) {
            mTxtDestination.setText(getString(R.string.card_number));
            mTxtAmount.setText(builder);
            // txt_status and txt_transfer_date can be missing from the inflated layout, so both
            // are null-checked before use.
            if (mTxtStatus != null) mTxtStatus.setText(R.string.initiation_date);
            if (mTxtTransferDate != null) mTxtTransferDate.setText(R.string.auto_transfer_list_transfer_date);

        } else {
            // ACH mode puts the composed text in the destination column, whereas normal mode puts
            // it in the amount column.
            mTxtDestination.setText(builder);
            mTxtAmount.setText(getString(R.string.initiation_date));
            if (mTxtStatus != null) mTxtStatus.setText(R.string.destination);
            if (mTxtTransferDate != null) mTxtTransferDate.setVisibility(View.GONE);
        }
    }

    private boolean isLandscape() {
        int rotation =
            ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay()
                .getRotation();

        // Quarter-turn rotations count as landscape; 0 and 180 degrees count as portrait.
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }

    /**
     * Triggers loadMore when the last visible row is within five of the end; with 30 rows loaded,
     * showing position 25 or later triggers it.
     */
    class LoadMoreDecisionMaker extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            if (!hasNextPage) {
                return;
            }

            LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
            int totalItemCount = llm.getItemCount();
            int lastVisibleItemPosition = llm.findLastVisibleItemPosition();

            boolean shouldLoadMore = lastVisibleItemPosition >= totalItemCount - 5;

            if (shouldLoadMore && !isLoading) {
                loadMore();
            }
        }
    }

}
