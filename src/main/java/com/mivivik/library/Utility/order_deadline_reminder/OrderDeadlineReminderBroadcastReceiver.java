/*
 * Receives the alarm broadcast set for an order deadline reminder. It posts the reminder
 * notification only if the intent carries the expected action, the local notification config
 * allows it, and the delivery schedule still yields a reminder due about now.
 */
package com.mivivik.library.Utility.order_deadline_reminder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.mivivik.library.AppConfigStore;
import com.inverce.mod.core.Log;

public class OrderDeadlineReminderBroadcastReceiver extends BroadcastReceiver {
    private static final String TAG = "OrderDeadlineReminderBroadcastReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Both values come from the extras written when the alarm was scheduled; either one reads
        // -1 when absent.
        final long deliverScheduleId =
                PendingIntentUtil.OrderDeadlineReminderBroadcast.getDeliveryScheduleId(intent);
        final long scheduleTsMs =
                PendingIntentUtil.OrderDeadlineReminderBroadcast.getScheduleTimestamp(intent);

        Log.i(TAG, "Received intent for: delvierScheduleId: "
                + deliverScheduleId
                + ", scheduleTs: " + scheduleTsMs);

        // Notifications count as allowed only when the config value is exactly 0.
        boolean canShowNotifSetting = AppConfigStore.LOCAL_NOTIFICATIONS.get() == 0;
        boolean correctAction =
                PendingIntentUtil.OrderDeadlineReminderBroadcast.ACTION_ORDER_DEADLINE_REMINDER_BROADCAST
                        .equals(intent.getAction());
        // All three checks run before the decision, so the database lookup happens even when the
        // action is unexpected.
        boolean canShowNotifForAssortment =
                OrderDeadlineReminder.canShowNotifForAssortment(deliverScheduleId, scheduleTsMs);

        if (correctAction && canShowNotifForAssortment && canShowNotifSetting) {
            NotifUtil.showNotifOrderDeadlineReminder(context);
        } else {
            Log.w(TAG, "Wont show notif: "
                            + "canShowNotifSetting: " + canShowNotifSetting
                            + ", correctAction: " + correctAction
                            + ", canShowNotifForAssortment: " + canShowNotifForAssortment
            );
        }
    }

}
