/*
 * Hosts the username and password settings in a toolbar activity and serves as the dagger-android
 * injector source for its fragments. onCreate injects the activity, sets the layout and toolbar,
 * and onResume places a ChangeUsernameNPasswordFragment in the container only when it is empty.
 * Fragments find their injector through androidInjector().
 */
package com.renlelin.enbank.ui.settings.changepass;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class ChangeUsernameNPasswordActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate, so androidInjector is already set when fragments
        // restored during super.onCreate ask for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_username_n_password);
        setTitle(getString(R.string.change_username_n_password));
        setRightAction(R.drawable.ic_drawer);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, but only puts in a fragment when the container is still empty.
        if (getSupportFragmentManager().findFragmentById(R.id.fragmentContainer) == null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragmentContainer, ChangeUsernameNPasswordFragment.newInstance());
            ft.commit();
        }
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right toolbar action behaves like Back.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
