/*
 * Screen for the user's automatic bill payments. On creation it requests the list through
 * GetAdjustedDepositUseCase, showing a loading card and then either an error card with a retry
 * button or a fragment. The fragment is the list fragment when items came back and the no-content
 * fragment when none did. The activity keeps the received list, and fragments read and change it
 * through the public insert, update and remove methods. Fragments are shown and ended through the
 * injected BackStackManager, which also decides whether back and the toolbar action close a
 * fragment or the activity.
 */
package com.renlelin.enbank.ui.bankPardakht;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.renlelin.domain.interactor.bankPardakht.GetAdjustedDepositUseCase;
import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.bankPardakht.adjustedDepositList.AutomaticBillPaymentList;
import com.renlelin.enbank.R;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.backStack.BackStackManager;
import com.renlelin.enbank.ui.backStack.BaseFragmentNew;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.AndroidInjection;

import java.util.List;

import javax.inject.Inject;

public class BankPardakhtActivity extends ToolbarActivity {

    private CardView loadingView;
    private CardView errorView;
    private TextView errorMessage;
    @Inject
    GetAdjustedDepositUseCase getAdjustedDepositUseCase;
    @Inject
    BackStackManager backStackManager;

    /**
     * Set only in onNext, and null until the first successful response, so the list methods below
     * throw NullPointerException if called before then.
     */
    private List<AutomaticBillPayment> automaticBillPayments;

    public static Intent getIntent(Context context) {
        return new Intent(context, BankPardakhtActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before any use of getAdjustedDepositUseCase or backStackManager,
        // including the first request at the end of onCreate.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_bnk_pardakht);
        setTitle(R.string.bank_pardakht_toolbar_title);
        setRightAction(R.drawable.ic_add_white_24dp);
        loadingView = findViewById(R.id.cvLoading);
        errorView = findViewById(R.id.cvError);
        errorMessage = findViewById(R.id.tvMessage);
        LoadingButton btnRetry = findViewById(R.id.btnRetry);
        // Retry hides the error card and requests the list again, and getAdjustedDepositList shows
        // the loading card itself.
        btnRetry.setOnClickListener(v -> {
            hideError();
            showLoading(true);
            getAdjustedDepositList();
        });
        getAdjustedDepositList();
    }

    @Override
    protected void onDestroy() {
        // Disposes the use case before the activity goes away, so an observer still running does
        // not touch views that are gone.
        getAdjustedDepositUseCase.dispose();
        super.onDestroy();
    }

    private void showLoading(boolean show) {

        if (show)
            loadingView.setVisibility(View.VISIBLE);
        else
            loadingView.setVisibility(View.GONE);
    }

    private void showError(String message) {
        errorView.setVisibility(View.VISIBLE);
        errorMessage.setText(message);
    }

    private void hideError() {
        errorView.setVisibility(View.GONE);
    }

    private void getAdjustedDepositList() {
        showLoading(true);
        AdjustedDepositListObserver observer = new AdjustedDepositListObserver();
        // The request is made with the name of the BillType.Mobile constant.
        getAdjustedDepositUseCase.execute(observer, BillType.Mobile.name());
    }

    private void goToAdjustedDepositListFragment() {
        showFragment(AdjustedDepositListFragment.newInstance());
    }

    private void goToNoContentFragment() {
        showFragment(AdjustedDepositNoContentFragment.newInstance());
    }

    public void showFragment(BaseFragmentNew fragment) {
        backStackManager.startFragment(this, fragment, true);
    }


    public void showFragment(BaseFragmentNew fragment, boolean hasAnimation) {
        backStackManager.startFragment(this, fragment, hasAnimation);
    }

    public void endFragment(BaseFragmentNew fragment) {
        backStackManager.endFragment(this, fragment);
    }

    /**
     * Returns the same list object this activity edits, not a copy, so changes made through the
     * methods below show up in it.
     */
    public List<AutomaticBillPayment> getUpdatedAdjustedList() {
        return automaticBillPayments;
    }

    public void insertItemAt(int position, AutomaticBillPayment model) {
        automaticBillPayments.add(position, model);
    }

    /**
     * The model must already be in the list by equals. Otherwise indexOf gives -1 and set throws
     * IndexOutOfBoundsException.
     */
    public void updateItemAt(AutomaticBillPayment model) {
        int position = automaticBillPayments.indexOf(model);
        automaticBillPayments.set(position, model);
    }

    /**
     * The size is checked before removal. When the item is the last one, the active fragment is
     * ended and the no-content fragment shown, and only then is the item removed.
     */
    public void removeItem(AutomaticBillPayment model) {

        if (automaticBillPayments.size() == 1) {
            endFragment(backStackManager.getActiveFragment(this));
            goToNoContentFragment();
        }
        automaticBillPayments.remove(model);
    }

    /**
     * index selects a payment in the list, and the bill is inserted at the front of that payment's
     * bill list.
     */
    public void insertBillItemAt(int index, AutomaticBill item) {
        automaticBillPayments.get(index).getAutomaticBills().add(0, item);
    }

    /**
     * Removes the bill from the indexed payment's bills by equals. Nothing changes if it is not
     * there.
     */
    public void removeBillItem(int index, AutomaticBill item) {
        automaticBillPayments.get(index).getAutomaticBills().remove(item);
    }


    /**
     * Inner class, so its callbacks update this activity's views and the stored list directly.
     */
    private class AdjustedDepositListObserver extends BaseObserver<AutomaticBillPaymentList> {

        @Override
        public void onNext(AutomaticBillPaymentList automaticBillPaymentList) {
            super.onNext(automaticBillPaymentList);
            showLoading(false);
            hideError();
            // Keeps the list returned by getItems and chooses the fragment by whether that list is
            // empty.
            automaticBillPayments = automaticBillPaymentList.getItems();
            if (automaticBillPaymentList.getItems().isEmpty())
                goToNoContentFragment();
            else
                goToAdjustedDepositListFragment();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            showLoading(false);
            // The card shows the throwable's message text as given.
            showError(e.getMessage());
        }
    }

    @Override
    public void onRightActionClicked(View view) {
        // The toolbar action behaves like back: it ends the active fragment while the stack has
        // one, and finishes the activity otherwise.
        if (backStackManager.hasFragmentInStack(this))
            backStackManager.endFragment(this, backStackManager.getActiveFragment(this));
        else
            finish();
    }

    @Override
    public void onBackPressed() {
        if (backStackManager.hasFragmentInStack(this))
            backStackManager.endFragment(this, backStackManager.getActiveFragment(this));
        else
            finish();
    }
}
