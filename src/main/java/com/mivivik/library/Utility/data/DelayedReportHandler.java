/*
 * Debounces events: each call to report holds the newest event and restarts a background timer of
 * delay milliseconds, and when the timer fires the held event goes to the most recently supplied
 * consumer. An event that canMerge accepts is folded into the held one. Otherwise the held event
 * is delivered at once on the caller's thread, and the new event starts a fresh wait.
 */
package com.mivivik.library.Utility.data;

import com.annimon.stream.function.BiFunction;
import com.annimon.stream.function.Consumer;
import com.inverce.mod.core.IM;

import java.io.IOException;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class DelayedReportHandler<T> {
	ScheduledFuture<?> feature;
	T evt;
	Consumer<T> report;
	long delay;

	public DelayedReportHandler(int i) {
		delay = i;
	}

	public synchronized void report(T event, BiFunction<T, T, Boolean> canMerge, BiFunction<T, T, T> evtMerger, Consumer<T> generator) {
		if (evt != null) {
			if (canMerge.apply(evt, event)) {
				evt = evtMerger.apply(evt, event);
				report = generator;
				scheduleTask();
			} else {
				internalReport();

				cancelTask();
				evt = event;
				report = generator;
				scheduleTask();
			}
		} else {
			evt = event;
			report = generator;
			scheduleTask();
		}
	}

	private synchronized void internalReport() {
		if (evt != null) {
			report.accept(evt);
			evt = null;
			new IOException().printStackTrace();
		}
	}

	private void cancelTask() {
		if (feature != null) {
			feature.cancel(false);
			feature = null;
		}
	}

	private void scheduleTask() {
		// Only one timer is live at a time, so each merge pushes delivery back by the full delay
		// again.
		cancelTask();

		feature = IM.onBg().schedule(this::internalReport, delay, TimeUnit.MILLISECONDS);
	}

}
