/*
 * Shows the detail screen for one insurance item. A caller builds the launch intent with
 * getIntent, which stores the item as a parcelable extra. onCreate reads the item back under the
 * same key and places an InsuranceDetailFragment built from it into the fragment container. The
 * toolbar's right action shows a close icon and behaves like the back button.
 */
package com.renlelin.enbank.ui.services.installment.ui.InsuranceDetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.renlelin.enbank.R;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.ui.presentaionModel.installment.InsuranceItemPresentation;

public class InsuranceDetailActivity extends ToolbarActivity {

    private InsuranceItemPresentation insuranceItemPresentation;

    public static Intent getIntent(Context context, InsuranceItemPresentation insuranceItem) {
        Intent intent = new Intent(context, InsuranceDetailActivity.class);
        // The key must match the one read in onCreate. If the item were missing there, the
        // fragment constructor would fail when it calls getInsuranceId on null.
        intent.putExtra("esurance_info", insuranceItem);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        setTitle(getString(R.string.insurance_detail_title));
        setRightAction(R.drawable.ic_toolbar_close);
        insuranceItemPresentation = getIntent().getParcelableExtra("esurance_info");

        // The fragment gets the item directly and also keeps it in its own arguments, so it can be
        // rebuilt without this activity.
        Fragment fragment = new InsuranceDetailFragment(insuranceItemPresentation);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commit();
    }

    @Override
    public void onRightActionClicked(View view) {
        super.onRightActionClicked(view);
        // Closing goes through the normal back handling, so the screen ends exactly as a back
        // press would end it.
        onBackPressed();
    }
}
