/*
 * Hosts a three-page financial-management screen whose pages share one Filter holding year, month
 * and an optional resource id. The month strip, the date picker and the resource bottom sheet each
 * write into that Filter. onFilterChanged then pushes it to every pager page that implements
 * FilterablePfmTab. The Filter survives recreation through the saved-instance Bundle. Resources
 * come from an online data provider: if it is empty at first, an observer is registered, data is
 * bound, and the stored selection is restored from shared preferences once data arrives.
 */
package com.renlelin.enbank.ui.financialmanagement;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.listener.LoadableDataObserver;
import com.renlelin.enbank.data.onlinedata.OnlineDataDataProvider;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.model.transaction.financial_management.FilterablePfmTab;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.financialmanagement.datepicker.DatePickerDialog;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.MonthStrip;
import com.renlelin.enbank.view.NonSwipeableViewPager;
import com.renlelin.enbank.view.shadow.TopShadowDrawable;
import com.google.android.material.tabs.TabLayout;

public class FinancialManagementFragment extends TabContentFragment
        implements DatePickerDialog.OnDateSelectedListener, MonthStrip.OnMonthSelectedListener {

    /**
     * Last resource id chosen; null means all resources. The same value is written into mFilter by
     * setPfmResourceId.
     */
    private Long mPfmResourceId = null;

    private TabLayout mTabLayout;
    private NonSwipeableViewPager mPager;
    private MonthStrip mMonthsStrip;
    private AppCompatTextView mLabelSelectedResource;
    /**
     * Passed to the pager adapter, which hands it to each page when that page is first created;
     * later changes reach the pages through onFilterChanged.
     */
    private Filter mFilter;

    /**
     * Opens the resource-picking bottom sheet; its choice comes back through onItemClickSheet.
     */
    private View.OnClickListener mOnTitleClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FinancialDepositSheet dialogFragmentSheet = FinancialDepositSheet.newInstance(mPfmResourceProvider, onItemClickSheet);
            dialogFragmentSheet.setCancelable(true);
            dialogFragmentSheet.show(getChildFragmentManager(), null);
        }
    };

    /**
     * Assigned in onViewCreated; setupPfmResourceInput and the teardown callbacks read it.
     */
    private OnlineDataDataProvider<Long, PfmResource> mPfmResourceProvider;
    private LoadableDataObserver loadableDataObserver;

    /**
     * Built in onAttach, before onViewCreated can register it. On the first data change the
     * observer removes itself, so it fires once per registration. It then reruns
     * setupPfmResourceInput, which either finds data or registers again if the count is still
     * zero.
     */
    private void initObserver() {
        loadableDataObserver = new LoadableDataObserver() {
            @Override
            public void onDataChanged() {
                mPfmResourceProvider.unregisterObserver(this);
                setupPfmResourceInput();
            }

            @Override
            public void onLoadingChanged() {

            }
        };
    }

    /**
     * A non-null item selects that deposit and a null item selects all resources; both paths
     * update the label and then the Filter via setPfmResourceId.
     */
    private FinancialDepositSheet.OnItemClickSheet onItemClickSheet = ((data, itemPosition) -> {
        if (data != null) {
            mLabelSelectedResource.setText(data.getDepositNumber());
            setPfmResourceId(data.getId());
        } else {
            mLabelSelectedResource.setText(getString(R.string.financial_management_all));
            setPfmResourceId(null);
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved copy is read only when no filter exists yet, so an instance that already holds
        // a filter keeps it.
        if (mFilter == null && savedInstanceState != null) {
            mFilter = savedInstanceState.getParcelable("filter");
        }
        if (mFilter == null) {
            mFilter = createInitialFilter();
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putParcelable("filter", mFilter);
    }

    /**
     * Override point for subclasses; year and month are set on the result later, in onViewCreated.
     */
    protected Filter createInitialFilter() {
        return new Filter();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_financial_management, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLabelSelectedResource = view.findViewById(R.id.hello);
        mTabLayout = view.findViewById(R.id.tabs);
        mPager = view.findViewById(R.id.pager);
        mMonthsStrip = view.findViewById(R.id.months_strip);

        mLabelSelectedResource.setOnClickListener(mOnTitleClickListener);
        mLabelSelectedResource.setText(getString(R.string.financial_management_all));

        // The strip month is offset by one before it is stored, so strip month 0 is stored as 1;
        // onMonthSelected applies the same offset.
        mFilter.setYear(mMonthsStrip.getSelectedYear());
        mFilter.setMonth(mMonthsStrip.getSelectedMonth() + 1);

        mMonthsStrip.setOnMonthSelectedListener(this);

        // The pager and adapter must exist before setupPfmResourceInput, because a restored
        // selection calls onFilterChanged, and that method does nothing without an adapter.
        setupViewPager();
        handleLeftDrawable();

        mPfmResourceProvider = (OnlineDataDataProvider) Environment.dataController(PfmResource.class).newDataProvider();
        setupPfmResourceInput();

    }

    private void handleLeftDrawable() {
        Drawable left = getContext().getResources().getDrawable(R.drawable.ic_ui_drop_down);
        mLabelSelectedResource.setCompoundDrawablesWithIntrinsicBounds(left, null, null, null);
    }

    /**
     * Picks one of three tab titles by position; i must be 0 to 2 or the array index throws.
     */
    private CharSequence getTabText(int i, boolean selected) {
        int[] ids = new int[]{R.string.financial_management_transactions, R.string.financial_management_graphs, R.string.financial_management_summary};
        SpannableString spannable = Utils.getSpannable(getContext(), ids[i]);

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spannable);
        return spannableStringBuilder;
    }

    private void setupViewPager() {
        // Tab order must match the positions in PFMPagerAdapter.getItem: transactions, graphs,
        // summary. Tab 0 starts with the active icon tint and the other two start inactive.
        mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.ic_ui_pfm_tab_transaction_list).setText(getTabText(0, true)));
        mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.ic_ui_pfm_tab_chart).setText(getTabText(1, false)));
        mTabLayout.addTab(mTabLayout.newTab().setIcon(R.drawable.vector_drawable_pfm_tab_summary).setText(getTabText(2, false)));
        mTabLayout.getTabAt(0).getIcon().setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.active_icon_color), PorterDuff.Mode.SRC_IN);
        mTabLayout.getTabAt(1).getIcon().setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.inactive_icon_color), PorterDuff.Mode.SRC_IN);
        mTabLayout.getTabAt(2).getIcon().setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.inactive_icon_color), PorterDuff.Mode.SRC_IN);
        mTabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        mTabLayout.setBackground(new BottomDividerDrawable(getContext(), TopShadowDrawable.getBox(getContext())));

        // A limit of 2 with three pages keeps every page alive, so onFilterChanged reaches pages
        // that are off screen.
        mPager.setOffscreenPageLimit(2);

        PFMPagerAdapter pagerAdapter = new PFMPagerAdapter(getContext(), getChildFragmentManager(), mFilter);

        // Selecting a tab switches the page and moves the active tint to that tab's icon; the
        // unselected tab goes back to the inactive tint.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                mPager.setCurrentItem(i);
                tab.setText(getTabText(i, true));
                tab.getIcon().setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.active_icon_color), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setText(getTabText(tab.getPosition(), false));
                tab.getIcon().setColorFilter(ThemeUtil.getAttributeColor(getContext(), R.attr.inactive_icon_color), PorterDuff.Mode.SRC_IN);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // With swiping off, the page changes only when a tab is selected.
        mPager.setPagingEnabled(false);
        mPager.setAdapter(pagerAdapter);
        // Tab i shows page i. The start page is set directly because re-selecting the already
        // selected first tab fires only onTabReselected.
        mPager.setCurrentItem(0);
        mPager.setPageTransformer(false, (page, position) -> {
            if ((position >= -0.5f) || (position <= 0.5f))
                page.setVisibility(View.VISIBLE);
            else
                page.setVisibility(View.GONE);
        });
        mTabLayout.getTabAt(0).select();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the pager cleared, onFilterChanged skips the pages while no view exists.
        mTabLayout = null;
        mPager = null;
        // Stops a pending load from calling setupPfmResourceInput after the view is gone.
        mPfmResourceProvider.unregisterObserver(loadableDataObserver);
    }

    /**
     * Every resource change goes through here: it writes the field and the Filter, then pushes the
     * Filter to the pages.
     */
    public void setPfmResourceId(Long pfmResourceId) {
        mPfmResourceId = pfmResourceId;
        mFilter.setPfmResourceId(pfmResourceId);
        onFilterChanged();
    }

    @Override
    public void onDateSelected(int year, int month) {
        // Moves the strip to the picked date, then takes the same path as a tap on the strip.
        mMonthsStrip.setCurrentDate(year, month);
        onMonthSelected(year, month);
    }

    @Override
    public void onMonthSelected(int year, int month) {
        mFilter.setYear(year);
        mFilter.setMonth(month + 1);
        onFilterChanged();
    }

    @Override
    public void onSelectedMonthClicked() {
        // The picker gets the strip's year and month without the offset and replies through
        // onDateSelected.
        DatePickerDialog.getInstance(mMonthsStrip.getSelectedYear(), mMonthsStrip.getSelectedMonth()).show(getChildFragmentManager(), null);
    }

    /**
     * Walks all pages through getItem, which returns the adapter's cached fragment or creates one
     * with the same Filter. Pages that do not implement FilterablePfmTab are skipped.
     */
    private void onFilterChanged() {
        if (mPager != null && mPager.getAdapter() != null) {
            PFMPagerAdapter adapter = (PFMPagerAdapter) mPager.getAdapter();
            for (int i = 0; i < adapter.getCount(); i++) {
                Fragment fragment = adapter.getItem(i);
                if (fragment instanceof FilterablePfmTab) {
                    ((FilterablePfmTab) fragment).setFilter(mFilter);
                }
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mPfmResourceProvider.unregisterObserver(loadableDataObserver);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The observer must exist before onViewCreated, which may register it.
        initObserver();
    }

    /**
     * With no data yet, it starts loading and returns, and the observer calls back here later.
     * Otherwise it restores the selection. If the all-resources flag is set, all resources are
     * selected. If not, a stored position within range wins, and without one the resource marked
     * default is used. Example: with 3 items and stored position 1, item 1 is selected; with
     * stored position 5 the position is out of range, so the default resource is chosen.
     */
    public void setupPfmResourceInput() {
        if (mPfmResourceProvider.getCount() == 0) {
            mPfmResourceProvider.registerObserver(loadableDataObserver);
            mPfmResourceProvider.bindData();
        } else {
            mLabelSelectedResource.setVisibility(View.VISIBLE);
            // A value of -1 means no position was stored.
            int selectedDepositPosition = SharedPrefsUtils.getInt(requireContext(), "deposit_has_been_selected", -1);
            boolean isAllDepositSelected = SharedPrefsUtils.getBoolean(getContext(), "all_deposit_is_selected", false);
            for (PfmResource pfmResource : mPfmResourceProvider.getData())
                if (!isAllDepositSelected) {
                    if (selectedDepositPosition != -1 && mPfmResourceProvider.getCount() > selectedDepositPosition) {
                        mLabelSelectedResource.setText(mPfmResourceProvider.getItemAtPosition(selectedDepositPosition).getDepositNumber());
                        mFilter.setPfmResourceId(mPfmResourceProvider.getItemAtPosition(selectedDepositPosition).getId());
                        setPfmResourceId(mPfmResourceProvider.getItemAtPosition(selectedDepositPosition).getId());
                    } else {
                        if (pfmResource.getDefaultResource()) {
                            mLabelSelectedResource.setText(pfmResource.getDepositNumber());
                            mFilter.setPfmResourceId(pfmResource.getId());
                            setPfmResourceId(pfmResource.getId());
                        }
                    }
                } else {
                    mLabelSelectedResource.setText(getString(R.string.financial_management_all));
                    setPfmResourceId(null);
                }
        }
    }
}
