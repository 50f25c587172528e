/*
 * Shows a section header row: title and description appear only when non-empty, the description is
 * passed through Utils.toPersianNumber, and a disabled section is dimmed to half opacity. It
 * extends RecyclerView.ViewHolder directly and takes no change listener or errors.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.ProfileSectionPresentation;
import com.renlelin.enbank.util.Utils;

public class ProfileSectionViewHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView title;
    private AppCompatTextView description;

    public ProfileSectionViewHolder(@NonNull View itemView) {
        super(itemView);
        initialUi();
    }

    private void initialUi() {
        title = itemView.findViewById(R.id.title);
        description = itemView.findViewById(R.id.desc);
    }

    public void bind(ProfileSectionPresentation profileSectionPresentation) {
        fillView(profileSectionPresentation);
    }

    private void fillView(ProfileSectionPresentation profileSectionPresentation) {
        // Each branch sets visibility explicitly, since a recycled row may carry GONE or VISIBLE
        // from the section it showed before.
        if (!TextUtils.isEmpty(profileSectionPresentation.getTitle())) {
            title.setVisibility(View.VISIBLE);
            title.setText(profileSectionPresentation.getTitle());
        } else {
            title.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(profileSectionPresentation.getDescription())) {
            description.setVisibility(View.VISIBLE);
            description.setText(Utils.toPersianNumber(profileSectionPresentation.getDescription()));
        } else {
            description.setVisibility(View.GONE);
        }

        // Enabled state and alpha are set in both branches for the same reason: a reused row must
        // not keep a previous section's dimming.
        if (profileSectionPresentation.isEnabled()) {
            itemView.setEnabled(true);
            itemView.setAlpha(1);
        } else {
            itemView.setEnabled(false);
            itemView.setAlpha(0.5f);
        }
    }
}
