/*
 * Shows a list of investment funds in a RecyclerView, one inflated row per item. Row clicks are
 * reported, with the row's position, to a listener passed in at construction. Each bind loads the
 * fund icon with Glide and fills the title, a fund-type label and an optional description. The
 * list is held by reference, not copied, so the caller's changes appear only after a notify call.
 */
package com.renlelin.enbank.mvvm.screens.investment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.investment.InvestmentPresentation;
import com.renlelin.enbank.mvvm.screens.investment.viewHolder.InvestmentViewHolder;

import java.util.List;

public class InvestmentAdapter extends RecyclerView.Adapter<InvestmentViewHolder> {

    private List<InvestmentPresentation> items;
    private onItemClickListener onItemClickListener;

    public InvestmentAdapter(List<InvestmentPresentation> list, onItemClickListener onItemClickListener) {
        this.items = list;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public InvestmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new InvestmentViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.investment_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized form in the disk
        // cache.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getIconPresentation().getPreviewUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgInvestmentLogo);
        holder.txtInvestmentTitle.setText(items.get(position).getName());
        String str = "";
        // Only two fund type codes map to a label. Any other code leaves the empty string set
        // above, so the type view is cleared instead of keeping a recycled row's text.
        switch (items.get(position).getFundType()) {
            case ("STEADY_INCOME"):
                str = "صندوق درامد ثابت";
                break;
            case ("STOCKS"):
                str = "صندوق سهامی";
                break;
        }
        holder.txtInvestmentType.setText(str);
        // Both branches set visibility because holders are reused. Without the GONE branch, a row
        // with no description could show the description left by an earlier item.
        if (items.get(position).getDescription() != null) {
            holder.txtInvestmentDesc.setText(items.get(position).getDescription());
            holder.txtInvestmentDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtInvestmentDesc.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(view -> {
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
