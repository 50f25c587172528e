/*
 * Holds one search-result row: it looks up its icon and two text views once, then fills them from
 * a Branch on each bind. The whole row is the click target, and a click hands the most recently
 * bound branch to the listener given at construction. mBranch is null until the first bind, so a
 * click only carries a branch after bind has run.
 */
package com.renlelin.enbank.ui.settings.map;

import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.map.Branch;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.theme.ThemeUtil;

public class SearchBranchInfoViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * ImageView for branch type icon
     */
    private AppCompatImageView mImageBranchIcon;

    /**
     * TextView for branch name
     */
    private AppCompatTextView mTextBranchInfo;

    /**
     * TextView for branch distance
     */
    private AppCompatTextView mTextBranchRadius;


    private Branch mBranch;

    private Context mContext;

    private OnSearchResultItemClickListener mListener;

    /**
     * Views are found once here, so bind, which runs on every recycle, only sets content.
     */
    public SearchBranchInfoViewHolder(View searchResultItem, OnSearchResultItemClickListener listener) {
        super(searchResultItem);
        mContext = searchResultItem.getContext();
        mImageBranchIcon = searchResultItem.findViewById(R.id.image_branch_icon);
        mTextBranchInfo = searchResultItem.findViewById(R.id.text_branch_info);
        mTextBranchRadius = searchResultItem.findViewById(R.id.text_branch_radius);
        searchResultItem.setOnClickListener(this);
        this.mListener = listener;
    }

    public void bind(Branch branch) {
        mBranch = branch;
        // Only a type string exactly equal to "Bank" gets the bank marker and colorOnSurface text;
        // every other type gets the ATM marker and colorOnTint text.
        if (branch.getType().getType().equals("Bank")) {
            ImageLoader.loadImageFromResources(mImageBranchIcon, R.drawable.ic_map_marker_bank, R.drawable.ic_map_marker_bank, itemView.getContext(), null);
            // The theme attribute is first resolved to a color resource id and then to a color, so
            // the text follows the current theme.
            mTextBranchInfo.setTextColor(mContext.getResources().getColor(ThemeUtil.getAttributeColorResId(mContext, R.attr.colorOnSurface)));
            mTextBranchInfo.setText(branch.getName());
            // The distance line is the distance_title string formatted with the branch's distance
            // string as its argument.
            mTextBranchRadius.setText(mContext.getResources().getString(R.string.distance_title, branch.getStringDistance()));
        } else {
            ImageLoader.loadImageFromResources(mImageBranchIcon, R.drawable.ic_map_marker_atm, R.drawable.ic_map_marker_atm, itemView.getContext(), null);
            mTextBranchInfo.setTextColor(mContext.getResources().getColor(ThemeUtil.getAttributeColorResId(mContext, R.attr.colorOnTint)));
            mTextBranchInfo.setText(branch.getName());
            mTextBranchRadius.setText(mContext.getResources().getString(R.string.distance_title, branch.getStringDistance()));
        }
    }

    @Override
    public void onClick(View v) {
        if (this.mListener != null) {
            // Passes mBranch as last set by bind, so a recycled holder reports the branch it now
            // shows.
            this.mListener.onSearchResultItemClicked(mBranch);
        }
    }


    public interface OnSearchResultItemClickListener {
        void onSearchResultItemClicked(Branch branch);
    }
}
