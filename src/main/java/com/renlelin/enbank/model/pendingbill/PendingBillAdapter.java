/*
 * Shows the stored pending bills in a RecyclerView. The base adapter draws rows from a data
 * provider made by the PendingBill data controller, each row is inflated from
 * pending_bill_item_layout, and PendingBillViewHolder binds it and reports taps to the listener
 * given here.
 */
package com.renlelin.enbank.model.pendingbill;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.environment.Environment;

public class PendingBillAdapter extends BaseRecyclerAdapter<PendingBillViewHolder, PendingBill> {
    private PendingBillViewHolder.OnPendingBillClickListener mItemClickListener;

    public PendingBillAdapter(PendingBillViewHolder.OnPendingBillClickListener itemClickListener) {
        // The rows come from the shared PendingBill controller's provider, and PendingBillFragment
        // calls bindData right after building this adapter.
        super(Environment.dataController(PendingBill.class).newDataProvider());
        mItemClickListener = itemClickListener;
    }

    @Override
    public PendingBillViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pending_bill_item_layout, parent, false);
        return new PendingBillViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(PendingBillViewHolder holder, int position) {
        holder.bind(getItemAtPosition(position));
    }
}
