/*
 * Hosts the transaction history pager: a TabLayout and a ViewPager kept in sync in reverse order,
 * plus a debounced search box whose queries go to one registered listener. onCreate adds three
 * tabs when the environment reports "client" and one tab otherwise, stores that count in
 * TABS_COUNT, and wires the pager, tab and page listeners. A caller registers through
 * setDebounceSearchInputListener to receive each debounced query on the main thread and
 * clear-button presses through searchInputIsCleared. The query subscription is disposed in
 * onDestroy.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.input.DebounceSearchInput;
import com.renlelin.enbank.view.input.SearchInput;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public class TransactionHistoryActivity extends ToolbarActivity implements HistoryPagerAdapter.viewPagerListener, SearchInput.OnClearButtonClickListener, HasAndroidInjector {

    /**
     * Static, so it is shared by every instance and holds the count set by the latest onCreate;
     * the tab-to-page mapping depends on it.
     */
    private static int TABS_COUNT = 3;

    private ViewPager mViewPager;
    private HistoryPagerAdapter mPagerAdapter;
    private TabLayout mTabLayout;
    private boolean mIsChangingTab = false;
    private DebounceSearchInput debounceSearchInput;

    public static Intent getIntent(@NonNull Context context) {
        return new Intent(context, TransactionHistoryActivity.class);
    }
    /**
     * Held so onDestroy can dispose the query subscription.
     */
    private Disposable debounceDisposable;
    /**
     * Single receiver for queries and clear events. Setting a new one replaces the old one, and
     * while it is null, events are dropped.
     */
    private SearchQueryTextChangeListener searchQueryTextChangeListener;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Runs before super.onCreate so the injected field is ready if fragments restored there
        // call androidInjector().
        AndroidInjection.inject(this);

        super.onCreate(savedInstanceState);

        // When the activity is already finishing after super.onCreate, no views are set up.
        if (isFinishing())
            return;

        setContentView(R.layout.activity_transaction_history);
        setTitle(R.string.transaction_history_title);
        setRightAction(R.drawable.ic_toolbar_close);

        mTabLayout = findViewById(R.id.tabLayout);
        mViewPager = findViewById(R.id.pager);

        if (Environment.get().is("client")) {
            mTabLayout.addTab(mTabLayout.newTab().setText(Utils.getSpannable(this, getString(R.string.transaction_history_tab_deposit))));
            mTabLayout.addTab(mTabLayout.newTab().setText(Utils.getSpannable(this, getString(R.string.transaction_history_tab_card))));
            mTabLayout.addTab(mTabLayout.newTab().setText(Utils.getSpannable(this, getString(R.string.transaction_history_tab_iban))));
            TABS_COUNT = 3;
        } else {
            mTabLayout.addTab(mTabLayout.newTab().setText(Utils.getSpannable(this, getString(R.string.transaction_history_tab_card))));
            TABS_COUNT = 1;
        }

        mPagerAdapter = new HistoryPagerAdapter(this, getSupportFragmentManager(), this);

        // Keeps every page alive off screen, so switching tabs does not recreate pages.
        mViewPager.setOffscreenPageLimit(TABS_COUNT);
        // Posted 100 ms later, after setAdapter below has run, to open the last page, which maps
        // to the first tab: page 2 for three tabs, page 0 for one.
        new Handler().postDelayed(() -> mViewPager.setCurrentItem(TABS_COUNT - 1), 100);
        mViewPager.setAdapter(mPagerAdapter);

        // Tabs are laid out in reverse order relative to the pager pages
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example with three tabs: tab 0 shows page 2 and tab 2 shows page 0; with one tab
                // both indices are 0.
                mViewPager.setCurrentItem(TABS_COUNT - tab.getPosition() - 1);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The flag blocks re-entry while the matching tab is being selected from here, so
                // the tab and page listeners don't keep driving each other.
                if (mIsChangingTab) {
                    return;
                }
                mIsChangingTab = true;
                mTabLayout.getTabAt(TABS_COUNT - position - 1).select();
                mIsChangingTab = false;
                // Calls onResume directly on the fragment for the new page when the adapter has
                // one.
                Fragment fragment = mPagerAdapter.getFragment(position);
                if (fragment != null) {
                    fragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        debounceSearchInput = findViewById(R.id.debounceSearchInput);
        debounceSearchInput.setOnClearButtonClickListener(this);
        // Queries are observed on the main thread and handed to launchQuery.
        debounceDisposable = debounceSearchInput.getQueryObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(this::launchQuery);
    }

    private void launchQuery(String query) {
        if (searchQueryTextChangeListener != null) {
            searchQueryTextChangeListener.searchInputQuery(query);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (debounceDisposable != null) {
            debounceDisposable.dispose();
        }
    }

    /**
     * Returns the tab index, not the pager index; convert it with TABS_COUNT - position - 1.
     */
    public int getSelectedTab() {
        return mTabLayout.getSelectedTabPosition();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }

    @Override
    public void isTabChange() {
        boolean isTextEmpty = TextUtils.isEmpty(debounceSearchInput.getQuery());
    }

    public boolean isDebounceSearchInputEmpty() {
        return TextUtils.isEmpty(debounceSearchInput.getSearchQuery());
    }

    public void setDebounceSearchInputListener(SearchQueryTextChangeListener searchQueryTextChangeListener) {
        this.searchQueryTextChangeListener = searchQueryTextChangeListener;
    }

    public void setDebounceSearchInputEnable(boolean enable) {
        debounceSearchInput.setEnabled(enable);
    }

    public CharSequence getDebounceSearchInputText() {
        return debounceSearchInput.getSearchQuery();
    }

    /**
     * Forwards the input's clear-button event to the registered listener, if any.
     */
    @Override
    public void searchInputIsCleared() {
        if (searchQueryTextChangeListener != null) {
            searchQueryTextChangeListener.searchInputIsCleared();
        }
    }

    /**
     * Implemented by whoever registers through setDebounceSearchInputListener.
     */
    public interface SearchQueryTextChangeListener {
        void searchInputQuery(String query);

        void searchInputIsCleared();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }
}
