package com.renlelin.enbank.util;

public class PhoneUtil {

    /**
     * Doubles the double quotes, for text put inside a double-quoted SQL string.
     */
    public static String escapeText(String text) {
        return text == null ? "" : text.replace("\"", "\"\"");
    }

    public static String toPlain(String phoneNumber) {
        return Utils.toPlain(phoneNumber);
    }

    public static boolean isPhoneNumberValid(String phoneNumber) {
        return Utils.validateMobileNumber(phoneNumber);
    }
}
