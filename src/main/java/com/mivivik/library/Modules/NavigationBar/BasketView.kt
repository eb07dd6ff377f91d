/*
 * Shows a small cart summary in the navigation bar: net and gross totals, an item count, and a
 * cart icon tinted by connectivity and by whether the fair cart is active. On creation it inflates
 * its layout, caches child views and loads the stored cart value. While attached it listens on the
 * event bus for counter, connectivity, cart refresh, bounce and credit limit events. Most of these
 * lead back to refreshData, which redraws the totals and re-installs the click handler, so isFair
 * decides which cart is read, which tint is used and which page a tap opens.
 */
package com.mivivik.library.Modules.NavigationBar

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.AttributeSet
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout

import com.mivivik.library.R
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.Custom.view.AutoResizeTextView
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView
import com.mivivik.library.Custom.view.product_counter_view.RefreshSmallCartListener
import com.mivivik.library.DataSources.models.rest.basket.CartValue
import com.mivivik.library.Events.states.AppInternetStateCheckListener
import com.mivivik.library.Pages.BasketPage.repository.CartManager
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.mivivik.library.Utility.creditLimit.CreditLimitEvent
import com.mivivik.library.Utility.creditLimit.CreditLimitManager
import com.mivivik.library.Utility.filtering.v2.utils.onUi
import com.mivivik.library.Utility.filtering.v2.utils.visible
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event

class BasketView : FrameLayout, ProductCounterListener, AppInternetStateCheckListener, RefreshSmallCartListener, BounceSmallCartListener, CreditLimitEvent {

    /**
     * Selects the cart repository, the tint and the navigation target; set through setFair so the
     * tint and totals follow it.
     */
    internal var isFair: Boolean = false
    private var bruttoValue: AutoResizeTextView? = null
    private var nettoValue: AutoResizeTextView? = null
    private var numberText: AutoResizeTextView? = null
    private var basketView: View? = null
    /**
     * Assigning this directly takes effect only on the next refreshData; setOnBasketClickListener
     * applies it at once.
     */
    var basketClickListener: OnClickListener? = null
    private var iconWrapper: FrameLayout? = null
    private var mainWrapper: RelativeLayout? = null
    private var redInfo: ImageView? = null

    constructor(context: Context) : super(context) {
        init(context, null, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs, 0, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context, attrs, defStyleAttr, 0)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs, defStyleAttr, defStyleRes)
    }

    /**
     * Views must be found before anything reads them, since every later step goes through the
     * cached fields.
     */
    private fun init(context: Context, attrs: AttributeSet?, defStyle: Int, defStyleRes: Int) {
        View.inflate(context, R.layout.view_basket, this)
        findViews()
        refreshRedInfoVisibility()
        // In the layout preview no network or repository is touched; the view is only rendered
        // from its layout.
        if (!isInEditMode) {
            setBasketBackground(NetUtil.isDeviceOnline(Tools.getApp(), false, false))
            refreshData()
        } else {
            IM.enableInEditModeForView(this)
        }
        // The icon wrapper and counter start visible; callers hide them with
        // setNumberBasketView(false).
        setNumberBasketView(true)
    }

    /**
     * Each registration is paired with an unregister in onDetachedFromWindow, so events reach the
     * view only while it is attached.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        Event.Bus.register(AppInternetStateCheckListener::class.java, this)
        Event.Bus.register(ProductCounterListener::class.java, this)
        Event.Bus.register(RefreshSmallCartListener::class.java, this)
        Event.Bus.register(BounceSmallCartListener::class.java, this)
        Event.Bus.register(CreditLimitEvent::class.java, this)

    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.Bus.unregister(AppInternetStateCheckListener::class.java, this)
        Event.Bus.unregister(ProductCounterListener::class.java, this)
        Event.Bus.unregister(RefreshSmallCartListener::class.java, this)
        Event.Bus.unregister(BounceSmallCartListener::class.java, this)
        Event.Bus.unregister(CreditLimitEvent::class.java, this)
    }

    private fun findViews() {
        nettoValue = findViewById<View>(R.id.l_netto_value) as AutoResizeTextView
        bruttoValue = findViewById<View>(R.id.l_brutto_value) as AutoResizeTextView
        numberText = findViewById<View>(R.id.basket_view_counter) as AutoResizeTextView
        basketView = findViewById(R.id.basket_view)
        iconWrapper = findViewById<View>(R.id.basket_view_icon_wrapper) as FrameLayout
        mainWrapper = findViewById<View>(R.id.view_basket_main) as RelativeLayout
        redInfo = findViewById<View>(R.id.basket_red_info) as ImageView
    }

    /**
     * Reads the stored cart value for the current isFair and pushes it through
     * onSmallCartRefreshed, then sets the tap handler.
     */
    private fun refreshData() {
        if (isInEditMode) return
        this.onSmallCartRefreshed(CartManager.getCartRepository(isFair).getCartValueDb(), isFair)
        // Copied to a local so the null check holds for the call below even though the property is
        // mutable.
        val clickListener = basketClickListener
        // Without a custom listener, a tap reports the click twice and opens the fair cart or the
        // normal cart, marking it as opened from the mini basket.
        when {
            clickListener != null -> basketView?.setOnClickListener(clickListener)
            else -> basketView?.setOnClickListener {
                when (isFair) {
                    true -> {
                        Tools.getReporter().reportSmallCartClick()
                        Tools.getReporter().reportNSSmallCartClick()
                        NavigationRequest.toPage(SpecialPage.FairCart).addParam("was_opened_by_top_mini_basket_click",true).go()
                    }
                    else -> {
                        Tools.getReporter().reportSmallCartClick()
                        Tools.getReporter().reportNSSmallCartClick()
                        NavigationRequest.toPage(SpecialPage.Cart).addParam("was_opened_by_top_mini_basket_click",true).go()
                    }
                }
            }
        }
    }

    /**
     * Online, setFair is called with fromBasketView true, which re-applies the tint without
     * writing the user's fair state.
     */
    private fun setBasketBackground(hasInternetAccess: Boolean) {
        when {
            hasInternetAccess -> setFair(isFair, true)
            else -> setBasketViewBackground(R.color.ek_text_color)
        }
    }

    @JvmOverloads
    fun setFair(isFair: Boolean, fromBasketView: Boolean = false) {
        this.isFair = isFair
        // Only external callers persist the flag; internal calls from setBasketBackground leave
        // User.IS_FAIR as it is.
        if (fromBasketView.not()) {
            Log.v("cart", "IS_FAIR $isFair")
            User.IS_FAIR.setValue(isFair)
        }

        // Offline always wins over the fair colour, so the grey tint is applied and the fair
        // branch below is skipped.
        if (NetUtil.isDeviceOnline(Tools.getApp(), false, false).not()) {
            setBasketViewBackground(R.color.ek_text_color)
            refreshData()
            return
        }

        when {
            isFair -> setBasketViewBackground(R.color.base_red)
            else -> setBasketViewBackground(R.color.ek_base_color)
        }
        refreshData()
    }

    /**
     * MULTIPLY mixes the colour into the existing background drawable instead of replacing it;
     * no-op if the view or its background is null.
     */
    private fun setBasketViewBackground(i: Int) = basketView?.background?.setColorFilter(PorterDuffColorFilter(Util.getColor(i), PorterDuff.Mode.MULTIPLY))

    fun setNumberBasketView(basketNumber: Boolean) {
        iconWrapper?.visible(basketNumber)
        numberText?.visible(basketNumber)
    }

    private fun setMainWrapperWidth(widthInDp: Float) {
        val params = mainWrapper?.layoutParams as? RelativeLayout.LayoutParams
        params?.width = Screen.dpToPx(widthInDp)
        mainWrapper?.layoutParams = params
    }

    /**
     * The red marker is shown exactly while CreditLimitManager reports a blockade.
     */
    private fun refreshRedInfoVisibility() {
        UI.visible(redInfo, CreditLimitManager.creditLimitBlockade)
    }

    /**
     * Any counter change anywhere triggers a reload from the repository rather than using the
     * counts passed in.
     */
    override fun countChanged(view: ProductCounterView?, newCount: Double, oldCount: Double) {
        refreshData()
    }

    override fun onStateChanged(hasInternetAccess: Boolean) {
        setBasketBackground(hasInternetAccess)
        refreshData()
    }

    /**
     * Stops early if the views are not yet found or no cart value exists, leaving the previous
     * texts on screen.
     */
    override fun onSmallCartRefreshed(cartValue: CartValue?, isFair: Boolean) {
        if (nettoValue == null || bruttoValue == null || numberText == null || cartValue == null) {
            return
        }
        if(User.IS_FAIR.get() != cartValue.isFair) {
            //Wyswietlany executor jest niezgodny ze stanem vo, nie refreshuj
            return
        }
        nettoValue?.text = Tools.asPrice(cartValue.valueNetto)
        bruttoValue?.text = Tools.asPrice(cartValue.valueBrutto)
        numberText?.text = "${cartValue.indexCount}"
    }

    /**
     * Stored as well as applied, so later refreshData calls keep this listener instead of
     * installing the default one.
     */
    fun setOnBasketClickListener(listener: OnClickListener) {
        this.basketClickListener = listener
        basketView?.setOnClickListener(listener)
    }

    /**
     * Plays the bounce animation on the whole view, wrapped in onUi so it runs on the UI thread.
     */
    override fun onBounceSmallCart() {
        onUi {
            val animation = AnimationUtils.loadAnimation(context, R.anim.bounce_deal_animation)
            startAnimation(animation)
        }
    }

    /**
     * The passed flag is not used; visibility is read again from CreditLimitManager.
     */
    override fun onCreditLimitBlockageChanged(blockage: Boolean) = refreshRedInfoVisibility()

    override fun onCreditLimitBlockageTypeChanged() {
    }

}
