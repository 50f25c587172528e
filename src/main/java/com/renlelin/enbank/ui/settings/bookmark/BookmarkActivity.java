/*
 * Shows the bookmark list layout under the bookmark title, and its toolbar's done action simply
 * closes the screen; getIntent builds the explicit intent that opens it.
 */
package com.renlelin.enbank.ui.settings.bookmark;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;

public class BookmarkActivity extends ToolbarActivity {

    public static Intent getIntent(Context context) {
        return new Intent(context, BookmarkActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks);
        setTitle(R.string.bookmark_title);
        setRightAction(R.drawable.ic_done_white_24dp);
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        finish();
    }
}
