/*
 * Turns a list of branch search results into RecyclerView rows and relays row clicks to an outer
 * listener. Each holder reports its click back to this adapter, which passes the tapped branch on
 * only when a listener was supplied, so a null listener leaves rows without effect.
 */
package com.renlelin.enbank.ui.settings.map;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renlelin.enbank.R;
import com.renlelin.enbank.data.adapter.BaseRecyclerAdapter;
import com.renlelin.enbank.model.map.Branch;

import java.util.List;

public class SearchBranchInfoAdapter extends BaseRecyclerAdapter<SearchBranchInfoViewHolder, Branch> implements SearchBranchInfoViewHolder.OnSearchResultItemClickListener {

    private Context mContext;

    private SearchBranchInfoViewHolder.OnSearchResultItemClickListener mOnSearchResultItemClickListener;

    public SearchBranchInfoAdapter(Context context, List<Branch> items, SearchBranchInfoViewHolder.OnSearchResultItemClickListener onSearchResultItemClickListener) {
        super(items);
        this.mContext = context;
        this.mOnSearchResultItemClickListener = onSearchResultItemClickListener;
    }

    @Override
    public SearchBranchInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params, while RecyclerView itself attaches the row later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_search_result, parent, false);
        // Registers the adapter, not the outer listener, as the holder's listener, so every click
        // passes through the null check in onSearchResultItemClicked.
        return new SearchBranchInfoViewHolder(view, this);
    }

    @Override
    public void onBindViewHolder(SearchBranchInfoViewHolder holder, int position) {
        holder.bind(getItemAtPosition(position));
    }

    @Override
    public void onSearchResultItemClicked(Branch branch) {
        if (this.mOnSearchResultItemClickListener != null) {
            this.mOnSearchResultItemClickListener.onSearchResultItemClicked(branch);
        }
    }
}
