/*
 * Checks whether the device has an active or connecting network and, when asked and the context is
 * an Activity, shows an alert on the UI thread saying the app needs an internet connection,
 * optionally finishing the Activity once the user taps Ok. isOnline runs the same check against
 * the app-wide context from IM without a dialog.
 */
package com.mivivik.library.Rest;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.inverce.mod.core.IM;

import java.lang.ref.WeakReference;

public class NetUtil {

	public static boolean isDeviceOnline(final Context context, boolean showDialog) {
		return isDeviceOnline(context, showDialog, false);
	}

	public static boolean isDeviceOnline(final Context context, boolean showDialog, final boolean finishActivity) {
		// A null context counts as online, so callers go ahead instead of being blocked.
		if (context == null) return true;
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = connectivityManager.getActiveNetworkInfo();
		
		// A network that is still connecting already counts as online.
		boolean isOnline = (netInfo != null && netInfo.isConnectedOrConnecting());		
		if(!isOnline){			
			if(showDialog && context instanceof Activity){
				
				final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
				alertDialog.setTitle("Attention");
				alertDialog.setMessage("This application needs internet connection");
				alertDialog.setPositiveButton("Ok", new DialogInterface.OnClickListener() {					
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						if(finishActivity)
							((Activity)context).finish();
					}
				});
				
				((Activity)context).runOnUiThread(new Runnable() {					
					@Override
					public void run() {
						WeakReference<Activity> temp = new WeakReference<Activity>((Activity)context);
						// Skips the dialog when the Activity is finishing, since its window may
						// already be gone.
						if(temp.get()!=null && !temp.get().isFinishing())						
							alertDialog.create().show();
					}
				});	
				
			}
			// Returns false at once; the dialog, if any, is shown later on the UI thread.
			return false;
		}else
			return true;

	}

	public static boolean isOnline(){
		return isDeviceOnline(IM.context(), false, false);
	}
}
