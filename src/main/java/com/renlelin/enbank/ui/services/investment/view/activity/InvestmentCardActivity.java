/*
 * Hosts the fund list screen under a toolbar. onCreate sets the layout, title and a back icon as
 * the right action, and onResume places a fresh InvestmentCardFragment into the layout_fragment
 * container. Pressing the right action runs the normal back navigation.
 */
package com.renlelin.enbank.ui.services.investment.view.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.investment.view.fragment.InvestmentCardFragment;

import javax.inject.Inject;

public class InvestmentCardActivity extends ToolbarActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    /**
     * Callers build the launch intent here; no extras are needed because the fragment loads the
     * list itself.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, InvestmentCardActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_investment_card);

        setTitle(R.string.investment_card_title);
        setRightAction(R.drawable.ic_back_32dp);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Uses replace rather than add, so each resume swaps out the fragment already in the
        // container instead of stacking another one on top of it.
        InvestmentCardFragment fragment = new InvestmentCardFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.layout_fragment, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        // super runs first so the base toolbar handling happens before back navigation.
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
