package com.renlelin.enbank;

/**
 * Attribute sets read by views that have no declare-styleable of their own. Each array lists the
 * attributes in the order of their ids, as obtainStyledAttributes needs.
 */
public final class StyleableAttrs {
    private StyleableAttrs() {
    }

    public static final class Styleable {
        private Styleable() {
        }

        /**
         * PersianDateInput: 0 title, 1 hint, 2 separator (the date attributes of PersianDateInputField).
         */
        public static final int[] PersianDateInput = {R.attr.dateTitle, R.attr.dateHint, R.attr.dateSeparator};
    }
}
