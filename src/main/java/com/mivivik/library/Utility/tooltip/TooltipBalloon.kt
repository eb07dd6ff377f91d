/*
 * Builds and shows popup tooltips anchored to views using the Balloon library, and tracks the
 * current one in the shared balloon field. Each public show method takes a preset Balloon.Builder
 * from one of the private builder functions, then sets arrow, width and margins and builds it. It
 * fills the layout's text views through the private apply and set helpers and shows the balloon
 * above or below the anchor. Most show methods first dismiss the stored balloon, so a new tooltip
 * replaces the old one. dismissBalloon, isShowing and refreshHitTooltip all act on that stored
 * balloon, and the Balloon.extra property lets a balloon carry an ID that dismissBalloon can
 * check.
 */
package com.mivivik.library.Utility.tooltip

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner

import com.mivivik.library.DataSources.models.stored.OffersModel
import com.mivivik.library.DataSources.utils.OffersExtra
import com.mivivik.library.context
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.setVisible
import com.mivivik.library.str
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.BasketPage.summary.AlertMinLogEvent
import com.mivivik.library.Pages.DayHits.DayHitAvailability
import com.mivivik.library.Pages.DayHits.getState
import com.mivivik.library.R
import com.mivivik.library.Rest.model.hits.DayHit
import com.mivivik.library.Utility.DayHitsUtil
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.ShopLimitData
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.events.Event
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation

object TooltipBalloon {
    /**
     * Key under which showTooltipAnnoyance stores its caller-supplied ID in the balloon's extra
     * map, read back by dismissBalloon.
     */
    const val ID = "balloonId"

    /**
     * The single balloon that the dismiss, query and refresh methods act on. Each show method
     * overwrites it, so only the most recently shown tooltip stays reachable from here.
     */
    var balloon: Balloon? = null
    /**
     * Wall-clock time in milliseconds of the last accepted showTooltipDayHit call, used to drop
     * repeated calls that come within 100 ms.
     */
    private var dayHitLastClick: Long = 0

    @JvmOverloads
    fun showTooltip(@StringRes resId: Int, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        // A string resource that getStr cannot resolve becomes an empty tooltip rather than a
        // failure, and the other parameters keep their defaults.
        showTooltip(getStr(resId) ?: "", view, lifecycleOwner)
    }

    @JvmOverloads
    fun showTooltipGreen(@StringRes resId: Int, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        balloon?.dismiss()
        // ALIGN_BALLOON with arrow position 0.05 puts the arrow near the left edge of the balloon
        // (5% of its width) whatever the anchor's position, and the green layout replaces the
        // default one from baseBuilder.
        balloon = baseBuilder(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setArrowPosition(0.05f)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(8)
                .setMarginRight(8)
                .setLayout(com.mivivik.library.R.layout.tooltip_layout_green)
                .build()

        balloon?.apply {
            val text = getStr(resId) ?: ""
            // The text goes into the view with id tooltip_text_view. If the layout lacks that id,
            // applyText silently does nothing.
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            // With a null anchor the balloon is built and stored but never shown.
            balloon?.showAlignBottom(it)
        }
    }

    @JvmOverloads
    fun showTooltipWrap(@StringRes resId: Int, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        balloon?.dismiss()
        // ALIGN_ANCHOR points the arrow at the anchor view itself. The wrap layout replaces the
        // default tooltip_layout.
        balloon = baseBuilder(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(10)
                .setMarginRight(10)
                .setLayout(com.mivivik.library.R.layout.tooltip_layout_wrap)
                .build()

        balloon?.apply {
            val text = getStr(resId) ?: ""
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            balloon?.showAlignTop(it)
        }
    }

    @JvmOverloads
    fun showTooltip(text: String, view: View?, lifecycleOwner: LifecycleOwner? = null, wrapWidth: Boolean = false, marginHorizontal: Int? = null) {
        balloon?.dismiss()
        balloon = baseBuilder(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(marginHorizontal ?: 10)
                .setMarginRight(marginHorizontal ?: 10)
                .build()

        balloon?.apply {
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            // The balloon appears above the anchor, and the arrow orientation is TOP.
            balloon?.showAlignTop(it)
        }
    }

    @JvmOverloads
    fun showTooltipWithTitle(text: String, textTitle: String, view: View?, lifecycleOwner: LifecycleOwner? = null, wrapWidth: Boolean = false, marginHorizontal: Int? = null) {
        balloon?.dismiss()
        balloon = baseBuilder(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(marginHorizontal ?: 10)
                .setMarginRight(marginHorizontal ?: 10)
                .build()

        balloon?.apply {
            applyTextWithTitle(this, text, textTitle, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            balloon?.showAlignTop(it)
        }
    }


    @JvmOverloads
    fun showTooltipAnchorBalloon(text: String, view: View?, lifecycleOwner: LifecycleOwner? = null, wrapWidth: Boolean = false, marginHorizontal: Int? = null) {
        balloon?.dismiss()
        // Unlike showTooltip, ALIGN_BALLOON with 0.05 fixes the arrow near the balloon's left edge
        // instead of following the anchor.
        balloon = baseBuilder(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_BALLOON)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setArrowPosition(0.05f)
                .setWidthRatio(1.0f)
                .setMarginLeft(marginHorizontal ?: 10)
                .setMarginRight(marginHorizontal ?: 10)
                .build()

        balloon?.apply {
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            balloon?.showAlignTop(it)
        }
    }

    @JvmOverloads
    fun showTooltipAnnoyance(text: String, view: View?, lifecycleOwner: LifecycleOwner? = null, balloonId: String) {
        balloon?.dismiss()
        // baseBuilderAnnoyance auto-dismisses after 5000 ms and uses the annoyance layout.
        balloon = baseBuilderAnnoyance(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(10)
                .setMarginRight(10)
                .build()

        balloon?.also {
            // The ID goes into the map kept in the content view's tag, so it lives as long as this
            // balloon's view.
            it.extra.put(ID, balloonId)
        }
        balloon?.apply {
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            balloon?.showAlignTop(it)
        }
    }

    @JvmOverloads
    fun showTooltipWithIcon(@StringRes title: Int, bodyText: String?, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        balloon?.dismiss()
        // builderWithInfoIcon uses the layout with an icon and a title view and auto-dismisses
        // after 10000 ms.
        balloon = builderWithInfoIcon(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(10)
                .setMarginRight(10)
                .build()

        balloon?.apply {
            val text = bodyText ?: ""
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }
        balloon?.apply {
            val text = getStr(title) ?: ""
            // The title resource goes into the separate tooltip_title view, and the body goes into
            // tooltip_text_view.
            applyText(this, text, com.mivivik.library.R.id.tooltip_title)
        }
        // Only on narrow devices (smallest width 370 dp or less) does the container get a fixed
        // minimum height and top padding, chosen by which known strings the body contains.
        if (context.resources.configuration.smallestScreenWidthDp <= 370) {
            val height = when (bodyText) {
                // A body exactly equal to the promotion-limit description gets 65 dp.
                getStr(R.string.product_with_promotion_limit_desc_with_dot) -> 65F

                else -> {

                    // withCart is true when the body contains the product_count_annoyance text. A
                    // null body gives false because the comparison is against true.
                    val withCart = bodyText?.contains(getStr(R.string.product_count_annoyance) ?: "") == true
                    if (withCart && bodyText!!.contains(getStr(R.string.product_with_promotion_limit_desc_with_dot)
                                    ?: "")
                            && bodyText.contains(getStr(R.string.tooltip_shop_limit_amount) ?: "")) {
                        // Example: a body holding the count text, the promotion-limit text and the
                        // shop-limit text gets 110 dp. Count text plus promotion-limit text only
                        // gets 75 dp, count text alone gets 95 dp, and anything else gets 95 dp.
                        110F
                    } else if (withCart) {
                        if (bodyText!!.contains(getStr(R.string.product_with_promotion_limit_desc_with_dot) ?: ""))
                            75F
                        else
                            95F
                    } else {
                        95F
                    }

                }
            }
            balloon?.also {
                it.getContentView()?.also {
                    val constraintLayoutWithIcon = it.findViewById<ConstraintLayout>(com.mivivik.library.R.id.constraintLayoutWithIcon)
                    // The chosen dp value is converted to pixels by Screen.dpToPx before it
                    // becomes the layout's minimum height. The extra 13 dp top padding is applied
                    // on the same condition.
                    constraintLayoutWithIcon?.minHeight = Screen.dpToPx(height)
                    constraintLayoutWithIcon?.setPadding(0, Screen.dpToPx(13F), 0, 0)
                }
            }
        }
        balloon?.hashCode()
        view?.let {
            balloon?.showAlignTop(it)
        }
    }

    @JvmOverloads
    fun showTooltipMinLog(price: Double, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        balloon?.dismiss()
        // builderMinLog has no arrow (arrow size 0) and auto-dismisses after 15000 ms, so no arrow
        // orientation or position is set here.
        balloon = builderMinLog(lifecycleOwner)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setHeight(Int.MIN_VALUE)
                .setWidthRatio(1.0f)
                .setMarginLeft(10)
                .setMarginRight(10)
                .build()

        balloon?.apply {
            // The price is formatted by Tools.asPrice and put into the string resource
            // tooltip_min_log_title, which fills the view with id title.
            applyText(this, str(R.string.tooltip_min_log_title, Tools.asPrice(price)), com.mivivik.library.R.id.title)
        }
        balloon?.also {
            it.getContentView()?.also {
                val imageView = it.findViewById<ImageView>(com.mivivik.library.R.id.close)
                imageView?.apply {
                    setOnClickListener {
                        // Tapping the close icon first tells the AlertMinLogEvent receivers
                        // through Event.Bus, then dismisses the stored balloon.
                        Event.Bus.post(AlertMinLogEvent::class.java).onMinLogAlertClick()
                        dismissBalloon()
                    }
                }
            }
        }
        view?.let {
            balloon?.showAlignTop(it)
        }
    }

    /**
     * Synchronized, so two threads cannot both pass the 100 ms check and replace the stored
     * balloon at the same time. offer must be both an OffersModel and an OffersExtra, which gives
     * access to wareId and hitPromotionId.
     */
    @Synchronized
    @JvmOverloads
    fun <T> showTooltipDayHit(offer: T, @StringRes bodyText: Int, availability: DayHitAvailability, promotionDate: String, view: View?, lifecycleOwner: LifecycleOwner? = null, shopLimitAmount: ShopLimitData?) where T : OffersModel, T : OffersExtra {
        // Drops a call made within 100 ms of the last accepted one. Example: last accepted at
        // 1000, now 1050, then 1000 > 950 and the method returns without building anything.
        if (dayHitLastClick > System.currentTimeMillis() - 100)
            return
        dayHitLastClick = System.currentTimeMillis()
        // The balloon is built into a local value first, and the stored one is replaced only
        // later, once an anchor exists.
        val balloonValue = builderDayHit(lifecycleOwner)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(10)
                .setMarginRight(10)
                .build()

        balloonValue.getContentView()
                ?.findViewById<ConstraintLayout>(R.id.promotion_availability_container)
                ?.also {
                    // The availability container is made transparent and given 10 dp padding on
                    // every side inside this tooltip.
                    it.setBackgroundColor(getColorInt(R.color.transparent))
                    it.setPadding(Screen.dpToPx(10F), Screen.dpToPx(10F), Screen.dpToPx(10F), Screen.dpToPx(10F))
                }

        balloonValue.apply {
            applyHitAvailability(this, availability)
            // The product and promotion IDs are written into hidden text views. refreshHitTooltip
            // later reads them back to check that a showing tooltip belongs to a given hit.
            applyText(this, offer.wareId ?: "", R.id.hidden_product_id)
            applyText(this, offer.hitPromotionId ?: "", R.id.hidden_promotion_id)
            applyText(this, DayHitsUtil.getPromotionDayHitDescription(promotionDate), R.id.tooltip_text_view)
            // The shop-limit line is shown or hidden by the rules in applyHitShopLimit, which
            // depend on both the limit data and the availability.
            applyHitShopLimit(this, shopLimitAmount, availability)
            getContentView()
                    ?.findViewById<ImageView>(R.id.img_info)
                    ?.setVisible(false)
        }
        val location = IntArray(2)
        view?.getLocationOnScreen(location)
        var showAbove = false
        // Measuring with UNSPECIFIED specs gives the content's natural height before it is
        // attached, which the placement check below needs.
        balloonValue.getContentView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        val balloonHeight = balloonValue.getContentView().measuredHeight

        // Show above the anchor only when the balloon fits between the anchor and the top of the screen
        if (location[1] - balloonHeight - (view?.height ?: 0) - Screen.dpToPx(12F) * 4 > 0) {
            showAbove = true
        }
        view?.let {
            // The old balloon is dismissed and replaced only when an anchor exists. With a null
            // view the previous tooltip stays and the new one is discarded.
            balloon?.dismiss()
            balloon = balloonValue
            if (showAbove) {
                balloon?.showAlignTop(it)
            } else {
                balloon?.showAlignBottom(it)
            }
        }
    }

    /**
     * Null balloons are ignored. The shop-limit view is shown only when amount and unit are both
     * present and the hit is not ended or the amount is non-zero. Example: END with 0.0 hides it,
     * and END with 5.0 shows it.
     */
    fun applyHitShopLimit(balloon: Balloon?, shopLimitAmount: ShopLimitData?, availability: DayHitAvailability) {
        if (balloon == null) return
        if (shopLimitAmount?.amount != null && shopLimitAmount.unit != null &&
                (availability != DayHitAvailability.END || shopLimitAmount.amount != 0.0)) {
            setTextViewVisibility(balloon, true, R.id.textView_shop_limit)
            val sledPriceSpannable = DayHitsUtil.shopLimitSpannable(shopLimitAmount)
            // On API 26 and lower the whole spannable is forced to 16 dp through AbsoluteSizeSpan
            // with dip=true, and the text is set to the black text color.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.O) {
                sledPriceSpannable.setSpan(AbsoluteSizeSpan(16, true), 0, sledPriceSpannable.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                applyTextColor(balloon, R.id.textView_shop_limit, getColorInt(R.color.l_black_text))
            }

            // The text is set with BufferType.SPANNABLE so the spans built by
            // DayHitsUtil.shopLimitSpannable are kept.
            setSpannableText(balloon, sledPriceSpannable, R.id.textView_shop_limit)
        } else {
            setTextViewVisibility(balloon, false, R.id.textView_shop_limit)
        }
    }

    /**
     * Sets the availability label to 16 with black text, writes the availability's text resource
     * into availability_value in that state's color, and sets the progress bar's value and tint to
     * the state's progress and color.
     */
    fun applyHitAvailability(balloon: Balloon?, availability: DayHitAvailability) {
        if (balloon == null) return

        applyTextSize(balloon, R.id.textView_availability, 16F)
        applyTextColor(balloon, R.id.textView_availability, getColorInt(R.color.l_black_text))

        applyText(balloon, getStr(availability.text) ?: "", R.id.availability_value,
                color = getColorInt(availability.color),textSize = 16F)

        balloon.getContentView()?.findViewById<ProgressBar>(R.id.progressBar)?.apply {
            progress = availability.progress
            progressTintList = ColorStateList.valueOf(getColorInt(availability.color))
        }
        applyText(balloon, getStr(availability.text) ?: "", R.id.availability_value,
                color = getColorInt(availability.color),
                textSize = 16F)
        balloon.getContentView()?.findViewById<ProgressBar>(R.id.progressBar)?.apply {
            progress = availability.progress
            progressTintList = ColorStateList.valueOf(getColorInt(availability.color))
        }
    }


    fun showTooltipMarketPlace(view: View?) {
        balloon?.dismiss()
        // A null lifecycle owner is passed, so this balloon is not tied to any lifecycle.
        balloon = baseBuilder(null)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setWidthRatio(1.0f)
                .setMarginLeft(10)
                .setMarginRight(10)
                .build()

        balloon?.apply {
            // The text is built from three string parts, and the middle part is a green,
            // non-underlined clickable span.
            applyTextMarketPlace(this)
        }

        view?.let {
            balloon?.showAlignTop(it)
        }
    }
    @JvmOverloads
    fun showTooltip90WidthBottom(@StringRes resId: Int, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        // An unresolved resource becomes an empty string before the text overload is called.
        showTooltip90WidthBottom(getStr(resId) ?: "", view, lifecycleOwner)
    }
    @JvmOverloads
    fun showTooltip90WidthBottom(text: String, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        balloon?.dismiss()
        // A width ratio of 0.9 with the arrow at 0.5 of the balloon width and no margins set. The
        // tooltip is shown below the anchor.
        balloon = baseBuilder(lifecycleOwner)
                .setArrowPosition(0.5f)
                .setWidthRatio(0.9f)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .build()

        balloon?.apply {
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            balloon?.showAlignBottom(it)
        }
    }
    @JvmOverloads
    fun showTooltipFullWidthBottom(@StringRes resId: Int, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        showTooltipFullWidthBottom(getStr(resId) ?: "", view, lifecycleOwner)
    }
    @JvmOverloads
    fun showTooltipFullWidthBottom(text: String, view: View?, lifecycleOwner: LifecycleOwner? = null) {
        balloon?.dismiss()
        // Full width with 10 margins on each side, the arrow aimed at the anchor, and the balloon
        // shown below it.
        balloon = baseBuilder(lifecycleOwner)
                .setWidthRatio(1f)
                .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
                .setArrowOrientation(ArrowOrientation.BOTTOM)
                .setBalloonAnimation(BalloonAnimation.OVERSHOOT)
                .setMarginLeft(10)
                .setMarginRight(10)
                .build()

        balloon?.apply {
            applyText(this, text, com.mivivik.library.R.id.tooltip_text_view)
        }

        view?.let {
            balloon?.showAlignBottom(it)
        }
    }


    /**
     * Shared defaults for the plain layouts: transparent background, 12 arrow size, square
     * corners, a green arrow, and dismissal on click, on touch outside and on lifecycle pause. The
     * outside-touch listener also calls dismissBalloon, which acts on the stored balloon.
     */
    private fun baseBuilder(lifecycleOwner: LifecycleOwner?) = Balloon.Builder(IM.context())
            .setLayout(R.layout.tooltip_layout)
            .setArrowSize(12)
            .setCornerRadius(0f)
            .setBackgroundColor(ContextCompat.getColor(IM.context(), R.color.transparent))
            .setArrowColor(getColorInt(R.color.complaint_green))
            .setDismissWhenClicked(true)
            .setLifecycleOwner(lifecycleOwner)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenLifecycleOnPause(true)
            .setOnBalloonOutsideTouchListener { _, _ -> dismissBalloon() }

    /**
     * Same as baseBuilder but with the annoyance layout and a 5000 ms auto-dismiss.
     */
    private fun baseBuilderAnnoyance(lifecycleOwner: LifecycleOwner?) = Balloon.Builder(IM.context())
            .setLayout(R.layout.tooltip_layout_annoyance)
            .setArrowSize(12)
            .setCornerRadius(0f)
            .setBackgroundColor(ContextCompat.getColor(IM.context(), R.color.transparent))
            .setArrowColor(getColorInt(R.color.complaint_green))
            .setDismissWhenClicked(true)
            .setAutoDismissDuration(5000L)
            .setLifecycleOwner(lifecycleOwner)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenLifecycleOnPause(true)
            .setOnBalloonOutsideTouchListener { _, _ -> dismissBalloon() }

    /**
     * With-icon layout, arrow centered at 0.5 and a 10000 ms auto-dismiss. Otherwise it matches
     * baseBuilder.
     */
    private fun builderWithInfoIcon(lifecycleOwner: LifecycleOwner?) = Balloon.Builder(IM.context())
            .setLayout(R.layout.tooltip_layout_with_icon)
            .setArrowSize(12)
            .setArrowPosition(0.5f)
            .setCornerRadius(0f)
            .setBackgroundColor(ContextCompat.getColor(IM.context(), R.color.transparent))
            .setArrowColor(getColorInt(R.color.complaint_green))
            .setDismissWhenClicked(true)
            .setAutoDismissDuration(10000L)
            .setLifecycleOwner(lifecycleOwner)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenLifecycleOnPause(true)
            .setOnBalloonOutsideTouchListener { _, _ -> dismissBalloon() }

    /**
     * Day-hit layout with a centered orange arrow. Unlike the annoyance, icon and min-log
     * builders, it sets no auto-dismiss.
     */
    private fun builderDayHit(lifecycleOwner: LifecycleOwner?) = Balloon.Builder(IM.context())
            .setLayout(R.layout.tooltip_layout_day_hits)
            .setArrowSize(12)
            .setArrowPosition(0.5f)
            .setCornerRadius(0f)
            .setBackgroundColor(ContextCompat.getColor(IM.context(), R.color.transparent))
            .setArrowColor(getColorInt(R.color.day_hits_orange))
            .setDismissWhenClicked(true)
            .setLifecycleOwner(lifecycleOwner)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenLifecycleOnPause(true)
            .setOnBalloonOutsideTouchListener { _, _ -> dismissBalloon() }

    /**
     * Min-log layout with arrow size 0 and a 15000 ms auto-dismiss. No arrow color is set.
     */
    private fun builderMinLog(lifecycleOwner: LifecycleOwner?) = Balloon.Builder(IM.context())
            .setLayout(R.layout.tooltip_layout_min_log)
            .setCornerRadius(0f)
            .setArrowSize(0)
            .setBackgroundColor(ContextCompat.getColor(IM.context(), R.color.transparent))
            .setDismissWhenClicked(true)
            .setAutoDismissDuration(15000L)
            .setLifecycleOwner(lifecycleOwner)
            .setDismissWhenTouchOutside(true)
            .setDismissWhenLifecycleOnPause(true)
            .setOnBalloonOutsideTouchListener { _, _ -> dismissBalloon() }

    /**
     * Looks up the text view by id in the balloon's content view and sets its text. color and
     * textSize are applied only when non-null, so the layout's own values stay otherwise. A
     * missing id is ignored.
     */
    private fun applyText(balloon: Balloon, tooltipText: String, textViewId: Int, color: Int? = null, textSize: Float? = null) {
        balloon.getContentView().findViewById<TextView>(textViewId)
                ?.also {
                    it.text = tooltipText
                    if(color != null) {
                        it.setTextColor(color)
                    }
                    if(textSize != null) {
                        it.textSize = textSize
                    }
                }

        applyTextSize(balloon, textViewId, textSize)
    }

    @SuppressLint("ResourceAsColor")
    private fun applyTextWithTitle(balloon: Balloon, tooltipText: String, tooltipTitle: String, textViewId: Int, color: Int? = null, textSize: Float? = null) {
        balloon.getContentView().findViewById<TextView>(textViewId)
                ?.also {
                    SpanUtils.on(it).boldText(tooltipTitle).enter().enter().normalText(tooltipText).done()
                    if(color != null) {
                        it.setTextColor(color)
                    }
                    if(textSize != null) {
                        it.textSize = textSize
                    }
                }
        applyTextSize(balloon, textViewId, textSize)
    }

    /**
     * A null textSize leaves the view's size unchanged. TextView.textSize is set in scaled pixels.
     */
    private fun applyTextSize(balloon: Balloon, textViewId: Int, textSize: Float?) {
        balloon.getContentView().findViewById<TextView>(textViewId)
                ?.also {
                    if (textSize != null) {
                        it.textSize = textSize
                    }
                }
    }
    private fun applyTextColor(balloon: Balloon, txtViewId: Int, color: Int?) {
        balloon.getContentView().findViewById<TextView>(txtViewId)
                ?.also {
                    if (color != null) {
                        it.setTextColor(color)

                    }
                }
    }

    /**
     * Unlike applyText, this keeps the Spannable's spans instead of setting plain text.
     */
    private fun setSpannableText(balloon: Balloon, tooltipText: Spannable, textViewId: Int) {
        balloon.getContentView().findViewById<TextView>(textViewId)
                ?.also {
                    it.setText(tooltipText, TextView.BufferType.SPANNABLE)
                }
    }

    /**
     * Does nothing when the layout has no view with that id.
     */
    private fun setTextViewVisibility(balloon: Balloon, isVisible: Boolean, textViewId: Int) {
        balloon.getContentView().findViewById<TextView>(textViewId)
                ?.also {
                    it.setVisible(isVisible)
                }
    }
    private fun applyTextMarketPlace(balloon: Balloon) {
        balloon.getContentView().findViewById<TextView>(R.id.tooltip_text_view)
                ?.also {
                    SpanUtils.on(it)
                            .normalText(R.string.normal_payment_part_1)
                            .space()
                            .clickableText(R.string.normal_payment_part_2, R.color.complaint_green,
                                    object : SpanUtils.ClickableSpanNoUnderline() {
                                        override fun onClick(widget: View) {
                                            // Opens a fixed address in whatever app handles
                                            // ACTION_VIEW. The widget's context starts the
                                            // activity, and nothing happens if that context is
                                            // null.
                                            val defaultBrowser = Intent(Intent.ACTION_VIEW, Uri.parse("https://wholesale.example/market/moje-konto/faktury"))
                                            widget.context?.startActivity(defaultBrowser)
                                        }
                                    }
                            )
                            .normalText(R.string.normal_payment_part_3)
                            .done()
                }
    }

    @JvmOverloads
    fun dismissBalloon(balloonId: String? = null) {
        balloon?.also {
            if (balloonId == null || balloonId == it.extra.get(ID)) {
                it.dismiss()
            } else {
                Log.w("Balloon not dismissed incorrect ID, expected $balloonId got ${it.extra.get(ID)}")
            }
        }
    }

    fun isShowing(): Boolean {
        // False when no balloon has been stored yet.
        return balloon?.isShowing ?: false
    }

    /**
     * Updates a showing day-hit tooltip in place from new hit data. Nothing happens if the hit is
     * null, no balloon is showing, or the hidden promotion or product ID differs from the hit's.
     * Any exception is logged and swallowed.
     */
    fun refreshHitTooltip(hit: DayHit?) {
        try {
            if (hit == null) {
                return
            }

            if (balloon?.isShowing == true) {
                val hitTooltipPromotionId = balloon?.getContentView()?.findViewById<TextView>(R.id.hidden_promotion_id)?.text
                val hitTooltipProductId = balloon?.getContentView()?.findViewById<TextView>(R.id.hidden_product_id)?.text
                if (hitTooltipPromotionId != hit.hitPromotionId || hitTooltipProductId != hit.hitProductId) {
                    return
                }
                // getState maps the hit's raw state to a DayHitAvailability, which drives both the
                // progress display and the shop-limit visibility rule.
                val availability = getState(hit.hitState)
                applyHitAvailability(balloon, availability)
                applyHitShopLimit(balloon, ShopLimitData(hit.hitShopLimitAmount, hit.hitShopLimitUnit), availability)
            }
        } catch (e: Exception) {
            Log.ex(e)
        }
    }
}

/**
 * Extension property giving each balloon a mutable map kept in its content view's tag under
 * key_extra_map.
 */
val Balloon.extra :MutableMap<String, Any>
    get() {
        val tag = getContentView().getTag(R.id.key_extra_map)
        // If the tag is absent or not a map, a new empty HashMap is used. It is written back to
        // the tag before returning, so a later put on the returned map is seen by the next read.
        val extras = tag as? MutableMap<String, Any> ?: HashMap()
        getContentView().setTag(R.id.key_extra_map, extras)

        return extras
    }
