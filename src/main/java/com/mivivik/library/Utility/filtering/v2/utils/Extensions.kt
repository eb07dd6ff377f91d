/*
 * Top-level helpers: thread scheduling and context through IM, null-tolerant string and number
 * conversions, view shortcuts, local-time day-boundary arithmetic on epoch millis, Polish-aware
 * sorting and bold spans built with CustomTypefaceSpan. Most accept null receivers and return a
 * fallback instead of throwing.
 */
package com.mivivik.library.Utility.filtering.v2.utils

import android.app.Activity
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.view.View

import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.mivivik.library.Custom.exceptions.HandledException
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log

import java.text.Collator
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

val context: Context get() = IM.context()
val activity: Activity? get() = IM.activity()

/**
 * The delay is in milliseconds, and the returned future lets callers cancel a pending task.
 */
fun onBg(delay: Long = 0, run: () -> Unit): ScheduledFuture<*> = IM.onBg().schedule(run, delay, TimeUnit.MILLISECONDS)
fun onUi(delay: Long = 0, run: () -> Unit): ScheduledFuture<*> = IM.onUi().schedule(run, delay, TimeUnit.MILLISECONDS)
fun onLooper(run: () -> Unit) = IM.onLooper().execute(run)

/**
 * Lowercases everything, then capitalises the first letter only when the string is longer than one
 * character: "hELLO" gives "Hello", "A" gives "a", and null gives "".
 */
fun String?.toSentenceCase(): String {
    var low = this?.lowercase(Locale.getDefault()) ?: ""
    if (low.length > 1) {
        low = low.substring(0,1).uppercase(Locale.getDefault()) + low.substring(1)
    }

    return low
}

var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(v) { visibility = if(v) View.VISIBLE else View.GONE }

val Int.str get() = context.getString(this)
fun View.setOnClickListener(run: (() -> Unit)?) {
    setOnClickListener { run?.invoke() }
}

fun List<String>?.joinWithComma() = this?.joinToString(",") ?: ""

fun <A: Any, B: Any?, R> ifNotNull(a: A?, b: B, code: (A, B)->R?) {
    if(a != null && b != null) {
        code(a, b)
    }
}
fun <A: Any, B: Any, C: Any, R> ifNotNull(a: A?, b: B?, c: C?, code: (A, B, C) -> R?) {
    if(a != null && b != null && c != null) {
        code(a, b, c)
    }
}

fun View?.visible(visible: Boolean): Boolean {
    IM.onUi()
    this?.visibility = if (visible) View.VISIBLE else View.GONE
    return visible
}

/**
 * Accepts comma decimals: "1,5" gives 1.5, while null or unparseable text gives 0.0 instead of
 * throwing.
 */
fun String?.toSafeDouble() = this?.replace(",", ".")?.toDoubleOrNull() ?: 0.0
/**
 * Removes every character listed in the regex class, then parses with toSafeDouble, so any
 * leftover non-numeric text still yields 0.0.
 */
fun CharSequence?.priceToDouble() = this?.toString()?.replace("[ z\u0142]".toRegex(),"").toSafeDouble()

fun View?.hideSoftAndClearFocus() {
    this?.let {
        UI.hideSoftInput(this)
        this.clearFocus()
    }
}

fun View?.setBackgroundTint(colour: Int) {
    this?.background?.let {
        var wrapped = DrawableCompat.wrap(it);
        DrawableCompat.setTint(wrapped,colour);
    }
}

inline fun <reified T: ViewModel> Fragment.viewModel(): Lazy<T> = lazy { ViewModelProvider(this).get(T::class.java) }

/**
 * The lookahead keeps a lone final zero: "007" gives "7" and "000" gives "0". Null gives "".
 */
fun String?.deleteLeadingZeroes() : String {
    if (this != null) {
        return this.replaceFirst("^0+(?!$)".toRegex(), "")
    }

    return ""
}

/**
 * Zero counts as no date and yields null. A formatting failure is reported and logged, then also
 * yields null.
 */
fun Long.toDateString(fmt: SimpleDateFormat) : String? {
    if(this == 0L) {
        return null
    }

    try {
        return fmt.format(Date(this))
    } catch (e: Exception) {
        Tools.getReporter().reportException(HandledException(e))
        Log.e("Ext", "toDateString $e")
    }
    return null
}

/**
 * Uses the default time zone, so the result is the last millisecond of the local day. A null
 * receiver is read as epoch 0.
 */
fun Long?.getEndOfDayTimestamp() : Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this ?: 0
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    calendar[Calendar.MILLISECOND] = 999
    return calendar.timeInMillis
}

fun Long?.getEndOfDayTimestampNoMilis() : Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this ?: 0
    calendar[Calendar.HOUR_OF_DAY] = 23
    calendar[Calendar.MINUTE] = 59
    calendar[Calendar.SECOND] = 59
    return calendar.timeInMillis
}

fun Long?.getStartOfDayTimestamp() : Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this ?: 0
    calendar[Calendar.HOUR_OF_DAY] = 0
    calendar[Calendar.MINUTE] = 0
    calendar[Calendar.SECOND] = 0
    calendar[Calendar.MILLISECOND] = 0
    return calendar.timeInMillis
}

fun Long?.addDays(days: Int): Long {
    val calendar = Calendar.getInstance()
    calendar.timeInMillis = this ?: 0
    // Adding to DAY_OF_WEEK shifts by whole days and rolls over month and year; negative values
    // move backwards.
    calendar.add(Calendar.DAY_OF_WEEK,days)
    return calendar.timeInMillis
}

fun String?.ifEmptyNull(): String? {
    return if (this != null && this.isNotEmpty()) this else null
}

/**
 * Pads a single character to two: "5" gives "05". Null or empty gives "00", and longer strings
 * pass unchanged.
 */
fun String?.addLeadingZeroIfOneNumber(): String {
    return if (this != null && this.isNotEmpty()) {
        if (this.length == 1) {
            "0$this"
        } else this
    } else "00"
}

// First available locale for Poland, or the default locale when none is found
val preferredPlLocale by lazy {
    // Any Throwable from the lookup also falls back to the default locale; the value is computed
    // only once.
    return@lazy try {
        Locale.getAvailableLocales().firstOrNull { it.country == "PL" }
    } catch (e: Throwable) {
        null
    } ?: Locale.getDefault()
}


/**
 * PRIMARY strength ignores case and accent differences, so "a" and "A" compare equal. A new
 * Collator is built on every call.
 */
fun <T> Iterable<T>.sortedByPl(selector: (T) -> String): List<T> {
    val coll = Collator.getInstance(preferredPlLocale)
    coll.strength = Collator.PRIMARY
    return sortedWith( Comparator { a, b ->
        coll.compare(selector(a), selector(b))
    } )
}

/**
 * The span starts at the length before builderAction runs, so it covers exactly what the action
 * appended. The font lookup throws if it returns null.
 */
fun SpannableStringBuilder.boldByFont(builderAction: SpannableStringBuilder.() -> Unit): SpannableStringBuilder {
    val font = ResourcesCompat.getFont(context, R.font.roboto_bold)!!
    val span = CustomTypefaceSpan("", font)
    val start = length
    this.builderAction()
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun SpannableStringBuilder.appendBoldText(text: String): SpannableStringBuilder {
    val font = ResourcesCompat.getFont(context, R.font.roboto_bold)!!
    val span = CustomTypefaceSpan("", font)
    val start = length
    append(text)
    setSpan(span, start, length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}
