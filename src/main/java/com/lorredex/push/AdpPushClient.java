package com.lorredex.push;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.CheckBox;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorredex.push.config.Environment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.iid.FirebaseInstanceId;

import badge.BadgeUtils;

import eventbus.EventBus;

import internal.ActivityLifecycleTracker;
import internal.AdIdFallback;
import internal.BeforeSendHook;
import internal.BoundedSet;
import internal.ChannelBuilder;
import internal.ClientEventMessage;
import internal.ClientEventType;
import internal.CryptoHelper;
import internal.DecrementCallback;
import internal.DeferredDeepLinkCallback;
import internal.DeleteInstallationCallback;
import internal.DeviceTokenEvent;
import internal.DeviceTokenTask;
import internal.EmitCallback;
import internal.EmitType;
import internal.FallbackMachine;
import internal.ForegroundListener;
import internal.GcmMessageCallback;
import internal.GcmMessageEvent;
import internal.Hosts;
import internal.IncrementCallback;
import internal.InfluenceHelper;
import internal.InstallReferrerCallback;
import internal.InstallReferrerFetcher;
import internal.InstallationCallback;
import internal.JsonValues;
import internal.Logger;
import internal.LoginCallback;
import internal.LoginWithCallback;
import internal.ManufacturerIdHelper;
import internal.NetworkUtils;
import internal.NotifyTask;
import internal.PendingClientEvent;
import internal.PendingDecrement;
import internal.PendingEvent;
import internal.PendingIncrement;
import internal.PendingPublish;
import internal.PendingRegister;
import internal.PendingTrack;
import internal.ProcessUtils;
import internal.ProtectedAppsCheckListener;
import internal.ProtectedAppsPositiveListener;
import internal.RegisterRunnable;
import internal.RegistrationRetryTask;
import internal.RequestCodeCallback;
import internal.SaveInstallationTask;
import internal.SharedPrefsHelper;
import internal.TokenCanceledListener;
import internal.TokenCompleteListener;
import internal.TokenRetryTask;
import internal.UnregisterCallback;
import internal.UpdateInstallationTask;
import internal.UserHashLoginCallback;
import internal.UserInfoCallback;
import internal.UserInfoLoginCallback;
import internal.VerificationCallback;
import internal.VerifyCodeCallback;

import model.JsonConverter;
import model.ModelProperties;

import network.Interceptor;

import rest.Installation;
import rest.RestAdapter;
import rest.RestModel;
import rest.RestRepository;

import settings.ChabokConfig;
import settings.ConfigLoader;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Singleton entry point of the SDK. setApplicationContext must run before init or
 * configureEnvironment; most state lives in SharedPreferences.
 */
public class AdpPushClient
{
	public final static String					TAG									= AdpPushClient.class.getName();

	public static Context							context;
	public static String							packageName;

	public final static String					PUSH_DELIVERY_RECEIVED_INTENT		= "com.lorredex.push.client.DLVRECEIVE";
	public final static String					PUSH_MSG_RECEIVED_INTENT			= "com.lorredex.push.client.MSGRECEIVE";
	public final static String					PUSH_MSG_RECEIVED_TOPIC				= "com.lorredex.push.client.MSGRECVD_TOPIC";
	public final static String					PUSH_MSG_RECEIVED_MSG				= "com.lorredex.push.client.MSGRECVD_MSGBODY";

	public final static String					ACTIVITY_KEY						= "MainActivityClassName";

	public final static String					APPLICATION_LAUNCH					= "AppLaunched";
	public final static String					APPLICATION_LAUNCH_TS				= "AppLaunchTs";

	public final static int						PUSH_NOTIFICATION_UPDATE			= 2;
	public final static String					PURCHASE_EVENT_NAME					= "purchase";

	public final static String					USE_BADGE_COUNT						= "com.lorredex.push.client.BadgeCount";
	public final static String					ADVERTISING_ID_ENABLED				= "com.lorredex.push.client.ADVERTISING_ID_ENABLED";
	public final static String					DISABLE_REALTIME					= "com.lorredex.push.client.DISABLE_REALTIME";
	public final static String					SHOW_ONLY_CHABOK_NOTIFICATIONS				= "com.lorredex.push.client.SHOW_ONLY_CHABOK_NOTIFICATIONS";

	public final static String					CHABOK_DEFAULT_NOTIFICATION_ICON	= "com.lorredex.push.client.default_notification_icon";
	public final static String					CHABOK_DEFAULT_NOTIFICATION_COLOR	= "com.lorredex.push.client.default_notification_color";

	public final static String					FB_DEFAULT_NOTIFICATION_ICON		= "com.google.firebase.messaging.default_notification_icon";
	public final static String					FB_DEFAULT_NOTIFICATION_COLOR		= "com.google.firebase.messaging.default_notification_color";

	public final static String					SDK_VERSION							= "3.3.1";

	private static Environment					chabokEnvironment;
	private final static ScheduledExecutorService	worker								= Executors
																							.newSingleThreadScheduledExecutor();
	private static boolean						FORCE_STICKY						= false;
	public static int							installationRetries					= 0;
	private static int							tokenRetries						= 0;
	private final static int						TOTAL_RETRIES						= 10;
	private static String						defaultTracker;
	/**
	 * Ids of messages already shown, capped at 200 entries, so a message arriving twice is
	 * notified once.
	 */
	private static Collection<String>			notifs								= new BoundedSet(200);
	private static Class						activityClass;
	private static AdpPushClient					pushClientInstance					= null;
	private static final ScheduledExecutorService	tokenWorker							= Executors
																								.newSingleThreadScheduledExecutor();
	private static boolean disableSdk;
	private ChabokConfig config;

	private static Application.ActivityLifecycleCallbacks activityLifecycleCallbacks;
	private String								appId;
	private String								apiKey;

	public Callback<String>						registerCallback;

	private Set<NotificationHandler>			handlers							= new HashSet<>();

	private ChabokNotification					lastNotificationData;
	private ChabokNotificationAction				lastNotificationAction;

	public boolean								restartServiceState					= false;
	public boolean								isFreshStart						= false;
	public boolean								registeredOnce						= false;

	public boolean								registering							= false;

	public WeakReference<Activity>				currentActivity;

	public DeferredDataListener					deferredDataListener;

	public OnDeeplinkResponseListener			onDeeplinkResponseListener;

	public boolean								isNewInstall						= false;

	public boolean								isLaunched							= false;

	private long								lastLaunchTime;
	private RestAdapter							adapter;

	public EventBus								eventBus							= EventBus.getDefault();

	private long								installDate;

	public boolean								isLoggedIn							= false;

	private HashMap<String, Object>				userInfo							= new HashMap<>();

	/**
	 * Id of the Chabok User
	 */
	public String								userId;

	/**
	 * userHash secures the user by validating it.
	 */
	public String								userHash;

	private JSONObject							notificationSettings;

	private String[]								channels							= new String[] { "default" };

	private boolean								useSecure							= true;
	private boolean								useDev								= true;

	private int									notificationIcon					= -1;
	private int									notificationIconSilhouette			= -1;

	public final Object							_installationLock					= new Object();
	public final Object							_tokenLock							= new Object();

	public ForegroundManager					foreground;
	private static final String					GUEST_TAG							= "CHABOK_GUEST";
	private static final String					META_DATA							= "__meta";
	private FallbackMachine						communicateFallbackMachine			= FallbackMachine
																							.getInstance();

	private AdpPushClient(String appId, String apiKey, String username, String password)
	{
		Logger.i(TAG, "Creating a new AdpPushClient instance");
		try
		{
			// Loading AsyncTask here runs its static initialization on the thread that creates the
			// client. Any failure is ignored.
			Class.forName("android.os.AsyncTask");
		}
		catch(Throwable ignore)
		{}

		this.isFreshStart = true;

		// This must run first: it sets appId and the stored channels, which initializeAdapter and
		// the listeners below read.
		validateAndPopulate(appId, apiKey, username, password);

		eventBus.register(this);

		if(!checkPlayServices())
		{
			// The stored flag is inverted: it is true when Play Services are missing.
			// isPlayServicesSupported negates it, and _register writes it the same way, so keep
			// all three in step.
			SharedPrefsHelper.setIsSupportPlayServices(getApplicationContext(), true);
			Logger.w(TAG, "No valid Google Play Services found.");
		}
		else
			SharedPrefsHelper.setIsSupportPlayServices(getApplicationContext(), false);

		// The protected-apps prompt is requested only when the connection must be sticky and the
		// manufacturer matches hasProtectedAppSupport.
		if(shouldBeSticky() && hasProtectedAppSupport())
			eventBus.post(AppState.PROTECTED_GRANT_NEEDED);

		foreground = ForegroundManager.get(getApplicationContext());
		foreground.addListener(new ForegroundListener(this));
		initializeAdapter();
	}

	/**
	 * Checks for Google Play Services, and shows the resolution dialog if the error is resolvable by the user.
	 * 
	 * @return true if Google Play Services is available
	 */
	private boolean checkPlayServices()
	{
		try
		{
			GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
			int result = googleAPI.isGooglePlayServicesAvailable(getApplicationContext());
			// SERVICE_VERSION_UPDATE_REQUIRED still counts as available. Only other results count
			// as unsupported.
			if(result != ConnectionResult.SUCCESS && result != ConnectionResult.SERVICE_VERSION_UPDATE_REQUIRED)
			{
				// The resolution dialog needs a live Activity. Without currentActivity the problem
				// is only logged. The dialog is also suppressed when the alert is turned off or
				// the SDK is disabled.
				if(googleAPI.isUserResolvableError(result) && currentActivity != null
						&& currentActivity.get() != null)
				{
					try
					{
						if(isEnabledAlertForNotSupportingGcm() && !isDisabledSdk())
							googleAPI.getErrorDialog(currentActivity.get(), result, 9000).show();
					}
					catch(Exception ex)
					{
						ex.printStackTrace();
					}
				}

				Logger.i(TAG, "This device is not supported, but google api is available");
				return false;
			}
			return true;
		}
		catch(NoClassDefFoundError E)
		{
			Logger.i(TAG, "This device is not supported and google api is not available");
			return false;
		}
	}

	/**
	 * Prepare data for register. Chabok needs register in 2 state first as guest user then when we success of use
	 * information of user(such as userId, userHash, userInfo) we can provide and then we can register the user. When a
	 * guest registered we generate different random unique hash as userId. Chabok call this type of state as Guest
	 * state.
	 * 
	 * @param userId
	 *            id of the user to register
	 * @param channelNames
	 *            a list of subscription(s) to be synchronized with Chabok server
	 * @param cb
	 *            a callback function for notify Chabok SDK (for use information)
	 */
	public final AdpPushClient _register(final String userId, String[] channelNames, final Callback<String> cb)
	{
		if(isDisabledSdk())
			return pushClientInstance;

		// Blank ids and the text "null" (ignoring surrounding whitespace) are both rejected before
		// any state changes.
		if(userId == null || userId.trim().equals("") || userId.trim().equals("null"))
		{
			Logger.e(TAG, "Please provide a user ID to register with ADP server: " + userId);
			String errMessage = "Please provide a user ID to register with ADP server: " + userId;
			if(cb != null)
				cb.onFailure(new IllegalArgumentException(errMessage));
			return pushClientInstance;
		}

		if(!isValid(userId))
		{
			Logger.e(TAG, "User ID is not valid: " + userId);
			if(cb != null)
				cb.onFailure(
						new IllegalArgumentException("User ID is not valid: " + userId));
			return pushClientInstance;
		}

		// A call made while a registration is running is not dropped. It is parked on the event
		// bus as a PendingRegister.
		if(registering)
		{
			Logger.w(TAG, "Already in registering...");
			eventBus.register(new PendingRegister(this, userId, channelNames, cb));
			return this;
		}

		this.registerCallback = cb;

		// Removes the notification channel named after the current installation id before
		// registering again.
		if(hasNotificationChannel(getInstallationId()))
			deleteNotificationChannel(getInstallationId());

		// Despite its name, this holds the previously stored user id, not a timestamp.
		String lastRegisterTs = getUserId();

		// The register timestamp moves only when the user changes, and the comparison ignores
		// case: "User1" and "user1" count as the same user and keep the old time.
		if(!userId.equalsIgnoreCase(lastRegisterTs))
			setRegisterTs(System.currentTimeMillis());

		// A different stored user goes through reRegister. That clears the stored user id via
		// unregister(true) and calls back here; on that second pass the stored id is null, so
		// execution falls through.
		if(lastRegisterTs != null && !userId.equalsIgnoreCase(lastRegisterTs))
			return this.reRegister(userId, channelNames);

		registeredOnce = false;
		this.userId = userId;

		SharedPrefsHelper.setUserId(context, userId);

		Set<String> subSet = new HashSet<>(Arrays.asList(channels));
		List<String> newList = new ArrayList<>();

		boolean isSubscriptionChanged = false;
		// Names are converted to the old convention, and any name not already in channels marks
		// the subscriptions dirty. The result is a union: existing channels are never removed
		// here.
		for(String channelName : channelNames)
		{
			String javaChanel = convertChannelName2OldConvention(channelName);
			newList.add(javaChanel);

			if(!subSet.contains(javaChanel))
				isSubscriptionChanged = true;
		}

		subSet.addAll(newList);

		if(isSubscriptionChanged)
			makeSubsDirty();

		SharedPrefsHelper.setTopics(getApplicationContext(), subSet);
		// channels and the stored topics must hold the same set; both are written from subSet.
		channels = subSet.toArray(new String[subSet.size()]);

		// A new registration restarts the retry budget used by retryRegistrationBackoff.
		installationRetries = 0;

		if(!checkPlayServices())
		{
			SharedPrefsHelper.setIsSupportPlayServices(getApplicationContext(), true);
			Logger.w(TAG, "No valid Google Play Services found.");
		}
		else
			SharedPrefsHelper.setIsSupportPlayServices(getApplicationContext(), false);

		// The install referrer is fetched on every registration, before doRegister schedules the
		// work.
		getApplicationInstallReferrer();

		doRegister();

		return this;
	}

	/**
	 * Prepare data for register Chabok in guest state.
	 * 
	 * @param guestId
	 *            id to use for the guest, or null to reuse the stored one or generate a new one
	 * @param cb
	 *            a callback function for notify Chabok SDK (for use information)
	 */
	private AdpPushClient _registerAsGuest(String guestId, Callback<String> cb)
	{
		if(isDisabledSdk())
			return pushClientInstance;

		String currentGuestId = getGuestUserId();
		// Rule: a null guestId keeps the stored guest id. A non-null guestId replaces it when none
		// is stored or it differs.
		boolean useCurrentGuestId = true;
		if(guestId != null && currentGuestId == null)
			useCurrentGuestId = false;
		else if(guestId != null && !guestId.contentEquals(currentGuestId))
			useCurrentGuestId = false;

		if(!useCurrentGuestId)
		{
			currentGuestId = guestId;
			setGuestUserId(currentGuestId);
		}

		// With neither a given id nor a stored one, a random UUID without hyphens is used: 32 hex
		// characters.
		if(currentGuestId == null)
		{
			currentGuestId = UUID.randomUUID().toString().replace("-", "");
			setGuestUserId(currentGuestId);
		}

		// Guest registration clears the logged-in state and the user hash, so neither is sent with
		// the guest installation.
		isLoggedIn = false;
		userHash = "";

		// The guest passes no channels. Channels stored earlier survive because _register merges
		// rather than replaces.
		return _register(currentGuestId, new String[] {}, cb);
	}

	/**
	 * Adds values to an array attribute of the user.
	 * 
	 * @param key
	 *            A key for add to user attribute in form of String.
	 * @param values
	 *            An array of values for add to user attribute in form of Object Array.
	 * @param cb
	 *            Callback funtion
	 */
	private void addToUserAttributeArrayInternal(String key, Object[] values, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if((key == null) || key.isEmpty())
		{
			Logger.e(TAG, "attribute key parameter should has a value.");
			return;
		}

		if(values == null || values.length <= 0)
		{
			Logger.e(TAG, "attribute values parameter should have a value.");
			return;
		}

		JSONObject attributes = new JSONObject();
		try
		{
			// Payload shape:
			// {"keys":{key:{"operation":"addToArray","type":"array","value":[...]}}}.
			JSONObject value = new JSONObject()
					.put("operation", "addToArray")
					.put("type", "array")
					.put("value", JsonValues.toJsonArray(values));

			attributes.put("keys", new JSONObject().put(key, value));
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		// The attribute map is empty; the operation travels only in the JSON.
		this.setUserAttributesInternal(new HashMap<String, Object>(), attributes, cb);
	}

	/**
	 * Handles a new device token by comparing it with the local installation in the background.
	 * 
	 * @param response
	 *            Provided information from onEvent listener
	 */
	public void onEvent(DeviceTokenEvent response)
	{
		String message_prefix = "DeviceToken onEvent called in `%s` Thread (%d)";
		Logger.d(TAG,
				String.format(Locale.getDefault(),
						message_prefix,
						Thread.currentThread().getName(),
						Thread.currentThread().getId()));
		final Installation localInstallation = getLocalInstallation();
		Logger.d(TAG, "on event DeviceToken " + response.getToken() + " ?== " + localInstallation.getDeviceToken());
		// The token comparison runs on the thread pool, off the posting thread.
		new DeviceTokenTask(this, response, localInstallation).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
				(Void) null, (Void) null, (Void) null);
	}

	/**
	 * Return true if running on Google play services is supported.
	 */
	public boolean isPlayServicesSupported()
	{
		// Negates the stored flag because it is stored as "not supported".
		return !SharedPrefsHelper.isSupportPlayServices(getApplicationContext());
	}

	/**
	 * The main entry point for the library.
	 * 
	 * @param context
	 *            The Application context.
	 * @param activityClass
	 *            The main launchers activity that you want to open after click on notification.
	 * @param appId
	 *            Your Application ID
	 * @param apiKey
	 *            Your Application API key (Used for RESTful request)
	 * @param username
	 *            Your Application username (Used for PUSH connection)
	 * @param password
	 *            Your Application Password (Used for PUSH connection)
	 * @return Singleton instance of AdpPushClient
	 * 
	 * @deprecated Please, use {@link #configureEnvironment(Environment)} instead of this method.
	 */
	@Deprecated
	public static AdpPushClient init(Context context,
			Class activityClass,
			String appId,
			String apiKey,
			String username,
			String password)
	{
		// The second check inside the lock keeps a single instance when two threads both pass the
		// first check.
		if(pushClientInstance == null)
		{
			synchronized(AdpPushClient.class)
			{
				if(pushClientInstance == null)
				{
					// Reads the static context, so setApplicationContext must have been called
					// first or this throws a NullPointerException.
					packageName = AdpPushClient.context.getPackageName();
					pushClientInstance = new AdpPushClient(appId, apiKey, username, password);

					// INITIALIZED is posted only when the instance is created, not on later calls.
					EventBus.getDefault().post(AppState.INITIALIZED);
				}

			}
		}

		return pushClientInstance;
	}

	private static AdpPushClient init(String appId, String apiKey, String username, String password)
	{
		// Uses the static context and activityClass set by setApplicationContext.
		return init(context, activityClass, appId, apiKey, username, password);
	}

	/**
	 * Provide a URL and a token for Restful api component for make a request, and store host and port of the push
	 * connection.
	 */
	private void initializeAdapter()
	{
		// These defaults are overwritten below. Plain http on port 80 remains only when both
		// secure and dev are off.
		String base = "http://" + Hosts.HOST + ":80/api/";
		String host = Hosts.HOST;

		useDev = getSharedPreferences().getBoolean("useDev", true);

		String port = ":4443";
		String fallbackPort = ":1880";
		String securePort;

		if(useSecure)
		{
			String prefServer;
			// Placeholder app ids get no subdomain. Any other id uses the part before "-demo":
			// "acme-demo" and "acme" both give the host prefix "acme.".
			if(appId.equalsIgnoreCase("YOUR_DEMO_APP_ID") || appId.equalsIgnoreCase("YOUR_SHARED_APP_ID")
					|| appId.equalsIgnoreCase("YOUR_DEMO_APP_ID"))
				prefServer = "";
			else
				prefServer = appId.split("-demo")[0] + ".";

			base = "https://" + prefServer + Hosts.HOST + ":443/api/";
			host = prefServer + Hosts.HOST;
			securePort = ":4443";
		}
		else
			securePort = ":1880";

		String devHost = "sandbox.push.provider.example";
		// Dev mode replaces the per-app secure host chosen above with the sandbox host.
		if(useDev)
		{
			base = "http://sandbox.push.provider.example:80/api/";
			host = "sandbox.push.provider.example";
		}
		else
			fallbackPort = securePort;

		// Outcomes: dev and secure give port 4443 over https; dev only gives 1880 on the sandbox
		// host over http; secure only gives 4443 on the app subdomain; neither gives 1880 on HOST.
		if(useDev && useSecure)
		{
			// Without a configured environment the dev host is used. With one, the sandbox host is
			// used for both REST and the push connection.
			if(chabokEnvironment == null)
			{
				base = "https://dev.push.provider.example:443/api/";
				devHost = "dev.push.provider.example";
			}
			else
				base = "https://sandbox.push.provider.example:443/api/";
			host = devHost;
		}
		else
			port = fallbackPort;

		// The push host, port and secure flag are stored so they can be read back from
		// preferences, not only from this object.
		getSharedPreferences().edit()
				.putString("host", host)
				.putString("port", port)
				.putBoolean("useSecure", useSecure)
				.apply();

		// Each call builds a new adapter and attaches the api key again. Changes to useDev or
		// useSecure take effect only through this method.
		adapter = new RestAdapter(getApplicationContext(), base);
		adapter.setAccessToken(apiKey);
	}

	private boolean isCallable(Intent intent)
	{
		List<ResolveInfo> list = getApplicationContext().getPackageManager()
				.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
		return list.size() > 0;
	}

	/**
	 * This method could be call for disable AdpPushClient sdk and have no effect on any AdpPushClient methods. Default
	 * value is false and sdk is enabled by default.
	 * 
	 * @param disableNotification
	 */
	public static void setDisableSdk(boolean disableNotification)
	{
		// A static switch; most public calls check it first and return early.
		disableSdk = disableNotification;
		if(disableSdk)
			Logger.w(TAG, "Chabok has been disabled.");
	}

	/**
	 * Return true if the SDK is disabled by `setDisableSdk`.
	 */
	public static boolean isDisabledSdk()
	{
		if(disableSdk)
		{
			Logger.w(TAG, "Chabok has been disabled by calling setDisableSdk(boolean) method.");
			return true;
		}
		return false;
	}

	/**
	 * Set an environment for configuring the sdk.
	 * 
	 * @param environment
	 *            it could be DEVELOPMENT, SANDBOX or PRODUCTION environment.
	 */
	public static void configureEnvironment(Environment environment)
	{
		AdpPushClient.configureEnvironment(environment, null);
	}

	/**
	 * Set an environment for configuring the sdk.
	 * 
	 * @param environment
	 *            it could be DEVELOPMENT, SANDBOX or PRODUCTION environment.
	 * 
	 * @param guestId
	 *            It has an effect on generating guest. When the guestId is given, A user will be recognized via this
	 *            guestId next time.
	 */
	public static void configureEnvironment(Environment environment, String guestId)
	{
		// Fails fast in any process where setApplicationContext has not run.
		if(AdpPushClient.context == null)
			throw new IllegalStateException("AdpPushClient is not initialized in this process "
					+ ProcessUtils.getMyProcessName()
					+ ". Make sure to call AdpPushClient.setApplicationContext(Context) first.");

		ChabokConfig config = ConfigLoader.getConfiguration(environment);
		if(config == null)
			throw new IllegalStateException("AdpPushClient not initialized, Make sure to configure correct "
					+ "environment. Please see http://docs.provider.example/setup");

		// init creates the instance only once, so later calls keep the first appId and
		// credentials. They still apply the environment settings below.
		init(config.appId(), config.apiKey(), config.username(), config.password());
		chabokEnvironment = environment;

		// A null environment means development. Only PRODUCTION turns development off, and
		// setDevelopment rebuilds the adapter.
		if(environment == null)
			AdpPushClient.get().setDevelopment(true);
		else
		{
			if(environment == Environment.PRODUCTION)
				AdpPushClient.get().setDevelopment(false);
			else
				AdpPushClient.get().setDevelopment(true);
		}

		AdpPushClient.get().setEnableRealtime(config.realtime());
		AdpPushClient.get().setConfiguration(config);

		// After configuration, a stored user is registered again; otherwise the app registers as a
		// guest with the given guestId.
		String userId = AdpPushClient.get().getUserId();
		if(userId != null)
			AdpPushClient.get().register(userId);
		else
			AdpPushClient.get().registerAsGuest(guestId);
	}

	/**
	 * Stores the configuration loaded for the environment.
	 * 
	 * @param config
	 *            An instance of SDK configs.
	 */
	private void setConfiguration(ChabokConfig config)
	{
		this.config = config;
	}

	/**
	 * Disable Realtime Connection. This can disable the connection to the Chabok Realtime entirely.
	 *
	 * @param enabled
	 *            Boolean value of whether the Connection should be enabled or not.
	 */
	@Deprecated
	public void setEnableRealtime(final boolean enabled)
	{
		// Stored as a disable flag, so the value is inverted.
		getSharedPreferences().edit().putBoolean("CHK_DISABLE_REALTIME", !enabled).apply();
	}

	/**
	 * The value will store in preference to make decision to showing alert. if given value is true and the sdk are
	 * running on a device that is not support Google Play Services, a dialog with suggestion to install or update it
	 * will be displayed.
	 * 
	 * @param enabled
	 *            True, show alert otherwise no alert will be display.
	 */
	public void setEnableAlertForNotSupportingGcm(boolean enabled)
	{
		getSharedPreferences().edit().putBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", enabled)
				.apply();
	}

	/**
	 * Return whether present alert or not when chabok sdk be running on no Google Play Services Device.
	 */
	private boolean isEnabledAlertForNotSupportingGcm()
	{
		return getSharedPreferences().getBoolean("CHK_SHOW_DIALOG_FOR_NOT_SUPPORT_GCM", true);
	}

	/**
	 * Make SDK by default in development mode or production in forward calls.
	 * 
	 * @param devMode
	 *            bool value for set development mode.
	 */
	@Deprecated
	public AdpPushClient setDevelopment(boolean devMode)
	{
		if(isDisabledSdk())
			return pushClientInstance;

		this.useDev = devMode;
		getSharedPreferences().edit().putBoolean("useDev", this.useDev).apply();
		initializeAdapter();
		return this;
	}

	/**
	 * Set sticky connection.
	 * 
	 * @param sticky
	 *            bool value for set sticky.
	 */
	public AdpPushClient setSticky(boolean sticky)
	{
		FORCE_STICKY = sticky;
		return this;
	}

	/**
	 * Chabok is able to use or disable badge count via Meta-data file in Manifest. This implementation is sampling of
	 * code that you must be add in your Manifest.
	 * <p>
	 * 
	 * <pre>
	 * {@code
	 * <?xml version="1.0" encoding="utf-8"?>
	 * <manifest ...>
	 *   <application ... >
	 *    <meta-data android:name="com.lorredex.push.client.BadgeCount" android:value="disable" />
	 *   </application>
	 * </manifest>
	 * }
	 * </pre>
	 */
	public boolean isBadgeEnabled()
	{
		try
		{
			if(context != null)
			{
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);

				Bundle aBundle = ai.metaData;
				if(aBundle != null)
				{
					String badgeOption = aBundle.getString(USE_BADGE_COUNT);
					// Only the value "disable" turns badges off, in any letter case.
					if(badgeOption != null && badgeOption.toLowerCase().equals("disable"))
						return false;
				}

				if(!BadgeUtils.isBadgeCounterSupported(context))
					return false;
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			Logger.e(TAG, "isBadgeEnabled: NameNotFoundException -->", e);
		}
		catch(NullPointerException e)
		{
			Logger.e(TAG, "isBadgeEnabled: NullPointerException -->", e);
		}
		return true;
	}

	/**
	 * Chabok is able to use or disable advertising id via Meta-data file in Manifest. This implementation is sampling
	 * of code that you must be add in your Manifest.
	 * <p>
	 * 
	 * <pre>
	 * {@code
	 * <?xml version="1.0" encoding="utf-8"?>
	 * <manifest ...>
	 *   <application ... >
	 *    <meta-data android:name="com.lorredex.push.client.ADVERTISING_ID_ENABLED" android:value="disable" />
	 *   </application>
	 * </manifest>
	 * }
	 * </pre>
	 */
	public boolean isAdvertisingIdEnabled()
	{
		try
		{
			if(context != null)
			{
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);
				Bundle aBundle = ai.metaData;
				if(aBundle != null)
				{
					String advertisingIdOption = aBundle.getString(ADVERTISING_ID_ENABLED);
					if(advertisingIdOption != null && advertisingIdOption.toLowerCase().equals("disable"))
						return false;
				}
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			Logger.e(TAG, "isAdvertisingIdEnabled: NameNotFoundException -->", e);
		}
		catch(NullPointerException e)
		{
			Logger.e(TAG, "isAdvertisingIdEnabled: NullPointerException -->", e);
		}
		return true;
	}

	/**
	 * Return whether realtime is enabled, by the configuration if present, otherwise by the stored preference. The
	 * DISABLE_REALTIME meta-data is no longer supported and only causes a log message.
	 */
	public boolean isEnabledRealtime()
	{
		try
		{
			// Precedence: the configuration, then the stored preference, then true. The manifest
			// key is only logged, never obeyed.
			if(this.config != null)
			{
				boolean configRealtime = this.config.realtime();
				if(!configRealtime)
				{
					Logger.i(TAG, String.format(Locale.getDefault(),
							"Chabok realtime is disabled. To enable set realtime in Chabok.%s.json file to true.",
							this.config.environment()));
					return false;
				}
				return true;
			}

			if(getSharedPreferences().contains("CHK_DISABLE_REALTIME"))
				return !getSharedPreferences().getBoolean(
						"CHK_DISABLE_REALTIME", true);

			if(context == null)
				return true;

			ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);

			Bundle aBundle = ai.metaData;
			if(aBundle != null && aBundle.containsKey(DISABLE_REALTIME))
			{
				Logger.i(Logger.TAG, "com.lorredex.push.client.DISABLE_REALTIME meta-data does not support anymore.");

				if(this.config != null)
					Logger.i(Logger.TAG, String.format(Locale.getDefault(),
							"For config realtime change it from Chabok.%s.json file.",
							this.config.environment()));
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			Logger.e(TAG, "isEnabledRealtime: NameNotFoundException -->", e);
		}
		catch(NullPointerException e)
		{
			Logger.e(TAG, "isEnabledRealtime: NullPointerException -->", e);
		}
		return true;
	}

	/**
	 * Return false if push notification is disabled in the configuration.
	 */
	public boolean isEnabledPushNotification()
	{
		if(config != null && !config.pushNotification())
		{
			Logger.w(TAG, "Chabok push notification has been disabled in configuration.");
			return false;
		}
		return true;
	}

	/**
	 * Register the activity lifecycle listener once for the application.
	 * 
	 * @param application
	 */
	private static void registerOnActivityLifeCycle(Application application)
	{
		try
		{
			if(activityLifecycleCallbacks == null)
			{
				activityLifecycleCallbacks = new ActivityLifecycleTracker();
				application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks);
			}
		}
		catch(Exception e)
		{
			Logger.e(TAG, "can not register activity life cycle listener", e);
		}
	}

	/**
	 * Disable `Delivery` topic for chabok. Default value is false. You can enable it via `enableDeliveryTopic` method.
	 */
	public AdpPushClient disableDeliveryTopic()
	{
		getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", false).apply();
		return this;
	}

	/**
	 * Enable `Delivery` topic for chabok. Default value is false. You can disable also via `disableDeliveryTopic`
	 * method.
	 */
	public AdpPushClient enableDeliveryTopic()
	{
		getSharedPreferences().edit().putBoolean("deliveryTopicEnabled", true).apply();
		return this;
	}

	/**
	 * Return true if `Delivery` topic is enabled.
	 */
	public boolean deliveryTopicEnabled()
	{
		return getSharedPreferences().getBoolean("deliveryTopicEnabled", false);
	}

	/**
	 * Fetch the install referrer of the application.
	 */
	public void getApplicationInstallReferrer()
	{
		new InstallReferrerFetcher(context, new InstallReferrerCallback(this));
	}

	/**
	 * Request the deferred deep link of this installation.
	 */
	public final void getDeferredDeepLink()
	{
		getLocalInstallation().deferredDeepLink(getInstallationId(),
				new DeferredDeepLinkCallback(this));
	}

	/**
	 * Listen for application background state transition.
	 *
	 * <p>
	 * This method sets a listener to be notified when the application transitions from a foreground state to background
	 * state, possibly due to user navigation
	 *
	 * @param listener
	 *            A listener able to receive application state transition events.
	 * @return instance of AdpPushClient
	 */
	public AdpPushClient addAppListener(AppListener listener)
	{
		getForegroundManager().addListener(listener);
		return this;
	}

	/**
	 *
	 * @param response
	 *            Listener that receives deep link responses.
	 */
	@Deprecated
	public void setOnDeeplinkResponseListener(OnDeeplinkResponseListener response)
	{
		if(isDisabledSdk())
			return;

		this.onDeeplinkResponseListener = response;
	}

	/**
	 *
	 * @param data
	 *            Listener that receives deferred deep link data.
	 */
	public void setDeferredDataListener(DeferredDataListener data)
	{
		if(isDisabledSdk())
			return;

		this.deferredDataListener = data;
	}

	/**
	 * Unregister this client from the event bus and remove the foreground listeners and deep link listeners.
	 */
	@Deprecated
	public void dismiss()
	{
		if(isDisabledSdk())
			return;

		Logger.i(TAG, "Dismiss AdpPushClient");
		eventBus.unregister(this);
		getForegroundManager().removeListeners();
		deferredDataListener = null;
		onDeeplinkResponseListener = null;
	}

	/**
	 * Subscribe on a channel.
	 *
	 * <p>
	 * Subscribe for the app to receive push notifications on a particular channel. Apps can subscribe to multiple
	 * channels via chained calls to {@link #subscribe(String, boolean, Callback)}
	 * 
	 * @param topicName
	 *            A valid topic string, where the topic string is a URL compatible string.
	 * @param complete
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	public void subscribe(String topicName, Callback complete)
	{
		this.subscribe(topicName, false, complete);
	}

	/**
	 * Subscribe on a channel. Unless `localOnly` is set, the channel is also stored, synced with the installation and
	 * subscribed on Firebase for public channels.
	 * 
	 * @param topicName
	 *            name of topic
	 * @param localOnly
	 *            if true only the realtime subscription is made
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	public void subscribe(String topicName, boolean localOnly, Callback cb)
	{
		if(isDisabledSdk())
			return;

		// With realtime disabled nothing is stored or sent, and the callback is never called.
		if(!isEnabledRealtime())
			return;

		// localOnly skips storage, the installation update and Firebase; only the realtime
		// subscription and the notification channel are made.
		if(!localOnly)
		{
			Set<String> subSet = new HashSet<>(Arrays.asList(channels));
			subSet.add(convertChannelName2OldConvention(topicName));

			SharedPrefsHelper.setTopics(getApplicationContext(), subSet);
			channels = subSet.toArray(new String[subSet.size()]);

			this.updateInstallation(new HashMap<>());

			// Every topic not starting with "private/" also goes to Firebase, under the name as
			// given.
			if(topicName.startsWith("public/") || !topicName.startsWith("private/"))
				ChabokFirebaseMessaging.subscribe(topicName);
		}

		createOrUpdateNotificationChannel(topicName, ChabokFirebaseMessaging.getChannelName(topicName));
		PushConnectionManager pushConnectionManager = PushConnectionManager.getInstance(getApplicationContext());
		pushConnectionManager.subscribe(topicName, localOnly, cb);
	}

	/**
	 * Check whether the SDK is connected to the server.
	 *
	 * @return True, if Chabok SDK is connected to the Chabok server.
	 */
	public boolean isConnected()
	{
		if(isDisabledSdk())
			return false;

		return adapter != null && adapter.isConnected();
	}

	/**
	 * Returns true if the current notification is a Chabok notification.
	 *
	 * @param userInfoBundle
	 *            The bundle from a Notification Intent.
	 * @return true if the notification is a Chabok notification.
	 */
	@Deprecated
	public boolean isChabokPushNotification(Bundle userInfoBundle)
	{
		if(userInfoBundle != null && userInfoBundle.containsKey("fromChabok"))
			return true;
		return false;
	}

	/**
	 * Get the default Notification color.
	 *
	 * @return the default notification color if specified in the manifest, otherwise -1.
	 */
	public int getDefaultNotificationColorFromMetadata()
	{
		try
		{
			if(context != null)
			{
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);

				Bundle aBundle = ai.metaData;
				if(aBundle != null)
				{
					int fbColorRes = -1;
					// The Firebase key wins when its value is non-negative. Otherwise the Chabok
					// key is used, or the Firebase value when the Chabok key is absent.
					if(aBundle.containsKey(FB_DEFAULT_NOTIFICATION_COLOR))
					{
						fbColorRes = aBundle.getInt(FB_DEFAULT_NOTIFICATION_COLOR);
						if(fbColorRes >= 0)
							return context.getResources().getColor(fbColorRes);
					}
					int chColorRes = (aBundle.containsKey(CHABOK_DEFAULT_NOTIFICATION_COLOR)) ?
							aBundle.getInt(CHABOK_DEFAULT_NOTIFICATION_COLOR) : fbColorRes;

					// With neither key present this is getColor(-1). That throws, and the catch
					// below returns -1.
					return context.getResources().getColor(chColorRes);
				}
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			Logger.e(TAG, "getDefaultNotificationColorFromMetadata: NameNotFoundException -->", e);
		}
		catch(NullPointerException e)
		{
			Logger.e(TAG, "getDefaultNotificationColorFromMetadata: NullPointerException -->", e);
		}
		catch(Exception e)
		{
			Logger.e(TAG, "getDefaultNotificationColorFromMetadata: Exception -->", e);
		}

		return -1;
	}

	/**
	 * Get the default Notification icon resource id.
	 *
	 * @return the default notification icon resource id if specified in the manifest, otherwise -1.
	 */
	public int getDefaultNotificationIconIdFromMetadata()
	{
		try
		{
			if(context != null)
			{
				ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
						context.getPackageName(), PackageManager.GET_META_DATA);

				Bundle aBundle = ai.metaData;
				if(aBundle != null)
				{
					int fbIconRes = -1;
					if(aBundle.containsKey(FB_DEFAULT_NOTIFICATION_ICON))
					{
						fbIconRes = aBundle.getInt(FB_DEFAULT_NOTIFICATION_ICON);
						if(fbIconRes >= 0)
							return fbIconRes;
					}

					// With neither key present this returns -1.
					return (aBundle.containsKey(CHABOK_DEFAULT_NOTIFICATION_ICON)) ?
							aBundle.getInt(CHABOK_DEFAULT_NOTIFICATION_ICON) : fbIconRes;
				}
			}
		}
		catch(PackageManager.NameNotFoundException e)
		{
			Logger.e(TAG, "getDefaultNotificationIconFromMetadata: NameNotFoundException -->", e);
		}
		catch(NullPointerException e)
		{
			Logger.e(TAG, "getDefaultNotificationIconFromMetadata: NullPointerException -->", e);
		}

		return -1;
	}

	/**
	 * Set Secure.
	 *
	 * @param secure
	 *            Use SSL for Chabok RESTful server.
	 * @return instance of AdpPushClient
	 */
	private AdpPushClient setSecure(boolean secure)
	{
		this.useSecure = secure;
		initializeAdapter();
		return this;
	}

	/**
	 * Log out the current user and register again as a guest.
	 */
	public void logout()
	{
		logout(null);
	}

	private void logout(@Nullable Callback<String> callback)
	{
		registerAsGuest(callback);
	}

	/**
	 * Remove user information and disconnect the push service.
	 *
	 * @param clean
	 *            If false, the installation is also deleted on the server and the device token and installation id are
	 *            removed.
	 */
	private void unregister(boolean clean)
	{
		// clean=false also deletes the installation on the server and, below, drops the local
		// token and installation id.
		if(!clean)
			deleteInstallation(new UnregisterCallback(this));

		SharedPrefsHelper.removeUserId(context);

		try
		{
			// The guest id is removed only when there is no current user or the current user is
			// the guest. A logged-in user's stored guest id is kept.
			if(getGuestUserId() != null)
			{
				if(this.userId == null
						|| this.userId.equalsIgnoreCase(getGuestUserId()))
					getSharedPreferences().edit().remove("CHK_GUI").apply();
			}
			else
				getSharedPreferences().edit().remove("CHK_GUI").apply();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}

		// A clean unregister keeps the token and installation id; reRegister relies on this to
		// reuse the installation.
		if(!clean)
		{
			getSharedPreferences().edit().remove("deviceToken").apply();
			getSharedPreferences().edit().remove("installationId").apply();
		}

		SharedPrefsHelper.removeTopicsFromStorage(getApplicationContext());

		getSharedPreferences().edit().remove("subscriptionDirty").apply();
		getSharedPreferences().edit().remove("offlineCache").apply();
		getSharedPreferences().edit().remove("pendingInAppMsgs").apply();
		getSharedPreferences().edit().remove("dataCache").apply();

		// Channels return to the single default channel, and the push service is told to
		// disconnect.
		channels = new String[] { "default" };
		PushService.performAction(getApplicationContext(), "DISCONNECT");
	}

	/**
	 * Delete the installation of this device on the server.
	 */
	private void deleteInstallation(Callback callback)
	{
		RestRepository repository = adapter.createRepository("installation");
		Installation localInstallation = new Installation(getApplicationContext(), adapter);
		RestModel installation = repository.createModel(ModelProperties.getProperties(localInstallation, false, false));
		installation.putAll(localInstallation.getRequireParams());

		// Without an installation id, no server call is made and the callback is never invoked.
		if(installation.getId() == null)
		{
			Logger.w(TAG, "------ Warning : Device was unregistered before!! -------");
			return;
		}

		installation.destroy(new DeleteInstallationCallback(this, callback, localInstallation));
	}

	/**
	 * Save Installation on Chabok server together with the device, launch, referrer and user information.
	 *
	 * @param model
	 *            Installation object that is must create on the server.
	 * @param providedData
	 *            Flag passed to the save task.
	 */
	public final void saveInstallation(Installation model, boolean providedData)
	{
		HashMap<String, Object> extraData = new HashMap<>();
		extraData.put("launchCount", getAppLaunchCount());
		extraData.put("launchTime", getAppLaunchTime());
		extraData.put("realtime", isEnabledRealtime());

		// lastLaunchTime is sent only when positive; it is -1 before the second launch.
		if(getLastAppLaunchTime() > 0)
			extraData.put("lastLaunchTime", getLastAppLaunchTime());

		// The referrer is sent only when all three keys are stored and it decrypts to a value.
		if(hasInstallReferrerData())
		{
			String referrer = getInstallReferrer();
			if(referrer != null)
			{
				extraData.put("referrer", referrer);
				extraData.put("refClickTs", getInstallReferrerClickTs());
				extraData.put("refBeginTs", getInstallReferrerInstallBeginTs());
			}
		}

		String rawReferrer = getRawInstallReferrer();
		if(rawReferrer != null)
		{
			extraData.put("rawReferrer", getRawInstallReferrer());
			extraData.put("rawRefClickTs", getRawInstallReferrerClickTs());
		}

		if(defaultTracker != null && !defaultTracker.trim().isEmpty())
			extraData.put("defaultTracker", defaultTracker);

		JSONArray matchUserEventData = communicateFallbackMachine.getReadyToSendEventData();
		if(matchUserEventData != null)
			extraData.put("eventData", matchUserEventData);

		String raw = getDeviceId();
		extraData.put("deviceId", raw);

		String androidId = getUniqueID();
		if(androidId != null && !androidId.trim().isEmpty())
			extraData.put("uniqueId", androidId);

		// gpsVersionFound is -1 without Play Services. It is left out when the package lookup
		// fails.
		if(!checkPlayServices())
			extraData.put("gpsVersionFound", -1);
		else
		{
			try
			{
				if(context != null && context.getPackageManager() != null)
				{
					PackageInfo info = context.getPackageManager()
							.getPackageInfo("com.google.android.gms", 0);
					extraData.put("gpsVersionFound", info.versionCode);
				}
			}
			catch(Exception ex)
			{
				ex.printStackTrace();
			}
		}
		extraData.put("gpsVersionRequired", GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
		extraData.put("connection", NetworkUtils.getNetworkClass(getApplicationContext()));
		extraData.put("osVersion", Build.VERSION.RELEASE);
		extraData.put("deviceManufacturer", Build.MANUFACTURER);
		extraData.put("deviceModel", Build.MODEL);
		extraData.put("osBuild", Build.ID);
		extraData.put("locale", Locale.getDefault());
		extraData.put("clientVersion", getClientVersion());
		extraData.put("launched", isLaunched);
		extraData.put("newInstall", isNewInstall);

		// isLoggedIn is sent only when true.
		if(isLoggedIn)
			extraData.put("isLoggedIn", isLoggedIn);
		if(this.userHash != null && !this.userHash.isEmpty())
			extraData.put("userHash", userHash);
		if(this.userInfo != null && !this.userInfo.isEmpty())
			extraData.put("userInfo", userInfo);
		HashMap<String, HashMap> notificationSettings = getNotificationSettings();
		if(notificationSettings != null)
			extraData.put("notificationSettings", notificationSettings);

		extraData.put("installSource", getInstallSource());
		extraData.put("installDate", installDate);

		final String screenResolution = getDeviceScreenResolution();
		if(screenResolution != null)
			extraData.put("screenResolution", screenResolution);
		final String reregisteredFrom = getReregisteredFrom();
		if(reregisteredFrom != null)
			extraData.put("reregisteredFrom", reregisteredFrom);
		if(context != null && context.getPackageName() != null)
			extraData.put("appBundleId", context.getPackageName());

		// The token status is derived from the notification permission only when the model has
		// none yet.
		if(model.getTokenStatus() == null)
		{
			try
			{
				NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(context);
				if(notificationManagerCompat.areNotificationsEnabled())
					model.setTokenStatus("ALLOWED");
				else
					model.setTokenStatus("DENIED");
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}

		extraData.put("isProduction", true);

		new SaveInstallationTask(this, model, extraData, this, providedData)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
	}

	/**
	 * Return the stored notification settings.
	 */
	public HashMap<String, HashMap> getNotificationSettings()
	{
		// Returns null when nothing is stored. Each channel maps to its alert and sound, with null
		// for missing values.
		if(notificationSettings != null)
		{
			HashMap<String, HashMap> notifSettings = new HashMap<>();
			Iterator<String> it = notificationSettings.keys();
			while(it.hasNext())
			{
				String key = it.next();
				JSONObject data = notificationSettings.optJSONObject(key);
				HashMap<String, Object> settingsObj = new HashMap<>();
				settingsObj.put("alert", data.optString("alert", null));
				settingsObj.put("sound", data.optString("sound", null));
				notifSettings.put(key, settingsObj);
			}
			return notifSettings;
		}
		return null;
	}

	/**
	 * Store the notification settings of a channel and send them to the server.
	 *
	 * @param channel
	 *            channel name
	 * @param sound
	 *            sound of the notification
	 * @param alert
	 *            whether to alert
	 */
	public void updateNotificationSettings(String channel, String sound, boolean alert)
	{
		if(this.notificationSettings == null)
			this.notificationSettings = new JSONObject();

		JSONObject settings = new JSONObject();
		// Replaces the channel's entry. alert is stored as a boolean but read back with optString,
		// so it comes back as "true" or "false".
		this.notificationSettings.remove(channel);
		try
		{
			settings.put("sound", sound);
			settings.put("alert", alert);
			this.notificationSettings.put(channel, settings);
			// The whole settings object is stored as one string; validateAndPopulate loads it on
			// the next start.
			getSharedPreferences().edit().putString("notificationSettings", this.notificationSettings.toString())
					.apply();

			HashMap<String, Object> data = new HashMap<>();
			HashMap<String, HashMap> notifSettings = getNotificationSettings();
			if(notifSettings != null)
				data.put("notificationSettings", notifSettings);

			updateInstallation(data);
		}
		catch(JSONException e)
		{
			Logger.e(TAG, e.getMessage(), e);
		}
	}

	/**
	 * Update Installation on Chabok server.
	 *
	 * @param data
	 *            Installation information to send to the server.
	 */
	private void updateInstallation(Map<String, Object> data)
	{
		updateInstallation(data, new InstallationCallback(this));
	}

	/**
	 * Update Installation on Chabok server with the launch and user information added to the given data.
	 *
	 * @param data
	 *            Installation information to send to the server.
	 * @param callback
	 *            Called when the update is done.
	 */
	private void updateInstallation(Map<String, Object> data, Callback<Installation> callback)
	{
		// UpdatingInstallation is posted before the request is built.
		eventBus.post(ClientEventType.UpdatingInstallation);

		Installation model = new Installation(getApplicationContext(), adapter);

		model.setAppId(getAppId());
		model.setAppVersion(SDK_VERSION);
		model.setUserId(getUserId());
		model.setSubscriptions(channels);

		// Writes into the caller's map, so callers pass a fresh HashMap.
		data.put("launched", isLaunched);
		data.put("newInstall", isNewInstall);
		data.put("launchTime", getAppLaunchTime());
		data.put("realtime", isEnabledRealtime());

		if(getLastAppLaunchTime() > 0)
			data.put("lastLaunchTime", getLastAppLaunchTime());

		String uniqueId = getUniqueID();
		if(uniqueId != null && !uniqueId.isEmpty())
			data.put("uniqueId", getUniqueID());

		JSONArray matchUserEventData = communicateFallbackMachine.getReadyToSendEventData();
		if(matchUserEventData != null)
			data.put("eventData", matchUserEventData);
		if(userInfo != null && !userInfo.isEmpty())
			data.put("userInfo", userInfo);

		updateInstallation(model, data, callback);
	}

	/**
	 * Update Installation on Chabok server.
	 *
	 * @param model
	 *            Installation model was created.
	 * @param data
	 *            Installation information to send to the server.
	 * @param callback
	 *            Called when the update is done.
	 */
	private void updateInstallation(Installation model, Map<String, ?> data, Callback<Installation> callback)
	{
		RestRepository repository = adapter.createRepository("installation");

		RestModel installation = repository.createModel(ModelProperties
				.getProperties(model, false, false));

		installation.putAll(model.getRequireParams());
		// data is added after the required params, so its keys override same-named ones.
		installation.putAll(data);

		new UpdateInstallationTask(this, installation, callback, model)
				.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
	}

	/**
	 * Send user attributes to the server if the device is registered.
	 *
	 * @param attributes
	 *            A set of attribute(s) as HashMap
	 * @param jsonObject
	 *            Operations on attribute keys formatted as JSONObject
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	private void setUserAttributesInternal(HashMap<String, Object> attributes, JSONObject jsonObject, Callback cb)
	{
		// When the device is not registered, nothing is sent and the callback is never called.
		// Unlike increments, nothing is queued.
		if(isRegistered())
			getLocalInstallation().userInfo(getInstallationId(), attributes, jsonObject,
					new UserInfoCallback(this, cb));
	}

	/**
	 * Remove values from an array attribute of the user.
	 *
	 * @param key
	 *            Key of the attribute
	 * @param values
	 *            A set of values for remove
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	private void removeFromUserAttributeArrayInternal(String key, Object[] values, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if((key == null) || key.isEmpty())
		{
			Logger.e(TAG, "attribute key parameter should has a value.");
			return;
		}

		if(values == null || values.length <= 0)
		{
			Logger.e(TAG, "attribute values parameter should have a value.");
			return;
		}

		JSONObject attributs = new JSONObject();
		try
		{
			// Same shape as addToArray, with "removeFromArray" as the operation.
			JSONObject valueObj = new JSONObject()
					.put("operation", "removeFromArray")
					.put("type", "array")
					.put("value", JsonValues.toJsonArray(values));

			attributs.put("keys", new JSONObject().put(key, valueObj));
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		this.setUserAttributesInternal(new HashMap<String, Object>(), attributs, cb);
	}

	/**
	 * Get the stored client version, or the version name of the app if none is stored.
	 * 
	 * @return client version
	 */
	public String getClientVersion()
	{
		String decryptedToken = CryptoHelper.decrypt(context,
				getSharedPreferences().getString("clientVersion", null));

		// Without a stored client version, the app's versionName is returned but not stored.
		if(decryptedToken == null)
			try
			{
				PackageInfo info = getApplicationContext()
						.getPackageManager().getPackageInfo(context.getPackageName(), 0);
				decryptedToken = info.versionName;
			}
			catch(PackageManager.NameNotFoundException e)
			{
				e.printStackTrace();
			}

		return decryptedToken;
	}

	/**
	 * Set the client version.
	 * 
	 * @param clientVersion
	 *            The version to store
	 */
	public void setClientVersion(String clientVersion)
	{
		getSharedPreferences()
				.edit()
				.putString("clientVersion",
						CryptoHelper.encrypt(context, clientVersion))
				.apply();
	}

	/**
	 * Save a value as an userAttributes.
	 * 
     * @param userInfo A set of attribute(s)  that is added to user profile.
     */
    public final void saveUserAttributes(HashMap<String, Object> userInfo) {
        if (userInfo == null)
            return;

        // Replaces the whole in-memory map. It is persisted as encrypted JSON under CHK_USER_INFO.
        this.userInfo = userInfo;

        try {
            JSONObject jsonObject = new JSONObject(this.userInfo);
            SharedPreferences prefs = getSharedPreferences();
            prefs.edit().putString("CHK_USER_INFO", CryptoHelper.encrypt(context, jsonObject.toString())).apply();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Return the stored user attributes.
	 */
	public HashMap<String, Object> getUserAttributes()
	{
		try
		{
			String stored = getSharedPreferences().getString("CHK_USER_INFO", null);
			// Returns null when nothing is stored or decryption or parsing fails.
			if(stored != null)
				return (HashMap<String, Object>) JsonValues.jsonToMap(new JSONObject(CryptoHelper.decrypt(context, stored)));
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Returns an empty map when the key is absent or cannot be decrypted or parsed. Values keep
	 * their org.json types.
	 */
	private HashMap<String, Object> loadMap(String key)
	{
		HashMap<String, Object> map = new HashMap<>();
		try
		{
			String stored = getSharedPreferences().getString(key, null);
			if(stored != null)
			{
				JSONObject json = new JSONObject(CryptoHelper.decrypt(context, stored));
				Iterator<String> it = json.keys();
				while(it.hasNext())
				{
					String name = it.next();
					map.put(name, json.get(name));
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return map;
	}
	
	/**
	 * Chabok needs the context of application to work.
	 * @param context Application context.
	 */
	public static void setApplicationContext(Context context)
	{
		Logger.d(TAG, "setApplicationContext is called with context = " + context);
		// The application context is kept when available, so no Activity is held statically.
		if (context.getApplicationContext() == null)
			AdpPushClient.context = context;
		else
			AdpPushClient.context = context.getApplicationContext();
		
		// The lifecycle tracker is registered once per process, however often this is called.
		if (AdpPushClient.context instanceof Application)
			registerOnActivityLifeCycle((Application) AdpPushClient.context);

		// Recomputed on every call, overriding any earlier setActivityClass.
		AdpPushClient.activityClass = getActivityClass(AdpPushClient.context);
	}
	
	/**
	 * Find the launcher activity of the application.
	 * 
	 * @return Activity of class type
	 */
	@SuppressWarnings("rawtypes")
	public static Class getActivityClass(Context context)
	{
		try
		{
			// Uses the launcher intent's component. Returns null when the app has no launcher
			// activity.
			return Class.forName(context
				.getPackageManager()
				.getLaunchIntentForPackage(context.getPackageName())
				.getComponent()
				.getClassName());
		}
		catch(Exception e)
		{
			e.printStackTrace();
			Logger.w(TAG,
				"Could not find main activity class. "
					+ "Please before calling Chabok init method call AdpPushClient.setActivityClass(MainActivity.getClass())");
		}
		return null;
	}
	
	/**
	 * Builds a session id from the user, the installation, the timestamp and a length value.
	 * @param userId_
	 * @param installationId
	 * @param deviceType
	 * @param millis
	 * @param objectId
	 * @return session id, or null on failure
	 */
	public String getManufacturerId(final String userId_,
		final String installationId,
		final String deviceType,
		final long millis,
		final Integer objectId)
	{
		// Any exception, for example from a timestamp shorter than three digits, makes this return
		// null. sendEventData then leaves out sessionId.
		try
		{
			new ManufacturerIdHelper();

			int deviceTypeNubLen = 2;
			// For the device type "android", charAt(2) is the character 'd', which as an int is
			// 100. Types of two characters or fewer use 2.
			if (deviceType.length() > 2)
				deviceTypeNubLen = deviceType.charAt(2);

			long possibleUB = Long.parseLong(Long.toString(millis));

			String tUB_string = Long.toString(possibleUB);
			char[] tUBArray = tUB_string.toCharArray();
			// tL stays 9 only when every digit of the timestamp is zero, so the modulo below never
			// divides by zero.
			int tL = 9;

			// last non-zero digit of the timestamp
			for (int i = tUBArray.length - 1; i >= 0; i--)
			{
				if (!Character.toString(tUBArray[i]).contains("0"))
				{
					tL = Integer.parseInt(Character.toString(tUBArray[i]));
					break;
				}
			}

			// Example with the device type "android" (100): millis ending in ...120 gives tL = 2
			// and part2 = 100 % 2 = 0. Millis ending in ...123 gives tL = 3 and part2 = 1.
			int part2 = deviceTypeNubLen % tL;
			// part1Len is the digit third from the end, in the range 0–9. For ...123 it is 1, so
			// only the first digit goes into list1; a 0 there leaves list1 empty.
			int part1Len = Integer.parseInt(Character.toString(tUB_string.charAt(tUB_string.length() - 3)));

			char[] timeArrayString = Long.valueOf(possibleUB).toString().toCharArray();

			long[] timeArray = new long[timeArrayString.length];
			for (int i = 0; i < timeArrayString.length; i++)
				timeArray[i] = Character.getNumericValue(timeArrayString[i]);

			List<Long> list1 = ManufacturerIdHelper
				.digitsToList(Arrays.copyOfRange(timeArray, 0, part1Len));
			List<Long> list2 = ManufacturerIdHelper
				.digitsToList(Arrays.copyOfRange(timeArray, part1Len, tUB_string.length()));

			// part2 goes between the two digit groups, so the digits before part1Len stay in front
			// of it.
			list1.add((long) part2);
			list1.addAll(list2);

			StringBuilder stringBuilder = new StringBuilder();
			for (long val : list1)
				stringBuilder.append(Long.toString(val));

			String finalString = stringBuilder.toString();

			StringBuilder sb = new StringBuilder(finalString);
			// objectId goes into the middle of the digit string; a 12-character string gets it at
			// index 6.
			finalString = sb.insert(finalString.length() / 2, objectId).toString();

			String dateString = Long.toString(millis);

			String prefix;
			// The prefix is used only when the user id and installation id are both present.
			// Otherwise only the digit string is encoded.
			if (userId_ != null &&
				installationId != null &&
				dateString != null)
				prefix = TextUtils.join(ManufacturerIdHelper.getSeparator(),
					new String[] { userId_, installationId, dateString });
			else
				prefix = "";

			String manufactureSerialId = prefix + finalString;
			String sessionId = ManufacturerIdHelper.encode(manufactureSerialId);
			return sessionId;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return null;
	}

	public static boolean hasNotified(String id)
	{
		return notifs.contains(id);
	}
	
	/**
	 * Utility function for determining if a remote notification is for Chabok.
	 *
	 * @param data Data of push notification.
	 * @return boolean True if the push is for chabok, false otherwise.
	 */
	@Deprecated
	public boolean isChabokPushNotification(Map<String, String> data)
	{
		return data != null && data.containsKey("fromChabok");
	}

	public void notifyNewMessage(PushMessage message)
	{
		Class activity = activityClass;
		
		// Messages already notified are skipped entirely.
		if(hasNotified(message.getId()))
			return;

		// Every handler is asked; the last one returning a non-null class wins.
		for(NotificationHandler h : handlers)
		{
			Class clz = h.getActivityClass(new ChabokNotification(message, 0));
			if(clz != null)
				activity = clz;
		}

		new NotifyTask(this, activity, message).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null,
				(Void) null, (Void) null);
	}

	/**
	 * Find the activity to open for a notification, letting the notification handlers override it.
	 */
	public Class getNotifActivityClass(Bundle bundle) throws ClassNotFoundException
	{
		Class activity = activityClass;

		// The title falls back to messageFrom. androidBadge must be numeric, or Integer.valueOf
		// throws NumberFormatException.
		String title = bundle.getString("title");
		if(title == null)
			title = bundle.getString("messageFrom");

		for(NotificationHandler h : handlers)
		{
			Class clz = h.getActivityClass(new ChabokNotification(bundle.getString("messageId"),
					title,
					bundle.getString("message"),
					Integer.valueOf(bundle.getString("androidBadge", "0")),
					bundle));
			if(clz != null)
				activity = clz;
		}
		return activity;
	}
	
	/**
	 * Set push listener for push connection.
	 * 
	 * @param pushListener
	 */
	public AdpPushClient setPushListener(Object pushListener)
	{
		return this.addListener(pushListener);
	}

	/**
	 * Remove push listener for push connection.
	 * 
	 * @param pushListener
	 */
	public AdpPushClient removePushListener(Object pushListener)
	{
		return this.removeListener(pushListener);
	}

	/**
	 * Return a connection status instance to callback for know about Chabok Connection status (Offline, Online, . . .)
	 * 
	 * @param callback
	 *            Set a callback for notify result of this process
	 */
	public void getStatus(final Callback<ConnectionStatus> callback)
	{
		// Reports DISCONNECTED without touching the connection manager when the service is not
		// running.
		if (!PushService.isRunning(getApplicationContext()))
		{
			callback.onSuccess(ConnectionStatus.DISCONNECTED);

			return;
		}

		PushConnectionManager instance = PushConnectionManager.getInstance(getApplicationContext());
		callback.onSuccess(instance.getStatus());
	}

	/**
	 * Add a listener to the event bus
	 * 
	 * @param listener
	 *            Listener to add
	 */
	public AdpPushClient addListener(Object listener)
	{
		if(!eventBus.isRegistered(listener))
			eventBus.register(listener);
		return this;
	}

	/**
	 * Remove a listener from the event bus
	 * 
	 * @param listener
	 *            Listener that remove
	 */
	public AdpPushClient removeListener(Object listener)
	{
		if(eventBus.isRegistered(listener))
			eventBus.unregister(listener);
		return this;
	}

	/**
	 * Post an event on the event bus.
	 */
	public AdpPushClient notify(Object event)
	{
		if(eventBus != null)
			eventBus.post(event);
		return this;
	}

	/**
	 * Request a verification code for the user.
	 * 
	 * @param userId
	 *            A phone number that want to send codes to that.
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	private void requestCode(String userId, Callback cb)
	{
		if(isDisabledSdk())
			return;

		RestRepository repository = adapter.createRepository("verification");
		repository.requestCode(userId, new RequestCodeCallback(this, cb));
	}

	public void requestVerificationCode(String userId, Callback cb)
	{
		requestCode(userId, cb);
	}

	/**
	 * Request a verification code for the user through the given media.
	 * 
	 * @param userId
	 *            A phone number that want to send codes to that.
	 * @param media
	 *            A media to send verification code to.
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	public void requestVerificationCode(String userId, String media, Callback cb)
	{
		if(isDisabledSdk())
			return;

		RestRepository repository = adapter.createRepository("verification");
		Map<String, Object> data = new HashMap<>();
		data.put("userId", userId);
		data.put("appId", appId);
		data.put("media", media);
		// The request carries the app id and the chosen media, unlike requestCode.
		repository.invokeStaticMethod("requestCode", data, new VerificationCallback(this, cb));
	}

	/**
	 * Verify the code received by the user.
	 */
	public void verifyUserCode(String userId, String code, Callback cb)
	{
		if(isDisabledSdk())
			return;

		RestRepository repository = adapter.createRepository("verification");
		Map<String, Object> data = new HashMap<String, Object>();
		data.put("userId", userId);
		data.put("code", code);

		repository.invokeStaticMethod("verifyCode", data, new VerifyCodeCallback(this, cb));
	}

	/**
	 * It creates or updates an Android Notification Channel.
	 * @param channelId
	 * @param channelName
	 */
	public void createOrUpdateNotificationChannel(String channelId, String channelName)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			ChannelBuilder channelBuilder = new ChannelBuilder(channelId, getApplicationContext());
			channelBuilder.setChannelName(channelName).build();
		}
	}

	/**
	 * It sets the name of the default notification channel.
	 * @param channelName channel name that want to set.
	 */
	public void setDefaultNotificationChannel(String channelName)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			String id = "default";
			this.createOrUpdateNotificationChannel(id, channelName);
		}
	}

	/**
	 * It checks notification channel is exist.
	 * <p>
	 * Return true the notification channel is exist.
	 * @param channelId channel id
	 */
	public boolean hasNotificationChannel(String channelId)
	{
		if(channelId == null)
			return false;

		NotificationManager notificationManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Always false before API 26.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
				&& notificationManager != null
				&& notificationManager.getNotificationChannel(channelId) != null)
			return true;

		return false;
	}

	/**
	 * It deletes notification channel.
	 * @param channelId
	 */
	public void deleteNotificationChannel(String channelId)
	{
		NotificationManager notificationManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			if(notificationManager != null)
				notificationManager.deleteNotificationChannel(channelId);
		}
		else
			Logger.d(TAG, "Couldn't delete notification channel, because is require api level 26");
	}

	/**
	 * Handler for before send interception.
	 *
	 * @return Interceptor
	 */
	public final Interceptor beforeSend()
	{
		return new BeforeSendHook(this);
	}

	/**
	 * Clean The local storage.
	 */
	private void cleanData()
	{
		getSharedPreferences().edit().clear().apply();
	}

	/**
	 * Return the subscribed channels in the new naming convention.
	 */
	public String[] getSubscriptions()
	{
		List<String> topics = new ArrayList<>();
		for(String channelName: channels)
			topics.add(convertChannelName2newConvention(channelName));
		return topics.toArray(new String[topics.size()]);
	}

	/**
	 * Check is register or not.
	 */
	public boolean isRegistered()
	{
		// Only checks that the raw key exists; it does not decrypt or parse it the way
		// getInstallationId does.
		String installationId = getSharedPreferences().getString("installationId", null);
		if (installationId != null)
			return true;
		return false;
	}

	public final Context getApplicationContext()
	{
		return AdpPushClient.context;
	}

	/**
	 * Check is register as a guest user or not.
	 */
	public final boolean isGuestUser()
	{
		return getGuestUserId() != null;
	}

	private void isReceivedMessage(String messageId, Callback cb)
	{
		PushConnectionManager.getInstance(getApplicationContext());
		cb.onSuccess(PushConnectionManager.isReceived(messageId));
	}

	/**
	 * Handles a message received through GCM while the app is in background.
	 */
	public void onEvent(GcmMessageEvent event)
	{
		Logger.w(TAG, "New GCM message (foreground:" + isForeground() + "): " + event.getIntent().getExtras());
		// While in the foreground, the GCM message is dropped here.
		if(isForeground())
		{
			Logger.w(TAG, "How is this happening...!? we are in foreground, so ignore GCM message");
			return;
		}

		// The message id is checked against received messages before GcmMessageCallback handles
		// it.
		isReceivedMessage(event.getIntent().getExtras().getString("messageId"), new GcmMessageCallback(this, this, event));
	}

	/**
	 * Set the message as notified.
	 * 
	 * @param messageId
	 *            Id of message to set to notified.
	 */
	public boolean addNotifiedMessage(String messageId)
	{
		// Returns false for a duplicate id. The whole set is rewritten to preferences on each
		// call.
		boolean ret = notifs.add(messageId);
		getSharedPreferences().edit()
				.putStringSet("notifs",
						new HashSet<>(Arrays.asList(notifs.toArray(new String[notifs.size()]))))
				.apply();
		return ret;
	}

	private void setRegisterTs(long ts)
	{
		getSharedPreferences().edit().putLong("CHK_REGISTER_TS", ts).apply();
	}

	public final long getRegisterTs()
	{
		// Returns 0 when no registration has been recorded.
		return getSharedPreferences().getLong("CHK_REGISTER_TS", 0);
	}

	public SharedPreferences getSharedPreferences()
	{
		return SharedPrefsHelper.getSharedPreferences(getApplicationContext());
	}

	public String getUserId()
	{
		return SharedPrefsHelper.getUserId(getApplicationContext());
	}

	/**
	 * A guest user is Chabok user that is registered but not logged in.
	 * 
	 * @return stored guest User Id
	 */
	private String getGuestUserId()
	{
		String guestId = getSharedPreferences().getString("CHK_GUI", null);

		if(guestId != null)
			guestId = CryptoHelper.decrypt(context, guestId);

		return guestId;
	}

    private void setGuestUserId(String id)
    {
        if (id == null) {
            getSharedPreferences().edit().remove("CHK_GUI").apply();
            return;
        }
        getSharedPreferences().edit().putString("CHK_GUI", CryptoHelper.encrypt(context, id)).apply();
    }

	/**
	 * Subscribe to a specific event
	 * 
	 * @param eventName
	 * @param callback
	 */
	public void subscribeEvent(String eventName, Callback callback)
	{
		this.subscribeEvent(eventName, "+", false, callback);
	}

	public void subscribeEvent(String eventName, boolean override, Callback callback)
	{
		subscribeEvent(eventName, "+", override, callback);
	}

	public void subscribeEvent(String eventName, String user, Callback callback)
	{
		subscribeEvent(eventName, user, false, callback);
	}

	/**
	 * Unsubscribe to a specific event on all users
	 * 
	 * @param eventName
	 * @param callback
	 */
	public void unsubscribeEvent(String eventName, Callback callback)
	{
		unsubscribeEvent(eventName, "+", callback);
	}

	/**
	 * Subscribe to a specific event for a user or all users will send events
	 * 
	 * @param eventName
	 * @param user
	 *            eg. '+' for any other user
	 * @param override
	 *            for internal use
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */

	public void subscribeEvent(String eventName, String user, boolean override, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(!isEnabledRealtime())
			return;

		PushConnectionManager pushConnectionManager = PushConnectionManager.getInstance(getApplicationContext());
		pushConnectionManager.subscribeEvent(eventName, user, override, cb);
	}

	/**
	 * Unsubscribe from a specific event for a user or all users
	 * 
	 * @param eventName
	 * @param user
	 *            eg. '+' for any other user
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */

	public void unsubscribeEvent(String eventName, String user, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(!isEnabledRealtime())
			return;

		PushConnectionManager pushConnectionManager = PushConnectionManager.getInstance(getApplicationContext());

		synchronized(PushConnectionManager.class)
		{
			if(!pushConnectionManager.isConnected())
			{
				Logger.w(PushConnectionManager.TAG, "No Connection or not connected, Delay event unsubscribe");

				cb.onFailure(new Exception("Not Connected"));

				return;
			}

			String prefixEvent = pushConnectionManager.getEventTopic(eventName, user);
			new UnsubscribeEventTask(pushConnectionManager, prefixEvent, cb).executeOnExecutor(
					AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
		}
	}

	/**
	 * Get the activity class opened by notifications.
	 * 
	 * @return the activity class
	 */
	@SuppressWarnings("unchecked")
	public Class getActivityClass()
	{
		return AdpPushClient.activityClass;
	}

	public static void setActivityClass(Class activityClass)
	{
		AdpPushClient.activityClass = activityClass;
	}

	/**
	 * Examples: "news" → "public/news", "private/inbox" → "inbox", "public/news" unchanged.
	 */
	private String convertChannelName2OldConvention(String channel)
	{
		if(channel.startsWith("private/"))
			return channel.substring(channel.indexOf("/") + 1);
		else if(channel.startsWith("public/"))
			return channel;
		else
			return "public/" + channel;
	}

	/**
	 * Examples: "inbox" → "private/inbox", "public/news" → "news", "private/x" unchanged.
	 */
	private String convertChannelName2newConvention(String channel)
	{
		if(channel.startsWith("private/"))
			return channel;
		else if(channel.startsWith("public/"))
			return channel.substring(channel.indexOf("/") + 1);
		else
			return "private/" + channel;
	}

	/**
	 * Unsubscribe from a channel.
	 * 
	 * @param topicName
	 *            Name of topic that want to remove.
	 * @param complete
	 *            complete is a callback function for remove from chabok server or local variables.
	 */
	public void unsubscribe(final String topicName, final Callback complete)
	{
		if(isDisabledSdk())
			return;

		if(!isEnabledRealtime())
			return;

		// Local state, storage and the installation are updated before the connection check. The
		// channel is removed locally even when the callback then gets "Not Connected".
		Set<String> subSet = new HashSet<>(Arrays.asList(channels));
		// Converted first, so "news" removes the stored "public/news".
		subSet.remove(convertChannelName2OldConvention(topicName));
		SharedPrefsHelper.setTopics(getApplicationContext(), subSet);

		channels = subSet.toArray(new String[subSet.size()]);

		updateInstallation(new HashMap<>());

		if(topicName.startsWith("public/") || !topicName.startsWith("private/"))
			ChabokFirebaseMessaging.unsubscribe(topicName);

		final String chanelID = topicName;
		// The notification channel is deleted under the raw topic name, the same id subscribe
		// created it with.
		if(hasNotificationChannel(chanelID))
			deleteNotificationChannel(chanelID);

		final String nameEdited = topicName;

		final PushConnectionManager pushConnectionManager = PushConnectionManager.getInstance(getApplicationContext());
		// Uses the same lock as unsubscribeEvent, so the connection check and task start happen
		// together.
		synchronized(PushConnectionManager.class)
		{
			if(!pushConnectionManager.isConnected())
			{
				Logger.w(PushConnectionManager.TAG, "No Connection or not connected, How to unsub?");

				complete.onFailure(new Exception("Not Connected"));

				return;
			}

			final String prefixTopic = pushConnectionManager.getChannelTopic(nameEdited);
			UnsubscribeTask publishTask = new UnsubscribeTask(pushConnectionManager, prefixTopic, complete);
			publishTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, (Void) null, (Void) null, (Void) null);
		}
	}

	public boolean hasProtectedAppSupport()
	{
		String manufacturer = getDeviceManufacturer().toLowerCase();
		if(TextUtils.isEmpty(manufacturer))
			return false;

		// A lowercase substring match on the manufacturer name.
		return manufacturer.contains("huawei") || manufacturer.contains("xiaomi");
	}

	/**
	 * Let every notification handler customize the notification builder.
	 * @param n Notification data
	 * @param mBuilder NotificationCompat builder
	 * @return true if all handlers returned true
     */
    public boolean prepareNotification(ChabokNotification n, NotificationCompat.Builder mBuilder)
    {
        boolean isBuilded = true;
        // &= does not short-circuit, so every handler runs even after one returns false. The
        // result is true with no handlers.
        for(NotificationHandler h : handlers)
        {
            isBuilded &= h.buildNotification(n, mBuilder);
        }
        return isBuilded;
    }

	/**
	 * Add a new notification handler. Notification Handlers allow developers to customize handling of notifications.
	 * 
	 * @param handler
	 *            The notification handler to add.
	 */
	public void addNotificationHandler(NotificationHandler handler)
	{
		this.handlers.add(handler);
	}

	/**
	 * Set notification icon id.
	 * 
	 * @param resourceId
	 *            icon resource id.
	 */
	public void setNotificationIcon(int resourceId)
	{
		notificationIcon = resourceId;
	}

	/**
	 * Retrieves notification icon id.
	 * 
	 * @return notification icon id.
	 */
	public int getNotificationIcon()
	{
		// Order: the explicitly set icon, then manifest meta-data, then the application icon, then
		// -1.
		if(notificationIcon == -1)
		{
			try
			{
				int defaultNotificationIconId = getDefaultNotificationIconIdFromMetadata();
				if(defaultNotificationIconId >= 0)
					return defaultNotificationIconId;

				PackageInfo packageInfo = getApplicationContext().getPackageManager().getPackageInfo(
						getApplicationContext().getPackageName(), 0);
				return getApplicationContext().getPackageManager()
						.getApplicationInfo(packageInfo.packageName, 0).icon;
			}
			catch(PackageManager.NameNotFoundException e)
			{
				return -1;
			}
		}
		return notificationIcon;
	}

	/**
	 * Set notification icon silhouette.
	 * 
	 * @param resourceId
	 *            icon silhouette id.
	 */
	public void setNotificationIconSilhouette(int resourceId)
	{
		notificationIconSilhouette = resourceId;
	}

	/**
	 * Retrieves notification icon silhouette.
	 * 
	 * @return notification icon silhouette id.
	 */
	public int getNotificationIconSilhouette()
	{
		// Without a silhouette, the resolved normal icon is used.
		return notificationIconSilhouette == -1 ? getNotificationIcon() : notificationIconSilhouette;
	}
	
	/**
	 * Return the Singleton instance.
	 * 
	 * @return An instance of AdpPushClient
	 */
	public static synchronized AdpPushClient get()
	{
		if(pushClientInstance != null)
			return pushClientInstance;

		throw new IllegalStateException(
				"AdpPushClient not initialized, "
						+ "Make sure to call AdpPushClient.configureEnvironment(Environment) in "
						+ "onCreate() method of your Application class. "
						+ "Please see http://docs.provider.example/setup");
	}

	/**
	 * Publish a message.
	 *
	 * @param message
	 *            Message to publish
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	public void publish(PushMessage message, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(!isEnabledRealtime())
			return;

		// Both user and channel must be free of slashes. Otherwise only the callback is told, if
		// given.
		if(!message.getUser().contains("/") && !message.getChannel().contains("/"))
		{
			PushConnectionManager.getInstance(getApplicationContext()).publish(message, cb);
			return;
		}

		if(cb != null)
			cb.onFailure(new Throwable("Channel or user should not contain slashes"));
	}

	/**
	 * Publish a message to a channel.
	 *
	 * @param topic
	 *            Channel of the message
	 * @param message
	 *            Message that must publish to the channel
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	public void publish(String topic, String message, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(!isEnabledRealtime())
			return;

		if(topic.contains("/"))
		{
			if(cb != null)
				cb.onFailure(new Throwable("Channel should not contain slashes"));
			return;
		}
		PushMessage rt = new PushMessage();
		// Every call gets a new random id and the current time.
		rt.setId(UUID.randomUUID().toString());
		rt.setCreatedAt(System.currentTimeMillis());
		rt.setBody(message);
		rt.setChannel(topic);
		PushConnectionManager.getInstance(getApplicationContext()).publish(rt, cb);
	}

	/**
	 * Publish message to a channel of a user.
	 *
	 * @param user
	 *            Target user
	 * @param topic
	 *            Name of topic
	 * @param message
	 *            Message of channel
	 * @param cb
	 *            A callback function for notify Chabok SDK (for use information)
	 */
	public void publish(String user, String topic, String message, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(!isEnabledRealtime())
			return;

		if(topic.contains("/") || user.contains("/"))
		{
			if(cb != null)
				cb.onFailure(new Throwable("Channel or user should not contain slashes"));
			return;
		}
		PushMessage rt = new PushMessage();
		rt.setId(UUID.randomUUID().toString());
		rt.setCreatedAt(System.currentTimeMillis());
		rt.setBody(message);
		rt.setChannel(topic);
		rt.setUser(user);
		PushConnectionManager.getInstance(getApplicationContext()).publish(rt, cb);
	}

	/**
	 * Emit an event with the current timestamp for the given subject.
	 * @param matchUserId subject of the event
	 */
	public void publishMessageEvent(String eventName, String matchUserId)
	{
		if(isDisabledSdk())
			return;

		try
		{
			JSONObject data = new JSONObject();
			data.put("ts", System.currentTimeMillis());
			// The payload is only a timestamp, queued and without ack.
			this.emit(EmitType.event, eventName, matchUserId, data, true, false);
		}
		catch(Exception e)
		{
			Logger.e(TAG, "Couldnt publish message event " + matchUserId, e);
		}
	}

	/**
	 * Post an event to be published in background.
	 * @param nameOfEvent unique name of event
	 * @param data data that convert to a JsonObject and send to server.
     */
    @Deprecated
    public void publishBackground(String nameOfEvent, JSONObject data)
    {
        if(isDisabledSdk())
            return;

        if (nameOfEvent == null || nameOfEvent.isEmpty())
        {
            Logger.e(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }

        if (data == null)
        {
            Logger.e(TAG, "data parameter is null. Please, provide a data");
            return;
        }

        JSONObject message = new JSONObject();
        JSONObject wrapper = new JSONObject();

        try
        {
	        // Non-geo data is wrapped as {"data": original}. Geo data gets eventName, id and
	        // createdAt added to the caller's own object.
	        if(!nameOfEvent.equals("geo"))
	        {
		        wrapper.put("data", data);
		        data = wrapper;
	        }

	        data.put("eventName", nameOfEvent);

	        data.put("id", UUID.randomUUID().toString());
	        data.put("createdAt", System.currentTimeMillis());

            // The message is posted with type 3 and the data built above.
            message.put("type", 3);
            message.put("data", data);

            ClientEventMessage clientEvent = new ClientEventMessage(message, ClientEventType.PublishInBackground);
            eventBus.post(clientEvent);
        }
        catch(JSONException e)
        {
            e.printStackTrace();
        }
    }

	/**
	 * Publish an event.
	 * @param eventName unique name of event
	 * @param data data that convert to a JsonObject and send to server.
     */
    public void publishEvent(String eventName, JSONObject data)
    {
        publishEvent(eventName, data, true, false);
    }

    public void publishEvent(String eventName, JSONObject data, boolean queue)
    {
        publishEvent(eventName, data, queue, false);
    }

	/**
	 * Publish an event. If the device is not registered yet, the event is sent after registration.
	 * @param eventName unique name of event.
	 * @param data data that convert to a JsonObject and send to server.
	 * @param queue passed to the realtime connection
	 * @param retry passed to the realtime connection
     */
    public void publishEvent(String eventName, JSONObject data, boolean queue, boolean retry)
    {
        if(isDisabledSdk())
            return;

        if (eventName == null || eventName.isEmpty())
        {
            Logger.e(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }

        if (data == null)
        {
            Logger.e(TAG, "data parameter is null. Please, provide a data");
            return;
        }

        JSONObject e = new JSONObject();
        try
        {
            boolean isFeedback = eventName.contentEquals("matchUserFeedback")
	            && (AdpPushClient.get().getAppId().contentEquals("YOUR_FEEDBACK_DEV_APP_ID") || AdpPushClient.get()
		            .getAppId().contentEquals("YOUR_FEEDBACK_DEMO_APP_ID"));

	        // For geo and the two feedback app ids, id and createdAt go into the caller's object.
	        // Other events are wrapped, leaving the caller's data untouched.
	        if(eventName.contentEquals("geo") || isFeedback)
	        {
		        data.put("id", UUID.randomUUID().toString());
		        data.put("createdAt", System.currentTimeMillis());
		        e = data;
	        }
	        else
	        {
		        e.put("id", UUID.randomUUID().toString());
		        e.put("createdAt", System.currentTimeMillis());
		        e.put("data", data);
	        }

        }
        catch(JSONException ex)
        {
            ex.printStackTrace();
        }

        // Before registration, the event waits on the event bus as a PendingPublish.
        if(getInstallationId() == null)
        {
            eventBus.register(new PendingPublish(this, eventName, e, queue, retry));
        }
        else
        {
            Logger.d(TAG, "publishEvent: sending data, event: " + eventName);
            emit(EmitType.event, eventName, getInstallationId(), e, queue, retry);
        }
    }

	/**
	 * Publish an event with Bundle data.
	 * @param eventName Name of the event.
	 * @param data Additional data.
     */
    public void publishEvent(String eventName, Bundle data)
    {
        publishEvent(eventName, data, true, false);
    }

	/**
	 * Publish an event with Bundle data.
	 * @param eventName Name of the event.
	 * @param data Additional data.
	 * @param queue passed to the realtime connection
     */
    public void publishEvent(String eventName, Bundle data, boolean queue)
    {
        publishEvent(eventName, data, queue, false);
    }

	/**
	 * Publish an event with Bundle data. If the device is not registered yet, the event is sent after registration.
	 * @param eventName Name of the event.
	 * @param data Additional data.
	 * @param queue passed to the realtime connection
	 * @param ack passed to the realtime connection
     */
    public void publishEvent(String eventName, Bundle data, boolean queue, boolean ack)
    {
        if(isDisabledSdk())
            return;

        if (eventName == null || eventName.isEmpty())
        {
            Logger.e(TAG, "eventName parameter is null. Please, provide an eventName");
            return;
        }

        if(data == null)
        {
            Logger.e(TAG, "data parameter is null. Please, provide a data");
            return;
        }

        // Meta is built from the Bundle before conversion; Datetime values are only described
        // here, not replaced.
        JSONObject matchFactorsAndInfluenced = prepareMetaData(data);

        JSONObject o = JsonValues.bundleToJson(data);
        JSONObject e = new JSONObject();
        try
        {
            boolean isFeedback = eventName.contentEquals("matchUserFeedback")
	            && (AdpPushClient.get().getAppId().contentEquals("YOUR_FEEDBACK_DEV_APP_ID") || AdpPushClient.get()
		            .getAppId().contentEquals("YOUR_FEEDBACK_DEMO_APP_ID"));

	        if(eventName.contentEquals("geo") || isFeedback)
	        {
		        o.put("id", UUID.randomUUID().toString());
		        o.put("createdAt", System.currentTimeMillis());
		        if(matchFactorsAndInfluenced != null)
			        o.put(META_DATA, matchFactorsAndInfluenced);
	        }
	        else
	        {
		        e.put("id", UUID.randomUUID().toString());
		        e.put("createdAt", System.currentTimeMillis());
		        e.put("data", o);
		        if(matchFactorsAndInfluenced != null)
			        e.put(META_DATA, matchFactorsAndInfluenced);
		        o = e;
	        }
        }
        catch(JSONException ex)
        {
            ex.printStackTrace();
            // On a JSON error, whatever the wrapper holds so far is sent.
            o = e;
        }

        if(getInstallationId() == null)
        {
            eventBus.register(new PendingEvent(this, eventName, o, queue, ack));
        }
        else
        {
            Logger.d(TAG, "publishEvent: sending data, event: " + eventName);
            emit(EmitType.event, eventName, getInstallationId(), o, queue, ack);
        }
    }

	/**
	 * Publish cached client events.
	 * @param id id of the event
	 * @param eventData cached event data
	 */
	public void publishClientEvents(String id, JSONArray eventData)
	{
		JSONObject event = new JSONObject();
		try
		{
			event.put("id", id);
			event.put("createdAt", System.currentTimeMillis());
			if(eventData != null)
				event.put("eventData", eventData);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		// Before registration, the cached events wait as a PendingClientEvent.
		if(getInstallationId() == null)
		{
			eventBus.register(new PendingClientEvent(this, event));
			return;
		}

		Logger.d(TAG, "-- Publish cached data " + eventData);
		emit(EmitType.event, "clientEvent", getInstallationId(), event, true, false);
	}

	public final void emit(EmitType type, String eventName, String matchUser, JSONObject data, boolean queue, boolean ack)
	{
		// Null data is published as an empty string.
		String jsonString="";
		if(data!=null)
		{
			jsonString = data.toString();
			Logger.d(TAG,
					"emit: data: " + jsonString + " , subject: " + matchUser);
		}

		PushConnectionManager instance = PushConnectionManager.getInstance(getApplicationContext());
		String topic;
		switch(type)
		{
			case event:
				topic = instance.getEventTopic(eventName, matchUser);
				break;
			case track:
				// Example: appId "app1", event "purchase", installation "i1" gives
				// "app/app1/track/purchase/i1".
				topic = "app/" + instance.appId + "/" + "track" + "/" + eventName + "/" + matchUser;
				break;
			default:
				topic = instance.getEventTopic(eventName, matchUser);
		}
		EmitCallback callback = new EmitCallback(instance);
		instance.publishTopic(topic, jsonString, queue, ack, callback);
	}

	/**
	 * Return the last action that were took by user on the notification.
	 */
	public ChabokNotificationAction getLastNotificationAction()
	{
		return lastNotificationAction;
	}

	/**
	 * Return the last notification data received from chabok.
	 */
	public ChabokNotification getLastNotificationData()
	{
		return lastNotificationData;
	}

	/**
	 * Notification information about user action when the notification was opened/clicked.
	 * 
	 * @param bundle
	 *            Bundle of intent on user action.
	 * @param chabokNotificationAction
	 *            User action with enum
	 */
	public boolean notificationOpened(Bundle bundle, ChabokNotificationAction chabokNotificationAction)
	{
		boolean isHandleded = true;
		lastNotificationAction = chabokNotificationAction;

		String title = bundle.getString("title");
		if(title == null)
			title = bundle.getString("messageFrom");

		lastNotificationData = new ChabokNotification(
				bundle.getString("messageId"),
				title,
				bundle.getString("message"),
				Integer.valueOf(bundle.getString("androidBadge", "0")),
				bundle);

		// Every handler is called but only the last result is returned; with no handlers the
		// result is true.
		for(NotificationHandler h : handlers)
			isHandleded = h.notificationOpened(lastNotificationData, chabokNotificationAction);
		
		return isHandleded;
	}

	/**
	 * Return the android ID of the device.
	 */
	public final String getUniqueID()
	{
		return android.provider.Settings.Secure.getString(context.getContentResolver(),
				android.provider.Settings.Secure.ANDROID_ID);
	}

	@Deprecated
	private String getDeviceId()
	{
		return Build.SERIAL;
	}

	/**
	 * Return source of installation.
	 */
	private String getInstallSource()
	{
		try
		{
			if (context != null)
				if (context.getPackageManager() != null)
				{
					PackageManager packageManager = context.getPackageManager();
					if (context.getPackageName() != null)
					{
						String installer = packageManager.getInstallerPackageName(context.getPackageName());
						if (installer != null)
							return installer;
					}
				}
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		// Returns "notSet" when no installer is recorded.
		return "notSet";
	}

	private Installation getLocalInstallation()
	{
		Installation model = new Installation(getApplicationContext(), adapter);
		model.setAppId(getAppId());
		model.setAppVersion(SDK_VERSION);
		model.setUserId(getUserId());
		model.setSubscriptions(channels);

		return model;
	}

	/**
	 * Return Application ID.
	 */
	public String getAppId()
	{
		return appId;
	}

	/**
	 * Increment and store app launch count in preferences.
	 */
	public final void updateLaunchStats()
	{
		// The previous launch time is read before it is overwritten; it is -1 on the first launch.
		lastLaunchTime = getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, -1);
		int appLaunchCount = getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
		getSharedPreferences().edit().putInt(APPLICATION_LAUNCH, ++appLaunchCount).apply();
		getSharedPreferences().edit().putLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis()).apply();
		isLaunched = true;
	}

	/**
	 * Return App Launch Count.
	 */
	public int getAppLaunchCount()
	{
		return getSharedPreferences().getInt(APPLICATION_LAUNCH, 0);
	}

	/**
	 * Return App Launch Time.
	 */
	public long getAppLaunchTime()
	{
		// Before any launch is recorded, the current time is returned.
		return getSharedPreferences().getLong(APPLICATION_LAUNCH_TS, System.currentTimeMillis());
	}

	/**
	 * Return App Last Launch Time.
	 */
	public long getLastAppLaunchTime()
	{
		return lastLaunchTime;
	}

	/**
	 * Return Screen Resolution of device.
	 */
	@Nullable
	private String getDeviceScreenResolution()
	{
		// Returns null without a current activity.
		if(currentActivity != null && currentActivity.get() != null)
		{
			Display display = currentActivity.get().getWindowManager().getDefaultDisplay();
			DisplayMetrics outMetrics = new DisplayMetrics();
			display.getMetrics(outMetrics);

			int px_w = outMetrics.widthPixels;
			int px_h = outMetrics.heightPixels;

			try
			{
				Point realSize = new Point();
				// getRealSize is called by reflection and includes system decorations. On failure
				// the metrics size is kept, for example "1080x2340".
				Display.class.getMethod("getRealSize", Point.class).invoke(display, realSize);
				px_w = realSize.x;
				px_h = realSize.y;
			}
			catch(Exception e)
			{}

			return px_w + "x" + px_h;
		}
		else return null;
	}

	/**
	 * Return device manufacturer.
	 */
	private String getDeviceManufacturer()
	{
		final String deviceMan = android.os.Build.MANUFACTURER;
		Logger.d("deviceMan", deviceMan);
		return deviceMan;
	}

	/**
	 * Return true if install referrer and its timestamps are stored.
	 */
	public boolean hasInstallReferrerData()
	{
		return getSharedPreferences().contains("CHK_INSTALL_REFERRER") && getSharedPreferences()
				.contains("CHK_INSTALL_REF_CLICK_TS_L")
				&& getSharedPreferences()
						.contains("CHK_INSTALL_REF_BEGIN_TS_L");
	}

	/**
	 * Return stored install referrer.
	 */
	public String getInstallReferrer()
	{
		String enc_referrer = getSharedPreferences().getString("CHK_INSTALL_REFERRER", null);
		if(enc_referrer == null)
			return null;
		return CryptoHelper.decrypt(context, enc_referrer);
	}

	/**
	 * Return stored install referrer click timestamp.
	 */
	public long getInstallReferrerClickTs()
	{
		try
		{
			return getSharedPreferences().getLong("CHK_INSTALL_REF_CLICK_TS_L", 0);
		}
		catch(NumberFormatException ex)
		{
			String TAG = "AdpPushLibrary";
			Logger.e(TAG, "Exception happen to get ReferrerClickTimestampSeconds", ex);
		}
		return 0;
	}

	/**
	 * Return stored install referrer begin timestamp.
	 */
	public long getInstallReferrerInstallBeginTs()
	{
		try
		{
			return getSharedPreferences().getLong("CHK_INSTALL_REF_BEGIN_TS_L", 0);
		}
		catch(NumberFormatException ex)
		{
			String TAG = "AdpPushLibrary";
			Logger.e(TAG, "Exception happen to get InstallBeginTimestampSeconds", ex);
		}
		return 0;
	}

	/**
	 * Return stored raw install referrer.
	 */
	private String getRawInstallReferrer()
	{
		String enc_referrer = getSharedPreferences().getString("CHK_RAW_INSTALL_REFERRER", null);
		if(enc_referrer == null)
			return null;
		return CryptoHelper.decrypt(context, enc_referrer);
	}

	/**
	 * Return raw install referrer click timestamp.
	 */
	private long getRawInstallReferrerClickTs()
	{
		try
		{
			return getSharedPreferences().getLong("CHK_RAW_INSTALL_REF_CLICK_TS_L", 0);
		}
		catch(NumberFormatException ex)
		{
			String TAG = "AdpPushLibrary";
			Logger.e(TAG, "Exception happen to get RawInstallRefClickTs", ex);
		}
		return 0;
	}

	/**
	 * Return raw install referrer params.
	 */
	private Map<String, String> getRawInstallReferrerParams()
	{
		String referrer = getRawInstallReferrer();

		// When decoding fails, the literal "malformed" is parsed instead. A null referrer throws
		// in decode and lands in the last catch.
		String URLDecodedReferrer = "malformed";
		try
		{
			URLDecodedReferrer = URLDecoder.decode(referrer, "UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			Logger.d(Logger.TAG, "Referrer decoding failed due to UnsupportedEncodingException. Message: ("
					+ e.getMessage() + ")");
		}
		catch(IllegalArgumentException e)
		{
			Logger.d(Logger.TAG, "Referrer decoding failed due to IllegalArgumentException. Message: (" + e.getMessage()
					+ ")");
		}
		catch(Exception e)
		{
			Logger.d(Logger.TAG, "Referrer decoding failed. Message: (" + e.getMessage() + ")");
		}
		Logger.v(Logger.TAG, "Referrer to parse (" + URLDecodedReferrer + ")");
		UrlQuerySanitizer sanitizer = new UrlQuerySanitizer();
		sanitizer.setUnregisteredParameterValueSanitizer(UrlQuerySanitizer.getAllButNulLegal());
		sanitizer.setAllowUnregisteredParamaters(true);
		sanitizer.parseQuery(URLDecodedReferrer);
		Map<String, String> urlMap = new HashMap<>();
		// Example: "utm_source%3Dx%26utm_medium%3Dy" decodes and parses to {utm_source=x,
		// utm_medium=y}.
		for(UrlQuerySanitizer.ParameterValuePair parameter: sanitizer.getParameterList())
			urlMap.put(parameter.mParameter, parameter.mValue);
		return urlMap;
	}

	/**
	 * Cancel all notifications and reset the badge.
	 */
	public AdpPushClient resetBadge()
	{
		NotificationManager notificationManager = (NotificationManager) getApplicationContext()
				.getSystemService(Context.NOTIFICATION_SERVICE);

		// Cancels all of this app's notifications and resets the unseen count, then sets the badge
		// to 0.
		notificationManager.cancelAll();
		SharedPreferences.Editor editor = getSharedPreferences().edit();
		editor.putInt("androidUnseenBadge", 0);
		editor.apply();
		return setBadge(0);
	}

	/**
	 * Return the last badge value we set in resetBadge or setBadge.
	 */
	public int getBadge()
	{
		return getSharedPreferences().getInt("androidBadge", 0);
	}

	/**
	 * Return whether the badge is reset automatically.
	 */
	public boolean isAutoResetBadge()
	{
		return getSharedPreferences().getBoolean("CHK_AUTO_RESET_BADGE", true);
	}

	/**
	 * Manually set the manufacturer provided app badge count on supported platforms.
	 *
	 * @param count
	 * @return instance of AdpPushClient
	 */
	public AdpPushClient setBadge(int count)
	{
		getSharedPreferences().edit()
				.putInt("androidBadge", count)
				.apply();
		// The count is stored and posted before the launcher is updated, so listeners see it even
		// when launcher badges are disabled.
		eventBus.post(new BadgeUpdate(count));

		if(isBadgeEnabled() && !BadgeUtils.applyCount(getApplicationContext(), count))
			Logger.i(TAG, "Could not apply the badge " + count);

		return this;
	}

	/**
	 * Increment the manufacturer-provided app badge count.
	 */
	public void incBadge()
	{
		// The badge is not incremented while the app is in the foreground.
		if(AdpPushClient.get().isForeground())
		{
			return;
		}
		setBadge(getBadge() + 1);
	}

	/**
	 * Auto reset the manufacturer-provided app badge count on supported platforms.
	 */
	public void setAutoResetBadge(boolean b)
	{
		getSharedPreferences().edit()
				.putBoolean("CHK_AUTO_RESET_BADGE", b)
				.apply();
	}

	/**
	 * Set loglevel for showing & log messages.
	 */
	public static void setLogLevel(LogLevel logLevel)
	{
		Logger.setLogLevel(logLevel);
	}

	/**
	 * Return the application context.
	 */
	public static Context getContext()
	{
		return context;
	}

	public static void setEnvironment(Environment environment)
	{
		chabokEnvironment = environment;
	}

	/**
	 * Store raw install referrer data.
	 */
	public void sendInstallReferrer(String referrer, Context context)
	{
		// The value is in milliseconds.
		long clickTimeSeconds = System.currentTimeMillis();
		// Null or empty referrers are ignored. Otherwise the static context is replaced with the
		// application context of the given one.
		if(referrer != null && referrer.length() != 0)
		{
			AdpPushClient.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
			getSharedPreferences().edit().putString("CHK_RAW_INSTALL_REFERRER",
					CryptoHelper.encrypt(context, referrer)).apply();
			getSharedPreferences().edit().putLong(
					"CHK_RAW_INSTALL_REF_CLICK_TS_L", clickTimeSeconds).apply();
		}
	}

	/**
	 * Set the current active Activity.
	 * 
	 * @param activity
	 *            current active Activity.
	 */
	public AdpPushClient setCurrentActivity(Activity activity)
	{
		AdpPushClient.get().currentActivity = new WeakReference<>(activity);
		return this;
	}

	/**
	 * Create event instance and emit it, or emit it after registration if not registered yet.
	 * 
	 * @param eventName
	 * @param data
	 * @param meta
	 */
	private void trackInternal(String eventName, JSONObject data, JSONObject meta)
	{
		JSONObject o = new JSONObject();
		try
		{
			o.put("id", UUID.randomUUID().toString());
			o.put("createdAt", System.currentTimeMillis());
			// Meta is attached only together with data.
			if(data != null)
			{
				if(meta != null)
					o.put(META_DATA, meta);
				o.put("data", data);
			}

			JSONObject influenceData = InfluenceHelper.getInfluence();
			if(influenceData != null)
			{
				// "direct" is added only when true.
				if(InfluenceHelper.isDirect())
					influenceData.put("direct", InfluenceHelper.isDirect());
				o.put("influence", influenceData);
			}

		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		// Before registration, the event waits as a PendingTrack.
		if(getInstallationId() == null)
		{
			eventBus.register(new PendingTrack(this, eventName, o));
		}
		else
		{
			Logger.d(TAG, "Track event: " + eventName);
			emit(EmitType.track, eventName, getInstallationId(), o, true, false);
		}
	}

	public String getReregisteredFrom()
	{
		return SharedPrefsHelper.getReregisteredFrom(getApplicationContext());
	}

	public void track(String eventName)
	{
		track(eventName, (Bundle) null);
	}

	public void track(String eventName, Bundle data)
	{
		track(eventName, data, null);
	}

	private void track(String eventName, Bundle data, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(eventName == null)
		{
			Logger.e(TAG, "eventName is null, please provide an eventName.");
			if(cb != null)
				cb.onFailure(
						new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}

		if(eventName.isEmpty())
		{
			Logger.e(TAG, "eventName is empty, please provide an eventName.");
			if(cb != null)
				cb.onFailure(
						new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}

		JSONObject matchFactorsAndInfluenced = prepareMetaData(data);
		trackInternal(eventName, JsonValues.bundleToJson(data), matchFactorsAndInfluenced);
	}

	/**
	 * By this method we can track custom event with eventName
	 * 
	 * @param eventName
	 *            unique event name
	 * @param data
	 *            event data that must send
	 */
	public void track(String eventName, JSONObject data)
	{
		this.track(eventName, data, (Callback) null);
	}

	private void track(String eventName, JSONObject data, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(eventName == null)
		{
			Logger.e(TAG, "eventName is null, please provide an eventName.");
			if(cb != null)
				cb.onFailure(
						new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}

		if(eventName.isEmpty())
		{
			Logger.e(TAG, "eventName is empty, please provide an eventName.");
			if(cb != null)
				cb.onFailure(
						new IllegalArgumentException("eventName is null, please provide an eventName."));
			return;
		}

		JSONObject matchFactorsAndInfluenced = prepareMetaData(data);
		trackInternal(eventName, data, matchFactorsAndInfluenced);
	}

	/**
	 * Track a purchase event with its revenue and currency.
	 */
	public void trackPurchase(String eventName, ChabokEvent chabokEvent)
	{
		if(chabokEvent == null)
		{
			Logger.e(TAG, "chabokEvent is null, please provide a revenue");
			return;
		}

		if(chabokEvent.revenue < 0.0)
		{
			Logger.e(TAG, "Could not track event, Invalid amount");
			return;
		}

		new JSONObject();
		try
		{
			JSONObject data = new JSONObject();
			// The event's own data object is modified in place.
			if(chabokEvent.data != null)
				data = chabokEvent.data;

			data.put("isRevenue", true);
			data.put("value", chabokEvent.revenue);
			if(chabokEvent.currency != null)
				data.put("currency", chabokEvent.currency);

			trackInternal(eventName, data, prepareMetaData(data));
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}

	public void trackRevenue(double revenue)
	{
		// Tracked under the event name "Purchase".
		trackPurchase("Purchase", new ChabokEvent(revenue));
	}

	/**
	 * Builds the meta data describing date attributes and replaces Datetime values with their time.
	 */
	private JSONObject prepareMetaData(JSONObject data)
	{
		if(data == null)
			return null;

		try
		{
			JSONObject keys = new JSONObject();
			Iterator<String> it = data.keys();
			while(it.hasNext())
			{
				String key = it.next();
				// Replaces Datetime values in the caller's object with getTime(). {"born":
				// Datetime} gives meta {"keys":{"born":{"type":"date"}}}.
				if(data.get(key) instanceof Datetime)
				{
					keys.put(key, new JSONObject().put("type", "date"));
					data.put(key, ((Datetime) data.get(key)).getTime());
				}
			}

			if(keys.length() > 0)
			{
				JSONObject meta = new JSONObject();
				meta.put("keys", keys);
				return meta;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the meta data describing date attributes and replaces Datetime values with their time.
	 */
	private JSONObject prepareMetaData(HashMap<String, Object> data)
	{
		if(data == null)
			return null;

		try
		{
			JSONObject keys = new JSONObject();
			for(String key : data.keySet())
			{
				// Same as the JSONObject version. Replacing values of existing keys does not
				// change the key set being iterated.
				if(data.get(key) instanceof Datetime)
				{
					keys.put(key, new JSONObject().put("type", "date"));
					data.put(key, ((Datetime) data.get(key)).getTime());
				}
			}

			if(keys.length() > 0)
			{
				JSONObject meta = new JSONObject();
				meta.put("keys", keys);
				return meta;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Builds the meta data describing date attributes of the bundle.
	 */
	private JSONObject prepareMetaData(Bundle data)
	{
		if(data == null)
			return null;

		try
		{
			JSONObject keys = new JSONObject();
			for(String key : data.keySet())
			{
				if(data.get(key) instanceof Datetime)
					keys.put(key, new JSONObject().put("type", "date"));
			}

			if(keys.length() > 0)
			{
				JSONObject meta = new JSONObject();
				meta.put("keys", keys);
				return meta;
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * Remove an attribute from user.
	 * @param key
	 */
	public void unsetUserAttribute(String key)
	{
		this.unsetUserAttributes(new String[] { key });
	}
	
	/**
	 * Remove some attribute from user.
	 * 
	 * @param attributes
	 *            Keys of the attributes to remove
	 */
	public void unsetUserAttributes(String[] attributes)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null || attributes.length == 0)
		{
			Logger.e(TAG, "attribute keys parameter should has a value.");
			return;
		}

		JSONObject attributs = new JSONObject();
		try
		{
			JSONObject simpleJsonObj = new JSONObject();
			for(String key : attributes)
			{
				// Each key becomes {"operation":"unset"}. No callback is passed.
				simpleJsonObj.put(key, new JSONObject()
						.put("operation", "unset"));

			}
			attributs.put("keys", simpleJsonObj);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}

		this.setUserAttributesInternal(new HashMap<String, Object>(), attributs, null);
	}

	public void setUserAttributes(Bundle attributes)
	{
		setUserAttributes(attributes, null);
	}

	private void setUserAttributes(Bundle attributes, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null)
		{
			Logger.e(TAG, "attributes parameter should have a value. To removing attributes data, provide an empty Bundle");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attributes parameter should have a value. To removing attributes data, provide an empty Bundle"));
			return;
		}

		// Meta is computed from the Bundle before conversion.
		JSONObject meta = prepareMetaData(attributes);
		HashMap<String, Object> map = (HashMap<String, Object>) JsonValues.bundleToMap(attributes);
		if(map == null)
		{
			Logger.e(TAG, "cannot convert attributes parameter to map.");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("cannot convert attributes parameter to map."));
			return;
		}

		// Saved locally before sending, so the local copy changes even when the device is not
		// registered.
		saveUserAttributes(map);
		setUserAttributesInternal(map, meta, cb);
	}

	public void setUserAttributes(HashMap<String, Object> attributes)
	{
		setUserAttributes(attributes, null);
	}

	private void setUserAttributes(HashMap<String, Object> attributes, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null)
		{
			Logger.e(TAG, "attribute parameter should has a value. To removing attribute data, provide an empty HashMap");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attribute parameter should has a value. To removing attribute data, provide an empty HashMap"));
			return;
		}

		JSONObject meta = prepareMetaData(attributes);
		saveUserAttributes(attributes);
		setUserAttributesInternal(attributes, meta, cb);
	}

	public void addToUserAttributeArray(String key, String value)
	{
		addToUserAttributeArrayInternal(key, new String[] { value }, null);
	}

	public void addToUserAttributeArray(String key, String[] values)
	{
		addToUserAttributeArrayInternal(key, values, null);
	}

	private void addToUserAttributeArray(String key, Integer value)
	{
		addToUserAttributeArrayInternal(key, new Integer[] { value }, null);
	}

	private void addToUserAttributeArray(String key, Integer[] values)
	{
		addToUserAttributeArrayInternal(key, values, null);
	}

	public void removeFromUserAttributeArray(String key, String value)
	{
		removeFromUserAttributeArrayInternal(key, new String[] { value }, null);
	}

	public void removeFromUserAttributeArray(String key, String[] values)
	{
		removeFromUserAttributeArrayInternal(key, values, null);
	}

	private void removeFromUserAttributeArray(String key, Integer value)
	{
		removeFromUserAttributeArrayInternal(key, new Integer[] { value }, null);
	}

	private void removeFromUserAttributeArray(String key, Integer[] values)
	{
		removeFromUserAttributeArrayInternal(key, values, null);
	}

	public void incrementUserAttribute(String attribute)
	{
		incrementUserAttribute(attribute, 1.0, null);
	}

	private void incrementUserAttribute(String attribute, Callback cb)
	{
		incrementUserAttribute(attribute, 1.0, cb);
	}

	public void incrementUserAttribute(String attribute, double value)
	{
		if(isDisabledSdk())
			return;

		if(attribute == null)
		{
			Logger.e(TAG, "attributeName is null. Please provide an attributeName");
			return;
		}

		HashMap<String, Double> attributes = new HashMap<>();
		attributes.put(attribute, value);
		incrementUserAttribute(attributes, null);
	}

	private void incrementUserAttribute(String attribute, double value, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attribute == null)
		{
			Logger.e(TAG, "attributeName is null. Please provide an attributeName");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attributeName is null. Please provide an attributeName"));
			return;
		}

		HashMap<String, Double> attributes = new HashMap<>();
		attributes.put(attribute, value);
		incrementUserAttribute(attributes, cb);
	}

	public void incrementUserAttribute(ArrayList<String> attributes)
	{
		incrementUserAttribute(attributes, null);
	}

	private void incrementUserAttribute(ArrayList<String> attributes, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null)
		{
			Logger.e(TAG, "attributes is null. Please provide an attribute");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attributes is null. Please provide an attribute"));
			return;
		}

		HashMap<String, Double> values = new HashMap<>();
		for(String attribute : attributes)
			values.put(attribute, 1.0);
		incrementUserAttribute(values, cb);
	}

	public void incrementUserAttribute(HashMap<String, Double> attributes)
	{
		incrementUserAttribute(attributes, null);
	}

	/**
	 * Increment attributes on the server, or after registration if not registered yet.
	 */
	private void incrementUserAttribute(HashMap<String, Double> attributes, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null)
		{
			Logger.e(TAG, "attributes parameter is null. please, provide an attribute");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attributes parameter is null. please, provide an attribute"));
			return;
		}

		// Each entry becomes {"attribute": name, "value": amount}.
		JSONArray items = new JSONArray();
		for(Map.Entry<String, Double> entry : attributes.entrySet())
		{
			JSONObject item = new JSONObject();
			try
			{
				item.put("attribute", entry.getKey());
				item.put("value", entry.getValue());
				items.put(item);
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}

		// Before registration, the increment waits as a PendingIncrement.
		if(isRegistered())
		{
			getLocalInstallation().incrementAttribute(getInstallationId(), items, new IncrementCallback(this, attributes, cb));
			return;
		}

		Logger.d(TAG, "User not registered yet, try to increment attributes (" + attributes.toString()
				+ ") after send successfully installation request");
		eventBus.register(new PendingIncrement(this, attributes));
	}

	public void decrementUserAttribute(String attribute)
	{
		// Decrement by one is sent as an increment of -1.
		incrementUserAttribute(attribute, -1.0, null);
	}

	public void decrementUserAttribute(String attribute, double value)
	{
		if(isDisabledSdk())
			return;

		if(attribute == null)
		{
			Logger.e(TAG, "attributeName is null. Please provide an attributeName");
			return;
		}

		HashMap<String, Double> attributes = new HashMap<>();
		// The value is negated here and then sent as an increment: passing 3 sends -3.
		attributes.put(attribute, -value);
		incrementUserAttribute(attributes, null);
	}

	public void decrementUserAttribute(ArrayList<String> attributes)
	{
		decrementUserAttribute(attributes, null);
	}

	private void decrementUserAttribute(ArrayList<String> attributes, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null)
		{
			Logger.e(TAG, "attributes is null. Please provide an attribute");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attributes is null. Please provide an attribute"));
			return;
		}

		HashMap<String, Double> values = new HashMap<>();
		for(String attribute : attributes)
			values.put(attribute, -1.0);
		incrementUserAttribute(values, cb);
	}

	public void decrementUserAttribute(HashMap<String, Double> attributes)
	{
		decrementUserAttribute(attributes, null);
	}

	/**
	 * Decrement attributes on the server, or after registration if not registered yet.
	 */
	private void decrementUserAttribute(HashMap<String, Double> attributes, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(attributes == null)
		{
			Logger.e(TAG, "attributes parameter is null. please, provide an attribute");
			if(cb != null)
				cb.onFailure(new IllegalArgumentException("attributes parameter is null. please, provide an attribute"));
			return;
		}

		JSONArray items = new JSONArray();
		for(Map.Entry<String, Double> entry : attributes.entrySet())
		{
			JSONObject item = new JSONObject();
			try
			{
				item.put("attribute", entry.getKey());
				// Values are negated here: {"score": 2.0} is sent as -2.0. Callers pass positive
				// amounts.
				item.put("value", -entry.getValue().doubleValue());
				items.put(item);
			}
			catch(JSONException e)
			{
				e.printStackTrace();
			}
		}

		if(isRegistered())
		{
			getLocalInstallation().incrementAttribute(getInstallationId(), items, new DecrementCallback(this, attributes, cb));
			return;
		}

		Logger.d(TAG, "User not registered yet, try to increment attributes (" + attributes.toString()
				+ ") after send successfully installation request");
		// Before registration, the decrement waits as a PendingDecrement.
		eventBus.register(new PendingDecrement(this, attributes));
	}

	/**
	 * Determine if the app is in foreground.
	 * 
	 * @return True when the app is active
	 */
	public boolean isForeground()
	{
		return getForegroundManager().isForeground();
	}

	/**
	 * Determine if the app is in background.
	 * @return True when the app isn't active.
	 */
	public boolean isBackground()
	{
		return getForegroundManager().isBackground();
	}

	/**
	 * Return true if the app is in foreground and the launcher activity is the active one.
	 */
	public boolean isFocused()
	{
		return isForeground() && getActivityClass(getApplicationContext()).getName()
				.equals(getForegroundManager().getActiveActivityClassName());
	}

	public boolean isFreshStart()
	{
		return isFreshStart;
	}

	private ForegroundManager getForegroundManager()
	{
		return foreground;
	}

	/**
	 * Get the stored installation id.
	 */
	public String getInstallationId()
	{
		String value = CryptoHelper.decrypt(context, getSharedPreferences().getString("installationId", null));
		if(value == null)
			return null;
		try
		{
			// Stored as an encrypted JSON array whose first element is the id: ["abc"] gives
			// "abc". A parse failure returns null, which reads as unregistered.
			JSONArray jValue = new JSONArray(value);
			return (String) jValue.get(0);
		}
		catch(JSONException e)
		{
			String msg = "Cannot parse installation id '" + value + "'";
			Logger.e(TAG, msg, e);
			return null;
		}
	}

	/**
	 * Cancel the background timer of the push service.
	 */
	public final void resetBackgroundTimer()
	{
		AlarmManager manager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		if(manager == null)
			return;

		manager.cancel(getBackgroundIntent());
	}

	/**
	 * Set the timer that tells the push service that the app stayed in background.
	 */
	public final void startBackgroundTimer()
	{
		AlarmManager manager = (AlarmManager) getApplicationContext().getSystemService(Context.ALARM_SERVICE);
		if(manager == null)
			return;

		PendingIntent pendingIntent = getBackgroundIntent();
		// 4 * 40000 + 10000 = 170000 ms, so the alarm fires 170 s after this call and wakes the
		// device. It delivers "BackgroundTimeExceeded" to PushService.
		manager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
				SystemClock.elapsedRealtime() + (4 * 40000) + 10000, pendingIntent);
	}

	private PendingIntent getBackgroundIntent()
	{
		Intent startIntent = new Intent();
		startIntent.setClass(getApplicationContext(), PushService.class);
		startIntent.setAction("BackgroundTimeExceeded");
		// The request code, class and action are the same on every call. That lets the cancel in
		// resetBackgroundTimer match the alarm set by startBackgroundTimer.
		return PendingIntent.getService(getApplicationContext(), 0, startIntent, 0);
	}

	/**
	 * Start the register process.
	 */
	public final void doRegister()
	{
		doRegister(false);
	}

	/**
	 * Start the register process on the worker after a short delay.
	 * @param forced
	 */
	private void doRegister(final boolean forced)
	{
		if(isDisabledSdk())
			return;

		// _register must have set userId; doRegister does nothing before that.
		if(userId == null)
		{
			Logger.e(TAG, "userId not initialized yet");
			return;
		}

		// Only one registration runs at a time. The same flag makes _register park new calls as
		// PendingRegister.
		if(registering)
		{
			Logger.d(TAG, "Register already in progress for " + userId);
			return;
		}

		registering = true;
		Logger.d(TAG, "-- Post Event REGISTERING");

		eventBus.post(AppState.REGISTERING);
		// The adapter is rebuilt so this registration uses the current dev and secure flags.
		initializeAdapter();

		// The RegisterRunnable runs 250 ms later on the single worker thread, not on the caller's
		// thread.
		worker.schedule(new RegisterRunnable(this, forced), 250, TimeUnit.MILLISECONDS);
	}

	private AdpPushClient register(String userId)
	{
		return register(userId, new String[0], null);
	}

	private AdpPushClient register(String userId, Callback<String> callback)
	{
		return register(userId, new String[0], callback);
	}

	/**
	 * Register a logged in user. A stored guest id that differs from the user id is removed.
	 */
	private AdpPushClient register(String userId, String[] channelNames, Callback<String> callback)
	{
		if(isDisabledSdk())
			return pushClientInstance;

		if(userId == null || userId.trim().equals("") || userId.trim().equals("null"))
		{
			Logger.e(TAG, "Please provide a user ID to register with ADP server: " + userId);
			if(callback != null)
				callback.onFailure(new IllegalArgumentException("Please provide a user ID to register with ADP server: " + userId));
			return pushClientInstance;
		}

		if(!isValid(userId))
		{
			Logger.e(TAG, "User ID is not valid: " + userId);
			if(callback != null)
				callback.onFailure(new IllegalArgumentException("User ID is not valid: " + userId));
			return pushClientInstance;
		}

		// Registering a user other than the stored guest marks the client logged in and drops the
		// guest id. Registering the guest id itself keeps the guest state.
		String guestUserId = getGuestUserId();
		if(guestUserId != null && !userId.contentEquals(guestUserId))
		{
			isLoggedIn = true;
			setGuestUserId(null);
		}

		return _register(userId, channelNames, callback);
	}

	private AdpPushClient reRegister(String userId)
	{
		return reRegister(userId, new String[0]);
	}

	/**
	 * Register another user on this device, keeping the installation.
	 */
	private AdpPushClient reRegister(String userId, String[] channelNames)
	{
		if(isDisabledSdk())
			return pushClientInstance;

		// The previous user is stored as reregisteredFrom, which saveInstallation sends.
		// unregister(true) keeps the installation id and device token, so the installation is
		// reused.
		SharedPrefsHelper.setReregisteredFrom(getApplicationContext(), this.userId);
		unregister(true);
		// The callback of the call that triggered the user change is reused.
		_register(userId, channelNames, registerCallback);
		return this;
	}

	private AdpPushClient registerAsGuest()
	{
		return _registerAsGuest(null, null);
	}

	private AdpPushClient registerAsGuest(Callback<String> callback)
	{
		return _registerAsGuest(null, callback);
	}

	private AdpPushClient registerAsGuest(String guestId)
	{
		return _registerAsGuest(guestId, null);
	}

	private AdpPushClient registerAsGuest(String guestId, Callback<String> callback)
	{
		return _registerAsGuest(guestId, callback);
	}

	private synchronized void registerInBackground(Installation model)
	{
		Logger.d(TAG, String.format(Locale.getDefault(),
				"registerInBackground called in `%s` Thread (%d)",
				Thread.currentThread().getName(),
				Thread.currentThread().getId()));

		// The advertising id is looked up first, on this thread; this can take up to three rounds
		// of lookups.
		fetchAndSetAdId(model);

		// When push notifications are disabled in the configuration, a token of "disabled" is
		// posted with this class as caller, and no Firebase token is requested.
		if(!isEnabledPushNotification())
		{
			DeviceTokenEvent event = new DeviceTokenEvent("disabled");
			event.setCallerId(AdpPushClient.class.getCanonicalName());
			EventBus.getDefault().post(event);
			return;
		}

		Logger.d(TAG, "registerInBackground...");
		// getToken only starts the request; the listeners handle the result or the cancellation.
		getToken(true);
	}

	private void fetchAndSetAdId(Installation model)
	{
		// The advertising id is read only when the manifest allows it and Play Services are
		// available. On failure the model keeps whatever it had.
		if(isAdvertisingIdEnabled() && checkPlayServices())
		{
			Logger.d(Logger.TAG, "\n\n ==================================== \n\nStart getting AdvertisingId at "
					+ System.currentTimeMillis() + "\n\n ==================================== \n\n");
			try
			{
				String playAdId = getPlayAdId(context);
				if(playAdId != null)
					model.setAdId(playAdId);
				model.setAdIdEnabled(isPlayTrackingEnabled(context));
			}
			catch(Exception e)
			{
				Logger.e(TAG, "Exception happen for get advertisingId doInBackground: -----> ", e);
				e.printStackTrace();
			}
			Logger.d(Logger.TAG, "\n\n ==================================== \n\nGet AdvertisingId = " + model.getAdId()
					+ " at " + System.currentTimeMillis() + "\n\n ==================================== \n\n");
		}
	}

	/**
	 * Read the advertising id, trying Google Play Services first and a fallback second, up to 3 times.
	 */
	private String getPlayAdId(Context context)
	{
		String adId = null;
		// Up to three rounds. Each round tries Play Services first, ignoring its exceptions, then
		// the fallback. Null means all six attempts failed.
		for(int i = 0; i < 3; i++)
		{
			try
			{
				adId = GooglePlayServicesHelper.getGooglePlayServicesInfo(context).getGpsAdid();
				if(adId != null)
					return adId;
			}
			catch(Exception e)
			{}

			adId = AdIdFallback.getAdId(context);
			if(adId != null)
				break;
		}
		return adId;
	}

	private boolean isPlayTrackingEnabled(Context context)
	{
		Boolean enabled = null;
		for(int i = 0; i < 3; i++)
		{
			try
			{
				enabled = GooglePlayServicesHelper.getGooglePlayServicesInfo(context).isTrackingEnabled();
				if(enabled != null)
					break;
			}
			catch(Exception e)
			{}

			enabled = AdIdFallback.isTrackingEnabled(context);
			if(enabled != null)
				break;
		}

		// An unknown tracking state is reported as disabled.
		if(enabled == null)
			return false;
		return enabled;
	}

	private boolean isValid(String userId)
	{
		if(TextUtils.isEmpty(userId))
			return false;

		// A valid id has 1 to 64 characters and no whitespace, #, +, /, * or backslash. "user_1"
		// passes; "user 1" and "a/b" fail.
		return userId.length() > 0 && userId.length() <= 64 && !userId.matches(".*(\\s|#|\\+|/|\\*|\\\\).*");
	}

	public void login(String userId)
	{
		register(userId);
	}

	public void login(String userId, @Nullable Callback<String> callback)
	{
		register(userId, callback);
	}

	public void login(String userId, String[] channelNames)
	{
		login(userId, channelNames, null);
	}

	private void login(String userId, String[] channelNames, @Nullable Callback<String> callback)
	{
		register(userId, new LoginCallback(this, channelNames, callback));
	}

	public void login(String userId, HashMap<String, Object> attributes)
	{
		login(userId, attributes, null);
	}

	private void login(String userId, HashMap<String, Object> attributes, @Nullable Callback<String> callback)
	{
		register(userId, new UserInfoLoginCallback(this, attributes, callback));
	}

	public void login(String userId, String extra, JSONObject data)
	{
		login(userId, extra, data, null);
	}

	private void login(String userId, String extra, JSONObject data, @Nullable Callback<String> callback)
	{
		register(userId, new LoginWithCallback(this, extra, data, callback));
	}

	public void login(String userId, String userHash)
	{
		this.userHash = userHash;
		register(userId);
	}

	private void login(String userId, String userHash, @Nullable Callback callback)
	{
		this.userHash = userHash;
		register(userId, new UserHashLoginCallback(this, callback));
	}

	/**
	 * Schedule a retry of the registration with exponential backoff.
	 */
	public final void retryRegistrationBackoff()
	{
		// installationRetries is incremented before the check, so at most 10 retries are
		// scheduled. _register resets the count to 0.
		if(++installationRetries > TOTAL_RETRIES)
			return;

		RegistrationRetryTask task = new RegistrationRetryTask(this);

		// Math.max, not min: retries 1 to 5 all wait 32 s, retry 6 waits 64 s and retry 10 waits
		// 1024 s.
		long seconds_to_wait = (long) Math.max(Math.pow(2, installationRetries), 32);

		Logger.d(TAG, String.format(Locale.getDefault(),
				"retryRegistration with `%d` seconds Backoff", seconds_to_wait));
		// This shares the single worker thread with doRegister, so retries and registrations never
		// run at the same time.
		worker.schedule(task, seconds_to_wait, TimeUnit.SECONDS);
	}

	/**
	 * Schedule a retry of getting the token with exponential backoff.
	 */
	public final void retryGetTokenBackoff()
	{
		// At most 5 token retries; the sixth call and later ones schedule nothing.
		if(++tokenRetries > 5)
			return;

		TokenRetryTask task = new TokenRetryTask(this);

		// Retries 1 to 3 wait 10 s, retry 4 waits 16 s and retry 5 waits 32 s.
		long seconds_to_wait = (long) Math.max(Math.pow(2, tokenRetries), 10);

		Logger.d(TAG, String.format(Locale.getDefault(),
				"retryGetToken with `%d` seconds Backoff", seconds_to_wait));
		tokenWorker.schedule(task, seconds_to_wait, TimeUnit.SECONDS);
	}

	public final synchronized void getToken(boolean force)
	{
		Logger.d(TAG, String.format(Locale.getDefault(),
				"getToken called in `%s` Thread (%d)",
				Thread.currentThread().getName(),
				Thread.currentThread().getId()));

		FirebaseInstanceId.getInstance().getInstanceId()
				.addOnCompleteListener(new TokenCompleteListener(this, force))
				.addOnCanceledListener(new TokenCanceledListener(this,
						force));
	}

	public final synchronized void updateDeviceToken(DeviceTokenEvent event)
	{
		updateDeviceToken(event, null);
	}

	/**
	 * Send the device token of the installation to the server.
	 */
	private synchronized void updateDeviceToken(DeviceTokenEvent event, @Nullable Callback callback)
	{
		if(isDisabledSdk())
			return;

		// Checked in this order: user id set, token not empty, installation id stored. Each
		// failure goes to the callback when one is given.
		if(this.userId == null)
		{
			Logger.e(TAG, "userId not initialized yet");
			if(callback != null)
				callback.onFailure(new Throwable("userId not initialized yet"));
			return;
		}

		if(event == null || TextUtils.isEmpty(event.getToken()))
		{
			Logger.e(TAG, "updateDeviceToken: token is empty");
			if(callback != null)
				callback.onFailure(new Throwable("updateDeviceToken: token is empty"));
			return;
		}

		if(AdpPushClient.get().getInstallationId() == null)
		{
			Logger.e(TAG, "Not initialized yet to update device token...");
			if(callback != null)
				callback.onFailure(new Throwable("Not initialized yet to update device token..."));
			return;
		}

		Map<String, Object> data = new HashMap<>();
		long currentTimeMillis = System.currentTimeMillis();
		String userId = getUserId();
		String installationId = getInstallationId();

		HashMap<String, Object> tokenError = null;
		// tokenError is sent only when the event carries an error message.
		if(event.getTokenErr() != null)
		{
			tokenError = new HashMap<>();
			tokenError.put("code", event.getTokenErrCode());
			tokenError.put("message", event.getTokenErr());
		}

		data.put("createdAt", currentTimeMillis);
		data.put("userId", userId);
		data.put("installationId", installationId);
		data.put("deviceType", "android");
		data.put("deviceToken", event.getToken());
		if(tokenError != null)
			data.put("tokenError", tokenError);
		if(event.getTokenStatus() != null)
			data.put("tokenStatus", event.getTokenStatus());

		getLocalInstallation().updateDeviceToken(data, callback);
	}

	public final AdpPushClient updateRegistration(boolean restartServiceState)
	{
		if(isDisabledSdk())
			return pushClientInstance;

		Installation model = new Installation(getApplicationContext(), adapter);
		model.setAppId(getAppId());
		model.setAppVersion(SDK_VERSION);
		model.setUserId(getUserId());
		model.setSubscriptions(channels);

		this.restartServiceState = restartServiceState;
		registerInBackground(model);
		return this;
	}

	/**
	 * Validate the credentials and load the stored state.
	 */
	private void validateAndPopulate(String appId, String apiKey, String username, String password)
	{
		// setApplicationContext must be called before init. Username and password are stored
		// before appId is checked, so they persist even when a null appId throws.
		if(context == null)
			throw new IllegalArgumentException("No Context passed, Please call AdpPushClient.setApplicationContext(getApplicationContext()) method before Chabok init method.");

		if(username == null)
			throw new IllegalArgumentException("Please provide your username");
		SharedPrefsHelper.setUsername(getApplicationContext(), username);

		if(password == null)
			throw new IllegalArgumentException("Please provide your password");
		SharedPrefsHelper.setPassword(getApplicationContext(), password);

		if(appId == null)
			throw new IllegalArgumentException("Pleas provide your application ID");

		// "abc/123" becomes "abc". With exactly two parts a notice is logged; with more, the extra
		// parts are dropped silently.
		String[] parts = appId.split("/");
		if(parts.length > 1)
		{
			appId = parts[0];
			if(parts.length == 2)
				Logger.i(Logger.TAG, "SenderId is removed from Chabok SDK v3.0.0. Remove it from appId.");
		}

		this.apiKey = apiKey;
		this.appId = appId;
		SharedPrefsHelper.setAppId(getApplicationContext(), this.appId);

		// Stored topics take precedence. "default" is used only when nothing is stored.
		Set<String> topics = SharedPrefsHelper.getTopics(getApplicationContext(), new HashSet<String>(Arrays.asList(channels)));
		channels = topics.toArray(new String[topics.size()]);

		String settings = getSharedPreferences().getString("notificationSettings", null);
		if(settings != null)
		{
			try
			{
				notificationSettings = new JSONObject(settings);
			}
			catch(JSONException e)
			{
				Logger.e(TAG, e.getMessage(), e);
			}
		}

		// Already-notified message ids are restored into the bounded set, so de-duplication
		// survives a restart.
		Set<String> notified = getSharedPreferences().getStringSet("notifs", null);
		if(notified != null)
			notifs.addAll(notified);

		// isNewInstall stays true while the chabokInstallation flag is absent or false.
		isNewInstall = !getSharedPreferences().getBoolean("chabokInstallation", false);

		installDate = getSharedPreferences().getLong("installDate", -1);
		// The install date is written on the first construction and kept afterwards. -1 means it
		// was never stored.
		if(installDate == -1)
		{
			long currentTimeMillis = System.currentTimeMillis();
			getSharedPreferences().edit().putLong("installDate", currentTimeMillis).apply();
			installDate = currentTimeMillis;
		}
	}

	/**
	 * Send event data to the server with a session id built from the request.
	 */
	public void sendEventData(JSONArray eventData, Callback callback)
	{
		if(eventData == null)
		{
			Logger.e(TAG, "Please provide a data parameter");
			callback.onFailure(new Throwable("Please provide a data parameter"));
			return;
		}

		// Event data needs a stored installation id. Unlike publishEvent, nothing is queued for
		// later: the callback just fails.
		if(AdpPushClient.get().getInstallationId() == null)
		{
			Logger.e(TAG, "Not initialized yet to send fallback event...");
			callback.onFailure(new Throwable("Not initialized yet to send fallback event..."));
			return;
		}

		Map<String, Object> data = new HashMap<>();
		long currentTimeMillis = System.currentTimeMillis();
		String userId = getUserId();
		String installationId = getInstallationId();
		data.put("createdAt", currentTimeMillis);
		data.put("userId", userId);
		data.put("installationId", installationId);
		data.put("deviceType", "android");
		data.put("eventData", eventData);

		try
		{
			// This length counts each backslash escape as one character: the JSON text a\"b (4
			// characters) counts as 3. The result is the objectId inserted into the session id.
			Integer length = String.valueOf(JsonConverter.toJson(data)).replaceAll("(\\\\.)", "/").length();
			String deviceType = data.get("deviceType").toString();
			String manufacturerId = AdpPushClient.get().getManufacturerId(userId, installationId, deviceType,
					currentTimeMillis, length);
			if(manufacturerId != null)
				data.put("sessionId", manufacturerId);
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}

		Logger.d(TAG, "-- Sending eventData");
		getLocalInstallation().events(data, callback);
	}

	private String getUserSerial()
	{
		Context context = getApplicationContext();
		Object userManager = context.getSystemService(Context.USER_SERVICE);
		// Returns "" whenever the serial cannot be read by reflection.
		if(userManager == null)
			return "";

		try
		{
			Method myUserHandleMethod = android.os.Process.class.getMethod("myUserHandle", new Class<?>[0]);
			Object myUserHandle = myUserHandleMethod.invoke(android.os.Process.class);
			Method getSerialNumberForUser = userManager.getClass().getMethod("getSerialNumberForUser", myUserHandle
					.getClass());
			Long userSerial = (Long) getSerialNumberForUser.invoke(userManager, myUserHandle);
			if(userSerial != null)
				return String.valueOf(userSerial);
			else
				return "";
		}
		catch(NoSuchMethodException | IllegalArgumentException | InvocationTargetException | IllegalAccessException ex)
		{}
		return "";
	}

	public final void huaweiProtectedApps()
	{
		try
		{
			// Starts the protected-apps screen for the current user serial. An IOException is
			// ignored.
			String cmd = "am start -n "
					+ "com.huawei.systemmanager/.optimize.process.ProtectActivity --user "
					+ getUserSerial();
			Runtime.getRuntime().exec(cmd);
		}
		catch(IOException ignored)
		{}
	}

	/**
	 * Show a dialog that guides the user to the protected apps settings.
	 * @param act Activity pointer
	 * @param rationale app name used in the default message
	 * @param title
	 * @param body
     */
    public void showProtectedAppSettings(Activity act, final String rationale, final String title, final String body)
    {
	    if (AdpPushClient.isDisabledSdk())
		    return;

        String appTitle = title;
        if(appTitle == null || appTitle.isEmpty())
        {
            appTitle = "\u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647";
        }

        String appMessage = body;
        if(appMessage == null || appMessage.isEmpty())
        {
            appMessage = String.format("\u0628\u0631\u0646\u0627\u0645\u0647 %s \u0628\u0631\u0627\u06cc \u06a9\u0627\u0631\u06a9\u0631\u062f \u062f\u0631\u0633\u062a \u0645\u06cc\u200c\u0628\u0627\u06cc\u0633\u062a \u062f\u0631 \u0644\u06cc\u0633\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647 \u0641\u0639\u0627\u0644 \u0634\u0648\u062f.%n",
                    rationale);
        }

        showGuide(act, appTitle, appMessage);
    }
	
	private void showGuide(Activity act, final String title, final String body)
	{
		Context context = this.getApplicationContext();
		SharedPreferences innerPrefs = act.getSharedPreferences("ProtectedApps", Context.MODE_PRIVATE);

		// The skip flag lives in the activity's "ProtectedApps" preferences, separate from the SDK
		// preferences.
		boolean flag = innerPrefs.getBoolean("skipProtectedAppsMessage", false);
		if(!flag)
		{
			final SharedPreferences.Editor edit = innerPrefs.edit();
			Intent intent = new Intent();
			intent.setClassName("com.huawei.systemmanager",
					"com.huawei.systemmanager.optimize.process.ProtectActivity");
			if(isCallable(intent))
			{
				CheckBox checkbox = new CheckBox(context);
				checkbox.setTextColor(Color.BLACK);
				checkbox.setText("     \u062f\u06cc\u06af\u0631 \u0627\u06cc\u0646 \u067e\u06cc\u0627\u0645 \u0631\u0627 \u0646\u0634\u0627\u0646 \u0646\u062f\u0647");

				checkbox.setOnCheckedChangeListener(new ProtectedAppsCheckListener(this, edit));

                new AlertDialog.Builder(act)
                        .setIcon(android.R.drawable.ic_dialog_alert)
                        .setTitle(title)
                        .setMessage(body)
                        .setView(checkbox)
                        .setPositiveButton("\u0628\u0631\u0648 \u0628\u0647 \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0647\u0627\u06cc \u0645\u062d\u0627\u0641\u0638\u062a \u0634\u062f\u0647", new ProtectedAppsPositiveListener(this))
                        .setNegativeButton("\u0644\u063a\u0648", null)
                        .show();
			}
			else
			{
				// When the protected-apps screen cannot be resolved, the flag is set so the dialog
				// is never attempted again.
				edit.putBoolean("skipProtectedAppsMessage", true);
				edit.apply();
			}
		}
	}

	public static void setDefaultTracker(String trackerName)
	{
		defaultTracker = trackerName;
	}

	/**
	 * Add a tag to the device.
	 *
	 * @param tag
	 *            tag to be attached to the device.
	 * @param cb
	 *            A Callback for App to check when the add tags process is completed.
	 */
	public void addTag(String tag, Callback cb)
	{
		if(userId == null)
		{
			Logger.e(TAG, "userId not initialized yet");
			cb.onFailure(new Throwable("userId not initialized yet"));
			return;
		}

		if(TextUtils.isEmpty(tag))
		{
			Logger.e(TAG, "addTag: tag is empty");
			cb.onFailure(new Throwable("addTag: tag is empty"));
			return;
		}

		addTag(new String[] { tag }, cb);
	}

	/**
	 * Add a set of tags to the device.
	 *
	 * @param tags
	 *            tags to be attached to the device.
	 * @param cb
	 *            A Callback for App to check when the add tags process is completed.
	 */
	public void addTag(String[] tags, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(userId == null)
		{
			Logger.e(TAG, "userId not initialized yet");
			if(cb != null)
				cb.onFailure(new Throwable("userId not initialized yet"));
			return;
		}

		// One empty tag rejects the whole batch before any request is made.
		for(String tag: tags)
		{
			if(TextUtils.isEmpty(tag))
			{
				Logger.e(TAG, "addTags: tag is empty");
				if(cb != null)
					cb.onFailure(new Throwable("addTags: tag is empty"));
				return;
			}
		}

		Installation localInstallation = getLocalInstallation();
		localInstallation.addTag(tags, cb);
	}

	/**
	 * Remove a tag from a device with `cb` callback Function.
	 * 
	 * @param tag
	 *            tag that must be removed from devices
	 * @param cb
	 *            Callback function of the removal process
	 */
	public void removeTag(String tag, Callback cb)
	{
		if(userId == null)
		{
			Logger.e(TAG, "userId not initialized yet");
			cb.onFailure(new Throwable("userId not initialized yet"));
			return;
		}

		if(TextUtils.isEmpty(tag))
		{
			Logger.e(TAG, "removeTag: tag is empty");
			cb.onFailure(new Throwable("removeTag: tag is empty"));
			return;
		}

		removeTag(new String[] { tag }, cb);
	}

	/**
	 * Remove a set of tag from a device with `cb` callback Function.
	 * 
	 * @param tags
	 *            tags that must be removed from devices
	 * @param cb
	 *            Callback function of the removal process
	 */
	public void removeTag(String[] tags, Callback cb)
	{
		if(isDisabledSdk())
			return;

		if(userId == null)
		{
			Logger.e(TAG, "userId not initialized yet");
			cb.onFailure(new Throwable("userId not initialized yet"));
			return;
		}

		for(String tag: tags)
		{
			if(TextUtils.isEmpty(tag))
			{
				Logger.e(TAG, "removeTag: tag is empty");
				cb.onFailure(new Throwable("removeTag: tag is empty"));
				return;
			}
		}
		getLocalInstallation().removeTag(tags, cb);
	}

	/**
	 * Check if sticky is on or not.
	 */
    public boolean shouldBeSticky()
    {
	    // Sticky when forced, or when Play Services are unavailable.
	    if (FORCE_STICKY)
		    return true;

	    return !isPlayServicesSupported();
    }

	/**
	 * Post a deep link that the app is going to open.
	 */
	public void appWillOpenUrl(Uri uri)
	{
		// Blank uris are ignored; others are posted as a GotDeepLink event of type 0.
		if(uri != null && !uri.toString().trim().isEmpty())
		{
			long currentTimeMillis = System.currentTimeMillis();
			JSONObject data = new JSONObject();
			try
			{
				data.put("type", 0);
				data.put("deepLinkClickTs", currentTimeMillis);
				data.put("deepLinkUrl", uri.toString());
				ClientEventMessage clientEvent = new ClientEventMessage(data, ClientEventType.GotDeepLink);
				eventBus.post(clientEvent);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			return;
		}

		Logger.d(TAG, "Deeplink url is not vaild!!");
	}

	/**
	 * Open the uri in a new task, adding http:// if it has no scheme.
	 */
	public void launchSingleTaskUri(String uri, String message)
	{
		try
		{
			if(!uri.contains("://"))
				uri = "http://" + uri;

			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.addFlags(268566528);
			intent.setData(Uri.parse(uri));
			Logger.d(Logger.TAG, message + " " + uri);
			context.startActivity(intent);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}

	public void makeSubsDirty()
	{
		getSharedPreferences().edit().putBoolean("subscriptionDirty", true).apply();
	}
}
