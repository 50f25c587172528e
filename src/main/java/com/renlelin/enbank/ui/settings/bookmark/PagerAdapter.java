/*
 * Supplies the bookmark pager's fragments: one card page for guests, otherwise deposit, IBAN and
 * card at positions 0 to 2. instantiateItem records the tag the fragment manager gives each page,
 * so getFragment can later find the live fragment at a position.
 */
package com.renlelin.enbank.ui.settings.bookmark;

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
    /**
     * Static page count used for every environment except "guest".
     */
    private static int NUM_ITEMS = 3;

    private FragmentManager mFragmentManager;
    /**
     * Position-to-tag map, filled only as pages are instantiated.
     */
    private Map<Integer, String> mFragmentTags;
    private Context mContext;

    public PagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);

        mFragmentManager = fragmentManager;
        mFragmentTags = new HashMap<>();
        mContext = context;
    }

    @Override
    public int getCount() {
        if (Environment.get()
                .is("guest")) {
            return 1;
        }

        return NUM_ITEMS;
    }

    @Override
    public Fragment getItem(int position) {
        // With a single page, position 0 shows the card list.
        if (getCount() == 1) {
            return DestinationCardFragment.newInstance();
        }

        switch (position) {
            case 0:
                return DestinationDepositFragment.newInstance();
            case 1:
                return DestinationIbanFragment.newInstance();
            case 2:
                return DestinationCardFragment.newInstance();
            default:
                return null;
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.card_tab);

            case 1:
                return mContext.getString(R.string.iban_tab);

            case 2:
                return mContext.getString(R.string.deposit_tab);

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
            // Storing the tag rather than the fragment lets getFragment look the page up again
            // through the manager.
            mFragmentTags.put(position, tag);
        }

        return object;
    }

    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);

        // Returns null for a position that was never instantiated, or when the manager no longer
        // holds a fragment with that tag.
        return tag != null ? mFragmentManager.findFragmentByTag(tag) : null;
    }
}
