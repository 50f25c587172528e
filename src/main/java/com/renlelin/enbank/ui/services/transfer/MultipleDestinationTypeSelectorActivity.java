/*
 * Hosts a picker screen that lets the user choose a transfer destination from either a cards tab
 * or a contacts tab and returns that choice to the caller. onCreate injects dependencies, builds
 * the toolbar, and then puts a MultipleDestinationTypeSelectorFragment into the container. The
 * fragment gets two callbacks that feed setSelectedResult. That method packs the chosen Parcelable
 * into a RESULT_OK intent and finishes the activity. Closing from the toolbar finishes without
 * setting a result, so the caller receives Android's default RESULT_CANCELED.
 */
package com.renlelin.enbank.ui.services.transfer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class MultipleDestinationTypeSelectorActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;
    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MultipleDestinationTypeSelectorActivity.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate so that androidInjector is set before the framework
        // restores any fragments, which may ask this activity for an injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_multiple_destination_type_selector);
        setTitle(R.string.multiple_destination_select_title);
        setRightAction(R.drawable.ic_toolbar_close);

        // Card mode is chosen only when the "requestCode" extra equals 2318. Any other value, or a
        // missing key (getInt returns 0), opens the picker in contacts mode.
        if (getIntent().getExtras().getInt("requestCode") == 2318)
            initPickerFragment(true);
        else initPickerFragment(false);

    }

    @Override
    public void onRightActionClicked(View item) {
        super.onRightActionClicked(item);
        finish();
    }

    private void initPickerFragment(boolean isCard) {
        // A chosen card and a chosen contact both go back under the same key,
        // "result_selected_destination". The caller tells them apart by the Parcelable's runtime
        // type, not by the key.
        MultipleDestinationTypeSelectorFragment mReceiptPickerFragment = MultipleDestinationTypeSelectorFragment.newInstance(isCard, destinationCard -> setSelectedResult("result_selected_destination", destinationCard), destination -> setSelectedResult("result_selected_destination", destination));
        FragmentTransaction trans = getSupportFragmentManager().beginTransaction();
        trans.replace(R.id.container, mReceiptPickerFragment);
        trans.commit();
    }

    /**
     * Puts the destination into an empty intent, sets it as the RESULT_OK data and finishes. This
     * ends the picker after the first selection.
     */
    private void setSelectedResult(final String key, final Parcelable destination) {
        Intent intent = new Intent();
        intent.putExtra(key, destination);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
