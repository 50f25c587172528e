/*
 * Toolbar screen that hosts the saved charge list. onCreate sets the layout, the title and a
 * cancel icon as the right action. onResume puts a new SavedChargeListFragment into the
 * frmSavedChargeList container, replacing whatever fragment was there.
 */
package com.renlelin.enbank.ui.services.directcharge.savedChargeList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class SavedChargeListActivity extends ToolbarActivity {

    /**
     * Explicit intent for starting this screen from any context.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, SavedChargeListActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_charge_list);
        setTitle(getString(R.string.saved_charges_list_title));
        setRightAction(R.drawable.ic_cancel_white);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new fragment is created on every resume, so the list loads again each time the screen
        // returns to the foreground.
        SavedChargeListFragment savedChargeListFragment = new SavedChargeListFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.frmSavedChargeList, savedChargeListFragment);
        transaction.commit();
    }

    @Override
    public void onRightActionClicked(View v) {
        // The right action closes the screen the same way the back key does.
        super.onRightActionClicked(v);
        onBackPressed();
    }
}
