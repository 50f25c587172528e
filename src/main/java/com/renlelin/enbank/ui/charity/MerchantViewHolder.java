/*
 * Shows one merchant row in a RecyclerView list. A factory inflates the row layout and builds the
 * holder, which wires its click handlers once; bind then swaps in the current merchant each time
 * the row is reused. Both handlers read the merchant field at click time, so they act on whatever
 * bind set last and do nothing before the first bind. A row tap goes to the supplied listener, and
 * a tap on the info button opens the merchant website in a web sheet on the given fragment
 * manager.
 */
package com.renlelin.enbank.ui.charity;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.merchant.Merchant;
import com.renlelin.enbank.ui.WebSheet;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.drawableBackgrounds.RoundBackgroundBorderLess;

public class MerchantViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set only by bind and null until then, which is why both click handlers check it.
     */
    private Merchant mMerchant;
    private AppCompatImageView mImageIcon;
    private AppCompatTextView mTextName;
    private AppCompatTextView mButtonHelp;
    private AppCompatTextView mTextDescription;

    /**
     * Private, so rows come from newInstance, which inflates the matching item layout first.
     */
    private MerchantViewHolder(View itemView, FragmentManager fragmentManager, final CharityClickListener charityClickListener) {
        super(itemView);

        mImageIcon = itemView.findViewById(R.id.imageIcon);
        mTextName = itemView.findViewById(R.id.textName);
        mButtonHelp = itemView.findViewById(R.id.button_more);
        mTextDescription = itemView.findViewById(R.id.textDescription);

        setupHelpButton();
        itemView.setOnClickListener(v -> {
            if (mMerchant != null) {
                charityClickListener.onMerchantClicked(mMerchant);
            }
        });

        mButtonHelp.setOnClickListener(v -> {
            if (mMerchant != null) {
                WebSheet.getInstance(mMerchant.getWebsite()).show(fragmentManager, null);
            }
        });
    }

    /**
     * Gives the info button a rounded background in the theme background colour and an info icon
     * tinted with the theme primary colour. SRC_IN keeps the icon's shape and replaces its colour.
     */
    private void setupHelpButton() {
        mButtonHelp.setBackgroundDrawable(
                new RoundBackgroundBorderLess(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.backgroundColor),
                        itemView.getResources().getDimensionPixelSize(R.dimen.input_border_radius)));
        Drawable collapseIcon = ContextCompat.getDrawable(itemView.getContext(), R.drawable.ic_info);
        collapseIcon.setColorFilter(ThemeUtil.getAttributeColor(itemView.getContext(), R.attr.primaryColor), PorterDuff.Mode.SRC_IN);
        mButtonHelp.setCompoundDrawablesWithIntrinsicBounds(collapseIcon, null, null, null);
    }

    public static MerchantViewHolder newInstance(ViewGroup parent, FragmentManager fragmentManager, CharityClickListener charityClickListener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_merchant, parent, false);
        return new MerchantViewHolder(itemView, fragmentManager, charityClickListener);
    }

    public void bind(Merchant merchant) {
        this.mMerchant = merchant;
        // The info button is hidden when the website is null or empty, because its handler opens
        // the web sheet with that website.
        if (TextUtils.isEmpty(merchant.getWebsite())) {
            mButtonHelp.setVisibility(View.GONE);
        } else {
            mButtonHelp.setVisibility(View.VISIBLE);
        }

        String iconId = merchant.getMediaUniqueId();
        Context context = itemView.getContext();
        // The previous merchant's image is cleared first, so a recycled row never shows a stale
        // icon while loading or when this merchant has no media id.
        mImageIcon.setImageDrawable(null);
        if (iconId != null) {
            ImageLoader.loadBitmapImage(context, Utils.getGlideUrl(iconId, false), R.drawable.ic_org_default, mImageIcon);
        }

        mTextName.setText(merchant.getName());

        // Both branches write the description, so a reused row never keeps the previous merchant's
        // text.
        if (merchant.getDescription() != null) {
            mTextDescription.setText(merchant.getDescription());
        } else {
            mTextDescription.setText(null);
        }

    }

    /**
     * Implemented by the owning screen to react to a tap on a bound row.
     */
    public interface CharityClickListener {
        void onMerchantClicked(Merchant merchant);
    }

}
