/*
 * Runs one shared background timer that posts onDeadLineTick to every registered
 * DeadLineTimerListener each second, starting after one second. Each start call registers its
 * listener and returns a random id. stop takes that id back and cancels the timer once no ids
 * remain.
 */
package com.mivivik.library.Modules.Office.events;

import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

import java.util.Arrays;
import java.util.HashSet;
import java.util.UUID;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DeadLineTimer {
    private static ScheduledFuture<?> timer;
    private static HashSet<String> processIds = new HashSet<>();

    public static String start(DeadLineTimerListener listener) {

        // Only the first active start creates the timer; later ones just join it.
        if (processIds.isEmpty()) {
            if (timer != null) {
                timer.cancel(false);
                timer = null;
            }
            timer = IM.onBg().scheduleAtFixedRate(() -> Event.Bus.post(DeadLineTimerListener.class).onDeadLineTick(), 1, 1, TimeUnit.SECONDS);
        }

        Event.Bus.register(DeadLineTimerListener.class, listener);
        String id = UUID.randomUUID().toString();
        processIds.add(id);

        Log.d("test timer start", timerIds());
        return id;
    }

    public static void stop(DeadLineTimerListener listener, String timerId) {

        processIds.remove(timerId);

        Event.Bus.unregister(DeadLineTimerListener.class, listener);

        if (processIds.isEmpty()) {
            if (timer != null) {
                // cancel(false) lets a tick that is already running finish.
                timer.cancel(false);
                timer = null;
            }

        }
        Log.d("test timer stop", timerIds());
    }

    private static String timerIds() {
        return Arrays.toString(processIds.toArray());
    }
}
