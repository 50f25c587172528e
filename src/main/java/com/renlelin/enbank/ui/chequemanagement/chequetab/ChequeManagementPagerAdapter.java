/*
 * Supplies the two pages of the cheque-management pager: a cheque-books fragment at position 0 and
 * a transferred-cheques fragment at position 1, with titles from string resources. Each time the
 * pager instantiates a page, the fragment's tag is recorded by position. getFragment can then look
 * the live fragment up in the same FragmentManager instead of holding a reference to it, so it
 * only finds pages that instantiateItem has already seen.
 */
package com.renlelin.enbank.ui.chequemanagement.chequetab;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.chequemanagement.chequebook.ChequeBooksFragment;
import com.renlelin.enbank.ui.chequemanagement.transferredcheques.TransferredChequesFragment;

import java.util.HashMap;
import java.util.Map;

public class ChequeManagementPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;

    private static int NUM_ITEMS = 2;
    private FragmentManager mFragmentManager;
    /**
     * Position-to-tag map filled by instantiateItem. It starts empty for each new adapter, so
     * lookups return null until the pager has instantiated that page.
     */
    private Map<Integer, String> mFragmentTags;

    ChequeManagementPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        mFragmentTags = new HashMap<Integer, String>();
        mContext = context;
    }

    // Returns total number of pages
    @Override
    public int getCount() {
        return NUM_ITEMS;
    }


    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.tab_chequebooks);
            case 1:
                return mContext.getString(R.string.tab_transferredcheques);
            default:
                return null;
        }

    }

    // Returns the fragment to display for that page
    @Override
    public Fragment getItem(int page) {
        switch (page) {
            case 0:
                return ChequeBooksFragment.newInstance();
            case 1:
                return TransferredChequesFragment.newInstance();
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The superclass either reuses a fragment already attached under its generated tag or
        // creates one through getItem. Either way the returned fragment carries the tag that
        // findFragmentByTag needs later.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            String tag = fragment.getTag();
            mFragmentTags.put(position, tag);
        }
        return object;
    }

    /**
     * Returns null for a position that was never instantiated, such as 2, or any page before the
     * pager first lays out. Otherwise it returns whatever fragment the manager currently holds
     * under the stored tag.
     */
    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        if (tag == null) {
            return null;
        }
        return mFragmentManager.findFragmentByTag(tag);
    }
}
