/*
 * Base class for fragments shown inside a tab. It finds a TabContentHost on create and forwards
 * back stack pushes and badge counts to it. It also lets a subclass set left and festival
 * title-bar icons, which are pushed to a TitleBar host. The back and click hooks return false by
 * default, so a subclass overrides only what it handles. The left action id survives recreation
 * through the saved state bundle and is reapplied once view state is restored.
 */
package com.renlelin.enbank.ui.content;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.main.FragmentBackStackManager;

/**
 * base class for all fragment classes that will be hosted in if ContentFragment
 */

public class TabContentFragment extends BaseFragment {

    private static final String TAG = "TabContentFragment";

    private static final String EXTRA_LEFT_ACTION = "leftAction";

    private TabContentHost mHost;

    /**
     * 0 means no icon, and the apply methods skip a zero id.
     */
    private int mLeftActionResId = 0;
    private int mFestivalActionResId = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored here, before onViewStateRestored, so that the reapply step sees the saved id.
        if (savedInstanceState != null)
            mLeftActionResId = savedInstanceState.getInt(EXTRA_LEFT_ACTION, 0);

        // addToBackStack and setBadgeCount both go through mHost, which is assigned only here.
        mHost = findHost(TabContentHost.class);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(EXTRA_LEFT_ACTION, mLeftActionResId);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Reapplies the stored left icon each time view state is restored, including after
        // recreation. Nothing is pushed while the id is 0.
        applyLeftActionChange();
    }

    @Override
    public boolean onBackPressed() {
        // Returning false reports the back press as not consumed.
        return false;
    }

    public void addToBackStack(Fragment fragment) {
        mHost.addToBackStack(fragment);
    }

    /**
     * The boolean tells the caller whether the click was handled. The default handles nothing.
     */
    public boolean onRightActionClicked(View view) {
        return false;
    }

    public boolean onLeftActionClicked(View view) {
        return false;
    }

    public boolean onFestivalClicked(View view) {
        return false;
    }


    public CharSequence getTitle(Resources resources) {
        // default is null so subclasses don't need to override it for no title
        return null;
    }

    protected void setBadgeCount(int count, Class<? extends Fragment> fragmentClass) {
        mHost.setBadgeCount(count, fragmentClass);
    }

    /**
     * The id is stored even when it is 0, but then nothing is pushed, so the title bar keeps
     * whatever icon it had.
     */
    public void setLeftAction(@DrawableRes int resId) {
        mLeftActionResId = resId;
        applyLeftActionChange();
    }

    public int getLeftActionImageResId() {
        return mLeftActionResId;
    }

    public void setmFestivalActionResId(int resId) {
        mFestivalActionResId = resId;
        applyFestivalActionChange();
    }

    public int getmFestivalActionResId() {
        return mFestivalActionResId;
    }

    private void applyLeftActionChange() {
        // Looks the TitleBar host up on every call rather than caching it.
        FragmentBackStackManager.TitleBar titleBar;
        if (mLeftActionResId != 0) {
            titleBar = findHost(FragmentBackStackManager.TitleBar.class);
            titleBar.setLeftAction(mLeftActionResId);
        }
    }

    private void applyFestivalActionChange() {
        FragmentBackStackManager.TitleBar titleBar;
        if (mFestivalActionResId != 0) {
            titleBar = findHost(FragmentBackStackManager.TitleBar.class);
            titleBar.setFestivalAction(mFestivalActionResId);
        }
    }

    public interface TabContentHost {

        void addToBackStack(Fragment fragment);

        void setBadgeCount(int tabId, Class<? extends Fragment> fragmentClass);
    }

}
