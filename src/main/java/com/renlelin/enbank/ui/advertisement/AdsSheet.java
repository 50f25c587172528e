/*
 * Presents a list of ads as a swipeable pager in a sheet. onCreate reads the AdsDto from the
 * arguments, then onViewCreated finds the views, sizes the pager and attaches an AdsPagerAdapter.
 * A page counter label and next and prior arrows follow the pager, and currentPage holds the
 * selected index that the arrows step from.
 */
package com.renlelin.enbank.ui.advertisement;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.advertisement.AdsDto;
import com.renlelin.enbank.view.sheet.Sheet;

public class AdsSheet extends Sheet {
    private ViewPager viewPager;
    private AppCompatImageView imageViewNextAdButton;
    private AppCompatImageView imageViewPriorAdButton;
    private AppCompatTextView textViewPageNumber;
    /**
     * Zero-based index of the selected page, kept in step by onPageSelected.
     */
    private int currentPage = 0;
    private AdsPagerAdapter adsPagerAdapter;
    private AdsDto adsDto = null;

    public static AdsSheet newInstance(Bundle bundle) {
        AdsSheet sheet = new AdsSheet();
        sheet.setArguments(bundle);
        return sheet;
    }

    /**
     * reads the AdsDto from the sheet arguments and dismisses the sheet when it is missing
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            adsDto = (AdsDto) getArguments().getSerializable("KEY_ADS_DTO");
        }
        if (adsDto == null) {
            dismiss();
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.sheet_ad;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeSubUi(view);
        setupViewPager(adsDto);
    }

    private void initializeSubUi(View rootView) {
        viewPager = rootView.findViewById(R.id.viewPager);
        imageViewNextAdButton = rootView.findViewById(R.id.imageViewNextAdButton);
        imageViewPriorAdButton = rootView.findViewById(R.id.imageViewPriorAdButton);
        textViewPageNumber = rootView.findViewById(R.id.textViewPageCounter);

        // With exactly one ad, both arrows and their words are hidden.
        if (adsDto.getAdvertisement().size() == 1) {
            imageViewNextAdButton.setVisibility(View.GONE);
            imageViewPriorAdButton.setVisibility(View.GONE);
            rootView.findViewById(R.id.textViewNextAd).setVisibility(View.GONE);
            rootView.findViewById(R.id.textViewPriorAd).setVisibility(View.GONE);
        }

        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewPager.getLayoutParams();
        // The pager height is 60% of the screen height, for example 0.6 × 2000 px = 1200 px. The
        // params object is changed in place.
        params.height = (int) ((((float) getResources().getDisplayMetrics().heightPixels) * 0.6f));
    }

    private Spannable getPageNumber(int currentPage, int size) {
        String start = String.valueOf(currentPage);
        String end = String.valueOf(size);
        // The label puts the total first, then the current page: page 2 of 5 reads "5/2".
        String pagePositionText = end + "/" + start;
        int s = pagePositionText.length();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(pagePositionText);
        // The whole label is 31 dp (the true argument means dip units).
        spannableStringBuilder.setSpan(new AbsoluteSizeSpan(31, true), 0, s, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    private void setupViewPager(AdsDto adsDto) {
        // The label starts at page 1, because currentPage begins at 0.
        textViewPageNumber.setText(getPageNumber(currentPage + 1, adsDto.getAdvertisement().size()));
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swipes and arrow taps both end here, so currentPage and the label follow the
                // pager.
                currentPage = position;
                textViewPageNumber.setText(getPageNumber(position + 1, adsDto.getAdvertisement().size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The child fragment manager ties the ad pages' fragments to this sheet rather than to the
        // activity.
        adsPagerAdapter = new AdsPagerAdapter(getChildFragmentManager(), adsDto.getAdvertisement());
        viewPager.setAdapter(adsPagerAdapter);

        imageViewNextAdButton.setOnClickListener(view -> {
            // Moves forward only while a later page exists: with 3 ads at index 2, 3 > 3 is false
            // and the tap is ignored.
            if (adsPagerAdapter.getCount() > currentPage + 1) {
                viewPager.setCurrentItem(currentPage + 1);
            }
        });

        imageViewPriorAdButton.setOnClickListener(view ->
        {
            // At index 0 the check 0 - 1 >= 0 fails, so on the first page the back arrow does
            // nothing.
            if (currentPage - 1 >= 0) {
                viewPager.setCurrentItem(currentPage - 1);
            }
        });
    }
}
