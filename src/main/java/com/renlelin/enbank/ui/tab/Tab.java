package com.renlelin.enbank.ui.tab;

import androidx.fragment.app.Fragment;

/**
 * One bottom tab: its id, button icons and title, whether its content sits under the toolbar, and
 * the fragment class of its root screen.
 */
public class Tab {
    public final int id;
    public final int selectedIconRes;
    public final int unSelectedIconRes;
    public final int titleRes;
    public final boolean isToolbarInset;
    public final Class<? extends Fragment> rootFragmentClass;

    public Tab(int id, int selectedIconRes, int unSelectedIconRes, int titleRes, boolean isToolbarInset,
               Class<? extends Fragment> rootFragmentClass) {
        this.id = id;
        this.selectedIconRes = selectedIconRes;
        this.unSelectedIconRes = unSelectedIconRes;
        this.titleRes = titleRes;
        this.isToolbarInset = isToolbarInset;
        this.rootFragmentClass = rootFragmentClass;
    }

    public Fragment createRootFragment() {
        try {
            return rootFragmentClass.newInstance();
        } catch (Exception e) {
            throw new RuntimeException("Failed to create the root fragment of tab " + id + ".", e);
        }
    }
}
