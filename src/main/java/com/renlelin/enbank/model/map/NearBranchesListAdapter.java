/*
 * Feeds a list of branches to a RecyclerView, creating a BranchViewHolder for each visible row and
 * binding it to the branch at its position.
 */
package com.renlelin.enbank.model.map;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.List;

public class NearBranchesListAdapter extends RecyclerView.Adapter<BranchViewHolder> {

    /**
     * The caller's list is used as is; the item count and positions come straight from it.
     */
    private final List<Branch> mBranchList;
    private final OnBranchSelectedListener mListener;

    public NearBranchesListAdapter(List<Branch> branchList, OnBranchSelectedListener listener) {
        mBranchList = branchList;
        mListener = listener;
    }

    @NonNull
    @Override
    public BranchViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row shares the same selection listener.
        return BranchViewHolder.newInstance(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull BranchViewHolder holder, int position) {
        holder.bind(mBranchList.get(position));
    }

    @Override
    public int getItemCount() {
        return mBranchList.size();
    }
}
