/*
 * Row holder for one saved charge. It looks up its views and reads the selected theme once, when
 * it is built. After that, bind fills in the price, the phone number, the top-up type name and an
 * operator-specific icon and label from a SavedChargePresentation. The whole row is the click
 * target, and a click reports the last bound item to the listener the adapter handed in.
 */
package com.renlelin.enbank.ui.services.directcharge.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.charge.SavedChargePresentation;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.util.Utils;

public class SavedChargeListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    private AppCompatImageView imgChargeType;
    private AppCompatTextView txtChargeOperator;
    private AppCompatTextView txtChargePrice;
    private AppCompatTextView txtPhoneNumber;
    private AppCompatTextView chargeType;
    /**
     * The last item passed to bind; onClick reports it, so a click before any bind would report
     * null.
     */
    private SavedChargePresentation mSavedCharge;
    /**
     * The theme name is read once per holder, so holders created before a theme change keep the
     * old value.
     */
    private String theme;
    private SavedChargeListAdapter.OnItemClickListener mListener;

    public SavedChargeListViewHolder(@NonNull View itemView, SavedChargeListAdapter.OnItemClickListener listener) {
        super(itemView);
        mListener = listener;
        initializeUi();
    }

    private void initializeUi() {
        theme = AppStatus.getInstance(itemView.getContext()).getSelectedTheme();
        imgChargeType = itemView.findViewById(R.id.imgChargeType);
        txtChargeOperator = itemView.findViewById(R.id.txtChargeOperator);
        txtChargePrice = itemView.findViewById(R.id.txtChargePrice);
        txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber);
        chargeType = itemView.findViewById(R.id.txtChargeType);
        itemView.setOnClickListener(this);
    }

    /**
     * The adapter calls this for each position on reused holders, so the values set here replace
     * those of the previously shown row.
     */
    public void bind(SavedChargePresentation savedChargePresentation) {
        mSavedCharge = savedChargePresentation;
        setOperatorTypeTextIcon(savedChargePresentation);
        // The price is formatted through Utils.decorateCurrency using the row's context.
        txtChargePrice.setText(Utils.decorateCurrency(itemView.getContext(), savedChargePresentation.getPrice()));
        txtPhoneNumber.setText(savedChargePresentation.getMobileNo());
        chargeType.setText(savedChargePresentation.getTopupType().getFarsiName());
    }

    /**
     * Chooses the icon and label by an exact, case-sensitive match of the operator key against
     * three literal values. The ORIGINAL theme selects the original drawable set, and any other
     * theme name selects the new set. A key that matches none of the three leaves the icon and
     * label as they were.
     */
    private void setOperatorTypeTextIcon(SavedChargePresentation savedChargePresentation) {
        mSavedCharge = savedChargePresentation;
        if (savedChargePresentation.getMobileOperatorType().equals("irancell")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.img_op_mobile_irancell_orignal : R.drawable.img_op_mobile_irancell_new);
            txtChargeOperator.setText("شارژ ایرانسل");
        } else if (savedChargePresentation.getMobileOperatorType().equals("hamrahAval")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.img_op_mobile_hamrah_orignal : R.drawable.img_op_mobile_hamrahl_new);
            txtChargeOperator.setText("شارژ همراه اول");
        } else if (savedChargePresentation.getMobileOperatorType().equals("rightel")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.img_op_mobile_rightel_orignal : R.drawable.img_op_mobile_rightel_new);
            txtChargeOperator.setText("شارژ رایتل");
        }
    }

    @Override
    public void onClick(View v) {
        // With no listener set, a click does nothing.
        if (mListener != null) {
            mListener.onItemClick(mSavedCharge);
        }
    }
}
