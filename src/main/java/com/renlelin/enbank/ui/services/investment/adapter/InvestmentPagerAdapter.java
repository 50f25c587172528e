/*
 * Supplies the three tabs of a fund's detail pager, each built for the same fund id: fund info,
 * order list and account cycle. getItem and getPageTitle map positions 0, 1 and 2 in the same
 * order, and getCount fixes the tab count at three. The behavior flag goes straight to
 * FragmentStatePagerAdapter, which keeps only nearby tab fragments alive and saves the state of
 * the rest.
 */
package com.renlelin.enbank.ui.services.investment.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.FundInfoCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.account.AccountInfoCardFragment;
import com.renlelin.enbank.ui.services.investment.view.fragment.tabs.orders.OrderListCardFragment;

public class InvestmentPagerAdapter extends FragmentStatePagerAdapter {
    private String mId;
    private Context context;

    public InvestmentPagerAdapter(FragmentManager fm, int behavior, Context context, String mId) {
        super(fm, behavior);
        this.mId = mId;
        this.context = context;

    }

    @Override
    public Fragment getItem(int position) {
        // Every position from 2 upward falls through to the account tab; with getCount returning
        // 3, only position 2 reaches it.
        if (position == 0)
            return FundInfoCardFragment.getInstance(mId);
        else if (position == 1)
            return OrderListCardFragment.getInstance(mId);
        else
            return AccountInfoCardFragment.getInstance(mId);
    }

    @Override
    public int getCount() {
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {

        // Titles follow the same order as getItem; a position outside 0 to 2 gets an empty title.
        switch (position) {
            case 0:
                return context.getString(R.string.fund_info);
            case 1:
                return context.getString(R.string.investment_history);
            case 2:
                return context.getString(R.string.account_cycle);
            default:
                return "";
        }
    }
}
