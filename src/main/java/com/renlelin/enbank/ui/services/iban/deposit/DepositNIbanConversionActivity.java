/*
 * Hosts the deposit and IBAN conversion screen: onCreate puts a fresh
 * DepositNIbanConversionFragment into R.id.fragmentContainer, and that fragment's pages launch the
 * destination picker through this activity. The picked value arrives in onActivityResult and is
 * stored in depositNumber or ibanNumber. Each page's onResume reads it back through the getters,
 * and because Android delivers the result before onResume, the page sees it on that same return.
 */
package com.renlelin.enbank.ui.services.iban.deposit;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.model.destinationdeposit.DestinationDeposit;
import com.renlelin.enbank.model.destinationshaba.DestinationIban;
import com.renlelin.enbank.ui.ToolbarActivity;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import javax.inject.Inject;

public class DepositNIbanConversionActivity extends ToolbarActivity implements HasAndroidInjector {

    /**
     * Returned by androidInjector(), so AndroidSupportInjection.inject in the hosted fragments
     * finds its injector through this activity.
     */
    @Inject
    DispatchingAndroidInjector<Object> androidInjector;

    /**
     * Both fields start as empty strings, so the pages' isEmpty checks in onResume have a non-null
     * value before any pick.
     */
    private String depositNumber = "";
    private String ibanNumber = "";

    public static Intent getIntent(Context context) {
        return new Intent(context, DepositNIbanConversionActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection runs before super.onCreate, which may restore fragments that inject themselves
        // from this activity.
        AndroidInjection.inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deposit_n_iban_conversion);
        setTitle(getString(R.string.destination_deposit_n_sheba_conversion_activity_title));
        setRightAction(R.drawable.ic_back_nav);

        initDefaultFragment();
    }

    private void initDefaultFragment() {
        DepositNIbanConversionFragment fragment = new DepositNIbanConversionFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Using replace rather than add means that on recreation, the fragment restored by
        // super.onCreate is swapped for this new one instead of being stacked under it.
        transaction.replace(R.id.fragmentContainer, fragment);
        transaction.commit();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request code 112 comes from DepositNumberConversionFragment's IBAN picker and 113
            // from IbanNumberConversionFragment's deposit picker; other codes are ignored.
            case 112:
                if (resultCode == RESULT_OK) {
                    DestinationIban destinationIban = data.getParcelableExtra("destination");
                    // drop the "IR" prefix
                    ibanNumber = destinationIban.getDestinationResourceNumber().substring(2);
                }
                break;
            case 113:
                if (resultCode == RESULT_OK) {
                    DestinationDeposit destinationDeposit = data.getParcelableExtra("destination");
                    depositNumber = destinationDeposit.getDestinationResourceNumber();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Once set, these values stay for the activity's life, so every later resume of a page writes
     * them back into its input.
     */
    public String getDepositNumber() {
        return depositNumber;
    }

    public String getIbanNumber() {
        return ibanNumber;
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // The right action shows the back icon set in onCreate, and a click runs normal back
        // handling after the base class's handling.
        onBackPressed();
    }

    @Override
    public AndroidInjector<Object> androidInjector() {
        return androidInjector;
    }
}
