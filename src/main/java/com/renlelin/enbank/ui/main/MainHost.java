/*
 * Callbacks through which tab and content hosts register with and drive the main screen.
 */
package com.renlelin.enbank.ui.main;

public interface MainHost {

    void setTabHost(TabHost tabHost);

    void setContentHost(ContentHost contentHost);

    void switchContentHost(int tag);

    void onTabReselected(int tag);
}
