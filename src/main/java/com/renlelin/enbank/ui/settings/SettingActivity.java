/*
 * Hosts the settings screen: after Dagger injection it inflates the shared base layout, sets the
 * toolbar title and a back icon as the right action, and places a SettingsFragment in the content
 * container. It also acts as the HasAndroidInjector that the fragment's own injection looks up.
 */
package com.renlelin.enbank.ui.settings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class SettingActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * Returned by androidInjector(); AndroidSupportInjection in a child fragment reaches this host
     * through HasAndroidInjector and injects itself with this injector.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, SettingActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so the injector field is set before any restored
        // fragment asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        setTitle(getString(R.string.settings_title, "2.4.3"));
        setRightAction(R.drawable.ic_back_ui_v2);
        SettingsFragment fragment = new SettingsFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.activity_base_content_pager_layout, fragment);
        transaction.commit();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right action is the back icon, so tapping it behaves like the system back button.
        onBackPressed();
    }

}
