package com.renlelin.enbank.ui.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseActivity;

import me.dm7.barcodescanner.zbar.ZBarScannerView;
import me.dm7.barcodescanner.zbar.Result;

/**
 * Implements the scanner's result callback, which is set again on every resume.
 */
public class BarCodeScanActivity  extends BaseActivity  implements ZBarScannerView.ResultHandler{
    private ZBarScannerView scannerView;

    @Override
    public void handleResult(Result result) {
        String scanResult = result.getContents();
        // A bill barcode holds a 13-digit bill id followed by a 13-digit payment id
        if (scanResult.length() == 26) {
            // Example: a 26-character result gives characters 0 to 12 as billId and 13 to 25 as
            // paymentId.
            String billId = scanResult.substring(0, 13);
            String paymentId = scanResult.substring(13, 26);
            Intent returnIntent = new Intent();
            returnIntent.putExtra("billId", billId);
            returnIntent.putExtra("paymentId", paymentId);
            // The caller reads the extras under the keys "billId" and "paymentId".
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        } else {
            // For any other length, the activity stays open and hands itself back to
            // scannerView.resumeCameraPreview.
            scannerView.resumeCameraPreview(this);
        }
    }



    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        setContentView(R.layout.activity_barcode_scan);

        ViewGroup contentFrame = (ViewGroup) findViewById(R.id.content_frame);
        scannerView = new ZBarScannerView(this);
        contentFrame.addView(scannerView);
    }

    @Override
    public void onPause() {
        super.onPause();
        scannerView.stopCamera();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The handler is registered before scannerView.startCamera() on each resume, so results reach this
        // activity after it returns to the foreground.
        scannerView.setResultHandler(this);
        scannerView.startCamera();
    }
}
