/*
 * ViewPager2 adapter with two fixed pages: position 0 is InstallmentPersonalFragment and position
 * 1 is InstallmentOtherIndividualFragment, each created new when the pager asks for it.
 */
package com.renlelin.enbank.ui.services.installment.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.renlelin.enbank.ui.services.installment.ui.InstallmentOtherIndividualFragment;
import com.renlelin.enbank.ui.services.installment.ui.InstallmentPersonalFragment;

public class InstallmentPagerAdapter extends FragmentStateAdapter {


    public InstallmentPagerAdapter(@NonNull FragmentActivity fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {

        switch (position) {

            case 0:
                return new InstallmentPersonalFragment();

            case 1:
                return new InstallmentOtherIndividualFragment();

        }

        // Reached for any position other than 0 or 1; getItemCount returning 2 keeps the pager
        // within that range.
        throw new RuntimeException("There is only 2 positions defined to select, Selected Position: " + position);

    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
