/*
 * A pager control that shows the current page of the total and steps through pages with left and
 * right arrows. The arrows keep currentPage within 1..pagesNumber and report each change through
 * onClickArrow. The caller must refresh the text itself.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.fair_hits

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.mivivik.library.R
import com.mivivik.library.databinding.ViewFairPaginationBinding
import com.inverce.mod.core.IM

class HitsPagination @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewFairPaginationBinding
    var hitsId: Int = 0
    var pagesNumber: Int = 1
    var currentPage: Int = 1
        /**
         * Only the arrow clicks change this. setPage leaves it as it is.
         */
        private set
    var onClickArrow: (newPage: Int) -> Unit = {}

    init {
        binding = ViewFairPaginationBinding.inflate(LayoutInflater.from(context), this, true)
        setArrowsOnClick()
        IM.enableInEditModeForView(this)
    }
    /**
     * This shows the page it is given, not the currentPage field.
     */
    fun setPaginationText(currentPage: Int) {
        binding.numbersText.text = resources.getString(R.string.fair_pagination, currentPage, pagesNumber)
    }

    /**
     * This only forwards the page to the callback and leaves currentPage unchanged.
     */
    fun setPage(page: Int){
        onClickArrow(page)
    }

    private fun setArrowsOnClick(){
        binding.leftArrow.setOnClickListener {
            // On page 1 the left arrow does nothing. The right arrow likewise stops at
            // pagesNumber.
            if(currentPage > 1){
                currentPage--
                onClickArrow(currentPage)
            }
        }
        binding.rightArrow.setOnClickListener {
            if(currentPage < pagesNumber){
                currentPage++
                onClickArrow(currentPage)
            }
        }
    }
}
