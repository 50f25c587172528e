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
    // Title and fund id are passed through static fields rather than intent extras
    private static String mTitle, mId;

    /**
     * Sets the static title and id before returning the intent. onCreate and onResume read
     * whatever the most recent call stored.
     */
    public static Intent getIntent(Context context, String strTitle, String intId) {
        Intent intent = new Intent(context, InvestmentDetailsActivity.class);
        mTitle = strTitle;
        mId = intId;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_with_tabbed_container);
        setTitle(mTitle);
        setRightAction(R.drawable.ic_cross);
    }

    /**
     * Each resume replaces the container with a new details fragment for mId.
     */
    @Override
    protected void onResume() {
        super.onResume();
        InvestmentDetailsFragment fragment = InvestmentDetailsFragment.newInstance(mId);
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(
                R.id.toolbar_container_frameLayout, fragment
        );
        transaction.commit();

    }

    /**
     * The close icon behaves like the back button.
     */
    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
