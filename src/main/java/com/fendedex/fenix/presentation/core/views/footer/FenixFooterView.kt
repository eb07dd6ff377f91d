/*
 * Builds a footer that inflates its own layout and shows a sentence with one phrase tinted in the
 * accent colour. Tapping the text opens the contact page through a navigator that only the
 * companion's bindIn supplies. Until bindIn runs, the navigator yields null and taps do nothing.
 * In a FragmentActivity, keyboard visibility changes also toggle the footer, gated by the
 * showContacts flag that bindIn sets from the parent's launch mode.
 */
package com.fendedex.fenix.presentation.core.views.footer

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.fendedex.fenix.R
import com.fendedex.fenix.core.FenixKeyboardManager
import com.fendedex.fenix.domain.navigation.FenixNavigator
import com.fendedex.fenix.presentation.FenixLaunchMode
import com.fendedex.fenix.presentation.contact.FenixContactPage
import com.fendedex.fenix.presentation.core.FenixBaseFragment

class FenixFooterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val view = inflate(context, R.layout.fenix_footer_view, this)
    private val _textView = findViewById<TextView>(R.id.fenix_footer_text) as TextView
    val textView: TextView get() = _textView

    private val shadow = findViewById<View>(R.id.fenix_footer_shadow) as View
    /**
     * Stored as a lambda so the navigator is looked up at click time rather than captured once
     * when bindIn runs.
     */
    private var navigator: () -> FenixNavigator? = { null }
    private var showContacts = true

    init {
        context.obtainStyledAttributes(attrs, R.styleable.FenixFooterView, defStyleAttr, 0).apply {
            // The shadow stays hidden unless the layout attribute explicitly enables it.
            shadow.visibility =
                if (getBoolean(R.styleable.FenixFooterView_fenixShowShadow, false)) VISIBLE else GONE

            val linkText = context.getString(R.string.fenix_footer_text_span_1)
            SpannableString(context.getString(R.string.fenix_footer_text, linkText))
                .apply {
                    val textColor = ContextCompat.getColor(context, R.color.fenixAccent)
                    // The colour span covers the first occurrence of the link phrase inside the
                    // formatted sentence.
                    val start = indexOf(linkText)
                    val end = start + linkText.length
                    setSpan(ForegroundColorSpan(textColor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    _textView.text = this
                }

            _textView.setOnClickListener {
                navigator
                    .invoke()
                    ?.navigate(FenixContactPage.newInstance())
            }
            // Hide the footer while the soft keyboard is shown
            (context as? FragmentActivity)
                ?.let {
                    FenixKeyboardManager(it)
                    .setOnKeyboardVisibilityChanged(object :
                        (Boolean) -> Unit {
                        override operator fun invoke(p1: Boolean) {
                            // The footer shows only when contacts are allowed and the keyboard is
                            // closed, so closing the keyboard never reveals a footer that bindIn
                            // hid.
                            visibility = if (showContacts && !p1) {
                                View.VISIBLE
                            } else {
                                View.GONE
                            }
                        }
                    })
                }

            // All attribute reads happen above, before the TypedArray is recycled.
            recycle()
        }
    }

    companion object {

        fun findIn(fragment: FenixBaseFragment): FenixFooterView? {
            // Walks up two parents from the divider, so this only finds the footer when the
            // divider sits exactly two levels below it; otherwise it returns null.
            return fragment.view
                ?.findViewById<View>(R.id.fenix_footer_divider)
                ?.parent
                ?.parent
                as? FenixFooterView
        }

        fun bindIn(fragment: FenixBaseFragment) {
            findIn(fragment)
                ?.apply {
                    navigator = { with(fragment) { fragment.findFenixFragment() } }
                    // A missing parent gives a null launch mode, which is not ChangePersonalInfo,
                    // so contacts are shown.
                    showContacts = fragment.fenixParent()?.launchMode != FenixLaunchMode.ChangePersonalInfo
                    visibility = when (showContacts) {
                        true -> View.VISIBLE
                        else -> View.GONE
                    }
                }
        }
    }
}
