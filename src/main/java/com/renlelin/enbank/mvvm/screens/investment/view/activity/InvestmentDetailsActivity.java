/*
 * Shows one fund's details under a toolbar titled with the fund name. The title and fund id arrive
 * as intent extras. onCreate sets the title and a cross action, and onResume fills the container
 * with a details fragment built for the stored id. onCreate always runs before onResume, so mId is
 * set by the time the fragment is created.
 */
package com.renlelin.enbank.mvvm.screens.investment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentDetailsFragment;
import com.renlelin.enbank.ui.ToolbarActivity;

import javax.inject.Inject;

public class InvestmentDetailsActivity extends ToolbarActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;
    // Title and fund id are passed as intent extras and copied into these fields in onCreate
    private String mTitle, mId;
    private static final String EXTRA_TITLE = "extra_title";
    private static final String EXTRA_ID = "extra_id";

    /**
     * Puts the title and id in the intent as extras. onCreate reads them from the intent, which
     * also survives the process being recreated.
     */
    public static Intent getIntent(Context context, String title, String fundId) {
        Intent intent = new Intent(context, InvestmentDetailsActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_ID, fundId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_with_tabbed_container);
        mTitle = getIntent().getStringExtra(EXTRA_TITLE);
        // getStringExtra returns null when the extra is absent, so an intent not built through
        // getIntent gives a null title and a null id.
        mId = getIntent().getStringExtra(EXTRA_ID);
        setTitle(mTitle);
        setRightAction(R.drawable.ic_cross);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume swaps in a new fragment, so the details content is built again whenever the
        // user comes back to this screen.
        InvestmentDetailsFragment fragment = InvestmentDetailsFragment.newInstance(mId);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(
                R.id.toolbar_container_frameLayout, fragment
        );
        transaction.commit();

    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
