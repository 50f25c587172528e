/*
 * Builds one row of a deposit list. newInstance inflates viewholder_deposit and gives it a shadow
 * box background. The constructor puts a DepositView at the top and wires the auto-registration
 * button. bind stores the deposit and fills the DepositView.
 */
package com.renlelin.enbank.model.deposit;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.autotransfer.AutoTransferListActivity;
import com.renlelin.enbank.view.button.LoadingButton;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class DepositViewHolder extends RecyclerView.ViewHolder {

    private DepositView mDepositView;
    private Deposit mDeposit;

    public DepositViewHolder(ViewGroup itemView) {
        super(itemView);

        Context context = itemView.getContext();

        LoadingButton autoRegistrationButton = itemView.findViewById(R.id.button_autoregistration);
        autoRegistrationButton.setOnClickListener(v -> {
            // The button does nothing until bind has set a deposit, and the deposit itself is not
            // passed to the opened activity.
            if (mDeposit != null)
                context.startActivity(AutoTransferListActivity.getIntent(context));
        });


        mDepositView = new DepositView(context);
        // The cast requires the root of viewholder_deposit to be a LinearLayout; otherwise it
        // throws ClassCastException.
        LinearLayout v = (LinearLayout) itemView;
        // Index 0 puts the card above the layout's own children, including the button.
        v.addView(mDepositView, 0);
    }

    public static DepositViewHolder newInstance(ViewGroup parent) {

        Context context = parent.getContext();
        ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.viewholder_deposit, parent, false);
        viewGroup.setBackground(ShadowDrawable.getBox(context));
        return new DepositViewHolder(viewGroup);
    }

    public void bind(Deposit item) {
        mDeposit = item;
        mDepositView.setDeposit(mDeposit);
    }
}
