/*
 * Binds one investment order to its row: amount, fund units, order number, creation date, a type
 * caption with an icon, and a status label colored by the order's status. bind fills the texts
 * through Utils formatters and picks the issue or revoke icon from the order type. It then passes
 * the status name to setButtonStatusBackground, which chooses a background and text color pair
 * from theme attributes. Views are looked up once in the constructor.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewHolder.tabs;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.order.OrderStatus;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.orderList.InvestmentOrderPresentation;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class InvestmentRequestListViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView orderTypeIcon;
    public AppCompatTextView btnStatus;
    public AppCompatTextView orderType;
    public AppCompatTextView orderAmount;
    public AppCompatTextView fundUnit;
    public AppCompatTextView fundOrderNumber;
    public AppCompatTextView orderDate;


    public InvestmentRequestListViewHolder(View itemView) {
        super(itemView);

        initializeUi();
    }

    private void initializeUi() {
        orderTypeIcon = itemView.findViewById(R.id.img_item_investment_order_type);
        // Looks up btn_item_account_cycle_status, the same id the account-cycle row uses for its
        // status label, so the order row layout must contain a view with that id.
        btnStatus = itemView.findViewById(R.id.btn_item_account_cycle_status);
        orderType = itemView.findViewById(R.id.txt_item_investment_order_type);
        orderAmount = itemView.findViewById(R.id.txt_item_investment_order_amount);
        fundUnit = itemView.findViewById(R.id.txt_item_investment_order_fund_unit);
        fundOrderNumber = itemView.findViewById(R.id.txt_item_account_cycle_fund_order_number);
        orderDate = itemView.findViewById(R.id.txt_item_account_cycle_order_date);
    }

    public void bind(InvestmentOrderPresentation presentation) {
        // The amount uses the currency helper, fund units get thousand separators, and the order
        // number and creation date pass through Utils.toPersianNumber.
        orderAmount.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getOrderAmount()));
        fundUnit.setText(Utils.addThousandSeparator(presentation.getFundUnit()));
        fundOrderNumber.setText(Utils.toPersianNumber(presentation.getFundOrderNumber()));
        orderDate.setText(Utils.toPersianNumber(presentation.getCreationDate()));
        // The caption is a fixed prefix string followed by the order type's display value.
        orderType.setText("درخواست " + presentation.getOrderTypeValue());
        // Only the exact string "ISSUE" selects the issue icon; any other value, a case difference
        // included, gets the revoke icon. getOrderType is dereferenced here, so it must be
        // non-null.
        if (presentation.getOrderType().equals("ISSUE")) {
            orderTypeIcon.setImageResource(R.drawable.ic_issue_line);
        } else {
            orderTypeIcon.setImageResource(R.drawable.ic_revoke_line);
        }
        // The label text comes from getFoStatusValue, while its colors are chosen from
        // getFoStatusName, so the displayed wording and the color key are separate fields.
        btnStatus.setText(presentation.getFoStatusValue());
        setButtonStatusBackground(presentation.getFoStatusName());
    }

    /**
     * Compares each OrderStatus constant's name() against orderStatus with the constant first, so
     * a null status matches nothing and falls through to green. WAITING_FOR_APPROVE and DRAFT get
     * blue, APPROVED green, REMOVED orange, and SYSTEM_REJECT and MANAGER_REMOVE red; for example
     * "REMOVED" yields an orange background and orange text.
     */
    private void setButtonStatusBackground(String orderStatus) {
        if (OrderStatus.WAITING_FOR_APPROVE.name().equals(orderStatus)) {
            // Each branch resolves theme attribute ids through ThemeUtil with the item's context,
            // so colors follow the active theme. It also builds a new RoundBackgroundBorderLess
            // with the small circular radius in pixels.
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_blue), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_blue));
        } else if (OrderStatus.APPROVED.name().equals(orderStatus)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_green), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_green));
        } else if (OrderStatus.DRAFT.name().equals(orderStatus)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_blue), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_blue));
        } else if (OrderStatus.REMOVED.name().equals(orderStatus)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_orange), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_orange));
        } else if (OrderStatus.SYSTEM_REJECT.name().equals(orderStatus)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_red), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_red));
        } else if (OrderStatus.MANAGER_REMOVE.name().equals(orderStatus)) {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_red), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_red));
        } else {
            btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_background_color_green), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
            btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.account_cycle_transaction_button_status_text_color_green));

        }
    }
}
