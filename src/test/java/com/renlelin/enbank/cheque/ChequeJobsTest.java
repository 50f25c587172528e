package com.renlelin.enbank.cheque;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.mvvm.feature.check.common.view.CheckServiceActivity;
import com.renlelin.enbank.settings.Ui;
import com.renlelin.enbank.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChequeJobsTest {
    private MainActivity main;

    @Before
    public void openChequesTab() {
        Shown.login();
        main = Shown.mainTab(2);
    }

    /** Job 24: the cheques tab shows the customer's name, Shahab id and customer number from the profile. */
    @Test
    public void chequesTabShowsTheCustomer() {
        Shown.await(main.getWindow().getDecorView(), "1001001");
        assertEquals("0012345679", Shown.text(main, R.id.tv_shahab));
        Shown.await(main.findViewById(R.id.tv_name), "رضایی");
    }

    /** Job 25: a Sayad service tile opens that service's screen (its own screens are absent). */
    @Test
    public void sayadServiceTileOpensItsScreen() {
        Ui.tap(Ui.row((RecyclerView) main.findViewById(R.id.recyclerList), 0));
        CheckServiceActivity service = Shown.next(main, CheckServiceActivity.class);
        assertEquals(main.getString(R.string.check_service_issue), service.getTitle().toString());
    }
}
