/*
 * Posts one notification for a newly stored pending bill and then stops itself. The bill arrives
 * as the Parcelable extra set by getIntent. Its bill code is parsed through getBillInfo to find
 * the service type, and the name of the matching BillType fills the notification text. Tapping the
 * notification opens SplashActivity with a marker extra and action, so the app can see where it
 * came from.
 */
package com.renlelin.enbank.model.pendingbill;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.renlelin.enbank.R;
import com.renlelin.enbank.SplashActivity;
import com.renlelin.enbank.logger.AppLogger;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.notification.NotificationManager;

public class PendingBillNotifierService extends Service {
    private static final String TAG = "PendingBillNotifService";
    private static final String EXTRA_PENDING_BILL = "pending_bill";
    private static final String TAB_ON_NOTIFICATION = "tabOnNotification";

    public PendingBillNotifierService() {
    }

    public static Intent getIntent(Context context, PendingBill pendingBill) {
        Intent intent = new Intent(context, PendingBillNotifierService.class);
        intent.putExtra(EXTRA_PENDING_BILL, pendingBill);
        return intent;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PendingBill pendingBill = intent.getParcelableExtra(EXTRA_PENDING_BILL);
        // Without the bill there is nothing to report, so the error is logged and the service
        // stops without being restarted.
        if (pendingBill == null) {
            Log.e(TAG, "PendingBill is not provided to this service.");
            AppLogger.logCaughtException(new Exception("PendingBill is not provided to this service."));
            stopSelf();
            return START_NOT_STICKY;
        }

        String title = getString(R.string.service_provider_needed_notification_title);
        // The result of findByServiceCode is used directly, so the parsed service type must map to
        // a known BillType.
        String text = getString(R.string.service_provider_needed_notification_text,
                BillType.findByServiceCode(pendingBill.getBillInfo().serviceType)
                        .getName(getApplicationContext()));
        Intent installIntent = SplashActivity.getIntent(getApplicationContext());
        // CLEAR_TOP together with SINGLE_TOP reuses a SplashActivity already at the top of the
        // task instead of stacking a new one.
        installIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                Intent.FLAG_ACTIVITY_SINGLE_TOP);
        installIntent.putExtra(TAB_ON_NOTIFICATION, true);
        // The intent gets the marker as its action and as an extra. With request code 0 and
        // FLAG_UPDATE_CURRENT, each new notification updates the extras of the same PendingIntent.
        installIntent.setAction(TAB_ON_NOTIFICATION);
        PendingIntent pendingIntent = PendingIntent.getActivity(
                this, 0, installIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationManager.notify(this, 1, title, text, pendingIntent);

        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
