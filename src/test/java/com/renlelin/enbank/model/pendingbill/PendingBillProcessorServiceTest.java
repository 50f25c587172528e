/*
 * Robolectric tests for turning a bill SMS into a pending bill. The processor service reads the
 * SMS, checks its sender against the stored bill-sender list and stores the bill; the notifier
 * service posts a notification whose tap leads through the splash and main screens to the bill
 * picker. receiveSms builds a raw 3GPP delivery PDU and broadcasts it as the phone would, then
 * runs the processor service the receiver started. started drains every service start recorded on
 * the application and keeps the last one of the wanted class. Two tests use a plain Application
 * and seed the guest user's sender list by hand, while the notification test logs in and lets the
 * main screen fetch the list.
 */
package com.renlelin.enbank.model.pendingbill;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;

import com.renlelin.enbank.BankTestSupport;
import com.renlelin.enbank.SplashActivity;
import com.renlelin.enbank.iban.Shown;
import com.renlelin.enbank.model.bill.BillType;
import com.renlelin.enbank.model.pendingbill.billsender.BillSender;
import com.renlelin.enbank.model.pendingbill.billsender.BillSenderStoredData;
import com.renlelin.enbank.ui.main.MainActivity;
import com.renlelin.enbank.ui.services.bill.PendingBillPickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PendingBillProcessorServiceTest {
    /**
     * The bill id is written in Persian digits and the payment id in Latin digits, so the parsing
     * must read both.
     */
    private static final String SMS = "قبض برق شناسه قبض ۱۲۳۴۵۶۷۱۰۲۲۵ شناسه پرداخت 12540571";

    @Test
    @Config(application = android.app.Application.class)
    public void billSmsGivesTypeAndAmountFromItsIds() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // With a plain Application no login runs; sender 2020 is seeded for the guest user to
        // match the +982020 number passed below.
        new BillSenderStoredData(app, "guest").modify().add(new BillSender("2020")).apply();
        // The processor is started directly with its own intent, skipping the SMS receiver.
        Robolectric.buildService(PendingBillProcessorService.class,
                PendingBillProcessorService.getIntent(app, 5L, "+982020", SMS)).create().startCommand(0, 1);

        List<PendingBill> bills = new PendingBillStoredData(app, "guest").getData();
        assertEquals(1, bills.size());
        // Type and amount must come from the ids: the stored service code maps to electricity and
        // the payment id yields 125000.
        assertEquals(BillType.Electricity, BillType.findByServiceCode(bills.get(0).getBillInfo().serviceType));
        assertEquals(125000, bills.get(0).getPaymentInfo().amount);
    }

    /** Job 34: a bill SMS from a bill sender (the bank's list, fetched by the main screen) ends in a notification whose tap shows the bill in the picker. */
    @Test
    public void billSmsEndsInANotificationWhoseTapShowsTheBillInThePicker() {
        Application app = RuntimeEnvironment.getApplication();
        Shown.login();
        // Setting up the main screen fetches the bank's sender list, so +981000 is accepted
        // without seeding.
        Robolectric.buildActivity(MainActivity.class, MainActivity.getIntent(app, false)).setup();
        BankTestSupport.idle();
        receiveSms(app, "+981000", SMS);
        // The notifier is started from the last intent recorded for it; if none was recorded the
        // intent is null.
        Robolectric.buildService(PendingBillNotifierService.class, started(app, PendingBillNotifierService.class)).create().startCommand(0, 1);

        // get(0) throws if no notification was posted.
        Notification notification = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications().get(0);
        assertTrue(notification.getSmallIcon() != null && notification.getSmallIcon().getResId() != 0); // Android 8+ refuses a notification without one
        // The notification's saved content intent opens the splash screen as a tap would.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, shadowOf(notification.contentIntent).getSavedIntent()).setup().get();
        // Advances the main looper's clock by 2100 ms so delayed work on the splash screen runs
        // before its next screen is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        // The splash must open the main screen, which in turn must open the picker.
        Activity picker = Shown.next(Shown.next(splash, MainActivity.class), PendingBillPickerActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The picker must show the bill's payment id.
        Shown.await(picker.getWindow().getDecorView(), "12540571");
    }

    @Test
    @Config(application = android.app.Application.class)
    public void smsFromAnotherSenderStopsTheProcessorWithoutNotification() {
        Application app = RuntimeEnvironment.getApplication();
        new BillSenderStoredData(app, "guest").modify().add(new BillSender("2020")).apply();
        // Sender 2020 is seeded, but this SMS comes from a mobile number that does not match it.
        ServiceController<PendingBillProcessorService> processor = receiveSms(app, "+989121234567", SMS);
        shadowOf(Looper.getMainLooper()).idle();

        // The processor must have stopped itself, started no notifier and stored no bill.
        assertTrue(shadowOf(processor.get()).isStoppedBySelf());
        assertNull(started(app, PendingBillNotifierService.class));
        assertEquals(0, new PendingBillStoredData(app, "guest").getData().size());
    }

    /** An SMS as the phone hands it to the manifest's receiver (one 3GPP part, UCS-2 text); runs the processor it starts. */
    private static ServiceController<PendingBillProcessorService> receiveSms(Application app, String sender, String text) {
        // An odd-length number is padded with F so the digits pair into whole octets, for example
        // 12345 becomes 12345F.
        String number = sender.replace("+", ""), digits = number + (number.length() % 2 == 1 ? "F" : "");
        ByteArrayOutputStream pdu = new ByteArrayOutputStream();
        pdu.write(0); // no service centre
        pdu.write(0x04); // SMS-DELIVER
        // The address length counts digits, not octets, so the padding is left out.
        pdu.write(number.length());
        pdu.write(0x91); // international number, swapped semi-octets
        // Each digit pair is written swapped: for digits 98 the byte is 0x89.
        for (int i = 0; i < digits.length(); i += 2) pdu.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
        // Protocol identifier 0; the data coding scheme follows.
        pdu.write(0);
        pdu.write(0x08); // UCS-2
        // Seven octets fill the service-centre timestamp field.
        pdu.write(new byte[]{0x52, 0x21, 0x51, 0x11, 0x11, 0x11, 0x00}, 0, 7);
        byte[] body = text.getBytes(StandardCharsets.UTF_16BE);
        // For UCS-2 the user-data length counts octets, the byte length of the UTF-16BE text; one
        // octet holds it, so it fits only up to 255.
        pdu.write(body.length);
        pdu.write(body, 0, body.length);
        // The receiver reads the PDU array from the pdus extra and the format extra.
        app.sendBroadcast(new Intent("android.provider.Telephony.SMS_RECEIVED")
                .putExtra("pdus", new Object[]{pdu.toByteArray()}).putExtra("format", "3gpp"));
        // Idling lets the receiver run and record the processor start.
        shadowOf(Looper.getMainLooper()).idle();
        ServiceController<PendingBillProcessorService> processor = Robolectric.buildService(PendingBillProcessorService.class,
                started(app, PendingBillProcessorService.class));
        // The service is created and started by hand, since Robolectric only records the start.
        processor.create().startCommand(0, 1);
        // Idling lets the processor's work finish before callers read stored bills or later
        // starts.
        BankTestSupport.idle();
        return processor;
    }

    /** The last start of the service (others, such as the data syncs, are passed over), or null. */
    private static Intent started(Application app, Class<?> service) {
        Intent start, found = null;
        // Every recorded start is consumed, so later calls will not see these again; when several
        // match, the last one wins.
        while ((start = shadowOf(app).getNextStartedService()) != null)
            if (service.getName().equals(start.getComponent().getClassName())) found = start;
        return found;
    }
}
