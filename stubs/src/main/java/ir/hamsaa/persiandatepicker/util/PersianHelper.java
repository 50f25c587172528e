// Stand-in for the Persian Date Picker Dialog library (ir.hamsaa, JitPack only, not served by any registry): digit conversion.
package ir.hamsaa.persiandatepicker.util;

public class PersianHelper {
    /**
     * Latin digits become Persian digits ("1402" gives "۱۴۰۲"); other characters stay.
     */
    public static String toPersianNumber(String text) {
        if (text == null) return null;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '0' && chars[i] <= '9') chars[i] = (char) (chars[i] - '0' + '\u06F0');
        }
        return new String(chars);
    }

    /**
     * Persian and Arabic-Indic digits become Latin digits; other characters stay.
     */
    public static String toEnglishNumber(String text) {
        if (text == null) return null;
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] >= '\u06F0' && chars[i] <= '\u06F9') chars[i] = (char) (chars[i] - '\u06F0' + '0');
            else if (chars[i] >= '\u0660' && chars[i] <= '\u0669') chars[i] = (char) (chars[i] - '\u0660' + '0');
        }
        return new String(chars);
    }
}
