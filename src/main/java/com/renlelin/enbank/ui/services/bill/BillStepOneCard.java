/*
 * Shows the first bill step as up to two tabs, a bill tab and an inquiry tab. Each tab appears
 * only when the environment grants the matching action for the chosen source type. onCreate reads
 * sourceType, sets the two flags and creates a fragment for each granted tab. The three tab
 * callbacks then map a position to a fragment or title from those flags. When the shared inquiry
 * flag is set, the second tab is selected after a delay.
 */
package com.renlelin.enbank.ui.services.bill;

import android.os.Handler;

import com.renlelin.enbank.R;
import com.renlelin.enbank.action.Actions;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.ui.card.CardTabFragment;
import com.renlelin.enbank.ui.card.TabbedCardController;
import com.google.android.material.tabs.TabLayout;

public class BillStepOneCard extends TabbedCardController {

    private UtilityBillFragment utilityBillFragment;
    private MobileBillFragment mobileBillFragment;
    private boolean mShouldShowBillTab;
    private boolean mShouldShowInquiryTab;

    @Override
    public void onCreate() {
        int mSourceType = (int) getVariables().get("sourceType");
        // source type 0 means account
        boolean byAccount = mSourceType == 0;
        Environment env = Environment.get();
        Actions billAction = byAccount ? Actions.BILL_BY_ACCOUNT : Actions.BILL_BY_CARD;
        Actions billInquiryAction = byAccount ? Actions.BILL_INQUIRY_BY_ACCOUNT : Actions.BILL_INQUIRY_BY_CARD;
        // Each flag checks the account or card variant of its action, so one source type can show
        // both tabs while the other shows only one or none.
        mShouldShowBillTab = env.hasAction(billAction);
        mShouldShowInquiryTab = env.hasAction(billInquiryAction);

        if (mShouldShowBillTab)
            utilityBillFragment = UtilityBillFragment.getInstance();
        if (mShouldShowInquiryTab)
            mobileBillFragment = MobileBillFragment.getInstance();
        // The flags and fragments are set up before the base onCreate, and the tab callbacks below
        // read them.
        super.onCreate();

        selectInquiryTabIfNeeded();
    }

    public void selectInquiryTabIfNeeded() {

        boolean bundleExtraBoolean = (boolean) getVariables().get("inquiry");

        // The flag is read now, but the tab is looked up only when the post runs 650 ms later;
        // with fewer than two tabs, getTabAt(1) finds nothing and no tab is selected.
        new Handler().postDelayed(() -> {
            if (bundleExtraBoolean) {
                TabLayout.Tab tab = getTabLayout().getTabAt(1);
                if (tab != null) {
                    tab.select();
                }
            }
        }, 650);
    }

    @Override
    protected CardTabFragment getTabFragmentForPosition(int position) {
        // With a single tab every position maps to it. For example, with bill allowed and inquiry
        // denied the count is 1, and position 0 returns utilityBillFragment.
        if (!mShouldShowBillTab) {
            return mobileBillFragment;
        }
        if (!mShouldShowInquiryTab) {
            return utilityBillFragment;
        }

        switch (position) {
            case 0:
                return utilityBillFragment;
            default:
                return mobileBillFragment;
        }
    }

    @Override
    protected CharSequence getTitleForPosition(int position) {
        String billTitle = getContext().getString(R.string.instant_utility_bill_tab);
        String inquiryTitle = getContext().getString(R.string.instant_tab);
        // Titles follow the same mapping as the fragments, so a lone tab always gets its own
        // title.
        if (!mShouldShowBillTab) {
            return inquiryTitle;
        }
        if (!mShouldShowInquiryTab) {
            return billTitle;
        }
        switch (position) {
            case 0:
                return billTitle;
            default:
                return inquiryTitle;
        }
    }

    @Override
    protected int getTabCount() {
        // One tab for each allowed action, so no tab when neither is.
        return (mShouldShowBillTab ? 1 : 0) + (mShouldShowInquiryTab ? 1 : 0);
    }

}
