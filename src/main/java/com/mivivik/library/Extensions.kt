/*
 * Gathers top-level extension and helper functions shared across the app: task dispatch, number
 * and price formatting, resource lookups, Bundle argument keys, view and EditText tweaks, LiveData
 * combinators, file and multipart helpers, and bridges from RxJava and dialogs into coroutines.
 * Most helpers stand alone, but some build on each other. asPrice formats through decimal, which
 * fills the shared decimFormats cache, and toPriceDoubleString and toPriceDoubleStringZl build on
 * asPrice. The file-size properties chain down from size one unit at a time. Both registerBinding
 * overloads turn their lambdas into the three callbacks that MultiRecyclerAdapter.register
 * expects.
 */
package com.mivivik.library

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.text.Spanned
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.webkit.MimeTypeMap
import android.widget.EditText
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.Group
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import com.mivivik.library.Core.actions.ActionWrapper
import com.mivivik.library.Core.actions.IAction
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.DataSources.sources.DB
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.html.HtmlUtils
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.core.configuration.ReadOnlyValue
import com.inverce.mod.core.configuration.Value
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter
import com.raizlabs.android.dbflow.sql.language.property.Property
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.disposables.Disposable
import io.reactivex.rxjava3.core.Single
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.Serializable
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.math.abs
import kotlin.reflect.KProperty
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Holds formatters keyed only by pattern and never evicts them; the separator given to decimal is
 * fixed into the first formatter built for a pattern, so a later call with the same pattern but a
 * different separator reuses the first one.
 */
private val decimFormats = HashMap<String, DecimalFormat>()

/**
 * Lets a property delegate with by to a ReadOnlyValue or Value, so reads go through get() and
 * writes through set().
 */
inline operator fun <T> ReadOnlyValue<T>.getValue(thisRef: Any, property: KProperty<*>): T = get()
inline operator fun <T> Value<T>.setValue(thisRef: Any, property: KProperty<*>, value: T) {this.set(value)}

/**
 * Each variant wraps the lambda and hands it to the matching IM target; the delayed variants below
 * return the ScheduledFuture so the caller can cancel.
 */
inline fun onUi(crossinline exec: () -> Unit) = IM.onUi().execute{ exec() }
inline fun onBg(crossinline exec: () -> Unit) = IM.onBg().execute{ exec() }
inline fun onLooper(crossinline exec: () -> Unit) = IM.onLooper().execute { exec() }

inline fun onUi(delay: Long, unit:TimeUnit = TimeUnit.MILLISECONDS,crossinline exec: () -> Unit): ScheduledFuture<*> =
     IM.onUi().schedule(Runnable { exec() }, delay, unit)

inline fun onBg(delay: Long, unit:TimeUnit = TimeUnit.MILLISECONDS,crossinline exec: () -> Unit): ScheduledFuture<*> =
     IM.onBg().schedule(Runnable { exec() }, delay, unit)


/**
 * The delay argument is the period, passed after initialDelay in scheduleAtFixedRate, and
 * initialDelay defaults to it. For example, onBgFixedRate(500) first runs after 500 ms and then
 * every 500 ms.
 */
inline fun onBgFixedRate(delay: Long, initialDelay: Long = delay, unit: TimeUnit = TimeUnit.MILLISECONDS, crossinline exec:() -> Unit): ScheduledFuture<*> =
     IM.onBg().scheduleAtFixedRate({ exec() }, initialDelay, delay, unit)

inline fun onUiFixedRate(delay: Long, initialDelay: Long = delay, unit: TimeUnit = TimeUnit.MILLISECONDS, crossinline exec:() -> Unit): ScheduledFuture<*> =
     IM.onUi().scheduleAtFixedRate({ exec() }, initialDelay, delay, unit)

/**
 * The lambda takes the wrapper first and the view second, the reverse of performAction, and both
 * may be null.
 */
fun IAction(body: ( actionWrapper: ActionWrapper?, v:View?) -> Unit) = object : IAction() {
    override fun performAction(v: View?, wrapper: ActionWrapper?) = body(wrapper, v)
}
/**
 * Setting false uses GONE rather than INVISIBLE, and the getter is true only for VISIBLE, so an
 * INVISIBLE view reads as false.
 */
inline var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(v) { visibility = if (v) View.VISIBLE else View.GONE }
/**
 * Groups with a space and uses the given decimal separator. For example, 1234.5.decimal() yields
 * "1 234,50".
 */
fun Number.decimal(format: String = "#,##0.00", separator: Char = ','): String {
    val decimFormat = decimFormats[format] ?: run {
        val unusualSymbols = DecimalFormatSymbols(Locale.getDefault())
        unusualSymbols.decimalSeparator = separator
        unusualSymbols.groupingSeparator = ' '
        DecimalFormat(format, unusualSymbols).also { decimFormats[format] = it }
    }

    // Every Number is widened to Double first, so Int, Long and Float all share the same
    // formatting path.
    return decimFormat.format(toDouble())
}

/** Specify pattern string, in which place of price should have %1$s place **/
fun Number.asPrice(pattern: String, decimalFormat: String = "#,##0.00") = String.format(Locale.getDefault(), pattern, decimal(decimalFormat))

/**
 * Puts the formatted number in as the first format argument of the string resource.
 */
fun Number.asPrice(@StringRes pattern: Int = R.string.format_price, decimalFormat: String = "#,##0.00") = context.getString(pattern, decimal(decimalFormat))

/**
 * Both are getters evaluated on every access, not stored values.
 */
inline val context: Context get() = IM.context()
inline val activity: Activity? get() = IM.activity()

inline fun getColor(@ColorRes res: Int) = ActivityCompat.getColor(context, res)

/**
 * Calls the observer once right away with the current value, which may be null. Because LiveData
 * also delivers a set value when the owner becomes active, the observer can see the same value
 * twice.
 */
fun <T> LiveData<T>.observeSticky(owner: LifecycleOwner, observer: Observer<T>) {
    observe(owner, observer)
    observer.onChanged(this.value)
}

/**
 * Returns null for 0 and -1 instead of letting the resource lookup fail.
 */
@get:StringRes inline val Int.str: String? get() = if(this != -1 && this != 0) IM.resources().getString(this) else null
inline fun Int.str(vararg params: Any?): String = IM.resources().getString(this, *params)
inline fun Int.plural(quantity: Int, vararg params: Any?): String = IM.resources().getQuantityString(this, quantity, *params)
@get:ColorInt inline val Int.colorInt: Int get() = ActivityCompat.getColor(IM.context(), this)
val Int.dimenPx get() = IM.resources().getDimensionPixelSize(this)

inline fun now() = System.currentTimeMillis()
/**
 * Together with between, this reads as "t between from and to". It checks from ≤ t ≤ to with both
 * ends included. For example, 5L between 1L and 10L builds Pair(5, 1) and then returns true.
 */
infix inline fun Pair<Long, Long>.and(dateTo: Long): Boolean = first >= second && first <= dateTo
infix inline fun Long.between(dateFrom: Long) = this to dateFrom

/**
 * Reuses the fragment's existing Bundle or creates one, runs the block on it, assigns it back, and
 * returns the fragment for chaining.
 */
inline fun <T: Fragment> T.applyArguments(function: Bundle.() -> Unit): T
    = run {val arguments = arguments?: Bundle(); function(arguments); arguments  }.also { this.arguments = it }.let { this }

/**
 * The three Bundle properties below use fixed keys, and their getters return null when the key is
 * absent.
 */
inline var Bundle.callerSid : String?
    get() { return getString("caller_sid") }
    set(value) { putString("caller_sid", value)}

inline var Bundle.caller : Serializable?
    get() { return getSerializable("caller") }
    set(value) { putSerializable("caller", value) }

inline var Bundle.extra : Serializable?
    get() { return  getSerializable("extra") }
    set(value) { putSerializable("extra", value) }

/**
 * Blocks the calling thread until the emitter sends its first item. If the emitter completes
 * without an item or signals an error, blockingFirst throws.
 */
fun <T> synchronized(async: ObservableEmitter<T>.() -> Unit): T = Observable.create<T> (async).blockingFirst()
/**
 * Turns any Exception from synchronized, including empty completion or an emitted error, into
 * null.
 */
fun <T> synchronizedOrNull(async: ObservableEmitter<T>.() -> Unit): T? = try { synchronized(async)} catch (e: Exception) {null}
/**
 * Uses compact mode on API 24 and later, and the legacy single-argument overload before that.
 */
fun String.fromHtmlBasic(): Spanned = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT) else @Suppress("DEPRECATION") Html.fromHtml(this)
/**
 * Delegates to HtmlUtils with the optional text size, then trims leading and trailing whitespace
 * from the result.
 */
fun String.fromHtml(textSize: Int? = null) = with(HtmlUtils) { fromHtmlUtils(textSize) }.trim()


/**
 * Both null and 0 return null, so an epoch-zero timestamp is treated as no date.
 */
inline fun Long?.convertDate(out: SimpleDateFormat): String? =
    if(this == null || this == 0L) null else out.format(Date(this)) ?: ""

/**
 * Gives each view listed in the Group's referencedIds the same listener, looked up from rootView;
 * passing null clears them all.
 */
fun Group.setAllOnClickListener(listener: View.OnClickListener?) {
    referencedIds.forEach { rootView.findViewById<View>(it).setOnClickListener(listener) }
}

/**
 * Compares with an absolute tolerance of 0.01 and treats null as 0.0. For example, 1.004 against
 * 1.0 is true, while 1.02 against 1.0 is false.
 */
fun Double.compareToTwoDecimalPlaces(d: Double?): Boolean {
    return abs(this - (d ?: 0.0)) < 0.01
}

/**
 * When editable is false, the field cannot take focus, shows no cursor and becomes clickable, and
 * its input type is set to only the no-suggestions flag. A null receiver is ignored.
 */
fun EditText?.toTextView(editable: Boolean) {
    this?.let {it ->
        it.isFocusable = editable
        it.isFocusableInTouchMode = editable
        it.isCursorVisible = editable
        it.isClickable = !editable
        it.inputType = if (editable) InputType.TYPE_CLASS_TEXT else InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
    }
}

/**
 * Formats through asPrice and then removes a trailing ".00" or ",00". With a pattern that yields
 * just the number, 12.0 becomes "12,00" and then "12", while 12.5 stays "12,50". The formatted
 * string must be at least three characters long for the substring call.
 */
fun Double?.toPriceDoubleString(): String{
    if (this == null)
        return ""

    var priceString = this.asPrice(R.string.string_text)
    val lastChart = priceString.substring(priceString.length-3, priceString.length-0)

    // remove last 3 signs(.00, ,00) if they exist
    priceString = if (listOf(".00", ",00").contains(lastChart))
        priceString.substring(0, priceString.length-3)
    else priceString

    return priceString

}

/**
 * Appends the " zł" suffix to the stripped price; null yields "".
 */
fun Double?.toPriceDoubleStringZl(): String{

    if (this == null)
        return ""

    return "${toPriceDoubleString()} zł"
}

/**
 * Uses default-locale symbols with no grouping and at most two fraction digits, dropping trailing
 * zeros. For example, 3.10 formats as "3.1" or "3,1" depending on the locale.
 */
fun Double?.toDoubleString(): String{
    if (this == null)
        return ""

    return DecimalFormat("##.##").format(this).toString()
}

/**
 * Returns "-" for null or empty input; otherwise it appends the suffix.
 */
fun String?.toSuffixIfEmptyOrDash(suffix: String): String {
    return when (this.isNullOrEmpty()) {
        true -> "-"
        false -> "$this$suffix"
    }
}


fun Float?.toFloatString(): String {
    if (this == null)
        return ""


    return DecimalFormat("##.##").format(this).toString()
}

fun Double?.greaterThan0(): Boolean {
    if (this == null)
        return false

    return this > 0
}

/**
 * The callback runs only for IME_ACTION_DONE. Returning false leaves the action unconsumed so the
 * default handling still runs, and this listener replaces any earlier editor action listener.
 */
inline fun EditText?.onDone(crossinline callback: () -> Unit) {
    if (this == null)
        return

    this.setOnEditorActionListener { v, actionId, event ->
        if (actionId == EditorInfo.IME_ACTION_DONE)
            callback()

        false
    }

}

/**
 * Returning true consumes every touch, so the EditText's own touch handling does not run. The
 * callback fires once per ACTION_UP.
 */
fun EditText?.onClickEditText(callback: () -> Unit) {
    if (this == null)
        return

    this.setOnTouchListener { v, event ->
        if(MotionEvent.ACTION_UP == event.action)
            callback()

        true
    }

}

/**
 * Gives the size in bytes as a Double, or 0.0 when the file does not exist.
 */
val File.size get() = when {
    !exists() -> 0.0; else -> length().toDouble()
}

/**
 * Each step divides by 1024 in floating point, so 1536 bytes gives sizeInKb = 1.5.
 */
val File.sizeInKb get() = size/1024
val File.sizeInMb get() = sizeInKb/1024
val File.sizeInGb get() = sizeInMb/1024
val File.sizeInTb get() = sizeInGb/1024

/**
 * Builds a form part whose field name is fileKey, whose file name is the file's own name, and
 * whose media type comes from getMimeType.
 */
fun File.prepareImageRequestBody(fileKey: String = "Attachments"): MultipartBody.Part {
    val requestFile: RequestBody =
        this@prepareImageRequestBody.asRequestBody(
            getMimeType().toMediaTypeOrNull()
        )

    // MultipartBody.Part is used to send also the actual file name
    return MultipartBody.Part.createFormData(fileKey, this.name, requestFile)
}

/**
 * Tries the extension from MimeTypeMap first, in lower case. If that yields no type, it tries the
 * text after the last dot in the whole path as is. Any exception is logged under "FILE", and the
 * fallback is returned.
 */
fun File.getMimeType(fallback: String = "image/*"): String {
    return try {
        val path = this.toString()
        var type = MimeTypeMap.getFileExtensionFromUrl(path)?.let { ext ->
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.lowercase(Locale.getDefault()))
        }

        if (type == null) {
            val extension = if (path.lastIndexOf(".") != -1) {
                path.substring(path.lastIndexOf(".") + 1)
            } else {
                null
            }

            type = extension?.let {
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(it)
            }
        }

        type ?: fallback
    } catch (e: Exception) {
        Log.e("FILE", e.toString())
        fallback
    }
}

/**
 * Lowercases the whole string before raising the first character, so "hELLO wORLD" becomes "Hello
 * world".
 */
fun String?.capitalizeFirstLetter(): String? {
    return this?.lowercase(Locale.getDefault())?.capitalize()
}
/**
 * Splits on single spaces, so repeated spaces produce empty words that are kept. For example,
 * "jOHN  smith" becomes "John  Smith".
 */
fun String.capitalizeWords(): String {
    return lowercase(Locale.ROOT).split(" ").joinToString(" ") { word ->
        word.replaceFirstChar { firstChar ->
            if (firstChar.isLowerCase()) firstChar.titlecase(Locale.ROOT) else firstChar.toString()
        }
    }
}

/**
 * Runs the function once, after the next global layout pass. The listener removes itself before
 * calling the function, so any layout the function triggers does not call it again.
 */
inline fun View.addViewObserver(crossinline function: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            function()
        }
    })
}

/**
 * On any source change, it recomputes across all inputs and treats null as false, so [true, null,
 * false] gives true. With an empty list there are no sources, and the result is never set.
 */
fun liveDataLogicOR(inputs: List<MutableLiveData<Boolean>>): LiveData<Boolean> {
    val result = MediatorLiveData<Boolean>()
    val observer = Observer<Boolean> {
        if (inputs.any { it.value == true }) {
            result.value = true
        } else {
            result.value = false
        }
    }
    inputs.forEach {
        result.addSource(it, observer)
    }
    return result
}


/**
 * Converts a comma decimal separator to a dot, so "3,5" parses as 3.5, while "1,234.5" becomes
 * "1.234.5" and yields null.
 */
fun String?.toDoubleOrNullDot(): Double? {
    return this?.replace(",",".")?.toDoubleOrNull()
}

/**
 * Replaces every existing input filter with this single length filter.
 */
fun EditText.limitLength(maxLength: Int) {
    val fArray = arrayOfNulls<InputFilter>(1)
    fArray[0] = InputFilter.LengthFilter(maxLength)
    filters = fArray
}

/**
 * Every occurrence of each placeholder is replaced. {BU} falls back to "ECT" when the user's
 * businessUnit is null, the other two placeholders get fixed values, and a null receiver returns
 * null.
 */
fun String?.applyParamsToPimUrl(): String? {
    return this?.let {
        val user = User.getInstance()
        it
            .replace("{BU}", (user.businessUnit ?: "ECT"))
            .replace("{ImageSize}", "Z")
            .replace("{ImageType}", "zdjecie_glowne")
    }
}

/**
 * Returns "" when the receiver is null or Tools.decimalFormat gives null; any comma in the result
 * becomes a dot.
 */
fun Float?.toDecimalPrintable(): String {
    return this?.let { _this -> Tools.decimalFormat("0.##", _this)?.replace(",",".") }?.toString() ?: ""
}

/**
 * Truncates toward zero, so 2.9 gives "2 " followed by the days plural for quantity 2; null gives
 * "".
 */
fun Double?.toDaysFormat():String {
    val intValue = this?.toInt()
    return intValue?.let { "${it} ${R.plurals.days.plural(it)}" } ?: ""
}


fun Double?.notNullOrZero(): Boolean {
    return this != null && this != 0.0
}

fun String?.toHttps(): String {
    if (this == null)
        return ""

    return if (!this.contains("https"))
            this.replace("http", "https")
    else this
}

/**
 * The fallback is used only when this string is null or empty; a non-empty but unparsable value
 * goes straight to defaultColor.
 */
fun String?.hexToColorIntFallback(fallback: String?, @ColorRes defaultColor: Int = R.color.transparent): Int {
    return when (this.isNullOrEmpty()) {
        true -> fallback.hexToColorInt(defaultColor)
        else -> this.hexToColorInt(defaultColor)
    }
}

/**
 * Anything Color.parseColor rejects, such as a malformed hex string, falls back to the
 * defaultColor resource.
 */
fun String?.hexToColorInt(@ColorRes defaultColor: Int = R.color.transparent): Int {
    if (this == null)
        return ContextCompat.getColor(IM.context(), defaultColor)

    return try {
        Color.parseColor(this)
    } catch (ex: Exception) {
        ContextCompat.getColor(IM.context(), defaultColor)
    }
}


/**
 * Values are in dp and are converted through Screen.dpToPx. Only the non-null sides change, and
 * nothing happens when the layout params are not MarginLayoutParams.
 */
fun View.margin(left: Float? = null, top: Float? = null, right: Float? = null, bottom: Float? = null) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        left?.let { leftMargin = Screen.dpToPx(it) }
        top?.let { topMargin = Screen.dpToPx(it) }
        right?.let { rightMargin = Screen.dpToPx(it)}
        bottom?.let { bottomMargin = Screen.dpToPx(it) }
    }
}

fun View.marginRight(right: Float? = null) {
    layoutParams<ViewGroup.MarginLayoutParams> {
        right?.let { rightMargin = Screen.dpToPx(it)}
    }
}


/**
 * Runs the block only when the current layout params are of type T, so null params or params of
 * another type are skipped without error.
 */
inline fun <reified T: ViewGroup.LayoutParams> View.layoutParams(block: T.() -> Unit) {
    if (layoutParams is T) block(layoutParams as T)
}


/**
 * Calls createBinding with attachToParent false and the arguments reordered to what a ViewBinding
 * inflate expects. The binding and its root are wrapped by createBVH, and binder runs with the
 * holder as receiver and the item as I.
 */
inline fun <ITEM, reified I: ITEM, B: ViewBinding, VH: BVH<B>> MultiRecyclerAdapter<ITEM>.registerBinding(
    crossinline checkType: (item: ITEM) -> Boolean,
    crossinline binder: VH.(item: I, pos: Int) -> Unit,
    crossinline createBVH: (View, B) -> VH,
    crossinline createBinding: (LayoutInflater, ViewGroup, Boolean) -> B
): Int = register<I, VH>(
    { item -> checkType.invoke(item) },
    { vh, item, pos -> vh.binder(item, pos) },
    { parent, inflater -> createBinding.invoke(inflater, parent, false).let { createBVH.invoke(it.root, it) } }
)


/**
 * Works like the overload above but always wraps the binding in a plain BVH.
 */
inline fun <ITEM, reified I: ITEM, B: ViewBinding> MultiRecyclerAdapter<ITEM>.registerBinding(
    crossinline checkType: (item: ITEM) -> Boolean,
    crossinline binder: BVH<B>.(item: I, pos: Int) -> Unit,
    crossinline createBinding: (LayoutInflater, ViewGroup, Boolean) -> B
): Int = register<I, BVH<B>>(
    { item -> checkType.invoke(item) },
    { vh, item, pos -> vh.binder(item, pos) },
    { parent, inflater -> createBinding.invoke(inflater, parent, false).let { BVH(it.root, it) } }
)

/**
 * Each call adds a separate watcher rather than replacing one. A null Editable would be passed on
 * as the text "null".
 */
fun EditText.afterTextChanged(afterTextChanged: (String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged.invoke(editable.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

/**
 * The observer removes itself after its first delivery. Delivery waits until the owner is active,
 * so an already-set value arrives once the owner starts.
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, observer: Observer<T>) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(t: T?) {
            observer.onChanged(t)
            removeObserver(this)
        }
    })
}

/**
 * Matching ignores case and each pair is start inclusive, end exclusive. Each new search starts
 * two characters past the previous match start. For example, "aaaa" with "aa" gives (0,2) and
 * (2,4), while "aaa" gives only (0,2). A null receiver gives an empty list.
 */
fun String?.indexesOf(substr: String): List<Pair<Int, Int>> =
    mutableListOf<Pair<Int, Int>>().apply {
        if (this@indexesOf != null) {
            var i = -1
            while (this@indexesOf.indexOf(substr, i + 1, true)
                    .also { i = it } != -1
            ) {
                println(i)
                add(i to i + substr.length)
                i++
            }
        }
    }

/**
 * Returns null when the map or the key is missing. Text that is not an integer, such as "3.0",
 * makes toInt throw.
 */
fun HashMap<String, Any>?.paramsModuleId(): Int? {
    return this?.let { it ->
        (it["module_id"]?.toString())?.toInt()
    }
}

/**
 * Returns true only for a non-null, non-empty list that holds at least one non-empty string.
 */
fun List<String>?.notEmptyAndWithNotEmptyElement(): Boolean {
    return this?.let { it.isNotEmpty() && it.any { item -> item.isNotEmpty() } } ?: false
}

/**
 * Applies the builder before show and suspends until the dialog is dismissed. The isActive check
 * keeps a dismiss that follows cancellation from resuming again. Cancelling the coroutine
 * dismisses the dialog if it is visible, allowing state loss.
 */
suspend fun suspendInfoDialog( builder: InfoDialog.() -> Unit) = suspendCancellableCoroutine<Unit> { conn ->
    val dialog = InfoDialog.create()
    builder(dialog)

    dialog.setOnDismiss {
        if (conn.isActive) {
            conn.resume(Unit)
        }
    }
    dialog.show()

    conn.invokeOnCancellation {
        if (dialog.isVisible)
            dialog.dismissAllowingStateLoss()
    }
}


/**
 * A non-null variant of IAction above; the view is ignored and only the wrapper reaches the body.
 */
inline fun iAction(crossinline body: (ActionWrapper) -> Unit) = object : IAction() {
    override fun performAction(v: View, wrapper: ActionWrapper) {
        body(wrapper)
    }
}

/**
 * Passes the tag and this property to DB.on and returns its result.
 */
infix fun <T> Property<T>.on(tag: String): Property<T> {
    return DB.on(tag, this)
}

/**
 * Subscribes upstream on the io scheduler and delivers both callbacks on the Android main thread.
 * The caller owns the returned Disposable.
 */
inline fun <T> Observable<T>.subscribeUi(crossinline success: (T) -> Unit, crossinline failure: (Throwable) -> Unit): Disposable {
    return observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe({success(it)}, {failure(it)})
}

/**
 * Resumes with the success value or the error. If the coroutine is cancelled, the subscription is
 * disposed, and a value that arrives after cancellation is dropped by the empty onCancellation
 * handler.
 */
suspend fun <T : Any> Single<T>.asSuspendFunction(): T {
    return suspendCancellableCoroutine<T> { segment ->
        val subscription = subscribe({ segment.resume(it) {} }, { err -> segment.resumeWithException(err) })
        segment.invokeOnCancellation { if (!subscription.isDisposed) subscription.dispose() }
    }
}

/**
 * Inserts at index when it lies inside the current list; otherwise it appends. For example, with 3
 * items and index 5 the item lands at position 3. The index must not be negative.
 */
fun <T> MutableList<T>.addAtIndex(index: Int, item: T) {
    if (size > index) add(index, item)
    else add(item)
}
