/*
 * Builds and posts notifications on a single default channel. On API 26 and later,
 * setupNotificationChannels has to run before anything is posted, because every notification built
 * here targets that channel id. showNotifOrderDeadlineReminder calls showNotification with the app
 * name, the reminder text, a launch PendingIntent from PendingIntentUtil and the fixed id from
 * NotifIds. showNotification supplies a default intent and a rotating id when the caller passes
 * none.
 */
package com.mivivik.library.Utility.order_deadline_reminder;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.media.RingtoneManager;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.mivivik.library.R;
import com.inverce.mod.core.Log;

public class NotifUtil {
    private static final String TAG = "NotifUtil";
    private static final String CHANNEL_ID_DEFAULT = "CHANNEL_ID_DEFAULT";

    public static void setupNotificationChannels(Context context) {
        // NotificationChannel exists only from API 26; on earlier versions the builder's priority
        // governs instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelName = context.getString(R.string.notif_channel_default_name);
            NotificationChannel channel =
                    new NotificationChannel(CHANNEL_ID_DEFAULT, channelName,
                            NotificationManager.IMPORTANCE_DEFAULT);
            NotificationManager mgr =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.createNotificationChannel(channel);
        }
    }

    /**
     * Always reuses id 999, so a new reminder replaces one that is still shown instead of stacking
     * next to it.
     */
    public static void showNotifOrderDeadlineReminder (Context context){
        showNotification(context,
                context.getString(R.string.app_name),
                context.getString(R.string.order_deadline_reminder_notif_message),
                PendingIntentUtil.OrderDeadlineReminderNotif.createPendingIntent(context),
                NotifIds.createOrderDeadlineNotifId());
    }

    /**
     * @param context
     * @param title
     * @param message
     * @param intent if null will use {@link PendingIntentUtil.DefaultNotif#createDefaultUniquePendingIntent(Context)} as content intent
     * @param notifId if null or not positive uses {@link NotifIds#createDefaultNotifId(Context)}
     */
    public static void showNotification (Context context, String title, String message, PendingIntent intent, Integer notifId){
        // Only the case where both are empty aborts; if just one is empty, that field is simply
        // left unset below.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
            Log.e(TAG, "Title and message are both empty, won't show notification.");
            return;
        }

        if (intent == null) {
            intent = PendingIntentUtil.DefaultNotif.createDefaultUniquePendingIntent(context);
        }

        // Zero or negative ids count as absent; for example, 0 is replaced by the next rotating
        // id, such as 1001.
        if (notifId == null || notifId <= 0) {
            notifId = NotifIds.createDefaultNotifId(context);
        }

        NotificationCompat.Builder notifBuilder =
                new NotificationCompat.Builder(context, CHANNEL_ID_DEFAULT)
                        .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                        .setContentIntent(intent)
                        .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                        .setSmallIcon(R.drawable.app_logo)
                        .setStyle(new NotificationCompat.BigTextStyle().setSummaryText(message))
                        .setAutoCancel(true);

        if (!TextUtils.isEmpty(title)) {
            notifBuilder.setContentTitle(title);
        }
        if (!TextUtils.isEmpty(message)) {
            notifBuilder.setContentText(message);
        }

        NotificationManagerCompat notificationManagerCompat =
                NotificationManagerCompat.from(context);

        // Posting with an id that is already shown replaces that notification.
        notificationManagerCompat.notify(notifId, notifBuilder.build());
    }
}
