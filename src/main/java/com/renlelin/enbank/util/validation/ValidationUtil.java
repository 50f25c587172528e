package com.renlelin.enbank.util.validation;

import com.renlelin.enbank.util.Utils;

public class ValidationUtil {

    /**
     * An Iranian national code: 10 digits, not all the same, whose last digit is the mod-11 check
     * of the first nine weighted 10 down to 2.
     */
    public static boolean isValidNationalCode(String code) {
        if (code == null) {
            return false;
        }
        String digits = Utils.toEnglishNumber(code).trim();
        if (!digits.matches("\\d{10}") || digits.matches("(\\d)\\1{9}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 9; i++) {
            sum += (digits.charAt(i) - '0') * (10 - i);
        }
        int r = sum % 11;
        int check = digits.charAt(9) - '0';
        return r < 2 ? check == r : check == 11 - r;
    }

    /**
     * An Iranian postal code: 10 digits, no 0 or 2 in the first five, no 5 in the fifth, no 2 in
     * the last five, and not starting with four equal digits.
     */
    public static boolean isValidPostalCode(String code) {
        return code != null && Utils.toEnglishNumber(code).trim().matches("(?!(\\d)\\1{3})[13-9]{4}[1346-9][013-9]{5}");
    }
}
