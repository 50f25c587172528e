package com.renlelin.enbank.mvvm.feature.investment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.feature.investment.view.fragment.InvestmentDetailsFragment;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Shows InvestmentDetailsFragment for one fund, with that fund's title in the toolbar.
 */
public class InvestmentDetailsActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * The title and id belong to this instance. onCreate reads them from the launching intent's
     * extras, which are kept when the activity is restored.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ID = "extra_id";
    private String mTitle;
    private String mId;

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * The intent carries the title and id as extras, which the activity reads in onCreate.
     */
    public static Intent getIntent(Context context, String title, String id) {
        Intent intent = new Intent(context, InvestmentDetailsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that restored fragments can find the injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_fund);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        mId = getIntent().getStringExtra(EXTRA_ID);
        setTitle(mTitle);
        setRightAction(R.drawable.ic_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The fragment is rebuilt on every resume from this instance's id.
        InvestmentDetailsFragment fragment = InvestmentDetailsFragment.newInstance(mId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.toolbaractivity_container, fragment);
        fragmentTransaction.commit();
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
