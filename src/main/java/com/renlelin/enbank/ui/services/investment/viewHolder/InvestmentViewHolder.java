/*
 * Holds the views of one investment row: a logo image and the title, description and type texts.
 * They are found once when the holder is built and exposed as public fields for the code that
 * fills them.
 */
package com.renlelin.enbank.ui.services.investment.viewHolder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class InvestmentViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView imgInvestmentLogo;
    public AppCompatTextView txtInvestmentTitle;
    public AppCompatTextView txtInvestmentDesc;
    public AppCompatTextView txtInvestmentType;

    public InvestmentViewHolder(@NonNull View itemView) {
        super(itemView);
        initializeUi();
    }

    /**
     * Called from the constructor; findViewById returns null for an id that the inflated layout
     * lacks, and that field then stays null.
     */
    private void initializeUi() {
        imgInvestmentLogo = itemView.findViewById(R.id.imgInvestmentLogo);
        txtInvestmentTitle = itemView.findViewById(R.id.txtInvestmentTitle);
        txtInvestmentDesc = itemView.findViewById(R.id.txtInvestmentDesc);
        txtInvestmentType = itemView.findViewById(R.id.txtInvestmentType);

    }
}
