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

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    /**
     * The setting type lives in this static field, not in Intent extras. It is shared by every
     * instance, and starting the activity without getIntent uses the last value set (null at
     * first).
     */
    private static SettingType settingType;

    public static Intent getIntent(Context context, SettingType settingType) {
        DepositNCardSettingActivity.settingType = settingType;
        return new Intent(context, DepositNCardSettingActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate so the injector is ready when restored fragments
        // request it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_n_card_set_default);
        setTitle(getString(R.string.deposit));
        setRightAction(R.drawable.ic_arrow_back);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume and replaces the fragment with a fresh one, so the content is
        // rebuilt each time the activity returns.
        Fragment fragment = DepositNCardSettingFragment.newInstance(settingType);
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.activity_deposit_n_card_set_default_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);

        // The back arrow behaves like the system back action.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }

}
