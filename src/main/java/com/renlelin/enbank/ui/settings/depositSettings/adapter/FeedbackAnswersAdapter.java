/*
 * Lists feedback answers and reports a tapped answer to a listener. The adapter keeps the caller's
 * list and binds each row through FeedbackAnswersViewHolder. update replaces one entry in place
 * and refreshes only that row.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.feedback.model.SuggestionAnswerPresentationModel;

import java.util.List;

public class FeedbackAnswersAdapter extends RecyclerView.Adapter<FeedbackAnswersViewHolder> {

    private List<SuggestionAnswerPresentationModel> suggestionsDTOS;
    private OnItemSelectedListener listener;

    public FeedbackAnswersAdapter(List<SuggestionAnswerPresentationModel> suggestionsDTOS, OnItemSelectedListener listener) {
        this.suggestionsDTOS = suggestionsDTOS;
        this.listener = listener;
    }

    @NonNull
    @Override
    public FeedbackAnswersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feedback_question, parent, false);
        return new FeedbackAnswersViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FeedbackAnswersViewHolder holder, int position) {
        holder.BindView(suggestionsDTOS.get(position));
        // The click listener is set again on every bind, so a recycled row reports the item for
        // the position it was last bound to.
        holder.itemView.setOnClickListener(v -> {
            listener.onItemClickListener(suggestionsDTOS.get(position));
        });
    }

    @Override
    public int getItemCount() {
        return suggestionsDTOS.size();
    }

    /**
     * The entry is found by equals, so the argument can be a different object that equals the
     * stored one, and it takes over that slot. When nothing matches, indexOf returns -1 and both
     * the list and the view stay unchanged.
     */
    public void update(SuggestionAnswerPresentationModel suggestionPresentationModel) {
        int index = suggestionsDTOS.indexOf(suggestionPresentationModel);
        if (index != -1) {
            suggestionsDTOS.set(index, suggestionPresentationModel);
            notifyItemChanged(index);
        }
    }

    public interface OnItemSelectedListener {
        void onItemClickListener(SuggestionAnswerPresentationModel suggestionPresentationModel);
    }
}
