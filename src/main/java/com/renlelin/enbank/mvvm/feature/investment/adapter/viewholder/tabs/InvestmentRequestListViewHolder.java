/*
 * Fills one investment order row. The order amount is formatted as currency and the fund units get
 * thousand separators; the order number and date are shown as given, and the type label gets a
 * fixed prefix. The direction icon depends on whether the order type is ISSUE. The status badge
 * colour is chosen by matching the status name against OrderStatus constants, and any unmatched
 * name falls back to the active style. Each bind sets every view again, so a recycled row shows
 * nothing from its previous item.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder.tabs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.order.OrderStatus;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class InvestmentRequestListViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView orderTypeIcon;
    /**
     * btnStatus is a text view used as the status badge; only its text and colours are set here.
     */
    public AppCompatTextView btnStatus, orderType, orderAmount, fundUnit, fundOrderNumber, orderDate;

    public InvestmentRequestListViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    private void initializeUi() {
        orderTypeIcon = itemView.findViewById(R.id.txtInvestmentTypeIcon);
        btnStatus = itemView.findViewById(R.id.btnStatus);
        orderType = itemView.findViewById(R.id.txtInvestmentOrderType);
        orderAmount = itemView.findViewById(R.id.txtInvestmentAmount);
        fundUnit = itemView.findViewById(R.id.txtInvestmentUnit);
        fundOrderNumber = itemView.findViewById(R.id.txtInvestmentBatch);
        orderDate = itemView.findViewById(R.id.txtInvOrderDate);
    }

    public void bind(InvestmentOrderPresentation presentation) {
        orderAmount.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getOrderAmount()));
        // Units go through addThousandSeparator rather than the currency formatter, so they show
        // as a plain grouped number.
        fundUnit.setText(Utils.addThousandSeparator(presentation.getFundUnit()));
        fundOrderNumber.setText(presentation.getFundOrderNumber());
        orderDate.setText(presentation.getCreationDate());
        // A fixed Persian prefix is joined before the type label from the presentation.
        orderType.setText("درخواست " + presentation.getOrderTypeValue());
        // Only the exact string "ISSUE" gets the up icon; every other type, including other
        // casings, gets the down icon.
        if (presentation.getOrderType().equals("ISSUE"))
            orderTypeIcon.setImageResource(R.drawable.ic_sorting_up);
        else
            orderTypeIcon.setImageResource(R.drawable.ic_sorting_down);
        // The text and the colour use different fields: getFoStatusValue supplies the label, and
        // getFoStatusName is matched to pick the colours.
        btnStatus.setText(presentation.getFoStatusValue());
        setButtonStatusBackground(presentation.getFoStatusName());
    }

    /**
     * equals is called on each constant's name, so a null statusName matches nothing and reaches
     * the final branch. DRAFT gets the same inactive colours as WAITING_FOR_APPROVE, SYSTEM_REJECT
     * and MANAGER_REMOVE share the danger colours, and REMOVED gets the disable colours.
     */
    private void setButtonStatusBackground(String statusName) {
        if (OrderStatus.WAITING_FOR_APPROVE.name().equals(statusName)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_inactive_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_inactive_text));
        } else if (OrderStatus.APPROVED.name().equals(statusName)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_active_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_active_text));
        } else if (OrderStatus.DRAFT.name().equals(statusName)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_inactive_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_inactive_text));
        } else if (OrderStatus.REMOVED.name().equals(statusName)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_disable_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_disable_text));
        } else if (OrderStatus.SYSTEM_REJECT.name().equals(statusName)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_danger_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_danger_text));
        } else if (OrderStatus.MANAGER_REMOVE.name().equals(statusName)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_danger_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_danger_text));
        } else {
            btnStatus.setBackground(new RoundBackgroundBorderLess(
                    ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_active_bg),
                    itemView.getResources().getDimensionPixelSize(R.dimen.small)
            ));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.inv_status_active_text));
        }

    }
}
