/*
 * Hosts the bookmark lists in a tab bar paired with a view pager, plus a shared search box and an
 * add button. The tabs are added in the order card, IBAN, deposit, while the pager holds deposit,
 * IBAN, card, so tab position p maps to page TABS_COUNT - p - 1 in both directions. Outside the
 * "client" environment only the card tab is added and TABS_COUNT becomes 1. Search text reaches
 * the child lists through registered QueryListener objects.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.view.input.SearchInput;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class BookmarkFragment extends BaseFragment {
    public interface QueryListener {
        void onQueryChanged(String query);
    }

    /**
     * Static, so the value is shared by every instance, and onViewCreated rewrites it to 3 or 1
     * depending on the environment.
     */
    private static int TABS_COUNT = 3;

    private SearchInput mSearchInput;
    private TabLayout mTabLayout; //tabs are stationary
    private ViewPager mViewPager; //fragments for every tab will be embedded in viewPager
    private FloatingActionButton mFab;

    /**
     * Set while onPageSelected selects a tab, so the tab and page listeners do not keep triggering
     * each other.
     */
    private boolean mIsChangingTab = false;

    private PagerAdapter mPagerAdapter;
    /**
     * The initial capacity comes from TABS_COUNT as it stands when the fragment is constructed.
     */
    private ArrayList<QueryListener> mQueryListeners = new ArrayList<>(TABS_COUNT);
    /**
     * Each query change posts its own notification 300 ms later. notifyQueryChanged reads the
     * query at that moment, so listeners receive the latest text, once for each change.
     */
    private SearchInput.OnQueryChangedListener mOnQueryChangedListener = query -> {
        //notify listeners after a short delay
        new Handler().postDelayed(this::notifyQueryChanged, 300);
    };
    private View.OnClickListener mOnFabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Ignores the click unless UserActionTracker reports a user action.
            if (!UserActionTracker.isUserAct()) return;

            //bookmark type is determined based on environment and current tab
            if (Environment.get()
                    .is("client")) {
                // In the client environment the pager position is passed as it is, for example 1
                // for the IBAN page; otherwise 2 is always passed.
                int currentTab = mViewPager.getCurrentItem();
                startActivity(BookmarkAddActivity.getIntent(getContext(), currentTab));
            } else {
                startActivity(BookmarkAddActivity.getIntent(getContext(), 2));
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bookmark, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        //views init
        mSearchInput = view.findViewById(R.id.inputSearch);
        mFab = view.findViewById(R.id.fab);
        mTabLayout = view.findViewById(R.id.tabLayout);
        mViewPager = view.findViewById(R.id.pager);

        //setups
        mFab.setOnClickListener(mOnFabClickListener);
        mSearchInput.setSearchText(getResources().getString(R.string.search_format, getResources().getString(R.string.card_bookmark_tab)));
        mSearchInput.setOnQueryChangedListener(mOnQueryChangedListener);
        mPagerAdapter = new PagerAdapter(getContext(), getChildFragmentManager());
        TabLayout.Tab cardTab = mTabLayout.newTab();
        cardTab.setTag(getResources().getString(R.string.card_bookmark_tab));
        cardTab.setText(getString(R.string.card_tab));

        TabLayout.Tab ibanTab = mTabLayout.newTab();
        ibanTab.setTag(getResources().getString(R.string.iban_bookmark_tab));
        ibanTab.setText(getString(R.string.iban_tab));

        TabLayout.Tab depositTab = mTabLayout.newTab();
        depositTab.setTag(getResources().getString(R.string.deposit_bookmark_tab));
        depositTab.setText(getString(R.string.deposit_tab));

        // The card tab is added first and selected, so it sits at tab position 0 in both
        // environments.
        mTabLayout.addTab(cardTab, true);

        if (Environment.get()
                .is("client")) {
            mTabLayout.addTab(ibanTab);
            mTabLayout.addTab(depositTab);
            TABS_COUNT = 3;
        } else {
            TABS_COUNT = 1;
        }

        // An offscreen limit equal to the tab count keeps every page's fragment alive while
        // switching.
        mViewPager.setOffscreenPageLimit(TABS_COUNT); //lets keep all tabs loaded
        mViewPager.setAdapter(mPagerAdapter);
        // The last page holds the card list, so starting there matches the selected card tab: with
        // 3 tabs, page 2.
        mViewPager.setCurrentItem(TABS_COUNT - 1);

        //when page is changed by swiping, handle it here
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
                //nothing
            }

            @Override
            public void onPageSelected(int i) {
                //don't do anything if we are caused this behaviour by selecting tabs
                // to prevent recursive behaviour
                if (!mIsChangingTab) {
                    mIsChangingTab = true;
                    // Reverse mapping from page to tab; with 3 tabs, page 0 (deposit) selects tab
                    // 3 - 0 - 1 = 2, the deposit tab.
                    mTabLayout.getTabAt(TABS_COUNT - i - 1).select();
                    mIsChangingTab = false;
                    //so that fragment will be aware that they are selected again.
                    Fragment page = mPagerAdapter.getFragment(i);
                    // The page is resumed by hand so the fragment reacts to being shown again.
                    // getFragment returns null until that position has been instantiated.
                    if (page != null) page.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        //when tab is changed manually, do the same thing with ViewPager
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // With 3 tabs, the card tab at position 0 moves the pager to page 2. The search
                // hint is then rebuilt from the tab's tag text.
                mViewPager.setCurrentItem(TABS_COUNT - tab.getPosition() - 1);
                mSearchInput.setSearchText(getResources().getString(R.string.search_format, tab.getTag()
                        .toString()));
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
        // Only these two view references are dropped; the FAB listener reads mViewPager, so it
        // relies on the view still existing.
        mTabLayout = null;
        mViewPager = null;
    }

    void registerQueryListener(QueryListener listener) {
        // Uses equals to skip a listener that is already registered, so each listener is notified
        // once per query.
        if (!mQueryListeners.contains(listener)) {
            mQueryListeners.add(listener);
        }
    }

    void unregisterQueryListener(QueryListener listener) {
        // Removes the first equal entry; an unregistered listener is left as a no-op.
        mQueryListeners.remove(listener);
    }

    private void notifyQueryChanged() {
        String query = mSearchInput.getQuery();
        for (QueryListener l : mQueryListeners) {
            l.onQueryChanged(query);
        }
    }
}
