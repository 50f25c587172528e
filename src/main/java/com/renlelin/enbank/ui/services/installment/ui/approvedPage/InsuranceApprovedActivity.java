/*
 * Shows the screen for one debit of an insurance item. getIntent packs the item, the debit and the
 * payable flag as extras. onResume reads them back under the same keys and places a new
 * ApprovePayInsuranceFragment, built from the debit, the flag and the item's insurance id, into
 * the fragment container. onCreate only sets the layout, the title and the close icon, and the
 * close action behaves like the back button.
 */
package com.renlelin.enbank.ui.services.installment.ui.approvedPage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceDebitPresentation;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;

public class InsuranceApprovedActivity extends ToolbarActivity {

    private InsuranceItemPresentation insuranceDetail;
    private boolean payable;
    private InsuranceDebitPresentation debits;
    private Fragment fragment;

    public static Intent getIntent(Context context, InsuranceItemPresentation insuranceDetailPresentation,
                                   InsuranceDebitPresentation insuranceDebit, boolean payable) {
        Intent intent = new Intent(context, InsuranceApprovedActivity.class);
        // These keys must match the ones read in onResume; if the item were missing there,
        // getInsuranceId would be called on null.
        intent.putExtra("esurance_info", insuranceDetailPresentation);
        intent.putExtra("esurance_debits", insuranceDebit);
        intent.putExtra("payable", payable);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRightAction(R.drawable.ic_toolbar_close);
        setContentView(R.layout.activity_insurance);
        setTitle(getString(R.string.insurance_approved_title));
        setRightAction(R.drawable.ic_toolbar_close);
    }

    @Override
    protected void onResume() {
        super.onResume();
        insuranceDetail = getIntent().getParcelableExtra("esurance_info");
        debits = getIntent().getParcelableExtra("esurance_debits");
        // Bundle.getBoolean gives false when the flag is absent, which leads the fragment to its
        // read-only view.
        payable = getIntent().getExtras().getBoolean("payable");

        // A new fragment replaces the current one on every resume, for example after returning
        // from the receipt screen, so the debit view is built again from the intent's extras.
        fragment = new ApprovePayInsuranceFragment(debits, payable, insuranceDetail.getInsuranceId());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View v) {
        super.onRightActionClicked(v);
        // Closing is handled like a back press, so the screen ends exactly as back would end it.
        onBackPressed();
    }
}
