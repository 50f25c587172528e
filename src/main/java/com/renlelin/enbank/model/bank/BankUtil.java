package com.renlelin.enbank.model.bank;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

import java.util.ArrayList;
import java.util.List;

/**
 * Static lookups from bank keys and card numbers to BankModel entries and per-theme int values.
 * The BankModel lookups never return null: unmatched input yields the shared UNKNOWN_BANK.
 */
public class BankUtil {
    private static final String TAG = "BankUtil";
    public static final int PAN_COMPLETE_LENGTH = 16;
    public static final int PAN_MINIMUM_RECOGNIZABLE_LENGTH = 6;

    /**
     * These keys are matched exactly by the switch statements below and ignoring case by
     * findByKey. Renaming one changes which icon and logo values that bank gets.
     */
    public static final String GARDESHGARI = "gardeshgari"; //گردشگری
    public static final String HEKMAT = "hekmat"; //حکمت ایرانیان
    public static final String IRANZAMIN = "iranzamin"; //ایران زمین
    public static final String EGHTESADNOVIN = "eghtesadnovin"; //اقتصاد نوین
    public static final String KARAFARIN = "karafarin"; //کارافرین
    public static final String PARSIAN = "parsian"; //پارسیان
    public static final String MELAL = "melal"; //ملل
    public static final String MEHREGHTESAD = "mehreghtesad"; //مهرالقتصاد
    public static final String KOWSAR = "kowsar"; //کوثر
    public static final String DEY = "dey"; //دی
    public static final String RESALAT = "resalat"; //رسالت
    public static final String SINA = "sina"; //سینا
    public static final String SANATVAMADAN = "sanatvamadan"; //صنعت و معدن
    public static final String AYANDEH = "ayandeh"; //آینده
    public static final String MASKAN = "maskan"; //مسکن
    public static final String POSTBANKIRAN = "postbankiran"; //پست بانک ایران
    public static final String PASARGAD = "pasargad"; //پاسارگاد
    public static final String SEPAH = "sepah"; //سپه
    public static final String ANSAR = "ansar"; //انصار
    public static final String KHAVARMIANE = "khavarmiane"; //خاورمیانه
    public static final String GHAVAMIN = "ghavamin"; //قوامین
    public static final String MARKAZI = "markazi"; //مرکزی
    public static final String TEJARAT = "tejarat"; //تجارت
    public static final String TOSEESADERAT = "toseesaderat"; //توسعه صادرات
    public static final String SAMAN = "saman"; //سامان
    public static final String TOSEE = "tosee"; //به تنهائی توسعه
    public static final String SHAHR = "shahr"; //شهر
    public static final String SARMAYE = "sarmaye"; //سرمایه
    public static final String MELLI = "melli"; //ملی
    public static final String KESHAVARZI = "keshavarzi"; //کشاورزی
    public static final String MEHR = "mehr"; //مهر
    public static final String MELLAT = "mellat"; //ملت
    public static final String SADERAT = "saderat"; //صادرات
    public static final String REFAH = "refah"; //رفاه
    public static final String NOOR = "noor"; //نور
    public static final String TOSEETAAVON = "toseetaavon"; //توسعه تعاون
    public static final String SOROUSH = "soroush"; //سروش
    public static final String SHAPARAK = "shaparak"; //شاپرک
    /**
     * Private, so callers reach the fallback only through UNKNOWN_BANK. No switch below has a case
     * for it: its icon is the default value and its logo is 0.
     */
    private static final String UNKNOWN = "unknown"; //نا شناخته

    public static final String SERVICE_BALANCE = "BLNC";
    public static final String SERVICE_BALANCE_CVV2 = "BLCV";
    public static final String SERVICE_STATEMENT_CVV2 = "STCV";
    public static final String SERVICE_STATEMENT = "STMT";
    public static final String SERVICE_BILL_PAYMENT = "BLP";
    public static final String SERVICE_CARD_FUND_TRANSFER = "CFTRNS";
    public static final String SERVICE_TOP_UP_PURCHASE = "TUPUR";
    public static final String SERVICE_INTERNET_PACKAGE_PURCHASE = "IPKG";

    /**
     * One shared instance is returned for every failed lookup, so callers can recognise the
     * fallback by reference. Its key is the private UNKNOWN constant.
     */
    public static final BankModel UNKNOWN_BANK = new BankModel(UNKNOWN, new ArrayList<>(), "بانک ناشناخته", "#ffffff", "#828488", 225, "#373a41", "#000000");

    /**
     * Returns the first bank in list order whose matchesWithPan accepts the number, so list order
     * decides between overlapping entries. An empty list or no match yields UNKNOWN_BANK.
     */
    public static BankModel findByPan(List<BankModel> bankModels, String panNumber) {
        for (BankModel bank : bankModels)
            if (bank.matchesWithPan(panNumber))
                return bank;
        return UNKNOWN_BANK;
    }

    /**
     * The banks stored for the current Environment.
     */
    public static List<Bank> getAllBanks() {
        return Environment.dataController(Bank.class).getAll();
    }

    /**
     * The stored bank whose BINs start the card number, or Bank.UNKNOWN_BANK.
     */
    public static Bank findByPan(String panNumber) {
        for (Bank bank : getAllBanks())
            if (bank.matchesWithPan(panNumber))
                return bank;
        return Bank.UNKNOWN_BANK;
    }

    /**
     * Listed keys are compared ignoring case, but the fallback check against UNKNOWN_BANK is
     * exact. "Unknown" is logged unless a listed bank has that key, while "unknown" returns
     * quietly. A null key matches nothing and is logged too. Every miss returns UNKNOWN_BANK.
     */
    public static BankModel findByKey(List<BankModel> bankModels, String key) {
        for (BankModel bank : bankModels)
            if (bank.getKey().equalsIgnoreCase(key))
                return bank;
        if (UNKNOWN_BANK.getKey().equals(key))
            return UNKNOWN_BANK;
        // Reached only for keys absent from both the list and the fallback. Logging at wtf level
        // records the unmatched key but still returns a usable bank.
        Log.wtf(TAG, "Not found bank with key: " + key);
        return UNKNOWN_BANK;
    }

    /**
     * Switching on a String means a null key throws NullPointerException. Any key without a case,
     * including the unknown key, returns the default value.
     */
    public static int getIconDrawableRes(String bankKey) {
        switch (bankKey) {
            case KARAFARIN:
                return 2131231049;
            case TOSEETAAVON:
                return 2131231075;
            case TEJARAT:
                return 2131231072;
            case TOSEESADERAT:
                return 2131231074;
            case HEKMAT:
                return 2131231047;
            case GARDESHGARI:
                return 2131231045;
            case KOWSAR:
                return 2131231052;
            case MASKAN:
                return 2131231053;
            case MELLAT:
                return 2131231057;
            case PARSIAN:
                return 2131231060;
            case AYANDEH:
                return 2131231042;
            case IRANZAMIN:
                return 2131231048;
            case GHAVAMIN:
                return 2131231046;
            case DEY:
                return 2131231043;
            case MEHR:
                return 2131231054;
            case NOOR:
                return 2131231059;
            case SINA:
                return 2131231071;
            case ANSAR:
                return 2131231041;
            case MELAL:
                return 2131231056;
            case MELLI:
                return 2131231058;
            case REFAH:
                return 2131231063;
            case SAMAN:
                return 2131231066;
            case SEPAH:
                return 2131231069;
            case SHAHR:
                return 2131231070;
            case TOSEE:
                return 2131231073;
            case SANATVAMADAN:
                return 2131231067;
            case RESALAT:
                return 2131231064;
            case EGHTESADNOVIN:
                return 2131231044;
            case MEHREGHTESAD:
                return 2131231055;
            case PASARGAD:
                return 2131231061;
            case KHAVARMIANE:
                return 2131231051;
            case POSTBANKIRAN:
                return 2131231062;
            case KESHAVARZI:
                return 2131231050;
            case SADERAT:
                return 2131231065;
            case SARMAYE:
                return 2131231068;
            default:
                return 2131231076;
        }
    }

    /**
     * The theme is read on every call, so the result follows the current selection. Both branches
     * return 0 for keys they do not list.
     */
    public static int getLogoDrawableRes(Context context, String bankKey) {
        // Any theme other than the original one uses the dark logos
        return AppStatus.getInstance(context).getSelectedTheme().equals(ThemeKey.ORIGINAL.name())
                ? getLogoDrawableResOriginal(bankKey)
                : getLogoDrawableResDark(bankKey);
    }

    /**
     * Unlike getIconDrawableRes there is no default case. Unlisted keys, including the unknown
     * key, fall through to 0, and a null key throws NullPointerException.
     */
    private static int getLogoDrawableResDark(String bankKey) {
        switch (bankKey) {
            case GARDESHGARI:
                return 2131231086;
            case HEKMAT:
                return 2131231090;
            case IRANZAMIN:
                return 2131231404;
            case EGHTESADNOVIN:
                return 2131231084;
            case KARAFARIN:
                return 2131231093;
            case PARSIAN:
                return 2131231111;
            case MELAL:
                return 2131231103;
            case MEHREGHTESAD:
                return 2131231263;
            case KOWSAR:
                return 2131231261;
            case DEY:
                return 2131231082;
            case RESALAT:
                return 2131231119;
            case SINA:
                return 2131231264;
            case SANATVAMADAN:
                return 2131231125;
            case AYANDEH:
                return 2131231079;
            case MASKAN:
                return 2131231099;
            case POSTBANKIRAN:
                return 2131231115;
            case PASARGAD:
                return 2131231113;
            case SEPAH:
                return 2131231129;
            case ANSAR:
                return 2131231078;
            case KHAVARMIANE:
                return 2131231260;
            case GHAVAMIN:
                return 2131231088;
            case TEJARAT:
                return 2131231134;
            case TOSEESADERAT:
                return 2131231137;
            case SAMAN:
                return 2131231123;
            case TOSEE:
                return 2131231135;
            case SHAHR:
                return 2131231131;
            case SARMAYE:
                return 2131231127;
            case MELLI:
                return 2131231107;
            case KESHAVARZI:
                return 2131231095;
            case MEHR:
                return 2131231262;
            case MELLAT:
                return 2131231105;
            case SADERAT:
                return 2131231121;
            case REFAH:
                return 2131231117;
            case NOOR:
                return 2131231109;
            case TOSEETAAVON:
                return 2131231139;
        }
        return 0;
    }

    /**
     * Should list the same keys as getLogoDrawableResDark. Otherwise a bank gets a value in one
     * theme and 0 in the other.
     */
    private static int getLogoDrawableResOriginal(String bankKey) {
        switch (bankKey) {
            case GARDESHGARI:
                return 2131231085;
            case HEKMAT:
                return 2131231089;
            case IRANZAMIN:
                return 2131231091;
            case EGHTESADNOVIN:
                return 2131231083;
            case KARAFARIN:
                return 2131231092;
            case PARSIAN:
                return 2131231110;
            case MELAL:
                return 2131231102;
            case MEHREGHTESAD:
                return 2131231101;
            case KOWSAR:
                return 2131231097;
            case DEY:
                return 2131231081;
            case RESALAT:
                return 2131231118;
            case SINA:
                return 2131231132;
            case SANATVAMADAN:
                return 2131231124;
            case AYANDEH:
                return 2131231080;
            case MASKAN:
                return 2131231098;
            case POSTBANKIRAN:
                return 2131231114;
            case PASARGAD:
                return 2131231112;
            case SEPAH:
                return 2131231128;
            case ANSAR:
                return 2131231077;
            case KHAVARMIANE:
                return 2131231096;
            case GHAVAMIN:
                return 2131231087;
            case TEJARAT:
                return 2131231133;
            case TOSEESADERAT:
                return 2131231136;
            case SAMAN:
                return 2131231122;
            case TOSEE:
                return 2131231135;
            case SHAHR:
                return 2131231130;
            case SARMAYE:
                return 2131231126;
            case MELLI:
                return 2131231106;
            case KESHAVARZI:
                return 2131231094;
            case MEHR:
                return 2131231100;
            case MELLAT:
                return 2131231104;
            case SADERAT:
                return 2131231120;
            case REFAH:
                return 2131231116;
            case NOOR:
                return 2131231108;
            case TOSEETAAVON:
                return 2131231138;
        }
        return 0;
    }
}
