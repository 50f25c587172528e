/*
 * Hosts one DepositNCardSettingFragment for a setting type passed in the launching Intent.
 * onCreate injects, reads the type, and sets the layout, title and back-arrow action. Each
 * onResume places a fresh fragment built from that type into the container. The activity also
 * exposes its injector so fragments inside it can be injected.
 */
package com.renlelin.enbank.ui.settings.depositSettings;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.SettingType;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class DepositNCardSettingActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * androidInjector returns this injector, and AndroidSupportInjection in child fragments uses
     * it.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * The setting type travels in the Intent's extras and is read from them in onCreate, so it
     * survives the process being restarted. Starting the activity without getIntent leaves it null.
     */
    private SettingType settingType;

    public static Intent getIntent(Context context, SettingType settingType) {
        return new Intent(context, DepositNCardSettingActivity.class).putExtra("setting_type", settingType);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        settingType = (SettingType) getIntent().getSerializableExtra("setting_type");
        setContentView(R.layout.activity_deposit_n_card_set_default);
        setTitle(getString(R.string.deposit));
        setRightAction(R.drawable.ic_arrow_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so coming back to the activity swaps in a new fragment whose
        // tabs and pages are rebuilt.
        Fragment fragment = DepositNCardSettingFragment.newInstance(settingType);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.activity_deposit_n_card_set_default_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);

        // The right-hand action shows a back arrow, so it acts like the back button.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

}
