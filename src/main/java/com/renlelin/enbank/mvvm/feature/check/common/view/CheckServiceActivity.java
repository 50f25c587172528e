package com.renlelin.enbank.mvvm.feature.check.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.check.management.model.CheckServiceType;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Hosts one Sayad cheque service, chosen by the CheckServiceType passed in the intent.
 */
public class CheckServiceActivity extends ToolbarActivity implements HasAndroidInjector {

    private static final String EXTRA_SERVICE = "extra_check_service";

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context, CheckServiceType service) {
        return new Intent(context, CheckServiceActivity.class).putExtra(EXTRA_SERVICE, service);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_contantview);
        CheckServiceType service = (CheckServiceType) getIntent().getSerializableExtra(EXTRA_SERVICE);
        setTitle(service.getTitleRes());
        setRightAction(R.drawable.ic_back);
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
