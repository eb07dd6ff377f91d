/*
 * Search and filter bar for the chemistry shelf screen, inflated from its view binding into this
 * FrameLayout. Two XML attributes, both defaulting to true, can drop the camera frame background
 * and clear the search text at creation. The filter button forwards to onFilterClick, which the
 * owner assigns. The camera button navigates to the scanner page in SHELF mode. The host updates
 * the badge count, filter visibility and search background through the setters.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.mivivik.library.Actions.ActionPageSpecial
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Pages.ChemistryShelfPage.scanner.LoadScannerPage
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.ViewShelfToolsBarBinding
import com.mivivik.library.getColorInt

class ShelfToolsBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
): FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Passing true attaches the inflated layout as a child of this view.
     */
    private val binding = ViewShelfToolsBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Defaults to a no-op, so taps before the owner assigns a handler do nothing.
     */
    var onFilterClick: () -> Unit = {}

    init {
        attrs?.let {
            with(it) {
                context.obtainStyledAttributes(this, R.styleable.ShelfToolsBar, defStyleAttr, 0).apply {
                    if (!getBoolean(R.styleable.ShelfToolsBar_showWhiteFrameAroundCameraIcon, true)) {
                        binding.cameraFrame.background = null
                    }
                    if (!getBoolean(R.styleable.ShelfToolsBar_setTextOnSearchEditText, true)) {
                        // Clears the text while keeping it editable.
                        binding.editTextGoToProduct.setText("", TextView.BufferType.EDITABLE)
                    }

                    // The TypedArray must be recycled after reading, and no attribute may be read
                    // after this call.
                    recycle()
                }
            }
        }

        setOnClickListener()
    }

    /**
     * Exposes the search field and clear icon so the host can attach its own text and click
     * listeners.
     */
    val searchView: EditText get() = binding.editTextGoToProduct
    val clear: ImageView get() = binding.clearText

    fun setSearchBackground(focusBackground: Boolean) {
        val id = if (focusBackground) R.color.white else R.color.chemistry_shelf_gray
        // searchBackground is nullable in the binding, so the colour is set only when that view
        // exists in the inflated layout.
        binding.searchBackground?.setBackgroundColor(getColorInt(id))
    }

    /**
     * The badge is hidden for zero or negative counts, but the count text is still updated.
     */
    fun setFilterNumber(number: Int) {
        UI.visible(binding.filterSelectedNumber, number > 0)
        binding.filterCount.text = number.toString()
    }

    fun setVisibilityFilter(visible: Boolean) {
        UI.visible(binding.filterFrame, visible, true)
    }

    private fun setOnClickListener() {
        binding.filterFrame.setOnClickListener {
            onFilterClick()
        }

        binding.cameraFrame.setOnClickListener {
            NavigationRequest.toPage(ActionPageSpecial.checkPermissionsScanner(false, LoadScannerPage.SHELF)).go()
        }

        // Moving focus to the hidden dummy view hides the soft keyboard while leaving focus on it.
        binding.dummyViewToCatchFocus.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) Tools.hideSoftInputWithoutClearFocus(v)
        }
    }
}
