/*
 * Hosts a tabbed screen whose pages come from EtfPagerAdapter, shown in a pager that can
 * re-measure its height for each page. onCreate injects dependencies, sets the layout and toolbar,
 * then wires the pager and the tabs together. Selecting a tab drives the pager and closes the soft
 * keyboard. The activity also acts as the Dagger injector host for the fragments inside it.
 */
package com.renlelin.enbank.mvvm.feature.etf.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.mvvm.screens.etf.adapters.EtfPagerAdapter;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.Utils;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.renlelin.enbank.view.WrappedHeightTabbedCardViewPager;
import com.google.android.material.tabs.TabLayout;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class EtfActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * Filled by AndroidInjection in onCreate and handed out through androidInjector(), so
     * fragments that call AndroidSupportInjection can reach their injectors through this activity.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private TabLayout tabLayout;
    private WrappedHeightTabbedCardViewPager viewPager;

    public static Intent getIntent(Context context) {
        return new Intent(context, EtfActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate because fragments restored by super.onCreate may
        // already ask this activity for its injector.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etf);
        setTitle(R.string.etf_activity_title);
        setRightAction(R.drawable.ic_toolbar_back);
        initUi();
    }

    private void initUi() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewpager_etf_fragments);
        tabLayout.setBackground(new BottomDividerDrawable(this));
        setupViewPager();
    }

    private void setupViewPager() {
        EtfPagerAdapter adapter = new EtfPagerAdapter(getSupportFragmentManager(), 0, this);
        viewPager.setAdapter(adapter);
        // Builds one tab per adapter page; the listener added below keeps the pager's page and
        // measured height in step with the chosen tab.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                viewPager.setCurrentItem(tab.getPosition());
                viewPager.reMeasureCurrentPage(tab.getPosition());
                Utils.hideSoftInputKeyBoard(EtfActivity.this, getContentView());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // The right toolbar action carries a back icon, so a click on it behaves like the system
        // back button after the base handling runs.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
