/*
 * Holds the views of one investment row. The constructor looks up the logo image and the title,
 * description and type text views by id once, so binding code can set them through the public
 * fields without repeated findViewById calls.
 */
package com.renlelin.enbank.mvvm.screens.investment.viewHolder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class InvestmentViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView imgInvestmentLogo;
    public AppCompatTextView txtInvestmentTitle;
    public AppCompatTextView txtInvestmentDesc;
    public AppCompatTextView txtInvestmentType;


    public InvestmentViewHolder(View itemView) {
        super(itemView);

        initializeUi();
    }

    /**
     * A lookup returns null if the inflated layout lacks that id.
     */
    private void initializeUi() {
        imgInvestmentLogo = itemView.findViewById(R.id.img_item_investment_logo);
        txtInvestmentTitle = itemView.findViewById(R.id.txt_item_investment_title);
        txtInvestmentDesc = itemView.findViewById(R.id.txt_item_investment_desc);
        txtInvestmentType = itemView.findViewById(R.id.txt_item_investment_type);
    }
}
