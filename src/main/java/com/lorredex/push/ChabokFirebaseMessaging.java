/*
 * Receives Firebase Cloud Messaging data messages and token changes, turns qualifying payloads
 * into system notifications, and handles the taps, dismissals and action-button presses that come
 * back from those notifications. The static onMessageReceived filters each message by SDK state,
 * target deviceId, cancel commands, empty content and duplicate message ids, then schedules a
 * NotificationTask on the shared single-thread scheduler. sendNotification builds the notification
 * from bundle extras or an attached PushMessage, and attaches content, delete and action
 * PendingIntents aimed at ChabokNotificationOpenedReceiver. The extras on those intents are what
 * handleClickNotification later reads. Shown and click events are built by buildEventJson, posted
 * on the default EventBus and stored through saveEvent and EventQueue.
 */
package com.lorredex.push;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.lorredex.push.service.ChabokNotificationOpenedReceiver;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import badge.BadgeManager;

import config.Constants;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.HttpsURLConnection;

import eventbus.EventBus;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import internal.BitmapUtils;
import internal.FcmMessageEvent;
import internal.FcmTokenEvent;
import internal.Logger;
import internal.NotificationChannelBuilder;
import internal.NotificationEvent;
import internal.NotificationEventType;
import internal.NotificationIds;
import internal.NotificationTask;
import internal.EventQueue;
import internal.SslSocketFactory;
import internal.SubscribeTask;
import internal.UnsubscribeTask;

import template.ExpandedNotificationViewBuilder;
import template.NotificationViewBuilder;

/**
 * Almost all logic is static so it can run with any Context; the service instance only forwards
 * FCM callbacks and receives FcmMessageEvent through the EventBus.
 */
public class ChabokFirebaseMessaging extends FirebaseMessagingService {

    public static final String TAG = ChabokFirebaseMessaging.class.getName();
    /**
     * Kept per instance so that onDestroy unregisters the same bus this instance registered with.
     */
    public EventBus eventBus;
    /**
     * Incremented once per sendNotification call and used as the id passed to notify. It is shared
     * across the process and starts again from 0 when the process restarts, so the first
     * notification gets id 1, and a later one that reuses an id replaces the notification already
     * shown under it.
     */
    public static int notificationCounter = 0;
    /**
     * One thread runs the scheduled NotificationTasks one at a time, in submission order, off the
     * thread that received the FCM message.
     */
    public static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /**
     * Registering here lets onEvent receive FcmMessageEvent posts from the default bus; it is
     * paired with the unregister in onDestroy.
     */
    public ChabokFirebaseMessaging() {
        eventBus = EventBus.getDefault();
        eventBus.register(this);
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Delegates to the static overload with the application context, so the same filtering
        // runs whether or not a service instance exists.
        onMessageReceived(remoteMessage, getApplicationContext());
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        // Hands the token to the static refreshToken, which decides whether it differs from the
        // stored one.
        refreshToken(s, getApplicationContext());
    }

    /**
     * Round-trips the event through its string form so that removing "type" and "dirty" edits a
     * copy; the caller's JSONObject, which may already have been posted on the bus, keeps both
     * keys.
     */
    public static void saveEvent(JSONObject event) {
        try {
            JSONObject jsonObject = new JSONObject(event.toString());
            jsonObject.remove("type");
            jsonObject.remove("dirty");
            EventQueue.enqueue(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts only "#" followed by exactly 3 or 6 hex digits: "#FFF" and "#1a2B3c" pass, while
     * "FFF" (no hash), "#FFFF" and "#FF000080" (alpha) fail.
     */
    public static boolean isHexColor(String str) {
        if (str == null) {
            return false;
        }
        String HEX_PATTERN = "^#([A-Fa-f0-9]{6}|[A-Fa-f0-9]{3})$";
        Pattern r = Pattern.compile(HEX_PATTERN);
        Matcher m = r.matcher(str);
        return m.matches();

    }

    /**
     * Precondition: color has already passed isHexColor. Color.parseColor does not take the
     * 3-digit form, so "#f0a" is expanded to "#ff00aa" first; 7-character input passes through
     * unchanged.
     */
    private static int parseHexColor(String color) {
        if (color.length() == 4) {
            color = "#" + color.charAt(1) + color.charAt(1) + color.charAt(2) + color.charAt(2) + color.charAt(3) + color.charAt(3);
        }
        return Color.parseColor(color);
    }

    /**
     * Returns 0 for a null name, a name made only of digits, or a name with no matching drawable
     * in the app's own package. Callers treat 0 as "not found", since getIdentifier also reports a
     * miss as 0. Surrounding whitespace is trimmed first, so " ic_bell " looks up "ic_bell".
     */
    public static int getDrawableId(String name, Context context) {
        if (name == null) {
            return 0;
        }
        name = name.trim();
        String regex = "^[0-9]+";
        if (name != null && !name.matches(regex) && !(name.matches(regex))) {
            int resourceId = 0;
            Resources resources = context.getResources();
            if (resources != null) {
                String package_name = context.getPackageName();
                if (package_name != null) resourceId = resources.getIdentifier(name, "drawable", package_name);

                if (resourceId != 0) {
                    return resourceId;
                }
            }
        }
        return 0;
    }

    /**
     * Every fallback is Color.WHITE: a null payload, a missing, blank or malformed "ledColor", or
     * a JSON error. The leading "#" is optional, so "00ff00" becomes "#00ff00". sendNotification
     * treats WHITE as "no custom light", so an explicit "#FFFFFF" behaves as if unset.
     */
    public static int parseLedColor(JSONObject payload) {
        if (payload == null) {
            return Color.WHITE;
        }
        try {
            if (payload.has("ledColor")) {
                String ledColor = payload.getString("ledColor");
                if (ledColor == null || ledColor.trim().equals("")) {
                    return Color.WHITE;
                }
                String color = ledColor.startsWith("#") ? ledColor : "#" + ledColor;
                if (isHexColor(color)) {
                    return parseHexColor(color);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return Color.WHITE;
    }

    /**
     * Serializes the bundle's entries into a JSON string; entries that can't be stored are skipped.
     */
    public static String bundleToJson(Bundle bundle) {
        JSONObject json = new JSONObject();
        Set<String> keys = bundle.keySet();
        for (String key : keys) {
            try {
                // JSONObject.put throws for values it cannot hold, such as non-finite doubles;
                // those keys are silently left out.
                json.put(key, bundle.get(key));
            } catch (JSONException e) {
            }
        }
        return json.toString();
    }

    /**
     * Classifies the intent by extras written in sendNotification and addActions.
     * CHABOK_DISMISS_NOTIFICATION means Dismissed, CHABOK_ACTION_BUTTON means ActionTaken, and
     * CHABOK_NOTIFICATION means Opened. The order of these checks matters: delete and button
     * intents both copy every content-intent extra, including CHABOK_NOTIFICATION, so the open
     * case must be tested last.
     */
    public static void handleClickNotification(Context context, Intent intent) {
        long actionTimestamp = System.currentTimeMillis();
        ChabokNotificationAction action = null;
        // A null intent, or one carrying none of the three markers, ends here without an event.
        if (!isDismissed(intent) && !isActionButton(intent) && !(intent != null && intent.hasExtra("CHABOK_NOTIFICATION"))) {
            Logger.d(Logger.TAG, "----> It's not chabok intent :/ = " + intent);
            return;
        }
        action = new ChabokNotificationAction();
        if (isDismissed(intent)) {
            action.type = ChabokNotificationAction.ActionType.Dismissed;
            Logger.d(Logger.TAG, "----> Notification dismissed " + intent.getExtras());

        } else if (isActionButton(intent)) {
            action.type = ChabokNotificationAction.ActionType.ActionTaken;

            // This id is also the button intent's action, and is reused below as the action of the
            // app-wide broadcast.
            action.actionID = intent.getStringExtra("CHABOK_ACTION_ID");
            if (intent.hasExtra("CHABOK_ACTION_URL")) {
                action.actionUrl = intent.getStringExtra("CHABOK_ACTION_URL");
            }
            Logger.d(Logger.TAG, "----> User tapped on ('" + intent.getStringExtra("CHABOK_ACTION_TITLE") + "') action with id = " + action.actionID + " from the notification");

        } else {
            action.type = ChabokNotificationAction.ActionType.Opened;

            if (intent.hasExtra("clickUrl")) {
                action.actionUrl = intent.getStringExtra("clickUrl");
            }
            Logger.d(Logger.TAG, "----> Notification was tapped on");
        }
        JSONObject json = buildEventJson(intent, actionTimestamp, action);

        NotificationEvent event = new NotificationEvent(json, NotificationEventType.ClickedNotification);

        // The event starts as ClickedNotification for opens and button presses, and only a
        // dismissal switches its status.
        if (action.type == ChabokNotificationAction.ActionType.Dismissed) {
            event.status = NotificationEventType.DismissedNotification;
        }
        EventBus.getDefault().post(event);
        // The queue is flushed before this event's copy is enqueued by saveEvent, so the new event
        // waits in the queue for a later flush.
        EventQueue.flush();
        saveEvent(json);

        // When notificationOpened returns false, nothing further is launched. A dismissal never
        // launches anything, whatever the callback returns.
        boolean preventStartActivity = !AdpPushClient.get().notificationOpened(intent.getExtras(), action);
        if (preventStartActivity || isDismissed(intent)) {
            Logger.d(Logger.TAG, "-- prevent start activity = " + preventStartActivity + " , isDismissed = " + isDismissed(intent));
            return;
        }
        // A button press broadcasts an intent whose action is the button id, limited to this app's
        // package and carrying all original extras. It then opens the button URL if there is one,
        // and returns without starting the notification activity.
        if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
            Intent ii = new Intent();
            ii.setAction(action.actionID);
            ii.setPackage(context.getPackageName());
            ii.replaceExtras(intent);
            context.sendBroadcast(ii);
            if (intent.hasExtra("CHABOK_ACTION_URL")) {
                openUrl(context, intent, "CHABOK_ACTION_URL", "----> Start launch action url = ");
            }
            return;
        }
        if (action.type == ChabokNotificationAction.ActionType.Opened) {
            // An open with a clickUrl shows the URL instead of the activity.
            if (intent.hasExtra("clickUrl")) {
                openUrl(context, intent, "clickUrl", "----> Start launch click url = ");
                return;
            }
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK is required because the context here is not an Activity.
            // REORDER_TO_FRONT brings an existing instance of the activity forward instead of
            // stacking a new one. Any failure, including resolving the class, is caught, and
            // nothing opens.
            Class<?> referringActivity = AdpPushClient.get().getNotifActivityClass(intent.getExtras());
            Intent notificationIntent = new Intent(context, referringActivity);
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            Logger.d(Logger.TAG, "----> Start launching activity = " + referringActivity);
            context.startActivity(notificationIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * get Sound name for android channels must be formatted without extension
     *
     * @return String name without extension from notification sound
     */
    public static String getSoundName(ChabokNotification notification) {
        String soundName = notification.getSound();
        if (soundName == null || soundName.isEmpty()) return null;

        // The extension comes from MimeTypeMap, which returns an empty string when there is none.
        // "alert.mp3" yields "mp3", so the method returns "alert", while "chime" is returned
        // unchanged.
        String ext = MimeTypeMap.getFileExtensionFromUrl(notification.getSound());
        if (ext != null && !ext.equals("")) {
            soundName = soundName.replace("." + ext, "");
        }
        return soundName;
    }

    /**
     * Checks if the FCM request is a chabok push notification
     *
     * @param data The FCM data payload
     * @return True if the FCM request is a chabok push notification, otherwise False
     */
    public static boolean isChabokPushNotification(Bundle data) {
        // Only the presence of the "fromChabok" key counts; its value is never read.
        return data != null && data.containsKey("fromChabok");

    }

    /**
     * Checks if the FCM request is a chabok push notification
     *
     * @param data The FCM data payload
     * @return True if the FCM request is a chabok push notification, otherwise False
     */
    public static boolean isChabokPushNotification(Map<String, String> data) {
        // The Map counterpart of the Bundle overload, with the same rule: presence of the key
        // only.
        return data != null && data.containsKey("fromChabok");

    }

    /**
     * Worked cases: "public/news" gives "news"; "x/<installationId>" gives "This Device";
     * "private/alerts" and "<userId>/alerts" give "Personal alerts"; "sports" and "other/thing"
     * give their first segment. The checks run in order, so "public/<installationId>" yields the
     * installation id itself, while "private/<installationId>" yields "This Device". A null topic
     * gives "UNKNOWN".
     */
    public static String getChannelDisplayName(String topic) {
        if (topic == null) {
            return "UNKNOWN";
        }
        String[] parts = topic.split("/");
        String deviceId = AdpPushClient.get().getInstallationId();
        String userId = AdpPushClient.get().getUserId();
        if (parts.length > 1) {
            if (parts[0].contentEquals("public")) { // standard public channel
                return parts[1];
            }
            if (deviceId != null && parts[1].contentEquals(deviceId)) { // this device channel
                return "This Device";
            }
            if (parts[0].contentEquals("private") || (userId != null && parts[0].contentEquals(userId))) { // user private channel
                return "Personal " + parts[1];
            }
        }

        // Other channel
        return parts[0];
    }

    /**
     * A null action marks a "shown" event, so only "SHOWN" and the ids are written; otherwise
     * actionId and OPENED, DISMISSED or ACTION_TAKEN are added. The intent must carry extras,
     * because getExtras() is dereferenced directly and only JSONException is caught. The "type"
     * key is stripped again when saveEvent stores the event.
     */
    public static JSONObject buildEventJson(Intent intent, long actionTimestamp, ChabokNotificationAction action) {
        JSONObject json = new JSONObject();
        try {
            json.put("type", 1);
            json.put("actionTs", actionTimestamp);

            String messageId = intent.getExtras().getString("messageId", null);
            Logger.d(TAG, "-- MessageId is " + messageId);
            if (messageId != null) {
                json.put("msgId", messageId);
            }
            String trackId = intent.getExtras().getString("trackId");
            Logger.d(TAG, "-- trackId is " + trackId);
            if (trackId != null) {
                json.put("trackId", trackId);
            }
            if (action == null) {
                json.put("actionType", "SHOWN");
                return json;
            }

            if (action.actionID != null) {
                json.put("actionId", action.actionID);
            }

            if (action.type == ChabokNotificationAction.ActionType.Opened) {
                json.put("actionType", "OPENED");
            } else if (action.type == ChabokNotificationAction.ActionType.Dismissed) {
                json.put("actionType", "DISMISSED");
            } else if (action.type == ChabokNotificationAction.ActionType.ActionTaken) {
                json.put("actionType", "ACTION_TAKEN");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public static void openUrl(Context context, Intent intent, String key, String message) {
        try {
            String url = intent.getStringExtra(key);
            if (!url.contains("://")) {
                url = "http://" + url;
            }
            Intent i = new Intent(Intent.ACTION_VIEW);
            // NEW_TASK is required from a non-Activity context. NO_HISTORY keeps the viewer out of
            // the back stack, and MULTIPLE_TASK with NEW_DOCUMENT opens it in its own task.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                    Intent.FLAG_ACTIVITY_NEW_TASK |
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                    Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
            i.setData(Uri.parse(url));
            Logger.d(Logger.TAG, message + url);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds one button per valid entry, in array order. Each button becomes a broadcast to
     * ChabokNotificationOpenedReceiver. An entry without a non-blank "id" or "title" is dropped,
     * and an unresolved "icon" leaves the icon id at 0. A non-object entry throws JSONException
     * out to the caller.
     */
    public static void addActions(NotificationCompat.Builder builder, JSONArray actions, Context context, String messageId, String trackId, Bundle extraData) throws JSONException {

        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                JSONObject action = actions.getJSONObject(i);
                String id = "", title = "";
                int icon = 0;

                if (action.has("id")) {
                    id = action.getString("id");
                }
                if (action.has("title")) {
                    title = action.getString("title");
                }
                if (action.has("icon")) {
                    icon = getDrawableId(action.getString("icon"), context);
                }
                // Buttons missing an id or a title are skipped.
                if (title.trim().isEmpty() || id.trim().isEmpty()) {
                    continue;
                }
                // The mask keeps the low 28 bits of nanoTime, so the request code is a
                // non-negative int; 0x12345789ABCD & 0xfffffff = 0x789ABCD.
                int uniqueInt = (int) (System.nanoTime() & 0xfffffffL);
                Intent intent = new Intent(context, ChabokNotificationOpenedReceiver.class);
                // CHABOK_ACTION_BUTTON is the extra that isActionButton reads to route this intent
                // as a button press.
                intent.putExtra("CHABOK_ACTION_BUTTON", true);
                intent.putExtra("CHABOK_ACTION_ID", id);
                // handleClickNotification reads the title only for its log line.
                intent.putExtra("CHABOK_ACTION_TITLE", title);
                if (action.has("url")) {
                    intent.putExtra("CHABOK_ACTION_URL", action.getString("url"));
                }

                if (messageId != null) {
                    intent.putExtra("messageId", messageId);
                }
                if (trackId != null) {
                    intent.putExtra("trackId", trackId);
                }
                if (extraData != null) {
                    // These extras are applied after messageId and trackId, so values with the
                    // same keys in extraData take precedence over the arguments.
                    intent.putExtras(extraData);
                }
                intent.putExtra("action_button", true);
                intent.setAction(id);
                // The request code comes from the clock, so each notification's buttons get their
                // own PendingIntents. The intent's action is the button id, so buttons with
                // different ids get distinct PendingIntents even at the same index.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(context, uniqueInt, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder.addAction(icon, title, pendingIntent);
            }
        }
    }

    /**
     * Download image from the given URL
     *
     * @param url here is the address of the image that we're going to download
     * @return the downloaded image
     */
    public static Bitmap downloadBitmap(String url) {
        HttpsURLConnection conn = null;
        try {
            Pattern pattern = Pattern.compile("^((https?|ftp)://|(www|ftp)\\.)?[a-z0-9-]+(\\.[a-z0-9-]+)+([/?].*)?$");
            Matcher matcher = pattern.matcher(url);
            if (matcher.find()) {
                URL httpsUrl = new URL(url);
                conn = (HttpsURLConnection) httpsUrl.openConnection();
                conn.setDoInput(true);
                conn.setSSLSocketFactory(new SslSocketFactory());
                conn.setDoInput(true);
                conn.connect();
                InputStream in = conn.getInputStream();
                try {
                    // decodeStream returns null for data that isn't a decodable image. The stream
                    // is closed in the inner finally, and the connection is disconnected in the
                    // outer one.
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
        return null;
    }

    /**
     * Nothing happens when the SDK is disabled, push is off, or the token or context is null. A
     * token equal, ignoring case, to the stored "deviceToken" is skipped, so repeated callbacks
     * with the same token post nothing.
     */
    public static void refreshToken(String token, Context context) {

        if (AdpPushClient.isDisabledSdk()) {
            return;
        }
        if (!AdpPushClient.get().isEnabledPushNotification()) {
            return;
        }

        if (token == null) {
            Logger.w(TAG, "Push notification token is null. Please provide valid token");
            return;
        }
        if (context == null) {
            Log.e(TAG, "The context parameter is null in refreshToken method");
            return;
        }
        SharedPreferences preferences = getPrefs(context);
        if (token.equalsIgnoreCase(preferences.getString("deviceToken", null))) {
            Logger.i(TAG, "GOT same token, don't update installation");
            return;
        }
        Logger.d(TAG, "FCM Registration Token is : " + token + "\n\n");

        // The caller id tells bus subscribers which component produced the token.
        FcmTokenEvent event = new FcmTokenEvent(token);
        event.setCallerId(ChabokFirebaseMessaging.class.getCanonicalName());
        EventBus.getDefault().post(event);
        // Every current subscription except those under "private/" is re-subscribed, each through
        // its own SubscribeTask.
        for (String topic : AdpPushClient.get().getSubscriptions()) {
            if (!topic.startsWith("private/")) {
                subscribe(topic);
            }
        }
    }

    @TargetApi(android.os.Build.VERSION_CODES.JELLY_BEAN)
    @SuppressLint("RestrictedApi")
    public static void sendNotification(Context context, Class<?> activityClass, ChabokNotification notification) {
        try {
            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(pinfo.packageName, 0);
            // nonLocalizedLabel is null when the app label comes from a string resource, so the
            // default title may be null until extras or the message supply one.
            CharSequence title = ai.nonLocalizedLabel;

            // ii becomes the content intent. Its CHABOK_NOTIFICATION extra is what makes
            // handleClickNotification treat a tap as an open.
            Intent ii = new Intent(context, ChabokNotificationOpenedReceiver.class);
            ii.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            ii.putExtra("CHABOK_NOTIFICATION", true);

            if (activityClass != null) {
                ii.putExtra("CHABOK_NOTIFICATION_HANDLER", activityClass.getName());
            }

            // The counter value is both the "notificationId" extra and the id given to notify. If
            // the payload extras copied in below also carry "notificationId", the extra is
            // overwritten, but notify still uses uniqueInt.
            notificationCounter++;
            int uniqueInt = notificationCounter;
            if (!ii.hasExtra("notificationId")) {
                ii.putExtra("notificationId", uniqueInt);
            } else {
                uniqueInt = ii.getIntExtra("notificationId", uniqueInt);
            }

            String msgId = notification.getId();
            String trackId = notification.getTrackId();

            String msg = null;
            if (notification.getExtras() != null) {
                Log.i(TAG, "Notification Extras " + notification.getExtras());
                // Every payload extra lands on ii, and from there on the delete and button intents
                // too.
                ii.putExtras(notification.getExtras());

                if (notification.getExtras().getString("messageId") != null) {
                    msgId = notification.getExtras().getString("messageId");
                }
                if (notification.getExtras().getString("trackId") != null) {
                    trackId = notification.getExtras().getString("trackId");
                }

                if (notification.getExtras().getString("title") != null) {
                    title = notification.getExtras().getString("title");
                }
                // "body" wins over "message". When neither is present, msg stays null and the text
                // falls back to notification.getText().
                if (notification.getExtras().getString("body") != null) {
                    msg = notification.getExtras().getString("body");
                } else if (notification.getExtras().getString("message", null) != null) {
                    msg = notification.getExtras().getString("message");
                }
            }
            String channelName = "default";
            if (notification.getTopicName() != null) {
                channelName = getChannelDisplayName(notification.getTopicName());
            }
            // A PushMessage overrides the extras-derived channel and topic, and its fields are
            // copied onto ii so that click and shown events carry its messageId and trackId.
            if (notification.getMessage() != null) {
                channelName = getChannelDisplayName(notification.getMessage().getChannel());
                notification.setTopicName(notification.getMessage().getChannel());
                ii.putExtra("collapse_key", notification.getMessage().getChannel());

                ii.putExtra("messageId", notification.getMessage().getId());
                ii.putExtra("trackId", notification.getMessage().getTrackId());
                if (notification.getMessage().getData() != null) {
                    ii.putExtra("data", notification.getMessage().getData().toString());

                }
                ii.putExtra("live", notification.getMessage().isLive());
                ii.putExtra("stateful", notification.getMessage().isStateful());
                ii.putExtra("inapp", notification.getMessage().isInApp());
                ii.putExtra("topicName", notification.getMessage().getChannel());
                ii.putExtra("expireAt", notification.getMessage().getExpireAt());
                ii.putExtra("receivedAt", notification.getMessage().getReceivedAt());

                // The title is replaced by the alert title even when that is null. For a
                // PushMessage, the alert text is used when non-blank, and the message body
                // otherwise.
                title = notification.getMessage().getAlertTitle();
                if (notification.getMessage() instanceof PushMessage) {
                    ii.putExtra("title", notification.getMessage().getAlertTitle());
                    ii.putExtra("body", notification.getMessage().getAlertText());
                    if (notification.getMessage().getAlertText() != null && !notification.getMessage().getAlertText().trim().isEmpty()) {
                        msg = notification.getMessage().getAlertText();
                    } else {
                        ii.putExtra("body", notification.getMessage().getBody());
                        msg = notification.getMessage().getBody();
                    }
                }
            }

            if (msgId != null) {
                // The id is recorded before prepareNotification runs, so it is recorded even when
                // the notification is later declined.
                AdpPushClient.get().addNotifiedMessage(msgId);
            }

            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            JSONObject notificationObject = null;
            boolean receivedDelivery = false;

            // The JSON settings come from the message, or else from the extras flattened through
            // bundleToJson. "notifDelivery" is read only on the extras path, so shown events reach
            // the bus only for extras-based notifications with that flag true.
            if (notification.getMessage() != null) {
                notificationObject = notification.getMessage().getNotification();
            } else if (notification.getExtras() != null) {
                notificationObject = new JSONObject(bundleToJson(notification.getExtras()));
                if (notificationObject.has("notifDelivery")) {
                    receivedDelivery = notificationObject.getBoolean("notifDelivery");
                }
            }

            if (notificationObject != null && notificationObject.has("clickUrl")) {
                // Copying clickUrl onto ii is what lets a tap open that URL in
                // handleClickNotification.
                ii.putExtra("clickUrl", notificationObject.getString("clickUrl"));
            }

            HashMap notificationSettings = AdpPushClient.get().getNotificationSettings();
            // Per-topic settings, keyed by the exact topic name, override the alert flag and
            // optionally the sound. Each matching entry must contain "alert"; a missing one throws
            // into the outer catch and no notification is shown.
            if (notificationSettings != null && notificationSettings.containsKey(notification.getTopicName())) {
                notification.setAlert(Boolean.parseBoolean(((HashMap) notificationSettings.get(notification.getTopicName())).get("alert").toString()));
                if (((HashMap) notificationSettings.get(notification.getTopicName())).get("sound") != null) {
                    notification.setSound((String) ((HashMap) notificationSettings.get(notification.getTopicName())).get("sound"));
                }
            } else if (notificationSettings != null) {
                Logger.d(TAG, "No Notification settings? " + Arrays.toString(notificationSettings.keySet().toArray()) + ", " + notification.getTopicName());
            } else {
                Logger.d(TAG, "No Notification settings = null " + notification.getTopicName());
            }

            String CHABOK_DEFAULT_CHANNEL_ID = "default";

            // From Android O on, the installation id or "This Device" maps to "default". A name
            // contained in "Personal default", such as "default" or "Personal", keeps the id
            // "default"; any other display name, such as "news", becomes the channel id. Every
            // channel is given the display name "Personal default", and a channel returned by the
            // builder decides the final id.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (channelName.equals(AdpPushClient.get().getInstallationId()) || channelName.equals("This Device")) {
                    channelName = "default";
                }
                if (!"Personal default".contains(channelName)) {
                    CHABOK_DEFAULT_CHANNEL_ID = channelName;
                }

                int ledColor = parseLedColor(notificationObject);
                NotificationChannel channel = new NotificationChannelBuilder(CHABOK_DEFAULT_CHANNEL_ID, context).setLightColor(ledColor).setChannelName("Personal default").setSound(getSoundName(notification)).setImportance(NotificationManager.IMPORTANCE_HIGH).build();
                if (channel != null) {
                    CHABOK_DEFAULT_CHANNEL_ID = channel.getId();
                }
            } else {
                // Before Android O the display name is used as the id as it stands;
                // NotificationCompat does not apply channels on those versions.
                CHABOK_DEFAULT_CHANNEL_ID = channelName;
            }

            // A millisecond-based request code, masked to 28 bits, keeps each notification's
            // content PendingIntent distinct even though all of them target the same receiver.
            PendingIntent contentIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() & 0xfffffffL), ii, PendingIntent.FLAG_UPDATE_CURRENT);

            Bundle extraData = ii.getExtras();
            // The delete intent also copies every extra of ii, including CHABOK_NOTIFICATION, so
            // isDismissed must be checked before the open marker.
            Intent deleteIntent = new Intent(context, ChabokNotificationOpenedReceiver.class);
            deleteIntent.putExtra("CHABOK_DISMISS_NOTIFICATION", true);
            deleteIntent.putExtra("messageId", msgId);
            deleteIntent.putExtra("trackId", trackId);
            if (extraData != null) {
                deleteIntent.putExtras(extraData);
            }
            // ORing in 0x10000000 sets bit 28, which the 28-bit mask never sets, so the delete
            // code always differs from the content code made in the same millisecond: low bits
            // 0x0ABCDEF give 0x0ABCDEF for content and 0x1ABCDEF for delete.
            PendingIntent pendingDeleteIntent = PendingIntent.getBroadcast(context, (int) (System.currentTimeMillis() & 0xfffffffL) | 0x10000000, deleteIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            Bitmap media = null;
            int template = 0;
            boolean hideLargeIcon = false;
            // "template" may be a JSON string or an object. Its "type" (1 selects the custom views
            // below) and "hideLargeIcon" default to 0 and false, and parse failures leave those
            // defaults.
            if (notificationObject != null) {
                try {
                    if (notificationObject.has("template")) {
                        if (notificationObject.get("template") != null && notificationObject.get("template").getClass() == String.class) {
                            String serializedTemplate = notificationObject.getString("template");
                            JSONObject templateObject = new JSONObject(serializedTemplate);
                            template = (templateObject != null && templateObject.has("type")) ? templateObject.getInt("type") : 0;
                            hideLargeIcon = (templateObject != null && templateObject.has("hideLargeIcon")) ? templateObject.getBoolean("hideLargeIcon") : false;
                        } else {
                            JSONObject templateObject = notificationObject.getJSONObject("template");
                            template = (templateObject != null && templateObject.has("type")) ? templateObject.getInt("type") : 0;
                            hideLargeIcon = (templateObject != null && templateObject.has("hideLargeIcon")) ? templateObject.getBoolean("hideLargeIcon") : false;
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // The content text starts as notification.getText() and is replaced just below by msg
            // when msg is non-blank; the ticker keeps the original text.
            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, CHABOK_DEFAULT_CHANNEL_ID).setAutoCancel(true).setPriority(NotificationCompat.PRIORITY_HIGH).setTicker(notification.getText()).setContentTitle(title).setContentText(notification.getText()).setContentIntent(contentIntent).setDeleteIntent(pendingDeleteIntent);

            if (msg != null && !msg.toString().trim().equals("")) {
                mBuilder.setContentText(msg);
            }

            mBuilder.setSmallIcon(AdpPushClient.get().getNotificationIconSilhouette());
            // The app's launcher icon is the default large icon; the mediaUrl and largeIcon keys
            // can replace it later.
            mBuilder.setLargeIcon(BitmapUtils.drawableToBitmap(ai.loadIcon(context.getPackageManager())));

            // -1 means no "androidBadge" key, which selects the increment-when-in-background path
            // further down.
            int androidBadge = -1;
            if (notificationObject != null) {
                if (notificationObject.has("androidBadge")) {
                    androidBadge = notificationObject.getInt("androidBadge");
                }
                // The small icon changes only when the name resolves to a drawable in this app.
                if (notificationObject.has("smallIcon")) {
                    String icon = notificationObject.getString("smallIcon");
                    if (icon != null && icon.trim() != "") {
                        int drawableId = getDrawableId(icon, context);
                        if (drawableId != 0) {
                            mBuilder.setSmallIcon(drawableId);
                        }
                    }
                }
                if (notificationObject.has("ledColor")) {
                    // The light blinks 300 ms on and 3000 ms off; a white or unparseable color
                    // leaves the default lights.
                    int ledColorInt = parseLedColor(notificationObject);
                    if (ledColorInt != Color.WHITE) {
                        mBuilder.setLights(ledColorInt, 300, 3000);
                    }
                }


                if (notificationObject.has("actions")) {
                    JSONArray actions = null;
                    // "actions" may arrive as a serialized JSON string (typical when flattened
                    // from bundle extras) or as a real array.
                    if (notificationObject.get("actions").getClass() == String.class) {
                        String serializedTemplate = notificationObject.getString("actions");
                        actions = new JSONArray(serializedTemplate);
                    } else {
                        actions = notificationObject.getJSONArray("actions");
                    }
                    if (actions != null) {
                        addActions(mBuilder, actions, context, msgId, trackId, ii.getExtras());
                    }
                }

                // The image is downloaded synchronously. Only a successful download switches to
                // BigPictureStyle, and with "useAsLargeIcon" true it also becomes the large icon.
                if (notificationObject.has("mediaUrl")) {
                    String url = notificationObject.getString("mediaUrl");
                    if (url != null && url.trim() != "") {
                        media = downloadBitmap(url);
                        if (media != null) {

                            NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle().bigPicture(media);
                            if (title != null) {
                                bigPictureStyle.setBigContentTitle(title);
                            }
                            if (msg != null) {
                                bigPictureStyle.setSummaryText(msg);
                            }
                            mBuilder.setStyle(bigPictureStyle);
                            if (notificationObject.has("useAsLargeIcon") && notificationObject.getBoolean("useAsLargeIcon")) {
                                mBuilder.setLargeIcon(media);
                            }
                        }
                    }
                }
                // Without a "color" key, the default color from the app's manifest metadata is
                // used. A malformed "color" value leaves the color unset rather than falling back.
                if (notificationObject.has("color")) {
                    String color = notificationObject.getString("color");
                    if (color != null && color.trim() != "") {
                        color = color.startsWith("#") ? color : "#" + color;
                        if (isHexColor(color)) {
                            mBuilder.setColor(parseHexColor(color));
                        }
                    }
                } else {
                    try {
                        mBuilder.setColor(AdpPushClient.get().getDefaultNotificationColorFromMetadata());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Applied after mediaUrl, so a downloaded "largeIcon" takes precedence over the
                // media image used as the large icon.
                if (notificationObject.has("largeIcon")) {
                    String url = notificationObject.getString("largeIcon");
                    if (url != null && url.trim() != "") {
                        Bitmap image = downloadBitmap(url);
                        if (image != null) {
                            mBuilder.setLargeIcon(image);
                        }
                    }
                }
                if (notificationObject.has("groupKey")) {
                    mBuilder.setGroup(notificationObject.getString("groupKey"));
                }
                // The payload key is spelled "groupSummery", and the sender must use that exact
                // spelling.
                if (notificationObject.has("groupSummery")) {
                    mBuilder.setGroupSummary(notificationObject.getBoolean("groupSummery"));
                }
            }

            // Sound is set only for alerting notifications. The literal names "null" and "nil"
            // mean silent; a name matching a raw resource plays that file (for example "alert.mp3"
            // plays raw/alert); anything else uses the default notification ringtone.
            if (notification.isAlert()) {
                String soundName = getSoundName(notification);
                Uri alarmSound = null;
                if (soundName != null && (soundName.contentEquals("null") || soundName.contentEquals("nil"))) {
                    alarmSound = null;
                } else if (soundName != null && BitmapUtils.isResourceFileExists(soundName, "raw", context)) {
                    alarmSound = Uri.parse("android.resource://" + context.getPackageName() + "/raw/" + soundName);
                } else {
                    alarmSound = RingtoneManager.getActualDefaultRingtoneUri(context, RingtoneManager.TYPE_NOTIFICATION);
                }
                if (alarmSound != null) {
                    mBuilder.setSound(alarmSound);
                }
            }

            // 1 is the public visibility constant, which shows full content on the lock screen.
            mBuilder.setVisibility(1);

            // The check looks only for a "mediaUrl" key, not for a successful download. A failed
            // download therefore leaves no style at all, instead of falling back to big text.
            boolean hasMediaUrl = false;
            if (notification.getExtras() != null) {
                hasMediaUrl = notification.getExtras().containsKey("mediaUrl");
            } else if (notification.getMessage() != null) {
                PushMessage pushMessage = notification.getMessage();
                hasMediaUrl = pushMessage.getNotification() != null && pushMessage.getNotification().has("mediaUrl");
            }

            // Without media, the full text goes into BigTextStyle and priority rises to MAX. The
            // text comes from the "body" extra or the notification JSON's "body", and otherwise
            // from the notification text.
            if (!hasMediaUrl) {
                try {
                    String bigTextMsg = notification.getText();
                    if (notification.getExtras() != null) {

                        Bundle extras = notification.getExtras();
                        if (extras.containsKey("body")) {
                            bigTextMsg = extras.getString("body");
                        }

                    } else if (notification.getMessage() != null) {
                        PushMessage pushMessage = notification.getMessage();
                        boolean hasBodyInside = pushMessage.getNotification() != null && pushMessage.getNotification().has("body");
                        if (hasBodyInside) {
                            bigTextMsg = pushMessage.getNotification().getString("body");
                        }
                    }
                    if (bigTextMsg != null) {
                        mBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(bigTextMsg));
                        mBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Template type 1 moves the title, text, color, media and large icon into custom
            // RemoteViews. The large icon is cleared on the builder in both branches, so it
            // appears only inside the custom views, or not at all when hideLargeIcon is set. The
            // builder's m-prefixed fields are restricted API, hence the RestrictedApi suppression.
            if (template == 1) {
                try {
                    NotificationViewBuilder compactBuilder = new NotificationViewBuilder(context)
                            .setColor(mBuilder.getColor())
                            .setTitle(mBuilder.mContentTitle)
                            .setBody(mBuilder.mContentText);

                    ExpandedNotificationViewBuilder expandedBuilder = new ExpandedNotificationViewBuilder(context)
                            .setColor(mBuilder.getColor())
                            .setTitle(mBuilder.mContentTitle)
                            .setBody(mBuilder.mContentText)
                            .setImage(media);

                    if (hideLargeIcon) {
                        compactBuilder.setLargeIcon(null);
                        expandedBuilder.setLargeIcon(null);
                        mBuilder.setLargeIcon(null);
                    } else {
                        compactBuilder.setLargeIcon(mBuilder.mLargeIcon);
                        expandedBuilder.setLargeIcon(mBuilder.mLargeIcon);
                        mBuilder.setLargeIcon(null);
                    }

                    // Above Android M, the decorated style lets the system draw the header and
                    // action buttons around the custom views. On M and below there is no style, so
                    // the actions are handed to the custom views to draw.
                    if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.M) {
                        mBuilder.setStyle(new NotificationCompat.DecoratedCustomViewStyle());
                    } else {
                        mBuilder.setStyle(null);
                        compactBuilder.setActions(mBuilder.mActions);
                        expandedBuilder.setActions(mBuilder.mActions);
                    }

                    RemoteViews collapsedRemoteView = compactBuilder.remoteViewsBuilder();
                    RemoteViews expandedRemoteView = expandedBuilder.remoteViewsBuilder();

                    mBuilder.setCustomContentView(collapsedRemoteView);
                    mBuilder.setCustomHeadsUpContentView(collapsedRemoteView);
                    mBuilder.setCustomBigContentView(expandedRemoteView);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // A false return from prepareNotification skips everything below: no notify, no badge
            // change and no events.
            if (AdpPushClient.get().prepareNotification(notification, mBuilder)) {
                Notification mNotification = mBuilder.build();
                try {
                    // On M and below, the standard icon views in both content views are hidden
                    // through the ids in NotificationIds; failures here are ignored, and the
                    // notification is still posted.
                    if (android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.M) {
                        if (mNotification.contentView != null) {
                            mNotification.contentView.setViewVisibility(NotificationIds.icon, View.GONE);
                            mNotification.contentView.setViewVisibility(NotificationIds.right_icon, View.GONE);
                            mNotification.contentView.setViewVisibility(NotificationIds.right_side, View.GONE);
                        }
                        if (mNotification.bigContentView != null) {

                            mNotification.bigContentView.setViewVisibility(NotificationIds.icon, View.GONE);
                            mNotification.bigContentView.setViewVisibility(NotificationIds.right_icon, View.GONE);
                            mNotification.bigContentView.setViewVisibility(NotificationIds.right_side, View.GONE);
                        }

                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // An explicit badge value replaces the stored count and is applied to the launcher
                // only when badges are enabled. Without one, the count is incremented, but only
                // while the app is in the background.
                if (androidBadge >= 0) {
                    AdpPushClient.get().setBadge(androidBadge);
                    if (AdpPushClient.get().isBadgeEnabled())
                        BadgeManager.applyNotification(context, mNotification, AdpPushClient.get().getBadge());
                } else if (AdpPushClient.get().isBackground()) {
                    AdpPushClient.get().incBadge();

                }

                mNotification.flags |= Notification.FLAG_AUTO_CANCEL;

                notificationManager.notify(uniqueInt, mNotification);

                // A null action makes this a SHOWN event built from ii's ids. It is posted on the
                // bus only when "notifDelivery" was true, but it is always stored and flushed;
                // here the flush comes after the enqueue, unlike the click path.
                JSONObject json = buildEventJson(ii, System.currentTimeMillis(), null);

                if (receivedDelivery) {
                    NotificationEvent event = new NotificationEvent(json, NotificationEventType.ShownNotification);
                    EventBus.getDefault().post(event);
                }
                saveEvent(json);
                EventQueue.flush();
            }
        } catch (Exception e) {
            Log.e(TAG, "Error notifying user ", e);
        }
    }

    /**
     * The task runs on the shared AsyncTask thread pool, so the call returns before the
     * subscription completes.
     */
    public static void subscribe(final String topic) {
        final Void[] params = {null, null, null};
        new SubscribeTask(topic).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    /**
     * Mirrors subscribe, running an UnsubscribeTask for the topic on the same pool.
     */
    public static void unsubscribe(final String topic) {
        final Void[] params = {null, null, null};
        new UnsubscribeTask(topic).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }

    @Override
    public void onDestroy() {
        // Unregistering stops the bus from calling onEvent on a destroyed service.
        eventBus.unregister(this);
        super.onDestroy();
    }

    /**
     * Called through the EventBus. Only isCanceled gates the notification; the can-notify flag is
     * merely logged. The badge is the stored "androidUnseenBadge" plus the payload's
     * "androidBadge" (stored 2 plus "3" gives 5), and it is not written back here. A non-numeric
     * "androidBadge" throws NumberFormatException.
     */
    public void onEvent(final FcmMessageEvent event) {
        Log.w(TAG, "Should? Notify FCM message (canNotify,isCanceled): " + event.isCanNofity() + "," + event.isCanceled());
        if (!event.isCanceled()) {
            String title = event.getIntent().getExtras().getString("title");
            if (title == null) {
                title = event.getIntent().getExtras().getString("messageFrom");
            }

            String msgId = event.getIntent().getExtras().getString("messageId");
            String body = event.getIntent().getExtras().getString("message");
            int androidBadge = Integer.valueOf(event.getIntent().getExtras().getString("androidBadge", "0"));
            SharedPreferences perfs = getApplicationContext().getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);

            int unseenBadge = perfs.getInt("androidUnseenBadge", 0);

            unseenBadge += androidBadge;
            Bundle data = event.getIntent().getExtras();
            ChabokNotification notification = new ChabokNotification(msgId, title, body, unseenBadge, data);

            ChabokFirebaseMessaging.sendNotification(this, event.getClient().getActivityClass(), notification);
        }

    }

    public static void onMessageReceived(RemoteMessage message, Context context) {
        if (AdpPushClient.isDisabledSdk()) {
            return;
        }
        if (!AdpPushClient.get().isEnabledPushNotification()) {
            return;
        }
        String from = message.getFrom();
        Map<String, String> data = message.getData();
        Logger.d(TAG, "Received FCM Notification for " + from + " \n\n Data : " + data);
        if (context == null) {
            Log.e(TAG, "The context parameter is null in onMessageReceived method");
            return;
        }
        // A "deviceId" in the payload targets one installation; a mismatch, compared ignoring
        // case, drops the message.
        String deviceId = data.get("deviceId");
        if (deviceId != null) {
            String currentDeviceId = AdpPushClient.get().getInstallationId();
            if (!deviceId.equalsIgnoreCase(currentDeviceId)) {
                Logger.w(TAG, "Ignoring FCM, unmatched deviceId " + deviceId + " != " + currentDeviceId);
                return;
            }
        }
        // A cancel command never displays anything. "-1" clears every notification of the app,
        // another number cancels that id, and a non-numeric value is caught and ignored.
        if (data.containsKey("cancelNotif")) {
            try {
                Integer notificationId = Integer.parseInt(data.get("cancelNotif"));
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    if (notificationId == -1) {
                        notificationManager.cancelAll();
                    } else {
                        notificationManager.cancel(notificationId);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }
        String body = data.get("message");
        String title = data.get("title");
        // A message with neither a non-empty "message" nor a non-empty "title" is treated as
        // silent and shows nothing.
        if ((body != null && !body.equalsIgnoreCase(""))
                || (title != null && !title.equalsIgnoreCase(""))) {
            String msgId = data.get("messageId");
            if (msgId != null && PushConnectionManager.isMessageReceived(msgId)) {
                Logger.i(TAG, "MessageId already received, Swallow FCM!");
                return;
            }
            String ghost = data.get("push");
            // For example, appId "a1", userId "u9" and collapse_key "news" give
            // "app/a1/user/u9/news". A missing collapse_key is concatenated as the text "null".
            String topic = "app/" + AdpPushClient.get().getAppId() + "/user/" + AdpPushClient.get().getUserId() + "/" + data.get("collapse_key");

            if (title == null) {
                title = data.get("messageFrom");
            }
            int badge = 0;
            if (data.get("androidBadge") != null) {
                // This parse sits outside the try below, so a non-numeric "androidBadge" throws
                // out of this method.
                badge = Integer.valueOf(data.get("androidBadge"));
            }

            ChabokNotification notification = new ChabokNotification(msgId, title, body, badge, data);
            String trackId = data.get("trackId");
            if (trackId != null) {
                notification.setTrackId(trackId);
            }

            // The collapse key becomes the topic name that sendNotification uses for the channel
            // name and the per-topic settings lookup.
            notification.setTopicName((String) data.get("collapse_key"));

            Bundle extras = notification.getExtras();
            try {
                // The id is re-checked just before scheduling, this time against notified ids as
                // well as received ones.
                if (msgId != null
                        && (PushConnectionManager.isMessageReceived(msgId) || AdpPushClient.hasNotified(msgId))) {
                    Log.w(TAG, "Don't notify, messageId already delivered!");
                    return;
                }

                Class<?> activityClass = AdpPushClient.get().getNotifActivityClass(extras);
                NotificationTask task = new NotificationTask(ghost, context, topic, context, activityClass, notification);
                // A zero delay still hands the work to the scheduler thread, so this method
                // returns right away.
                scheduler.schedule(task, 0, TimeUnit.SECONDS);
            } catch (ClassNotFoundException e) {
                Log.e(TAG, "cannot send notification when no subscriber for Intents", e);
            } catch (Exception e) {
                Log.e(TAG, "Error handling FCM ", e);
                sendNotification(context, null, notification);
            }
        } else {
            Logger.i(TAG, "Silent FCM, no title or text");
        }
    }

    public static SharedPreferences getPrefs(Context context) {
        // The same preferences file holds "deviceToken" and "androidUnseenBadge", both read in
        // this class.
        return context.getSharedPreferences(Constants.SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    public static boolean isDismissed(Intent intent) {
        // A null intent counts as not dismissed, which lets handleClickNotification call this
        // before its own null check.
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra("CHABOK_DISMISS_NOTIFICATION", false);
    }

    public static SharedPreferences getPreferences(Context context) {
        // An alias that returns exactly what getPrefs returns.
        return getPrefs(context);
    }

    public static boolean isActionButton(Intent intent) {
        // Null-safe like isDismissed. It reads the CHABOK_ACTION_BUTTON flag that addActions puts
        // on each button intent.
        if (intent == null) {
            return false;
        }
        return intent.getBooleanExtra("CHABOK_ACTION_BUTTON", false);
    }
}
