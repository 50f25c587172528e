/*
 * Extends the older single-message screen only to set a title from a string resource passed in the
 * intent.
 */
package com.renlelin.enbank.mvvm.feature.message.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StringRes;

import com.renlelin.enbank.mvvm.feature.message.model.MessageModel;

/**
 * Shows one message like the message list does, under the given title.
 */
public class SingleMessageActivity extends com.renlelin.enbank.ui.message.SingleMessageActivity {

    private static final String EXTRA_TITLE = "extra_title";

    public static Intent getIntent(Context context, MessageModel message, @StringRes int title) {
        // Builds the parent's intent for the wrapped message, then retargets it to this subclass
        // with setClass, so the title extra is read by the onCreate below.
        return getIntent(context, message.getMessage())
                .setClass(context, SingleMessageActivity.class)
                .putExtra(EXTRA_TITLE, title);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 0 is the default for a missing extra and is never a valid resource id, so 0 means the
        // title set by the parent stays.
        int title = getIntent().getIntExtra(EXTRA_TITLE, 0);
        if (title != 0) setTitle(title);
    }
}
