/*
 * Supplies the bookmark pager's pages and titles, and remembers the tag of each page it
 * instantiates so the page's live fragment can be found later. In guest mode there is one page,
 * the card list; otherwise pages 0, 1 and 2 are IBAN, card and deposit. getFragment looks up a
 * position's tag in the FragmentManager that was passed in.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;

import java.util.HashMap;
import java.util.Map;

public class PagerAdapter extends FragmentPagerAdapter {

    private static int NUM_ITEMS = 3;
    private Map<Integer, String> mFragmentTags ;
    private Context mContext;
    private FragmentManager mFragmentManager;

    public PagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        mFragmentTags = new HashMap<Integer, String>();
        mContext = context;
    }

    @Override
    public int getCount() {
        // Only the guest environment is checked here, and every other environment gets NUM_ITEMS
        // pages.
        if (Environment.get().is("guest"))
            return 1;
        else
            return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        // With one page, any position yields the card list.
        if (getCount() == 1)
            return DestinationCardFragment.newInstance();

        switch (position) {
            case 0:
                return DestinationIbanFragment.newInstance();
            case 1:

                return DestinationCardFragment.newInstance();

            case 2:
                return DestinationDepositFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // The titles follow getItem: a single page is the card list.
        if (getCount() == 1)
            return mContext.getString(R.string.cardToCard);

        switch (position) {
            case 0:
                return mContext.getString(R.string.iban_destination);
            case 1:
                return mContext.getString(R.string.cardToCard);
            case 2:
                return mContext.getString(R.string.depositToDeposit);
            default:
                return null;
        }

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            String tag = fragment.getTag();
            // FragmentPagerAdapter gives each page fragment its tag. Storing that tag per position
            // lets getFragment find the fragment again, and a re-instantiated page overwrites its
            // entry.
            mFragmentTags.put(position, tag);
        }
        return object;
    }

    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        // Returns null until the page at this position has been instantiated, or when the manager
        // no longer holds that tag.
        return tag != null ? mFragmentManager.findFragmentByTag(tag) : null;
    }
}
