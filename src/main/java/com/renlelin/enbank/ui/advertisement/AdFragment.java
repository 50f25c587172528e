/*
 * Displays a single advertisement as one page. The AdDto arrives serialized in the arguments under
 * KEY_AD. onCreateView inflates the layout, then initializeUi fills in the image, title and body
 * and wires the link button to open the ad's URL.
 */
package com.renlelin.enbank.ui.advertisement;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.advertisement.AdDto;
import com.renlelin.enbank.model.user.Media;
import com.renlelin.enbank.ui.BaseFragment;
import com.renlelin.enbank.util.ImageLoader;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.button.DrawableDirection;
import com.renlelin.enbank.view.button.LoadingButton;

public class AdFragment extends BaseFragment {

    /**
     * Argument key shared with AdsPagerAdapter, which puts each ad under it.
     */
    public static String KEY_AD = "ad";
    private View rootView;
    private AppCompatImageView adImage;
    private AppCompatTextView adTitle;
    private AppCompatTextView adBody;
    private LoadingButton textViewAdClickUrl;
    private AdDto adDto;

    public static AdFragment newInstance(Bundle args) {
        AdFragment fragment = new AdFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        rootView = inflater.inflate(R.layout.fragment_ad, container, false);
        adDto = (AdDto) getArguments().getSerializable(KEY_AD);
        initializeUi(adDto);
        return rootView;
    }

    private void initializeUi(AdDto ad) {
        adImage = rootView.findViewById(R.id.adImage);
        adTitle = rootView.findViewById(R.id.adTitle);
        adBody = rootView.findViewById(R.id.adBody);
        textViewAdClickUrl = rootView.findViewById(R.id.textViewAdClickUrl);

        final ScrollView scrollView = rootView.findViewById(R.id.sv);
        // Asking the parents not to intercept touches lets the scroll view scroll inside the pager
        // and the sheet. The request is posted again after each touch because the framework clears
        // it when a new gesture begins. Returning false leaves the touch itself to the scroll
        // view.
        scrollView.requestDisallowInterceptTouchEvent(true);
        scrollView.setOnTouchListener((view, event) -> {
            view.post(() -> scrollView.requestDisallowInterceptTouchEvent(true));
            return false;
        });

        Media image = ad.getImage();
        // With no image, adImage is left as the layout has it; otherwise the image's preview URL
        // is loaded into it.
        if (image != null) {
            String imageUrl = image.getPreviewUrl();
            ImageLoader.loadBitmapImage(getContext(), imageUrl, 0, adImage);
        }
        adTitle.setText(ad.getTitle());
        adBody.setText(ad.getBody());
        // The URL is read from the ad at tap time and opened with ACTION_VIEW by whichever app
        // handles it.
        textViewAdClickUrl.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getUrl()));
            startActivity(i);
        });

        handleRightDrawable();
    }

    private void handleRightDrawable() {
        // The chevron is drawn on the button's right side, tinted with the theme's
        // colorOnPrimaryLight attribute.
        textViewAdClickUrl.setButtonIcon(R.drawable.ic_menu_chevron_left, DrawableDirection.DRAWABLE_RIGHT, ThemeUtil.getAttributeColor(getContext(), R.attr.colorOnPrimaryLight));
    }

}
