/*
 * Home menu of services: tapping either the icon or the label of an entry opens the balance screen
 * or the nearby-branches map, each through that activity's getIntent factory. This activity is not
 * finished, so it stays beneath the opened screen.
 */
package com.renlelin.enbank.ui;

import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.balance.BalanceActivity;
import com.renlelin.enbank.ui.map.NearBranchesActivity;

public class ServicesActivity extends BaseWearActivity {

    private static final String TAG = "ServicesActivity";

    private View mContentView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_services);
        mContentView = findViewById(R.id.content_view);

        // Icon and label share one handler per entry, so both targets behave the same.
        mContentView.findViewById(R.id.image_balance).setOnClickListener(this::onBalanceButtonClicked);
        mContentView.findViewById(R.id.text_balance).setOnClickListener(this::onBalanceButtonClicked);
        mContentView.findViewById(R.id.image_map).setOnClickListener(this::onMapButtonClicked);
        mContentView.findViewById(R.id.text_map).setOnClickListener(this::onMapButtonClicked);

    }

    private void onBalanceButtonClicked(View view) {
        startActivity(BalanceActivity.getIntent(this));
    }

    private void onMapButtonClicked(View view) {
        startActivity(NearBranchesActivity.getIntent(this));
    }
}
