/*
 * Hosts one root fragment per tab as child fragments and switches between them by showing the
 * selected one and hiding the others in a single transaction. On creation it hands itself to the
 * MainHost found through findHost. The root array is rebuilt each time the view is created and
 * cleared when the view is destroyed. A switchToTab call that arrives while the array is null
 * stores the tab id, and onViewCreated replays it. Child fragments carry the tag
 * "CONTENT_FRAGMENT_" plus their index, and that tag is how added state is checked and restored
 * fragments are found.
 */
package com.renlelin.enbank.ui.content;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.ui.main.ContentHost;
import com.renlelin.enbank.ui.main.MainHost;
import com.renlelin.enbank.ui.main.TabRootFragment;
import com.renlelin.enbank.ui.tab.Tabs;

import java.util.List;

public class ContentHostFragment extends BaseFragment implements ContentHost {

    private MainHost mMainHost;
    private TabRootFragment[] mRootFragments;
    /**
     * Holds a tab id, not an index. -1 means no switch is waiting.
     */
    private int mPendingTabToSwitch = -1;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMainHost = findHost(MainHost.class);
        mMainHost.setContentHost(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_content_host, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Slots are indexed by tab index as given by Tabs.getTabIndex, not by tab id.
        mRootFragments = new TabRootFragment[Tabs.tabs.length];
        List<Fragment> createdFragments = getChildFragmentManager().getFragments();
        // When the child manager already holds exactly one fragment per tab, they are reused. Each
        // is placed at the index derived from its own tab id rather than at its position in the
        // manager's list. The cast expects every child to be a TabRootFragment.
        if (createdFragments != null && createdFragments.size() == mRootFragments.length) {
            for (int i = 0; i < mRootFragments.length; ++i) {
                TabRootFragment tabRootFragment = (TabRootFragment) createdFragments.get(i);
                mRootFragments[Tabs.getTabIndex(tabRootFragment.getTab().id)] = tabRootFragment;
            }
        } else {
            // A fragment restored for a tab is reused by its tag. The others are only created
            // here, and each is added on its first switch.
            for (int i = 0; i < mRootFragments.length; ++i) {
                Fragment restored = getChildFragmentManager().findFragmentByTag("CONTENT_FRAGMENT_" + i);
                TabRootFragment tabRootFragment = restored != null
                        ? (TabRootFragment) restored : TabRootFragment.newInstance(i);
                mRootFragments[i] = tabRootFragment;
            }
        }
        // Replays a switch that was requested before the view existed, then clears the pending
        // marker.
        if (mPendingTabToSwitch != -1) {
            switchToTab(mPendingTabToSwitch);
            mPendingTabToSwitch = -1;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // With the array null, later switchToTab calls are deferred until the view is recreated.
        mRootFragments = null;
    }

    @Override
    public TabRootFragment getTabRootFragment(int tabId) {
        // Works only between onViewCreated and onDestroyView, while the array exists.
        return mRootFragments[Tabs.getTabIndex(tabId)];
    }

    @Override
    public void switchToTab(int tabId) {
        if (mRootFragments == null) {
            mPendingTabToSwitch = tabId;
            return;
        }
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        int selectedTabIndex = Tabs.getTabIndex(tabId);
        // Trace with three tabs and selected index 1: fragment 1 is shown if it is already added,
        // or added otherwise. Fragments 0 and 2 are hidden only if they are added, and ones never
        // added stay out of the container.
        for (int i = 0; i < mRootFragments.length; ++i) {
            if (i == selectedTabIndex) {
                if (isFragmentAdded(i)) {
                    transaction.show(mRootFragments[i]);
                } else {
                    addFragment(transaction, i);
                }
            } else {
                if (isFragmentAdded(i))
                    transaction.hide(mRootFragments[i]);
            }
        }
        // commitNow applies the transaction at once, so the next isFragmentAdded lookup by tag
        // already sees the fragments added here.
        transaction.commitNow();
    }

    private void addFragment(FragmentTransaction transaction, int i) {
        // The tag ties the fragment to index i. Both isFragmentAdded and the restore path in
        // onViewCreated look fragments up by it.
        transaction.add(R.id.rootFragmentContainer, mRootFragments[i], "CONTENT_FRAGMENT_" + i);
    }

    private boolean isFragmentAdded(int i) {
        // Checks by tag in the child manager rather than on the array instance, so a restored
        // fragment also counts as added.
        return getChildFragmentManager().findFragmentByTag("CONTENT_FRAGMENT_" + i) != null;
    }
}
