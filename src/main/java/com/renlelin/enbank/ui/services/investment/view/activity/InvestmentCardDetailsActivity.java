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
 * Shows the details of one fund. getIntent must be called before this activity starts, because
 * onCreate and onResume read the title and id it stores.
 */
public class InvestmentCardDetailsActivity extends ToolbarActivity implements HasAndroidInjector {

    private static String mId;
    private static String mTitle;
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context, String title, String id) {
        Intent intent = new Intent(context, InvestmentCardDetailsActivity.class);
        mTitle = title;
        mId = id;
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injector is set before any restored fragment
        // asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_details_card);

        setTitle(mTitle);
        setRightAction(R.drawable.ic_back_32dp);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each resume builds a new details fragment for the stored id.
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
