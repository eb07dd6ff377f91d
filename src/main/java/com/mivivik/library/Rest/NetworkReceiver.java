/*
 * Reacts to connectivity broadcasts by deciding whether the active network meets the preference in
 * sPref. It stores the answer in the static refreshDisplay, posts it to
 * AppInternetStateCheckListener on the event bus, and asks SnackbarListener to remove or add the
 * no-internet message.
 */
package com.mivivik.library.Rest;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Utility.dialogs.snackbar.SnackbarListener;
import com.inverce.mod.events.Event;

public class NetworkReceiver extends BroadcastReceiver {

	public static final String WIFI = "Wi-Fi";
	public static final String ANY = "Any";
    public static boolean refreshDisplay = true;
    public static String sPref = "Any";

	@Override
	public void onReceive(Context context, Intent intent) {
		ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = conn.getActiveNetworkInfo();
		// With "Wi-Fi" only a Wi-Fi network counts, and with "Any" any active network counts; no
		// network, or any other sPref value, gives false.
		if (WIFI.equals(sPref) && networkInfo != null && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
			refreshDisplay = true;
		} else if (ANY.equals(sPref) && networkInfo != null) {
			refreshDisplay = true;
		} else {
			refreshDisplay = false;
		}
		Event.Bus.post(AppInternetStateCheckListener.class).onStateChanged(refreshDisplay);
        if(refreshDisplay){
            Event.Bus.post(SnackbarListener.class).removeNoIntenetMessage();
        }else{
            Event.Bus.post(SnackbarListener.class).addNoInternetMessage();
        }
	}
}
