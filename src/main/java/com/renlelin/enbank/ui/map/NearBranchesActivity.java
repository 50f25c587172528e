/*
 * Hosts the near-branches list on a watch screen. It builds a frame container in code and adds the
 * list fragment to it.
 */
package com.renlelin.enbank.ui.map;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.renlelin.enbank.model.map.NearBranchesListFragment;
import com.renlelin.enbank.ui.BaseWearActivity;

/**
 * Watch screen hosting the list of branches near the user.
 */
public class NearBranchesActivity extends BaseWearActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, NearBranchesActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(View.generateViewId());
        setContentView(content);
        // Adds the fragment only on a fresh start; after recreation the fragment manager brings it
        // back from saved state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), NearBranchesListFragment.getInstance())
                    .commit();
        }
    }
}
