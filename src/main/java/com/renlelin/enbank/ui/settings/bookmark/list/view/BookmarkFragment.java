/*
 * Shows bookmarked transfer destinations as pager pages under a tab strip, with a search box and
 * an add button. Tabs and pager pages run in opposite order, so both listeners map an index with
 * TABS_COUNT - index - 1, and the mIsChangingTab flag stops the page listener from reacting to its
 * own tab change. Search text reaches every registered QueryListener after a 300 ms delay. The add
 * button opens BookmarkAddActivity with a pager index.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.bookmark.add.view.BookmarkAddActivity;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.input.SearchInput;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class BookmarkFragment extends BaseFragment {

    /**
     * This field is static and is reassigned to 3 or 1 in onViewCreated, so every instance shares
     * the value. mQueryListeners is sized from whatever value it holds when the fragment is
     * constructed.
     */
    private static int TABS_COUNT = 3;

    private boolean mIsChangingTab = false;
    private SearchInput mSearchInput;
    private FloatingActionButton mFab;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private PagerAdapter mPagerAdapter;
    private ArrayList<QueryListener> mQueryListeners = new ArrayList<>(TABS_COUNT);

    /**
     * Each query change posts its own delayed notify and none is cancelled. Three quick keystrokes
     * therefore give three notifications, each 300 ms after its keystroke, and each reads the
     * query as it stands at that moment.
     */
    private SearchInput.OnQueryChangedListener mOnQueryChangedListener = query -> new Handler().postDelayed(this::notifyQueryChanged, 300);

    private View.OnClickListener mOnFabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!UserActionTracker.isUserAct())
                return;

            if (Environment.get().is("client")) {
                // In client mode the pager index is passed as is, which in PagerAdapter order is 0
                // iban, 1 card, 2 deposit. Otherwise 1 is always passed.
                int currentTab = mViewPager.getCurrentItem();
                startActivity(BookmarkAddActivity.getIntent(getContext(),currentTab ));
            } else {
                startActivity(BookmarkAddActivity.getIntent(getContext(), 1));

            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mSearchInput = view.findViewById(R.id.searchInput);
        mFab = view.findViewById(R.id.fab);
        mTabLayout = view.findViewById(R.id.destinationTabLayout);
        mViewPager = view.findViewById(R.id.viewPager);
        mFab.setOnClickListener(mOnFabClickListener);
        mSearchInput.setSearchText(getResources().getString(R.string.search_hint_with_placeholder, getResources().getString(R.string.card)));
        mSearchInput.setOnQueryChangedListener(mOnQueryChangedListener);
        mPagerAdapter = new PagerAdapter(getContext(), getChildFragmentManager());

        TabLayout.Tab ibanTab = mTabLayout.newTab();
        ibanTab.setTag(getResources().getString(R.string.iban));
        ibanTab.setText(getString(R.string.iban_destination));

        TabLayout.Tab cardToCardTab = mTabLayout.newTab();
        cardToCardTab.setTag(getResources().getString(R.string.card));
        cardToCardTab.setText(getString(R.string.cardToCard));

        TabLayout.Tab depositToDepositTab = mTabLayout.newTab();
        depositToDepositTab.setTag(getResources().getString(R.string.deposit));
        depositToDepositTab.setText(getString(R.string.depositToDeposit));

        // Client mode adds three tabs in the order deposit, card, iban. Any other environment
        // shows the card tab alone, and TABS_COUNT becomes 1.
        if (Environment.get().is("client")) {
            mTabLayout.addTab(depositToDepositTab);
            mTabLayout.addTab(cardToCardTab);
            mTabLayout.addTab(ibanTab);
            TABS_COUNT = 3;
        } else {
            mTabLayout.addTab(cardToCardTab);
            TABS_COUNT = 1;
        }

        // Selects the last page (2 with three tabs, 0 with one) before the adapter is set and
        // again 100 ms later. The delayed call checks for null because onDestroyView clears
        // mViewPager.
        mViewPager.setCurrentItem(TABS_COUNT - 1);
        mViewPager.setOffscreenPageLimit(TABS_COUNT);
        mViewPager.setAdapter(mPagerAdapter);
        new Handler().postDelayed(() -> {
            if (mViewPager != null)
                mViewPager.setCurrentItem(TABS_COUNT - 1);
        }, 100);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                if (mIsChangingTab)
                    return;

                // The flag is set while the tab is selected because the tab listener moves the
                // pager again, and any nested page selection must return early.
                mIsChangingTab = true;
                // tabs are laid out in reverse order of the pager pages
                mTabLayout.getTabAt(TABS_COUNT - position - 1).select();
                mIsChangingTab = false;
                // Calls onResume directly on the page just shown so it can refresh. getFragment
                // returns null for a page not instantiated yet.
                Fragment fragment = mPagerAdapter.getFragment(position);
                if (fragment != null) {
                    fragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps a tab to its page: with three tabs, tab 0 (deposit) gives page 2 and tab 2
                // (iban) gives page 0. The hint is rebuilt from the tab's tag, which is the
                // resource string set above.
                mViewPager.setCurrentItem(TABS_COUNT - tab.getPosition() - 1);
                mSearchInput.setSearchText(getResources().getString(R.string.search_hint_with_placeholder, tab.getTag().toString()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so that the delayed pager call posted in onViewCreated does nothing once the
        // view is gone.
        mTabLayout = null;
        mViewPager = null;
    }

    void registerQueryListener(QueryListener queryListener) {
        // Duplicates are ignored, so each listener is notified once per change, in registration
        // order.
        if (!mQueryListeners.contains(queryListener))
            mQueryListeners.add(queryListener);
    }

    void unregisterQueryListener(QueryListener queryListener) {
        mQueryListeners.remove(queryListener);
    }

    private void notifyQueryChanged() {
        // Reads the query when the delayed call runs, not the value carried by the change event.
        String query = mSearchInput.getQuery();
        for (BookmarkFragment.QueryListener queryListener : mQueryListeners) {
            queryListener.onQueryChanged(query);
        }
    }

    public interface QueryListener {
        void onQueryChanged(String query);
    }

}
