/*
 * Loads the user's automatic bill payments for the mobile bill type and shows either a list
 * fragment or a no-content fragment in its container. onCreate injects dependencies, wires the
 * retry button and starts the load. The inner observer then hides loading, stores the result and
 * picks the fragment, or shows the error card. The loaded list stays in this activity, and the
 * fragments read and change it through the public insert, update and remove methods. Back and the
 * toolbar close action pop one fragment while more than one is stacked; otherwise they finish the
 * activity.
 */
package com.renlelin.enbank.ui.bankPardakht;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.payment.GetAdjustedDepositUseCase;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBill;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPayment;
import com.renlelin.domain.model.payment.adjustedDepositList.AutomaticBillPaymentList;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.backStack.BackStackManager;
import com.renlelin.enbank.ui.backStack.BaseFragmentNew;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositListFragment;
import com.renlelin.enbank.ui.bankPardakht.adjustedDepositList.AdjustedDepositNoContentFragment;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.List;

import javax.inject.Inject;

public class BankPaymentActivity extends ToolbarActivity implements HasAndroidInjector {
    @Inject
    @SuppressWarnings("WeakerAccess")
    AppLogger logger;

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    @Inject
    BackStackManager backStackManager;

    @Inject
    GetAdjustedDepositUseCase getAdjustedDepositUseCase;

    /**
     * Null until the first onNext. The public list methods below assume it has been loaded and
     * change it in place, so a fragment holding the reference from getUpdatedAdjustedList sees
     * every edit.
     */
    private List<AutomaticBillPayment> automaticBillPayments;
    private TextView errorMessage;
    private CardView errorView;
    private CardView loadingView;


    public static Intent getIntent(Context context) {
        return new Intent(context, BankPaymentActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedState) {
        super.onCreate(savedState);
        // Fields, including the logger that the observer constructor needs, must be set before
        // getAdjustedDepositList runs below.
        AndroidInjection.inject(this);
        setContentView(R.layout.activity_adjusted_deposit_list);
        setTitle(R.string.title_adjusted_deposit_list_activity);
        setRightAction(R.drawable.ic_close_toolbar);
        this.loadingView = findViewById(R.id.loadingView);
        this.errorView = findViewById(R.id.errorView);
        this.errorMessage = findViewById(R.id.errorMessage);
        LoadingButton retry = findViewById(R.id.retry);
        // Hides the previous failure card and fetches again.
        retry.setOnClickListener(view -> {
            hideError();
            showLoading(true);
            getAdjustedDepositList();
        });
        getAdjustedDepositList();
    }

    @Override
    protected void onDestroy() {
        getAdjustedDepositUseCase.dispose();
        super.onDestroy();
    }

    private void showLoading(boolean isFetching) {
        if (isFetching)
            loadingView.setVisibility(View.VISIBLE);
        else loadingView.setVisibility(View.GONE);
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
        // The bill type is passed as its enum constant name, the string "Mobile".
        getAdjustedDepositUseCase.execute(observer, BillType.Mobile.name());
    }

    private void goToAdjustedDepositListFragment() {
        showFragment(AdjustedDepositListFragment.newInstance());
    }

    private void goToNoContentFragment(){
        showFragment(AdjustedDepositNoContentFragment.newInstance());
    }

    public void showFragment(BaseFragmentNew fragment) {
        backStackManager.startFragment(this, fragment, true);
    }

    public void showFragment(BaseFragmentNew fragment, boolean executePendingTransactionsRightNow) {
        backStackManager.startFragment(this, fragment, executePendingTransactionsRightNow);
    }

    public void endFragment(BaseFragmentNew fragment) {
        backStackManager.endFragment(this, fragment);
    }

    public List<AutomaticBillPayment> getUpdatedAdjustedList() {
        return automaticBillPayments;
    }

    public void insertItemAt(int position, AutomaticBillPayment payment) {
        automaticBillPayments.add(position, payment);
    }

    /**
     * Finds the stored entry equal to payment through indexOf and replaces it at that index,
     * keeping the order.
     */
    public void updateItemAt(AutomaticBillPayment payment) {
        int position = automaticBillPayments.indexOf(payment);
        automaticBillPayments.set(position, payment);
    }

    /**
     * For the last item, the list fragment is closed and the no-content fragment is shown before
     * removal. For example, with one payment left, the container switches screens and the list
     * ends up empty.
     */
    public void removeItem(AutomaticBillPayment payment) {
        if (automaticBillPayments.size() == 1){
            endFragment(backStackManager.getActiveFragment(this));
            goToNoContentFragment();
        }
        automaticBillPayments.remove(payment);
    }

    /**
     * position picks the payment; the bill goes in at index 0, so it appears first among that
     * payment's bills.
     */
    public void insertBillItemAt(int position, AutomaticBill automaticBill) {
        automaticBillPayments.get(position).getAutomaticBills().add(0, automaticBill);
    }

    public void removeBillItem(int position, AutomaticBill automaticBill) {
        automaticBillPayments.get(position).getAutomaticBills().remove(automaticBill);
    }

    @Override
    public void onRightActionClicked(View view) {
        // With two or more stacked entries the top fragment is popped. With only one, popping
        // would leave an empty container, so the activity finishes instead.
        if (backStackManager.hasFragmentInStack(this)) {
            backStackManager.endFragment(this, backStackManager.getActiveFragment(this));
        } else {
            finish();
        }
    }


    @Override
    public void onBackPressed() {
        // Same rule as the close action, replacing the default back handling.
        if (backStackManager.hasFragmentInStack(this)) {
            backStackManager.endFragment(this, backStackManager.getActiveFragment(this));
        } else {
            finish();
        }
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    /**
     * An inner class, so the callbacks can reach the activity's views and list; it passes the
     * injected logger to BaseObserver.
     */
    private class AdjustedDepositListObserver extends BaseObserver<AutomaticBillPaymentList> {

        public AdjustedDepositListObserver() {
            super(logger);
        }

        @Override
        public void onNext(AutomaticBillPaymentList automaticBillPaymentList) {
            super.onNext(automaticBillPaymentList);
            showLoading(false);
            hideError();
            // The list is stored before the fragment is chosen, so the new fragment can read it
            // through getUpdatedAdjustedList.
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
            showError(e.getMessage());
        }
    }
}
