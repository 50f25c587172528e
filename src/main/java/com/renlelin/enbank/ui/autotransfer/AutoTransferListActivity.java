/*
 * Hosts two tabbed pages of automatic-transfer lists, regular and ACH, in a view pager whose page
 * order is the reverse of the tab order. The tab and page listeners convert between the two
 * positions. The add button opens the add screen in the mode of the selected tab, and its label
 * depends on both the orientation and the selected tab. The left toolbar action switches the
 * requested orientation between portrait and landscape.
 */
package com.renlelin.enbank.ui.autotransfer;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.button.LoadingButton;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class AutoTransferListActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context) {
        return new Intent(context, AutoTransferListActivity.class);
    }

    private View mBox;
    private TabLayout mTabLayout;
    private LoadingButton mButtonAdd;
    private ViewPager mPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_auto_transfer_list);

        mBox = findViewById(R.id.box);
        mTabLayout = findViewById(R.id.tab_layout);
        mButtonAdd = findViewById(R.id.btn_add);

        mPager = findViewById(R.id.pager);

        setupPager();

        setTitle(R.string.title_auto_transfer_options);
        setRightAction(R.drawable.ic_back);
        setLeftAction(R.drawable.ic_add);

        // The flag that selects ACH mode on the add screen is read when the button is clicked, so
        // it follows whichever tab is selected at that moment.
        mButtonAdd.setOnClickListener(v -> {
            startActivity(AddAutoTransferActivity.getIntent(AutoTransferListActivity.this, isAchTabSelected()));
        });
    }

    /**
     * Tab position 1 is the ACH tab. The null check covers calls made before onCreate has found
     * the tab layout.
     */
    private boolean isAchTabSelected() {
        return mTabLayout != null && mTabLayout.getSelectedTabPosition() == 1;
    }

    /**
     * Only the landscape and portrait cases change the button text. Any other orientation value
     * leaves the current text as it is.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setAddButtonText(true);
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setAddButtonText(false);
        }
    }

    /**
     * In landscape the button shows a longer label that names the tab's transfer kind. In portrait
     * it shows the plain add label.
     */
    private void setAddButtonText(boolean isLandscape) {
        if (isLandscape) {
            int text;
            if (isAchTabSelected()) {
                text = R.string.auto_ach_transfer_add_name;
            } else {
                text = R.string.auto_normal_transfer_add_name;
            }
            mButtonAdd.setText(text);
        } else {
            mButtonAdd.setText(R.string.add);
        }
    }

    /**
     * Asks for the opposite of the current orientation, so each press switches between portrait
     * and landscape.
     */
    @Override
    public void onLeftActionClicked(View v) {
        super.onLeftActionClicked(v);

        setRequestedOrientation(
                isLandscape() ?
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        );
    }

    /**
     * Judges landscape from the display rotation (90 or 270 degrees), not from the configuration's
     * orientation.
     */
    private boolean isLandscape() {
        int orientation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay().getRotation();
        return orientation == Surface.ROTATION_90 || orientation == Surface.ROTATION_270;
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        onBackPressed();
    }

    /**
     * Adds the two tabs, connects the tabs and the pager in both directions, and then makes sure
     * tab 0 is selected.
     */
    private void setupPager() {
        int[] tabTitles = new int[]{
                R.string.auto_transfer_normal,
                R.string.auto_transfer_ach
        };

        for (int tabTitle : tabTitles) {
            mTabLayout.addTab(mTabLayout.newTab().setText(tabTitle));
        }

        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // The adapter is created before the tab listener because the listener reads its page
        // count.
        PagerAdapter pagerAdapter = new PagerAdapter(supportFragmentManager);

        mTabLayout.setBackground(new BottomDividerDrawable(this));

        // Tabs and pages are ordered in reverse of each other
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Turns tab positions into page positions with count − (position + 1): tab 0 goes
                // to page 1 and tab 1 goes to page 0.
                mPager.setCurrentItem(pagerAdapter.getCount() - (position + 1));
                setAddButtonText(isLandscape());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        mPager.setAdapter(pagerAdapter);
        // Page 1 is the page for tab 0, so the pager starts out matching the tab that is selected
        // at the end of this method.
        mPager.setCurrentItem(1);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The reverse of the tab mapping, with the page count fixed at 2: page 0 gives tab
                // 1 and page 1 gives tab 0. Selecting the tab fires onTabSelected, which sets the
                // same page again and refreshes the button text.
                TabLayout.Tab tab = mTabLayout.getTabAt(2 - (position + 1));
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // If tab 0 is already selected, this reaches only onTabReselected, which does nothing, and
        // page 1 stays as set above.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            tab.select();
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    /**
     * Serves a fixed pair of fragments built once with the adapter. The fragment for page 0 is
     * made with false and the one for page 1 with true.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        private final Fragment[] mTabFragments = new Fragment[]{
                AutoTransferListFragment.newInstance(false),
                AutoTransferListFragment.newInstance(true)
        };

        PagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the same fragment object every time for a given index. Indexes 0 and 1 are
            // the only valid ones, matching getCount.
            return mTabFragments[i];
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
