/*
 * Fills one saved-charge row. The constructor looks up the row's views and reads the selected
 * theme once. bind then sets the operator icon and label, the price formatted through
 * Utils.decorateCurrency, the mobile number, and the top-up type's name. The operator is matched
 * by exact string against three values. The icon variant depends on whether the stored theme
 * equals the name of ThemeKey.ORIGINAL.
 */
package com.renlelin.enbank.ui.settings.report.charges.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.theme.model.ThemeKey;
import com.renlelin.enbank.ui.presentaionModel.charge.SavedChargePresentation;
import com.renlelin.enbank.util.Utils;

public class SavedChargeViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView txtChargePrice;
    private AppCompatTextView txtChargeType;
    private AppCompatTextView txtPhoneNumber;
    private AppCompatImageView imgChargeType;
    private AppCompatTextView textChargeOperator;
    /**
     * Read once per holder at construction, so a theme change afterwards is not seen by holders
     * that already exist and are being recycled.
     */
    private String theme;

    public SavedChargeViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    private void initializeUi() {
        // The theme comes from the app-wide AppStatus through the row's context, so
        // findViewById-style setup and theme lookup both happen before any bind.
        this.theme = AppStatus.getInstance(itemView.getContext()).getSelectedTheme();
        imgChargeType = itemView.findViewById(R.id.imgChargeType);
        textChargeOperator = itemView.findViewById(R.id.textChargeOperator);
        txtChargePrice = itemView.findViewById(R.id.txtChargePrice);
        txtPhoneNumber = itemView.findViewById(R.id.txtPhoneNumber);
        txtChargeType = itemView.findViewById(R.id.txtChargeType);
    }

    public void bind(SavedChargePresentation presentation) {
        // The operator is set first. The remaining fields are always overwritten, but the operator
        // fields only are when the type matches.
        setOperatorTypeTextIcon(presentation);
        txtChargePrice.setText(Utils.decorateCurrency(itemView.getContext(), presentation.getPrice()));
        txtPhoneNumber.setText(presentation.getMobileNo());
        txtChargeType.setText(presentation.getTopupType().getFarsiName());
    }

    private void setOperatorTypeTextIcon(SavedChargePresentation presentation) {
        // equals is called on the operator type, so a null value throws here. A value matching
        // none of the three strings leaves the image and label untouched, so a recycled holder
        // keeps the previous row's operator icon and text.
        if (presentation.getMobileOperatorType().equals("irancell")) {
            // The ORIGINAL theme selects the light-mode drawable, and any other theme value
            // selects the dark-mode one. The same rule applies to all three operators.
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_irancell_charge_light_mode : R.drawable.ic_irancell_charge_dark_mode);
            textChargeOperator.setText("شارژ ایرانسل");
        } else if (presentation.getMobileOperatorType().equals("hamrahAval")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_mci_charge_light_mode : R.drawable.ic_mci_charge_dark_mode);
            textChargeOperator.setText("شارژ همراه اول");
        } else if (presentation.getMobileOperatorType().equals("rightel")) {
            imgChargeType.setImageResource(theme.equals(ThemeKey.ORIGINAL.name()) ? R.drawable.ic_rightel_charge_light_mode : R.drawable.ic_rightel_charge_dark_mode);
            textChargeOperator.setText("شارژ رایتل");
        }
    }
}
