// Stand-in for the app maker's Accubin scanner library (not served by any registry): the scanner is a camera device, so this screen lets the user type what the camera would read.
package com.renlelin.accubin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renlelin.accubin.core.scanResult.BarcodeScanResult;
import com.renlelin.accubin.core.scanResult.CardScanResult;

/**
 * Started with a configuration it reads a bank card (number and expiry), otherwise a barcode. OK returns
 * RESULT_OK with the ScanResult in the "scan_result" extra; back returns RESULT_CANCELED.
 */
public class AccubinActivity extends Activity {
    private static final String EXTRA_CARD = "card";
    private static final String EXTRA_HINT = "hint";

    public static Intent getIntent(Context context, String licenseKey) {
        return new Intent(context, AccubinActivity.class);
    }

    public static Intent getIntent(Context context, String licenseKey, AccubinConfiguration configuration) {
        return getIntent(context, licenseKey).putExtra(EXTRA_CARD, true).putExtra(EXTRA_HINT, configuration.displayHint);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        boolean card = getIntent().getBooleanExtra(EXTRA_CARD, false);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        if (getIntent().getBooleanExtra(EXTRA_HINT, true)) {
            TextView hint = new TextView(this);
            hint.setText(card ? "Type the card number and expiry date (YYMM) as printed on the card."
                    : "Type the digits under the bill's barcode.");
            layout.addView(hint);
        }
        EditText value = field(layout, card ? "Card number" : "Barcode");
        EditText expiry = card ? field(layout, "YYMM") : null;
        Button ok = new Button(this);
        ok.setText(android.R.string.ok);
        ok.setOnClickListener(v -> {
            String text = value.getText().toString().replaceAll("\\s", "");
            setResult(RESULT_OK, new Intent().putExtra("scan_result", card
                    ? new CardScanResult(text, expiry.getText().toString().trim())
                    : new BarcodeScanResult(text, "typed")));
            finish();
        });
        layout.addView(ok);
        setContentView(layout);
    }

    private EditText field(LinearLayout layout, String hint) {
        EditText field = new EditText(this);
        field.setHint(hint);
        field.setInputType(InputType.TYPE_CLASS_NUMBER);
        layout.addView(field);
        return field;
    }
}
