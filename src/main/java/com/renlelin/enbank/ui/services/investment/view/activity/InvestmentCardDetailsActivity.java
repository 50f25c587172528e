/*
 * Builds a fund's detail screen from the id in its intent and hosts it under a toolbar. onCreate
 * injects dependencies, sets the title and keeps the id, and onResume places an
 * InvestmentDetailsCardFragment built for that id into layout_fragment. As a HasAndroidInjector,
 * it hands its DispatchingAndroidInjector to child fragments that ask to be injected.
 */
package com.renlelin.enbank.ui.services.investment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentDetailsCardFragment;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

/**
 * Shows the details of one fund. onCreate reads the title and id from the intent's extras, which
 * getIntent puts there and which are kept when the activity is restored.
 */
public class InvestmentCardDetailsActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * The extra keys are private, so only getIntent writes them and only onCreate reads them.
     */
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ID = "extra_id";
    private String mId;
    private String mTitle;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context, String title, String id) {
        Intent intent = new Intent(context, InvestmentCardDetailsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ID, id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the androidInjector field is set before the
        // framework restores child fragments, which may ask this activity to inject them.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_details_card);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // If the extra is missing, the id is null, and that null is what onResume passes to the
        // fragment's newInstance.
        mId = getIntent().getStringExtra(EXTRA_ID);

        setTitle(mTitle);
        setRightAction(R.drawable.ic_back_32dp);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // A new fragment is created on each resume, and replace removes the previous one from the
        // container first.
        InvestmentDetailsCardFragment fragment = InvestmentDetailsCardFragment.newInstance(mId);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_fragment, fragment);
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
