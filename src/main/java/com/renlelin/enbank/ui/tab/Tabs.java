/*
 * Static table of the five bottom tabs. Each entry holds an id, selected and unselected icons, a
 * title string, a boolean flag and the fragment class shown as the tab's root. The tabs array
 * fixes their on-screen order, and the lookup methods turn an id or a fragment class into a
 * position in that array, throwing a RuntimeException when nothing matches.
 */
package com.renlelin.enbank.ui.tab;

import androidx.fragment.app.Fragment;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.check.management.CheckManagementTabFragment;
import com.renlelin.enbank.ui.CardsFragment;
import com.renlelin.enbank.ui.DepositsFragment;
import com.renlelin.enbank.ui.financialmanagement.FinancialManagementFragment;
import com.renlelin.enbank.ui.karpoosheh.KarpooshehFragment;

public class Tabs {

    public static final Tab deposits = new Tab(
            0,
            R.drawable.ic_bottom_nav_deposits_select_24dp,
            R.drawable.ic_bottom_nav_deposits_unselect_24dp,
            R.string.tab_accounts,
            true,
            DepositsFragment.class
    );

    public static final Tab cards = new Tab(
            1,
            R.drawable.ic_bottom_nav_card_select_24dp,
            R.drawable.ic_bottom_nav_card_unselect_24dp,
            R.string.tab_cards,
            true,
            CardsFragment.class
    );

    public static final Tab chequeManagement = new Tab(
            2,
            R.drawable.ic_bottom_nav_shape_select_24dp,
            R.drawable.ic_bottom_nav_shape_unselect_24dp,
            R.string.tab_cheque_management,
            true,
            CheckManagementTabFragment.class
    );

    public static final Tab financialManagement = new Tab(
            3,
            R.drawable.ic_bottom_nav_wallet_select_24dp,
            R.drawable.ic_bottom_nav_wallet_unselect_24dp,
            R.string.tab_financial_management,
            false,
            FinancialManagementFragment.class
    );

    public static final Tab karpoosheh = new Tab(
            4,
            R.drawable.ic_bottom_nav_bank_select_24dp,
            R.drawable.ic_bottom_nav_bank_unselect_24dp,
            R.string.tab_karpoosheh,
            true,
            KarpooshehFragment.class
    );

    /**
     * Ids 0 to 4 equal the array positions here, which lets callers use ids and positions
     * interchangeably. Reordering entries or changing ids would break that match.
     */
    public static final Tab[] tabs = new Tab[]{
            deposits,
            cards,
            chequeManagement,
            financialManagement,
            karpoosheh
    };

    /**
     * Linear scan; for example, id 3 returns position 3, the financial management entry.
     */
    public static int getTabIndex(int tabId) {
        for (int i = 0; i < tabs.length; i++) {
            if (tabs[i].id == tabId)
                return i;
        }
        throw new RuntimeException("Tab not found with id " + tabId + ".");
    }

    public static int getTabIndex(Class<? extends Fragment> fragment) {
        for (int i = 0; i < tabs.length; i++) {
            // Compares Class objects by identity, so a subclass of a tab's root fragment does not
            // match.
            if (tabs[i].rootFragmentClass == fragment)
                return i;
        }
        throw new RuntimeException("Tab not found with fragment class " + fragment + ".");
    }

    /**
     * Returns the id of deposits (0) for the client environment and of cards (1) otherwise,
     * including when no environment is set.
     */
    public static int getDefaultTab() {
        Environment environment = Environment.get();
        if (environment != null && environment.is("client")) {
            return 0;
        } else {
            return 1;
        }
    }
}
