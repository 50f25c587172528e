/*
 * Base activity that lets a screen run only when an Environment exists and a lock check passes,
 * and closes the chain of activities when that check fails. onCreate and onResume send the user to
 * the Coordinator's next screen when no Environment exists. onResume then asks LockStatus whether
 * a check is due, and the result comes back through onActivityResult. startActivity always asks
 * for a result, so a RESULT_SECURITY_FAILURE from a child also finishes a secure parent, passing
 * the failure down the stack. A TokenExpiredEvent, received while registered on the EventBus
 * between onCreate and onDestroy, shows a dialog that removes the Environment.
 */
package com.renlelin.enbank.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.renlelin.data.events.TokenExpiredEvent;
import com.renlelin.enbank.AppStatus;
import com.renlelin.enbank.Coordinator;
import com.renlelin.enbank.ENBankApplication;
import com.renlelin.enbank.LockStatus;
import com.renlelin.enbank.R;
import com.renlelin.enbank.environment.Environment;
import com.renlelin.enbank.environment.EnvironmentRetainer;
import com.renlelin.enbank.model.version.VersionCheckManager;
import com.renlelin.enbank.mvvm.feature.login.SignUpActivity;
import com.renlelin.enbank.util.theme.ThemeUtil;
import com.renlelin.enbank.view.MainBackgroundDrawableProvider;
import com.renlelin.enbank.view.WindowMeasurer;
import com.renlelin.enbank.view.dialog.EnDialog;
import com.renlelin.enbank.view.shadow.CachedDrawable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseActivity extends AppCompatActivity implements Environment.OnEnvironmentClearedListener, Closeable {
	private static final String TAG = "BaseActivity";

	/**
	 * Request and result codes used only in this class. RESULT_SECURITY_FAILURE is set on finish
	 * and checked on return, so each activity can pass a failure on to the one that started it.
	 */
	private static final int		REQUEST_START_ACTIVITY		= 23123;
	private static final int		REQUEST_SECURITY_CHECK		= 34092;
	private static final int		RESULT_SECURITY_FAILURE		= 343;
	private static final String		KEY_IS_IN_SECURITY_CHECK	= "is_in_security_check";

	/**
	 * When false, onResume skips the lock check, onPause skips the unlock-time update, and
	 * failures reported by child activities are not passed on.
	 */
	private boolean		mIsSecure					= true;
	/**
	 * True from the start of a lock check until its result arrives. It blocks a second check on
	 * the next onResume and is kept in the saved state.
	 */
	private	boolean		mIsInSecurityCheck			= false;
	/**
	 * Set once a check or a child reports failure, so onPause stops refreshing the unlock time
	 * while this activity finishes.
	 */
	private	boolean		mSecurityCheckHasFailed		= false;

	private LockStatus	mLockStatus;
	/**
	 * Starts true, so isStillOpen reports closed until onStart has run.
	 */
	private boolean		mHasStopped = true;

	/**
	 * Every caller of Environment.remove() opens the next screen itself, so this opens none.
	 */
	@Override
	public void onCleared() {
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The saved Environment is restored first, so the checkEnvironment call below sees the
		// Environment written in onSaveInstanceState.
		EnvironmentRetainer.retainEnvironmentFromBundle(savedInstanceState, this);
		// The theme must be set before super.onCreate builds the window.
		setTheme(ThemeUtil.getCurrentTheme(this));
		AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
		super.onCreate(savedInstanceState);
		checkEnvironment();
		ViewGroup contentFrameLayout = (ViewGroup) getWindow().getDecorView();
		// The whole window is laid out right to left.
		contentFrameLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		contentFrameLayout.setBackground(new CachedDrawable(MainBackgroundDrawableProvider.getDrawable(this), 0, 0, 0, 0));
		mLockStatus = LockStatus.getInstance();
		// Restoring the flag stops onResume from starting a second check after recreation while
		// the first check is still pending.
		if (savedInstanceState != null)
			mIsInSecurityCheck = savedInstanceState.getBoolean(KEY_IS_IN_SECURITY_CHECK);
		// EventBus throws if the same subscriber registers twice, so registration is checked
		// first.
		if (!EventBus.getDefault().isRegistered(this))
			EventBus.getDefault().register(this);

	}

	private void registerOnEnvironmentNulledListener() {
		Environment.setEnvironmentClearedListener(this);
	}

	public void setTheme() {
		recreate();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		checkIntent(intent);
	}

	private void checkIntent(Intent intent) {
		Uri data = intent.getData();
		if (data != null) {
			String host = data.getHost();
			if ("updateApp".equals(host)) {
				VersionCheckManager.getInstance(this).showUpdateApp(this);
			}
		}
	}

	@Override
	public void onContentChanged() {
		super.onContentChanged();
		// Runs after each setContentView. A WindowMeasurer is added to the first child of the
		// content frame, but only when that child is a ViewGroup that can hold it.
		ViewGroup contentFrameLayout = (ViewGroup) findViewById(Window.ID_ANDROID_CONTENT);
		View contentParent = contentFrameLayout.getChildAt(0);
		if (contentParent instanceof ViewGroup) {
			WindowMeasurer windowMeasurer = new WindowMeasurer(this);
			windowMeasurer.setId(View.generateViewId());
			((ViewGroup) contentParent).addView(windowMeasurer);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		mHasStopped = false;
	}

	public void checkEnvironment() {
		boolean isSignUp = this instanceof SignUpActivity;
		boolean isLocationPermissionActivity = this instanceof RequestLocationPermissionActivity;

		// SignUpActivity and RequestLocationPermissionActivity may run without an Environment. Any
		// other subclass is replaced by the Coordinator's next screen and finished.
		if (!Environment.exists() &&
			!isSignUp &&
			!isLocationPermissionActivity) {
			Log.i(TAG, "checkEnvironment: Activity is being Started");
			startActivity(Coordinator.getNextIntent(this, false));
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		Log.i(TAG, "onResume: Environment state: " + Environment.get() + " " + this);
		// The listener is set again on each resume, so the resumed activity becomes the registered
		// one.
		registerOnEnvironmentNulledListener();
		checkEnvironment();
		// isFinishing is true here when checkEnvironment above has just finished the activity, and
		// then no lock check is started.
		if (Environment.exists() &&
			mIsSecure &&
			!isFinishing() &&
			!mIsInSecurityCheck) {
			// The flag is raised before checkLockState. A false return means no check was started,
			// so the flag is dropped and the unlock time is refreshed at once.
			mIsInSecurityCheck = true;
			if (!mLockStatus.checkLockState(this, REQUEST_SECURITY_CHECK)) {
				mIsInSecurityCheck = false;
				mLockStatus.updateAppUnlockTime();
				checkIntent(getIntent());
			} else {
				// When a check is due in a client Environment, the activity ends with a security
				// failure. If it is the only running activity, the Environment is removed and the
				// next screen is started first.
				if(Environment.get() != null && Environment.get().is("client")) {
					if(((ENBankApplication) getApplication()).getRunningActivitiesCount() == 1) {
						Environment.remove();
						startActivity(Coordinator.getNextIntent(this, false));
					}
					setResult(RESULT_SECURITY_FAILURE);
					finish();
				}
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		Environment.removeEnvironmentClickListener();
		// The unlock time is refreshed only when leaving an unlocked screen, never during a check
		// or after a failure.
		if (mIsSecure &&
			!mIsInSecurityCheck &&
			!mSecurityCheckHasFailed &&
			Environment.exists()) {
			mLockStatus.updateAppUnlockTime();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		mHasStopped = true;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	public boolean isSecure() {
		return mIsSecure;
	}

	public void setSecure(boolean mIsSecure) {
		this.mIsSecure = mIsSecure;
	}

	public boolean isSecurityUnlocked(){
		return !mIsInSecurityCheck && !mSecurityCheckHasFailed;
	}

	public void setSecurityCheck(){
		mIsInSecurityCheck = true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Paired with retainEnvironmentFromBundle in onCreate.
		EnvironmentRetainer.saveEnvironmentInstance(Environment.get(), outState);
		outState.putBoolean(KEY_IS_IN_SECURITY_CHECK, mIsInSecurityCheck);
	}

	@Override
	public boolean isStillOpen() {
		//noinspection UnnecessaryLocalVariable
		boolean isRemoving = isFinishing();
		// An activity counts as open only between onStart and onStop, and only while it is not
		// finishing.
		return !isRemoving && !mHasStopped;
	}

	/**
	 * Starts every activity for a result, so that a security failure in the started activity
	 * is passed back to this one.
	 *
	 * @param intent
	 */
	@Override
	public void startActivity(Intent intent) {
		startActivityForResult(intent, REQUEST_START_ACTIVITY);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * Handles the results of the security check and of activities started through {@link #startActivity(Intent)}.
	 *
	 * @param requestCode
	 * @param resultCode
	 * @param data
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
			case REQUEST_START_ACTIVITY:
				if (resultCode == RESULT_SECURITY_FAILURE) {
					// A non-secure activity stops the failure here: it stays open and its own
					// caller is not told.
					if (!mIsSecure)
						return;
					// Passing the same result code on and finishing makes every secure activity in
					// the started chain finish in turn.
					mSecurityCheckHasFailed = true;
					setResult(RESULT_SECURITY_FAILURE);
					finish();
				}
				break;
			case REQUEST_SECURITY_CHECK: {
				// The check is over whatever the outcome, so the flag is cleared before the result
				// is checked.
				mIsInSecurityCheck = false;
				if (resultCode == RESULT_OK) {
					mSecurityCheckHasFailed = false;
					mLockStatus.updateAppUnlockTime();
				} else if (resultCode == RESULT_CANCELED || resultCode == 2) {
					mSecurityCheckHasFailed = true;
					setResult(RESULT_SECURITY_FAILURE);
					finish();
				} else {
					throw new RuntimeException("This case must never happen ever.");
				}
				break;
			}
			default:
				super.onActivityResult(requestCode, resultCode, data);
		}
	}

	/**
	 * Delivered on the main thread, so the dialog can be built here directly.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEvent(TokenExpiredEvent event) {
		// The dialog cannot be cancelled, so the user has to press the button that removes the
		// Environment.
		new EnDialog.Builder(this)
				.setTitle(R.string.error)
				.setMessage(event.getMessage())
				.setPrimaryButton(R.string.ok, 1, enDialog -> {
					enDialog.dismiss();
					Environment.remove();
					// Logout through AppStatus runs for every event code except 3071.
					if(event.getCode() != 3071) {
						AppStatus.getInstance(BaseActivity.this).logout();
					}
					Intent intent = Coordinator.getNextIntent(BaseActivity.this, false);
					// NEW_TASK with CLEAR_TASK clears the back stack, so no screen from the
					// expired session remains.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					startActivity(intent);
				})
				.setCancelable(false)
				.build()
				.show();
	}
}
