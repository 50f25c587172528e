/*
 * Two-page adapter for the ETF screen. Page 0 shows the inquiry-and-buy fragment and page 1 the
 * transaction history. The matching titles are read from string resources through the stored
 * Context. The behavior flag is passed straight to FragmentStatePagerAdapter.
 */
package com.renlelin.enbank.mvvm.screens.etf.adapters;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.etf.view.EtfInquiryAndBuyFragment;
import com.renlelin.enbank.mvvm.screens.etf.EtfTransactionHistoryFragment;

public class EtfPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public EtfPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 maps to history. getCount must stay 2 so that the pages line
        // up with the titles.
        return position == 0 ? EtfInquiryAndBuyFragment.getInstance() : EtfTransactionHistoryFragment.getInstance();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.etf_inquiry_and_buy : R.string.etf_transaction_history);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
