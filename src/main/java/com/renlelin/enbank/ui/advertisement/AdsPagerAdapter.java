/*
 * Supplies one AdFragment page per ad in the list, building each page's arguments from the ad at
 * that position. The page count is the list size.
 */
package com.renlelin.enbank.ui.advertisement;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.model.advertisement.AdDto;

import java.util.List;

public class AdsPagerAdapter extends FragmentStatePagerAdapter {
    private List<AdDto> items;

    public AdsPagerAdapter(FragmentManager fm, List<AdDto> items) {
        super(fm);
        // The list is kept by reference, not copied.
        this.items = items;
    }

    @Override
    public Fragment getItem(int position) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(AdFragment.KEY_AD, items.get(position));
        return AdFragment.newInstance(bundle);
    }

    @Override
    public int getCount() {
        return items.size();
    }
}
