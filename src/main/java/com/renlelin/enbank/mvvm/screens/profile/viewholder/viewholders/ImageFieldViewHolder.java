/*
 * Shows an image field's stored value as a picture: bind turns the value into a GlideUrl and loads
 * it with a placeholder, or clears the image when there is no value. Errors appear as a failure
 * snackbar.
 */
package com.renlelin.enbank.mvvm.screens.profile.viewholder.viewholders;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.model.GlideUrl;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ImageProfileFieldPresentation;
import com.renlelin.enbank.mvvm.presentationModel.profile.field.ProfileFieldPresentation;
import com.renlelin.enbank.mvvm.screens.profile.viewholder.ProfileItemViewHolder;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.ENSnack;

public class ImageFieldViewHolder extends ProfileItemViewHolder {

    private ImageView imageView;

    public ImageFieldViewHolder(@NonNull View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.imageView);
    }

    @Override
    public void bind(ProfileFieldPresentation field) {
        ImageProfileFieldPresentation imageField = ((ImageProfileFieldPresentation) field);
        // Clearing on null matters for recycled rows, which would otherwise keep the previous
        // field's picture.
        if (imageField.getValue() != null) {
            GlideUrl url = Utils.getGlideUrl((String) imageField.getValue(), true);
            ImageLoader.loadBitmapImage(imageView.getContext(), url, R.drawable.ic_profile_picture_placeholder, imageView);
        } else {
            imageView.setImageDrawable(null);
        }
        // Only the enabled state is set; no listener is attached, so this holder never calls
        // onItemChangedListener.
        imageView.setEnabled(imageField.isEditable());
    }


    @Override
    public void showError(String errorMessage) {
        ENSnack.showFailure(imageView, errorMessage, false);
    }

    /**
     * Nothing to hide, since showError shows a snackbar rather than an inline message.
     */
    @Override
    public void hideError() {

    }
}
