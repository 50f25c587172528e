// Stand-in for the Persian Date Picker Dialog library (ir.hamsaa, JitPack only, not served by any registry): the dialog's callback.
package ir.hamsaa.persiandatepicker;

import ir.hamsaa.persiandatepicker.util.PersianCalendar;

public interface Listener {
    void onDateSelected(PersianCalendar persianCalendar);

    void onDismissed();
}
