package com.renlelin.enbank.model.bill;

import android.content.Context;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

/**
 * Each code is the digit findByBillId reads from a bill id. Unknown uses a space so no digit maps
 * to it. Order matters: BillTypeInput indexes values() by spinner position with Unknown removed,
 * so Unknown must stay last.
 */
public enum BillType {
    Water("1"), Electricity("2"), Gas("3"), Telephone("4"), Mobile("5"), Municipality("6"), Tax("8"), TrafficPenalties("9"), Unknown(" ");

    private String code = null;

    public static BillType findByBillId(String billId) {
        // Takes the second-to-last character. Example: bill id "12345638" gives "3", which maps to
        // Gas. Ids shorter than two characters throw StringIndexOutOfBoundsException.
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
     * Compares the decimal form of serviceCode with each code. For example, 9 matches
     * TrafficPenalties, while 7 and 0 have no constant and give Unknown.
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

    /**
     * No constant uses this constructor; a constant built with it would have a null code.
     */
    BillType() {
    }

    public int getNameRes() {
        switch (this) {
            case Electricity:
                return 2131886367;
            case Telephone:
                return 2131886381;
            case Water:
                return 2131886365;
            case Gas:
                return 2131886370;
            case Mobile:
                return 2131886372;
            case Municipality:
                return 2131886375;
            case Tax:
                return 2131886380;
            case TrafficPenalties:
                return 2131886374;
            case Unknown:
                return 2131887876;
            default:
                return 2131886383;
        }
    }

    public int getIconDrawableRes(Context context) {
        // Any theme other than the original one uses the dark icons
        return AppStatus.getInstance(context).getSelectedTheme().equals(ThemeKey.ORIGINAL.name())
                ? getIconDrawableResOriginal(this)
                : getIconDrawableResDark(this);
    }

    private static int getIconDrawableResOriginal(BillType billType) {
        switch (billType) {
            case Electricity:
                return 2131231140;
            case Telephone:
                return 2131231376;
            case Water:
                return 2131231400;
            case Gas:
                return 2131231249;
            case Mobile:
                return 2131231298;
            case Municipality:
                return 2131231347;
            case Tax:
                return 2131231285;
            case TrafficPenalties:
                return 2131231381;
            case Unknown:
            default:
                return 2131231394;
        }
    }

    private static int getIconDrawableResDark(BillType billType) {
        switch (billType) {
            case Electricity:
                return 2131231141;
            case Telephone:
                return 2131231300;
            case Water:
                return 2131231027;
            case Gas:
                return 2131231250;
            case Mobile:
                return 2131231299;
            case Municipality:
                return 2131231348;
            case Tax:
                return 2131231284;
            case TrafficPenalties:
                return 2131231380;
            case Unknown:
            default:
                return 2131231395;
        }
    }

    public String getName(Context context) {
        return context.getString(this.getNameRes());
    }
}
