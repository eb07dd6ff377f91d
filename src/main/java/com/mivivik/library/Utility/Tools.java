/*
 * Static helpers for an Android app, grouped as top-level methods plus nested classes for disk
 * caching, touch listeners, text, resources, metric constants, time checks, list filtering, math
 * and memory. Context and Activity are fetched from IM on every call, while init stores the
 * application and a debug flag that getApp and isDebug later return. Price and number formatters
 * take US-locale Formatter output and swap separators into a Polish style. The week checks in Time
 * all compare week-of-year and year numbers read from fresh default-zone Calendars. hideSoftInput
 * ends in clearCurrentFocus, which parks focus on a dedicated view of the main activity.
 */
package com.mivivik.library.Utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.core.graphics.drawable.DrawableCompat;

import com.mivivik.library.AppConfig;
import com.mivivik.library.AppLibApplication;
import com.mivivik.library.AppLibMainActivity;
import com.mivivik.library.Events.ReportActionListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Singletons.Favourites.Favourites;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.data.SaveClosableLruDiskCache;
import com.mivivik.library.Utility.im.linq.Where;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;
import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Formatter;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@SuppressWarnings({"WeakerAccess", "unused"})
public class Tools {
	// Set only by init; getApp returns null until init has run.
	private static AppLibApplication app;
	private static boolean debug;
	// Public, so it can be replaced directly as well as through setReporter.
	public static ReportActionListener reporter;

	// Must run before getApp or isDebug are relied on; until then they give null and false.
	public static void init(AppLibApplication app, boolean debug) {
		Tools.app = app;
		Tools.debug = debug;
	}

	public static Context getContext() {
		return IM.context();
	}

	// True only when IM's current context is the main activity and that activity reports itself
	// resumed; an application context or any other activity gives false.
	public static boolean isActivityResumed() {
		return getContext() instanceof AppLibMainActivity && ((AppLibMainActivity) getContext()).isXResumed();
	}


	public static AppLibApplication getApp() {
		return app;
	}


	public static Activity getActivity() {
		return IM.activity();
	}

	// Returns null instead of throwing when there is no current activity or it is another Activity
	// type.
	public static AppLibMainActivity getAppLibActivity() {
		Activity activity = getActivity();
		return activity instanceof AppLibMainActivity ? (AppLibMainActivity) activity : null;
	}

	// Falls back to "unknown" when the package manager cannot find this package.
	public static String appVersion() {
		try {
			return IM.context().getPackageManager().getPackageInfo(IM.context().getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			return "unknown";
		}
	}

	public static Favourites getFavourites() {
		return Favourites.getInstance();
	}


	// Trims before the check, so "   " counts as empty; null is passed on as null, which
	// TextUtils.isEmpty treats as empty.
	public static boolean isEmptyOrWhitespace(String value) {
		return TextUtils.isEmpty(value != null ? value.trim() : null);
	}

	public static void goToAndroidAppSettings(){
		Intent i = new Intent();
		i.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		i.addCategory(Intent.CATEGORY_DEFAULT);
		i.setData(Uri.parse("package:" + getContext().getApplicationContext().getPackageName()));
		// NEW_TASK is needed because the intent is started from the application context rather
		// than from an activity.
		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		getContext().getApplicationContext().startActivity(i);

	}
	public static void hideSoftInput(View v) {
		if (v == null)
			return;
		try {
			// Any failure from the input method service is swallowed, and focus is cleared
			// afterwards whether or not hiding worked.
			InputMethodManager inputMethodManager = (InputMethodManager) IM.context().getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (Exception e) {
		}

		clearCurrentFocus();
	}

	// Same hiding as hideSoftInput but leaves focus in place, so the view keeps receiving key
	// input.
	public static void hideSoftInputWithoutClearFocus(View v) {
		if (v == null)
			return;
		try {
			InputMethodManager inputMethodManager = (InputMethodManager) IM.context().getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
		} catch (Exception e) {
		}
	}

	public static void showSoftKeyboard(View v) {
		if (v == null) return;

		try {
			// The keyboard is only requested when the view actually takes focus; SHOW_IMPLICIT
			// lets the system decline the request.
			if (v.requestFocus()) {
				InputMethodManager mgr = (InputMethodManager) IM.context()
						.getSystemService(Context.INPUT_METHOD_SERVICE);
				if (mgr != null) {
					mgr.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT);
				}
			}
		} catch (Exception ie) {
		}
	}

	public static LayoutInflater getInflater() {
		return IM.inflater();
	}
	public static User getUser() {
		return User.getInstance();
	}

	public static boolean isDebug() {
		return debug;
	}

	public static void setReporter(ReportActionListener reporter) {
		Tools.reporter = reporter;
	}

	public static ReportActionListener getReporter() {
		return reporter;
	}

	// Builds one process-wide disk cache lazily and lets callers test how fresh a cached entry is.
	public static class Cache {
		private static DiskCache diskCache;
		/**
		 * Files are named by the URL's String.hashCode, so two URLs with equal hash codes map to
		 * the same cache file.
		 */
		private static FileNameGenerator fileNameGenerator = new FileNameGenerator() {
			@Override
			public String generate(String imageUri) {
				return String.valueOf(imageUri.hashCode());
			}
		};

		/**
		 * The first call tries an LRU cache in the app's individual cache directory capped at 100
		 * MB (100*1024*1024 bytes) and 200 files, with the reserve directory as backup; if that
		 * constructor throws IOException, an unlimited cache in the general cache directory is
		 * used instead. Later calls return the same instance.
		 */
		public static DiskCache globalDiskCache() {
			if(diskCache == null) {
				FileNameGenerator generator = getFileNameGenerator();
				File cacheDir = StorageUtils.getIndividualCacheDirectory(IM.context());
				File reserveCacheDir = createReserveDiskCacheDir(IM.context());
				try {
					diskCache = new SaveClosableLruDiskCache(cacheDir, reserveCacheDir, generator, 100 * 1024 * 1024, 200);
				} catch (IOException e) {
					diskCache = new UnlimitedDiskCache(StorageUtils.getCacheDirectory(IM.context()), reserveCacheDir, getFileNameGenerator());
				}
			}
			return diskCache;
		}

		private static File createReserveDiskCacheDir(Context context) {
			File cacheDir = StorageUtils.getCacheDirectory(context, false);
			// Uses a "uil-images" subfolder when it exists or can be created; otherwise the plain
			// cache directory itself is returned.
			File individualDir = new File(cacheDir, "uil-images");
			if (individualDir.exists() || individualDir.mkdir()) {
				cacheDir = individualDir;
			}
			return cacheDir;
		}

		/**
		 * True only when the URL has a cached file whose last-modified time is less than ms
		 * milliseconds ago; for example ms = Metric.D accepts files written within the past 24
		 * hours.
		 */
		public static boolean available(String url, long ms) {
			File cacheFile = globalDiskCache().get(url);
			return (cacheFile != null && cacheFile.exists() && (System.currentTimeMillis() - cacheFile.lastModified()) < ms);
		}


		public static FileNameGenerator getFileNameGenerator() {
			return fileNameGenerator;
		}

		public static void clearCache() {
			globalDiskCache().clear();
		}
	}

	public static class MotionCallBacks {
		/**
		 * ACTION_DOWN stops the parent from stealing the gesture and ACTION_UP lets it intercept
		 * again; ACTION_CANCEL leaves it blocked. The view handles the event itself, and returning
		 * true keeps normal dispatch from handling it a second time.
		 */
		public static View.OnTouchListener nestedScroll() {
			return new View.OnTouchListener() {
				@Override
				public boolean onTouch(View v, MotionEvent event) {
					int action = event.getAction();
					if (action == MotionEvent.ACTION_DOWN) {
						v.getParent().requestDisallowInterceptTouchEvent(true);
					} else if (action == MotionEvent.ACTION_UP) {
						v.getParent().requestDisallowInterceptTouchEvent(false);
					}
					v.onTouchEvent(event);
					return true;
				}
			};
		}

		/**
		 * Asks the listeners in order and stops at the first that returns true, so later listeners
		 * never see that event; with no listeners every event returns false.
		 */
		public static View.OnTouchListener multi(View.OnTouchListener... listeners) {
			return new View.OnTouchListener() {
				View.OnTouchListener[] inner = listeners;

				@Override
				public boolean onTouch(View v, MotionEvent event) {
					for (View.OnTouchListener listener : inner) {
						if (listener.onTouch(v, event)) {
							return true;
						}
					}
					return false;
				}
			};
		}
	}


	public static class Text {
		@SuppressWarnings("deprecation")
		public static Spanned getHtmlText(String text) {
			// Null becomes an empty string so fromHtml always gets text; N and later use legacy
			// mode, older versions the deprecated one-argument call.
			if (text == null)
				text = "";
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				return Html.fromHtml(text, Html.FROM_HTML_MODE_LEGACY);
			} else {
				return Html.fromHtml(text);
			}
		}
		/**
		 * NFD splits accented letters into base plus combining mark and the marks are stripped, so
		 * "ą" becomes "a"; "ł" and "Ł" have no decomposition and need explicit replacement.
		 * Whitespace runs become "%", e.g. "Łódź nowa" gives "Lodz%nowa". Null src throws.
		 */
		public static String deletePolishLetters(String src){
			return java.text.Normalizer
					.normalize(src, Normalizer.Form.NFD)
					.replaceAll("\\p{M}", "")
					.replaceAll("ł","l")
					.replaceAll("Ł","L")
					.replaceAll("\\s+", "%");
		}
	}

	// Every lookup resolves against IM's current context at call time.
	public static class Res {
		public static String string(int res, Object... args) {
			return getContext().getResources().getString(res, args);
		}

		public static String string(int res) {
			return getContext().getResources().getString(res);
		}

		public static String plural(int res, int amount, Object... args) {
			return getContext().getResources().getQuantityString(res, amount, args);
		}

		/**
		 * Uses the theme-less getColor and getDrawable overloads.
		 */
		public static int color(int resColor) {
			return getContext().getResources().getColor(resColor);
		}

		public static Drawable drawable(int res) {
			return getContext().getResources().getDrawable(res);
		}

		public static String[] stringArray(int res) {
			return getContext().getResources().getStringArray(res);
		}
	}

	public static double parseDouble(String number) {
		try {
			// Commas are first turned into dots, so "3,5" parses as 3.5. The retry in the catch is
			// not guarded, so its exception reaches the caller: "abc" throws
			// NumberFormatException, and null throws NullPointerException.
			return Double.parseDouble(number.replace(",", "."));
		} catch (Exception e) {
			return Double.parseDouble(number.replace(".", ","));
		}
	}

	// Null, non-numeric or out-of-range text such as "3000000000" all give 0, which cannot be told
	// apart from a real zero.
	public static int parseInt(String number) {
		try {
			return Integer.parseInt(number);
		} catch (Exception e) {
			return 0;
		}
	}

	public static boolean isOnUiThread() {
		return Looper.getMainLooper().getThread() == Thread.currentThread();
	}

	public static boolean isOnline() {
		return NetUtil.isDeviceOnline(IM.context(), false, false);
	}


	// copy passes the chunk size first and the running total second. A negative total is returned
	// unchanged, so once it becomes -1 it stays -1; a sum above Integer.MAX_VALUE gives -1, e.g.
	// chunk 4096 with total Integer.MAX_VALUE - 100.
	protected static int calcNewNrReadSize(int nRead, int nrNewRead) {
		if (nrNewRead < 0)
			return nrNewRead;
		if (nrNewRead > Integer.MAX_VALUE - nRead)
			return -1;
		else
			return nrNewRead + nRead;
	}

	// Copies in 4 KB chunks until read returns -1, then flushes; neither stream is closed. Returns
	// the byte count, or -1 once the total would pass Integer.MAX_VALUE.
	public static int copy(InputStream is, OutputStream out) throws IOException {
		int nRead;
		byte[] buffer = new byte[4096];
		int totalRead = 0;

		while ((nRead = is.read(buffer)) >= 0) {
			out.write(buffer, 0, nRead);
			totalRead = calcNewNrReadSize(nRead, totalRead);
		}
		out.flush();
		return totalRead;
	}

	// Time constants are in milliseconds and sizes in bytes, as ints; GB is 1073741824 and still
	// fits.
	public static class Metric {
		public static final int MS = 1;
		public static final int S = MS * 1000;
		public static final int M = S * 60;
		public static final int H = M * 60;
		public static final int D = H * 24;

		public static final int B = 1;
		public static final int KB = B * 1024;
		public static final int MB = KB * 1024;
		public static final int GB = MB * 1024;

		/**
		 * D * 30 is 2,592,000,000, above Integer.MAX_VALUE, so D is widened to long before
		 * multiplying.
		 */
		public static final long MONTH = ((long)D) * 30L;
	}

	// US formatting of 1234.5 gives "1,234.50 zł"; commas then become spaces and the dot a comma,
	// giving "1 234,50 zł". Reversing the two replaces would turn the new decimal comma into a
	// space.
	public static String asPrice(double d) {
		StringBuilder sb = new StringBuilder();
		Formatter formatter = new Formatter(sb, Locale.US);
		formatter.format("%,.2f zł", d);

		return sb.toString().replace(",", " ").replace(".", ",");
	}

	// Produces exactly the same text as asPrice.
	public static String asPriceWithout(double d) {
		StringBuilder sb = new StringBuilder();
		Formatter formatter = new Formatter(sb, Locale.US);
		formatter.format("%,.2f zł", d);

		return sb.toString().replace(",", " ").replace(".", ",");
	}

	// Same separator swap without the currency suffix: 1234.5 gives "1 234,50".
	public static String asPriceNoPLN(double d) {
		StringBuilder sb = new StringBuilder();
		Formatter formatter = new Formatter(sb, Locale.US);
		formatter.format("%,.2f", d);

		return sb.toString().replace(",", " ").replace(".", ",");
	}

	// Grouping commas become dots while the decimal dot stays, so 1234.5 gives "1.234.50".
	public static String asQuantityString(double d) {
		StringBuilder sb = new StringBuilder();
		Formatter formatter = new Formatter(sb, Locale.US);
		formatter.format("%,.2f", d);

		return sb.toString().replace(",", ".");
	}

	public static String asPriceWithCents(double d) {
		// Only amounts of 1 and above use asPrice; smaller ones, negatives included, are shown in
		// whole grosze: 0.456 becomes 46 and "46 gr", and -2.0 becomes "-200 gr".
		if (d >= 1.) {
			return asPrice(d);
		}
		StringBuilder sb = new StringBuilder();
		Formatter formatter = new Formatter(sb, Locale.US);
		formatter.format("%d gr", (int) Math.round(d * 100));

		return sb.toString();
	}

	public static String asPriceNetto(double d) {
		return asPrice(d) + " " + IM.resources().getString(R.string.netto);
	}

	// Throws for negative places. new BigDecimal(double) keeps the exact binary value, so 1.005,
	// stored slightly below 1.005, rounds to 1.0 with two places.
	public static double round(double value, int places) {
		if (places < 0) throw new IllegalArgumentException();
		BigDecimal bd = new BigDecimal(value);
		bd = bd.setScale(places, RoundingMode.HALF_UP);
		return bd.doubleValue();
	}

	// Keeps the default locale's other symbols but forces a comma decimal separator: pattern
	// "0.00" and 2.5f give "2,50".
	public static String decimalFormat(String format, float value) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
		symbols.setDecimalSeparator(',');
		DecimalFormat formatter = new DecimalFormat(format, symbols);
		return formatter.format(value);
	}
	public static String decimalFormatDot(String format, float value) {
		DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
		symbols.setDecimalSeparator('.');
		DecimalFormat formatter = new DecimalFormat(format, symbols);
		return formatter.format(value);
	}

	public static String deleteLeadingZeroes(String s) {
		// Leading zeros are stripped but the lookahead keeps one final character: "00120" gives
		// "120", "000" gives "0", null gives "".
		return s == null? "" : s.replaceFirst("^0+(?!$)", "");
	}

	public static String convertDateDefault(String date_) {
		return convertDate(date_, AppConfig.Server.DATE_IN_FORMAT, AppConfig.Server.DATE_OUT_FORMAT);
	}

	public static String convertDate(long timestamp, SimpleDateFormat sdf) {
		return sdf.format(new Date(timestamp));
	}

	public static String convertDate(long timestamp, String format) {
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		return sdf.format(new Date(timestamp));
	}

	// Any parse failure, including null input, gives -1.
	public static long parseDate(String date, SimpleDateFormat sdf) {
		try {
			return sdf.parse(date).getTime();
		} catch (Exception e) {
			return -1L;
		}
	}

	// Any failure gives the current date, which callers cannot distinguish from a parsed "now".
	public static Date parseDate(String date, String format) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			return sdf.parse(date);
		} catch (Exception e) {
			return new Date();
		}
	}

	// On any failure the input text is returned unchanged, so callers cannot tell a conversion
	// from a pass-through.
	public static String convertDate(String date_, SimpleDateFormat in, SimpleDateFormat out) {
		try {
			final Date date = in.parse(date_);
			date_ = out.format(date);
		} catch (Exception ignored) {

		}
		return date_;
	}

	public static String getPolishMonth(String date_, String format) {
		try {
			SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
			Date date = sdf.parse(date_);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			// Calendar.MONTH is 0 to 11 and indexes R.array.full_months directly; an unparseable
			// date or an array that is too short gives "".
			int month = cal.get(Calendar.MONTH);
			return IM.resources().getStringArray(R.array.full_months)[month];
		} catch (Exception e) {
			return "";
		}
	}

	public static long today() {
		long now = System.currentTimeMillis();
		// Truncates to a multiple of 86,400,000 ms, which is midnight UTC; getStartOfDayTimestamp
		// gives local midnight instead.
		return now - now % 86400000L;
	}

	public static void cancel(Dialog dialog) {
		if (dialog != null) {
			try {
				// When dismiss throws, the dialog is made cancelable, including by touching
				// outside, so the user can still close it, and the exception is logged.
				dialog.dismiss();
			} catch (Exception e) {
				dialog.setCancelable(true);
				dialog.setCanceledOnTouchOutside(true);
				Log.ex(e);
			}
		}
	}

	public static boolean withinBound(List<?> list, int index) {
		return list != null && index >= 0 && index < list.size();
	}

	public static long toLong(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return -1L;
		}
	}

	public static long toLongFallback1(String value) {
		try {
			return Long.parseLong(value);
		} catch (Exception e) {
			return 1L;
		}
	}

	public static Integer toInteger(String value) {
		try {
			return Integer.parseInt(value);
		} catch (Exception e) {
			return -1;
		}
	}

	public static double toDouble(String value) {
		try {
			return Double.parseDouble(value);
		} catch (Exception e) {
			return 0.0;
		}
	}

	public static float toFloat(String value) {
		try {
			return Float.parseFloat(value);
		} catch (Exception e) {
			return 0.0F;
		}
	}

	public static double roundToNearestMultiple(double value, double multiple) {
		// Rounds the absolute value up to a multiple and drops the sign: (-7, 5) gives 5 *
		// ceil(1.4) = 10, (10, 5) gives 10, and a multiple of 0 gives NaN.
		return multiple * Math.ceil(Math.abs(value / multiple));
	}

	public static class Time {

		public static Calendar timestampToCalendar(long timestamp) {
			Date date = new Date(timestamp);
			// The formatted string is discarded; the Calendar is built from the same Date in the
			// default time zone.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			formatter.setTimeZone(TimeZone.getDefault());
			formatter.format(date);
			Calendar cal = Calendar.getInstance();
			cal.setTime(date);
			return cal;
		}

		public static String getDayFromTimestamp(long timestamp) {
			String day = "";
			Calendar cal = timestampToCalendar(timestamp);
			// Day of month without padding, e.g. "7".
			day = "" + cal.get(Calendar.DAY_OF_MONTH);
			return day;
		}

		public static String getMonthFromTimestamp(long timestamp) {
			Date date = new Date(timestamp);
			// "MMM" gives the short month name in the default locale.
			SimpleDateFormat simpleDateformat = new SimpleDateFormat("MMM");
			simpleDateformat.setTimeZone(TimeZone.getDefault());
			return simpleDateformat.format(date);
		}

		public static int getCurrentWeek() {
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getDefault());
			return cal.get(Calendar.WEEK_OF_YEAR);
		}

		public static int getCurrentYear() {
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getDefault());
			return cal.get(Calendar.YEAR);
		}

		private static int getTargetWeek(long date) {
			Date targetDate = new Date(date);
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getDefault());
			cal.setTime(targetDate);
			return cal.get(Calendar.WEEK_OF_YEAR);
		}

		private static int getNumberOfWeeksOfCurrentYear() {
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getDefault());
			// Moves to 31 December of the current year and takes the largest week-of-year that
			// year can have.
			cal.set(cal.get(Calendar.YEAR), Calendar.DECEMBER, 31);
			return cal.getActualMaximum(Calendar.WEEK_OF_YEAR);
		}

		private static int getTargetYear(long date) {
			Date targetDate = new Date(date);
			Calendar cal = Calendar.getInstance();
			cal.setTimeZone(TimeZone.getDefault());
			cal.setTime(targetDate);
			return cal.get(Calendar.YEAR);
		}

		public static boolean isDateInPrevious(long date) {
			int currentWeek = getCurrentWeek();
			int currentYear = getCurrentYear();
			int numberOfWeeksOfCurrentYear = getNumberOfWeeksOfCurrentYear();
			int targetWeek = getTargetWeek(date);
			int targetYear = getTargetYear(date);

			// Within the same year an earlier week number counts as previous; otherwise only the
			// year is compared.
			if (currentYear == targetYear) {
				return currentWeek > targetWeek;
			}

			return currentYear > targetYear;

		}

		public static boolean isDateInCurrentWeek(long date) {
			int currentWeek = getCurrentWeek();
			int currentYear = getCurrentYear();
			int targetWeek = getTargetWeek(date);
			int targetYear = getTargetYear(date);

			// Week number and year must both match.
			return currentWeek == targetWeek && currentYear == targetYear;
		}

		public static boolean isDateInNextWeek(long date) {
			int currentWeek = getCurrentWeek();
			int currentYear = getCurrentYear();
			int numberOfWeeksOfCurrentYear = getNumberOfWeeksOfCurrentYear();
			int targetWeek = getTargetWeek(date);
			int targetYear = getTargetYear(date);

			if (currentYear == targetYear) {
				return currentWeek + 1 == targetWeek;
			}

			// Across the year end, i is the number of weeks left in the current year: in a 52-week
			// year, week 52 gives i = 0 and matches week 1 of next year, while week 51 gives i = 1
			// and does not.
			if (currentYear + 1 == targetYear) {
				int i = numberOfWeeksOfCurrentYear - currentWeek;
				return targetWeek + i == 1;
			}

			return false;

		}

		public static boolean isDateInWeekAfterNext(long date) {
			int currentWeek = getCurrentWeek();
			int currentYear = getCurrentYear();
			int numberOfWeeksOfCurrentYear = getNumberOfWeeksOfCurrentYear();
			int targetWeek = getTargetWeek(date);
			int targetYear = getTargetYear(date);

			if (currentYear == targetYear) {
				return currentWeek + 2 == targetWeek;
			}

			// With week 52 of 52, i = 0 and next year's week 2 matches; with week 51, i = 1 and
			// next year's week 1 matches.
			if (currentYear + 1 == targetYear) {
				int i = numberOfWeeksOfCurrentYear - currentWeek;
				return targetWeek + i == 2;
			}

			return false;

		}

		/**
		 * Three or more weeks ahead: same year needs target week at least current + 3, next year
		 * needs targetWeek + i above 2, and any later year is always true; earlier years give
		 * false.
		 */
		public static boolean isDateInNextWeeks(long date) {
			int currentWeek = getCurrentWeek();
			int currentYear = getCurrentYear();
			int numberOfWeeksOfCurrentYear = getNumberOfWeeksOfCurrentYear();
			int targetWeek = getTargetWeek(date);
			int targetYear = getTargetYear(date);

			if (currentYear == targetYear) {
				return currentWeek + 3 <= targetWeek;
			}

			if (currentYear + 1 == targetYear) {
				int i = numberOfWeeksOfCurrentYear - currentWeek;
				return targetWeek + i > 2;
			}

			return currentYear + 1 < targetYear;
		}

		public static long getStartOfToday() {
			return getStartOfDayTimestamp(Calendar.getInstance().getTimeInMillis());
		}

		public static long getNow() {
			return Calendar.getInstance().getTimeInMillis();
		}

		public static long getTwoWeeksAgo() {
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.WEEK_OF_YEAR, -2);
			return cal.getTimeInMillis();
		}

		public static long getMinus30Days() {
			Calendar cal = Calendar.getInstance();
			cal.add(Calendar.DAY_OF_MONTH, -30);
			return cal.getTimeInMillis();
		}

		/**
		 * Midnight of that day in the default time zone.
		 */
		public static long getStartOfDayTimestamp(long timeStamp) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(timeStamp);
			calendar.set(Calendar.HOUR_OF_DAY, 0);
			calendar.set(Calendar.MINUTE, 0);
			calendar.set(Calendar.SECOND, 0);
			calendar.set(Calendar.MILLISECOND, 0);
			return calendar.getTimeInMillis();
		}

		public static long getDaysFromTimestampToToday(long timeStamp) {
			// Whole days from the date's local midnight to now, truncated: earlier today gives 0,
			// yesterday 1, tomorrow 0 and later days negative.
			long diff = getNow() - getStartOfDayTimestamp(timeStamp);

			return TimeUnit.MILLISECONDS.toDays(diff);
		}

		public static boolean isDateToday(long timeStamp) {
			long now = getNow();
			Calendar dateCal = Calendar.getInstance();
			Calendar nowCal = Calendar.getInstance();
			dateCal.setTime(new Date(timeStamp));
			nowCal.setTime(new Date(now));

			// Compares day-of-year and year, both in the default time zone.
			return dateCal.get(Calendar.DAY_OF_YEAR) == nowCal.get(Calendar.DAY_OF_YEAR) &&
					dateCal.get(Calendar.YEAR) == nowCal.get(Calendar.YEAR);
		}

	}

	public static class Collection {
		/**
		 * Mutates and returns the same list. Matches are collected first so the list is not
		 * modified while being iterated; removeAll then drops every element equal to a match.
		 */
		public static <T> List<T> remove(List<T> list, Where<T> w) {
			List<T> toRemove = new ArrayList<>();

			for (T r : list) {
				if (w.select(r)) {
					toRemove.add(r);
				}
			}
			list.removeAll(toRemove);
			return list;
		}

		/**
		 * Returns a new list in original order; the input list is left untouched.
		 */
		public static <T> List<T> select(List<T> list, Where<T> w) {
			List<T> toReturn = new ArrayList<>();

			for (T r : list) {
				if (w.select(r)) {
					toReturn.add(r);
				}
			}
			return toReturn;
		}

		public static <T> T firstOrNull(List<T> list) {
			// An empty list gives null; a null list throws.
			return (list.size() > 0) ? list.get(0) : null;
		}

		public static <T> boolean areListEqual(List<T> list1, List<T> list2) {

			if (list1 == null && list2 == null) return true;
			if (list1 == null || list2 == null) return false;

			// After the size check only membership is tested and order is ignored, e.g. [a, a, b]
			// and [a, b, b] count as equal.
			if (list1 == list2 || (list1.isEmpty() && list2.isEmpty())) return true;

			if (list1.size() != list2.size()) return false;

			List<T> list = new ArrayList<>(list1);
			boolean changed = list.retainAll(list2);

			return !changed;
		}
	}

	public static class MathEx {
		/**
		 * Two nulls give 0; otherwise a null s1 gives 1 and a null s2 gives -1, so nulls sort after strings.
		 */
		public static int compare(String s1, String s2) {
			if (s1 == null) return s2 == null ? 0 : 1;
			if (s2 == null) return -1;

			return s1.compareTo(s2);
		}

		/**
		 * Note the argument order (v, min, max), unlike the float and int overloads, which take
		 * (min, max, v).
		 */
		public static double clamp(double v, double min, double max) {
			return Math.min(max, Math.max(min, v));
		}

		public static float clamp(float min, float max, float v) {
			if (v < min) return min;
			if (v > max) return max;

			return v;
		}

		public static int clamp(int min, int max, int v) {
			if (v < min) return min;
			if (v > max) return max;

			return v;
		}

		public static int compare(float l, float r) {
			// A NaN on either side makes both tests false, so the result is 1.
			return l < r ? -1 : l == r ? 0 : 1;
		}

		public static int compare(int l, int r) {
			return l < r ? -1 : l == r ? 0 : 1;
		}

		public static int compare(long l, long r) {
			return l < r ? -1 : l == r ? 0 : 1;
		}

		public static boolean within(float value, float min, float max) {
			return value >= min && value <= max;
		}

		public static boolean within(int value, int min, int max) {
			return value >= min && value <= max;
		}

		/**
		 * Returns the first non-zero result, so comparisons can be listed by priority; all zeros
		 * or no arguments give 0.
		 */
		public static int composeCompare(int... res) {
			for (int i : res) {
				if (i != 0) return i;
			}
			return 0;
		}

		/**
		 * Euclidean length of the components; an empty array gives 0.
		 */
		public static float vectorLength(float[] axes) {
			float sum = 0;
			for (float item : axes) {
				sum += item * item;
			}
			return (float) Math.sqrt(sum);
		}

		/**
		 * Returns correct integer from String.
		 */
		public static Integer parseInt(String str, int fallback) {
			try {
				return Integer.parseInt(str);
			} catch (Exception ignore) {

			}

			return fallback;
		}

		/**
		 * Null, empty, non-numeric or out-of-range text all give false.
		 */
		public static boolean isInt(String str) {
			try {
				//noinspection ResultOfMethodCallIgnored
				Integer.parseInt(str);
			} catch (Exception e) {
				return false;
			}
			return true;
		}

	}

	public static class Misc {
		private static boolean initialised, lowMemory;

		/**
		 * Lays hints side by side, the first starting half their total width left of origin's
		 * centre; if that row's right edge reaches child's x, the whole row shifts left by the
		 * overlap. Origin width 200 and hint widths 40 and 60 give half-sum 50; child x 120 gives
		 * 20 and 60, child x 200 gives 50 and 90. An empty hints array throws.
		 */
		public static float[] calcualteXCenterHintWithoutOverlapping(View origin, View child, View[] hints) {
			float[] positions = new float[hints.length];
			float widthSum = 0;
			for (View v : hints) {
				widthSum += v.getWidth();
			}
			widthSum /= 2;
			if (origin.getWidth()/2f + widthSum < child.getX()) {
				positions[0] = origin.getWidth()/2f - widthSum;
			} else {
				positions[0] = origin.getWidth()/2f - widthSum - ((origin.getWidth()/2f + widthSum) - child.getX());
			}
			for (int i = 1; i < positions.length; i++) {
				positions[i] = positions[i-1] + hints[i-1].getWidth();
			}
			return positions;
		}

		public static boolean isLowMemory() {
			// Measured once per process and cached; later calls return the first result even if
			// memory changes.
			if (initialised) return lowMemory;
			Runtime info = Runtime.getRuntime();
			long usedHeapInMB = (info.totalMemory() - info.freeMemory()) / Tools.Metric.MB;
			long maxHeapInMB = info.maxMemory() / Tools.Metric.MB;
			// Free heap is max heap minus used heap, both in whole MB; below 150 counts as low,
			// e.g. max 256 and used 120 leave 136.
			long availableHeapInMB = maxHeapInMB - usedHeapInMB;
			Log.i("availHeapSizeInMB", "%d", new Object[]{availableHeapInMB});

			initialised = true;
			lowMemory = availableHeapInMB < 150L;

			return lowMemory;
		}
	}

	public static void clearCurrentFocus() {
		Activity activity = IM.activity();
		if (activity instanceof AppLibMainActivity) {

			// Only works in the main activity: focus is cleared from whatever holds it under the
			// placeholder's parent, and the placeholder then takes focus so no input field keeps
			// it.
			View clearFocus = activity.findViewById(R.id.clear_focus_activity);
			if (clearFocus != null && clearFocus.getParent() instanceof View) {
				View parent = (View) clearFocus.getParent();
				View focus = parent.findFocus();
				if (focus != null) {
					UI.hideSoftInput(focus);
					focus.clearFocus();
				}
			}
			if (clearFocus != null) clearFocus.requestFocus();
		}
	}

	public static void setBackground(View v, Drawable drawableCompat) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

			// setBackground needs API 16; older versions use the deprecated setter.
			v.setBackground(drawableCompat);
		} else {
			v.setBackgroundDrawable(drawableCompat);
		}
	}

	public static void changeButtonBackgroundTintRes(@NonNull Button button, int colorRes) {
		// Resolves the colour with the theme-less getColor.
		changeButtonBackgroundTint(button, IM.context().getResources().getColor(colorRes));
	}

	public static void changeButtonBackgroundTint(@NonNull Button button, @ColorInt int color) {
		if (button == null) return;
		// Wrapping lets DrawableCompat tint the drawable on all API levels; the wrapper must be
		// set back as the background for the tint to show. A null button returns early despite
		// @NonNull.
		Drawable drawable = DrawableCompat.wrap(button.getBackground());
		DrawableCompat.setTint(drawable, color);
		Tools.setBackground(button, drawable);
	}

	public static void loadImage(ImageView view, String url, RequestOptions options) {
		// Glide is bound to the application, so loads follow the application lifecycle rather than
		// an activity's.
		Glide.with(IM.application())
				.load(url)
				.apply(options)
				.into(view);
	}

	public static void loadImage(ImageView view, String url, Point size) {
		// size is in pixels; the image is resized to it with fitCenter, and no_image shows while
		// loading.
		loadImage(view, url, new RequestOptions().dontAnimate().override(size.x, size.y).fitCenter().placeholder(R.drawable.no_image));
	}

	public static void loadImageFitCenter(ImageView view, String url) {
		loadImage(view, url, new RequestOptions().dontAnimate().fitCenter().placeholder(R.drawable.no_image));
	}

	public static void loadImage(ImageView view, String url) {
		loadImage(view, url, new RequestOptions().dontAnimate().placeholder(R.drawable.no_image));
	}

	// Each input is rounded to 7 significant digits (DECIMAL32) before multiplying, and the result
	// is rounded HALF_UP to 2 places: net 10.00, tax 23, quantity 3 give 30 * 1.23 = 36.90.
	// Dividing by 100d keeps the rate fractional.
	public static double computeBruttoPrice(double netPrice, int taxRate, double quantity) {
		BigDecimal bNet = BigDecimal.valueOf(netPrice).round(MathContext.DECIMAL32);
		BigDecimal bQuantity = BigDecimal.valueOf(quantity).round(MathContext.DECIMAL32);
		BigDecimal bTaxRateMult = BigDecimal.valueOf(1 + taxRate / 100d).round(MathContext.DECIMAL32);

		BigDecimal bRes = bNet
				.multiply(bQuantity)
				.multiply(bTaxRateMult)
				.setScale(2, RoundingMode.HALF_UP);

		return bRes.doubleValue();
	}

	public static double compute2DecimalPlacesDouble(double cost) {
		// Seven significant digits come first, so 2.345 gives 2.35 but 12345678.9 becomes
		// 12345680.00.
		BigDecimal b = BigDecimal.valueOf(cost).round(MathContext.DECIMAL32);

		b = b.setScale(2, RoundingMode.HALF_UP);

		return b.doubleValue();
	}

	public static double computeNettoPrice(double bruttoPrice, int taxRate) {
		// Divides in cents and rounds to whole cents: brutto 123.00 at 23% gives 12300 / 1.23 =
		// 10000, i.e. 100.0.
		return Math.round(bruttoPrice * 100d / (1 + taxRate / 100d)) / 100d;
	}

	// Returns 32 lowercase hex characters; each byte is masked to 0 to 255 and padded to two
	// digits, so 0x0a gives "0a". Algorithm or encoding errors are logged and give ""; null input
	// throws.
	public static String md5(String input) {
		String md5 = "";
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
			digest.update(input.getBytes("UTF-8"));
			byte messageDigest[] = digest.digest();

			// Create Hex String
			StringBuilder hexString = new StringBuilder(messageDigest.length * 2);
			for (byte aMessageDigest : messageDigest) {
				int h = aMessageDigest & 0xFF;
				if (h < 16)
					hexString.append("0");
				hexString.append(Integer.toHexString(h));
			}
			return hexString.toString();

		} catch (NoSuchAlgorithmException e) {
			Log.exs("UTILS", "No such algorithm", e);
		} catch (UnsupportedEncodingException e) {
			Log.exs("UTILS", "Unsupported encoding exception", e);
		}
		return md5;
	}

	// Seeded from the clock when the class loads and shared by all callers.
	public static final Random random = new Random(System.currentTimeMillis());

	/**
	 * Guessed from the window: the keyboard counts as shown when it covers more than 15% of the
	 * root view's height.
	 */
	public static boolean isKeyboardVisible(View view) {
		if (view == null) return false;
		View root = view.getRootView();
		android.graphics.Rect visible = new android.graphics.Rect();
		root.getWindowVisibleDisplayFrame(visible);
		return root.getHeight() - visible.bottom > root.getHeight() * 0.15;
	}

}
