/*
 * Shows a credit-limit warning block that is visible only while CreditLimitManager reports a
 * blockade, with a message followed by a tappable link that opens the finance details page. The
 * text is built once in init, right after the layout is inflated. It is rebuilt on the UI thread
 * each time a CreditLimitEvent arrives from the event bus, which the view listens to only while
 * attached to a window. The message uses the blockade texts rendered as HTML when they are
 * present, and otherwise two string resources with the first one in bold.
 */
package com.mivivik.library.Pages.BasketPage

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.R
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.creditLimit.CreditLimitEvent
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.databinding.ViewCreditLimitExceededBinding
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.events.Event

class CreditLimitExceededView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), CreditLimitEvent {
    var binding: ViewCreditLimitExceededBinding

    init {
        // Inflated with attachToParent true, so the layout's views become direct children of this
        // ConstraintLayout; this must run before refreshCreditLimitView, which reads the binding.
        binding = ViewCreditLimitExceededBinding.inflate(LayoutInflater.from(context), this, true)
        IM.enableInEditModeForView(this)
        refreshCreditLimitView()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registration is tied to attach and detach, so a view removed from the screen stops
        // receiving events; these two calls must stay paired.
        Event.Bus.register(CreditLimitEvent::class.java, this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.Bus.unregister(CreditLimitEvent::class.java, this)
    }


    private fun refreshCreditLimitView() {

        val creditLimitBlockade = CreditLimitManager.creditLimitBlockade

        // Only the wrapper's visibility depends on the blockade flag; the text below is rebuilt
        // either way.
        UI.visible(binding.creditInfoWrapper, creditLimitBlockade)
        var message:CharSequence
        val blockadeText = CreditLimitManager.creditLimit
        // The resource fallback is used when the credit limit data is null or hasNotEmptyTexts
        // returns false.
        if (blockadeText != null && blockadeText.hasNotEmptyTexts()) {
            message = TextUtils.concat(
                    Tools.Text.getHtmlText(blockadeText.blockadeText1),
                    "\n",
                    Tools.Text.getHtmlText(blockadeText.blockadeText2),
                    "\n"
            )
        } else {
            val text = SpannableStringBuilder()
            val boldStyle = StyleSpan(Typeface.BOLD)
            // len is always 0 here because the builder is still empty, so the bold span covers
            // part 1 and its newline; with INCLUSIVE_EXCLUSIVE, text inserted at the start would
            // turn bold but text appended at the end does not.
            val len = text.length
            text.append(str(R.string.credit_limit_exceed_part_1)).append('\n')
            text.setSpan(boldStyle, len, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

            text.append(str(R.string.credit_limit_exceed_part_2)).append('\n')
            message = SpannedString(text)
        }
        val spannable = SpanUtils.on(binding.creditLimitExceeded)
                .clickableTextDialog(R.string.credit_limit_exceed_part_3, R.color.white, object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        goToPaymentPlatformPage()
                    }
                }).makeSpannable()

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would not respond.
        binding.creditLimitExceeded.movementMethod = LinkMovementMethod.getInstance()
        binding.creditLimitExceeded.text = TextUtils.concat(message, spannable)

    }

        private fun goToPaymentPlatformPage() {
            NavigationRequest.toPage(SpecialPage.FinanceDetails).go()
        }

        /**
         * Events may arrive off the main thread, so the refresh is posted with onUi; the blockage
         * argument is ignored and the flag is read again from CreditLimitManager.
         */
        override fun onCreditLimitBlockageChanged(blockage: Boolean) {
            onUi {
                refreshCreditLimitView()
            }
        }

        override fun onCreditLimitBlockageTypeChanged() {
            onUi {
                refreshCreditLimitView()
            }
        }
    }
