/*
 * Feeds the invite-friends pager with two pages. Position 0 is the social-network share fragment,
 * built with the message given at construction, and any other position is the enter-code fragment.
 * The context is kept only to resolve page titles.
 */
package com.renlelin.enbank.mvvm.screens.inviteFriends.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.inviteFriends.EnterInviteCodeFragment;
import com.renlelin.enbank.mvvm.screens.inviteFriends.ShareInviteCodeViaSocialNetworksFragment;

public class InviteFriendsPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String shareViaSocialNetworkMessage;

    public InviteFriendsPagerAdapter(String shareViaSocialNetworkMessage, FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.shareViaSocialNetworkMessage = shareViaSocialNetworkMessage;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        switch (position) {
            case 0:
                return ShareInviteCodeViaSocialNetworksFragment.getInstance(shareViaSocialNetworkMessage);
            // Every position other than 0 falls through to this branch, so position 1 gets the
            // enter-code page.
            default:
                return EnterInviteCodeFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        // Must stay in step with the positions that getItem and getPageTitle handle, which are 0
        // and 1.
        return 2;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {

            case 0:
                return context.getString(R.string.invite_friends_share_with_network);
            case 1:
                return context.getString(R.string.share_with_number);

        }
        // A position outside 0 and 1 gets an empty title instead of null.
        return "";
    }
}
