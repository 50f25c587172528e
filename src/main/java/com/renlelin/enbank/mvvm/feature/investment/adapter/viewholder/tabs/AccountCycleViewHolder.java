/*
 * Fills one account cycle row. The debit and credit amounts go through the currency formatter,
 * while the date and the transaction type label are shown as given. The status badge gets a
 * background and text colour chosen from the raw transaction type name. Colours come from theme
 * attributes resolved at bind time, so the badge follows the current theme. setbackTextColor is
 * the only place that builds the rounded badge background.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder.tabs;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.AccountCycleItemPresentation;
import com.renlelin.enbank.mvvm.feature.investment.model.tabs.accountCycle.TransactionType;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class AccountCycleViewHolder extends RecyclerView.ViewHolder {

    /**
     * btnStatus is a text view used as the status badge; its colours are set only through
     * setbackTextColor.
     */
    public AppCompatTextView transactionDate, debitAmount, creditAmount, btnStatus;


    public AccountCycleViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    private void initializeUi() {
        transactionDate = itemView.findViewById(R.id.txtInvTransDate);
        debitAmount = itemView.findViewById(R.id.txtInvDebitValue);
        creditAmount = itemView.findViewById(R.id.txtInvCreditValue);
        btnStatus = itemView.findViewById(R.id.btnStatus);
    }

    public void bind(AccountCycleItemPresentation presentation) {
        // Both amounts are formatted by Utils.decorateCurrency with the row's context.
        debitAmount.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getDebitAmount()));
        creditAmount.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getCreditAmount()));
        transactionDate.setText(presentation.getTransactionDate());
        // The badge text comes from getTransactionTypeValue, while the colour is chosen from
        // getTransactionType, the name compared against the TransactionType constants.
        btnStatus.setText(presentation.getTransactionTypeValue());
        // A null type skips all comparisons and gets the inactive colours in the final else.
        if (presentation.getTransactionType() != null) {
            // Matching uses the enum constant's name(), so the type string must equal the constant
            // name exactly, case included. PAYMENT, APPROVE_ISSUE, RECEIVE_PAYMENT, APPROVE_REVOKE
            // and ENFORCE_FUND_PROFIT get active colours. DEPLOY and the waiting and draft types
            // get inactive colours, every deny type gets danger colours, and the two removed types
            // get disable colours. Since the names are distinct, the order of checks does not
            // change the result.
            if (presentation.getTransactionType().equals(TransactionType.PAYMENT.name())) {
                setbackTextColor(R.attr.inv_status_active_bg, R.attr.inv_status_active_text);
            } else if (presentation.getTransactionType().equals(TransactionType.APPROVE_ISSUE.name())) {
                setbackTextColor(R.attr.inv_status_active_bg, R.attr.inv_status_active_text);
            } else if (presentation.getTransactionType().equals(TransactionType.RECEIVE_PAYMENT.name())) {
                setbackTextColor(R.attr.inv_status_active_bg, R.attr.inv_status_active_text);
            } else if (presentation.getTransactionType().equals(TransactionType.APPROVE_REVOKE.name())) {
                setbackTextColor(R.attr.inv_status_active_bg, R.attr.inv_status_active_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DEPLOY.name())) {
                setbackTextColor(R.attr.inv_status_inactive_bg, R.attr.inv_status_inactive_text);
            } else if (presentation.getTransactionType().equals(TransactionType.ENFORCE_FUND_PROFIT.name())) {
                setbackTextColor(R.attr.inv_status_active_bg, R.attr.inv_status_active_text);
            } else if (presentation.getTransactionType().equals(TransactionType.WAIT_FOR_REVOKE_APPROVEMENT.name())) {
                setbackTextColor(R.attr.inv_status_inactive_bg, R.attr.inv_status_inactive_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.REMOVED_REVOKE.name())) {
                setbackTextColor(R.attr.inv_status_disable_bg, R.attr.inv_status_disable_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DRAFT_REVOKE.name())) {
                setbackTextColor(R.attr.inv_status_inactive_bg, R.attr.inv_status_inactive_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_VAS.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_VARIABLE_WAGE.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_STABLE_WAGE.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.WAIT_FOR_ISSUE_APPROVEMENT.name())) {
                setbackTextColor(R.attr.inv_status_inactive_bg, R.attr.inv_status_inactive_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.REMOVE_ISSUE.name())) {
                setbackTextColor(R.attr.inv_status_disable_bg, R.attr.inv_status_disable_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DRAFT_ISSUE.name())) {
                setbackTextColor(R.attr.inv_status_inactive_bg, R.attr.inv_status_inactive_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE_BY_MANAGER_FOR_REVOKE_VAS.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE_BY_MANAGER_FOR_REVOKE_VOLATILE_WAGE.name())) {
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            } else if (presentation.getTransactionType().equals(TransactionType.DENY_ISSUE_MANAGER_FOR_REVOKE_STABLE_WAGE.name())) {
                // A non-null type matched by none of the names above sets no colour, so the badge
                // keeps whatever colours the view already had, such as those from a recycled row.
                setbackTextColor(R.attr.inv_status_danger_bg, R.attr.inv_status_danger_text);
            }
        } else {
            setbackTextColor(R.attr.inv_status_inactive_bg, R.attr.inv_status_inactive_text);
        }
    }

    /**
     * Resolves both theme attributes to colours against the item's context. The background colour
     * is wrapped in a new RoundBackgroundBorderLess sized by R.dimen.small, so each call creates a
     * fresh drawable.
     */
    private void setbackTextColor(int attrBg, int attrText) {
        btnStatus.setBackground(new RoundBackgroundBorderLess(
                ThemeUtil.getAttributeColor(itemView.getContext(), attrBg),
                itemView.getResources().getDimensionPixelSize(R.dimen.small)));
        btnStatus.setTextColor(
                ThemeUtil.getAttributeColor(itemView.getContext(), attrText));
    }
}
