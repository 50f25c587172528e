/*
 * Shows one saved bill as an icon, a title and a bill number, and reports taps on the row. The
 * click handler is attached once, when the holder is created, and reads the savedBill field at tap
 * time. A recycled holder therefore reports whichever bill was bound to it last.
 */
package com.renlelin.enbank.ui.services.bill.savedBillList.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;

public class SavedBillViewHolder extends RecyclerView.ViewHolder {

    private SavedBillAdapter.OnItemClickListener listener;

    private AppCompatImageView iconBillType;
    private AppCompatTextView textBillType;
    private AppCompatTextView textBillNumber;
    private SavedBillPresentation savedBill;

    public SavedBillViewHolder(@NonNull View itemView, SavedBillAdapter.OnItemClickListener listener) {
        super(itemView);
        this.listener = listener;
        initialize();
    }

    private void initialize() {
        iconBillType = itemView.findViewById(R.id.iconBillType);
        textBillType = itemView.findViewById(R.id.textBillType);
        textBillNumber = itemView.findViewById(R.id.textBillNumber);

        // Before the first bind, savedBill is null, and that null is passed to the listener.
        itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(savedBill);
            }
        });
    }

    public void bind(SavedBillPresentation savedBill) {
        this.savedBill = savedBill;

        // The icon comes from the bill type, so getBillType must not return null here.
        iconBillType.setImageResource(savedBill.getBillType().getIconDrawableRes(itemView.getContext()));

        // TextUtils.isEmpty is true for both a null title and a zero-length one, and either case
        // falls back to the bill type's name. A title such as "Home" is shown as it is.
        if (!TextUtils.isEmpty(savedBill.getTitle())) {
            textBillType.setText(savedBill.getTitle());
        } else {
            textBillType.setText(savedBill.getBillType().getName(itemView.getContext()));
        }

        textBillNumber.setText(savedBill.getBillId());
    }
}
