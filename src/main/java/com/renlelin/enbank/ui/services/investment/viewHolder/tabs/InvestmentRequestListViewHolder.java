/*
 * Binds one order from InvestmentOrderPresentation into a request-list row. The amount, fund
 * units, order number, date and order type text are set, the order type picks a green or red
 * circle icon, and the status name picks the status badge's colors. setButtonStatusBackground
 * compares that name with OrderStatus constant names and gives btnStatus a
 * RoundBackgroundBorderLess background and a text color from a pair of theme attributes. Views are
 * looked up once in the constructor, so bind can run again each time the holder is recycled.
 */
package com.renlelin.enbank.ui.services.investment.viewHolder.tabs;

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
    public AppCompatTextView orderAmount;
    public AppCompatTextView fundUnit;
    public AppCompatTextView fundOrderNumber;
    public AppCompatTextView orderDate;
    public AppCompatTextView btnStatus;
    public AppCompatTextView orderType;
    public AppCompatImageView orderTypeIcon;

    public InvestmentRequestListViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    private void initializeUi() {
        orderTypeIcon = itemView.findViewById(R.id.orderTypeIcon);
        btnStatus = itemView.findViewById(R.id.btnInvestmentStatus);
        orderType = itemView.findViewById(R.id.txtOrderType);
        orderDate = itemView.findViewById(R.id.txtOrderDate);
        orderAmount = itemView.findViewById(R.id.txtOrderAmount);
        fundUnit = itemView.findViewById(R.id.txtFundUnit);
        fundOrderNumber = itemView.findViewById(R.id.txtFoId);
    }

    public void bind(InvestmentOrderPresentation item) {
        // The amount goes through Utils.decorateCurrency with the row's context, while fund units
        // only get a thousand separator from Utils.addThousandSeparator.
        orderAmount.setText(Utils.decorateCurrency(itemView.getContext(), item.getOrderAmount()));
        fundUnit.setText(Utils.addThousandSeparator(item.getFundUnit()));
        fundOrderNumber.setText(item.getFundOrderNumber());
        orderDate.setText(item.getCreationDate());
        // The order type's display value is shown after a fixed literal prefix ending in a space.
        orderType.setText("درخواست "+item.getOrderTypeValue());
        // Only the exact string ISSUE gets the green icon; every other order type value gets the
        // red one.
        if (item.getOrderType().equals("ISSUE") )
            orderTypeIcon.setImageResource(R.drawable.bg_bordered_circleshape_green);
        else
            orderTypeIcon.setImageResource(R.drawable.bg_bordered_circleshape_red);

        // The badge text comes from getFoStatusValue, but its colors are keyed on getFoStatusName,
        // never on the displayed value.
        btnStatus.setText(item.getFoStatusValue());
        setButtonStatusBackground(item.getFoStatusName());

    }

    private void setButtonStatusBackground(String status){
        // Calling name().equals(status) on the constant gives false for a null status instead of
        // throwing, so null falls through to the final else. WAITING_FOR_APPROVE and DRAFT both
        // get pending colors.
        if (OrderStatus.WAITING_FOR_APPROVE.name().equals(status)){
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusPending),itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusPendingText));
        }else if (OrderStatus.APPROVED.name().equals(status)){
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusSuccess) ,itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusSuccessText));
        }else if (OrderStatus.DRAFT.name().equals(status)){
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusPending),itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusPendingText));
        }else if (OrderStatus.REMOVED.name().equals(status)){
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusGhost) ,itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusGhostText));
        }else if (OrderStatus.SYSTEM_REJECT.name().equals(status)){
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusError),itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusErrorText));
        }else if (OrderStatus.MANAGER_REMOVE.name().equals(status)){
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusError),itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusErrorText));
        }else {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusSuccess),itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.investmentStatusSuccessText));
        }

    }
}
