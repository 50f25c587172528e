/*
 * Fixed set of settings menu keys. values() returns them in this declared order, and name() gives
 * each constant's exact text.
 */
package com.renlelin.data.entity.menu;

public enum SettingsItemKey {
    APP_VERSION,
    TRANSACTIONS_HISTORY,
    DEPOSIT_SETTINGS,
    BOOKMARK,
    BILL_BOOKMARK,
    ACTIVE_DEVICES,
    CHANGE_PIN,
    CHANGE_PASS,
    CHANGE_THEM,
    SUPPORT,
    USER_FEEDBACK,
    CALL_CENTER,
    INSTAGRAM,
    WEB_SITE,
    MAP,
    PARTNERS,
    INVITE_FRIEND,
    EXIT
}
