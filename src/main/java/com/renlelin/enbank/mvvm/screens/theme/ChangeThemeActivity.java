/*
 * Hosts the theme picker screen. It sets up the toolbar with a title and a close icon, and places
 * a fresh ChangeThemeFragment into the frame_contactUs container. The close action just goes back
 * and ends this screen.
 */
package com.renlelin.enbank.mvvm.screens.theme;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class ChangeThemeActivity extends ToolbarActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_theme);
        setTitle(getString(R.string.choose_theme));
        setRightAction(R.drawable.ic_close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on each resume, not only on creation. Returning to the screen therefore swaps
        // in a new fragment, which gets its own view model and fetches the theme list again.
        ChangeThemeFragment fragment = new ChangeThemeFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction =
                fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.frame_contactUs, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        onBackPressed();
    }

}
