/*
 * Builds a card whose body is a TabLayout above a ViewPager of CardTabFragment pages. Subclasses
 * give the tab count, titles and fragments. Pages are stored in reverse order: tab i is shown by
 * page count-1-i, and the tab and page listeners convert between the two numbers. Fragments made
 * by the adapter are recorded and set up with this controller, so loading calls reach every
 * created page.
 */
package com.renlelin.enbank.ui.card;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.renlelin.enbank.view.shadow.ShadowDrawable;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class TabbedCardController extends CardController {

    private View mViewContent;
    private TabLayout mTabLayout;
    private WrappedHeightTabbedCardViewPager mPager;
    private View divider;
    private List<CardTabFragment> mTabFragments;

    @Override
    protected void create(Context context, StackController stackController, VariableManager variableManager) {
        setStackController(stackController);
        setVariableManager(variableManager);
    }

    @Override
    public void onCreate() {
        mViewContent = LayoutInflater.from(getContext()).inflate(R.layout.view_tabbed_card, null, false);
        // Stores the controller as the view's tag, which is how CardSwitcherFragment finds the
        // controller behind a card.
        mViewContent.setTag(this);
        mViewContent.setBackground(ShadowDrawable.getBox(getContext()));
        mTabLayout = mViewContent.findViewById(R.id.tab_layout);
        mPager = mViewContent.findViewById(R.id.pager);
        divider = mViewContent.findViewById(R.id.divider);
        // Filled lazily by the pager adapter as pages are created, not at this point.
        mTabFragments = new ArrayList<>(getTabCount());

        setupPager();
    }

    private void setupPager() {
        final int tabCount = getTabCount();
        for (int i = 0; i < tabCount; i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(getTitleForPosition(i)));
        }

        int barHeightInPixels = getContext().getResources().getDimensionPixelSize(R.dimen.tab_indicator_height);
        mTabLayout.setSelectedTabIndicatorHeight(barHeightInPixels);

        final int selectedColor = ContextCompat.getColor(getContext(), ThemeUtil.getAttributeColorResId(getContext(), R.attr.themeColor));
        mTabLayout.setSelectedTabIndicatorColor(selectedColor);

        mTabLayout.setBackground(new BottomDividerDrawable(getContext()));

        // Needs the stack controller's activity to be present, because pages are managed by that
        // activity's fragment manager.
        FragmentManager fragmentManager = getStackController().getActivity().getSupportFragmentManager();
        TabbedCardPagerAdapter pagerAdapter = new TabbedCardPagerAdapter(fragmentManager);

        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int currentIndex = tab.getPosition();
                // Example: with 3 tabs, selecting tab 0 shows page 2 and selecting tab 2 shows
                // page 0.
                mPager.setCurrentItem(pagerAdapter.getCount() - currentIndex - 1);
                mPager.reMeasureCurrentPage(tab.getPosition());
                setTabColor(tab, selectedColor);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                setTabColor(tab, ContextCompat.getColor(getContext(),
                        ThemeUtil.getAttributeColorResId(getContext(), R.attr.enPrimaryTextColor)));
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mPager.setAdapter(pagerAdapter);
        // Up to 3 pages on each side stay alive, so most tab sets keep their fragments.
        mPager.setOffscreenPageLimit(3);
        // The last page is shown first, and under the reverse mapping that is tab 0.
        mPager.setCurrentItem(pagerAdapter.getCount() - 1);
        // Pages at least one full width away are hidden. A page in between fades and moves at half
        // speed. Example: at position 0.5 the alpha is 0.5 and translationX is -0.25 times the
        // width.
        mPager.setPageTransformer(false, (page, position) -> {
            if (position <= -1.0f || position >= 1.0f) {
                page.setAlpha(0f);
                page.setVisibility(View.GONE);
            } else if (position == 0f) {
                page.setAlpha(1f);
                page.setVisibility(View.VISIBLE);
            } else {
                page.setAlpha(1f - Math.abs(position));
                page.setTranslationX(-position * page.getWidth() / 2.0f);
                page.setVisibility(View.VISIBLE);
            }
        });

        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Inverse of the tab mapping: with 3 tabs, page 2 selects tab 0.
                TabLayout.Tab tab = mTabLayout.getTabAt(tabCount - 1 - position);
                if (tab != null) {
                    tab.select();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first tab gets the selected colour straight away, so the initial tab looks selected.
        TabLayout.Tab tab = mTabLayout.getTabAt(0);
        if (tab != null) {
            setTabColor(tab, selectedColor);
            tab.select();
        }
    }

    private void setTabColor(TabLayout.Tab tab, int color) {
        // The title is rebuilt with one colour span over its whole length, which replaces the
        // visible colour of the text.
        SpannableStringBuilder ssb = new SpannableStringBuilder(tab.getText());
        ssb.setSpan(new ForegroundColorSpan(color), 0, ssb.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        tab.setText(ssb);
    }

    @Override
    public void onLoadingStarted() {
        // Only fragments the adapter has created receive loading calls.
        for (CardTabFragment fragment : mTabFragments) {
            if (fragment != null) {
                fragment.onLoadingStarted();
            }
        }
    }

    @Override
    public void onLoadingFinished(boolean isSuccess) {
        for (CardTabFragment fragment : mTabFragments) {
            if (fragment != null) {
                fragment.onLoadingFinished(isSuccess);
            }
        }
    }

    @Override
    public View getView() {
        return mViewContent;
    }

    protected abstract CharSequence getTitleForPosition(int position);

    protected abstract int getTabCount();

    protected abstract CardTabFragment getTabFragmentForPosition(int position);

    protected TabLayout getTabLayout() {
        return mTabLayout;
    }

    // Pages are laid out in reverse tab order.
    private class TabbedCardPagerAdapter extends FragmentPagerAdapter {

        TabbedCardPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return getTabCount();
        }

        @Override
        public Fragment getItem(int position) {
            // Converts the page position back to a tab position. Example: with 3 tabs, page 0 asks
            // the subclass for tab 2's fragment.
            CardTabFragment fragment = getTabFragmentForPosition(getCount() - 1 - position);
            // Every fragment the adapter makes is recorded and set up before the pager shows it.
            mTabFragments.add(fragment);
            fragment.setup(TabbedCardController.this, getStackController(), getVariables());
            return fragment;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Object item = super.instantiateItem(container, position);
            // Fragments already held by the fragment manager skip getItem, so they are recorded here.
            if (item instanceof CardTabFragment && !mTabFragments.contains(item)) {
                CardTabFragment fragment = (CardTabFragment) item;
                mTabFragments.add(fragment);
                fragment.setup(TabbedCardController.this, getStackController(), getVariables());
            }
            return item;
        }
    }
}
