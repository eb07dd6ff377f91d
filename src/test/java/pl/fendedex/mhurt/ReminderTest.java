/*
 * Logs an ECM user in, lets the sync screen finish, and then checks the first alarm the sync
 * scheduled. That alarm must fall at noon on a Wednesday, and firing it must post the
 * order-deadline reminder notification. The shared clock is set twice: once before login, so
 * scheduling counts from the present, and once to the alarm's trigger just before the alarm fires.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.SystemClock;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;

import pl.fendedex.mhurt.presentation.activity.login.LoginActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

/** The reminder reads the clock Robolectric keeps, so the test can bring on the alarm's time. */
@Config(instrumentedPackages = "com.mivivik.library.Utility.order_deadline_reminder")
public class ReminderTest extends AppTest {

    @Test
    public void anEcmUsersSyncSetsTheOrderDeadlineAlarmsAndTheAlarmShowsTheReminder() throws Exception {
        // Set before login, so the trigger time the sync computes lies ahead of the host's real
        // date.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        LoginActivity login = LoginTest.logIn("marek.nowicki", "Haslo123!");
        SyncActivity sync = Robolectric.buildActivity(SyncActivity.class, LoginTest.waitFor(() -> shadowOf(login).getNextStartedActivity())).setup().get();
        // The sync screen starting its next activity marks the sync as finished, so the alarms
        // exist by the next step.
        LoginTest.waitFor(() -> shadowOf(sync).getNextStartedActivity());
        Context app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        // Two hours before Wednesday's 14:00 order deadline for the Thursday delivery.
        ShadowAlarmManager.ScheduledAlarm first = alarms.peekNextScheduledAlarm();
        // Read in the system default zone, the zone the Wednesday and noon checks assume: 14:00
        // minus two hours gives 12:00.
        LocalDateTime at = LocalDateTime.ofInstant(Instant.ofEpochMilli(first.getTriggerAtMs()), ZoneId.systemDefault());
        assertEquals(DayOfWeek.WEDNESDAY, at.getDayOfWeek());
        assertEquals(LocalTime.NOON, at.toLocalTime());
        // The alarm fires at a clock that reads its trigger time.
        SystemClock.setCurrentTimeMillis(first.getTriggerAtMs());
        alarms.fireAlarm(first);
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The reminder is looked up under notification id 999; polling lets it be posted
        // asynchronously.
        Notification shown = LoginTest.waitFor(() -> shadowOf(manager).getNotification(999));
        assertEquals(app.getString(R.string.order_deadline_reminder_notif_message), shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    }
}
