/*
 * Hosts one tab's navigation stack inside its own child fragment manager. newInstance stores a tab
 * index, onCreate resolves it to a Tab from Tabs.tabs, and onViewCreated puts that tab's root
 * fragment into the container under a tag built from the tab id, reusing a restored one when it is
 * present. getCurrentContent then reads whatever fragment occupies that container at the moment.
 */
package com.renlelin.enbank.ui.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.content.TabContentFragment;
import com.renlelin.enbank.ui.tab.Tab;
import com.renlelin.enbank.ui.tab.Tabs;

public class TabRootFragment extends Fragment {

    private Tab mTab;
    private Fragment mRootFragment;

    /**
     * The index travels in the arguments Bundle rather than a constructor, so it survives the
     * system recreating the fragment; onCreate reads it back under the same "tab_index" key.
     */
    public static TabRootFragment newInstance(int tabIndex) {
        TabRootFragment fragment = new TabRootFragment();
        Bundle args = new Bundle();
        args.putInt("tab_index", tabIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the fragment was built by newInstance: without arguments getArguments() is null,
        // and an index outside Tabs.tabs throws.
        int tabIndex = getArguments().getInt("tab_index");
        mTab = Tabs.tabs[tabIndex];
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_root, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // After a configuration change the child fragment manager restores its fragments itself,
        // so looking up the tag first keeps a second root from being added on top of the restored
        // one.
        mRootFragment = getChildFragmentManager().findFragmentByTag(getRootFragmentTag());
        if (mRootFragment == null) {
            mRootFragment = createRootFragment();
            // no content fragment was found for current tab, we create one now
            getChildFragmentManager().
                    beginTransaction().
                    replace(getContainerViewId(), mRootFragment, getRootFragmentTag())
                    .commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared together with the view, so getRootFragment returns null until the next
        // onViewCreated assigns it again.
        mRootFragment = null;
    }

    private Fragment createRootFragment() {
        return mTab.createRootFragment();
    }

    public Tab getTab() {
        return mTab;
    }

    public Fragment getRootFragment() {
        return mRootFragment;
    }

    /**
     * Returns current TabFragment if and only if it is at the top of it's stack.
     *
     * @return the top content fragment, or null if it is not a TabContentFragment
     */
    public TabContentFragment getCurrentContent() {
        Fragment fragment = getChildFragmentManager().findFragmentById(getContainerViewId());
        if (fragment != null && fragment instanceof TabContentFragment) {
            return (TabContentFragment) fragment;
        } else {
            return null;
        }
    }

    /**
     * The tag is unique per tab id, e.g. an id of 3 gives "TabRoot_3", so each TabRootFragment
     * finds only its own root.
     */
    private String getRootFragmentTag() {
        return "TabRoot_" + mTab.id;
    }

    public int getContainerViewId() {
        return R.id.fragment_tab_root_container;
    }


}
