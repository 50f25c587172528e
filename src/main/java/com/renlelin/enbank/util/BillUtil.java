package com.renlelin.enbank.util;

import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.bill.BillTypeDto;

import java.util.List;

/**
 * Iranian bill ids (shenase ghabz) and payment ids (shenase pardakht). A bill id ends with the
 * service type and a check digit; a payment id is the amount in thousands, the year digit, the
 * period, and two check digits: one over the payment id, one over bill id and payment id.
 */
public class BillUtil {

    public static class BillInfo {
        public int serviceType;
    }

    public static class PaymentInfo {
        public long amount;
    }

    public static boolean isBillValid(String billCode) {
        String bill = digits(billCode);
        return bill != null && bill.length() >= 6 && bill.length() <= 13
                && checkDigit(bill.substring(0, bill.length() - 1)) == bill.charAt(bill.length() - 1) - '0';
    }

    public static boolean isPaymentValid(String billCode, String paymentCode) {
        String bill = digits(billCode);
        String payment = digits(paymentCode);
        if (!isBillValid(bill) || payment == null || payment.length() < 6 || payment.length() > 13) {
            return false;
        }
        int n = payment.length();
        return checkDigit(payment.substring(0, n - 2)) == payment.charAt(n - 2) - '0'
                && checkDigit(bill + payment.substring(0, n - 1)) == payment.charAt(n - 1) - '0';
    }

    /**
     * False only when the bill types held for the current role mark this type disabled.
     */
    public static boolean isBillEnabled(BillType billType) {
        List<BillTypeDto> types = Environment.get() == null ? null : Environment.dataController(BillTypeDto.class).getAll();
        if (types != null) {
            for (BillTypeDto type : types) {
                if (type.getBillType() == billType) {
                    return type.isEnabled();
                }
            }
        }
        return true;
    }

    public static BillInfo getBillInfo(String billCode) {
        String bill = digits(billCode);
        BillInfo info = new BillInfo();
        if (bill != null && bill.length() >= 2) {
            info.serviceType = bill.charAt(bill.length() - 2) - '0';
        }
        return info;
    }

    /**
     * The amount is the digits before the last five, times 1000.
     */
    public static PaymentInfo getPaymentInfo(String paymentCode) {
        String payment = digits(paymentCode);
        PaymentInfo info = new PaymentInfo();
        if (payment != null && payment.length() > 5) {
            info.amount = Long.parseLong(payment.substring(0, payment.length() - 5)) * 1000;
        }
        return info;
    }

    /**
     * Mod-11 over the digits from the right with weights 2 to 7 repeating.
     */
    private static int checkDigit(String number) {
        int sum = 0;
        for (int i = number.length() - 1, w = 2; i >= 0; i--, w = w == 7 ? 2 : w + 1) {
            sum += (number.charAt(i) - '0') * w;
        }
        int r = sum % 11;
        return r < 2 ? 0 : 11 - r;
    }

    private static String digits(String code) {
        if (code == null) {
            return null;
        }
        String plain = Utils.toEnglishNumber(code).replaceFirst("^0+(?=\\d)", "");
        return plain.matches("\\d+") ? plain : null;
    }
}
