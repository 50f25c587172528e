package com.renlelin.enbank.util;

import java.math.BigInteger;

/**
 * Iranian IBANs (sheba): "IR" and 24 digits, with the ISO 13616 mod-97 check.
 */
public class IbanUtils {

    /**
     * Takes the IBAN with or without "IR", with Persian digits, spaces or dashes.
     */
    public static boolean validateIban(String iban) {
        if (iban == null) {
            return false;
        }
        String plain = Utils.toEnglishNumber(iban).replaceAll("[\\s-]", "").toUpperCase();
        if (!plain.startsWith("IR")) {
            plain = "IR" + plain;
        }
        if (!plain.matches("IR\\d{24}")) {
            return false;
        }
        // Country letters move behind the number and become I = 18, R = 27.
        String numeric = plain.substring(4) + "1827" + plain.substring(2, 4);
        return new BigInteger(numeric).mod(BigInteger.valueOf(97)).intValue() == 1;
    }

    /**
     * "IR" and the digits in groups of four, e.g. "IR12 0180 0000 ...".
     */
    public static String formatIban(String iban) {
        String full = iban.startsWith("IR") ? iban : "IR" + iban;
        return Utils.formatPan(full, " ");
    }
}
