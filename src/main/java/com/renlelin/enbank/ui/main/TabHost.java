/*
 * Tab bar operations the main screen needs: current index, switching and per-tab badge updates.
 */
package com.renlelin.enbank.ui.main;

import androidx.fragment.app.Fragment;

public interface TabHost {
    int getCurrentTab();

    void switchToTab(int tag);

    void setBadgeCount(int tag, Class<? extends Fragment> hostFragmentClass);
}
