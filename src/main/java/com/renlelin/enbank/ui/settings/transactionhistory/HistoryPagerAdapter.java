/*
 * Feeds the transaction-history ViewPager with its tab fragments and titles: a single card tab
 * when the environment is "guest", otherwise the account, card and deposit tabs in that order.
 * FragmentPagerAdapter creates or re-attaches the fragments itself, so instantiateItem records the
 * tag of each fragment it returns. getFragment later looks that tag up in the FragmentManager to
 * reach the live fragment for a position. Each lookup that finds a tag also notifies the listener
 * passed in at construction.
 */
package com.renlelin.enbank.ui.settings.transactionhistory;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;

import java.util.HashMap;
import java.util.Map;

public class HistoryPagerAdapter extends FragmentPagerAdapter {
    /**
     * Position-to-tag map filled in instantiateItem; a position that has never been instantiated
     * has no entry.
     */
    private Map<Integer, String> mFragmentTags;
    private FragmentManager mFragmentManager;
    private Context mContext;
    private viewPagerListener viewPagerListener;

    public HistoryPagerAdapter(Context context, FragmentManager fm, viewPagerListener listener) {
        super(fm);
        mFragmentManager = fm;
        mFragmentTags = new HashMap<>();
        mContext = context;
        this.viewPagerListener = listener;
    }

    @Override
    public int getCount() {
        // The count and the title switch must agree with getItem; if no environment exists, the
        // full three tabs are used.
        if (Environment.get() != null && Environment.get().is("guest"))
            return 1;
        return 3;
    }

    @Override
    public Fragment getItem(int position) {
        // A guest gets the card fragment at any position; otherwise the order 0 account, 1 card, 2
        // deposit matches getPageTitle.
        if (Environment.get().is("guest")) {
            return CardHistoryFragment.newInstance();
        }
        switch (position) {
            case 0:
                return IbanHistoryFragment.newInstance();
            case 1:
                return CardHistoryFragment.newInstance();
            case 2:
                return DepositHistoryFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        if (Environment.get() != null && Environment.get().is("guest"))
            return mContext.getString(R.string.label_card);
        switch (position) {
            case 0:
                return mContext.getString(R.string.label_iban_account);
            case 1:
                return mContext.getString(R.string.label_card);
            case 2:
                return mContext.getString(R.string.label_deposit);
            default:
                return null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may return an existing fragment from the FragmentManager instead of
        // calling getItem, so the tag is read from whatever object comes back.
        Object obj = super.instantiateItem(container, position);
        if (obj instanceof Fragment) {
            Fragment f = (Fragment) obj;
            String tag = f.getTag();
            mFragmentTags.put(position, tag);
        }
        return obj;
    }

    /**
     * Returns null for a position that has not been instantiated yet; the listener is told
     * whenever a tag exists, even if the manager no longer finds that fragment.
     */
    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        Fragment fragment = null;
        if (tag != null) {
            fragment = mFragmentManager.findFragmentByTag(tag);
            viewPagerListener.isTabChange();
        }
        return fragment;
    }

   /**
    * Callback the host implements; it is fired only from getFragment.
    */
   public interface viewPagerListener{
       void isTabChange();
    }
}
