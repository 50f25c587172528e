/*
 * Supplies the tabs of the card and deposit settings screen: the card tab at position 0 and the
 * deposit tab at position 1. The page count depends on the environment, so a guest sees only the
 * card tab. getItem maps a position to a new fragment, and getPageTitle maps it to a localized
 * title. instantiateItem records each fragment's tag by position as pages are created or restored.
 */
package com.renlelin.enbank.ui.settings.depositSettings.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.CardSettingFragment;
import com.renlelin.enbank.ui.settings.depositSettings.viewPagerTabFragment.DepositSettingFragment;

import java.util.HashMap;
import java.util.Map;

public class DepositCardSettingPagerAdapter extends FragmentPagerAdapter {

    private Context mContext;
    private FragmentManager mFragmentManager;
    private Map<Integer, String> mFragmentTags;

    public DepositCardSettingPagerAdapter(Context context, @NonNull FragmentManager fragmentManager) {
        super(fragmentManager);
        this.mFragmentManager = fragmentManager;
        mFragmentTags = new HashMap<>();
        mContext = context;
    }

    /**
     * The environment is read on every call, so the count follows the current state: 1 page for
     * guest, 2 otherwise.
     */
    @Override
    public int getCount() {
        if (Environment.get().is("guest"))
            return 1;
        else
            return 2;
    }

    /**
     * The pager calls this only when its FragmentManager has no fragment for the position yet. Any
     * position other than 0 or 1 yields null.
     */
    @Nullable
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0: {
                return CardSettingFragment.newInstance();
            }
            case 1: {
                return DepositSettingFragment.newInstance();
            }
            default:
                return null;
        }
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0: {
                return mContext.getString(R.string.card);
            }
            case 1: {
                return mContext.getString(R.string.deposit);
            }
            default:
                return null;
        }
    }

    // Returns an object representing an item. In our case that is the Fragment itself.
    @Override
    @NonNull
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Get reference to the object from the parent class
        Object data = super.instantiateItem(container, position);
        // Keep track of the tags and make it possible to retrieve the fragments by position
        if (data instanceof Fragment) {
            // super.instantiateItem may return a fragment that the FragmentManager already holds,
            // so its existing tag is stored. A later call for the same position overwrites the
            // entry.
            Fragment fragment = (Fragment) data;
            String tagName = fragment.getTag();
            mFragmentTags.put(position, tagName);
        }
        return data;
    }
}
