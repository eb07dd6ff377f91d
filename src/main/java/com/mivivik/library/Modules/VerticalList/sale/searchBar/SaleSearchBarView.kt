/*
 * A search bar view that passes typed text and filter taps to a set of FilterPromotionBarActions
 * callbacks and shows a summary of the active filters. Callers install the callbacks with
 * setFilterActions, and until then no-op defaults absorb every event. refresh reads display
 * strings from a FiltersSource to fill the summary line and the count badge. The edit text's
 * listeners drive the clear button, the hint and the callbacks.
 */
package com.mivivik.library.Modules.VerticalList.sale.searchBar

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.mivivik.library.Core.search_filters.base.FiltersSource
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo
import com.mivivik.library.R
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.afterTextChanged
import com.mivivik.library.databinding.ViewSaleSearchBarBinding
import com.inverce.mod.core.IM

class SaleSearchBarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet?  = null,
        defStyleAttr: Int = 0,
        defStyleRes: Int = 0
): LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    private val binding: ViewSaleSearchBarBinding = ViewSaleSearchBarBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * No-op handlers, so events fired before setFilterActions is called are ignored.
     */
    private var filterActions: FilterPromotionBarActions = FilterPromotionBarActions({}, {}, {})

    init {
        IM.enableInEditModeForView(this)
        setBarVisibility(true)
        setOnClicks()
    }

    fun setFilterActions(actions: FilterPromotionBarActions){
        this.filterActions = actions
    }

    fun setBarVisibility(shouldBeVisible: Boolean) {
        binding.root.visibility = if (shouldBeVisible) VISIBLE else GONE
    }

    fun refresh(filters: FiltersSource<ViewSaleInfo>){
        UI.visible(binding.filterTextView, true)
        UI.visible(binding.filterTextViewClear, true)
        UI.visible(binding.filterTextViewFilters, true)
        // Blank display strings are dropped, so a filter that renders as empty counts in neither
        // the summary text nor the badge.
        val selectedFilters = filters.displayFilters().filter { it.isNotEmpty() }
        if(selectedFilters.isEmpty()){
            UI.visible(binding.filterTextView, false)
            UI.visible(binding.filterTextViewClear, false)
            UI.visible(binding.filterTextViewFilters, false)
        } else {
            val string = selectedFilters.joinToString(", ")
            binding.filterTextView.text = string
            // The lambda reads filterActions when it is clicked, so it uses whichever actions are
            // set at that moment.
            binding.filterTextViewClear.setOnClickListener { filterActions.onClearFilters() }
        }
        setFilterNumber(selectedFilters.size)

    }

    fun setFilterNumber(number: Int){
        // The badge hides at zero, but its text is still updated, for example to "0".
        UI.visible(binding.filterSelectedNumber, number > 0)
        binding.filterCount.text = number.toString()
    }

    private fun setOnClicks(){
        binding.clearText.setOnClickListener {
            binding.editTextSearchPromotion.setText("")
        }
        binding.editTextSearchPromotion.afterTextChanged {
            UI.visible(binding.clearText,it.isNotEmpty())
            // Fires only when the length is exactly 3, so pasting longer text skips it, while
            // deleting back down to 3 characters fires it again.
            if (it.length == 3) {
                filterActions.onThreeCharacters(it)
            }
            filterActions.onTextChanged(it)
        }
        binding.editTextSearchPromotion.setOnEditorActionListener { v, actionId, _ ->
            Tools.hideSoftInput(v)
            // Every editor action is consumed, and it only hides the keyboard.
            true
        }
        binding.editTextSearchPromotion.setOnFocusChangeListener { _, hasFocus -> setHint(hasFocus) }
        binding.filterFrame.setOnClickListener { filterActions.onFilter() }
    }


    fun clearSearchText() {
        binding.editTextSearchPromotion.setText("")
    }

    /**
     * Focus moves to the edit before the keyboard is hidden, then to clearFocus, so the edit's
     * focus listener can switch back to the unfocused hint.
     */
    fun clearSearchFocus(){
        binding.editTextSearchPromotion.requestFocus()
        Tools.hideSoftInput(binding.editTextSearchPromotion)
        binding.clearFocus.requestFocus()
    }

    fun setSearchText(text: String) {
        binding.editTextSearchPromotion.setText(text)
    }


    fun focusEdit() {
        binding.editTextSearchPromotion.requestFocus()
        // Puts the cursor at the end of the existing text.
        binding.editTextSearchPromotion.setSelection(binding.editTextSearchPromotion.length())
    }

    fun setHint(viewInFocus: Boolean) {
        val hint = if (viewInFocus) {R.string.search_promotion_details} else {R.string.search_promotion}
        binding.editTextSearchPromotion.setHint(hint)
    }

}
