/*
 * Supplies the two pages of the invite screen's pager and their tab titles. Position 0 builds the
 * social-network sharing page from the message given to the constructor. Any other position builds
 * the invite-code entry page. Titles are read from string resources through the stored context.
 */
package com.renlelin.enbank.mvvm.feature.invite.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.invite.view.EnterInviteCodeFragment;
import com.renlelin.enbank.mvvm.feature.invite.view.ShareInviteCodeViaSocialNetworksFragment;

public class InviteFriendsPagerAdapter extends FragmentPagerAdapter {

    private Context context;
    private String shareViaSocialNetworkMessage;

    public InviteFriendsPagerAdapter(String shareViaSocialNetworkMessage, @NonNull FragmentManager fm, int behavior, Context context) {
        super(fm, behavior);
        this.shareViaSocialNetworkMessage = shareViaSocialNetworkMessage;
        this.context = context;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Every position except 0 falls to the entry page. With getCount returning 2, only
        // position 1 reaches the default branch.
        switch (position){
            case 0:
                return ShareInviteCodeViaSocialNetworksFragment.getInstance(shareViaSocialNetworkMessage);
            default:
                return EnterInviteCodeFragment.getInstance();
        }
    }

    @Override
    public int getCount() {
        // This count must match the page cases in getItem and getPageTitle.
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position){
            case 0:
                return context.getString(R.string.invite_friends_tab_share);
            case 1:
                return context.getString(R.string.invite_friends_tab_enter);
            // Positions outside the two pages get an empty title rather than null.
            default:
                return "";
        }
    }

}
