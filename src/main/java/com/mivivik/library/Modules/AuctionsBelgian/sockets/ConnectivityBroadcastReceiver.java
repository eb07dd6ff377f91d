/*
 * Turns system connectivity broadcasts into one callback telling whether a connected active
 * network exists; onReceive checks isNetworkAvailable on each broadcast and passes the result to
 * the current NetworkListener, which setListener may replace.
 */
package com.mivivik.library.Modules.AuctionsBelgian.sockets;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;

public class ConnectivityBroadcastReceiver extends BroadcastReceiver {

	private static final String TAG = "ConnectivityBroadcastReceiver";

	private NetworkListener networkListener;

	/**
	 * Register the receiver with this filter; it matches only the connectivity-change action.
	 */
	public static IntentFilter getIntentFilter() {
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		return intentFilter;
	}

	public ConnectivityBroadcastReceiver(NetworkListener networkListener) {
		this.networkListener = networkListener;
	}

	@Override
	public void onReceive(Context context, Intent intent) {

		Log.i(TAG, "Internet connection chaned: " + isNetworkAvailable());

		if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
			// With no listener the broadcast is only logged.
			if (networkListener != null) {
				networkListener.onNetworkStatusChanged(isNetworkAvailable());
			}
		} else {
			// Other actions are reported as available without checking the network.
			if (networkListener != null) {
				networkListener.onNetworkStatusChanged(true);
			}
		}

	}

	public void setListener(NetworkListener networkListener) {
		this.networkListener = networkListener;
	}

	public interface NetworkListener {
		void onNetworkStatusChanged(boolean available);
	}

	/**
	 * False when there is no active network, otherwise that network's connected state; reads the
	 * system service through the application context on every call.
	 */
	public static boolean isNetworkAvailable() {
		ConnectivityManager cm = (ConnectivityManager)
				IM.context().getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
		if (activeNetwork != null) {
			return activeNetwork.isConnected();
		}

		return false;
	}
}
