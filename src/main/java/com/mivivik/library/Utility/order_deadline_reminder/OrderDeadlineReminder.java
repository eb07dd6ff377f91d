/*
 * Sets exact alarms that later fire the deadline reminder broadcast, and validates that broadcast
 * when it arrives. scheduleDeadlineReminderNotifsAndCancelExisting first cancels every alarm in
 * the broadcast request-code range. It then walks the next 30 days of delivery schedules and sets
 * one alarm two hours before each order deadline whose reminder time is not yet past. When an
 * alarm fires, canShowNotifForAssortment re-reads the schedule from the database and recomputes
 * the reminder time, so deleted or moved schedules produce no notification.
 */
package com.mivivik.library.Utility.order_deadline_reminder;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule;
import com.mivivik.library.DataSources.models.stored.DeliveryScheduleWithDate;
import com.mivivik.library.DataSources.models.stored.DeliverySchedule_Table;
import com.mivivik.library.DataSources.utils.DeliveryScheduleHelper;
import com.mivivik.library.Singletons.User.User;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.Collections;
import java.util.Date;

public class OrderDeadlineReminder {

    private static final String TAG = "OrderDeadlineReminder";
    /**
     * The L suffix is required: 30 days is 2,592,000,000 ms, beyond the int maximum.
     */
    private static final long ORDER_DEADLINE_REMINDER_MAX_FUTURE_TS = 1000L * 60 * 60 * 24 * 30; // 30 days
    private static final long NOTIF_OFFSET_TOLERANCE_MS = 1000 * 60 * 5; // ms - 5 min
    private static final long ORDER_DEADLINE_REMINDER_ADVANCE_OFFSET_MS = 1000 * 60 * 60 * 2; // 2h

    /**
     * Any exception from scheduling, for example from the database or the alarm service, is logged
     * here instead of reaching the caller.
     */
    public void scheduleDeadlineReminderNotifsAndCancelExistingTryCatch (){
        try {
            scheduleDeadlineReminderNotifsAndCancelExisting();
        }catch (Exception e){
            Log.e(TAG, "shedule notif error: " + e.toString());
        }
    }

    public void scheduleDeadlineReminderNotifsAndCancelExisting() {
        Context context = IM.context();
        // Cancelling happens before the ECM check, so a user who is no longer ECM also loses
        // alarms set earlier.
        cancelAllOrderDeadlineReminderBroadcasts(context);

        if (!User.getInstance().isEcm()) {
            Log.i(TAG, "Not scheduling notifications, it is not ECM user");
            return;
        }

        long startTs = System.currentTimeMillis();
        long endTs = System.currentTimeMillis() + ORDER_DEADLINE_REMINDER_MAX_FUTURE_TS;
        long now = System.currentTimeMillis();

        // The cursor i jumps past each handled deadline. For example, with now at 10:00 and a
        // deadline at 11:00, the reminder time 9:00 is already past and is skipped, and i moves to
        // 11:00:01 to look for the next deadline.
        for (long i = startTs; i < endTs; ) {
            DeliverySchedule deliverySchedule =
                    getNearestDeliverScheduleAfterTs(i).getDeliverySchedule();

            if (deliverySchedule == null) {
                break;
            }

            long deliverScheduleDeadlineTs = deliverySchedule.getNearestDeadlineTsAfter(i);
            if (deliverScheduleDeadlineTs >= i) {
                long deliverScheduleNotifTs = getNearestDeliverScheduleRemindTsAfter(deliverySchedule, i);

                if (deliverScheduleNotifTs >= now) {
                    scheduleReminder(context, deliverySchedule, deliverScheduleNotifTs);
                }

                i = deliverScheduleDeadlineTs + 1000;
            } else {
                // A deadline before i cannot move the cursor, so i advances one second at a time
                // rather than querying the same point again.
                i += 1000;
            }
        }
    }

    public void cancelAllOrderDeadlineReminderBroadcasts (Context context){
        Log.i(TAG, "Cancelling all order deadline reminder broadcasts");

        AlarmManager alarmManager = getAlarmManager(context);
        // Each createPendingIntent call takes the next code from the wrapping 2100..2199 counter.
        // These 100 calls therefore visit every code once and leave the stored counter where it
        // began.
        for (int i = PendingIntentUtil.RequestCode.ORDER_DEADLINE_REMINDER_BROADCAST_MIN;
             i <= PendingIntentUtil.RequestCode.ORDER_DEADLINE_REMINDER_BROADCAST_MAX; i++){
            alarmManager.cancel(PendingIntentUtil.OrderDeadlineReminderBroadcast
                    .createPendingIntent(context, -1, 0)); // Note: extras are not taken into account when comparing PendingIntents, each call takes the next request code
        }
    }

    private void scheduleReminder(Context context, DeliverySchedule deliverySchedule, long scheduleTsMilis) {
        Log.i(TAG, "Scheduling order deadline reminder: " + new Date(scheduleTsMilis)
                + ", OfferNumber: " + deliverySchedule.getOfferNumber()
                + ", DeliverSchedule db id:" + deliverySchedule.getDeliveryScheduleId());
        PendingIntent intent =
                PendingIntentUtil.OrderDeadlineReminderBroadcast.createPendingIntent(context,
                        deliverySchedule.getDeliveryScheduleId(),
                        scheduleTsMilis);
        // setExact exists from API 19, where plain set may be deferred by the system.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getAlarmManager(context).setExact(AlarmManager.RTC_WAKEUP, scheduleTsMilis, intent);
        } else {
            getAlarmManager(context).set(AlarmManager.RTC_WAKEUP, scheduleTsMilis, intent);
        }
    }

    private static AlarmManager getAlarmManager(Context context) {
        return (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    /**
     * check if for a given deliveryScheduleId a deadline notification should be shown
     * based on if the deliverySchedule object is still in db, if not it will return false
     * thus preventing running earlier deleted deliverySchedule.
     * @param deliveryScheduleId deliverySchedule id from db
     * @param scheduleTsMilis reminder ts reported when scheduling the notification
     * @return true if the nearest reminder ts for the assortment is within the tolerance around now
     */
    public static boolean canShowNotifForAssortment(long deliveryScheduleId, long scheduleTsMilis) {
        // Uses isLastBuEcm at fire time, not the isEcm check used when scheduling.
        if (!User.getInstance().isLastBuEcm()){
            Log.i(TAG, "canShowNotifForAssortment last BU is not ECM return false");
            return false;
        }
        DeliverySchedule deliverySchedule =
                SQLite.select().from(DeliverySchedule.class)
                        .where(DeliverySchedule_Table.deliveryScheduleId
                                .eq(deliveryScheduleId)).querySingle();

        if (deliverySchedule == null) {
            return false;
        }

        // Works back from the reminder to just before the deadline it was set for. For example,
        // with orderBeforeDays 0 and scheduleTs 13:00, this gives 14:59:59, so a schedule whose
        // deadline is still 15:00 yields reminder time 13:00 again. The 24L keeps the day product
        // in long arithmetic.
        long nextDeadlineTs =
                scheduleTsMilis
                        + ORDER_DEADLINE_REMINDER_ADVANCE_OFFSET_MS
                        + deliverySchedule.getOrderBeforeDays()
                        * 24L * 60 * 60 * 1000 - 1000;
        DeliverySchedule nearestDeliverySchedule =
                getNearestDeliveryScheduleForAssortmentAfterTs(nextDeadlineTs, deliverySchedule.getOfferNumber()).getDeliverySchedule();

        // Stays -1 when no schedule for this offer number is found, and -1 always falls outside
        // the accepted window.
        long scheduledAlarmTs = -1;
        if (nearestDeliverySchedule != null) {
            scheduledAlarmTs =
                    getNearestDeliverScheduleRemindTsAfter(nearestDeliverySchedule, nextDeadlineTs);
        }

        // A reminder time within five minutes either side of now is accepted, covering alarms
        // delivered slightly early or late; for example, 13:00 passes at 13:04 but fails at 13:06.
        long maxAcceptedScheduleTs = System.currentTimeMillis() + NOTIF_OFFSET_TOLERANCE_MS;
        long minAcceptedScheduleTs = System.currentTimeMillis() - NOTIF_OFFSET_TOLERANCE_MS;

        return scheduledAlarmTs >= minAcceptedScheduleTs
                && scheduledAlarmTs <= maxAcceptedScheduleTs;
    }

    private static DeliveryScheduleWithDate getNearestDeliverScheduleAfterTs(long milis) {
        // Passes no assortment list, whereas the variant below restricts the search to a single
        // offer number.
        return DeliveryScheduleHelper.INSTANCE.nextScheduleForAssortment(milis, DataSource.CONTRACTOR.get(), null, true, false);
    }

    private static DeliveryScheduleWithDate getNearestDeliveryScheduleForAssortmentAfterTs(long milis, String assortment) {
        return DeliveryScheduleHelper.INSTANCE.nextScheduleForAssortment(milis, DataSource.CONTRACTOR.get(), Collections.singletonList(assortment), true, false);
    }

    private static long getNearestDeliverScheduleRemindTsAfter(DeliverySchedule schedule, long startAtMs) {
        // The reminder time is the nearest order deadline after startAtMs minus two hours, so it
        // can already lie in the past.
        return schedule.getNearestOrderDeadlineAfterTs(startAtMs)
                - ORDER_DEADLINE_REMINDER_ADVANCE_OFFSET_MS;
    }

}
