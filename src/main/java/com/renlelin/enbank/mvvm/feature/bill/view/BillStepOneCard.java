/*
 * Chooses which bill tabs the first step shows, based on the user's action list from the
 * activity-scoped BillViewModel. The tab for the utility bill action and the tab for the inquiry
 * action (a MobileBillFragment) are each shown only if the matching action is present. When
 * "sourceType" is 0 the account variants of these actions are checked, and otherwise the card
 * variants. Once the list arrives, the tab flags are set, the fragments are created, the pager is
 * built, and the second tab may be selected if the flow was opened for inquiry. getTabCount,
 * getTabFragmentForPosition and getTitleForPosition all read the same two flags, so they must
 * agree on how positions map to tabs.
 */
package com.renlelin.enbank.mvvm.feature.bill.view;

import android.os.Handler;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.MutableViewModelModel;
import com.renlelin.enbank.ui.card.CardTabFragment;
import com.renlelin.enbank.ui.card.TabbedCardController;
import com.renlelin.enbank.mvvm.feature.bill.mobile.view.MobileBillFragment;
import com.renlelin.enbank.mvvm.feature.bill.utility.view.UtilityBillFragment;
import com.renlelin.enbank.mvvm.feature.bill.viewmodel.BillViewModel;
import com.renlelin.enbank.mvvm.feature.common.action.model.ActionModel;
import com.renlelin.enbank.mvvm.feature.common.action.model.ActionType;
import com.renlelin.enbank.mvvm.feature.services.util.ActionUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.List;

import javax.inject.Inject;

public class BillStepOneCard extends TabbedCardController {

    /**
     * Set by BillStepOneCard_MembersInjector during the inject call in onCreate, which must run
     * before this factory is used.
     */
    @Inject
    ViewModelProvider.Factory viewModelFactory;
    private BillViewModel viewModel;
    /**
     * True when the action list holds the bill-payment action for the current source type, and
     * false until the list arrives.
     */
    private boolean mShouldShowBillTab;
    private boolean mShouldShowInquiryTab;

    /**
     * Created only when its tab is shown and null otherwise.
     */
    private UtilityBillFragment utilityBillFragment;
    private MobileBillFragment mobileBillFragment;

    @Override
    public void onCreate() {
        ((ENBankApplication) getContext().getApplicationContext()).getApplicationComponent()
                      .billComponent()
                      .build()
                      .inject(this);

        // Scoping the provider to the host activity means this card and BillStepTwoCard get the
        // same BillViewModel instance.
        viewModel = new ViewModelProvider(getStackController().getActivity(), viewModelFactory).get(BillViewModel.class);

        super.onCreate();
    }

    @Override
    protected void checkTabsVisibility() {
        LiveData<MutableViewModelModel<List<ActionModel>>> liveData = viewModel.getActionList();
        // Observing only when there are no active observers stops repeated calls from attaching a
        // second callback to the same LiveData.
        if (!liveData.hasActiveObservers()) liveData.observe(getStackController().getActivity(), this::onActionListResult);
    }

    private void onActionListResult(MutableViewModelModel<List<ActionModel>> mutableViewModel) {
        // Loading and error states leave the flags and the pager as they were.
        if (mutableViewModel.isLoading()) {
            return;
        }
        if (mutableViewModel.getThrowable() != null) {
            return;
        }

        if (mutableViewModel.getData() != null) {
            boolean isDepositSource = (int) getVariables().get("sourceType") == 0;
            // For example, sourceType 1 with a list holding only BILL_BY_CARD shows a single
            // utility-bill tab.
            ActionType billAction = isDepositSource ? ActionType.BILL_BY_ACCOUNT : ActionType.BILL_BY_CARD;
            ActionType billInquiryAction = isDepositSource ? ActionType.BILL_INQUIRY_BY_ACCOUNT : ActionType.BILL_INQUIRY_BY_CARD;
            mShouldShowBillTab = ActionUtil.hasAction(mutableViewModel.getData(), billAction);
            mShouldShowInquiryTab = ActionUtil.hasAction(mutableViewModel.getData(), billInquiryAction);

            if (mShouldShowBillTab) utilityBillFragment = UtilityBillFragment.getInstance();
            if (mShouldShowInquiryTab) mobileBillFragment = MobileBillFragment.getInstance();

            setupPager();

            selectInquiryTabIfNeeded();
        }
    }

    public void selectInquiryTabIfNeeded() {

        boolean isBillInquiry = (boolean) getVariables().get("inquiry");
        // Tab index 1 is selected after a 650 ms delay. With a single tab, getTabAt(1) returns
        // null and nothing is selected.
        new Handler().postDelayed(() -> {
            if (isBillInquiry) {
                TabLayout.Tab tab = getTabLayout().getTabAt(1);
                if (tab != null)
                    tab.select();
            }
        }, 650);
    }

    @Override
    protected CardTabFragment getTabFragmentForPosition(int position) {
        // When one flag is false, every position maps to the other fragment. For example, with
        // only the inquiry tab, position 0 returns mobileBillFragment. With two tabs, 0 is utility
        // and 1 is mobile.
        if (!mShouldShowBillTab) return mobileBillFragment;
        if (!mShouldShowInquiryTab) return utilityBillFragment;

        return position == 0 ? utilityBillFragment : mobileBillFragment;
    }

    @Override
    protected CharSequence getTitleForPosition(int position) {
        String utilityBillLabel = getContext().getString(R.string.utility_bills_tab_header);
        String mobileBillLabel = getContext().getString(R.string.mobile_bill_tab_header);

        // Uses the same position mapping as getTabFragmentForPosition so each title stays paired
        // with its fragment.
        if (!mShouldShowBillTab) return mobileBillLabel;
        if (!mShouldShowInquiryTab) return utilityBillLabel;

        return position == 0 ? utilityBillLabel : mobileBillLabel;
    }

    @Override
    protected int getTabCount() {
        // One tab for each action that is present, so no tab when neither is.
        return (mShouldShowBillTab ? 1 : 0) + (mShouldShowInquiryTab ? 1 : 0);
    }
}
