/*
 * Activity that, after ContentActivity's setup in super.onCreate, only inflates the activity_test
 * layout.
 */
package com.renlelin.enbank.test;

import android.os.Bundle;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ContentActivity;

public class TestActivity extends ContentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
