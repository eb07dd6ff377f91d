/*
 * A ConstraintLayout card that shows one Coupon in one of three states, ACTIVE, CONFIRM or USED,
 * and lets the user activate it. ACTIVE and CONFIRM share the active sub-layout and USED has its
 * own. setData stores the coupon and picks a state. refreshState shows the matching sub-layout,
 * rebuilds couponBinding from it, and then binds texts, image, price and colors. The activate
 * button moves the card to CONFIRM and No returns it to ACTIVE. Yes sends the activation through
 * CouponRepository and, on success, switches to USED. Host code is told about clicks, request
 * progress, activation and confirm-state changes through the public callback properties.
 */
package com.mivivik.library.Modules.Coupons

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.actions.ActionBindHelper
import com.mivivik.library.Core.actions.ActionWrapEditUtils
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.stored.Coupon
import com.mivivik.library.DataSources.utils.OfferUtils
import com.mivivik.library.Modules.Coupons.CouponState.ACTIVE
import com.mivivik.library.Modules.Coupons.CouponState.CONFIRM
import com.mivivik.library.Modules.Coupons.CouponState.USED
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.Modules.Order.OrderBlockade
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.setBackgroundTint
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.mivivik.library.databinding.ViewCouponItemActiveBinding
import com.mivivik.library.databinding.ViewCouponItemBinding
import com.mivivik.library.databinding.ViewCouponItemUsedBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM
import com.inverce.mod.core.Screen
import com.inverce.mod.core.Ui
import java.util.Date

class CouponItemView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyle: Int = 0)
    : ConstraintLayout(context, attrs, defStyle) {

    /**
     * Gathers the views common to both sub-layouts into one shape so the bind methods need not
     * know which sub-layout is shown; the nullable fields exist only in the active sub-layout and
     * are null for the used one, which is why they are accessed with safe calls.
     */
    data class SubCouponBinding(
            val couponGetMoney: TextView,
            val couponGetMoneyValue: TextView,
            val couponLeft: TextView,
            val couponBuyN: TextView?,
            val couponName: TextView?,
            val couponInFormOf: TextView,
            val couponValidTo: TextView,
            val couponValueInCart: TextView?,
            val couponActivate: Button?,
            val couponSemiTransparentOverlay : View?,
            val couponConfirm: TextView?,
            val couponYes: Button?,
            val couponNo: Button?
    )

    val bindings = ViewCouponItemBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Replaced by findViews on every refreshState, so it always points at the views of the
     * sub-layout currently visible; init calls initCoupon, so it is set before any caller can
     * reach it.
     */
    lateinit var couponBinding: SubCouponBinding
    private lateinit var productPrice: ProductPriceWrapperCoupons

    private var couponState: CouponState = CouponState.ACTIVE
    private var coupon: Coupon? = null

    var couponSource: CouponSource = CouponSource.LIST
    /**
     * Passed to CouponRepository.activateCoupon and to the ecommerce click reports.
     */
    private var listPosition: Long = 0
    var offerSource: OfferSource? = null
    /**
     * Read by setupCartMode and cleanCartMargins during binding, so setData assigns it before
     * choosing a state.
     */
    var cartMode = false;

    var activatedCallback: () -> Unit = {}
    var duringRequestCallback: (Boolean) -> Unit = {}
    var onAnyButtonClicked: () -> Unit = {}
    /**
     * Receives the coupon id with true when the card enters CONFIRM from the activate button and
     * false when No returns it to ACTIVE; it is not called after a Yes request finishes.
     */
    var onStateConfirmCallback: (Int, Boolean) -> Unit = { _, _ -> }
    var roundedCorners = false

    init {
        // Must be created before initCoupon, because refreshState reaches bindImageAndPrice, which
        // registers a preference listener on productPrice outside edit mode.
        productPrice = ProductPriceWrapperCoupons(bindings.couponPrice, bindings.couponPriceType)
        // Runs with coupon still null, so the image, price and colors are skipped and only the
        // default ACTIVE layout is prepared.
        initCoupon()
        attrs?.let {
            val array = context.obtainStyledAttributes(it, R.styleable.CouponItemView, defStyle, 0)
            roundedCorners = array.getBoolean(R.styleable.CouponItemView_roundedCorners, false)
            array.recycle()
        }
    }

    fun initCoupon() {
        couponState = ACTIVE
        refreshState(couponState)

    }

    /**
     * The order matters: visibility first, then findViews so that couponBinding matches the shown
     * sub-layout, then the state-specific binding, then image and price. colorViews runs last so
     * that colors land on the views just chosen.
     */
    internal fun refreshState(state: CouponState) {
        couponState = state
        Ui.visible(bindings.couponActive.root, state == ACTIVE || state == CONFIRM)
        Ui.visible(bindings.couponUsed.root, state == USED)
        when (couponState) {
            ACTIVE -> { findViews(bindings.couponActive); bindActive() }
            CONFIRM -> { findViews(bindings.couponActive); bindConfirm() }
            USED -> { findViews(bindings.couponUsed); bindUsed() }
        }
        bindImageAndPrice()
        colorViews(couponState == USED)
    }

    /**
     * Any binding type other than the two sub-layouts throws NotImplementedError.
     */
    private fun findViews(viewBinding: ViewBinding) {
        couponBinding = when (viewBinding) {
            is ViewCouponItemActiveBinding -> viewBinding.run { SubCouponBinding(
                    couponGetMoney = couponGetMoney,
                    couponGetMoneyValue = couponGetMoneyValue,
                    couponLeft = couponLeft,
                    couponBuyN = couponBuyN,
                    couponName = couponName,
                    couponInFormOf = couponInFormOf,
                    couponValidTo = couponValidTo,
                    couponValueInCart = couponValueInCart,
                    couponActivate = couponActivate,
                    couponSemiTransparentOverlay = couponSemiTransparentOverlay,
                    couponConfirm = couponConfirm,
                    couponYes = couponYes,
                    couponNo = couponNo
            ) }
            is ViewCouponItemUsedBinding -> viewBinding.run { SubCouponBinding(
                    couponGetMoney = couponGetMoney,
                    couponGetMoneyValue = couponGetMoneyValue,
                    couponLeft = couponLeft,
                    couponInFormOf = couponInFormOf,
                    couponValidTo = couponValidTo,
                    couponBuyN = null,
                    couponName = null,
                    couponValueInCart = null,
                    couponActivate = null,
                    couponSemiTransparentOverlay = null,
                    couponConfirm = null,
                    couponYes = null,
                    couponNo = null
            ) }
            else -> throw NotImplementedError()
        }
    }

    private fun bindActive() = couponBinding.run {
        bindCommonActiveAndConfirm()
        setActiveAndConfirmVisibility(false)
        // A missing coupon counts as zero left. The activate button then hides, but the overlays
        // stay hidden because they also require a coupon to be set.
        var coupons = coupon?.couponsLeft ?: 0
        UI.visible(couponActivate, coupons > 0, false)
        UI.visible(couponSemiTransparentOverlay, coupon != null && coupons <= 0, false)
        UI.visible(bindings.couponOverlayImage, coupon != null && coupons <= 0, false)
        // The order blockade dialog can cancel the click before any callback, state change or
        // report happens.
        couponActivate?.setOnClickListener {
            if (OrderBlockade.showOrderBlockadeDialog()) return@setOnClickListener
            onAnyButtonClicked()
            coupon?.couponId?.let { id -> onStateConfirmCallback(id, true) }
            refreshState(CONFIRM)
            Tools.reporter.reportCouponActivateClick(coupon!!, couponSource)
            Tools.reporter.reportNSCoupon(coupon!!, couponSource, COUPON_ACTIVATE)
        }
        couponYes?.setOnClickListener {
            Tools.reporter.reportCouponConfirmYes(coupon!!, couponSource)
            Tools.reporter.reportNSCoupon(coupon!!, couponSource, COUPON_ACTIVATE_YES)
            onAnyButtonClicked()
            // Yes is disabled until the repository callback re-enables it, so a second tap cannot
            // start another request.
            couponYes?.isEnabled = false
            coupon?.let { coupon ->
                showProgress(true)
                // Coupons opened from OFFICE are reported with COUPON_BOX. This overwrites the
                // offerSource field, so later image clicks use COUPON_BOX as well.
                if(couponSource === CouponSource.OFFICE)
                    offerSource = OfferSource.COUPON_BOX
                CouponRepository.activateCoupon(coupon, listPosition, couponSource, offerSource) { success, containsProductInOffer ->
                    showProgress(false)
                    couponYes?.isEnabled = true
                    UI.visible(bindings.progressBar, false)
                    if (success) {
                        val activated = CouponRepository.activateCouponInDb(coupon)
                        // setData may have given this view another coupon while the request ran,
                        // so the state only changes if the ids still match; activatedCallback
                        // below fires either way.
                        if (this@CouponItemView.coupon?.couponId == coupon.couponId) {
                            this@CouponItemView.coupon = activated
                            refreshState(USED)
                        }
                        activatedCallback()
                    } else {
                        // The checks run in order. A product missing from the offer wins over
                        // expiry, and expiry wins over the generic error. A coupon with no dueDate
                        // counts as out of date.
                        val errorMsg = when {
                            !containsProductInOffer -> R.string.product_not_available_in_offer
                            isCouponOutOfDate(coupon) -> R.string.coupon_out_of_date
                            else -> R.string.coupon_error
                        }
                        InfoDialog.create().setMessage(errorMsg).show()
                        if (this@CouponItemView.coupon?.couponId == coupon.couponId) refreshState(ACTIVE)
                    }
                }
            }

        }
        couponNo?.setOnClickListener {
            Tools.reporter.reportCouponConfirmNo(coupon!!, couponSource)
            Tools.reporter.reportNSCoupon(coupon!!, couponSource, COUPON_ACTIVATE_NO)
            onAnyButtonClicked()
            coupon?.couponId?.let { id -> onStateConfirmCallback(id, false) }
            refreshState(ACTIVE)
        }
        // Shows the product amount in ACTIVE; bindConfirm clears this text again.
        couponBuyN?.run {
            text = IM.context().getString(R.string.coupon_buy_n, coupon?.productAmount)
        }
        setupCartMode();
    }

    /**
     * In cart mode the activate button shows how much is still missing from the cart. For example,
     * productAmount 3 with amountInCart 1.0 gives 2.0, and an amountInCart of 5.0 is clamped to
     * 0.0 by the max. The layout changes persist on the views, so cleanCartMargins undoes them for
     * CONFIRM and USED.
     */
    private fun setupCartMode() {
        val couponBinding = couponBinding;
        if(cartMode) {
            UI.visible(couponBinding.couponValueInCart, true);
            couponBinding.couponValueInCart?.run { text = str(R.string.coupon_in_cart, coupon?.amountInCart.toDoubleString()) }
            var currentAmount = (coupon?.productAmount ?: 0).toDouble();
            var cartAmount = coupon?.amountInCart ?: 0.0
            val amountToAdd = Math.max(0.0, currentAmount - cartAmount)
            couponBinding.couponActivate?.setText(str(R.string.coupon_add_in_cart, amountToAdd.toDoubleString()))
            // In cart mode the activate button is anchored to the parent's end edge
            couponBinding.couponActivate?.let { view ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams;
                // Without clearing the start constraint, the button would stay tied to both sides
                // instead of sitting against the parent's end.
                params.startToStart = ConstraintLayout.LayoutParams.UNSET;
                params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                params.marginEnd = Screen.dpToPx(5f);
                view.layoutParams = params;
            }
            couponBinding.couponActivate?.let { view ->
                view.setPadding(Screen.dpToPx(8f), view.paddingTop, Screen.dpToPx(8f), view.paddingBottom)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
            }
            couponBinding.couponValueInCart?.let { view ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams;
                // The in-cart text ends at the button's start, and its width of 0 lets the
                // constraints size it to fill the space left of the button.
                couponBinding.couponActivate?.let { activate -> params.endToStart = activate.id };
                params.width = 0;
                view.layoutParams = params;
            }
        }
    }

    internal fun isCouponOutOfDate(coupon: Coupon?): Boolean {
        // A null dueDate becomes Long.MIN_VALUE, which is always earlier than the current time, so
        // such a coupon is reported as out of date.
        return (coupon?.dueDate ?: Long.MIN_VALUE) < Date().time
    }

    /**
     * Besides the spinner, this forwards the flag to duringRequestCallback so the host can react
     * while a request is running.
     */
    internal fun showProgress(show: Boolean) {
        UI.visible(bindings.progressBar, show)
        duringRequestCallback.invoke(show)
    }

    /**
     * Switches the shared active sub-layout between its two faces: name and activate button for
     * ACTIVE, confirmation text with Yes and No for CONFIRM.
     */
    private fun setActiveAndConfirmVisibility(confirm: Boolean) = couponBinding.run {
        UI.visible(couponName, !confirm)
        UI.visible(couponActivate, !confirm)
        Ui.visible(couponConfirm, confirm)
        Ui.visible(couponYes, confirm)
        Ui.visible(couponNo, confirm)
    }

    private fun bindConfirm() = couponBinding.run {
        bindCommonActiveAndConfirm()
        setActiveAndConfirmVisibility(true)
        couponBuyN?.setText("")
        cleanCartMargins()
    }

    /**
     * The used sub-layout has no name, buy or button views, so only value, count, due date and the
     * fixed two-part caption are bound, and the overlay image is hidden.
     */
    private fun bindUsed() = couponBinding.run {
        bindValue()
        bindLeftCoupons(coupon?.couponsLeft)
        bindDueDate()
        UI.visible(bindings.couponOverlayImage, false, false)

        SpanUtils.on(couponInFormOf)
                .normalText(R.string.coupon_in_form_used_part1)
                .space()
                .boldText(R.string.coupon_in_form_used_part2)
                .done()

        cleanCartMargins()
    }

    /**
     * Reverses setupCartMode's layout by re-anchoring the button's start to the left margin
     * guideline and dropping the end constraint. It does this only in cart mode, matching the only
     * case in which the changes were made.
     */
    private fun cleanCartMargins() {
        val couponBinding = couponBinding;
        if(cartMode) {
            UI.visible(couponBinding.couponValueInCart, false);
            couponBinding.couponActivate?.let { view ->
                val params = view.layoutParams as ConstraintLayout.LayoutParams;
                params.startToStart = findViewById<View>(R.id.guideline_margin_left).id;
                params.endToEnd = ConstraintLayout.LayoutParams.UNSET;
                params.marginEnd = 0;
                view.layoutParams = params;
            }
        }
    }

    private fun bindCommonActiveAndConfirm() = couponBinding.run {
        bindValue()
        bindLeftCoupons(coupon?.couponsLeft)
        bindDueDate()
        couponName?.text = coupon?.productName
    }

    private fun bindValue() = couponBinding.run {
        // A missing bonus renders as an empty bold value followed by the currency string, which is
        // passed with a 0.5f argument.
        val bonus = coupon?.bonus ?: ""
        SpanUtils.on(couponGetMoneyValue)
                .boldText(bonus)
                .boldText(R.string.string_pln, 0.5f)
                .done()
    }

    private fun bindDueDate() = couponBinding.run {
        // When dueDate is null, bindValidTo is not called, so the validity text keeps whatever the
        // view showed before.
        coupon?.dueDate?.let { dueDate ->
            val date = Tools.convertDate(dueDate, AppConfig.Server.DATE_OUT_2_FORMAT.toLocalizedPattern())
            val hour = Tools.convertDate(dueDate, AppConfig.Server.HOUR_ONLY_FORMAT.toLocalizedPattern())
            bindValidTo(IM.resources().getString(R.string.coupon_date, date, hour))
        }
    }

    private fun bindImageAndPrice() = bindings.run {
        // The image is loaded only when pimUrl is present; otherwise couponImage keeps its
        // previous content.
        coupon?.pimUrl?.let {
            val url = it.applyParamsToPimUrl() ?: ""
            val options = RequestOptions()
                    .error(R.drawable.loading_image)
                    .placeholder(R.drawable.loading_image)
                    .dontAnimate()
                    .fitCenter()

            Glide.with(IM.context())
                    .load(url)
                    .apply(options)
                    .into(couponImage)
        }
        // The field wins when set; otherwise OFFICE coupons map to COUPON_BOX and every other
        // source to COUPON.
        val offerSource: OfferSource = this@CouponItemView.offerSource ?: when(couponSource){
            CouponSource.OFFICE -> OfferSource.COUPON_BOX
            else -> OfferSource.COUPON
        }
        ActionBindHelper.create().bind(ActionPageSpecial(SpecialPage.ProductPage)
                .addParam("source", offerSource).addParam("caller_sid", coupon?.productId),

            couponImage, ActionWrapEditUtils.withPre { _, _, _ ->
                Tools.reporter.reportCouponProductClick(coupon!!, couponSource)
                // The product click is reported twice, once always as COUPON and once with the
                // source resolved above.
                with(Tools.reporter) {
                    reportEcommerceProductClick(coupon?.productId!!, listPosition, OfferSource.COUPON)
                    reportEcommerceProductClick(coupon?.productId!!, listPosition, offerSource)
                }
            })

        couponVat.text = IM.context().getString(R.string.coupon_vat, coupon?.VAT?.toInt())
        // The price is bound only when both price and VAT are present, with the gross multiplier
        // computed as 1 + VAT / 100.
        coupon?.price?.let {
            coupon?.VAT?.let { vat ->
                productPrice.bindPrice(it, (1 + vat / 100).toFloat())
            }
        }
        // Edit mode stops here, before OfferUtils and the preference listener are used.
        if (isInEditMode) return@run
        UI.visible(bindings.couponVat, OfferUtils.isShowNetto(), false)
        // Re-evaluates whether the VAT label shows whenever the net or gross price preference
        // changes.
        productPrice.setPreferenceChangedListener {
            UI.visible(bindings.couponVat, OfferUtils.isShowNetto(), false)
        }
    }

    /**
     * A null count is displayed as 0.
     */
    private fun bindLeftCoupons(left: Int?) = couponBinding.run {
        val coupons = left ?: 0
        SpanUtils.on(couponLeft)
                .normalText(R.string.coupon_left)
                .space()
                .boldText(coupons.toString())
                .enter()
                .normalText(R.string.coupons)
                .done()
    }

    private fun bindValidTo(validTo: String) = couponBinding.run {
        couponValidTo.text = IM.context().getString(R.string.coupon_valid, validTo)
    }

    /**
     * Activation takes priority over confirm mode, so an activated coupon always shows as USED. A
     * null cartMode is treated as false.
     */
    fun setData(coupon: Coupon, areInConfirmMode: Boolean, couponSource : CouponSource, listPosition: Long, cartMode: Boolean? = false) {
        this.coupon = coupon
        this.couponSource = couponSource
        this.listPosition = listPosition
        this.cartMode = cartMode ?: false
        when {
            coupon.activated -> refreshState(USED)
            areInConfirmMode -> refreshState(CONFIRM)
            else -> refreshState(ACTIVE)
        }
    }

    /**
     * Does nothing until a coupon is set. Each color comes from the coupon's hex string, with a
     * color resource as the fallback.
     */
    private fun colorViews(isUsed: Boolean) = coupon?.let {
        val couponBinding = couponBinding
        if(roundedCorners) {
            // The rounded drawables are set before tinting so the tint applies to them.
            bindings.leftBackground.setBackgroundResource(R.drawable.bargain_coupon_left_side_corners);
            bindings.couponBackground.setBackgroundResource(R.drawable.bargain_coupon_right_side_corners);
        }
        bindings.couponBackground.setBackgroundTint(getViewColor(it.backgroundHEX, R.color.ek_coupon_default_background))
        couponBinding.run {
            couponActivate?.let { b -> Tools.changeButtonBackgroundTint(b, getViewColor(it.buttonHEX, R.color.ek_green_darker)) }
            couponYes?.let { b -> Tools.changeButtonBackgroundTint(b, getViewColor(it.buttonHEX, R.color.ek_green_darker)) }
            couponNo?.let { Tools.changeButtonBackgroundTint(it, getViewColor(null, R.color.ek_red_raspberry)) }
            couponActivate?.setTextColor(getViewColor(it.buttonTextHEX, R.color.white))
            couponYes?.setTextColor(getViewColor(it.buttonTextHEX, R.color.white))
            couponNo?.setTextColor(getViewColor(null, R.color.white))
            couponLeft.setTextColor(getViewColor(it.couponsLeftTextHEX, R.color.white))
            couponLeft.setBackgroundTint(getViewColor(it.couponsLeftHEX, R.color.ek_green_darker))
            couponValidTo.setTextColor(getViewColor(it.validTextHEX, R.color.white))
            couponValueInCart?.setTextColor(getViewColor(it.validTextHEX, R.color.white))
            couponConfirm?.setTextColor(getViewColor(it.acceptTextHEX, R.color.white))
            couponBuyN?.setTextColor(getViewColor(it.fontHEX, R.color.white))
            couponName?.setTextColor(getViewColor(it.fontHEX, R.color.white))
            // In USED the heading uses the font color; in the other states it uses the claim
            // color.
            if (couponState == USED)
                couponGetMoney.setTextColor(getViewColor(it.fontHEX, R.color.white))
            else
                couponGetMoney.setTextColor(getViewColor(it.claimTextHEX, R.color.white))
            couponGetMoneyValue.setTextColor(getViewColor(it.claimTextHEX, R.color.white))
            couponInFormOf.setTextColor(getViewColor(it.claimTextHEX, R.color.white))
            // For used coupons these override the coupon's background color with a fixed green and
            // give the count badge a different fallback tint.
            if (isUsed) {
                bindings.couponBackground.setBackgroundTint(getViewColor(null, R.color.ek_green_darker))
                couponLeft.setBackgroundTint(getViewColor(it.couponsLeftHEX, R.color.ek_coupon_default_background))
            }
        }
    }

    // Falls back to the default color resource when the hex is missing or unparsable
    private fun getViewColor(colorHex: String?, default: Int) : Int {
        return when {
            colorHex == null -> ContextCompat.getColor(IM.context(), default)
            else -> try {  Color.parseColor(colorHex) } catch (e : Exception) { ContextCompat.getColor(IM.context(), default) }
        }
    }

    /**
     * Event labels passed to reportNSCoupon for the activate, Yes and No clicks.
     */
    companion object {
        const val COUPON_ACTIVATE = "aktywowanie kuponu"
        const val COUPON_ACTIVATE_YES = "potwierdź aktywację [TAK]"
        const val COUPON_ACTIVATE_NO = "zrezygnuj z kuponu [NIE]"
    }
}
