/*
 * Holds the insurance detail card for row 0 of InsuranceAdapter. newInstance inflates the
 * item_debit_detail container with a shadow box background, the constructor adds a new
 * InsuranceDetailView into it, and bind passes the record to that view.
 */
package com.renlelin.enbank.ui.services.installment.adapter.detailadapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class InsuranceDetailViewHolder extends RecyclerView.ViewHolder {
    private InsuranceDetailView insuranceDetailView;
    private boolean isBind = false;

    public static InsuranceDetailViewHolder newInstance(ViewGroup parent) {
        ViewGroup item = (ViewGroup) LayoutInflater.from(parent.getContext()).inflate(R.layout.item_debit_detail, parent, false);
        item.setBackground(ShadowDrawable.getBox(parent.getContext()));
        return new InsuranceDetailViewHolder(item);
    }

    /**
     * Takes a ViewGroup rather than a View because addView is called on it.
     */
    public InsuranceDetailViewHolder(@NonNull ViewGroup itemView) {
        super(itemView);
        insuranceDetailView = new InsuranceDetailView(itemView.getContext());
        itemView.addView(insuranceDetailView);

    }

    public void bind(InsuranceItemPresentation debitDetailPresentation) {
        isBind = true;
        insuranceDetailView.setInsurance(debitDetailPresentation);

    }
}
