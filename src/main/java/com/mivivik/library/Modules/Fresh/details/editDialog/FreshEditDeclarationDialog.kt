/*
 * Shows a fresh product's estimations in an editable list inside a dialog that shares
 * FreshDetailsViewModel with its parent fragment. When the adapter reports a new count, the dialog
 * checks it against the declared count plus or minus the product's percentage. An out-of-range
 * count only shows the "exceeded" banner; a valid one goes to the view model and may show the
 * "rounded" banner. A banner hides after a background timer or when the user closes it. The view
 * model's LiveData are observed from onViewCreated until onDestroyView, and the bottom views hide
 * while the keyboard is open.
 */
package com.mivivik.library.Modules.Fresh.details.editDialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Modules.Fresh.details.FreshDetailsViewModel
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItem
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemBold
import com.mivivik.library.Modules.Fresh.details.header.LeftLabelValueItem
import com.mivivik.library.Modules.Fresh.list.isTwoCunters
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fresh.Estimation
import com.mivivik.library.Rest.model.fresh.FreshProduct
import com.mivivik.library.Utility.DialogFocusUtil
import com.mivivik.library.Utility.ProductPriceWrapperNoOffer
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.custom_views.HideKeyboardWhenGivenFocusForTooLong
import com.mivivik.library.databinding.DialogFreshEditDeclatationBinding
import com.mivivik.library.decimal
import com.mivivik.library.getStr
import com.mivivik.library.isVisible
import com.mivivik.library.onBg
import com.mivivik.library.onUi
import com.mivivik.library.str
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Ui
import java.util.concurrent.ScheduledFuture

class FreshEditDeclarationDialog : DialogFragmentMarginTopHeightMatch() {
    /**
     * The view model is scoped to the parent fragment, so requireParentFragment throws if the
     * dialog is shown without one.
     */
    private val viewModel: FreshDetailsViewModel by viewModels(ownerProducer = { requireParentFragment() })
    private val ROUND_VISIBILITY_TIME_MS = 7000L

    var bindings: DialogFreshEditDeclatationBinding? = null
    var scheduler: ScheduledFuture<*>? = null
    /**
     * Whether the user-facing banner should be showing; kept so it can be restored after the
     * keyboard closes.
     */
    var roundVisibility: Boolean = false
    /**
     * Remembers which banner text to restore, exceeded or rounded.
     */
    private var roundExceedInfo: Boolean = false
    private var adapter: FreshEditDeclarationAdapter? = null
    var isTwoCouters = false

    companion object{
        fun show() {
            FreshEditDeclarationDialog().show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.AppLibThemeNoBg)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        bindings = DialogFreshEditDeclatationBinding.inflate(inflater, container, false)
        this.dialog?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        return bindings!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once here for the adapter; wasExceeded reads the header status again on each
        // change.
        isTwoCouters = viewModel.header.value?.statusName.orEmpty().isTwoCunters()
        // Falls back to 0L when the header or its date is missing.
        val timestamp = viewModel.header.value?.declarationFrom ?: 0L
        adapter = FreshEditDeclarationAdapter(isTwoCouters, timestamp)

        bindings?.deluxeEditRecycler?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            it.adapter = adapter
            it.onFocusChangeListener = HideKeyboardWhenGivenFocusForTooLong()
        }
        // roundWasVisible is captured before the banner is shown, so an already running hide timer
        // is not restarted. A null keyboardHidden is handled like false.
        adapter?.onCountChange = { e, newCount, isSilent, keyboardHidden ->
            val roundWasVisible = roundVisibility
            Log.e("TTTT", "CHANGED")
            if (wasExceeded(e, newCount)) {
                showGreenInfoVisibilityByUser(true)
                if (!roundWasVisible) startGreenInfoHideTimer()
                // A rejected count is never sent to the view model; every row is rebound instead.
                adapter?.notifyDataSetChanged()
            } else {
                viewModel.onRefreshDeclaration(e, newCount, isSilent)
                if (keyboardHidden == true) {
                    showGreenInfoVisibilityByUser(false)
                    if (!roundWasVisible) startGreenInfoHideTimer()
                } else {
                    hideGreenInfoCancelTimer()
                }
            }
        }
        // observeForever is not tied to the view lifecycle, so the observer must be removed in
        // onDestroyView.
        viewModel.declarationRefreshedResult.observeForever(declarationRefreshAction)
        bindings?.closeIcon?.setOnClickListener {
            dismiss()
        }
        bindings?.closeButton?.setOnClickListener {
            dismiss()
        }


        viewModel.editedProduct.observeForever(editedProductAction)

        bindings?.freshRoundClose?.setOnClickListener {
            // cancel(false) lets a hide task that has already started finish.
            scheduler?.cancel(false)
            funHideGreenInfoByUser()
        }
    }




    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.declarationRefreshedResult.removeObserver(declarationRefreshAction)
        viewModel.editedProduct.removeObserver(editedProductAction)
        // Callbacks that arrive after this see null bindings and change no views.
        bindings = null
    }

    // A count is exceeded when it falls outside the declared count +/- the allowed percentage
    private fun wasExceeded(estimation: Estimation, newCount: Double): Boolean {
        // Counts are never rejected for statuses that are not two-counter, or when there is no
        // edited product.
        val isTwoCouters = viewModel.header.value?.statusName.orEmpty().isTwoCunters()
        if (!isTwoCouters) return false

        val product = viewModel.editedProduct.value ?: return false
        // Example: declarationCount 10 and percent 20 give exceedValue 2, min 8 and max 12, or max
        // 10 when only reducing. A count of 13 is exceeded and 9 is not. A null percent allows
        // only the exact count.
        val exceedPercent = (product.ectimationPercent ?: 0).toDouble() / 100.0
        val declarationCountMax = estimation.declarationCount ?: 0.0
        val exceedValue = declarationCountMax * exceedPercent
        val declarationCountMaxWithExceed = declarationCountMax + exceedValue
        val maxCount = if (!viewModel.isOnlyReduce()) declarationCountMaxWithExceed else declarationCountMax
        val min = declarationCountMax - exceedValue
        Log.e("TTTTTTT",
                "min $min max $maxCount newCount $newCount "
                        + " exceeded ${!(min <= newCount && newCount <= maxCount)}")
        return !(min <= newCount && newCount <= maxCount)
    }

    private fun startGreenInfoHideTimer() {
        // Cancels the previous timer first, so at most one hide stays pending.
        scheduler?.cancel(true)
        // The delayed task runs off the main thread and then posts the hide to the UI thread.
        scheduler = onBg(ROUND_VISIBILITY_TIME_MS) { onUi { funHideGreenInfoByUser() } }
    }

    private fun hideGreenInfoCancelTimer() {
        // The hide is posted to the UI thread, then any pending timer is cancelled.
        onUi { funHideGreenInfoByUser() }
        scheduler?.cancel(true)
    }

    /**
     * Hidden bottom views also hide the banner. When they reappear, the stored banner state and
     * text are restored.
     */
    private fun setBottomBarVisibilityByKeyboard(visible: Boolean, exceedInfo:Boolean = false) {
        Ui.visible(bindings?.freshBottomViews, visible)
        if (visible)
            setGreenInfoVisibility(roundVisibility, exceedInfo || roundExceedInfo)
        else
            setGreenInfoVisibility(false, false)
    }

    internal fun funHideGreenInfoByUser() {
        roundVisibility = false
        // The default exceedInfo also resets the text to the rounded message.
        setGreenInfoVisibility(false)
    }

    private fun showGreenInfoVisibilityByUser(exceedInfo:Boolean = false) {
        roundVisibility = true
        roundExceedInfo = exceedInfo
        setGreenInfoVisibility(true, exceedInfo)
    }

    private fun setGreenInfoVisibility(visible: Boolean, exceedInfo:Boolean = false) = bindings?.let {
        // The banner only appears while the bottom views are visible. With the keyboard open it
        // stays hidden even if roundVisibility is true.
        Ui.visible(it.freshDeclarationInfo, visible && it.freshBottomViews.isVisible)
        it.freshDeclarationInfoText.text = when{exceedInfo -> getStr(R.string.fresh_exceeded); else -> getStr(R.string.fresh_rounded)}
    }

    val declarationRefreshAction: (Boolean?) -> Unit =  {
        if (it == false) {
            // Only an explicit false shows the error; true and null are ignored.
            InfoDialog.show(R.string.error, R.string.fresh_set_error)
        }
    }


    val editedProductAction: (FreshProduct?) -> Unit  = { it ->
        if (it != null) {
            bindProduct(it)
            // Netto is bound with brutto 0.0. The brutto line below gets netto 0.0 and an explicit
            // text colour.
            ProductPriceWrapperNoOffer(bindings?.freshEditNettoWorthValue, bindings?.nettoWorth).bindPrice(it.nettoValue ?: 0.0, 0.0, true, true, withVat = true)
            val textColorState = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), R.color.ek_text_color, null))
            ProductPriceWrapperNoOffer(bindings?.freshEditBruttoWorthValue, bindings?.bruttoWorth).bindPrice(0.0, it.bruttoValue ?: 0.0, true, false, textColorState, true)
        }
    }

    /**
     * Missing fields show as empty strings; the package amount is formatted with up to two
     * decimals.
     */
    private fun getElements(product: FreshProduct): List<LabelValueItem> {
        return mutableListOf(
                LabelValueItem(R.string.fresh_edit_producer, product.manufacturerName ?: ""),
                LabelValueItem(R.string.fresh_edit_unit, product.jM ?: ""),
                LabelValueItem(R.string.fresh_edit_package, product.packageAmount?.decimal("0.##") ?: ""),
                LabelValueItem(R.string.fresh_edit_change_option, product.ectimationPercent?.toString() ?: "")
        )
    }


    private fun bindProduct(product: FreshProduct) {
        // The list mixes item types in display order: index header, name, prices, attributes, an
        // optional OnlyReduce marker, a spacer, then the estimations with nulls dropped.
        val items = mutableListOf<Any>().apply {
            add(LeftLabelValueItem(str(R.string.index_string, Tools.deleteLeadingZeroes(product.wareId ?: ""))))
            add(product.wareName.orEmpty())
            add(LabelValueItemBold(R.string.complaints_price_netto, Tools.asPrice(product.priceNetto ?: 0.0)))
            add(LabelValueItem(R.string.brutto_price_one_line_uppercase, Tools.asPrice(product.priceBrutto ?: 0.0)))

            addAll(getElements(product))

            if (viewModel.isOnlyReduce()) {
                add(OnlyReduce())
            }

            add(FreshSpace())
            product.ectimations?.filterNotNull()?.let { addAll(it) }
        }
        // The product is set before the data, so rows bound during setData can use it.
        adapter?.product = product
        adapter?.setData(items)
        adapter?.notifyDataSetChanged()
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        super.softInputSizeChanged(height, oldHeight)
        // The keyboard-gone check on the new height decides whether the bottom bar and banner
        // show.
        setBottomBarVisibilityByKeyboard(isKeyboardGone(height))
    }

    override fun clearCurrentFocus() {
        // Clears focus inside the dialog, then any focus the host activity still holds.
        DialogFocusUtil.clearCurrentFocus(bindings?.clearFocusDialog)
        this.activity?.currentFocus?.clearFocus()
    }
}
