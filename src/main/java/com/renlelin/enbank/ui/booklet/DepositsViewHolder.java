/*
 * Renders one deposit row: its number, type, available balance as currency and owner type, plus
 * two buttons that both open DepositActivity for the bound deposit. The static isScrollToPosition
 * flag records which button was tapped last: true for the bill button, false for the details
 * button. Pill backgrounds are set once when the holder is created, while texts and click
 * listeners are set on every bind.
 */
package com.renlelin.enbank.ui.booklet;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.Deposit;
import com.renlelin.enbank.model.deposit.DepositActivity;
import com.renlelin.enbank.model.deposit.DepositOwnerType;
import com.renlelin.enbank.util.UserActionTracker;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class DepositsViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView txtDepositNumber;
    private AppCompatTextView txtOwnerType;
    private AppCompatTextView txtDepositType;
    private AppCompatTextView txtReminder;
    private AppCompatTextView txtDepositBill;
    private AppCompatTextView txtDepositDetails;
    private Context mContext;
    /**
     * Static, so one value is shared by every holder of this class, and a tap on any row
     * overwrites it.
     */
    public static boolean isScrollToPosition;


    public DepositsViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
        mContext = itemView.getContext();

    }

    /**
     * The owner and type labels get the theme's primaryColor, and the bill and details buttons get
     * its optionalBackgroundColor. All four use the same corner radius dimension.
     */
    private void initViews(View view) {
        txtDepositNumber = view.findViewById(R.id.txtDepositNumber);
        txtOwnerType = view.findViewById(R.id.txtOwnerType);
        txtDepositType = view.findViewById(R.id.txtDepositType);
        txtReminder = view.findViewById(R.id.txtReminder);
        txtDepositBill = view.findViewById(R.id.txtDepositBill);
        txtDepositDetails = view.findViewById(R.id.txtDepositDetails);

        txtOwnerType.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.primaryColor), view.getResources().getDimensionPixelSize(R.dimen.borderless_round_corner_radius)));
        txtDepositType.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.primaryColor), view.getResources().getDimensionPixelSize(R.dimen.borderless_round_corner_radius)));
        txtDepositBill.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.optionalBackgroundColor), view.getResources().getDimensionPixelSize(R.dimen.borderless_round_corner_radius)));
        txtDepositDetails.setBackground(new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(view.getContext(), R.attr.optionalBackgroundColor), view.getResources().getDimensionPixelSize(R.dimen.borderless_round_corner_radius)));

    }

    public void bind(Deposit deposit) {

        // A null deposit updates nothing, so the row keeps whatever it showed before.
        if (deposit != null) {
            txtDepositNumber.setText(deposit.getDepositNumber());
            txtDepositType.setText(deposit.getDepositType());

            // Without a context, the balance and owner fields fall back to a dash. A deposit with
            // no owner type shows the unknownOwner string.
            if (mContext != null) {
                txtReminder.setText(Utils.decorateCurrency(mContext, deposit.getAvailableBalance()));
                DepositOwnerType depositOwnerType = deposit.getDepositOwnerType();
                txtOwnerType.setText(depositOwnerType == null ? mContext.getString(R.string.unknownOwner) : depositOwnerType.getName(mContext));
            }else{
                txtReminder.setText("-");
                txtOwnerType.setText("-");
            }

            // Listeners are replaced on each bind, so a recycled row opens the deposit it now
            // shows and not an earlier one.
            txtDepositDetails.setOnClickListener(v -> {
                // The tap is dropped when UserActionTracker.isUserAct returns false.
                if (!UserActionTracker.isUserAct())
                    return;

                DepositsViewHolder.isScrollToPosition = false;

                Intent intent = DepositActivity.getIntent(mContext, deposit);
                mContext.startActivity(intent);
            });

            txtDepositBill.setOnClickListener(v -> {
                DepositsViewHolder.isScrollToPosition = true;

                if (!UserActionTracker.isUserAct())
                    return;

                Intent intent = DepositActivity.getIntent(mContext, deposit);
                mContext.startActivity(intent);
            });
        }
    }

}
