/*
 * RecyclerView adapter that inflates one item_installment_recycler_view row per installment
 * presentation item and hands the entry at the same position to InstallmentViewHolder.bind.
 */
package com.renlelin.enbank.ui.services.installment.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;
import com.renlelin.enbank.ui.services.installment.viewHolder.InstallmentViewHolder;

import java.util.ArrayList;
import java.util.List;

public class InstallmentAdapter extends RecyclerView.Adapter<InstallmentViewHolder> {


    private List<InsuranceItemPresentation> data;

    public InstallmentAdapter(List<InsuranceItemPresentation> installmentCheck) {
        this.data = installmentCheck;
    }

    @NonNull
    @Override
    public InstallmentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_installment_recycler_view, parent, false);
        return new InstallmentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull InstallmentViewHolder holder, int position) {
        holder.bind(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Swaps in a new empty list instead of clearing the current one, so the list passed to the
     * constructor keeps its entries; the full refresh then makes getItemCount return 0.
     */
    public void clearData() {
        data = new ArrayList<>();
        notifyDataSetChanged();
    }
}
