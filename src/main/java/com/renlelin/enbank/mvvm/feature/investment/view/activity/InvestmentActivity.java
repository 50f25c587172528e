/*
 * Hosts the investment screen, a toolbar activity whose container gets a new InvestmentFragment
 * each time the activity resumes. The right toolbar action works as back. The activity also acts
 * as a Dagger injector host, so fragments attached to it can draw their dependencies from
 * androidInjector.
 */
package com.renlelin.enbank.mvvm.feature.investment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentFragment;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class InvestmentActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * Set by the members injector during AndroidInjection.inject. The field is package-private so
     * that injector can assign it directly.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Builds the launch intent. It carries no extras.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, InvestmentActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate, so androidInjector is already set when restored
        // fragments ask this activity for injection.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_contantview);
        setTitle(R.string.title_activity_fund);
        setRightAction(R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new fragment replaces whatever the container holds on every resume, so state kept in
        // the previous fragment instance is lost. commit() applies the change asynchronously.
        InvestmentFragment fragment = new InvestmentFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.toolbaractivity_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right action behaves exactly like the system back press.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
