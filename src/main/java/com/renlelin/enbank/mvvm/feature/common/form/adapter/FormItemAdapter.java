/*
 * Extends the profile form adapter with a validation pass over its items. It keeps the
 * RecyclerView it is attached to so getErrorPosition can reach the holders on screen. Fields that
 * have no bound holder are still validated, but their error is not shown.
 */
package com.renlelin.enbank.mvvm.feature.common.form.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.mvvm.base.model.PresentationModel;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.ProfileFormItemAdapter;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;

import java.util.List;

/**
 * Form list that can check its editable fields: each shown field gets its error shown or cleared.
 */
public class FormItemAdapter extends ProfileFormItemAdapter {

    /**
     * The same list handed to the superclass, kept here so the scan reads the live items.
     */
    private final List<PresentationModel> items;
    private RecyclerView recyclerView;

    public FormItemAdapter(List<PresentationModel> items) {
        super(items);
        this.items = items;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * @return the position of the first invalid field, or RecyclerView.NO_POSITION when all are valid
     */
    public int getErrorPosition() {
        // Keeps only the first invalid index, yet still updates every visible holder. For example,
        // invalid fields at 2 and 5 return 2, with both errors shown if they are on screen.
        // Non-field items and non-editable fields are skipped.
        int errorPosition = RecyclerView.NO_POSITION;
        for (int i = 0; i < items.size(); i++) {
            if (!(items.get(i) instanceof ProfileFieldPresentation)) continue;
            ProfileFieldPresentation field = (ProfileFieldPresentation) items.get(i);
            if (!field.isEditable()) continue;
            ProfileItemViewHolder holder = recyclerView == null ? null
                    : (ProfileItemViewHolder) recyclerView.findViewHolderForAdapterPosition(i);
            if (field.isValid()) {
                if (holder != null) holder.hideError();
            } else {
                if (errorPosition == RecyclerView.NO_POSITION) errorPosition = i;
                // recyclerView is non-null here, because a non-null holder can only come from it.
                if (holder != null) holder.showError(field.getError(recyclerView.getContext()));
            }
        }
        return errorPosition;
    }
}
