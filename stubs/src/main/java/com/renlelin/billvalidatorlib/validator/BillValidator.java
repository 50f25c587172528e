// Stand-in for the app maker's billvalidatorlib (not served by any registry): finds a valid Iranian bill id / payment id pair in a text.
package com.renlelin.billvalidatorlib.validator;

import com.renlelin.billvalidatorlib.models.BillInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Bill id: file number, 3-digit company code, service type digit (1 to 9), check digit. Payment id: amount / 1000,
 * year digit, 2-digit period, a check digit over the payment id and a check digit over bill id + payment id.
 * Check digits are mod 11 with weights 2 to 7 from the right (remainder 0 or 1 gives 0).
 */
public class BillValidator {
    private static final Pattern NUMBER = Pattern.compile("\\d{6,18}");

    /**
     * Returns the first pair of numbers in the message (Persian or Latin digits) that is a valid bill id followed
     * or preceded by its valid payment id, leading zeros dropped; null when there is none.
     */
    public static BillInfo extractBillInfo(String message) {
        if (message == null) return null;
        StringBuilder latin = new StringBuilder();
        for (char c : message.toCharArray()) {
            latin.append(c >= '\u06F0' && c <= '\u06F9' ? (char) (c - '\u06F0' + '0')
                    : c >= '\u0660' && c <= '\u0669' ? (char) (c - '\u0660' + '0') : c);
        }
        List<String> numbers = new ArrayList<>();
        Matcher matcher = NUMBER.matcher(latin);
        while (matcher.find()) numbers.add(matcher.group().replaceFirst("^0+(?=.)", ""));
        for (int i = 0; i < numbers.size(); i++) {
            if (!isBillValid(numbers.get(i))) continue;
            for (int j = 0; j < numbers.size(); j++) {
                if (j != i && isPaymentValid(numbers.get(i), numbers.get(j))) return new BillInfo(numbers.get(i), numbers.get(j));
            }
        }
        return null;
    }

    private static boolean isBillValid(String bill) {
        int n = bill.length();
        return n >= 6 && n <= 13 && bill.charAt(n - 2) != '0' && checkDigit(bill.substring(0, n - 1)) == bill.charAt(n - 1) - '0';
    }

    private static boolean isPaymentValid(String bill, String payment) {
        int n = payment.length();
        return n >= 6 && n <= 13 && Long.parseLong(payment.substring(0, n - 5)) > 0
                && checkDigit(payment.substring(0, n - 2)) == payment.charAt(n - 2) - '0'
                && checkDigit(bill + payment.substring(0, n - 1)) == payment.charAt(n - 1) - '0';
    }

    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = digits.length() - 1, weight = 2; i >= 0; i--, weight = weight == 7 ? 2 : weight + 1) {
            sum += (digits.charAt(i) - '0') * weight;
        }
        int rest = sum % 11;
        return rest < 2 ? 0 : 11 - rest;
    }
}
