package com.renlelin.enbank.mvvm.feature.message.detail.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.StyleRes;

import com.renlelin.enbank.mvvm.feature.message.model.MessageModel;

/**
 * Shows one message like the message list does, in the given theme.
 */
public class SingleMessageActivity extends com.renlelin.enbank.ui.message.SingleMessageActivity {

    private static final String EXTRA_THEME = "extra_theme";

    public static Intent getIntent(Context context, MessageModel message, @StyleRes int theme) {
        return getIntent(context, message.getMessage())
                .setClass(context, SingleMessageActivity.class)
                .putExtra(EXTRA_THEME, theme);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int theme = getIntent().getIntExtra(EXTRA_THEME, 0);
        if (theme != 0) setTheme(theme);
        super.onCreate(savedInstanceState);
    }
}
