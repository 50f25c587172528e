/*
 * Compound card view that inflates item_insurance_view into itself and shows one insurance record:
 * its id and number, insurer, insured customer, insurer code, issue location and issue code.
 * initialize looks up the child views once and sets a shadowed info-box background. setInsurance
 * fills them and wires the copy icon to copy the insurer code through Utils.copyText.
 */
package com.renlelin.enbank.ui.services.installment.adapter.detailadapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.deposit.InfoBoxBackgroundDrawable;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.shadow.ShadowDrawable;

public class InsuranceDetailView extends ConstraintLayout {

    private AppCompatTextView textInsuranceCode;
    private AppCompatTextView textInsuranceCodeNumeber;
    private AppCompatTextView textInsurer;
    private AppCompatTextView textInsured;
    private AppCompatTextView textInsuredCode;
    private AppCompatTextView textIssueOne;
    private AppCompatTextView textIssueCode;
    private AppCompatImageView iconCopy;

    public InsuranceDetailView(Context context) {
        super(context);
        // Only the context constructor exists, so no XML attributes or default style are applied.
        initialize(context, null, 0);
    }


    public void initialize(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaching to this view directly (attachToRoot true) is what lets the following
        // findViewById calls find the layout's children.
        LayoutInflater.from(context).inflate(R.layout.item_insurance_view, this, true);

        textInsuranceCode = findViewById(R.id.text_insurance_code);
        textInsuranceCodeNumeber = findViewById(R.id.text_insurance_code_numeber);
        textInsurer = findViewById(R.id.text_insurer);
        textInsured = findViewById(R.id.text_insured);
        textInsuredCode = findViewById(R.id.text_insured_code);
        textIssueOne = findViewById(R.id.text_issue_one);
        textIssueCode = findViewById(R.id.text_issue_code);
        iconCopy = findViewById(R.id.icon_copy);

        setBackground(ShadowDrawable.getBox(getContext(), new InfoBoxBackgroundDrawable(getContext(), 0)));
    }

    /**
     * Numeric fields go through String.valueOf so setText gets text rather than an int, which
     * TextView would treat as a string resource id.
     */
    public void setInsurance(InsuranceItemPresentation debitPresentation) {

        textInsuranceCode.setText(String.valueOf(debitPresentation.getInsuranceId()));
        textInsuranceCodeNumeber.setText(debitPresentation.getInsuranceNo());
        textInsurer.setText(debitPresentation.getInsurerName());
        textInsured.setText(debitPresentation.getCustomerName());
        textInsuredCode.setText(String.valueOf(debitPresentation.getInsurerCode()));
        textIssueOne.setText(debitPresentation.getIssueLocation());
        textIssueCode.setText(String.valueOf(debitPresentation.getIssueCode()));
        // The listener is replaced on every call and captures this record's insurer code, so a
        // reused view copies the latest record's code.
        iconCopy.setOnClickListener(view -> copyNumber(debitPresentation.getInsurerCode()));


    }

    private void copyNumber(int getInsurerCode) {
        Utils.copyText(getContext(), getContext().getString(R.string.deposite_number), String.valueOf(getInsurerCode));
    }

}
