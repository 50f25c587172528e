/*
 * Lists the cheque services, each with the title string and icon drawable its tile shows. The item
 * provider walks values(), so declaration order is tile order and each new constant adds a tile.
 * The three inquiry constants share one icon. The inquiry fragment tells them apart by constant,
 * with TRANSFER_INQUIRY taking its default branch.
 */
package com.renlelin.enbank.mvvm.feature.check.management.model;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.renlelin.enbank.R;

public enum CheckServiceType {
    ISSUE(R.string.check_service_issue, R.drawable.ic_check_issue),
    CONFIRM(R.string.check_service_confirm, R.drawable.ic_check_confirm),
    TRANSFER(R.string.check_service_transfer, R.drawable.ic_check_transfer),
    CARTABLE(R.string.check_service_cartable, R.drawable.ic_check_cartable),
    HOLDER_INQUIRY(R.string.check_service_holder_inquiry, R.drawable.ic_check_inquiry),
    ISSUER_INQUIRY(R.string.check_service_issuer_inquiry, R.drawable.ic_check_inquiry),
    TRANSFER_INQUIRY(R.string.check_service_transfer_inquiry, R.drawable.ic_check_inquiry);

    @StringRes
    private final int titleRes;
    @DrawableRes
    private final int iconRes;

    CheckServiceType(@StringRes int titleRes, @DrawableRes int iconRes) {
        this.titleRes = titleRes;
        this.iconRes = iconRes;
    }

    public int getTitleRes() {
        return titleRes;
    }

    public int getIconRes() {
        return iconRes;
    }
}
