/*
 * Shows a spinner-like header that displays the selected KeyData item's text and optional icon,
 * and opens a DropdownPopup listing all items when tapped. setData must be called to fill it. With
 * fewer than two items the header is not clickable and its arrow is hidden. Picking an entry in
 * the popup stores the selection, redraws the header, calls the onSelected callback and dismisses
 * the popup. setMinLogRedIcons replaces both icons with red-tinted ones and makes the arrow show a
 * tooltip.
 */
package com.mivivik.library.Pages.BasketPage.summary.spinner

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.R
import com.mivivik.library.Utility.tooltip.TooltipBalloon
import com.mivivik.library.databinding.ViewBasketSpinnerBinding
import com.mivivik.library.getColorInt
import com.inverce.mod.core.Screen

class BasketSummarySpinner<T : KeyData> @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    var adapter: SummarySpinnerAdapter<T>? = null
    /**
     * Kept so that selection and detaching can dismiss the open popup.
     */
    var menu: DropdownPopup<T>? = null
    var selected: T? = null
    var onSelected: (T) -> Unit = {}
    private var binding: ViewBasketSpinnerBinding? = null
    var offerType: Long = 0

    init {
        val root =
            ViewBasketSpinnerBinding.inflate(LayoutInflater.from(context), this, true)
        binding = root
    }

    /**
     * The click listener passes this.selected as it is at click time, so a selection made through
     * the popup is marked the next time the popup opens.
     */
    fun setData(data: List<T>, selected: T?) {
        this.selected = selected
        val isEmpty = data.size < 2
        binding?.spinnerBackgroundRoot?.isClickable = !isEmpty
        binding?.headerArrowIcon?.visibility = if (isEmpty) GONE else VISIBLE
        binding?.spinnerText?.setOnClickListener {
            if (!isEmpty)
                showDropdownPopup(it, data, this.selected)
        }
        refreshSelected()
    }

    /**
     * When selected is null, the header keeps its previous text and icon. The icon is shown only
     * for a KeyDataWithIcon with a non-null icon.
     */
    private fun refreshSelected() {
        selected?.let {
            if (it is AddressData) binding?.spinnerText?.text = it.toString() else binding?.spinnerText?.text = it.data
            val image = (it as? KeyDataWithIcon)?.icon
            if (image != null) {
                binding?.spinnerIcon?.setImageResource(image)
            }
            binding?.spinnerIcon?.visibility = if (image == null) GONE else VISIBLE
        }
    }

    private fun showDropdownPopup(view: View, data: List<T>, selected: T?) {
        this.menu = DropdownPopup(view.context, data, selected).apply {
            height = ViewGroup.LayoutParams.WRAP_CONTENT
            // The width is the screen width minus 25dp and 40dp. For example, on a 1080px screen
            // where these come to 50 and 80px, the width is 950px.
            val horizontalSpaceForContent =
                Screen.getScreenSize().x - Screen.dpToPx(25f) - Screen.dpToPx(40f)
            width = horizontalSpaceForContent
            isOutsideTouchable = true
            isTouchable = true
            setBackgroundDrawable(ColorDrawable(Color.WHITE))
            elevation = 20f
            // With Gravity.START, an x offset of minus (width minus anchor width) lines up the
            // popup's right edge with the anchor's right edge. For a 300px anchor and a 950px
            // popup, that offset is -650. The y offset lifts the popup by the anchor's height so
            // it covers the anchor.
            showAsDropDown(
                view,
                (horizontalSpaceForContent - view.measuredWidth) * -1,
                -view.measuredHeight,
                Gravity.START
            )
            onSelected = {
                this@BasketSummarySpinner.selected = it
                refreshSelected()
                this@BasketSummarySpinner.onSelected(it)
                this@BasketSummarySpinner.menu?.dismiss()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Any exception from dismissing the popup while detaching is caught and ignored.
        try {
            menu?.dismiss()
        } catch (e: Exception) {
        }
    }

    /**
     * A null alertPrice makes the tooltip show 0.0.
     */
    fun setMinLogRedIcons(alertPrice: Double?) {
        binding?.let {
            it.spinnerIcon.apply {
                visibility = VISIBLE
                setImageResource(R.drawable.assortment_central_green)
                imageTintList =
                    ColorStateList.valueOf(R.color.tooltip_min_log_red_icon.getColorInt())
            }
            it.headerArrowIcon.apply {
                this?.visibility = VISIBLE
                this?.setImageResource(R.drawable.ic_info)
                this?.imageTintList =
                    ColorStateList.valueOf(R.color.tooltip_min_log_red_icon.getColorInt())
                this?.setOnClickListener {
                    TooltipBalloon.showTooltipMinLog(alertPrice ?: 0.0, binding?.headerArrowIcon)
                }
            }

        }
    }
}
