/*
 * Lists PfmResource deposits from an IDataProvider and passes each tap to a listener, in one of
 * two modes. In edit mode, a tap makes the tapped row the only default resource and clears the
 * stored filter selection. Otherwise, the tapped position is written to the
 * "deposit_has_been_selected" shared preference, which DepositViewHolder reads during binding to
 * highlight that row. Every path ends in notifyDataSetChanged, so all rows rebind against the new
 * default flags and the stored position.
 */
package com.renlelin.enbank.ui.financialmanagement.defaultDepositAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.data.dataProvider.IDataProvider;
import com.renlelin.enbank.model.transaction.financial_management.PfmResource;

public class DepositAdapter extends BaseRecyclerAdapter<DepositViewHolder, PfmResource> {
    private onItemClickListener listener;
    /**
     * When true, bind shows the star on every row and taps change the default resource instead of
     * the filter selection.
     */
    private boolean isEditable=false;
    public DepositAdapter(IDataProvider<PfmResource> dataProvider, onItemClickListener listener) {
        super(dataProvider);
        this.listener=listener;
    }

    @NonNull
    @Override
    public DepositViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        View viewHolder= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pfm_deposit,parent,false);
        return new DepositViewHolder(viewHolder);
    }

    @Override
    public void onBindViewHolder(@NonNull DepositViewHolder depositViewHolder, int position) {
        depositViewHolder.bind(getItemAtPosition(position),isEditable);
        // The handler keeps the position from bind time and uses it both for the stored preference
        // and for the item handed to the listener.
        depositViewHolder.itemView.setOnClickListener(v -> {
            if (isEditable) {
                // The stored selection is reset to -1 first. With nothing stored, the holder
                // highlights the default row, so the newly chosen default becomes the highlighted
                // one.
                resetFilter(depositViewHolder.itemView.getContext());
                UpdateData(position);
                listener.onItemClick(getItemAtPosition(position), true);
                notifyDataSetChanged();
            } else {
                updateFilterState(position, depositViewHolder.itemView.getContext());
                listener.onItemClick(getItemAtPosition(position), false);
                notifyDataSetChanged();
            }
        });

    }
    private void updateFilterState(int position, Context context) {
        SharedPrefsUtils.writeInt(context, "deposit_has_been_selected",position);
    }


    public void setEditable(boolean editable) {
        isEditable=editable;
        notifyDataSetChanged();

    }


    /**
     * Makes a single pass that sets the default flag only on the given position and clears it
     * everywhere else, so at most one item stays default. For example, with 3 items and position 1
     * the flags become false, true, false. An out-of-range position clears them all. The method
     * does not notify, so the caller must refresh the list.
     */
    public void UpdateData(int position){
        for (int i = 0; i < getItemCount(); i++) {
            if (i==position)
            {
                getItemAtPosition(position).setDefaultResource(true);
            }else
            {
                getItemAtPosition(i).setDefaultResource(false);
            }
        }

    }

    /**
     * Finds the first item whose id equals the given id, clears both its default and filter flags,
     * resets the stored selection and refreshes the list. If no id matches, nothing changes and no
     * refresh happens.
     */
    public void resetData(Long id, Context context) {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAtPosition(i).getId().equals(id))
            {
                getItemAtPosition(i).setDefaultResource(false);
                getItemAtPosition(i).setSelectedForFilter(false);
                SharedPrefsUtils.writeInt(context, "deposit_has_been_selected",-1);
                notifyDataSetChanged();

                break;
            }
        }

    }

    public interface onItemClickListener{
        void onItemClick(PfmResource pfmResource, boolean isEditable);
    }

    /**
     * -1 means no explicit selection. DepositViewHolder then falls back to highlighting the
     * default resource.
     */
    public void resetFilter(Context context)
    {
        SharedPrefsUtils.writeInt(context, "deposit_has_been_selected",-1);
        notifyDataSetChanged();

    }

}
