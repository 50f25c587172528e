package com.renlelin.enbank.util;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.renlelin.enbank.AppConfig;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.mvvm.feature.bank.model.BankModel;
import com.renlelin.time.PersianCalendar;

import java.util.Calendar;
import java.util.Date;

/**
 * Text, number, date and card helpers shared by the screens.
 */
public class Utils {

    private static final String PERSIAN_DIGITS = "۰۱۲۳۴۵۶۷۸۹";
    private static final String ARABIC_DIGITS = "٠١٢٣٤٥٦٧٨٩";

    // ---------- numbers ----------

    /**
     * Groups the integer digits by three with commas, e.g. "-1500000" gives "-1,500,000". Text
     * that is not a number, such as "null", is returned unchanged.
     */
    public static String addThousandSeparator(String number) {
        if (number == null || !number.matches("[+-]?\\d+(\\.\\d+)?")) {
            return number;
        }
        int start = number.startsWith("-") || number.startsWith("+") ? 1 : 0;
        int dot = number.indexOf('.');
        int end = dot == -1 ? number.length() : dot;
        StringBuilder sb = new StringBuilder(number.substring(start, end));
        for (int i = sb.length() - 3; i > 0; i -= 3) {
            sb.insert(i, ',');
        }
        return number.substring(0, start) + sb + number.substring(end);
    }

    public static String addThousandSeparator(long number) {
        return addThousandSeparator(String.valueOf(number));
    }

    public static String addThousandSeparator(Long number) {
        return addThousandSeparator(String.valueOf(number));
    }

    public static String addThousandSeparator(int number) {
        return addThousandSeparator(String.valueOf(number));
    }

    /**
     * The amount grouped by thousands, followed by the rial name.
     */
    public static String decorateCurrency(Context context, String amount) {
        return addThousandSeparator(amount) + " " + context.getString(R.string.rial);
    }

    public static String decorateCurrency(Context context, long amount) {
        return decorateCurrency(context, String.valueOf(amount));
    }

    public static String decorateCurrency(Context context, Long amount) {
        return decorateCurrency(context, String.valueOf(amount));
    }

    /**
     * Persian and Arabic-Indic digits become ASCII digits; null stays null.
     */
    public static String toEnglishNumber(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            int p = PERSIAN_DIGITS.indexOf(c);
            int a = ARABIC_DIGITS.indexOf(c);
            sb.append(p != -1 ? (char) ('0' + p) : a != -1 ? (char) ('0' + a) : c);
        }
        return sb.toString();
    }

    /**
     * ASCII digits become Persian digits; null stays null.
     */
    public static String toPersianNumber(String text) {
        if (text == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            sb.append(c >= '0' && c <= '9' ? PERSIAN_DIGITS.charAt(c - '0') : c);
        }
        return sb.toString();
    }

    public static String toPersianNumber(int number) {
        return toPersianNumber(String.valueOf(number));
    }

    public static String toPersianNumber(Integer number) {
        return toPersianNumber(String.valueOf(number));
    }

    public static String toPersianNumber(Long number) {
        return toPersianNumber(String.valueOf(number));
    }

    public static boolean containsOnlyDigitsOrPersianNumbers(String text) {
        return text != null && text.matches("[0-9۰-۹]+");
    }

    // ---------- text ----------

    public static String embedLTR(String text) {
        return "\u202A" + text + "\u202C";
    }

    public static String embedRTL(String text) {
        return "\u202B" + text + "\u202C";
    }

    public static String concatStrings(String first, String second, boolean withSpace) {
        return first + (withSpace ? " " : "") + second;
    }

    public static String padRight(String text, char padding, int length) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        while (sb.length() < length) {
            sb.append(padding);
        }
        return sb.toString();
    }

    public static String longestCommonPrefix(String[] strings) {
        if (strings == null || strings.length == 0) {
            return "";
        }
        String prefix = strings[0];
        for (String s : strings) {
            int i = 0;
            while (i < prefix.length() && i < s.length() && prefix.charAt(i) == s.charAt(i)) {
                i++;
            }
            prefix = prefix.substring(0, i);
        }
        return prefix;
    }

    public static boolean hasUpperCase(String text) {
        if (text != null) {
            for (char c : text.toCharArray()) {
                if (Character.isUpperCase(c)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A username starts with a Latin letter and holds only Latin letters, digits, '.' and '_'.
     */
    public static boolean isLegalUserName(String userName) {
        return userName != null && userName.matches("[a-zA-Z][a-zA-Z0-9._]*");
    }

    /**
     * A password needs at least one Latin letter and one digit, and no spaces.
     */
    public static boolean isLegalPassword(String password) {
        return password != null && password.matches("\\S*[a-zA-Z]\\S*") && password.matches("\\S*[0-9]\\S*");
    }

    /**
     * The text in the app's font, for tab titles and labels.
     */
    public static SpannableString getSpannable(Context context, String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new TypefaceSpan(ResourcesCompat.getFont(context, R.font.dana_regular)), 0,
                spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    public static SpannableString getSpannable(Context context, int textResId) {
        return getSpannable(context, context.getString(textResId));
    }

    public static int parseColor(String color) {
        return Color.parseColor(color.startsWith("#") ? color : "#" + color);
    }

    public static GradientDrawable getColoredRoundRect(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    // ---------- phone numbers ----------

    /**
     * Only the digits of a phone number, with the country code +98 or 0098 turned into a leading
     * 0, e.g. "+98 912-111 1111" gives "09121111111".
     */
    public static String toPlain(String phoneNumber) {
        if (phoneNumber == null) {
            return null;
        }
        String plain = toEnglishNumber(phoneNumber).replaceAll("[^0-9+]", "");
        if (plain.startsWith("+98")) {
            plain = "0" + plain.substring(3);
        } else if (plain.startsWith("0098")) {
            plain = "0" + plain.substring(4);
        }
        return plain.replace("+", "");
    }

    /**
     * An Iranian mobile number: 09 and nine more digits, also written with +98 or 0098.
     */
    public static boolean validateMobileNumber(String mobileNumber) {
        return mobileNumber != null && toPlain(mobileNumber).matches("09\\d{9}");
    }

    // ---------- cards ----------

    /**
     * Splits the number into groups of four joined by the separator.
     */
    public static String formatPan(String pan, String separator) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < pan.length(); i += 4) {
            if (i > 0) {
                sb.append(separator);
            }
            sb.append(pan, i, Math.min(i + 4, pan.length()));
        }
        return sb.toString();
    }

    public static String formatPan(String pan) {
        return formatPan(pan, "-");
    }

    /**
     * The digits of the typed number, dashes and spaces removed, grouped by four with the separator.
     */
    public static String formatPanWithMask(String pan, String separator) {
        return formatPan(toEnglishNumber(pan).replaceAll("[^0-9]", ""), separator);
    }

    /**
     * A card number is valid with 16 digits that pass the Luhn check.
     */
    public static boolean panNotValid(String pan) {
        if (pan == null) {
            return true;
        }
        String digits = toEnglishNumber(pan).replaceAll("[-\\s]", "");
        if (!digits.matches("\\d{16}")) {
            return true;
        }
        int sum = 0;
        for (int i = 0; i < 16; i++) {
            int d = digits.charAt(i) - '0';
            if (i % 2 == 0) {
                d *= 2;
                if (d > 9) {
                    d -= 9;
                }
            }
            sum += d;
        }
        return sum % 10 != 0;
    }

    /**
     * As panNotValid(pan), and the number must start with one of the bank's bins.
     */
    public static boolean panNotValid(String pan, BankModel bank) {
        return panNotValid(pan) || (bank != null && !bank.matchesWithPan(toEnglishNumber(pan)));
    }

    /**
     * Expiry dates are the Persian year's last two digits then the month, e.g. "0312" is month 12
     * of 1403. Years from 50 on are read as 13xx.
     */
    public static int getExpDateYear(String expDate) {
        int year = Integer.parseInt(toEnglishNumber(expDate).substring(0, expDate.length() - 2));
        return year >= 50 ? 1300 + year : 1400 + year;
    }

    public static String getExpDateMonth(String expDate) {
        return toEnglishNumber(expDate).substring(expDate.length() - 2);
    }

    /**
     * "0312" gives "03/12"; text shorter than 3 characters is returned unchanged.
     */
    public static String getFormattedExpDate(String expDate) {
        if (expDate == null || expDate.length() < 3) {
            return expDate;
        }
        String year = expDate.substring(0, expDate.length() - 2);
        return (year.length() == 1 ? "0" + year : year) + "/" + expDate.substring(expDate.length() - 2);
    }

    public static String formatExpDate(String expDate) {
        return getFormattedExpDate(expDate);
    }

    /**
     * 0 when the date is valid, 1 when it has passed, 2 when it is not a year and month.
     */
    public static int validateExpDate(String expDate) {
        if (expDate == null || !toEnglishNumber(expDate).matches("\\d{3,4}")) {
            return 2;
        }
        int month = Integer.parseInt(getExpDateMonth(expDate));
        if (month < 1 || month > 12) {
            return 2;
        }
        PersianCalendar now = new PersianCalendar();
        int year = getExpDateYear(expDate);
        int currentYear = now.get(Calendar.YEAR);
        if (year < currentYear || (year == currentYear && month < now.get(Calendar.MONTH) + 1)) {
            return 1;
        }
        return 0;
    }

    // ---------- dates ----------

    /**
     * The date in the Persian calendar by a pattern of yyyy, MM, dd, HH, mm and ss, e.g.
     * "yyyy/MM/dd" gives "1402/07/15"; with persianDigits the digits are Persian.
     */
    public static String getJalaliFormattedDate(long date, String pattern, boolean persianDigits) {
        PersianCalendar calendar = new PersianCalendar();
        calendar.setTimeInMillis(date);
        String text = pattern
                .replace("yyyy", String.valueOf(calendar.get(Calendar.YEAR)))
                .replace("MM", two(calendar.get(Calendar.MONTH) + 1))
                .replace("dd", two(calendar.get(Calendar.DAY_OF_MONTH)))
                .replace("HH", two(calendar.get(Calendar.HOUR_OF_DAY)))
                .replace("mm", two(calendar.get(Calendar.MINUTE)))
                .replace("ss", two(calendar.get(Calendar.SECOND)));
        return persianDigits ? toPersianNumber(text) : text;
    }

    /**
     * "yyyy/MM/dd", with withTime followed by " HH:mm".
     */
    public static String getJalaliFormattedDate(long date, boolean withTime, boolean persianDigits) {
        return getJalaliFormattedDate(date, withTime ? "yyyy/MM/dd HH:mm" : "yyyy/MM/dd", persianDigits);
    }

    /**
     * An empty text for a null date.
     */
    public static String getJalaliFormattedDate(Long date, boolean withTime, boolean persianDigits) {
        return date == null ? "" : getJalaliFormattedDate(date.longValue(), withTime, persianDigits);
    }

    public static String getJalaliFormattedDate(Date date, boolean withTime, boolean persianDigits) {
        return date == null ? "" : getJalaliFormattedDate(date.getTime(), withTime, persianDigits);
    }

    private static String two(int value) {
        return value < 10 ? "0" + value : String.valueOf(value);
    }

    // ---------- system ----------

    public static void copyText(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        Toast.makeText(context, R.string.copied, Toast.LENGTH_SHORT).show();
    }

    public static void shareAsText(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    public static void hideSoftInputKeyBoard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInputKeyBoard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        View target = view.findFocus() != null ? view.findFocus() : view;
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(target, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * The address of a stored media file (en/api/v1/media/{id}); withToken adds the session's
     * token for files that only their owner may read.
     */
    public static GlideUrl getGlideUrl(String mediaUniqueId, boolean withToken) {
        LazyHeaders.Builder headers = new LazyHeaders.Builder();
        Environment environment = Environment.get();
        if (withToken && environment != null && !TextUtils.isEmpty(environment.getAuthToken())) {
            headers.addHeader("Authorization", "Bearer " + environment.getAuthToken());
        }
        return new GlideUrl(AppConfig.getBaseUrl() + "en/api/v1/media/" + mediaUniqueId, headers.build());
    }
}
