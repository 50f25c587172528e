package com.renlelin.enbank.mvvm.feature.check.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.cartable.view.CheckCartableFragment;
import com.renlelin.enbank.mvvm.feature.check.common.viewmodel.CheckServiceViewModel;
import com.renlelin.enbank.mvvm.feature.check.confirm.view.ConfirmCheckFragment;
import com.renlelin.enbank.mvvm.feature.check.inquiry.view.CheckInquiryFragment;
import com.renlelin.enbank.mvvm.feature.check.issue.view.IssueCheckFragment;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;
import com.renlelin.enbank.mvvm.feature.check.transfer.view.TransferCheckFragment;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.view.ENSnack;
import com.renlelin.enbank.view.button.LoadingButton;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.util.ArrayList;

import javax.inject.Inject;


/**
 * Hosts one Sayad cheque service, chosen by the CheckServiceType passed in the intent. The service's
 * steps are fragments sharing this activity's CheckServiceViewModel; an answer ends on the result
 * step.
 */
public class CheckServiceActivity extends ToolbarActivity implements HasAndroidInjector {

    private static final String EXTRA_SERVICE = "extra_check_service";

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    private CheckServiceViewModel viewModel;

    public static Intent getIntent(Context context, CheckServiceType service) {
        return new Intent(context, CheckServiceActivity.class).putExtra(EXTRA_SERVICE, service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_service);
        CheckServiceType service = (CheckServiceType) getIntent().getSerializableExtra(EXTRA_SERVICE);
        setTitle(service.getTitleRes());
        setRightAction(R.drawable.ic_back);
        viewModel = new ViewModelProvider(this, viewModelFactory).get(CheckServiceViewModel.class);
        // Restored fragments come back by themselves; only a new screen starts the service's first step.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.check_service_container, firstStep(service)).commit();
        }
    }

    private Fragment firstStep(CheckServiceType service) {
        switch (service) {
            case ISSUE:
                return new IssueCheckFragment();
            case TRANSFER:
                return new TransferCheckFragment();
            case CONFIRM:
                return new ConfirmCheckFragment();
            case CARTABLE:
                return new CheckCartableFragment();
            default:
                return CheckInquiryFragment.newInstance(service);
        }
    }

    public CheckServiceViewModel getViewModel() {
        return viewModel;
    }

    /** Opens a further step; back returns to the one before. */
    public void showStep(Fragment step) {
        getSupportFragmentManager().beginTransaction().replace(R.id.check_service_container, step).addToBackStack(null).commit();
    }

    /** Ends the service on its answer's fields; back then leaves the service. */
    public void showResult(Object model) {
        ArrayList<String> lines = CheckFields.of(this, model);
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.check_service_container, CheckResultFragment.newInstance(lines)).commit();
    }

    /** Shows a refused request with its message (the data layer carries the server's). */
    public void showError(View view, Throwable t) {
        ENSnack.showFailure(view, t.getMessage(), true);
    }

    /** Once the service answers, its buttons stop loading and its result step or its error shows. */
    public void observeResult(Fragment step, View view, LoadingButton... buttons) {
        viewModel.result.observe(step.getViewLifecycleOwner(), model -> {
            if (model == null || model.isLoading()) return;
            for (LoadingButton button : buttons) button.hideLoading();
            if (model.getThrowable() != null) showError(view, model.getThrowable());
            else showResult(model.getData());
        });
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
