/*
 * Supplies the pages of the password and username pager, giving one page or two depending on the
 * stored customer number.
 */
package com.renlelin.enbank.ui.settings.changepass.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renlelin.data.cache.util.SharedPrefsUtils;
import com.renlelin.enbank.ui.settings.changepass.ChangePasswordFragment;
import com.renlelin.enbank.ui.settings.changepass.ChangeUsernameFragment;
import com.renlelin.enbank.util.Utils;

public class ViewPagerAdapter extends FragmentStateAdapter {

    private Context mContext;

    public ViewPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        mContext = fragmentActivity;
    }

    @Override
    public Fragment createFragment(int position) {
        // Position 0 is the password page and 1 the username page; getItemCount never exceeds 2,
        // so the pager never asks for another position.
        switch (position) {
            case 0:
                return ChangePasswordFragment.newInstance();
            case 1:
                return ChangeUsernameFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public int getItemCount() {
        // Only the password tab when the stored customer number is purely numeric
        if (Utils.containsOnlyDigitsOrPersianNumbers(SharedPrefsUtils.get(mContext, "customerNumber"))) {
            return 1;
        } else {
            return 2;
        }
    }
}
