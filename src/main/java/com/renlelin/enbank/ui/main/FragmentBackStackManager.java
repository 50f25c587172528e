/*
 * Keeps a separate stack of pushed-fragment records for each tab id and carries out pushes and
 * pops inside that tab root fragment's child FragmentManager, updating the title bar from the
 * records. Each record holds the fragment's tag, which has the form "tab-depth", and the fragment
 * is looked up again by that tag. The stacks are saved to a Bundle as one JSON string and read
 * back in the constructor. setTabHost and setContentHost must be called before addToBackStack or
 * popBackStack, which throw otherwise. onTabChanged only updates the bar, while onTabReselected
 * empties the tab's stack.
 */
package com.renlelin.enbank.ui.main;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.tab.Tabs;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the back stack of each tab.
 */
public class FragmentBackStackManager {
    /**
     * Only the initial capacity of the map depends on this; getBackStack still creates a stack for
     * any tab id on demand.
     */
    private static final int TABS_COUNT = Tabs.tabs.length;

    /**
     * The last element of each list is the fragment on screen; an empty or absent list means the
     * tab's root fragment is showing.
     */
    private SparseArray<ArrayList<ContentInfo>> mFragmentStacks =
            new SparseArray<>(TABS_COUNT);

    private ContentHost mContentHost;
    private TabHost mTabHost;
    private TitleBar mTitleBar;
    private Context mContext;

    /**
     * The bundle is null on a fresh start, so every tab begins with an empty stack.
     */
    public FragmentBackStackManager(Context context, TitleBar titleBar, Bundle bundle) {
        mContext = context;
        mTitleBar = titleBar;

        if (bundle != null) {
            String data = bundle.getString("fragment_stacks");
            // A malformed entry throws JSONException, which ends the loop. Tabs already put stay
            // restored and later tabs start empty.
            try {
                JSONArray array = new JSONArray(data);
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    mFragmentStacks.put(obj.getInt("tab"),
                            readContentInfos(obj.getJSONArray("contentInfos")));
                }
            } catch (JSONException e) {
            }
        }
    }

    /**
     * Records are added in array order, so the bottom-to-top order written by saveInstanceState is
     * kept.
     */
    private ArrayList<ContentInfo> readContentInfos(JSONArray array)
            throws JSONException {
        ArrayList<ContentInfo> infos = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            infos.add(new ContentInfo(array.getJSONObject(i)));
        }

        return infos;
    }

    /**
     * Each tab is written as {"tab": id, "contentInfos": [...]}, the same shape the constructor
     * reads.
     */
    public void saveInstanceState(Bundle outState) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < mFragmentStacks.size(); i++) {
                int tabId = mFragmentStacks.keyAt(i);
                ArrayList<ContentInfo> infos = mFragmentStacks.valueAt(i);
                JSONArray infosArr = new JSONArray();
                for (ContentInfo info : infos) {
                    infosArr.put(info.toJson());
                }

                JSONObject obj = new JSONObject();
                obj.put("tab", tabId);
                obj.put("contentInfos", infosArr);
                array.put(obj);
            }
        } catch (JSONException e) {
        }

        // The string is stored even if an exception cut the loop short, so only the tabs written
        // before it are saved.
        outState.putString("fragment_stacks", array.toString());
    }

    public void setTabHost(TabHost tabHost) {
        mTabHost = tabHost;
    }

    public void setContentHost(ContentHost contentHost) {
        mContentHost = contentHost;
    }

    private void checkHostsExist() {
        if (mTabHost == null) {
            throw new RuntimeException("Tab host does not exist.");
        }
        if (mContentHost == null) {
            throw new RuntimeException("Content host does not exist.");
        }
    }

    /**
     * Pushes the fragment onto the current tab. The tag comes from the depth before the push: with
     * one record on tab 2 the tag is "2-1". If the stack is not empty, the fragment at its top is
     * detached; otherwise the root fragment is hidden. commitNow runs synchronously, so a later
     * findFragmentByTag sees the change at once.
     */
    public void addToBackStack(Fragment fragment) {
        checkHostsExist();
        int tab = mTabHost.getCurrentTab();
        TabRootFragment rootFragment = mContentHost.getTabRootFragment(tab);
        FragmentManager fm = rootFragment.getChildFragmentManager();
        ArrayList<ContentInfo> backStack = getBackStack(tab);
        String tag = generateTag(tab);

        if (backStack.size() > 0) {
            Fragment currentFragment = fm.findFragmentByTag(getContentInfo(backStack, backStack.size() - 1).tag);
            fm.beginTransaction().detach(currentFragment)
                    .add(rootFragment.getContainerViewId(), fragment, tag)
                    .commitNow();
        } else {
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.hide(rootFragment.getRootFragment())
                    .add(rootFragment.getContainerViewId(), fragment, tag)
                    .commitNow();
        }

        // A fragment that is not a BaseFragment gets the toolbar-over layout.
        boolean isToolbarInset = fragment instanceof BaseFragment ?
                ((BaseFragment) fragment).isToolbarInset() : false;

        ContentInfo info = new ContentInfo(tag, getTitleForFragment(fragment),
                getLeftActionImageResIdForFragment(fragment),
                getFestivalActionImageResIdForFragment(fragment),
                isToolbarInset);

        backStack.add(info);

        // A null title leaves the bar's current title in place, but the toolbar mode and the
        // images below are still applied.
        if (info.title != null) {
            mTitleBar.setTitle(info.title);
        }
        updateToolbar(info);
    }

    /**
     * A resource id of 0 means no image, so the bar keeps whatever left or festival action it
     * already had.
     */
    private void updateToolbar(ContentInfo info) {
        if (info.isToolbarInset) {
            mTitleBar.setToolbarInset();
        } else {
            mTitleBar.setToolbarOver();
        }

        if (info.leftActionImageResId != 0) {
            mTitleBar.setLeftAction(info.leftActionImageResId);
        }

        if (info.festivalImageResId != 0) {
            mTitleBar.setFestivalAction(info.festivalImageResId);
        }
    }

    /**
     * Fragments that are not TabContentFragment get a null title here and 0 from the two image
     * getters below.
     */
    private CharSequence getTitleForFragment(Fragment fragment) {
        if (fragment instanceof TabContentFragment) {
            return ((TabContentFragment) fragment).getTitle(mContext.getResources());
        }

        return null;
    }

    private int getLeftActionImageResIdForFragment(Fragment fragment) {
        if (fragment instanceof TabContentFragment) {
            return ((TabContentFragment) fragment).getLeftActionImageResId();
        }

        return 0;
    }

    private int getFestivalActionImageResIdForFragment(Fragment fragment) {
        if (fragment instanceof TabContentFragment) {
            return ((TabContentFragment) fragment).getmFestivalActionResId();
        }

        return 0;
    }

    /**
     * Handles a back press for the current tab: lets the displayed fragment consume it,
     * pops it from the tab's back stack, or switches to the default tab.
     * @return True if the back press was handled.
     */
    public boolean popBackStack() {
        checkHostsExist();
        int tab = mTabHost.getCurrentTab();
        ArrayList<ContentInfo> backStack = getBackStack(tab);
        if (backStack.size() > 0) {
            ContentInfo info = getContentInfo(backStack, backStack.size()-1);
            String tag = info.tag;
            TabRootFragment rootFragment = mContentHost.getTabRootFragment(tab);
            FragmentManager fm = rootFragment.getChildFragmentManager();
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                // A TabContentFragment gets the first chance to handle the press; if it consumes
                // it, the stack stays unchanged.
                if (fragment instanceof TabContentFragment) {
                    boolean consumed = ((TabContentFragment) fragment).onBackPressed();
                    if (consumed) {
                        return true;
                    }
                }

                // ContentInfo does not override equals, so this removes the exact top record by
                // identity.
                backStack.remove(info);
                Fragment toShow = null;
                if (backStack.size() > 0) {
                    info = backStack.get(backStack.size()-1);
                    tag = info.tag;
                    toShow = fm.findFragmentByTag(tag);
                    // The toolbar is set from the new top record before the transaction; a missing
                    // fragment for that record is an error.
                    updateToolbar(info);
                    if (toShow == null) {
                        throw new IllegalStateException("BackStack fragment not found " +
                                "with tag '" + tag + "'.");
                    }
                } else {
                    toShow = rootFragment.getRootFragment();
                    updateToolbarForTabRoot(tab);
                }

                // Both attach and show are applied because the target may be either a detached
                // stacked fragment or the hidden root fragment; each call undoes one of these two
                // states.
                fm.beginTransaction()
                        .remove(fragment)
                        .attach(toShow)
                        .show(toShow)
                        .commitNow();

                // getTitleForTab reads the updated stack, so the title becomes the last non-null
                // title left or the tab's default title.
                mTitleBar.setTitle(getTitleForTab(tab));
                return true;
            } else {
                throw new IllegalStateException("Displayed fragment not found with " +
                        "tag '" + tag + "'.");
            }
        } else {
            // On an empty stack, a tab other than the default one switches to the default tab; on
            // the default tab the method returns false and leaves the press to the caller.
            int defaultTab = Tabs.getDefaultTab();
            if (tab != defaultTab) {
                mTabHost.switchToTab(defaultTab);
                mContentHost.switchToTab(defaultTab);
                mTitleBar.setTitle(getTitleForTab(defaultTab));
                if (Tabs.tabs[Tabs.getTabIndex(defaultTab)].isToolbarInset) {
                    mTitleBar.setToolbarInset();
                } else {
                    mTitleBar.setToolbarOver();
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Only the title bar changes here; no fragment transaction runs.
     */
    public void onTabChanged(int tab) {
        mTitleBar.setTitle(getTitleForTab(tab));
        ArrayList<ContentInfo> backStack = getBackStack(tab);
        if (backStack.size() > 0) {
            updateToolbar(getContentInfo(backStack, backStack.size()-1));
        } else {
            updateToolbarForTabRoot(tab);
        }

    }

    /**
     * Clears the whole stack from top to bottom in a single transaction, then shows the root
     * fragment. Unlike push and pop, it does not check that the hosts exist. A fragment missing
     * for its tag is only logged, and its record is still dropped.
     */
    public void onTabReselected(int tab) {
        ArrayList<ContentInfo> backStack = getBackStack(tab);
        if (backStack.size() == 0) {
            return;
        }

        TabRootFragment rootFragment = mContentHost.getTabRootFragment(tab);
        FragmentManager fm = rootFragment.getChildFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        while (backStack.size() > 0) {
            ContentInfo info = backStack.remove(backStack.size() - 1);
            String tag = info.tag;
            Fragment fragment = fm.findFragmentByTag(tag);
            if (fragment != null) {
                transaction.remove(fragment);
            } else {
                Log.w("BackStackManager", "Expected fragment with tag '" + tag + "' but was not found.");
            }
        }

        Fragment toShow = rootFragment.getRootFragment();
        transaction.attach(toShow)
                .show(toShow)
                .commitNow();

        updateToolbarForTabRoot(tab);
        mTitleBar.setTitle(getTitleForTab(tab));
    }

    private void updateToolbarForTabRoot(int tab) {
        if (Tabs.tabs[Tabs.getTabIndex(tab)].isToolbarInset) {
            mTitleBar.setToolbarInset();
        } else {
            mTitleBar.setToolbarOver();
        }
    }

    /**
     * This is the number of fragments pushed above the root; it requires the tab host to be set.
     */
    public int getCurrentTabDepth() {
        return getBackStack(mTabHost.getCurrentTab()).size();
    }

    /**
     * With an empty stack, tab ids 0 and 1 use fixed strings, and any other id takes the title
     * resource from its Tabs entry.
     */
    public CharSequence getTitleForTab(int tab) {
        ArrayList<ContentInfo> backStack = getBackStack(tab);
        if (backStack.size() == 0) {
            if (tab == 0) {
                return mContext.getString(R.string.tab_summary);
            } else if (tab == 1) {
                return mContext.getString(R.string.enroute_title);
            }
            return mContext.getString(Tabs.tabs[Tabs.getTabIndex(tab)].titleRes);
        } else {
            return getTitleForBackStack(backStack);
        }
    }

    /**
     * Starts from the bar's original title and walks from bottom to top, so the topmost non-null
     * title wins: titles ["A", null] give "A", and titles that are all null give the original
     * title.
     */
    private CharSequence getTitleForBackStack(ArrayList<ContentInfo> backStack) {
        CharSequence lastTitle = mTitleBar.getOriginalTitle();
        for (int i = 0; i < backStack.size(); i++) {
            ContentInfo info = getContentInfo(backStack, i);
            if (info.title != null) {
                lastTitle = info.title;
            }
        }

        return lastTitle;
    }

    private ContentInfo getContentInfo(ArrayList<ContentInfo> backStack, int i) {
        return backStack.get(i);
    }

    /**
     * After a pop, the next push reuses the freed tag, for example "2-1" again. The popped
     * fragment was already removed by commitNow, so the two do not clash.
     */
    private String generateTag(int tab) {
        return generateTag(tab, getBackStack(tab).size());
    }

    private String generateTag(int tab, int depth) {
        return tab + "-" + depth;
    }

    /**
     * A missing stack is created and stored, so callers can change the returned list and the
     * change stays in the map.
     */
    private ArrayList<ContentInfo> getBackStack(int tab) {
        ArrayList<ContentInfo> backStack = mFragmentStacks.get(tab);
        if (backStack == null) {
            backStack = new ArrayList<>(4);
            mFragmentStacks.put(tab, backStack);
        }
        return backStack;
    }

    /**
     * Callbacks for updating the title bar.
     */
    public interface TitleBar {
        CharSequence getOriginalTitle();

        void setTitle(CharSequence title);

        void setToolbarOver();

        void setToolbarInset();

        void setLeftAction(int imageResId);

        void setFestivalAction(int imageResId);
    }

    /**
     * Holds what the manager needs to find a pushed fragment again and to restore the title bar
     * for it.
     */
    private static class ContentInfo {
        private String tag;
        private CharSequence title;
        private int leftActionImageResId;
        private int festivalImageResId;
        private boolean isToolbarInset;

        protected ContentInfo(String tag,
                              CharSequence title,
                              int leftActionImageResId,
                              int festivalImageResId,
                              boolean isToolbarInset) {
            this.tag = tag;
            this.title = title;
            this.leftActionImageResId = leftActionImageResId;
            this.festivalImageResId = festivalImageResId;
            this.isToolbarInset = isToolbarInset;
        }

        /**
         * A missing tag, leftAction or isToolbarInset key throws JSONException, which ends the
         * restore in the manager's constructor. A missing title reads as null, a missing
         * festivalAction as 0.
         */
        protected ContentInfo(JSONObject obj) throws JSONException {
            tag = obj.getString("tag");
            title = obj.has("title") ? obj.getString("title") : null;
            leftActionImageResId = obj.getInt("leftAction");
            festivalImageResId = obj.optInt("festivalAction", 0);
            isToolbarInset = obj.getBoolean("isToolbarInset");
        }

        /**
         * A JSONException is swallowed, and the object holds whatever keys were put before it.
         */
        JSONObject toJson() {
            JSONObject obj = new JSONObject();
            try {
                obj.put("tag", tag);
                // A null title removes the key instead of storing null, which is why the JSON
                // constructor checks has("title").
                obj.put("title", title);
                obj.put("leftAction", leftActionImageResId);
                obj.put("festivalAction", festivalImageResId);
                obj.put("isToolbarInset", isToolbarInset);
            } catch (JSONException e) {
            }
            return obj;
        }
    }
}
