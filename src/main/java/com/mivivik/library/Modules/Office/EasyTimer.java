package com.mivivik.library.Modules.Office;

import com.mivivik.library.Core.managers.KeyBoardWatcher;
import com.inverce.mod.core.IM;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class EasyTimer {
    private long timeMs;
    private Runnable onTimer;
    private boolean notWithKeyboard;
    private ScheduledFuture<?> scheduledFuture;

    public EasyTimer start(long time, Runnable onTimer, boolean notWithKeyboard) {
        // Periods under 100 ms or a null callback are ignored, and any schedule already running is
        // left untouched.
        if (time < 100 || onTimer == null) return this;

        cancel();
        this.timeMs = time;
        this.onTimer = onTimer;
        this.notWithKeyboard = notWithKeyboard;

        // The first tick comes one full period after start. Ticks run in the background, and the
        // callback is posted to the UI thread.
        scheduledFuture = IM.onBg().scheduleAtFixedRate(this::internalRun,
                time, time, TimeUnit.MILLISECONDS);

        return this;
    }

    private void internalRun() {
        if (onTimer != null) {
            // skip ticks while the keyboard is open, if requested
            if (!KeyBoardWatcher.isKeyboardShown() || !notWithKeyboard) {
                IM.onUi().execute(onTimer);
            }
        } else {
            cancel();
        }
    }

    public EasyTimer cancel() {
        if (scheduledFuture != null) {
            // false lets a tick that is already running finish.
            scheduledFuture.cancel(false);
            onTimer = null;
        }
        return this;
    }

    public EasyTimer reset() {
        if (onTimer == null) return this;

        // Copied first because cancel() clears onTimer.
        long time = timeMs;
        Runnable callback = onTimer;
        cancel();

        return start(time, callback, notWithKeyboard);
    }

    public EasyTimer restart() {
        if (onTimer == null) return this;
        return start(timeMs, onTimer, notWithKeyboard);
    }
}
