package com.renlelin.enbank.ui.services.iban.deposit.viewPagerAdapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.iban.deposit.DepositNumberConversionFragment;
import com.renlelin.enbank.ui.services.iban.deposit.IbanNumberConversionFragment;

/**
 * The two conversion pages: page 0 turns an IBAN into a deposit number, page 1 (shown first, the
 * right-hand tab) turns a deposit number into an IBAN.
 */
public class DepositNIbanAdapter extends FragmentStatePagerAdapter {
    private final Context context;

    public DepositNIbanAdapter(Context context, FragmentManager fm) {
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        return position == 0 ? DepositNumberConversionFragment.newInstance() : IbanNumberConversionFragment.newInstance();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.deposit_number : R.string.iban);
    }
}
