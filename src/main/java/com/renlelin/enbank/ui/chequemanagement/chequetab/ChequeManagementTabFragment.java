/*
 * Builds the cheque-management screen from a tab bar and a two-page pager and keeps the two in
 * step through one listener on each. Tabs and pages run in opposite order: tab i shows page
 * TABS_COUNT - 1 - i. With two tabs, tab 0 (transferred cheques) shows page 1 and tab 1 (cheque
 * books) shows page 0. Swiping selects the mirrored tab and picking a tab moves the pager, with a
 * flag stopping the first direction from feeding back into the second.
 */
package com.renlelin.enbank.ui.chequemanagement.chequetab;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.google.android.material.tabs.TabLayout;

public class ChequeManagementTabFragment extends TabContentFragment {
    private static int TABS_COUNT = 2;
    private TabLayout mTabLayout;
    private ViewPager mViewPager;
    /**
     * True only while onPageSelected is selecting a tab, so a pager callback triggered by that
     * selection returns early instead of re-entering.
     */
    private boolean mIsChangingTab = false;
    private ChequeManagementPagerAdapter mPagerAdapter;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cheque_management, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mTabLayout = view.findViewById(R.id.layout_cheque_management_tabs);
        mViewPager = view.findViewById(R.id.viewpager_cheque_management_item);


        // Uses the child fragment manager, so the page fragments belong to this fragment and the
        // adapter's tag lookups search the same manager that holds them.
        mPagerAdapter = new ChequeManagementPagerAdapter(getContext(), getChildFragmentManager());
        TabLayout.Tab chequeBooksTab = mTabLayout.newTab();
        chequeBooksTab.setTag(getResources().getString(R.string.tab_chequebooks));
        chequeBooksTab.setText(getString(R.string.tab_chequebooks));

        TabLayout.Tab transferredChequesTab = mTabLayout.newTab();
        transferredChequesTab.setTag(getResources().getString(R.string.tab_transferredcheques));
        transferredChequesTab.setText(getString(R.string.tab_transferredcheques));

        mViewPager.setAdapter(mPagerAdapter);
        // Page 0 maps to tab 1, which is why chequeBooksTab is the tab added second and selected below.
        mViewPager.setCurrentItem(0);

        mTabLayout.addTab(transferredChequesTab);
        // The tab listener is attached afterwards, so selecting chequeBooksTab here does not move the pager.
        mTabLayout.addTab(chequeBooksTab, true);

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (mIsChangingTab) {
                    return;
                }
                mIsChangingTab = true;
                // Worked example: swiping to page 1 selects tab 2 - 1 - 1 = 0, the
                // transferred-cheques tab.
                mTabLayout.getTabAt(TABS_COUNT - 1 - position).select();
                mIsChangingTab = false;

                Fragment selectedFragment = mPagerAdapter.getFragment(position);
                if (selectedFragment != null) {
                    // onResume is called directly so a page's refresh logic runs each time it
                    // becomes the selected page, not only on a lifecycle resume. A page not yet
                    // instantiated has no recorded tag and is skipped.
                    selectedFragment.onResume();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Worked example: picking tab 1 (cheque books) moves the pager to page 2 - 1 - 1 =
                // 0.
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
}
