/*
 * Stored list of PendingBill records that also reports the number of unseen bills as pending work.
 * The code-based remove builds a temporary bill with id 0, so PendingBill.equals can match it to a
 * stored bill only by its two codes.
 */
package com.renlelin.enbank.model.pendingbill;

import android.content.Context;

import com.renlelin.enbank.data.pendingwork.PendingWorkProvider;
import com.renlelin.enbank.data.storeddata.StoredData;

import java.util.List;

public class PendingBillStoredData extends StoredData<PendingBill> implements PendingWorkProvider {
    public PendingBillStoredData(Context context, String forUser) {
        super(context, PendingBill.class, null);
    }

    public boolean remove(String billCode, String paymentCode, Long receivedDate,
                          String message) {
        return remove(new PendingBill(billCode, paymentCode, receivedDate, message));
    }

    @Override
    public void getPendingWorkCount(PendingWorkCountReceiver receiver) {
        // A null list counts as zero, and each unseen bill adds one; for example, three bills with
        // one seen report 2.
        List<PendingBill> list = getData();
        int count = 0;
        if (list != null) {
            for (PendingBill bill : getData()) {
                if (!bill.isSeen()) count++;
            }
        }
        receiver.onPendingWorkCountResult(count);
    }
}
