/*
 * Binds a list of PartnerPresentation items to PartnersViewHolder rows inflated from
 * partners_item. The adapter keeps the list reference given to its constructor and reads it on
 * each bind and count. It hands the same click listener to every holder when that holder is
 * created.
 */
package com.renlelin.enbank.mvvm.screens.partners.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.partners.model.PartnerPresentation;
import com.renlelin.enbank.mvvm.screens.partners.viewholders.PartnersViewHolder;

import java.util.List;

public class PartnersAdapter extends RecyclerView.Adapter<PartnersViewHolder> {

    private List<PartnerPresentation> partnerList;
    private ButtonDetailClickListener listener;

    public interface ButtonDetailClickListener {
        void onButtonDetailClicked(String url);
    }

    public PartnersAdapter(List<PartnerPresentation> partnerList, ButtonDetailClickListener listener) {
        this.partnerList = partnerList;
        this.listener = listener;
    }

    @Override
    public PartnersViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.partners_item, parent, false);
        return new PartnersViewHolder(view, listener);
    }

    /**
     * Holders are recycled, so bind must overwrite every view for the item at this position.
     */
    @Override
    public void onBindViewHolder(PartnersViewHolder holder, int position) {
        holder.bind(partnerList.get(position));
    }

    @Override
    public int getItemCount() {
        return partnerList.size();
    }
}
