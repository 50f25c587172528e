/*
 * Hosts the investment list screen inside a toolbar activity. onCreate sets the layout, the title
 * and a cross icon, and onResume places a new InvestmentFragment in the container. Tapping the
 * cross acts like the back button.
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
import com.renlelin.enbank.mvvm.screens.investment.view.fragment.InvestmentFragment;
import com.renlelin.enbank.ui.ToolbarActivity;

import javax.inject.Inject;

public class InvestmentActivity extends ToolbarActivity {

    @Inject
    ViewModelProvider.Factory viewModelFactory;

    public static Intent getIntent(Context context) {
        return new Intent(context, InvestmentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toolbar_with_container);
        setTitle(R.string.financialPlanning);
        setRightAction(R.drawable.ic_cross);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new fragment replaces the previous one on every resume. Returning to this screen
        // therefore rebuilds the list instead of restoring the last fragment's state.
        InvestmentFragment fragment = new InvestmentFragment();
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(
                R.id.toolbar_container_frameLayout, fragment
        );
        // commit is asynchronous: the fragment is attached once the manager runs its pending
        // transactions.
        transaction.commit();

    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }
}
