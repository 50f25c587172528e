/*
 * Activity that, after BaseActivity's setup in super.onCreate, only inflates the activity_temp
 * layout.
 */
package com.renlelin.enbank.test;

import android.os.Bundle;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.BaseActivity;

public class TempActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_temp);
    }
}
