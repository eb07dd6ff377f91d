/*
 * Base dialog fragment for deal screens. It inflates a shared DealDialogBinding and wires the
 * close, confirm and empty buttons to callbacks set by the caller. It can also show a bonus
 * product with a quantity counter. The binding exists only between onCreateView and onDestroyView,
 * so every view access is null-safe. While resumed, the dialog listens on the event bus for soft
 * keyboard size changes and hides the action buttons while the keyboard is open. Subclasses fill
 * in text and icons in onViewCreated after calling super, and may override onOKClick to report a
 * quantity.
 */
package com.mivivik.library.Modules.Deals.detailsFresh.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Modules.Deals.detailsFresh.DealsDetailsFreshViewModel
import com.mivivik.library.R
import com.mivivik.library.Rest.Rest
import com.mivivik.library.Rest.model.deal.DealBonus
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.Util
import com.mivivik.library.applyParamsToPimUrl
import com.mivivik.library.databinding.DealDialogBinding
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.inverce.mod.core.IM
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event
import java.util.Locale

open class BaseDealDialog : AppLibDialogFragment(), OnKeyboardSizeChanged {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is null outside the view's lifetime
     * and every use goes through a safe call.
     */
    var bindings: DealDialogBinding? = null

    private var noRedForZero: Boolean = false

    /**
     * Called by onOKClick just before dismiss; the base implementation passes null.
     */
    var onOK: (piecesForSign: Double?) -> Unit = {}

    var onCancel: () -> Unit = {}

    /**
     * Run from onDismiss(DialogInterface), so it fires on every dismissal, including after OK or
     * cancel.
     */
    var onDismiss: () -> Unit = {}

    /**
     * Remembered so that softInputSizeChanged does not bring the second button back after
     * hideSecondButton has hidden it.
     */
    var shouldShowSecondButton: Boolean = true

    override fun onStart() {
        super.onStart()
        // Makes the window full width with a height that wraps the content; this is done in
        // onStart because the dialog window exists by then.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DealDialogBinding
            .inflate(inflater, container, false)
            .also { bindings = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        bindings = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close icon and the empty button behave alike: run onCancel, then dismiss, which in
        // turn also triggers onDismiss.
        bindings?.dealDialogClose?.setOnClickListener {
            onCancel()
            dismiss()
        }
        bindings?.dealGreenButton?.setOnClickListener {
            onOKClick()
        }
        bindings?.dealEmptyButton?.setOnClickListener {
            onCancel()
            dismiss()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registered here and unregistered in onPause, so keyboard events reach the dialog only
        // while it is resumed and each registration is paired.
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
    }

    open fun onOKClick() {
        onOK(null)
        dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismiss.invoke()
    }

    fun loadWarningIcon() {
        bindings?.apply {
            Glide.with(root.context)
                .load(R.drawable.ic_warning)
                .into(dealDialogImage)
        }
    }

    fun loadInfoIcon() {
        bindings?.apply {
            Glide.with(root.context)
                .load(R.drawable.ic_fresh_i_lg)
                .into(dealDialogImage)
        }
    }

    /**
     * Returns null when the binding or bonus holder is absent, and Unit otherwise. With a null
     * bonus, nothing in the holder is changed.
     */
    open fun bindBonus(
        bonus: DealBonus?,
        viewModel: DealsDetailsFreshViewModel,
        forceMaxPieces: Boolean? = null,
        noRedForZero: Boolean? = false
    ): Unit? {
        return bindings?.bonusHolder?.let { bonusHolder ->
            this.noRedForZero = noRedForZero ?: false
            if (bonus != null) {
                UI.visible(bonusHolder.root, true)
                // The URL is built from bonus.image with PIM parameters; a missing image gives an
                // empty string, so the no_image placeholder is shown.
                Glide.with(IM.context())
                    .load(Rest.makeUrl(bonus.image?.applyParamsToPimUrl() ?: ""))
                    .apply(
                        RequestOptions()
                            .placeholder(R.drawable.no_image)
                            .fitCenter()
                            .dontAnimate()
                    ).into(bonusHolder.bonusImage)

                bonusHolder.bonusTitle.text = bonus.wareName
                // First line shows VAT, second the package legend; missing numbers show as 0 and a
                // missing unit as empty text.
                bonusHolder.bonusRightInfo.text = str(R.string.coupon_vat, bonus.vat ?: 0) + "\n" + str(
                    R.string.product_legend_format,
                    Util.shortDecim(bonus.packageDeal ?: 0.0),
                    Util.shortDecim(bonus.packageAmount ?: 0.0),
                    bonus.unit?.lowercase(Locale.getDefault()) ?: ""
                )
                bonusHolder.lPrice.text = Tools.asPrice(bonus.price ?: 0.0)
                bonusHolder.bonusPriceLabel.text = getStr(R.string.netto_price_one_line_uppercase)
                bonusHolder.bonusCounter.bindBonusDialog(bonus, forceMaxPieces, noRedForZero)
                // OK is enabled only for a positive quantity, so 0.0 disables it; the listener
                // below keeps this in sync as the count changes.
                this.bindings?.dealGreenButton?.isEnabled = (bonusHolder.bonusCounter?.currentPieces?:0.0) > 0.0
                bonusHolder.bonusCounter.setListener { view, newPieces, _ ->
                    bonusHolder.bonusCounter?.validateColoursDialogAndRefresh(newPieces)
                    this.bindings?.dealGreenButton?.isEnabled = newPieces > 0.0
                }
                bonus.isSend?.let { }
                // Counter editing is turned off whenever the view model reports the counter as
                // blocked.
                bonusHolder.bonusCounter.setEnabledBasketEdit(!viewModel.isCounterBlocked())
            }
            Unit
        }
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // The keyboard counts as closed when its height is under 50 dp. For example, a height of 0
        // shows the buttons, while a 300 dp keyboard hides them.
        val confirmVisible = height < Screen.dpToPx(50f)

        if (confirmVisible) {
            // When the keyboard closes, focus is cleared so the edited field stops editing.
            clearCurrentFocus()
        }
        UI.visible(bindings?.dealGreenButton, confirmVisible)
        UI.visible(bindings?.dealEmptyButton, confirmVisible && shouldShowSecondButton)
    }

    fun clearCurrentFocus() {
        clearCurrentFocus(bindings?.clearFocusDialog)
        // Also clears whatever view holds focus in the host activity.
        activity?.currentFocus?.clearFocus()
    }

    fun hideSecondButton() {
        shouldShowSecondButton = false
        UI.visible(bindings?.dealEmptyButton, false)
    }

    /**
     * Looks for the focused view under the dummy view's parent, hides the soft keyboard for it and
     * clears its focus, then requests focus on the dummy view itself.
     */
    fun clearCurrentFocus(dummyViewToCatchFocus: View?) {
        if (dummyViewToCatchFocus != null) {
            if (dummyViewToCatchFocus.parent is View) {
                (dummyViewToCatchFocus.parent as View).findFocus()?.let {
                    UI.hideSoftInput(it)
                    it.clearFocus()
                }
            }
        }
        dummyViewToCatchFocus?.requestFocus()
    }
}
