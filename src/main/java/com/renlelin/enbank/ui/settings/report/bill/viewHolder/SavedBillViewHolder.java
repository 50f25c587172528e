/*
 * Holds the views of one saved-bill row and fills them from a SavedBillPresentation. The icon
 * always comes from the bill type, the id line shows the bill id, and the type line prefers the
 * user's title.
 */
package com.renlelin.enbank.ui.settings.report.bill.viewHolder;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.bill.SavedBillPresentation;

public class SavedBillViewHolder extends RecyclerView.ViewHolder {
    private AppCompatTextView billType;
    private AppCompatTextView billId;
    private AppCompatImageView billIcon;

    public SavedBillViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    /**
     * Views are looked up once, when the holder is created, so bind only sets content when rows
     * are recycled.
     */
    private void initializeUi() {
        this.billIcon = itemView.findViewById(R.id.image);
        this.billType = itemView.findViewById(R.id.type);
        this.billId = itemView.findViewById(R.id.billId);
    }

    public void bind(SavedBillPresentation savedBill) {
        billIcon.setImageResource(savedBill.getBillType().getIconDrawableRes(itemView.getContext()));
        billId.setText(savedBill.getBillId());
        // A null or empty title falls back to the name the bill type gives for this context, so a
        // bill saved without a title shows its type instead.
        if (!TextUtils.isEmpty(savedBill.getTitle())) {
            billType.setText(savedBill.getTitle());
        } else {
            billType.setText(savedBill.getBillType().getName(itemView.getContext()));
        }
    }
}
