/*
 * Base type for the profile form's row holders: subclasses fill a row from a field in bind, show
 * or clear an error message, and report user edits through the shared change listener.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.ProfileFormItemAdapter;

public abstract class ProfileItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Null until setOnItemChangedListener runs, so code that notifies it checks for null first.
     */
    protected ProfileFormItemAdapter.onItemChangedListener onItemChangedListener;

    public ProfileItemViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public void setOnItemChangedListener(ProfileFormItemAdapter.onItemChangedListener onItemChangedListener) {
        this.onItemChangedListener = onItemChangedListener;
    }

    public abstract void bind(ProfileFieldPresentation field);

    public abstract void showError(String errorMessage);

    public abstract void hideError();
}
