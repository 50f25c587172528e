/*
 * Shows an empty-state screen whose add button fetches the deposits that can still be registered
 * and then moves the user on. A tap shows the button's loading state and runs the injected use
 * case with a new AdjustableDepositsObserver. The observer hides the loading state and then either
 * shows a failure snack for an empty result or passes the list to a new SubmitNewAccountFragment
 * through the host BankPaymentActivity. Fields are injected in onAttach, and the use case is
 * disposed in onDetach.
 */
package com.renlelin.enbank.ui.bankPardakht.adjustedDepositList;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renlelin.domain.interactor.base.BaseObserver;
import com.renlelin.domain.interactor.payment.SubmitNewAccount.GetAdjustableDepositsUseCase;
import com.renlelin.domain.model.payment.AdjustableDeposit;
import com.renlelin.enbank.R;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.ui.backStack.BaseFragmentNew;
import com.renlelin.enbank.ui.bankPardakht.BankPaymentActivity;
import com.renlelin.enbank.ui.bankPardakht.submitNewAccount.SubmitNewAccountFragment;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;
import dagger.android.support.AndroidSupportInjection;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

/**
 * Implementing HasAndroidInjector lets Dagger's support injection find this fragment's injector
 * when it injects fragments nested inside it.
 */
public class AdjustedDepositNoContentFragment extends BaseFragmentNew implements HasAndroidInjector {

    private LoadingButton buttonAddAccount;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    @Inject
    GetAdjustableDepositsUseCase adjustableDepositsUseCase;
    @Inject
    AppLogger logger;

    public static AdjustedDepositNoContentFragment newInstance(){
        return new AdjustedDepositNoContentFragment();
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.no_list_item_with_image_title_and_description, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        buttonAddAccount = view.findViewById(R.id.button_add);
        // Each tap starts another request through getDeposits. The spinner is cleared only in the
        // observer's onNext or onError, so it stays visible until one of them runs.
        buttonAddAccount.setOnClickListener(v -> {
            buttonAddAccount.showLoading();
            getDeposits();
        });
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The @Inject fields stay null until this call, so the click handler and onDetach depend
        // on the fragment having been attached first.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public String getTagName() {
        return "AdjustedDepositNoConten";
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposes the use case when the fragment leaves its host, matching the injection done in
        // onAttach.
        adjustableDepositsUseCase.dispose();
    }

    /**
     * A fresh observer is built for every request rather than reused.
     */
    private void getDeposits(){
        AdjustableDepositsObserver observer = new AdjustableDepositsObserver();
        adjustableDepositsUseCase.execute(observer);
    }

    /**
     * A non-static inner class, so it can reach the fragment's button, logger, getView() and
     * getActivity().
     */
    private class AdjustableDepositsObserver extends BaseObserver<List<AdjustableDeposit>> {

        public AdjustableDepositsObserver() {
            super(logger);
        }

        @Override
        public void onNext(List<AdjustableDeposit> adjustableDepositList) {
            super.onNext(adjustableDepositList);
            buttonAddAccount.hideLoading();
            // An empty list leaves the user on this screen with a failure snack and does not
            // navigate.
            if(adjustableDepositList.isEmpty()){
                ENSnack.showFailure(getView(), R.string.bank_pardakht_no_submitable_deposit_available, false);
            }else {
                SubmitNewAccountFragment submitNewAccountFragment = SubmitNewAccountFragment.newInstance(adjustableDepositList);
                ((BankPaymentActivity) Objects.requireNonNull(getActivity())).showFragment(submitNewAccountFragment);
            }
        }

        @Override
        public void onError(Throwable throwable) {
            super.onError(throwable);
            buttonAddAccount.hideLoading();
            // The throwable's own message is shown as the snack text.
            ENSnack.showFailure(getView(), throwable.getMessage(), false);
        }

    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

}
