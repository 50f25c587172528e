/*
 * Maps bill service codes to bill types and supplies each type's display name and theme-dependent
 * icon. A lookup goes either through a bill id, whose second-to-last character is the code, or
 * through a numeric service code. Both scan the constants in declaration order and fall back to
 * Unknown when nothing matches.
 */
package com.renlelin.enbank.mvvm.feature.bill.utility.model;

import android.content.Context;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

public enum BillType {
    Water("1"),
    Electricity("2"),
    Gas("3"),
    Telephone("4"),
    Mobile("5"),
    Municipality("6"),
    Tax("8"),
    TrafficPenalties("9"),
    Unknown(" ");

    /**
     * A one-character digit string. Unknown holds a space, which no digit code can equal.
     */
    private String code;

    public static BillType findByBillId(String billId) {
        // the service type is the second-to-last digit of the bill id
        String serviceCode = billId.substring(billId.length() - 2, billId.length() - 1);
        for (BillType billType : BillType.values()) {
            if (billType.code != null && billType.code.equals(serviceCode)) {
                return billType;
            }
        }
        return BillType.Unknown;
    }

    public static BillType findByServiceCode(int serviceCode) {
        for (BillType billType : BillType.values()) {
            // The int is turned into its decimal string, so 8 matches Tax, while 7, 10 or any
            // negative value matches nothing and gives Unknown.
            if (billType.code.equals("" + serviceCode)) {
                return billType;
            }
        }
        return BillType.Unknown;
    }

    BillType(String code) {
        this.code = code;
    }

    public int getNameRes() {
        // Every constant has its own case, so default is reached only by a constant added without
        // one. Unknown maps to an error title string.
        switch (this) {
            case Water: {
                return R.string.bill_type_water;
            }
            case Electricity: {
                return R.string.bill_type_electricity;
            }
            case Gas: {
                return R.string.bill_type_gas;
            }
            case Telephone: {
                return R.string.bill_type_telephone;
            }
            case Mobile: {
                return R.string.bill_type_mobile;
            }
            case Municipality: {
                return R.string.bill_type_municipal;
            }
            case TrafficPenalties: {
                return R.string.bill_type_traffic_penalties;
            }
            case Tax: {
                return R.string.bill_type_tax;
            }
            case Unknown: {
                return R.string.error_title_unknown_state;
            }
            default:
                return R.string.bill_type_does_not_exist;
        }
    }

    public int getIconDrawableRes(Context context) {
        // The theme is read on every call. ORIGINAL picks the plain icon, and any other theme
        // picks the _enpo variant.
        String selectedTheme = AppStatus.getInstance(context).getSelectedTheme();
        switch (this) {
            case Water: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_water : R.drawable.ic_water_enpo;
            }
            case Electricity: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_electricity : R.drawable.ic_electricity_enpo;
            }
            case Gas: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_gas : R.drawable.ic_gas_enpo;
            }
            case Telephone: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_telephone : R.drawable.ic_telephone_enpo;
            }
            case Mobile: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_mobile : R.drawable.ic_mobile_enpo;
            }
            case Municipality: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_municipality : R.drawable.ic_municipality_enpo;
            }
            case Tax: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_tax : R.drawable.ic_tax_enpo;
            }
            case TrafficPenalties: {
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_traffic_penalties : R.drawable.ic_traffic_penalties_enpo;
            }
            default:
                // Reached by Unknown, which falls back to the general utility bills icon.
                return selectedTheme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_utility_bills : R.drawable.ic_utility_bills_enpo;
        }
    }

    public String getName(Context context) {
        // Resolves the string resource from getNameRes through the given context, so the text
        // follows that context's locale.
        return context.getString(getNameRes());
    }

}
