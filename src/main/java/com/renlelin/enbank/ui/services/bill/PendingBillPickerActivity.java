/*
 * Receives PendingBillFragment clicks and opens BillActivity with the tapped bill's bill code and
 * payment code, then closes itself.
 */
package com.renlelin.enbank.ui.services.bill;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.model.pendingbill.PendingBill;
import com.renlelin.enbank.model.pendingbill.PendingBillFragment;
import com.renlelin.enbank.ui.ToolbarActivity;
import com.renlelin.enbank.util.UserActionTracker;

public class PendingBillPickerActivity extends ToolbarActivity implements PendingBillFragment.OnPendingBillClickedHost
{
    public static Intent getIntent(Context context)
    {
        return new Intent(context, PendingBillPickerActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pending_bill);
        setRightAction(R.drawable.ic_close_black_24dp);
    }

    @Override
    public void onRightActionClicked(View actionButton)
    {
        // The close icon on the toolbar acts as back.
        onBackPressed();
    }

    @Override
    public void onPendingBillClicked(PendingBill pendingBill)
    {
        // Clicks that UserActionTracker does not flag as user actions are ignored.
        if (!UserActionTracker.isUserAct())
            return;
        // Nothing happens when there is no Environment. The role client passes true as
        // BillActivity's first flag and any other role passes false; the second flag is false in
        // both cases.
        if (Environment.get() != null)
        {
            if (Environment.get().getRoleName().equals("client"))
            {
                Intent intent = BillActivity.getIntent(this, true, false);
                intent.putExtra("billId", pendingBill.getBillCode());
                intent.putExtra("paymentId", pendingBill.getPaymentCode());
                startActivity(intent);
                // finish removes the picker, so back from BillActivity skips it.
                finish();
            }
            else
            {
                Intent intent = BillActivity.getIntent(this, false, false);
                intent.putExtra("billId", pendingBill.getBillCode());
                intent.putExtra("paymentId", pendingBill.getPaymentCode());
                startActivity(intent);
                finish();
            }
        }

    }
}
