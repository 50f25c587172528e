/*
 * Shows one receipt theme card in a RecyclerView list: it displays the theme title and loads the
 * theme thumbnail with Glide. While loading, a progress bar is visible; on success the image is
 * shown; on failure a retry panel appears. bind stores the theme so the retry button can reload
 * the same one later. Taps on the card go out as an adapter position to the listener the adapter
 * installs through setViewHolderClickListener, and the adapter turns that position into a theme.
 */
package com.renlelin.enbank.mvvm.screens.receipt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.presentationModel.receipt.ReceiptThemePresentation;
import com.renlelin.enbank.view.button.LoadingButton;
import com.joooonho.SelectableRoundedImageView;

public class ThemeViewHolder extends RecyclerView.ViewHolder {
    private RequestManager glideRequest;
    private AppCompatTextView title;
    private SelectableRoundedImageView thumbnail;
    private LinearLayout retryLayout;
    private ProgressBar thumbnailLoading;
    /**
     * Last theme passed to bind. It is null until the first bind; in that case the retry button
     * only swaps the panel for the progress bar and starts no load.
     */
    private ReceiptThemePresentation theme;
    protected ThemesAdapter.OnThemeViewHolderClickListener listener;


    ThemeViewHolder(Context context, View itemView) {
        super(itemView);

        title = itemView.findViewById(R.id.title);
        thumbnail = itemView.findViewById(R.id.thumbnail);
        thumbnailLoading = itemView.findViewById(R.id.thumbnail_loading);
        retryLayout = itemView.findViewById(R.id.retry_layout);
        LoadingButton retryButton = itemView.findViewById(R.id.retry);

        // One Glide request manager per holder, reused for every bind and retry; its requests
        // follow the lifecycle of the context given here.
        glideRequest = Glide.with(context);

        retryButton.setOnClickListener(v -> {
            retryLayout.setVisibility(View.GONE);
            thumbnailLoading.setVisibility(View.VISIBLE);
            if (theme != null) loadThumbnail(theme);
        });

        itemView.setOnClickListener(v -> {
            // getAdapterPosition can return RecyclerView.NO_POSITION while the list is changing;
            // the adapter's listener filters that value out.
            if (listener != null)
                listener.onThemeClicked(getAdapterPosition());
        });

    }

    public void bind(ReceiptThemePresentation theme) {
        this.theme = theme;
        title.setText(theme.getTitle());
        // Both indicators are reset first because a recycled holder may still show the retry panel
        // from the previous theme's failed load.
        retryLayout.setVisibility(View.GONE);
        thumbnailLoading.setVisibility(View.VISIBLE);
        loadThumbnail(theme);
    }

    /**
     * Loading into the same ImageView makes Glide clear any earlier request for it, so a quick
     * rebind or retry does not leave an older thumbnail behind.
     */
    private void loadThumbnail(ReceiptThemePresentation theme) {
        glideRequest
                .load(theme.getThumbnailMedia())
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        thumbnailLoading.setVisibility(View.GONE);
                        retryLayout.setVisibility(View.VISIBLE);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        thumbnailLoading.setVisibility(View.GONE);
                        // Returning false lets Glide put the drawable into the thumbnail itself;
                        // the listener only hides the progress bar.
                        return false;
                    }
                })
                .into(thumbnail);
    }

    void setViewHolderClickListener(ThemesAdapter.OnThemeViewHolderClickListener listener) {
        this.listener = listener;
    }

}
