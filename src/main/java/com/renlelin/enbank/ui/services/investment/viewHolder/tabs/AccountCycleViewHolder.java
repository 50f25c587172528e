/*
 * Binds one account-cycle entry from AccountCycleItemPresentation into a row. The debit and credit
 * amounts go through Utils.decorateCurrency, and the date and the transaction type's display value
 * are set as text. The raw transaction type name then picks the status badge's colors: bind
 * compares it with TransactionType constant names and passes a background and text theme attribute
 * pair to setbackTextColor, which styles btnStatus. The four views are looked up once in the
 * constructor, so bind can run again each time the holder is recycled.
 */
package com.renlelin.enbank.ui.services.investment.viewHolder.tabs;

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
    public AppCompatTextView transactionDate;
    public AppCompatTextView debitAmount;
    public AppCompatTextView creditAmount;
    public AppCompatTextView btnStatus;

    public AccountCycleViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    private void initializeUi() {
        transactionDate = itemView.findViewById(R.id.txtTransactionDate);
        debitAmount = itemView.findViewById(R.id.txtDebitAmount);
        creditAmount = itemView.findViewById(R.id.txtCreditAmount);
        btnStatus = itemView.findViewById(R.id.btnInvestmentStatus);
    }

    public void bind(AccountCycleItemPresentation item) {
        debitAmount.setText(Utils.decorateCurrency(itemView.getContext(), item.getDebitAmount()));
        creditAmount.setText(Utils.decorateCurrency(itemView.getContext(), item.getCreditAmount()));
        transactionDate.setText(item.getTransactionDate());
        // The badge text comes from getTransactionTypeValue, while the color below is chosen from
        // getTransactionType; these are separate fields of the item.
        btnStatus.setText(item.getTransactionTypeValue());

        // A null type gets the pending pair in the else branch. A non-null type that matches none
        // of the names below calls no color method, so the badge keeps the background and text
        // color it already had, which on a recycled holder are the previous item's.
        if (item.getTransactionType() != null){

            // Matching is exact, case-sensitive equality with the enum constant's name(), so
            // "PAYMENT" matches and "payment" does not. Success colors go to PAYMENT,
            // APPROVE_ISSUE, RECEIVE_PAYMENT, APPROVE_REVOKE and ENFORCE_FUND_PROFIT.
            if (item.getTransactionType().equals(TransactionType.PAYMENT.name())) {
                setbackTextColor(R.attr.investmentStatusSuccess, R.attr.investmentStatusSuccessText);
            }
            else if (item.getTransactionType().equals(TransactionType.APPROVE_ISSUE.name())) {
                setbackTextColor(R.attr.investmentStatusSuccess, R.attr.investmentStatusSuccessText);
            }
            else if (item.getTransactionType().equals(TransactionType.RECEIVE_PAYMENT.name())) {
                setbackTextColor(R.attr.investmentStatusSuccess, R.attr.investmentStatusSuccessText);
            }
            else if (item.getTransactionType().equals(TransactionType.APPROVE_REVOKE.name())) {
                setbackTextColor(R.attr.investmentStatusSuccess, R.attr.investmentStatusSuccessText);
            }
            else if (item.getTransactionType().equals(TransactionType.DEPLOY.name())) {
                // Pending colors go to DEPLOY, WAIT_FOR_REVOKE_APPROVEMENT, DRAFT_REVOKE,
                // WAIT_FOR_ISSUE_APPROVEMENT and DRAFT_ISSUE.
                setbackTextColor(R.attr.investmentStatusPending, R.attr.investmentStatusPendingText);
            }
            else if (item.getTransactionType().equals(TransactionType.ENFORCE_FUND_PROFIT.name())) {
                setbackTextColor(R.attr.investmentStatusSuccess, R.attr.investmentStatusSuccessText);
            }
            else if (item.getTransactionType().equals(TransactionType.WAIT_FOR_REVOKE_APPROVEMENT.name())) {
                setbackTextColor(R.attr.investmentStatusPending, R.attr.investmentStatusPendingText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_REVOKE.name())) {
                // Error colors go to DENY_REVOKE, DENY_ISSUE and the six denial variants whose
                // names contain MANAGER, three for revoke and three for issue.
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.REMOVED_REVOKE.name())) {
                // Ghost colors go only to REMOVED_REVOKE and REMOVE_ISSUE.
                setbackTextColor(R.attr.investmentStatusGhost, R.attr.investmentStatusGhostText);
            }
            else if (item.getTransactionType().equals(TransactionType.DRAFT_REVOKE.name())) {
                setbackTextColor(R.attr.investmentStatusPending, R.attr.investmentStatusPendingText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_VAS.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_VARIABLE_WAGE.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_REVOKE_MANAGER_FOR_REVOKE_STABLE_WAGE.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.WAIT_FOR_ISSUE_APPROVEMENT.name())) {
                setbackTextColor(R.attr.investmentStatusPending, R.attr.investmentStatusPendingText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_ISSUE.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.REMOVE_ISSUE.name())) {
                setbackTextColor(R.attr.investmentStatusGhost, R.attr.investmentStatusGhostText);
            }
            else if (item.getTransactionType().equals(TransactionType.DRAFT_ISSUE.name())) {
                setbackTextColor(R.attr.investmentStatusPending, R.attr.investmentStatusPendingText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_ISSUE_BY_MANAGER_FOR_REVOKE_VAS.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_ISSUE_BY_MANAGER_FOR_REVOKE_VOLATILE_WAGE.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
            else if (item.getTransactionType().equals(TransactionType.DENY_ISSUE_MANAGER_FOR_REVOKE_STABLE_WAGE.name())) {
                setbackTextColor(R.attr.investmentStatusError, R.attr.investmentStatusErrorText);
            }
        }else {
            // A missing transaction type is shown with the pending pair, the same as a draft or a
            // waiting entry.
            setbackTextColor(R.attr.investmentStatusPending, R.attr.investmentStatusPendingText);
        }


    }

    /**
     * Each call builds a new RoundBackgroundBorderLess from the resolved background color and the
     * margin_quad dimension, which getDimensionPixelSize converts to whole pixels. It then sets
     * the text color from the second attribute. Both arguments are theme attribute ids, not color
     * values.
     */
    private void setbackTextColor(int backroundAttributeColor, int textColorAttributeColor) {

        btnStatus.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), backroundAttributeColor), itemView.getResources().getDimensionPixelSize(R.dimen.margin_quad)));
        btnStatus.setTextColor(ThemeUtil.getAttributeColor(itemView.getContext(), textColorAttributeColor));

    }
}
