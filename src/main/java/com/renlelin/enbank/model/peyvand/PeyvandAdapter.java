/*
 * RecyclerView adapter that shows one PeyvandViewHolder per PeyvandCard, creating holders through
 * PeyvandViewHolder.getInstance with the shared click listener and binding each position's card
 * into them.
 */
package com.renlelin.enbank.model.peyvand;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.model.card.PeyvandCard;

import java.util.ArrayList;
import java.util.List;

public class PeyvandAdapter extends RecyclerView.Adapter<PeyvandViewHolder> {

    private List<PeyvandCard> mCards = new ArrayList<>();
    private OnPeyvandItemClickListener mListener;

    /**
     * A null list keeps the empty default, which gives zero items; otherwise the caller's list
     * itself is kept, not copied, so later changes to it are seen here.
     */
    public PeyvandAdapter(List<PeyvandCard> cards, OnPeyvandItemClickListener listener) {
        if (cards != null) {
            mCards = cards;
        }
        mListener = listener;
    }

    @NonNull
    @Override
    public PeyvandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return PeyvandViewHolder.getInstance(parent, mListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PeyvandViewHolder holder, int position) {
        holder.bind(mCards.get(position));
    }

    @Override
    public int getItemCount() {
        return mCards.size();
    }

}
