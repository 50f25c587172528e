/*
 * Resolves banks from card numbers or keys and maps bank keys to drawable resources. Card-number
 * lookup scans a bank list and returns the first entry whose matchesWithPan accepts the number;
 * the list is either passed in or the one stored for the current Environment. Key lookup scans the
 * same way but ignores case. Neither lookup returns null: a miss falls back to an unknown-bank
 * record. The key constants drive three switch tables, one for icons and two for logos, and the
 * logo table is picked from the theme stored in AppStatus at call time. All members are static,
 * and the only shared object is UNKNOWN_BANK.
 */
package com.renlelin.enbank.model.bank;

import android.content.Context;
import android.util.Log;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;

import java.util.ArrayList;
import java.util.List;

public class BankUtil {
    /**
     * Log tag for the report findByKey writes when it cannot resolve a key.
     */
    private static final String TAG = "BankUtil";
    public static final int PAN_COMPLETE_LENGTH = 16;
    public static final int PAN_MINIMUM_RECOGNIZABLE_LENGTH = 6;

    /**
     * Bank keys. The drawable switches compare with String.equals, so a key must match one of
     * these lowercase strings exactly, while findByKey ignores case.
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
    /**
     * MARKAZI, SOROUSH and SHAPARAK have no case in any of the three switches, so they get the
     * unknown icon and a logo id of 0.
     */
    public static final String SHAPARAK = "shaparak"; //شاپرک
    /**
     * Key of UNKNOWN_BANK; since it is private, outside code can reach it only through that
     * record.
     */
    private static final String UNKNOWN = "unknown"; //نا شناخته

    /**
     * Service codes; balance and statement each come in a plain form and a CVV2 form.
     */
    public static final String SERVICE_BALANCE = "BLNC";
    public static final String SERVICE_BALANCE_CVV2 = "BLCV";
    public static final String SERVICE_STATEMENT_CVV2 = "STCV";
    public static final String SERVICE_STATEMENT = "STMT";
    public static final String SERVICE_BILL_PAYMENT = "BLP";
    public static final String SERVICE_CARD_FUND_TRANSFER = "CFTRNS";
    public static final String SERVICE_TOP_UP_PURCHASE = "TUPUR";
    public static final String SERVICE_INTERNET_PACKAGE_PURCHASE = "IPKG";

    /**
     * Built once and shared, so every fallback from findByPan(List, String) and findByKey is this
     * same instance and can be recognised with ==. It is given an empty ArrayList, a display name,
     * colour strings and one int.
     */
    public static final BankModel UNKNOWN_BANK = new BankModel(UNKNOWN, new ArrayList<>(), "بانک ناشناخته", "#ffffff", "#828488", 225, "#373a41", "#000000");

    /**
     * Linear scan in list order: the first bank whose matchesWithPan accepts the number wins, so
     * when two banks match, the earlier one is returned. An empty list or no match yields
     * UNKNOWN_BANK. How much of the number must be present is left to matchesWithPan.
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
        // Goes to the Environment's data controller on every call and keeps no copy here, so each
        // findByPan(String) call requests the full list again.
        return Environment.dataController(Bank.class).getAll();
    }

    /**
     * The stored bank whose BINs start the card number, or Bank.UNKNOWN_BANK.
     */
    public static Bank findByPan(String panNumber) {
        // Same first-match rule as the BankModel overload, but over the stored Bank list. Its
        // fallback is Bank.UNKNOWN_BANK, not this class's UNKNOWN_BANK, so the two overloads
        // differ in both result type and fallback object.
        for (Bank bank : getAllBanks())
            if (bank.matchesWithPan(panNumber))
                return bank;
        // Returned when the stored list is empty or no entry matches.
        return Bank.UNKNOWN_BANK;
    }

    /**
     * Returns the first bank, in list order, whose key equals the given one ignoring case; for
     * example, "MELLAT" finds a bank keyed "mellat". A null key never matches here, since
     * equalsIgnoreCase(null) is false.
     */
    public static BankModel findByKey(List<BankModel> bankModels, String key) {
        for (BankModel bank : bankModels)
            if (bank.getKey().equalsIgnoreCase(key))
                return bank;
        // Reached only after the list has no match. Unlike the loop, this check is case-sensitive,
        // and it lets the unknown key return UNKNOWN_BANK without being logged.
        if (UNKNOWN_BANK.getKey().equals(key))
            return UNKNOWN_BANK;
        // Any other key, null included, is reported through Log.wtf and still returns
        // UNKNOWN_BANK, so callers never see null.
        Log.wtf(TAG, "Not found bank with key: " + key);
        return UNKNOWN_BANK;
    }

    /**
     * A switch on a String compares with equals, so matching is case-sensitive and a null key
     * throws NullPointerException. Every branch returns a drawable: keys without a case, including
     * the unknown key, get the unknown icon.
     */
    public static int getIconDrawableRes(String bankKey) {
        switch (bankKey) {
            case KARAFARIN:
                return R.drawable.ic_bank_icon_karafarin;
            case TOSEETAAVON:
                return R.drawable.ic_bank_icon_toseetaavon;
            case TEJARAT:
                return R.drawable.ic_bank_icon_tejarat;
            case TOSEESADERAT:
                return R.drawable.ic_bank_icon_toseesaderat;
            case HEKMAT:
                return R.drawable.ic_bank_icon_hekmat;
            case GARDESHGARI:
                return R.drawable.ic_bank_icon_gardeshgari;
            case KOWSAR:
                return R.drawable.ic_bank_icon_kowsar;
            case MASKAN:
                return R.drawable.ic_bank_icon_maskan;
            case MELLAT:
                return R.drawable.ic_bank_icon_mellat;
            case PARSIAN:
                return R.drawable.ic_bank_icon_parsian;
            case AYANDEH:
                return R.drawable.ic_bank_icon_ayandeh;
            case IRANZAMIN:
                return R.drawable.ic_bank_icon_iranzamin;
            case GHAVAMIN:
                return R.drawable.ic_bank_icon_ghavamin;
            case DEY:
                return R.drawable.ic_bank_icon_dey;
            case MEHR:
                return R.drawable.ic_bank_icon_mehr;
            case NOOR:
                return R.drawable.ic_bank_icon_noor;
            case SINA:
                return R.drawable.ic_bank_icon_sina;
            case ANSAR:
                return R.drawable.ic_bank_icon_ansar;
            case MELAL:
                return R.drawable.ic_bank_icon_melal;
            case MELLI:
                return R.drawable.ic_bank_icon_melli;
            case REFAH:
                return R.drawable.ic_bank_icon_refah;
            case SAMAN:
                return R.drawable.ic_bank_icon_saman;
            case SEPAH:
                return R.drawable.ic_bank_icon_sepah;
            case SHAHR:
                return R.drawable.ic_bank_icon_shahr;
            case TOSEE:
                return R.drawable.ic_bank_icon_tosee;
            case SANATVAMADAN:
                return R.drawable.ic_bank_icon_sanatvamadan;
            case RESALAT:
                return R.drawable.ic_bank_icon_resalat;
            case EGHTESADNOVIN:
                return R.drawable.ic_bank_icon_eghtesadnovin;
            case MEHREGHTESAD:
                return R.drawable.ic_bank_icon_mehreghtesad;
            case PASARGAD:
                return R.drawable.ic_bank_icon_pasargad;
            case KHAVARMIANE:
                return R.drawable.ic_bank_icon_khavarmiane;
            case POSTBANKIRAN:
                return R.drawable.ic_bank_icon_postbankiran;
            case KESHAVARZI:
                return R.drawable.ic_bank_icon_keshavarzi;
            case SADERAT:
                return R.drawable.ic_bank_icon_saderat;
            case SARMAYE:
                return R.drawable.ic_bank_icon_sarmaye;
            default:
                return R.drawable.ic_bank_icon_unknown;
        }
    }

    /**
     * The theme is read from AppStatus on each call, so a theme change applies to the next lookup.
     * Only an exact match with ThemeKey.ORIGINAL.name() picks the original table. Either table
     * returns 0 for keys it does not list, so callers that may pass such keys have to handle 0.
     */
    public static int getLogoDrawableRes(Context context, String bankKey) {
        // Any theme other than the original one uses the dark logos
        return AppStatus.getInstance(context).getSelectedTheme().equals(ThemeKey.ORIGINAL.name())
                ? getLogoDrawableResOriginal(bankKey)
                : getLogoDrawableResDark(bankKey);
    }

    /**
     * Dark logo table. It has no default branch, so unlisted keys leave the switch and reach the
     * return 0 below. It lists the same keys as the original table, so both give 0 for the same
     * keys.
     */
    private static int getLogoDrawableResDark(String bankKey) {
        switch (bankKey) {
            case GARDESHGARI:
                return R.drawable.ic_logo_gardeshgari_dark;
            case HEKMAT:
                return R.drawable.ic_logo_hekmat_dark;
            case IRANZAMIN:
                return R.drawable.ic_logo_iranzamin_dark;
            case EGHTESADNOVIN:
                return R.drawable.ic_logo_eghtesadnovin_dark;
            case KARAFARIN:
                return R.drawable.ic_logo_karafarin_dark;
            case PARSIAN:
                return R.drawable.ic_logo_parsian_dark;
            case MELAL:
                return R.drawable.ic_logo_melal_dark;
            case MEHREGHTESAD:
                return R.drawable.ic_logo_mehreghtesad_dark;
            case KOWSAR:
                return R.drawable.ic_logo_kowsar_dark;
            case DEY:
                return R.drawable.ic_logo_dey_dark;
            case RESALAT:
                return R.drawable.ic_logo_resalat_dark;
            case SINA:
                return R.drawable.ic_logo_sina_dark;
            case SANATVAMADAN:
                return R.drawable.ic_logo_sanatvamadan_dark;
            case AYANDEH:
                return R.drawable.ic_logo_ayandeh_dark;
            case MASKAN:
                return R.drawable.ic_logo_maskan_dark;
            case POSTBANKIRAN:
                return R.drawable.ic_logo_postbankiran_dark;
            case PASARGAD:
                return R.drawable.ic_logo_pasargad_dark;
            case SEPAH:
                return R.drawable.ic_logo_sepah_dark;
            case ANSAR:
                return R.drawable.ic_logo_ansar_dark;
            case KHAVARMIANE:
                return R.drawable.ic_logo_khavarmiane_dark;
            case GHAVAMIN:
                return R.drawable.ic_logo_ghavamin_dark;
            case TEJARAT:
                return R.drawable.ic_logo_tejarat_dark;
            case TOSEESADERAT:
                return R.drawable.ic_logo_toseesaderat_dark;
            case SAMAN:
                return R.drawable.ic_logo_saman_dark;
            case TOSEE:
                // TOSEE uses the same drawable as in the original table, so its logo does not
                // change with the theme.
                return R.drawable.ic_logo_tosee_all_themes;
            case SHAHR:
                return R.drawable.ic_logo_shahr_dark;
            case SARMAYE:
                return R.drawable.ic_logo_sarmaye_dark;
            case MELLI:
                return R.drawable.ic_logo_melli_dark;
            case KESHAVARZI:
                return R.drawable.ic_logo_keshavarzi_dark;
            case MEHR:
                return R.drawable.ic_logo_mehr_dark;
            case MELLAT:
                return R.drawable.ic_logo_mellat_dark;
            case SADERAT:
                return R.drawable.ic_logo_saderat_dark;
            case REFAH:
                return R.drawable.ic_logo_refah_dark;
            case NOOR:
                return R.drawable.ic_logo_noor_dark;
            case TOSEETAAVON:
                return R.drawable.ic_logo_toseetaavon_dark;
        }
        // 0 is not a valid resource id. This is the result for MARKAZI, SOROUSH, SHAPARAK, the
        // unknown key and any unrecognised string.
        return 0;
    }

    /**
     * Original-theme logo table, used only when the selected theme is ORIGINAL. It has the same
     * key set as the dark table, and unlisted keys fall through to return 0.
     */
    private static int getLogoDrawableResOriginal(String bankKey) {
        switch (bankKey) {
            case GARDESHGARI:
                return R.drawable.ic_logo_gardeshgari_original;
            case HEKMAT:
                return R.drawable.ic_logo_hekmat_original;
            case IRANZAMIN:
                return R.drawable.ic_logo_iranzamin_original;
            case EGHTESADNOVIN:
                return R.drawable.ic_logo_eghtesadnovin_original;
            case KARAFARIN:
                return R.drawable.ic_logo_karafarin_original;
            case PARSIAN:
                return R.drawable.ic_logo_parsian_original;
            case MELAL:
                return R.drawable.ic_logo_melal_original;
            case MEHREGHTESAD:
                return R.drawable.ic_logo_mehreghtesad_original;
            case KOWSAR:
                return R.drawable.ic_logo_kowsar_original;
            case DEY:
                return R.drawable.ic_logo_dey_original;
            case RESALAT:
                return R.drawable.ic_logo_resalat_original;
            case SINA:
                return R.drawable.ic_logo_sina_original;
            case SANATVAMADAN:
                return R.drawable.ic_logo_sanatvamadan_original;
            case AYANDEH:
                return R.drawable.ic_logo_ayandeh_original;
            case MASKAN:
                return R.drawable.ic_logo_maskan_original;
            case POSTBANKIRAN:
                return R.drawable.ic_logo_postbankiran_original;
            case PASARGAD:
                return R.drawable.ic_logo_pasargad_original;
            case SEPAH:
                return R.drawable.ic_logo_sepah_original;
            case ANSAR:
                return R.drawable.ic_logo_ansar_original;
            case KHAVARMIANE:
                return R.drawable.ic_logo_khavarmiane_original;
            case GHAVAMIN:
                return R.drawable.ic_logo_ghavamin_original;
            case TEJARAT:
                return R.drawable.ic_logo_tejarat_original;
            case TOSEESADERAT:
                return R.drawable.ic_logo_toseesaderat_original;
            case SAMAN:
                return R.drawable.ic_logo_saman_original;
            case TOSEE:
                return R.drawable.ic_logo_tosee_all_themes;
            case SHAHR:
                return R.drawable.ic_logo_shahr_original;
            case SARMAYE:
                return R.drawable.ic_logo_sarmaye_original;
            case MELLI:
                return R.drawable.ic_logo_melli_original;
            case KESHAVARZI:
                return R.drawable.ic_logo_keshavarzi_original;
            case MEHR:
                return R.drawable.ic_logo_mehr_original;
            case MELLAT:
                return R.drawable.ic_logo_mellat_original;
            case SADERAT:
                return R.drawable.ic_logo_saderat_original;
            case REFAH:
                return R.drawable.ic_logo_refah_original;
            case NOOR:
                return R.drawable.ic_logo_noor_original;
            case TOSEETAAVON:
                return R.drawable.ic_logo_toseetaavon_original;
        }
        return 0;
    }
}
