/*
 * Hosts the festival screen. onCreate injects the activity, sets the toolbar title and a close
 * icon, and onResume places a FestivalFragment in R.id.container. Tapping the close icon finishes
 * the activity. It also serves as the HasAndroidInjector its fragments inject through, by handing
 * out the injected DispatchingAndroidInjector.
 */
package com.renlelin.enbank.mvvm.feature.festival.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.festival.view.FestivalFragment;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class FestivalActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Builds an explicit intent with no extras, so the screen needs no arguments to start.
     */
    public static Intent getIntent(Context context) {
        return new Intent(context, FestivalActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so that androidInjector is set before any fragment
        // that super restores asks the activity for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_festival);
        setTitle(R.string.festival);
        setRightAction(R.drawable.ic_close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume builds a new fragment and replaces the current one. The new fragment gets
        // its own view model and its onViewCreated asks for the list again, so every return to
        // this screen reloads the data.
        FestivalFragment festivalFragment = new FestivalFragment();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.container, festivalFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        // The base handling runs first, then finish closes only this activity.
        super.onRightActionClicked(view);
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
