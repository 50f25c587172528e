/*
 * Builds the three-tab bookmark screen: a TabLayout bound to a ViewPager whose pages come from
 * BillBookmarkPagerAdapter. The page fragments are held by this fragment's child fragment manager.
 */
package com.renlelin.enbank.ui.settings.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.settings.report.adapters.BillBookmarkPagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class BillBookmarkFragment extends BaseFragment{

    private static int TABS_COUNT = 3;

    private BillBookmarkPagerAdapter pagerAdapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill_bookmark, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tabLayout = view.findViewById(R.id.tablayout_bill_bookmark);
        viewPager = view.findViewById(R.id.pager_bill_bookmark);
        // The tabs are linked before the adapter is set; the tab layout picks up the adapter when
        // it is attached and builds its tabs from the page titles.
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, a limit of 3 keeps every page alive, so switching tabs never destroys
        // a list and reloads it.
        viewPager.setOffscreenPageLimit(TABS_COUNT);
        // Under this behavior, off-screen pages are resumed too and learn whether they are visible
        // through setUserVisibleHint.
        pagerAdapter = new BillBookmarkPagerAdapter(getContext(), getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT);
        viewPager.setAdapter(pagerAdapter);
    }
}
