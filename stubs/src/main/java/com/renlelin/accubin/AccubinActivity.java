// Stand-in for the app maker's Accubin scanner library (not served by any registry): a camera scanner that runs only
// under a licence key its maker's licence service accepts. No such service can be reached here, so the licence check
// always refuses: the screen ends at once with RESULT_CANCELED, as the library does for a key it cannot verify.
package com.renlelin.accubin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

/**
 * Started with a configuration it would read a bank card, otherwise a bill's barcode; on success the library returns
 * RESULT_OK with a ScanResult in the "scan_result" extra.
 */
public class AccubinActivity extends Activity {

    public static Intent getIntent(Context context, String licenseKey) {
        return new Intent(context, AccubinActivity.class).putExtra("license_key", licenseKey);
    }

    public static Intent getIntent(Context context, String licenseKey, AccubinConfiguration configuration) {
        return getIntent(context, licenseKey);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Toast.makeText(this, "Scanner licence could not be verified", Toast.LENGTH_LONG).show();
        setResult(RESULT_CANCELED);
        finish();
    }
}
