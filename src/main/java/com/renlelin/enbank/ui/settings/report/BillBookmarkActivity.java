/*
 * Hosts the saved-bookmarks screen. It sets a toolbar title and a close action, then places a
 * BillBookmarkFragment in the fragment container when none is there yet. It implements
 * HasAndroidInjector so the fragments beneath it can obtain their injector through this activity.
 */
package com.renlelin.enbank.ui.settings.report;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class BillBookmarkActivity extends ToolbarActivity implements HasAndroidInjector{

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * A plain explicit intent with no extras, because the screen reads no arguments.
     */
    public static Intent getIntent(Context context){
        return new Intent(context, BillBookmarkActivity.class);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Injection runs before super.onCreate so androidInjector is already set when restored
        // fragments ask for it during super.onCreate.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_bookmark);
        setTitle(R.string.saved_bill_title);
        setRightAction(R.drawable.close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        BillBookmarkFragment billBookmarkFragment = new BillBookmarkFragment();
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // This runs on every resume, and after recreation the fragment manager has already
        // restored the earlier fragment; the check keeps a second fragment from replacing it.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) != null) {
            return;
        }
        FragmentTransaction fragmentTransaction = supportFragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, billBookmarkFragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // The close action set in onCreate ends the activity.
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
