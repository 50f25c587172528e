/*
 * Supplies the three tabs of a fund details screen, each a fragment created for the same fund id,
 * together with their localized titles. FragmentStatePagerAdapter may destroy off-screen fragments
 * and call getItem again, so each call builds a new instance.
 */
package com.renlelin.enbank.mvvm.screens.investment.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.FundInfoFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.account.AccountInfoFragment;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.tabs.orders.OrderListFragment;

public class InvestmentPagerAdapter extends FragmentStatePagerAdapter {

    private String mId;
    private Context context;

    public InvestmentPagerAdapter(FragmentManager supportFragmentManager, int behavior, Context context, String fundId) {
        super(supportFragmentManager, behavior);
        this.mId = fundId;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Positions 0 and 1 pick fixed tabs, and every other position falls through to the account
        // tab. A count of 3 keeps positions within 0 to 2.
        if (position == 0)
            return FundInfoFragment.getInstance(mId);
        else if (position == 1)
            return OrderListFragment.getInstance(mId);
        else
            return AccountInfoFragment.getInstance(mId);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.fundInfoText);
            case 1:
                return context.getString(R.string.orderListText);
            case 2:
                return context.getString(R.string.accountInfo);
        }
        // Reached only for positions outside 0 to 2, which the count of 3 excludes.
        return "";
    }

    @Override
    public int getCount() {
        return 3;
    }
}
