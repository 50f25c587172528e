/*
 * Checks destination and profile input rules through the real input views and helpers, with no
 * screen opened. An IBAN is checked both through IbanInput and through IbanUtils. A card number is
 * typed through PanInputFormatter and then judged against one bank's prefix. A national code is
 * checked through a profile field's isValid.
 */
package com.renlelin.enbank.util;

import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.TextProfileFieldPresentation;
import com.renlelin.enbank.view.input.IbanInput;
import com.renlelin.enbank.view.input.TextInput;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Destination checks of the inter-bank, auto-transfer and card-transfer screens, and profile fields. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class InputValidationTest {

    private IbanInput ibanInput(String text) {
        IbanInput input = new IbanInput(RuntimeEnvironment.getApplication());
        input.setIban(text);
        return input;
    }

    @Test
    public void ibanPassesOnlyWithItsMod97Check() {
        IbanInput valid = ibanInput("IR06 2960 0000 0010 0324 2000 01");
        assertTrue(valid.isValid());
        assertTrue(IbanUtils.validateIban(valid.getPlainIban()));
        // The same account written in Persian digits and without the country letters must also
        // pass.
        assertTrue(IbanUtils.validateIban("۰۶۲۹۶۰۰۰۰۰۰۰۱۰۰۳۲۴۲۰۰۰۰۱"));
        // Only the last digit differs from the valid IBAN, so the check sum alone must reject it.
        IbanInput wrongDigit = ibanInput("IR062960000000100324200002");
        assertFalse(wrongDigit.isValid());
        assertFalse(IbanUtils.validateIban(wrongDigit.getPlainIban()));
    }

    private String typedPan(String typed) {
        TextInput input = new TextInput(RuntimeEnvironment.getApplication());
        // The formatter is attached before setText, so the stored text is the formatted one.
        input.addTextChangedListener(new PanInputFormatter(RuntimeEnvironment.getApplication()));
        input.setText(typed);
        return input.getText().toString();
    }

    @Test
    public void cardNumberNeedsLuhnAndTheBanksBin() {
        BankModel bank = new BankModel("melli", Collections.singletonList("603799"), "Melli", null, null, 0);
        String pan = typedPan("۶۰۳۷۹۹۱۲۳۴۵۶۷۸۹۳");
        // Persian digits come out as Latin digits in groups of four joined by dashes.
        assertEquals("6037-9912-3456-7893", pan);
        assertFalse(Utils.panNotValid(pan, bank));
        // The digit sum of the valid number is 80; changing the last digit from 3 to 4 makes it
        // 81, so the Luhn test fails.
        assertTrue(Utils.panNotValid(typedPan("6037991234567894"), bank));
        // This number's Luhn sum is also 80, so it is rejected only because its prefix is not the
        // bank's 603799.
        assertTrue(Utils.panNotValid(typedPan("6219861234567898"), bank));
    }

    private boolean nationalCodeField(String value) {
        return new TextProfileFieldPresentation("nationalCode", "", "TEXT", true, "", value, false, 10, 10,
                "NATIONAL_CODE").isValid();
    }

    @Test
    public void nationalCodeNeedsItsCheckDigit() {
        assertTrue(nationalCodeField("0013542419"));
        // Differs only in the last digit, so the check digit alone must reject it.
        assertFalse(nationalCodeField("0013542418"));
        // A code of one repeated digit is expected to be rejected as well.
        assertFalse(nationalCodeField("1111111111"));
    }
}
