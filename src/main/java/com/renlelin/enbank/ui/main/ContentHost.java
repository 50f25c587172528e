package com.renlelin.enbank.ui.main;

/**
 * Gives the back-stack manager each tab's root fragment and lets it change the shown tab.
 */
public interface ContentHost {
    /**
     * Returns {@link TabRootFragment} for given tab.
     * @param tab Tab ID.
     * @return {@link TabRootFragment} for given tab.
     */
    TabRootFragment getTabRootFragment(int tab);

    /**
     * Switches current tab to given tab.
     * @param tab Tab ID.
     */
    void switchToTab(int tab);
}
