/*
 * Holds the four views of one fund row (logo, title, description and type) so InvestmentAdapter
 * can fill them on each bind without looking them up again. The public fields are set once, in the
 * constructor.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;

public class InvestmentViewHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView imgInvestmentLogo;
    public AppCompatTextView txtInvestmentTitle, txtInvestmentDesc, txtInvestmentType;

    public InvestmentViewHolder(@NonNull View itemView) {
        super(itemView);
        // Runs once per holder, so findViewById is not repeated when the row is recycled and bound
        // again.
        initializeUi();
    }

    private void initializeUi() {
        imgInvestmentLogo = itemView.findViewById(R.id.imgInvestmentLogo);
        txtInvestmentTitle = itemView.findViewById(R.id.txtInvestmentTitle);
        txtInvestmentDesc = itemView.findViewById(R.id.txtInvestmentDesc);
        txtInvestmentType = itemView.findViewById(R.id.txtInvestmentType);
    }
}
