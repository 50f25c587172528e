/*
 * Hosts the active-sessions screen. It sets the layout, the title and a back icon on the toolbar's
 * right action. It then adds the sessions fragment into its container.
 */
package com.renlelin.enbank.ui.settings.activesession;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class ActiveSessionActivity extends ToolbarActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_active_session);

        setTitle(getString(R.string.nav_settings_active_session));
        setRightAction(R.drawable.ic_back);

        // This runs only on a fresh start. After recreation the fragment manager restores the
        // fragment under its tag, and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.activitySessionContainer, ActiveSessionsFragment.instantiate(), "fragment_activeSessions");
            fragmentTransaction.commit();
        }

    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right-action icon behaves as a back press.
        onBackPressed();
    }
}
