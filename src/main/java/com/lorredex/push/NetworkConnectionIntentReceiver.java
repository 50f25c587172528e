/*
 * Registers itself for connectivity-change broadcasts as soon as it is built, and hands each one
 * to a NetworkChangeListener while holding a partial wake lock. Registration tries the application
 * context first and falls back to the given context if that throws.
 */
package com.lorredex.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.PowerManager;
import android.util.Log;

import internal.NetworkChangeListener;

public class NetworkConnectionIntentReceiver extends BroadcastReceiver
{
	public Context context;
	public NetworkChangeListener listener;



	public NetworkConnectionIntentReceiver(Context context,NetworkChangeListener listener)
	{
		this.listener=listener;
		this.context = context;
		// With a null context nothing is registered, and a later unregister only prints the
		// resulting exception.
		if(context==null){
			Log.w(AdpPushClient.TAG, "NetworkConnectionIntentReceiver: Context is null");

			return;
		}
		try {
			context.getApplicationContext().registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		}catch (Exception e){
			e.printStackTrace();
			try {
				context.registerReceiver(this, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
			}catch (Exception ee){
				ee.printStackTrace();
			}
		}
	}

	@Override
	public void onReceive(Context context, Intent intent)
	{

		// Temporarily acquire a partial wake lock
		// so we can report connection status.

		PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
		// The partial wake lock keeps the CPU awake while the listener handles the change, and it
		// is released once onChange returns.
		final PowerManager.WakeLock wl = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "BROKER");
		wl.acquire();

		listener.onChange(context,intent);
		// All done with the wakelock
		wl.release();
	}
	public void unregister(){
		try {
			// Unregisters through the stored context, and any failure, such as a receiver that was
			// never registered, is printed and ignored.
			context.unregisterReceiver(this);
		}catch (Exception e){
			e.printStackTrace();
		}
	}
}
