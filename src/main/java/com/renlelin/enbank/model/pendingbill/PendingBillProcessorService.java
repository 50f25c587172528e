/*
 * Second step of SMS handling. It takes the sender, body and time put in by getIntent and asks
 * BillSenderStoredData whether the sender is a known bill sender; only then does BillValidator
 * extract bill and payment ids. A recognised bill becomes a new unseen PendingBill. It is skipped
 * if a stored bill has the same two codes in either order; otherwise it is stored and
 * PendingBillNotifierService is started for it. The listener stops the service with its own start
 * id once the sender check answers.
 */
package com.renlelin.enbank.model.pendingbill;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.renlelin.billvalidatorlib.models.BillInfo;
import com.renlelin.billvalidatorlib.validator.BillValidator;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.pendingbill.billsender.BillSender;
import com.renlelin.enbank.model.pendingbill.billsender.BillSenderStoredData;

import java.util.List;

public class PendingBillProcessorService extends Service {
    private static final String EXTRA_SENDER = "sender";
    private static final String EXTRA_MESSAGE = "message";
    private static final String EXTRA_RECEIVED_DATE = "received_date";

    /**
     * Each onStartCommand sets this, and the listener reads it when the sender check answers.
     */
    private Long receiveDate;

    protected static Intent getIntent(Context context, Long receivedDate, String sender, String message) {
        Intent intent = new Intent(context, PendingBillProcessorService.class);
        intent.putExtra(EXTRA_SENDER, sender);
        intent.putExtra(EXTRA_MESSAGE, message);
        intent.putExtra(EXTRA_RECEIVED_DATE, receivedDate);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String sender = intent.getStringExtra(EXTRA_SENDER);
        final String message = intent.getStringExtra(EXTRA_MESSAGE);
        // If the extra is missing, the date becomes 0.
        receiveDate = intent.getLongExtra(EXTRA_RECEIVED_DATE, 0);
        MessageSenderValidationResultListener listener = new MessageSenderValidationResultListener(startId, message);
        // With no Environment, the sender list is read from a store built directly with "guest",
        // and onReceive saves bills the same way.
        if (Environment.get() != null) {
            ((BillSenderStoredData) Environment.dataController(BillSender.class))
                    .isSenderValid(sender, listener);
        } else {
            new BillSenderStoredData(this, "guest")
                    .isSenderValid(sender, listener);
        }
        return START_NOT_STICKY;
    }

    private void onReceive(Context context, String message, Long receiveDate) {
        this.receiveDate = receiveDate;
        BillInfo billInfo = BillValidator.extractBillInfo(message);
        if (billInfo != null) {
            PendingBill pendingBill = new PendingBill(
                    billInfo.getBillId(),
                    billInfo.getPaymentId(),
                    receiveDate,
                    message);
            if (Environment.get() != null) {
                // The duplicate check runs only on the Environment path; the guest store is
                // written without it.
                if (isDuplicate(pendingBill)) {
                    return;
                }
                Environment.dataController(PendingBill.class)
                        .modify()
                        .add(pendingBill)
                        .apply();
            } else {
                new PendingBillStoredData(this, "guest")
                        .modify()
                        .add(pendingBill)
                        .apply();
            }
            // The notifier starts only for a bill that was stored, because a duplicate returns
            // earlier.
            context.startService(PendingBillNotifierService.getIntent(context, pendingBill));
        } else {
            // Text with no recognisable bill is logged without its content.
            AppLogger.logCaughtException(new Exception("Bill Message : no recognisable bill"));
        }
    }

    /**
     * This scans every stored bill, and a null or empty list means there is no duplicate.
     */
    private boolean isDuplicate(PendingBill pendingBill) {
        List<PendingBill> allPendingBill = Environment.dataController(PendingBill.class)
                .getAll();
        if (allPendingBill == null || allPendingBill.isEmpty()) {
            return false;
        }
        for (PendingBill element : allPendingBill) {
            if (hasMatchedCodes(pendingBill, element)) {
                return true;
            }
        }
        return false;
    }

    // Codes match directly or with bill and payment codes swapped
    private boolean hasMatchedCodes(PendingBill first, PendingBill second) {
        // && binds tighter than ||, so this reads as (same bill and same payment) or (each code
        // equals the other's opposite). For example, bill 111 with payment 222 matches a stored
        // bill 222 with payment 111.
        return first.getBillCode().equals(second.getBillCode())
                && first.getPaymentCode().equals(second.getPaymentCode())
                || first.getPaymentCode().equals(second.getBillCode())
                && first.getBillCode().equals(second.getPaymentCode());
    }

    private class MessageSenderValidationResultListener implements BillSenderStoredData.ValidationResultListener {
        private int mStartId;
        private String mMessage;

        protected MessageSenderValidationResultListener(int startId, String message) {
            mStartId = startId;
            mMessage = message;
        }

        @Override
        public void onValidationResult(boolean isValid) {
            // A rejected sender ends here with nothing stored.
            if (isValid) {
                onReceive(PendingBillProcessorService.this, mMessage, receiveDate);
            }
            // stopSelf with this start id stops the service only if no newer start has arrived
            // since.
            PendingBillProcessorService.this.stopSelf(mStartId);
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
