/*
 * Supplies the three financial-management pages (transactions, graphs, summary) to a pager, and
 * each page is created with the same Filter instance. Created pages are cached in fields, so the
 * host can reach them through getItem. instantiateItem overwrites that cache with whatever
 * fragment the FragmentManager actually attaches. After recreation that is the restored fragment,
 * not a new instance.
 */
package com.renlelin.enbank.ui.financialmanagement;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.filter.Filter;
import com.renlelin.enbank.ui.financialmanagement.chart.ChartFragment;
import com.renlelin.enbank.ui.financialmanagement.summary.SummaryFragment;
import com.renlelin.enbank.ui.financialmanagement.transaction.TransactionFragment;
import com.renlelin.enbank.util.Utils;

public class PFMPagerAdapter extends FragmentPagerAdapter {

    private final Context mContext;
    /**
     * Given to a page only when this adapter first creates that page.
     */
    private Filter mFilter;
    private SummaryFragment summaryFragment;
    private TransactionFragment transactionFragment;
    private ChartFragment chartFragment;

    public PFMPagerAdapter(Context context, FragmentManager fm, Filter filter) {
        super(fm);
        mContext = context;
        mFilter = filter;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return Utils.getSpannable(mContext, R.string.financial_management_transactions);
            case 1:
                return Utils.getSpannable(mContext, R.string.financial_management_graphs);
            case 2:
                return Utils.getSpannable(mContext, R.string.financial_management_summary);
            default:
                throw new RuntimeException("wrong tab position");
        }
    }

    /**
     * Creates a page only on the first request and returns the cached one after that; positions
     * outside 0 to 2 throw.
     */
    @Override
    public Fragment getItem(int i) {
        switch (i) {
            case 0:
                if (transactionFragment == null)
                    transactionFragment = TransactionFragment.newInstance(mFilter);
                return transactionFragment;
            case 1:
                if (chartFragment == null)
                    chartFragment = ChartFragment.newInstance(mFilter);
                return chartFragment;
            case 2:
                if (summaryFragment == null)
                    summaryFragment = SummaryFragment.newInstance(mFilter);
                return summaryFragment;
            default:
                throw new RuntimeException("wrong tab position");
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may reuse a fragment already held by the FragmentManager instead of
        // calling getItem, so the cache is refreshed from its result.
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        switch (position) {
            case 0:
                transactionFragment = (TransactionFragment) fragment;
                break;
            case 1:
                chartFragment = (ChartFragment) fragment;
                break;
            case 2:
                summaryFragment = (SummaryFragment) fragment;
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        // Must match the three tabs the host adds and the cases in getItem and getPageTitle.
        return 3;
    }
}
