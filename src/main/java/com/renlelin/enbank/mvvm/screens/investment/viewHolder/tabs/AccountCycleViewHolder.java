/*
 * Binds one account-cycle transaction to its row: the debit and credit amounts, the transaction
 * date, and a status label whose background and text colors depend on the transaction type. bind
 * fills the texts through Utils helpers, then maps the type string to one of four color pairs:
 * green, blue, red or orange. It hands that pair to setbackTextColor, which resolves the theme
 * attributes and paints the label. Views are looked up once in the constructor and reused on every
 * bind.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewHolder.tabs;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.presentationModel.investment.tabs.accountCycle.TransactionType;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class AccountCycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so code holding the holder can reach these views directly; they are assigned once by
     * initializeUi.
     */
    public AppCompatTextView transactionDate;
    public AppCompatTextView debitAmount;
    public AppCompatTextView creditAmount;
    public AppCompatTextView btnStatus;


    public AccountCycleViewHolder(View itemView) {
        super(itemView);

        initializeUi();
    }

    /**
     * Runs once from the constructor. Each id must exist in the inflated row, or its field stays
     * null and bind fails on first use.
     */
    private void initializeUi() {
        transactionDate = itemView.findViewById(R.id.txt_item_account_cycle_transaction_date);
        debitAmount = itemView.findViewById(R.id.txt_item_account_cycle_debit_amount);
        creditAmount = itemView.findViewById(R.id.txt_item_account_cycle_credit_amount);
        btnStatus = itemView.findViewById(R.id.btn_item_account_cycle_status);
    }

    public void bind(AccountCycleItemPresentation presentation) {
        // Amounts and date are formatted by Utils helpers with the row's context. The label text
        // comes from getTransactionTypeValue, while the colors below are chosen from
        // getTransactionType, so the wording and the color key are separate fields.
        debitAmount.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getDebitAmount()));
        creditAmount.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getCreditAmount()));
        transactionDate.setText(Utils.toPersianNumber(presentation.getTransactionDate()));
        btnStatus.setText(presentation.getTransactionTypeValue());


        // A null type takes the else branch and gets blue. A non-null type is compared as an
        // exact, case-sensitive string against each TransactionType constant's name(), and the
        // first match picks the colors; for example "DENY_ISSUE" reaches the DENY_ISSUE branch and
        // gets red.
        if (presentation.getTransactionType() != null) {
            // Green group: PAYMENT, APPROVE_ISSUE, RECEIVE_PAYMENT, APPROVE_REVOKE and
            // ENFORCE_FUND_PROFIT all use the green pair.
            if (presentation.getTransactionType().equals(TransactionType.PAYMENT.name())) {
                // For a PAYMENT row, both attribute ids passed here end in _green, so the label
                // gets a green background and green text.
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_green, R.attr.account_cycle_transaction_button_status_text_color_green);
            } else if (presentation.getTransactionType().equals(TransactionType.APPROVE_ISSUE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_green, R.attr.account_cycle_transaction_button_status_text_color_green);
            } else if (presentation.getTransactionType().equals(TransactionType.RECEIVE_PAYMENT.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_green, R.attr.account_cycle_transaction_button_status_text_color_green);
            } else if (presentation.getTransactionType().equals(TransactionType.APPROVE_REVOKE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_green, R.attr.account_cycle_transaction_button_status_text_color_green);
            } else if (presentation.getTransactionType().equals(TransactionType.DEPLOY.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_blue, R.attr.account_cycle_transaction_button_status_text_color_blue);
            } else if (presentation.getTransactionType().equals(TransactionType.ENFORCE_FUND_PROFIT.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_green, R.attr.account_cycle_transaction_button_status_text_color_green);
            } else if (presentation.getTransactionType().equals(TransactionType.WAIT_FOR_REVOKE_APPROVEMENT.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_blue, R.attr.account_cycle_transaction_button_status_text_color_blue);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            } else if (presentation.getTransactionType().equals(TransactionType.REMOVED_REVOKE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_orange, R.attr.account_cycle_transaction_button_status_text_color_orange);
            } else if (presentation.getTransactionType().equals(TransactionType.DRAFT_REVOKE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_blue, R.attr.account_cycle_transaction_button_status_text_color_blue);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_VAS.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_VARIABLE_WAGE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_STABLE_WAGE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            } else if (presentation.getTransactionType().equals(TransactionType.WAIT_FOR_ISSUE_APPROVEMENT.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_blue, R.attr.account_cycle_transaction_button_status_text_color_blue);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            } else if (presentation.getTransactionType().equals(TransactionType.REMOVE_ISSUE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_orange, R.attr.account_cycle_transaction_button_status_text_color_orange);
            } else if (presentation.getTransactionType().equals(TransactionType.DRAFT_ISSUE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_blue, R.attr.account_cycle_transaction_button_status_text_color_blue);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE_BY_MANAGER_FOR_REVOKE_VAS.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE_BY_MANAGER_FOR_REVOKE_VOLATILE_WAGE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            }else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE_MANAGER_FOR_REVOKE_STABLE_WAGE.name())) {
                setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_red, R.attr.account_cycle_transaction_button_status_text_color_red);
            }
        }else {
            setbackTextColor(R.attr.account_cycle_transaction_button_status_background_color_blue, R.attr.account_cycle_transaction_button_status_text_color_blue);
        }


    }

    /**
     * Both arguments are theme attribute ids, not color values. ThemeUtil.getAttributeColor
     * resolves each against the item's context, so the colors follow the active theme. Each call
     * builds a new RoundBackgroundBorderLess from the fill color and the
     * circular_shape_border_small_radius dimension in pixels.
     */
    private void setbackTextColor(int colorResId, int ColorStr) {
        btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), colorResId), itemView.getResources().getDimensionPixelSize(R.dimen.circular_shape_border_small_radius)));
        btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), ColorStr));
    }
}
