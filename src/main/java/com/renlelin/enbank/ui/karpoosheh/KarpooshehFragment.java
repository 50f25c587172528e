/*
 * Shows a paged, filterable list of summary items inside a tab. onViewCreated builds a fresh
 * filter and the list with its scroll listener, then load requests page offset/10 with a size of
 * 10. The success callback either shows the items or, on the first page, switches to the empty
 * view. Scrolling near the end calls loadMore, which appends a wait row and advances offset by 10.
 * Filter changes come from the filter sheet listener and from an EventBus event; both reset offset
 * to 0 and reload. onResume uses the shared SecondLevelCache to reload everything or update one
 * item, then refreshes the badge count.
 */
package com.renlelin.enbank.ui.karpoosheh;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.transition.Fade;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.common.SecondLevelCache;
import com.renlelin.enbank.model.karpoosheh.KarpoosheBadgeCountResponse;
import com.renlelin.enbank.model.karpoosheh.KarpooshehFilter;
import com.renlelin.enbank.model.karpoosheh.KarpooshehState;
import com.renlelin.enbank.model.karpoosheh.KarpooshehSummeryListResponse;
import com.renlelin.enbank.network.ApiManager;
import com.renlelin.enbank.network.EnCallback;
import com.renlelin.enbank.network.RestResponse;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.karpoosheh.adapter.KarpooshehSummeryAdapter;
import com.renlelin.enbank.ui.karpoosheh.adapter.KarpooshehSummeryAdapterListener;
import com.renlelin.enbank.ui.karpoosheh.filter.KarpooshehFilterSheet;
import com.renlelin.enbank.ui.karpoosheh.filter.filterSelectionEvent;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehModel;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryModel;
import com.renlelin.enbank.ui.karpoosheh.model.KarpooshehSummeryWaitModel;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.NoContentView;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.FilterButton;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class KarpooshehFragment extends TabContentFragment implements KarpooshehSummeryAdapterListener, KarpooshehFilterSheet.FilterListener {
    private LoadingButton stateFilterButton;
    private FilterButton filterButton;
    /**
     * Children are selected by index: 0 when a filter change starts a reload, 1 when items are
     * shown, and 2 for an empty first page, a failure, or a list emptied by updateItem.
     */
    private ViewFlipper viewFlipper;
    private RecyclerView recyclerView;

    /**
     * True while the state popup is open. The button toggles it, the state event clears it, and
     * the dismiss listener clears it after the exit animation.
     */
    private boolean mIsShowingPopup = false;
    /**
     * The popup window and its content view are created on the first open and reused after that.
     */
    private PopupWindow mSelectFilterPopupWindow = null;
    private View mSelectFilterFragmentContainerView = null;

    private KarpooshehSummeryAdapter adapter;
    /**
     * True only when the last page returned exactly 10 items; the scroll listener does nothing
     * while it is false.
     */
    private boolean hasNextPage;
    /**
     * Set when a request starts and cleared in both callbacks, so the scroll listener cannot start
     * a second request while one is pending.
     */
    private boolean isLoading;
    private KarpooshehFilter filter;
    private boolean isAnyFilterExist = false;
    /**
     * Counts items in steps of 10; load turns it into a page index, so offset 20 requests page 2.
     */
    private int offset = 0;
    /**
     * The list given to the adapter; showItems replaces it with a new list whenever offset is 0.
     */
    private List<KarpooshehModel> karpooshehModelList;
    @Inject
    SecondLevelCache secondLevelCache;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.karpoosheh_new_design_main_fragment, container, false);
        initializeViews(view);
        return view;
    }

    /**
     * Updates the badge only for a successful response that has both a body and content; a failure
     * is only logged.
     */
    private void getUnseenKarpooshehCount() {
        ApiManager.get(getContext()).getKarpoosheBadgeCount(new Callback<RestResponse<KarpoosheBadgeCountResponse>>() {
            @Override
            public void onResponse(Call<RestResponse<KarpoosheBadgeCountResponse>> call, Response<RestResponse<KarpoosheBadgeCountResponse>> response) {
                if (response.isSuccessful()
                        && response.body() != null
                        && response.body().getContent() != null) {
                    updateBadgeNumber(response.body().getContent().getCount());
                }
            }

            @Override
            public void onFailure(Call<RestResponse<KarpoosheBadgeCountResponse>> call, Throwable t) {
                Log.d("KarpooshehFragment", "onFailure: ");
            }
        });
    }

    private void updateBadgeNumber(int number) {
        setBadgeCount(number,getClass());
    }

    private void initializeViews(View view) {
        NoContentView noContentView = view.findViewById(R.id.karpooshehNoContentView);
        filterButton = view.findViewById(R.id.karpooshehDetailFilterButton);
        filterButton.setOnClickListener(v -> showFilterBottomSheet());
        viewFlipper = view.findViewById(R.id.karpooshehFragmentcontentContainer);
        stateFilterButton = view.findViewById(R.id.karpooshehDetailScrollingButton);
        stateFilterButton.setButtonIcon(R.drawable.drop_down_arrow, DrawableDirection.DRAWABLE_LEFT, ThemeUtil.getAttributeColor(getContext(), R.attr.enPrimaryTextColor));
        stateFilterButton.setOnClickListener(v -> showHideSelectFilterPopUp());
        recyclerView = view.findViewById(R.id.karpooshehDetailRecyclerView);

        TextView noContentTextView = noContentView.getTextView();
        // Sets the empty-view text to 18 dip.
        noContentTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        noContentView.setText(R.string.karpoosheh_no_karpoosheh_message);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the filter must exist before updateStateButtonText reads its state and
        // before load sends it, and the adapter must exist before the load callback uses it.
        setDefaultFiler();
        updateStateButtonText();
        setupList();
        offset = 0;
        load();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injects in onAttach, so secondLevelCache is set before onResume reads it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered between onStart and onStop, so the state event is delivered only while the
        // fragment is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The refresh flag takes precedence. When it is set, the whole list reloads from offset 0
        // and any pending single model stays in the cache.
        if (secondLevelCache.isRefreshKarpoosheh()) {
            secondLevelCache.setRefreshKarpoosheh(false);
            offset = 0;
            load();
        } else if(secondLevelCache.getRefreshKartablModel() != null) {
            updateItem(secondLevelCache.getRefreshKartablModel());
            secondLevelCache.setRefreshKartablModel(null);
        }
        // The badge count is requested again on every resume.
        getUnseenKarpooshehCount();

    }

    private void showFilterBottomSheet() {
        KarpooshehFilterSheet karpooshehFilterSheet = KarpooshehFilterSheet.newInstance(filter);
        karpooshehFilterSheet.setFilterListener(this);
        karpooshehFilterSheet.show(getParentFragmentManager(), null);
    }

    private void showHideSelectFilterPopUp() {
        // The same button both opens and closes the popup, depending on the flag.
        if (mIsShowingPopup) {
            mIsShowingPopup = false;
            mSelectFilterPopupWindow.dismiss();
        } else {
            mIsShowingPopup = true;
            if (mSelectFilterFragmentContainerView == null) {
                mSelectFilterFragmentContainerView = LayoutInflater.from(getContext())
                        .inflate(R.layout.karpoosheh_select_filter_fragment, null);
            }

            int padding = getResources().getDimensionPixelSize(R.dimen.space_xxm);
            int padding_cutsom = getResources().getDimensionPixelOffset(R.dimen.space_dp_5);
            // Horizontal shift of the popup; if padding is 24 px and padding_cutsom is 5 px, then
            // 24/2 - 5 = 7 px.
            int xMargin = padding / 2 - padding_cutsom;
            int screenWidthPx = getResources().getDisplayMetrics().widthPixels;

            // Leaves padding on both sides: on a 1080 px screen with 24 px padding, the width is
            // 1080 - 48 = 1032 px.
            int popupWidth = screenWidthPx - padding * 2;
            if (mSelectFilterPopupWindow == null) {
                mSelectFilterPopupWindow = new PopupWindow(mSelectFilterFragmentContainerView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                // The width is applied only when the window is first built; later opens reuse it.
                mSelectFilterPopupWindow.setWidth(popupWidth);
                mSelectFilterPopupWindow.setOutsideTouchable(true);
                int defAppAnimation = getResources().getInteger(R.integer.animationDuration);

                // Fade transitions are set only on API 23 and above; older versions show the popup
                // without them.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Fade fade = new Fade();
                    fade.setDuration(defAppAnimation);
                    mSelectFilterPopupWindow.setEnterTransition(fade);
                    mSelectFilterPopupWindow.setExitTransition(fade);
                }

                // keep the flag set until the exit animation is over, so a tap on the button doesn't reopen it
                mSelectFilterPopupWindow.setOnDismissListener(() -> new Handler(Looper.getMainLooper()).
                        postDelayed(() -> mIsShowingPopup = false, defAppAnimation));
            }
            // Opens below the state button, shifted by xMargin horizontally and 10 px down.
            mSelectFilterPopupWindow.showAsDropDown(stateFilterButton, xMargin, 10);
        }
    }

    private void setDefaultFiler() {
        filter = new KarpooshehFilter();
    }

    private void setupList() {
        karpooshehModelList = new ArrayList<>();
        adapter = new KarpooshehSummeryAdapter(karpooshehModelList);
        adapter.setAdapterItemClickListener(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addOnScrollListener(new LoadMoreDecisionMaker());

    }

    private void loadMore() {
        showLoading();
        // offset is advanced before load, so going from 0 to 10 requests page 1.
        offset += 10;
        load();
    }

    private void load() {
        isLoading = true;
        ApiManager.get(requireContext())
                .getkarpooshehSummeryList(offset / 10, 10, filter)
                .enqueue(new EnCallback<RestResponse<KarpooshehSummeryListResponse>>(requireContext(), null, null)
                        .<RestResponse<KarpooshehSummeryListResponse>>onSuccess(response -> {
                            // The success path reads the body and its content without null checks.
                            KarpooshehSummeryListResponse body = response.getResponse().body().getContent();
                            boolean isEmpty = body.getKartablItems() == null || body.getKartablItems().isEmpty();
                            isLoading = false;
                            // Cleared here; showItems sets it again, so an empty page leaves it
                            // false and stops further paging.
                            hasNextPage = false;

                            if (!isEmpty) {
                                showItems(body.getKartablItems());
                            } else {
                                // An empty first page shows the empty view. An empty later page
                                // still goes through showItems, which removes the wait row.
                                if (offset == 0) {
                                    viewFlipper.setDisplayedChild(2);
                                } else {
                                    showItems(new ArrayList<>());
                                }
                            }
                        }).onFailure(error -> {
                            isLoading = false;
                            ENSnack.showFailure(requireView(), error, false);
                            // A failure on any page switches to the empty view, even if earlier
                            // pages were showing.
                            viewFlipper.setDisplayedChild(2);
                        }));
    }

    private void showItems(List<KarpooshehSummeryModel> items) {
        if (offset == 0) {
            viewFlipper.setDisplayedChild(1);
            // On the first page the old items are dropped by starting a new list.
            karpooshehModelList = new ArrayList<>();
        }
        // Removes the wait rows added by showLoading before the new page is appended.
        Iterator<KarpooshehModel> iterator = karpooshehModelList.iterator();
        while (iterator.hasNext()) {
            KarpooshehModel current = iterator.next();
            if (current instanceof KarpooshehSummeryWaitModel) {
                iterator.remove();
            }
        }
        karpooshehModelList.addAll(items);
        // Passes the whole accumulated list, not only the new items.
        adapter.appendItems(karpooshehModelList);
        if (offset == 0)
            recyclerView.scrollToPosition(0);
        // A full page of 10 suggests more may follow; a page of 7 ends paging.
        hasNextPage = items.size() == 10;
    }

    private void updateItem(KarpooshehSummeryModel karpooshehSummeryModel) {
        if (adapter != null) {
            if (karpooshehSummeryModel.getStatus() != null) {
                // An item that still matches the state filter, or any item when the filter is ALL,
                // is updated in place. Otherwise it is removed from both the list and the adapter,
                // and the empty view appears when nothing is left.
                if (filter.getState() == KarpooshehState.ALL || karpooshehSummeryModel.getStatus() == filter.getState()) {
                    adapter.updateItem(karpooshehSummeryModel);
                } else {
                    karpooshehModelList.remove(karpooshehSummeryModel);
                    adapter.remove(karpooshehSummeryModel);
                    if (adapter.getItemCount() == 0) {
                        viewFlipper.setDisplayedChild(2);
                    }
                }
            } else {
                // An item with no status is always updated in place, whatever the filter.
                adapter.updateItem(karpooshehSummeryModel);
            }
        }
    }

    public void showLoading() {
        recyclerView.stopScroll();
        recyclerView.stopNestedScroll();
        // Adds at most one wait row, checked against the last element. get(size - 1) needs a
        // non-empty list; this holds for scroll-driven calls, because hasNextPage is true only
        // after a page of 10 items.
        if (adapter != null && !(karpooshehModelList.get(karpooshehModelList.size() - 1) instanceof KarpooshehSummeryWaitModel)) {
            // Posted so the list and adapter change after the current scroll callback returns.
            recyclerView.post(() -> {
                karpooshehModelList.add(new KarpooshehSummeryWaitModel());
                adapter.showWait();
            });
        }
    }

    private void onFilterChanged() {
        viewFlipper.setDisplayedChild(0);
        filterButton.showBadge(isAnyFilterExist);
        offset = 0;
        load();
    }

    @Override
    public void onFilterSelected(KarpooshehFilter karpooshehFilter) {
        // Only these three fields are copied; the state chosen in the popup is kept.
        filter.setSourceDepositUniqueId(karpooshehFilter.getSourceDepositUniqueId());
        filter.setFromCreationDate(karpooshehFilter.getFromCreationDate());
        filter.setToCreationDate(karpooshehFilter.getToCreationDate());
        // The badge shows when at least one of the three copied fields is non-null.
        isAnyFilterExist = filter.getSourceDepositUniqueId() != null || filter.getFromCreationDate() != null || filter.getToCreationDate() != null;
        onFilterChanged();
    }

    @Override
    public void onCleared() {
        isAnyFilterExist = false;
        filterButton.showBadge(false);
        // Copies the fields of a new filter and reloads; the state stays as it was.
        onFilterSelected(new KarpooshehFilter());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStateFilterSelectEvent(filterSelectionEvent filterSelectionEvent) {
        // Closes the popup if it is still open when a state is picked.
        if (mIsShowingPopup) {
            mIsShowingPopup = false;
            mSelectFilterPopupWindow.dismiss();
        }
        // The state is set before the reload and before the button label is updated, so both use
        // the new state.
        filter.setState(filterSelectionEvent.getKarpooshehState());
        onFilterChanged();
        updateStateButtonText();
    }

    private void updateStateButtonText() {
        stateFilterButton.setText(filter.getState().getPersianFilterText());
    }


    @Override
    public void onKarpooshehItemClick(KarpooshehSummeryModel summeryModel) {
        // Opens the detail activity for the item's id.
        startActivity(KarpooshehDetailActivity.getIntent(getContext(), summeryModel.getKartablId()));
    }

    class LoadMoreDecisionMaker extends RecyclerView.OnScrollListener {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Once a short or empty page has been returned, scrolling no longer loads anything.
            if (!hasNextPage)
                return;
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int total = layoutManager.getItemCount();
            int last = layoutManager.findLastVisibleItemPosition();
            // Loads when the last visible position is within 5 of the end; with 10 items, reaching
            // position 5 loads the next page, because 5 >= 10 - 5.
            if (last >= total - 5 && !isLoading)
                loadMore();
        }
    }
}
