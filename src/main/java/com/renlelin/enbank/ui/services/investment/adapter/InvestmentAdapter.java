/*
 * Binds each fund presentation into a card row of a RecyclerView. onCreateViewHolder inflates the
 * card layout, and onBindViewHolder fills in the logo, name, fund-type label and optional
 * description. Each row's click is passed back through the onItemClickListener interface together
 * with the row's position. The list is held by reference rather than copied, so the caller owns it
 * and getItemCount reads its current size.
 */
package com.renlelin.enbank.ui.services.investment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentPresentation;
import com.renlelin.enbank.ui.services.investment.viewHolder.InvestmentViewHolder;

import java.util.List;

public class InvestmentAdapter extends RecyclerView.Adapter<InvestmentViewHolder> {

    private List<InvestmentPresentation> items;
    private InvestmentAdapter.onItemClickListener onItemClickListener;

    public InvestmentAdapter(List<InvestmentPresentation> data, InvestmentAdapter.onItemClickListener onItemClickListener) {
        items = data;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public InvestmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvestmentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_services_tree_cards, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentViewHolder holder, int position) {
        // Glide loads the preview image into the logo view off the main thread;
        // DiskCacheStrategy.ALL caches both the fetched and the transformed image, so rebinding a
        // recycled row can be served from disk.
        Glide.with(holder.itemView.getContext())
                .load(items.get(position).getIconPresentation().getPreviewUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(holder.imgInvestmentLogo);
        holder.txtInvestmentTitle.setText(items.get(position).getName());

        // Maps the fund type code to a fixed label; any code other than STOCKS or STEADY_INCOME
        // leaves the label as the empty string, so a recycled row shows a blank type rather than
        // the previous fund's type.
        String investmentType = "";
        switch (items.get(position).getFundType()) {
            case "STOCKS":
                investmentType = "صندوق سهامی";
                break;
            case "STEADY_INCOME":
                investmentType = "صندوق درامد ثابت";
                break;
        }

        holder.txtInvestmentType.setText(investmentType);
        // Visibility is set in both branches because holders are reused; without the GONE branch a
        // recycled row would still show an earlier fund's description.
        if (items.get(position).getDescription() != null) {
            holder.txtInvestmentDesc.setText(items.get(position).getDescription());
            holder.txtInvestmentDesc.setVisibility(View.VISIBLE);
        } else
            holder.txtInvestmentDesc.setVisibility(View.GONE);
        // The listener receives the clicked view and the position this row was bound at, which the
        // caller uses to index its own copy of the same list.
        holder.itemView.setOnClickListener((View view) -> {
            onItemClickListener.onItemClick(view, position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }
}
