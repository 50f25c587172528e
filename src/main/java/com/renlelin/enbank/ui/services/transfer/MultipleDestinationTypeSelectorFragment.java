/*
 * Shows a search box above a two-tab TabLayout that is linked to a ViewPager of destination pages.
 * The tabs run in the opposite order to the pages: pager position equals 1 minus tab position. Two
 * listeners, one on the pager and one on the tabs, keep the two in step, and the mIsChangingTab
 * flag stops them from calling each other in a loop. Typing in the search box schedules a delayed
 * broadcast of the current query to registered QueryListeners. Opening the contacts page triggers
 * a contacts-permission request, and a granted result rebuilds the pager on that page.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.contact.ContactsManager;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.input.SearchInput;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class MultipleDestinationTypeSelectorFragment extends BaseFragment {


    private SearchInput mSearchInput;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    private boolean mIsChangingTab = false;
    private MultipleDestinationTypeSelectPagerAdapter mPagerAdapter;
    /**
     * Child pages subscribe here to receive search text. The list is only an initial capacity, so
     * it can grow beyond TABS_COUNT.
     */
    private ArrayList<QueryListener> mQueryListeners = new ArrayList<>(TABS_COUNT);
    private static int TABS_COUNT = 2;
    /**
     * Static, so the value is class-wide: the most recent setIsCardMode call decides the mode for
     * every instance that builds its view afterwards.
     */
    private static boolean isCardMode;

    /**
     * Stores the two selection callbacks in fields and does not put them in arguments. The pager
     * adapter picks them up in onViewCreated, so they must be set before the view is created.
     */
    public static MultipleDestinationTypeSelectorFragment newInstance(boolean mIsDebitEnable, MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener, MultipleDestinationTypeSelectPagerAdapter.DestinationContactListener destinationContactListener) {
        MultipleDestinationTypeSelectorFragment fragment = new MultipleDestinationTypeSelectorFragment();
        fragment.setDestinationCardListener(destinationCardListener);
        fragment.setIsCardMode(mIsDebitEnable);
        fragment.setDestinationContactListener(destinationContactListener);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_multiple_destination_type_selector, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mSearchInput = view.findViewById(R.id.in_search);
        mTabLayout = view.findViewById(R.id.tab_layout);
        mViewPager = view.findViewById(R.id.pager);
        mTabLayout.setBackground(new BottomDividerDrawable(getContext()));

        mSearchInput.setOnQueryChangedListener(mOnQueryChangedListener);

        mPagerAdapter = new MultipleDestinationTypeSelectPagerAdapter(getContext(), getChildFragmentManager(), destinationCardListener, destinationContactListener);

        TabLayout.Tab cardsTab = mTabLayout.newTab();
        cardsTab.setTag(getResources().getString(R.string.mobile_bill_title));
        cardsTab.setText(Utils.getSpannable(getContext(), getString(R.string.multiple_destination_tab_cards)));
        TabLayout.Tab contactsTab = mTabLayout.newTab();
        contactsTab.setTag(getResources().getString(R.string.mobile_bill_error_invalid_hamrah_aval_number));
        contactsTab.setText(Utils.getSpannable(getContext(), getString(R.string.multiple_destination_tab_contacts)));

        //set view page adapter
        mViewPager.setAdapter(mPagerAdapter);
        // Card mode adds contacts first (tab 0) and cards second (tab 1, selected). Tab 1 maps to
        // page 1 - 1 = 0, which matches setCurrentItem(0). The tab listener is not attached yet,
        // so this selection does not start onTabSelected.
        if (isCardMode) {
            mSearchInput.setSearchText(getResources().getString(R.string.multiple_destination_search_in, getResources().getString(R.string.multiple_destination_search_cards)));
            mViewPager.setCurrentItem(0);
            mTabLayout.addTab(contactsTab);
            mTabLayout.addTab(cardsTab, true);


        } else {
            mSearchInput.setSearchText(getResources().getString(R.string.multiple_destination_search_in, getResources().getString(R.string.multiple_destination_search_contacts)));
            // Contacts mode selects tab 0, which maps to page 1 - 0 = 1. Permission is requested
            // straight away because page 1 is the contacts page.
            mViewPager.setCurrentItem(1);
            mTabLayout.addTab(contactsTab, true);
            mTabLayout.addTab(cardsTab);
            checkContactPermission();
        }

        //selected tab text color
        setSelectedTabTextColor();

        // Registered after the initial setCurrentItem, so that first positioning does not run
        // onPageSelected or its permission check.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // tab.select() below leads to onTabSelected, which calls setCurrentItem again. The
                // flag makes any nested onPageSelected return early instead of selecting tabs over
                // and over.
                if (mIsChangingTab)
                    return;

                mIsChangingTab = true;
                // Converts the page to its tab. For example, page 0 gives tab 2 - 1 - 0 = 1
                // (cards), and page 1 gives tab 0 (contacts).
                TabLayout.Tab tab = mTabLayout.getTabAt(TABS_COUNT - 1 - position);
                tab.select();
                mIsChangingTab = false;
                // The newly shown child page's onResume is called by hand so it can refresh
                // itself. getFragment may return null if the adapter has not built that page yet.
                Fragment fragment = mPagerAdapter.getFragment(position);
                if (fragment != null)
                    fragment.onResume();

                if (position == 1) {
                    checkContactPermission();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 1 is the cards tab in both modes, so the hint says cards there and contacts
                // otherwise. The pager is then moved to the mirrored page.
                if (tab.getPosition() == 1) {
                    mSearchInput.setSearchText(getResources().getString(R.string.multiple_destination_search_in, getResources().getString(R.string.multiple_destination_search_cards)));
                } else {
                    mSearchInput.setSearchText(getResources().getString(R.string.multiple_destination_search_in, getResources().getString(R.string.multiple_destination_search_contacts)));
                }
                mViewPager.setCurrentItem(TABS_COUNT - 1 - tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void checkContactPermission() {
        if (!ContactsManager.hasContactsPermission(getContext())) {
            // Request code 100 is the value onRequestPermissionsResult checks. If the permission
            // is already granted, nothing is asked.
            requestPermissions(ContactsManager.getContactPermissions(), 100);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            if (ContactsManager.hasContactsPermission(getContext())) {
                // Setting the same adapter again makes the pager rebuild its pages, so the
                // contacts page can load now that access is granted. The pager then moves to that
                // page (position 1).
                mViewPager.setAdapter(mPagerAdapter);
                mViewPager.setCurrentItem(1);
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears view references after the view is destroyed. Any code that runs after this point
        // must not touch the tabs or the pager.
        mTabLayout = null;
        mViewPager = null;
    }

    public void setIsCardMode(boolean mIsDebitEnable) {
        MultipleDestinationTypeSelectorFragment.isCardMode = mIsDebitEnable;
    }

    public void registerQueryListener(QueryListener listener) {
        // Duplicate registrations are ignored, so each listener receives each query only once.
        if (!mQueryListeners.contains(listener))
            mQueryListeners.add(listener);
    }

    public void unregisterQueryListener(QueryListener listener) {
        mQueryListeners.remove(listener);
    }

    /**
     * ColorStateList uses the first state set that matches. Selected tabs therefore get
     * themeColor, and any other enabled tab gets enPrimaryTextColor. The theme attributes are
     * resolved to resource ids first and then to color ints.
     */
    private void setSelectedTabTextColor() {
        //selected item text color list
        int[][] states = new int[][]{new int[]{android.R.attr.state_selected},
                new int[]{android.R.attr.state_enabled}};

        //main colors
        final int[] attrs = new int[]{R.attr.themeColor, R.attr.enPrimaryTextColor};

        //map color to int with theme
        int[] resIds = new int[]{ThemeUtil.getAttributeColorResId(getContext(), attrs[0]),
                ThemeUtil.getAttributeColorResId(getContext(), attrs[1])};
        int[] colors = new int[resIds.length];
        for (int i = 0; i < resIds.length; ++i) {
            colors[i] = ContextCompat.getColor(getContext(), resIds[i]);
        }

        //set colors to color state list
        ColorStateList colorStateList = new ColorStateList(states, colors);

        //set colors to tab layout
        mTabLayout.setTabTextColors(colorStateList);
    }


    /**
     * Reads the search text when this method runs, not when the change was typed, so every
     * listener receives the latest query.
     */
    private void notifyQueryChanged() {
        String query = mSearchInput.getQuery();
        for (QueryListener listener : mQueryListeners)
            listener.onQueryChanged(query);
    }

    private SearchInput.OnQueryChangedListener mOnQueryChangedListener = query -> {
        // Each change posts its own notification 300 ms later on the current thread's looper.
        // Earlier posts are not cancelled, so quick typing causes several notifications, each
        // carrying the then-current text.
        new Handler().postDelayed(this::notifyQueryChanged, 300);
    };

    public interface QueryListener {
        void onQueryChanged(String query);
    }

    MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener;
    MultipleDestinationTypeSelectPagerAdapter.DestinationContactListener destinationContactListener;

    public void setDestinationCardListener(MultipleDestinationTypeSelectPagerAdapter.DestinationCardListener destinationCardListener) {
        this.destinationCardListener = destinationCardListener;
    }

    public void setDestinationContactListener(MultipleDestinationTypeSelectPagerAdapter.DestinationContactListener destinationContactListener) {
        this.destinationContactListener = destinationContactListener;
    }
}
