/*
 * Renders one partner row: an icon loaded with rounded corners, a title, a description and a
 * detail button. The constructor finds the views and wires the button once. bind stores the
 * current partner and fills the views. The button's click handler reads that stored partner, so a
 * recycled holder reports the URL of the item it was last bound to.
 */
package com.renlelin.enbank.mvvm.screens.partners.viewholders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.partners.model.PartnerPresentation;
import com.renlelin.enbank.mvvm.screens.partners.adapters.PartnersAdapter;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

public class PartnersViewHolder extends RecyclerView.ViewHolder {

    private View cardImage;
    private AppCompatImageView image;
    private AppCompatTextView title;
    private AppCompatTextView description;
    private LoadingButton buttonDetail;

    private PartnerPresentation partner;
    private PartnersAdapter.ButtonDetailClickListener listener;

    public PartnersViewHolder(View itemView, PartnersAdapter.ButtonDetailClickListener listener) {
        super(itemView);
        this.listener = listener;
        initUi();
    }

    private void initUi() {
        cardImage = itemView.findViewById(R.id.card_image);
        image = itemView.findViewById(R.id.image);
        title = itemView.findViewById(androidx.core.R.id.title);
        description = itemView.findViewById(R.id.description);
        buttonDetail = itemView.findViewById(R.id.button_detail);

        cardImage.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.rounded_rectangle_background));
        buttonDetail.setButtonIcon(R.drawable.ic_back_arrow_violet_24dp, DrawableDirection.DRAWABLE_RIGHT);
        // The click is forwarded only when a listener was supplied. partner is read at click time
        // rather than captured here because bind runs later and repeatedly.
        buttonDetail.setOnClickListener(view -> {
            if (listener != null) {
                listener.onButtonDetailClicked(partner.getUrl());
            }
        });
    }

    public void bind(PartnerPresentation partner) {
        this.partner = partner;
        // The corner radius comes from the _14 dimension resource converted to pixels for the
        // current screen, and ic_logo_splash is passed to ImageLoader along with the icon URL.
        ImageLoader.loadImage(image, partner.getIconUrl(), R.drawable.ic_logo_splash, itemView.getContext(), new RequestOptions()
                .transform(new RoundedCorners(itemView.getResources().getDimensionPixelSize(R.dimen._14))));

        title.setText(partner.getTitle());
        // The description goes through Utils.toPersianNumber before display, while the title is
        // shown as received.
        description.setText(Utils.toPersianNumber(partner.getDescription()));
    }
}
