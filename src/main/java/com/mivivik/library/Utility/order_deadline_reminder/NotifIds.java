/*
 * Hands out Android notification ids. The order deadline reminder gets one fixed id, and all other
 * notifications get a rotating id. The last rotating id is kept in private SharedPreferences, so
 * the sequence continues after the process restarts.
 */
package com.mivivik.library.Utility.order_deadline_reminder;

import android.content.Context;
import android.content.SharedPreferences;

public class NotifIds {

    private static final String SHARED_PREFS_NAME_NOTIF_IDS = "com.mivivik.library.NotifIds"
            ;
    private static final String PREF_LAST_NOTIF_ID = "PREF_LAST_NOTIF_ID";
    private static final int NOTIF_ID_DEFAULT_MIN = 1000;
    private static final int NOTIF_ID_DEFAULT_MAX = 1999;
    private static final int NOTIF_ID_ORDER_DEADLINE = 999;

    public static int createOrderDeadlineNotifId (){
        return NOTIF_ID_ORDER_DEADLINE;
    }

    /**
     * With nothing stored, the first id is 1001; a stored 1999 gives 2000, which wraps to 1000.
     * The fixed id 999 lies below this range, so the two kinds never collide.
     */
    public static int createDefaultNotifId (Context context) {
        int notifId = getSharedPrefs(context).getInt(PREF_LAST_NOTIF_ID, NOTIF_ID_DEFAULT_MIN) + 1;

        if (notifId > NOTIF_ID_DEFAULT_MAX) {
            notifId = NOTIF_ID_DEFAULT_MIN;
        }
        getSharedPrefs(context).edit().putInt(PREF_LAST_NOTIF_ID, notifId).apply();
        return notifId;
    }

    private static SharedPreferences getSharedPrefs(Context context){
        return context.getSharedPreferences(SHARED_PREFS_NAME_NOTIF_IDS, Context.MODE_PRIVATE);
    }

}
