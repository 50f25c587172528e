/*
 * Maps each transferred cheque status to a display string, a theme colour and a rounded
 * background. The statuses fall into three tone groups: REJECT, RETURN and RETURN_REJECT use the
 * error tone, WITHOUT_ACTION, SEND_TO_CLER, IN_WAY and RETURN_WITHOUT_ACTION use the warning tone,
 * and CASH, the only status left, falls to the success default. Colours are read from theme
 * attributes through ThemeUtil, so they follow the active theme.
 */
package com.renlelin.enbank.model.chequemanagement.transferredcheque;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public enum TransferredChequeStatus {

    IN_WAY,
    CASH,
    REJECT,
    SEND_TO_CLER,
    RETURN,
    RETURN_REJECT,
    WITHOUT_ACTION,
    RETURN_WITHOUT_ACTION;

    /**
     * IN_WAY is the only constant without its own case, so it is the one that reaches the default
     * label. A new constant added without a case would also get the in-way label.
     */
    public int getNameResource(){
        switch (this){
            case REJECT:
                return R.string.transferredchequestatus_reject;
            case SEND_TO_CLER:
                return R.string.transferredchequestatus_sendtocler;
            case RETURN:
                return R.string.transferredchequestatus_return;
            case RETURN_REJECT:
                return R.string.transferredchequestatus_returnreject;
            case RETURN_WITHOUT_ACTION:
                return R.string.transferredchequestatus_returnwithoutaction;
            case WITHOUT_ACTION:
                return R.string.transferredchequestatus_withoutaction;
            case CASH:
                return R.string.transferredchequestatus_cash;
            default:
                return R.string.transferredchequestatus_inway;
        }
    }

    /**
     * Returns a colour resource id resolved from a theme attribute, not a colour value. Only CASH
     * reaches the success default here.
     */
    public int getColorResource(Context context){
        switch (this){
            case REJECT:
            case RETURN:
            case RETURN_REJECT:
                return ThemeUtil.getAttributeColorResId(context, R.attr.colorError);
            case WITHOUT_ACTION:
            case SEND_TO_CLER:
            case IN_WAY:
            case RETURN_WITHOUT_ACTION:
                return ThemeUtil.getAttributeColorResId(context, R.attr.colorWarning);
            default:
                return ThemeUtil.getAttributeColorResId(context, R.attr.colorSuccess);
        }
    }

    /**
     * Builds a new drawable on every call, in the light variant of the same tone that
     * getColorResource picks. The corner radius is the circleButtonRadius dimension in pixels.
     */
    public Drawable getBackgroundDrawable(Context context){
        switch (this){
            case REJECT:
            case RETURN:
            case RETURN_REJECT:
                return new RoundBackgroundBorderLess(
                        ThemeUtil.getAttributeColor(context,R.attr.colorErrorLight),
                        context.getResources().getDimensionPixelSize(R.dimen.circleButtonRadius)
                );
            case WITHOUT_ACTION:
            case SEND_TO_CLER:
            case IN_WAY:
            case RETURN_WITHOUT_ACTION:
                return new RoundBackgroundBorderLess(
                        ThemeUtil.getAttributeColor(context,R.attr.colorWarningLight),
                        context.getResources().getDimensionPixelSize(R.dimen.circleButtonRadius)
                );
            default:
                return new RoundBackgroundBorderLess(
                        ThemeUtil.getAttributeColor(context, R.attr.colorSuccessLight),
                        context.getResources().getDimensionPixelSize(R.dimen.circleButtonRadius)
                );
        }
    }
}
