/*
 * Shows header details as label/value rows in a non-scrolling RecyclerView, with a less/more
 * toggle. Each refresh builds a new adapter and lets the caller change the shared state. It then
 * fills the adapter from state.data and the expanded flag. The less/more click flips expanded and
 * calls refresh again, which rebuilds the whole adapter.
 */
package com.mivivik.library.Modules.Fresh.details.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivivik.library.AppConfig
import com.mivivik.library.R
import com.mivivik.library.convertDate
import com.mivivik.library.databinding.PageFreshDetailsHeaderBinding
import com.mivivik.library.Rest.model.fresh.FreshDetailsHeader as FreshDetailsHeaderData

class FreshDetailsHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    val bindings: PageFreshDetailsHeaderBinding = PageFreshDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

    private var adapter: FreshDetailsHeaderAdapter? = null
    /**
     * Kept as a field so the toggle survives the adapter rebuild done by each refresh.
     */
    private var expanded: Boolean = false
    var state: DeluxeHeaderViewState = DeluxeHeaderViewState()

    init {
        refresh()
    }

    /**
     * changeState runs before state.data is read, so edits made in it appear in this same rebuild.
     * The default does nothing, which is how init calls it.
     */
    fun refresh(changeState: (DeluxeHeaderViewState) -> Unit = {}): Unit = bindings.run {
        adapter = FreshDetailsHeaderAdapter().apply {
            recyclerView.run {
                layoutManager = NonScrollableLinearLayoutManager(context)
                adapter = this@apply
            }
            changeState.invoke(this@FreshDetailsHeader.state)
            setData(getElements(expanded, this@FreshDetailsHeader.state.data))
            // The toggle calls refresh without changeState, so the state stays as it is and only
            // expanded changes.
            onLessMoreClick = {
                expanded = !expanded
                refresh()
            }
        }
    }

    private fun getElements(expanded: Boolean, data: FreshDetailsHeaderData?): MutableList<Any> {
        // Missing dates become empty strings, so with both dates null the date row reads " - ".
        val dateFrom = data?.promotionFrom?.let { it.convertDate(AppConfig.Server.DATE_IN_2_FORMAT) } ?: ""
        val dateTo = data?.promotionTo?.let { it.convertDate(AppConfig.Server.DAY_MONTH_ONLY_FORMAT) } ?: ""

        return mutableListOf<Any>().apply {
            add(LabelValueItem(R.string.fresh_header_code, data?.code))
            add(LabelValueItem(R.string.fresh_header_status, data?.statusName))
            add(LabelValueItem(R.string.fresh_header_date, "$dateFrom - $dateTo"))
            // Expanded adds five rows, giving eight items with the trailing flag. Collapsed gives
            // four.
            if (expanded) {
                addAll(arrayOf(
                    LabelValueItem(R.string.fresh_header_declaration_from, data?.declarationFrom?.let { it.convertDate(AppConfig.Server.DATE_IN_FORMAT_2) }),
                    LabelValueItem(R.string.fresh_header_declaration_to, data?.declarationTo?.let { it.convertDate(AppConfig.Server.DATE_IN_FORMAT_2) }),
                    LabelValueItem(R.string.fresh_header_read_date, data?.readDate?.let { it.convertDate(AppConfig.Server.DATE_IN_FORMAT_2) }),
                    LabelValueItem(R.string.fresh_header_declarations_date, data?.declarationDate?.let { it.convertDate(AppConfig.Server.DATE_IN_2_FORMAT) }),
                    LabelValueItem(R.string.fresh_header_user, data?.declarationUser)
                ))
            }
            // The flag itself is the last list item, so the adapter gets the current expanded
            // value together with the rows.
            add(expanded)
        }
    }
}
