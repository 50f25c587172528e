/*
 * Builds card and deposit setting tabs over a ViewPager whose pages are child fragments.
 * newInstance records the tab to open in static fields, and initializeUi reads them later, so
 * newInstance must run before the view is made. Tab labels and the tab count come from the current
 * Environment, and two listeners keep the selected tab and the visible page in step.
 */
package com.renlelin.enbank.ui.settings.depositSettings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.SettingType;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.depositSettings.adapter.DepositCardSettingPagerAdapter;
import com.renlelin.enbank.util.Utils;
import com.google.android.material.tabs.TabLayout;

import dagger.android.support.AndroidSupportInjection;

public class DepositNCardSettingFragment extends BaseFragment {
    /**
     * This field is static, so a value set by one instance is seen by the next; it starts at 2 and
     * keeps its last value when no Environment exists.
     */
    private static int TABS_COUNT = 2;
    private static int DEFAULT_TAB = 1;
    private boolean mIsChangingTab = false;

    private DepositCardSettingPagerAdapter mPagerAdapter;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    /**
     * settingType must be non-null because equals is called on it. CARD_TYPE gives DEFAULT_TAB 1,
     * so page 0 opens, and any other type gives 2, so page 1 opens.
     */
    public static Fragment newInstance(SettingType settingType) {
        if (settingType.equals(SettingType.CARD_TYPE))
            DEFAULT_TAB = 1;
        else
            DEFAULT_TAB = 2;

        return new DepositNCardSettingFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AndroidSupportInjection.inject(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_card_deposit_activity_tab_viewpager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initializeUi(view);
    }

    private void initializeUi(View view) {
        mTabLayout = view.findViewById(R.id.tabLayout);
        mViewPager = view.findViewById(R.id.viewPager);
        // With an Environment the card tab is added and the count is set to 1. Only a client
        // environment adds the gift cards tab, raises the count to 2 and retitles the screen as
        // deposit.
        Environment environment = Environment.get();
        if (environment != null) {
            mTabLayout.addTab(mTabLayout.newTab().setText(Utils.getSpannable(getContext(), getString(R.string.card))));
            getActivity().setTitle(R.string.card);
            TABS_COUNT = 1;

            if (Environment.get().is("client")) {
                getActivity().setTitle(getString(R.string.deposit));
                mTabLayout.addTab(mTabLayout.newTab().setText(Utils.getSpannable(getContext(), getString(R.string.title_gift_cards))));
                TABS_COUNT = 2;
            } else {
                getActivity().setTitle(R.string.card);
            }
        }

        mPagerAdapter = new DepositCardSettingPagerAdapter(getContext(), getChildFragmentManager());
        mViewPager.setAdapter(mPagerAdapter);

        // With one tab the pager stays on page 0 and DEFAULT_TAB is ignored.
        if (TABS_COUNT > 1) {
            mViewPager.setCurrentItem(DEFAULT_TAB - 1);
            updateTabSelection(DEFAULT_TAB - 1);
        }

        mViewPager.setOffscreenPageLimit(TABS_COUNT);

        // A tapped tab moves the pager to the same position, and the page listener below syncs the
        // other way.
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mViewPager.setCurrentItem(tab.getPosition());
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
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Guards against re-entrant tab/page sync
                if (mIsChangingTab)
                    return;

                mIsChangingTab = true;
                // Selecting the tab calls onTabSelected above, which sets the pager to the page it
                // already shows.
                mTabLayout.getTabAt(i).select();
                mIsChangingTab = false;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    void updateTabSelection(int currentTab) {
        mTabLayout.selectTab(mTabLayout.getTabAt(currentTab));

    }
}
