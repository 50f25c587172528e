/*
 * Supplies the three tabs of one investment's detail screen: fund info, order list and account
 * cycle. Each tab is a fragment built for the same id given to the constructor. getItem builds the
 * fragment for a position, and getPageTitle returns its title from string resources using the
 * stored context. getCount fixes the tab count at three, so the pager asks only for positions 0 to
 * 2.
 */
package com.renlelin.enbank.mvvm.feature.investment.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.FundInfoFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.account.AccountInfoFragment;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.tabs.orders.OrderListFragment;

public class InvestmentPagerAdapter extends FragmentStatePagerAdapter {

    private Context context;
    /**
     * Passed to every tab fragment, so all three show the same investment.
     */
    private String mId;

    public InvestmentPagerAdapter(FragmentManager fm, int behavior, Context context, String Id) {
        // behavior is handed to FragmentStatePagerAdapter, which uses it to decide how pages that
        // are not shown are moved through their lifecycle.
        super(fm, behavior);
        this.mId = Id;
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {

        switch (position) {
            case 0:
                return FundInfoFragment.getInstance(mId);
            case 1:
                return OrderListFragment.getInstance(mId);
            // Position 2 lands here; it is the only other position the pager requests while
            // getCount returns 3.
            default:
                return AccountInfoFragment.getInstance(mId);
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return context.getString(R.string.investment_details);
            case 1:
                return context.getString(R.string.order_list);
            case 2:
                return context.getString(R.string.investment_accountCycle);
            // Not reached while getCount returns 3; returns an empty title rather than failing.
            default:
                return "";
        }
    }

    @Override
    public int getCount() {
        return 3;
    }
}
