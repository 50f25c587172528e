/*
 * Hosts the installment service screen, with a tab strip above a pager whose pages come from
 * InstallmentPagerAdapter. onCreate injects dependencies before the superclass runs, then inflates
 * the layout, sets the toolbar title and right action, and links the tabs to the pager. The
 * injected dispatcher is returned from androidInjector, so fragments shown in the pager are
 * injected from this activity.
 */
package com.renlelin.enbank.ui.services.installment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.services.installment.adapter.InstallmentPagerAdapter;
import com.renlelin.enbank.view.BottomDividerDrawable;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class InstallmentActivity extends ToolbarActivity implements HasAndroidInjector {

    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    private TabLayout tabLayout;
    private ViewPager2 viewPager;

    public static Intent getIntent(Context context) {
        return new Intent(context, InstallmentActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection comes before super.onCreate because restored child fragments may ask this
        // activity for its injector, and the field is null until this call.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_installment);
        setTitle(getString(R.string.title_service_installment));
        // The back arrow goes in the toolbar's right-hand slot, and clicks on it reach
        // onRightActionClicked below.
        setRightAction(R.drawable.ic_arrow_back);
        initializeUi();
    }

    private void initializeUi() {
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        tabLayout.setBackground(new BottomDividerDrawable(this));
        setupViewPager();
    }
    private void setupViewPager() {
        InstallmentPagerAdapter installmentPagerAdapter = new InstallmentPagerAdapter(this);
        viewPager.setAdapter(installmentPagerAdapter);
        // Each tab's label depends only on its position: position 0 gets the personal title, and
        // every other position gets the other-individuals title.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
                    if (position == 0) {
                        tab.setText(getString(R.string.installment_personal));
                    } else {
                        tab.setText(getString(R.string.installment_other_individls));
                    }
        }
        ).attach();
    }
    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // Tapping the right action leaves the screen the same way the system back button does.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
