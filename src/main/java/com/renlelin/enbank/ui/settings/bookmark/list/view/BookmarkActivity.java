/*
 * Hosts the bookmark management screen. It injects itself, inflates activity_bookmark, sets the
 * title and a close icon as the toolbar's right action, and finishes when that action is clicked.
 * It also hands out the injected DispatchingAndroidInjector so objects attached to it can be
 * injected through it.
 */
package com.renlelin.enbank.ui.settings.bookmark.list.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class BookmarkActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    public static Intent getIntent(Context context) {
        return new Intent(context, BookmarkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so androidInjector is already set when any fragment
        // restored during that call asks for it.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmark);
        setTitle(R.string.bookmark_management);
        setRightAction(R.drawable.ic_close);

    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
