/*
 * Shows a list of investment funds in a RecyclerView. Each row loads the fund's preview icon with
 * Glide and shows its name, a label chosen from its fund type and an optional description. Taps
 * are reported through a listener. The adapter keeps the list and listener given to its
 * constructor and reads them on every bind, so the caller owns the list and must notify the
 * adapter after changing it.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.adapter.viewholder.InvestmentViewHolder;
import com.renlelin.enbank.mvvm.feature.investment.model.InvestmentPresentation;

import java.util.List;

public class InvestmentAdapter extends RecyclerView.Adapter<InvestmentViewHolder> {

    /**
     * The caller's list itself, not a copy; getItemCount and onBindViewHolder index into it
     * directly.
     */
    private List<InvestmentPresentation> items;
    private onItemClickListener onItemClickListener;

    public InvestmentAdapter(List<InvestmentPresentation> items, InvestmentAdapter.onItemClickListener onItemClickListener) {
        this.items = items;
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public InvestmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.investment_logo_item_adapter, parent, false);
        return new InvestmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InvestmentViewHolder holder, int position) {
        // DiskCacheStrategy.ALL keeps both the downloaded image and its resized result on disk, so
        // rebinding a recycled row can reuse the cache instead of loading again.
        Glide.with(holder.itemView.getContext()).load(items.get(position).getIconPresentation().getPreviewUrl()).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imgInvestmentLogo);
        holder.txtInvestmentTitle.setText(items.get(position).getName());
        // Starts empty, so any fund type other than the two matched cases leaves the type label
        // blank.
        String fundTitle = "";
        switch (items.get(position).getFundType()) {
            case "STOCKS":
                fundTitle = "صندوق سهامی";
                break;
            case "STEADY_INCOME":
                fundTitle = "صندوق درامد ثابت";
                break;
        }
        holder.txtInvestmentType.setText(fundTitle);
        // Rows are recycled, so visibility is set in both branches; otherwise a row without a
        // description could keep the previous row's text.
        if (items.get(position).getDescription() != null) {
            holder.txtInvestmentDesc.setText(items.get(position).getDescription());
            holder.txtInvestmentDesc.setVisibility(View.VISIBLE);
        } else {
            holder.txtInvestmentDesc.setVisibility(View.GONE);
        }
        // The listener gets the tapped row view and the position captured when this row was bound.
        holder.itemView.setOnClickListener(v -> {
            onItemClickListener.onItemClick(v, position);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Implemented by whoever hosts the list, to react to a tapped fund.
     */
    public interface onItemClickListener {
        void onItemClick(View view, int pos);
    }
}
