package com.renlelin.enbank.view.input;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renlelin.enbank.util.SimpleTextWatcher;

import java.math.BigInteger;

/**
 * Input of an Iranian IBAN (sheba): a fixed "IR" followed by the 24 digits the field holds. The
 * user may type or paste it with or without the IR prefix, spaces and Persian digits; the text
 * read back is the digits alone.
 */
public class IbanInput extends ValidableTextBasedInput {

    public IbanInput(Context context) {
        this(context, null);
    }

    public IbanInput(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IbanInput(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The fixed "IR" stands on the left of the digits (the row runs right to left).
        TextView prefix = new TextView(context);
        prefix.setText("IR");
        ((ViewGroup) mEditText.getParent()).addView(prefix, 1);
        // Only the digits stay: "IR06 2960..." typed or pasted keeps "062960...".
        addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String digits = s.toString().replaceAll("\\P{Nd}", "");
                if (digits.length() != s.length()) s.replace(0, s.length(), digits);
            }
        });
    }

    public void setIban(String iban) {
        setText(iban);
    }

    /**
     * The IBAN as "IR" and its digits only, e.g. "IR062960000000100324200001".
     */
    public String getPlainIban() {
        StringBuilder digits = new StringBuilder();
        for (char c : getText().toString().toCharArray())
            if (Character.isDigit(c)) digits.append(Character.getNumericValue(c));
        return "IR" + digits;
    }

    /**
     * 24 digits whose ISO 13616 check (mod 97) passes.
     */
    @Override
    public boolean isValid() {
        String iban = getPlainIban();
        if (iban.length() != 26) return false;
        // IR = 18 27; the country code and check digits move to the end.
        String numeric = iban.substring(4) + "1827" + iban.substring(2, 4);
        return new BigInteger(numeric).mod(BigInteger.valueOf(97)).intValue() == 1;
    }
}
