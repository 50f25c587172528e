/*
 * Binds one automatic bill to a grid cell that shows its phone number and a delete icon. The
 * background and click listener are set once when the holder is built, and bind only stores the
 * bill and updates the text. A delete click passes the bound bill to the
 * OnDeleteButtonClickListener. In AdjustedDepositViewHolder, that listener adds the parent row's
 * position.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.viewHolders;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.adapters.AutomaticBillAdapter;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackground;

public class AutomaticBillViewHolder extends RecyclerView.ViewHolder {
    private ViewGroup item;
    private AppCompatImageView      buttonDelete;
    private AppCompatTextView textBillNumber;
    private AutomaticBillAdapter.OnDeleteButtonClickListener deleteButtonClickListener;
    /**
     * Read by the delete lambda at click time, so a recycled cell reports the bill from its latest
     * bind.
     */
    private AutomaticBill automaticBill;


    public AutomaticBillViewHolder(View itemView, AutomaticBillAdapter.OnDeleteButtonClickListener deleteButtonClickListener) {
        super(itemView);
        this.deleteButtonClickListener = deleteButtonClickListener;
        initializeUi();
    }

    private void initializeUi() {
        item = itemView.findViewById(R.id.layout_bill);
        buttonDelete = itemView.findViewById(R.id.button_delete);
        textBillNumber = itemView.findViewById(R.id.text_bill_number);


        // A rounded background: the fill comes from the theme's backgroundColorDark, the second
        // color from disableColor, and the radius from the round-radius dimension.
        item.setBackground(new RoundBackground(itemView.getContext(), ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.backgroundColorDark), ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.disableColor), itemView.getResources().getDimensionPixelSize(R.dimen.background_round_radius)));

        buttonDelete.setOnClickListener(v -> {
            deleteButtonClickListener.onBillDeleteButtonClicked(automaticBill);
        });
    }

    public void bind(AutomaticBill automaticBill) {
        this.automaticBill = automaticBill;
        textBillNumber.setText(automaticBill.getPhoneNumber());
    }
}
