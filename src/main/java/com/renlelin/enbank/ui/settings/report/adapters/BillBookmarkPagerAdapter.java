/*
 * Supplies the three bookmark pages, saved bills, saved charges and saved data packages, together
 * with their tab titles, chosen by position.
 */
package com.renlelin.enbank.ui.settings.report.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.settings.report.bill.ui.SavedBillsFragment;
import com.renlelin.enbank.ui.settings.report.charges.ui.SavedChargesFragment;
import com.renlelin.enbank.ui.settings.report.internetPackage.SavedPurchasePackageListFragment;

public class BillBookmarkPagerAdapter extends FragmentPagerAdapter {

    private final Context context;

    public BillBookmarkPagerAdapter(Context context, @NonNull FragmentManager fm, int behavior) {
        super(fm, behavior);
        this.context = context;
    }


    @NonNull
    @Override
    public Fragment getItem(int pos){
        if(pos == 0){
            return SavedBillsFragment.newInstance();
        }else if(pos == 1){
            return SavedChargesFragment.newInstance();
        }else {
            return SavedPurchasePackageListFragment.newInstance();
        }
    }

    @Override
    public CharSequence getPageTitle(int pos) {
        switch (pos){
            case 0: return context.getString(R.string.bill_record);
            case 1: return context.getString(R.string.charge);
            case 2: return context.getString(R.string.data_package);
            // Any position outside 0 to 2 gets an empty title.
            default: return "";
        }
    }

    @Override
    public int getCount(){
        // Must agree with the branches in getItem and getPageTitle and with TABS_COUNT in
        // BillBookmarkFragment.
        return 3;
    }
}
