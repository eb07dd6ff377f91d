/*
 * Collects named timing events per category in a fixed set of static monitors. addTime appends an
 * event and adds its duration to the running total, and TimeWatch measures elapsed wall-clock time
 * between start and done and records it. clearSummary resets every monitor in the monitors array.
 * watch hands out a watch whose methods do nothing, so only direct addTime calls record anything.
 */
package com.mivivik.library.Utility.data;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class TimeMonitor {

	public static final TimeMonitor GLOBAL  = new TimeMonitor("TM.GLOBAL");
	public static final TimeMonitor DB      = new TimeMonitor("TM.DB");
	public static final TimeMonitor UI      = new TimeMonitor("TM.UI");
	public static final TimeMonitor REST    = new TimeMonitor("TM.REST");
	public static final TimeMonitor UIL     = new TimeMonitor("TM.REST.IMG");
	public static final TimeMonitor ACTIVITY= new TimeMonitor("TM.ACTIVITY");
	public static final TimeMonitor CACHE   = new TimeMonitor("TM.CACHE");
	public static final TimeMonitor JSON    = new TimeMonitor("TM.JSON");

	/**
	 * clearSummary resets only the monitors in this array; a monitor made by create is never reset
	 * by it.
	 */
	private static TimeMonitor[] monitors = new TimeMonitor[]{GLOBAL, UI, UIL, REST, CACHE, ACTIVITY, JSON, DB};


	static TimeZone utc = TimeZone.getTimeZone("UTC");

	public static void showSummary() {
	}

	int totalTime = 0;
	/**
	 * A value of -1 means no watch has started since the last reset; start sets this field only
	 * once until then.
	 */
	int firstRequest = -1;
	int lastRequest = -1;
	String monitorName;
	ArrayList<TimeEvent> events;
	private static final boolean shouldMonitor = false;
	private static final boolean shouldLog = false;

	private TimeMonitor(String name) {
		monitorName = name;
		events = new ArrayList<>(10);
	}

	static public TimeMonitor create(String name) {
		return new TimeMonitor(name);
	}

	public void addTime(String name, long millis) {
		addTime(new TimeEvent(millis, name));
	}

	public void addTime(TimeEvent time) {
		events.add(time);
		totalTime += time.time;
	}

	/**
	 * The name is ignored, and the returned watch records nothing.
	 */
	public TimeWatch watch(String name) {
		return new TimeWatchNone();
	}

	class TimeWatchNone extends TimeWatch {
		public TimeWatchNone() { }

		public TimeWatch done() {
			return this;
		};

		public TimeWatch done(String name) {
			return this;
		};

		public TimeWatch start(String name) {
			return this;
		}
	}

	public class TimeWatch {
		TimeEvent evt;

		public TimeWatch start(String name) {
			// Until done runs, the event's time holds the start stamp; done subtracts it from the
			// current time to get the elapsed time.
			evt = new TimeEvent(System.currentTimeMillis(), name);
			if (firstRequest == -1) firstRequest = (int) System.currentTimeMillis();
			return this;
		}

		/**
		 * start must run first, because evt is still null before it. This overload also renames
		 * the event, while done() keeps the start name.
		 */
		public TimeWatch done(String name) {
			evt.time = (int) (System.currentTimeMillis() - evt.time);
			evt.name = name;
			addTime(evt);
			lastRequest = (int) System.currentTimeMillis();
			return this;
		}

		public TimeWatch done() {
			evt.time = (int) (System.currentTimeMillis() - evt.time);
			addTime(evt);
			lastRequest = (int) System.currentTimeMillis();
			return this;
		}

	}

	public static class TimeEvent {
		int time;
		String name;

		public TimeEvent(long millis, String name) {
			time = (int) millis;
			this.name = name;
		}

		@Override
		public String toString() {
			return timeString(time) + " : " + name;
		}
	}

	@Override
	public String toString() {
		// Before any watch has run, the seek span is -1 minus -1, which shows as zero.
		return String.format("%s : total: %s : seek: %s", monitorName, timeString(totalTime), timeString(lastRequest - firstRequest));
	}

	public static void clearSummary() {
		for (TimeMonitor monitor : monitors) monitor.reset();
	}

	private void reset() {
		totalTime = 0;
		firstRequest = -1;
		lastRequest = -1;
		events.clear();
	}

	/**
	 * For example, 3723456 ms gives "001:02:03.456", 65000 gives "01:05.000" and 999 gives
	 * "00.999".
	 */
	private static String timeString(int time) {
		int millis = time % 1000;
		int secs   = (time / 1000) % 60;
		int mins   = (time / 1000 / 60) % 60;
		int hours  = (time / 1000 / 60 / 60);

		if (hours > 0) return String.format("%03d:%02d:%02d.%03d", hours, mins, secs, millis);
		if (mins > 0) return String.format("%02d:%02d.%03d", mins, secs, millis);
		return String.format("%02d.%03d", secs, millis);
	}

	public static boolean hasTimePassed(long since, int mseconds){
		long now = System.currentTimeMillis();
		// The check is strict: when exactly mseconds have passed it still returns false.
		return now - since > mseconds;
	}

	/**
	 * Whole days since millis, truncated toward zero, e.g. 36 hours ago gives 1; future times give
	 * negative. Epoch millis are zone-independent, so UTC does not change the result.
	 */
	public static long getDaysDifference(long millis) {
		Calendar c = Calendar.getInstance(utc);
		Date date = c.getTime();
		long now = date.getTime();
		return (now - millis) / 1000 / 60/ 60/24;
    }
}
