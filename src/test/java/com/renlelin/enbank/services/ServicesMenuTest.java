package com.renlelin.enbank.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionActivity;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanActivity;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentActivity;
import com.renlelin.enbank.ui.services.investment.view.activity.InvestmentCardActivity;
import com.renlelin.enbank.ui.tab.Tab;
import com.renlelin.enbank.ui.tab.Tabs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The services menus of the Deposits and Cards tabs (mvvm.feature.services.view.ServicesFragment). */
@RunWith(RobolectricTestRunner.class)
public class ServicesMenuTest {

    @Before
    public void login() {
        Shown.login();
    }

    /** The IBAN conversion and insurance tiles of the Deposits tab, the card-to-IBAN and investment tiles of Cards. */
    @Test
    public void tilesStartTheirScreens() {
        assertEquals(DepositNIbanConversionActivity.class.getName(), started(tapTile(Tabs.deposits, R.string.services_pan_to_iban)));
        assertEquals(InstallmentActivity.class.getName(), started(tapTile(Tabs.deposits, R.string.services_installment)));
        assertEquals(PanToIbanActivity.class.getName(), started(tapTile(Tabs.cards, R.string.services_pan_to_iban)));
        assertEquals(InvestmentCardActivity.class.getName(), started(tapTile(Tabs.cards, R.string.services_investment_bank_transfer)));
    }

    /** The SAJAM tile's actions (31, 32) are granted to nobody, so neither menu shows it; ETF (27) and internet (29) show. */
    @Test
    public void tileWithoutItsActionIsNotShown() {
        MainActivity main = Shown.mainTab(Tabs.cards.id);
        String shown = menuTexts(main);
        assertTrue(shown, shown.contains(main.getString(R.string.services_etf)));
        assertTrue(shown, shown.contains(main.getString(R.string.services_internet_payment)));
        assertFalse(shown, shown.contains(main.getString(R.string.services_sajam_auth)));
        main = Shown.mainTab(Tabs.deposits.id);
        shown = menuTexts(main);
        assertTrue(shown, shown.contains(main.getString(R.string.services_installment)));
        assertFalse(shown, shown.contains(main.getString(R.string.services_sajam_auth)));
    }

    /** Opens the main screen on the tab and taps its services tile titled with the string; returns the main screen. */
    public static MainActivity tapTile(Tab tab, int title) {
        MainActivity main = Shown.mainTab(tab.id);
        Ui.tapRow(menu(main), main.getString(title));
        return main;
    }

    /** The services list of the tab shown, once its groups are in. */
    private static RecyclerView menu(MainActivity main) {
        BankTestSupport.idleUntil(() -> shownList(main.getWindow().getDecorView()) != null
                && shownList(main.getWindow().getDecorView()).getAdapter() != null, 30000);
        return shownList(main.getWindow().getDecorView());
    }

    /** The services list under the view that is shown (the other tab's stays in the window, hidden). */
    private static RecyclerView shownList(View v) {
        if (v.getId() == R.id.serviceRecyclerView && v.isShown()) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView list = shownList(((ViewGroup) v).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    /** The texts of all rows of the services list, each scrolled into sight. */
    private static String menuTexts(MainActivity main) {
        RecyclerView list = menu(main);
        StringBuilder texts = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) texts.append(Shown.texts(Ui.row(list, i)));
        return texts.toString();
    }

    private static String started(MainActivity main) {
        return shadowOf(main).getNextStartedActivity().getComponent().getClassName();
    }
}
