// Stand-in for the app maker's Accubin scanner library (not served by any registry): a scanned barcode.
package com.renlelin.accubin.core.scanResult;

public class BarcodeScanResult extends ScanResult {
    private final String stringValue;
    private final String barcodeFormat;

    public BarcodeScanResult(String stringValue, String barcodeFormat) {
        this.stringValue = stringValue;
        this.barcodeFormat = barcodeFormat;
    }

    public String getStringValue() {
        return stringValue;
    }

    public String getBarcodeFormat() {
        return barcodeFormat;
    }
}
