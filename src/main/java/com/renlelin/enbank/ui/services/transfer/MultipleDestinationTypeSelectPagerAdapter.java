/*
 * Supplies a two-page pager. Page 0 is a destination card list and page 1 is a contact list, and
 * each fragment gets the matching constructor listener so a selection reaches the caller through
 * the nested interfaces. FragmentPagerAdapter can hand back fragments already held by the
 * FragmentManager without calling getItem. For that reason instantiateItem records each page's
 * fragment tag, and getFragment uses that tag to find the live fragment.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.contact.Contact;
import com.renlelin.enbank.model.destinationcard.DestinationCard;
import com.renlelin.enbank.ui.settings.bookmark.list.view.DestinationCardFragment;

import java.util.HashMap;
import java.util.Map;

public class MultipleDestinationTypeSelectPagerAdapter extends FragmentPagerAdapter {

    /**
     * The page count is fixed at 2. getPageTitle and getItem handle only positions 0 and 1 and
     * return null for any other position.
     */
    private static int NUM_ITEMS = 2;

    private FragmentManager mFragmentManager;
    private DestinationCardListener destinationCardListener;
    private DestinationContactListener destinationContactListener;
    /**
     * Maps a page position to its fragment's tag. It is filled only by instantiateItem, so it has
     * no entry for a page not yet created.
     */
    private Map<Integer, String> mFragmentTags;
    private Context mContext;

    public MultipleDestinationTypeSelectPagerAdapter(Context context, FragmentManager fragmentManager, DestinationCardListener destinationCardListener,
                                                     DestinationContactListener destinationContactListener) {
        super(fragmentManager);
        mFragmentManager = fragmentManager;
        this.destinationCardListener = destinationCardListener;
        this.destinationContactListener = destinationContactListener;
        mFragmentTags = new HashMap<>();
        mContext = context;
    }

    @Override
    public int getCount() {
        return NUM_ITEMS;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return mContext.getString(R.string.destination_card_title);
            case 1:
                return mContext.getString(R.string.destination_contact_title);
        }
        return null;
    }

    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return DestinationCardFragment.newInstance(destinationCardListener);
            case 1:
                return DestinationContactFragment.newInstance(destinationContactListener);
            default:
                return null;
        }
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The parent class may return an existing fragment from the manager rather than a new one
        // from getItem, so the tag is read from whatever comes back.
        Object object = super.instantiateItem(container, position);
        if (object instanceof Fragment) {
            Fragment fragment = (Fragment) object;
            String tag = fragment.getTag();
            mFragmentTags.put(position, tag);
        }
        return object;
    }

    /**
     * Returns null for a position with no recorded tag, and also when the manager no longer holds
     * a fragment with that tag.
     */
    public Fragment getFragment(int position) {
        String tag = mFragmentTags.get(position);
        return tag == null ? null : mFragmentManager.findFragmentByTag(tag);
    }


    public interface DestinationCardListener {
        void onCardSelected(DestinationCard card);
    }

    public interface DestinationContactListener {
        void onContactSelected(Contact contact);
    }
}
