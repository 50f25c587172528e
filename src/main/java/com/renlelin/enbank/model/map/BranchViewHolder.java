/*
 * Row view for one branch in the near-branches list. newInstance inflates the row layout, and the
 * constructor caches its views and attaches a click handler. bind fills those views from a Branch
 * and remembers it, so a tap reports that same branch to the listener.
 */
package com.renlelin.enbank.model.map;

import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.util.Utils;

public class BranchViewHolder extends RecyclerView.ViewHolder{

    private final ImageView mImageIcon;
    private final TextView mTextBranchName;
    private final TextView mTextAddress;
    private final TextView mTextPhoneNumber;
    private Branch mBranch;

    public static BranchViewHolder newInstance(ViewGroup parent, OnBranchSelectedListener listener) {
        // Inflated with attachToRoot false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch, parent, false);
        return new BranchViewHolder(itemView, listener);
    }

    private BranchViewHolder(View itemView, OnBranchSelectedListener listener) {
        super(itemView);
        mImageIcon = itemView.findViewById(R.id.image_icon);
        mTextBranchName = itemView.findViewById(R.id.text_branchname);
        mTextAddress = itemView.findViewById(R.id.text_address);
        mTextPhoneNumber = itemView.findViewById(R.id.text_phonenumber);
        // The handler reads mBranch at click time, so it reports the most recently bound branch;
        // before any bind, or with no listener, a tap does nothing.
        itemView.setOnClickListener(view -> {
            if (listener != null && mBranch != null) {
                listener.onBranchSelected(mBranch);
            }
        });
    }

    public void bind(Branch branch) {
        mBranch = branch;

        // Only a type string exactly equal to "Bank" gets the bank marker; any other value, null
        // included, gets the ATM marker. getType() itself must not return null.
        mImageIcon.setImageResource("Bank".equals(branch.getType().getType()) ?
                R.drawable.ic_marker_bank : R.drawable.ic_marker_atm);

        if (branch.getName() != null) {
            mTextBranchName.setText(branch.getName());
        }

        if (branch.getBranchAddress() != null) {
            mTextAddress.setText(branch.getBranchAddress());
        }

        if (branch.getPhoneNumber() != null) {
            mTextPhoneNumber.setText(Utils.toPersianNumber(branch.getPhoneNumber()));
        }
    }
}
