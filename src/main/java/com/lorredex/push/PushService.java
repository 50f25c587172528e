/*
 * An Android service that hosts the push connection kept by PushConnectionManager and turns start
 * intents into connection actions. Callers use performAction, which sends an action string to
 * onStartCommand, where each action becomes a call on the shared manager or its static connection.
 * onCreate first gives the manager its system services, seeds its data cache from shared
 * preferences and registers it on the event bus. It then creates the network and screen receivers
 * and a ClientConnection, and finally starts the keep-alive. Destroy, low memory and task removal
 * all stop the manager, and the last two also dismiss the client.
 */
package com.lorredex.push;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.IBinder;

import java.util.Set;

import internal.PushServiceNetworkListener;
import internal.NetworkUtils;
import internal.ScreenStateReceiver;
import internal.Logger;
import internal.SharedPrefsHelper;

public class PushService extends Service {

	public static final String className = PushService.class.getName();

	/**
	 * Checks whether this service is currently running.
	 * 
	 * @param context
	 * @return true if the service is found among the running services
	 */
	public static boolean isRunning(Context context) {

		// Scans the running services with no limit on their number and matches on the fully
		// qualified class name.
		ActivityManager manager = (ActivityManager) context
				.getSystemService(Context.ACTIVITY_SERVICE);

		for (ActivityManager.RunningServiceInfo service : manager
				.getRunningServices(Integer.MAX_VALUE)) {
			if (PushService.class.getName().equals(
					service.service.getClassName())) {
				return true;
			}
		}
		return false;
	}

	public static void performAction(Context context, String action) {
		// Nothing is started while the SDK is disabled.
		if (AdpPushClient.isDisabledSdk()) return;
		Intent service = new Intent(context, PushService.class);
		service.setAction(action);
		Logger.d(className, "PushService action " + action);
		try {
			// From Android O on, a background app may not start services, so the action is dropped
			// unless the client reports being in the foreground.
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && !AdpPushClient
					.get().isForeground()) {
				return;
			}
			context.startService(service);
		} catch (Exception e) {
			Logger.w(className, "Couldn't start service in foreground (" + AdpPushClient
					.get().isForeground() + ") with action " + action);
			e.printStackTrace();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		// Binding is not supported, so this service is driven only through start intents.
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();

		Logger.d(className, "Creating Chabok PushService");

		PushConnectionManager
				connectionManager = PushConnectionManager.getInstance(this);

		/**
		 * Set up the wifi manager and alarm manager
		 */
		connectionManager.initialize();
		connectionManager.wifiManager = (WifiManager) connectionManager.context
				.getSystemService(Context.WIFI_SERVICE);
		connectionManager.alarmManager = (AlarmManager) connectionManager.context
				.getSystemService(Context.ALARM_SERVICE);
		// Clears state and any scheduled reconnect left on the shared manager before the receivers
		// and the connection are set up.
		connectionManager.resetState();
		connectionManager.cancelReconnect();

		// Seed the dataCache
		Set<String> cache = SharedPrefsHelper
				.getSharedPreferences(connectionManager.context)
				.getStringSet("dataCache", null);
		// The stored set is null when it was never saved, and in that case nothing is added.
		if (cache != null) {
			PushConnectionManager.dataCache.addAll(cache);
		}

		connectionManager.eventBus.register(connectionManager);

		// Init background timeout
		connectionManager.backgroundTimeout = connectionManager
				.new BackgroundTimeout(connectionManager);


		// The network receiver is created only when the manager has none, so a re-created service
		// doesn't register a second one.
		if (connectionManager.networkReceiver == null)
			connectionManager.networkReceiver = new NetworkConnectionIntentReceiver(connectionManager.context, new PushServiceNetworkListener(connectionManager));

		// Listen for screen on/off
		final IntentFilter screenFilter = new IntentFilter(
				Intent.ACTION_SCREEN_ON);
		screenFilter.addAction(Intent.ACTION_SCREEN_OFF);
		connectionManager.screenReceiver = new ScreenStateReceiver(
				connectionManager);

		// Registration tries the application context first and falls back to the manager's context
		// if that throws.
		if (connectionManager.context != null) {
			try {
				connectionManager.context.getApplicationContext().registerReceiver(
						connectionManager.screenReceiver, screenFilter);
			} catch (Exception e) {
				e.printStackTrace();
				try {
					connectionManager.context.registerReceiver(
							connectionManager.screenReceiver, screenFilter);
				} catch (Exception ee) {
					ee.printStackTrace();
				}
			}
		}

		// Establish a connection
		if (PushConnectionManager.connection == null)
			PushConnectionManager.connection = connectionManager.new ClientConnection();
		else
			Logger.w(PushConnectionManager.TAG,
					"Already have a connection? Is this service being created twice?");

		// The keep-alive starts last, once the connection object exists.
		connectionManager.startKeepAlive();
	}

	@Override
	public void onDestroy() {

		Logger.i(className, "destroying push service");
		PushConnectionManager.getInstance(this).stopService();

		super.onDestroy();
	}

	@Override
	public void onLowMemory() {
		Logger.w(className, "push service low memory...");
		PushConnectionManager.getInstance(this).stopService();
		AdpPushClient.get().dismiss();
		super.onLowMemory();
	}

	@Override
	public void onTaskRemoved(Intent rootIntent) {
		Logger.w(className, "PushService removed: " + rootIntent.getAction() + rootIntent);
		PushConnectionManager.getInstance(this).stopService();
		AdpPushClient.get().dismiss();
		super.onTaskRemoved(rootIntent);
	}

	@Override
	public void onTrimMemory(int level) {
		Logger.w(className, "push service trim memory " + level);
		super.onTrimMemory(level);
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {

		Logger.i(className, "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@ onStartCommand " + flags + ", " + startId);

		if (intent != null && intent.getAction() != null) {
			Logger.i(className, "PushService action " + intent.getAction() + ", foreground:" + AdpPushClient.get().isForeground() + ", screenOn:" + PushConnectionManager.isScreenOn());
			switch (intent.getAction()) {
				case "START":
					PushConnectionManager.getInstance(this).start();
					break;
				case "KEEP_ALIVE": {
					PushConnectionManager connectionManager = PushConnectionManager.getInstance(this);
					// Relies on onCreate having set the static connection, and the keep-alive task
					// runs on the thread pool instead of the main thread.
					if (PushConnectionManager.connection.isConnected()) {
						Logger.i(PushConnectionManager.TAG, "send keepalive");
						connectionManager.new KeepAliveTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
						break;
					}
					Logger.w(PushConnectionManager.TAG, "Don't send keepalive, not connected.");
					break;
				}
				case "RECONNECT":
					PushConnectionManager.getInstance(this).reconnect();
					break;
				// Cancels any pending reconnect and resets state, and only then disconnects the
				// existing client if there is one.
				case "DISCONNECT":
					PushConnectionManager.getInstance(this).cancelReconnect();
					PushConnectionManager.getInstance(this).resetState();
					if (PushConnectionManager.connection != null)
						PushConnectionManager.connection.disconnectExistingClient();
					break;
				case "RESTART": {
					PushConnectionManager connectionManager = PushConnectionManager.getInstance(this);
					// RESTART does nothing when the SDK is disabled, realtime is off or the device
					// is offline. Otherwise a connecting or connected client is disconnected
					// first, and RestartTask then runs on the thread pool.
					if (!AdpPushClient.isDisabledSdk() && AdpPushClient.get().isEnabledRealtime()) {
						if (!NetworkUtils.isConnected(connectionManager.context)) {
							Logger.d(PushConnectionManager.TAG, "We are not online, Don't restart!");
							break;
						}
						PushConnectionManager.ClientConnection connection = PushConnectionManager.connection;
						if (connection != null && (connection.isConnecting() || PushConnectionManager.connection.isConnected())) {
							Logger.w(PushConnectionManager.TAG, "Attempt to disconnect existing client first");
							PushConnectionManager.connection.disconnectExistingClient();
						}
						Logger.d(PushConnectionManager.TAG, "Restart connection");
						connectionManager.new RestartTask().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
					}
					break;
				}
				case "BackgroundTimeExceeded":
					// Stops the manager the same way onDestroy does, but the service itself keeps
					// running.
					PushConnectionManager.getInstance(this).stopService();
					break;
				default:
					Logger.w(className, "Unrecognized action " + intent.getAction());
			}

		} else {
			// A null intent or action, which the system delivers when it recreates a sticky
			// service, is treated the same as START.
			Logger.i(className, "Start PushService with empty action");
			PushConnectionManager.getInstance(this).start();
		}
		// START_STICKY asks the system to recreate the service after it is killed, and that
		// restart comes with a null intent, which the branch above handles as a start.
		if (AdpPushClient.get().shouldBeSticky()) {
			Logger.d(className, "service is sticky");
			return START_STICKY;
		}
		else {
			Logger.d(className, "service is not sticky");
			return START_NOT_STICKY;
		}
	}
}
