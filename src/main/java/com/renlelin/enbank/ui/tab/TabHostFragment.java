/*
 * Hosts the row of bottom tabs and tracks which one is current. onCreate registers the fragment
 * with the enclosing MainHost, onViewCreated inflates one TabButton per entry in Tabs.tabs, and
 * onActivityCreated picks the tab to show and asks MainHost to switch content. A click either
 * switches both tab and content or reports a reselect. MainHost can set badges through
 * setBadgeCount, which maps a root fragment class to its button.
 */
package com.renlelin.enbank.ui.tab;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.main.MainHost;
import com.renlelin.enbank.ui.main.TabHost;

import java.util.Arrays;

public class TabHostFragment extends BaseFragment implements TabHost, TabButton.OnTabButtonClickListener {

    /**
     * Indexed by position in Tabs.tabs, the same order Tabs.getTabIndex returns.
     */
    private TabButton[] mTabButtons = new TabButton[Tabs.tabs.length];
    private int mCurrentTab = -1;   // -1 until a tab has been chosen

    private MainHost mMainHost;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host lookup must succeed here, since clicks and onActivityCreated later call
        // mMainHost without a null check.
        mMainHost = findHost(MainHost.class);
        mMainHost.setTabHost(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LinearLayout tabsContainer = (LinearLayout) view;
        LayoutInflater inflater = getLayoutInflater();

        for (int i = 0; i < mTabButtons.length; i++) {
            View tabButton = inflater.inflate(R.layout.button_main_tab, tabsContainer, false);
            tabsContainer.addView(tabButton, generateTabButtonParams());

            // Init button
            Tab tab = Tabs.tabs[i];
            mTabButtons[i] = new TabButton(tab.id, this, tabButton, tab.selectedIconRes, tab.unSelectedIconRes, tab.titleRes);
            // In the guest environment every tab button is still built but hidden, so the whole
            // row shows nothing.
            if (Environment.get() != null && Environment.get().is("guest"))
                tabButton.setVisibility(View.GONE);
        }

        // On first creation mCurrentTab is still -1, so this only stores -1. When the view is
        // rebuilt while the fragment instance survives, this call re-highlights the kept tab.
        switchToTab(mCurrentTab);
    }

    private LinearLayout.LayoutParams generateTabButtonParams() {
        // Zero width with weight 1 makes all tab buttons share the row width equally.
        return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Runs after onViewCreated, so the buttons exist when the chosen tab is highlighted.
        int currentTab = retainCurrentTab(Tabs.getDefaultTab(), savedInstanceState);
        switchToTab(currentTab);
        mMainHost.switchContentHost(currentTab);
    }

    private int retainCurrentTab(int defaultTab, @Nullable Bundle savedInstanceState) {
        int retainCurrentTab;
        // A tab already chosen in this fragment instance wins over both the saved state and the
        // default.
        if (mCurrentTab == -1) {
            Log.i(TabHostFragment.class.getSimpleName(), "onActivityCreated: Environment instance state : " + Environment.get());
            // Saved state is read only for the client environment. For example, a client restoring
            // with current_tab 2 resumes on tab 2, while any other environment falls back to the
            // default even when a value was saved.
            if (Environment.get() != null && Environment.get().is("client") && savedInstanceState != null)
                retainCurrentTab = savedInstanceState.getInt("current_tab", defaultTab);
            else
                retainCurrentTab = defaultTab;
        } else {
            retainCurrentTab = mCurrentTab;
        }
        return retainCurrentTab;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops references to the destroyed views. switchToTab skips these null entries until
        // onViewCreated fills the array again.
        Arrays.fill(mTabButtons, null);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("current_tab", mCurrentTab);
        Log.i(TabHostFragment.class.getSimpleName(), "onSaveInstanceState: current tab saving state : " + mCurrentTab);
    }

    @Override
    public int getCurrentTab() {
        return mCurrentTab;
    }

    @Override
    public void switchToTab(int tab) {
        mCurrentTab = tab;

        // mCurrentTab is updated before this check, so passing -1 still resets the stored tab.
        if (mTabButtons == null || tab == -1)
            return; // no tab to highlight yet

        for (TabButton button : mTabButtons) {
            if (button != null)
                button.setSelected(button.getTab() == tab);
        }
    }

    @Override
    public void onTabButtonClicked(TabButton buttonTab, int tab) {
        // Tabs are compared by id. A click on the current tab is forwarded as a reselect instead
        // of switching content again.
        if (tab != mCurrentTab) {
            switchToTab(tab);
            mMainHost.switchContentHost(tab);
        } else {
            mMainHost.onTabReselected(tab);
        }
    }

    @Override
    public void setBadgeCount(int count, Class<? extends Fragment> fragment) {
        // Any failure is logged and swallowed. An unknown fragment class makes Tabs.getTabIndex
        // throw, and a null button after onDestroyView fails when used.
        try {
            getCurrentTabButton(fragment).setBadgeCount(count);
        } catch (Exception e) {
            Log.e(TabHostFragment.class.getName(), "setBadgeCount:" + e.getMessage());
        }
    }

    private TabButton getCurrentTabButton(Class<? extends Fragment> fragment) throws TabNotFoundException {
        // Resolves the root fragment class to a position, and the loop then returns the button at
        // that position.
        int tabIndex = Tabs.getTabIndex(fragment);
        for (int i = 0; i < mTabButtons.length; i++) {
            if (i == tabIndex) {
                return mTabButtons[i];
            }
        }
        throw new TabNotFoundException("Can't find button with tab: " + mCurrentTab);
    }

    private static class TabNotFoundException extends Exception {
        TabNotFoundException(String message) {
            super(message);
        }
    }
}
