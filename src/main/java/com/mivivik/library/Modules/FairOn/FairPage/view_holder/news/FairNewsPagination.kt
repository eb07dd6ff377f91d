/*
 * Pagination bar with left and right arrows and a label showing the current page out of
 * pagesNumber. Arrow taps move the stored page within 1..pagesNumber and report the new number
 * through onClickArrow. The label changes only when the owner calls setPaginationText.
 */
package com.mivivik.library.Modules.FairOn.FairPage.view_holder.news

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout

import com.mivivik.library.R
import com.mivivik.library.databinding.ViewFairPaginationBinding
import com.inverce.mod.core.IM

class FairNewsPagination @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ViewFairPaginationBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Upper bound for the right arrow, so it must be set before taps can move past page 1.
     */
    var pagesNumber = 1

    private var currentPage = 1

    var onClickArrow: (Int) -> Unit = {}

    init {
        setArrowsOnClick()
        IM.enableInEditModeForView(this)
    }

    /**
     * Uses the parameter rather than the stored currentPage, e.g. 2 with pagesNumber 5 formats
     * fair_pagination with 2 and 5.
     */
    fun setPaginationText(currentPage: Int) {
        val stringText = resources
                .getString(R.string.fair_pagination, currentPage, pagesNumber)
        binding.numbersText.text = stringText
    }

    /**
     * Only forwards the page to onClickArrow and leaves currentPage unchanged, so
     * setCurrentPageValue must follow for the arrows to step from it.
     */
    fun setPage(page: Int) {
        onClickArrow(page)
    }

    fun setCurrentPageValue(page: Int) {
        currentPage = page
    }

    private fun setArrowsOnClick() {
        binding.leftArrow.setOnClickListener {
            // At page 1 a tap does nothing, otherwise the page is decremented before the callback,
            // e.g. 3 reports 2.
            if (currentPage > 1) {
                onClickArrow(--currentPage)
            }
        }

        binding.rightArrow.setOnClickListener {
            // With pagesNumber 1 the right arrow never fires.
            if (currentPage < pagesNumber) {
                onClickArrow(++currentPage)
            }
        }
    }
}
