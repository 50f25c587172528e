/*
 * Shows one insurance row in the installment list and opens that insurance's detail screen. The
 * constructor looks up the views once through initialize, so bind can run many times as the
 * RecyclerView recycles the holder. bind writes the item's id, insurer name and customer name,
 * then sets a button listener that starts InsuranceDetailActivity with an intent built from that
 * item.
 */
package com.renlelin.enbank.ui.services.installment.viewHolder;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail.InsuranceDetailActivity;
import com.renlelin.enbank.view.button.LoadingButton;

public class InstallmentViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView textRayanameCode;
    private AppCompatTextView textInsurer;
    private AppCompatTextView texttInsured;
    private LoadingButton ButtonInstallmentDetails;

    public InstallmentViewHolder(View itemView) {
        super(itemView);
        initialize();
    }

    private void initialize() {
        // Each lookup relies on the row layout defining these ids; if one is missing, findViewById
        // returns null and bind fails on that field.
        textRayanameCode = itemView.findViewById(R.id.textInstallmentItemId);
        textInsurer = itemView.findViewById(R.id.textInstallmentItemInsurer);
        texttInsured = itemView.findViewById(R.id.textInstallmentItemInsured);
        ButtonInstallmentDetails = itemView.findViewById(R.id.buttonInstallmentGetInstallment);

    }

    public void bind(final InsuranceItemPresentation item) {

        // String.valueOf turns the id into text before display, so setText receives a string
        // whatever type the id has.
        textRayanameCode.setText(String.valueOf(item.getInsuranceId()));
        textInsurer.setText(item.getInsurerName());
        texttInsured.setText(item.getCustomerName());

        // Each bind replaces the previous listener, and the lambda captures this call's item, so a
        // recycled row opens the item it shows now.
        ButtonInstallmentDetails.setOnClickListener(v -> {
            Context context = itemView.getContext();
            new InsuranceDetailActivity();
            context.startActivity(InsuranceDetailActivity.getIntent(itemView.getContext(), item));
        });

    }
}
