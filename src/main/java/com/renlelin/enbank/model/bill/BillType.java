/*
 * Identifies a bill's category from a one-digit code, found either inside a bill id or as a
 * numeric service code, and maps each category to a string resource and a theme-dependent icon.
 * Both lookups scan values() in declaration order and fall back to Unknown instead of returning
 * null. The icon lookup reads the selected theme from AppStatus on every call and picks between an
 * original and a dark drawable table.
 */
package com.renlelin.enbank.model.bill;

import android.content.Context;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

public enum BillType {
    /**
     * Code 7 belongs to no constant, so it resolves to Unknown. Unknown's code is a single space,
     * which no digit can match. Every constant passes a code, so code is never null for these
     * values.
     */
    Water("1"), Electricity("2"), Gas("3"), Telephone("4"), Mobile("5"), Municipality("6"), Tax("8"), TrafficPenalties("9"), Unknown(" ");

    private String code = null;

    /**
     * The category code is the second-to-last character of the bill id. For "9876543215", of
     * length 10, substring(8, 9) is "1", which gives Water. An id shorter than two characters
     * makes substring throw, and a null id throws NullPointerException.
     */
    public static BillType findByBillId(String billId) {
        String innerCode = billId.substring(billId.length() - 2, billId.length() - 1);

        for (BillType type :
                values()) {
            if (type.code != null && type.code.equals(innerCode)) {
                return type;
            }
        }
        return Unknown;
    }

    /**
     * Compares against the decimal text of serviceCode, so 8 gives Tax, while 7, 0, negative or
     * multi-digit numbers give Unknown.
     */
    public static BillType findByServiceCode(int serviceCode) {
        for (BillType type : values()) {
            if (type.code.equals(serviceCode + "")) {
                return type;
            }
        }
        return Unknown;
    }

    public String getCode() {
        return code;
    }

    BillType(String code) {
        this.code = code;
    }

    BillType() {
    }

    /**
     * Every constant has its own case, so default is reached only by a constant added later
     * without one.
     */
    public int getNameRes() {
        switch (this) {
            case Electricity:
                return R.string.bill_type_name_electricity;
            case Telephone:
                return R.string.bill_type_name_telephone;
            case Water:
                return R.string.bill_type_name_water;
            case Gas:
                return R.string.bill_type_name_gas;
            case Mobile:
                return R.string.bill_type_name_mobile;
            case Municipality:
                return R.string.bill_type_name_municipality;
            case Tax:
                return R.string.bill_type_name_tax;
            case TrafficPenalties:
                return R.string.bill_type_name_traffic_penalties;
            case Unknown:
                return R.string.bill_type_name_unknown;
            default:
                return R.string.bill_type_name_other;
        }
    }

    public int getIconDrawableRes(Context context) {
        // Any theme other than the original one uses the dark icons
        return AppStatus.getInstance(context).getSelectedTheme().equals(ThemeKey.ORIGINAL.name())
                ? getIconDrawableResOriginal(this)
                : getIconDrawableResDark(this);
    }

    /**
     * Unknown and any constant without a case share the unknown icon, so a drawable id is always
     * returned; the dark table below follows the same rule.
     */
    private static int getIconDrawableResOriginal(BillType billType) {
        switch (billType) {
            case Electricity:
                return R.drawable.ic_bill_electricity_original;
            case Telephone:
                return R.drawable.ic_bill_telephone_original;
            case Water:
                return R.drawable.ic_bill_water_original;
            case Gas:
                return R.drawable.ic_bill_gas_original;
            case Mobile:
                return R.drawable.ic_bill_mobile_original;
            case Municipality:
                return R.drawable.ic_bill_municipality_original;
            case Tax:
                return R.drawable.ic_bill_tax_original;
            case TrafficPenalties:
                return R.drawable.ic_bill_traffic_penalties_original;
            case Unknown:
            default:
                return R.drawable.ic_bill_unknown_original;
        }
    }

    private static int getIconDrawableResDark(BillType billType) {
        switch (billType) {
            case Electricity:
                return R.drawable.ic_bill_electricity_dark;
            case Telephone:
                return R.drawable.ic_bill_telephone_dark;
            case Water:
                return R.drawable.ic_bill_water_dark;
            case Gas:
                return R.drawable.ic_bill_gas_dark;
            case Mobile:
                return R.drawable.ic_bill_mobile_dark;
            case Municipality:
                return R.drawable.ic_bill_municipality_dark;
            case Tax:
                return R.drawable.ic_bill_tax_dark;
            case TrafficPenalties:
                return R.drawable.ic_bill_traffic_penalties_dark;
            case Unknown:
            default:
                return R.drawable.ic_bill_unknown_dark;
        }
    }

    public String getName(Context context) {
        return context.getString(this.getNameRes());
    }
}
