/*
 * Hosts SavedPurchaseFragment in a toolbar screen titled with the saved string. A back arrow on
 * the right action returns to the previous screen, and callers open the screen with the Intent
 * from getIntent.
 */
package com.renlelin.enbank.mvvm.feature.internetpackage.saved;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class SavedPurchaseActivity extends ToolbarActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, SavedPurchaseActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_charge);
        setTitle(getString(R.string.saved));
        setRightAction(R.drawable.ic_arrow_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, not only on creation, so returning to this screen swaps in a
        // fresh fragment, which loads the saved list again.
        SavedPurchaseFragment fragment = new SavedPurchaseFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right action is the back arrow set in onCreate, so a click on it acts like the
        // system back key.
        onBackPressed();
    }
}
