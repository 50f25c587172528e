/*
 * Checks the IBAN conversion screens reached from the services menu: deposit number to IBAN, IBAN
 * to deposit number, and card number to IBAN. Each test taps a tile on a tab via
 * ServicesMenuTest.tapTile and moves to the next screen with Shown.next. It then types into a
 * TextInput, presses the convert button and reads the result screen's text views. The deposit and
 * card tests expect the same IBAN and owner, so the card belongs to that deposit in the test data.
 */
package com.renlelin.enbank.iban;

import static org.junit.Assert.assertEquals;
import android.app.Activity;
import android.widget.TextView;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.R;
import com.renlelin.enbank.services.ServicesMenuTest;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNIbanConversionActivity;
import com.renlelin.enbank.ui.services.iban.deposit.IbanConversionResultActivity;
import com.renlelin.enbank.ui.services.iban.pan.PanToIbanActivity;
import com.renlelin.enbank.ui.tab.Tabs;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class IbanConversionJobsTest {

    @Before
    public void login() {
        Shown.login();
    }

    /** Job 17: a deposit number typed on the default tab is converted to its IBAN and owner. */
    @Test
    public void depositNumberConvertsToIban() {
        // The same services tile opens this screen on the deposits tab and the card screen on the
        // cards tab (see cardNumberConvertsToIban).
        Activity a = Shown.next(ServicesMenuTest.tapTile(Tabs.deposits, R.string.services_pan_to_iban), DepositNIbanConversionActivity.class);
        ((TextInput) a.findViewById(R.id.deposit_number)).setText("1001-10-1001001-1");
        // The result opens as a separate activity, which Shown.next then picks up.
        a.findViewById(R.id.button_iban_code).performClick();
        Activity result = Shown.next(a, IbanConversionResultActivity.class);
        assertEquals("IR340180000000100110100100", Shown.text(result, R.id.text_converted_number));
        // text_number echoes the number that was converted.
        assertEquals("1001-10-1001001-1", Shown.text(result, R.id.text_number));
        assertEquals("علی رضایی", Shown.text(result, R.id.text_owner_name));
    }

    /** Job 17 with a space typed after the deposit number: the number the input accepts is the one converted. */
    @Test
    public void depositNumberWithTrailingSpaceConvertsToIban() {
        Activity a = Shown.next(ServicesMenuTest.tapTile(Tabs.deposits, R.string.services_pan_to_iban), DepositNIbanConversionActivity.class);
        ((TextInput) a.findViewById(R.id.deposit_number)).setText("1001-10-1001001-1 ");
        a.findViewById(R.id.button_iban_code).performClick();
        Activity result = Shown.next(a, IbanConversionResultActivity.class);
        // Only the converted IBAN is checked; it must match the IBAN the number gives without the
        // space.
        assertEquals("IR340180000000100110100100", Shown.text(result, R.id.text_converted_number));
    }

    /** Job 17, the other tab: an IBAN typed as it is written, with its "IR", is converted to its deposit number. */
    @Test
    public void typedIbanConvertsToDepositNumber() {
        Activity a = Shown.next(ServicesMenuTest.tapTile(Tabs.deposits, R.string.services_pan_to_iban), DepositNIbanConversionActivity.class);
        // Tapping the deposit-number label switches to the tab whose input is the IBAN field.
        Shown.tapText(a.getWindow().getDecorView(), a.getString(R.string.deposit_number));
        ((TextInput) a.findViewById(R.id.iban)).setText("IR340180000000100110100100");
        a.findViewById(R.id.button_deposit_number).performClick();
        Activity result = Shown.next(a, IbanConversionResultActivity.class);
        assertEquals("1001-10-1001001-1", Shown.text(result, R.id.text_converted_number));
        // The source IBAN is shown with a space after IR, not as it was typed.
        assertEquals("IR 340180000000100110100100", Shown.text(result, R.id.text_number));
    }

    /** Job 18: a card number is converted to the IBAN of the card's deposit. */
    @Test
    public void cardNumberConvertsToIban() {
        Activity a = Shown.next(ServicesMenuTest.tapTile(Tabs.cards, R.string.services_pan_to_iban), PanToIbanActivity.class);
        ((TextInput) a.findViewById(R.id.input_card_number)).setText("6274121234567899");
        // Lets work posted by the text change run before the convert button is pressed.
        BankTestSupport.idle();
        a.findViewById(R.id.btn_convert_pan_to_iban).performClick();
        Activity result = Shown.next(a, IbanConversionResultActivity.class);
        // Spaces are removed before comparing, so grouping on the screen does not matter.
        assertEquals("IR340180000000100110100100", Shown.text(result, R.id.text_converted_number).replace(" ", ""));
        assertEquals("علی رضایی", Shown.text(result, R.id.text_owner_name));
    }
}
