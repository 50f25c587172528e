/*
 * Feeds a two-page pager in which position 0 is the deposit booklet and every other position is
 * the loan booklet. Page titles come from string resources chosen by the same position test.
 */
package com.renlelin.enbank.ui.booklet;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.renlelin.enbank.R;

public class BookletPagerAdapter extends FragmentStatePagerAdapter {

    private final Context context;

    public BookletPagerAdapter(FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.context = context;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns a new fragment on each call, so no instance is kept here between calls.
        return position == 0 ? new DepositBookletFragment() : new LoanBookletFragment();
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return context.getString(position == 0 ? R.string.deposit_booklet : R.string.loan_booklet);
    }
}
