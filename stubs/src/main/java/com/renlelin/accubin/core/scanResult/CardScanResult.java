// Stand-in for the app maker's Accubin scanner library (not served by any registry): a scanned bank card.
package com.renlelin.accubin.core.scanResult;

public class CardScanResult extends ScanResult {
    private final String number;
    private final String expirationDate;

    public CardScanResult(String number, String expirationDate) {
        this.number = number;
        this.expirationDate = expirationDate;
    }

    public String getNumber() {
        return number;
    }

    /**
     * As printed on the card, year then month, e.g. "0312".
     */
    public String getExpirationDate() {
        return expirationDate;
    }
}
