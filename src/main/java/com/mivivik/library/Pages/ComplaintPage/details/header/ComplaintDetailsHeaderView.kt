/*
 * Shows a complaint's header fields as a non-scrolling list of label/value rows. The constructor
 * inflates the layout into this frame and then calls refresh. Refresh rebuilds the adapter,
 * applies an optional change to the shared state, then fills the rows from the history record when
 * it is set, and otherwise from the header record.
 */
package com.mivivik.library.Pages.ComplaintPage.details.header

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.mivivik.library.AppConfig
import com.mivivik.library.Modules.Fresh.details.header.FreshDetailsHeaderAdapter
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItem
import com.mivivik.library.R
import com.mivivik.library.Rest.model.complaint.ComplaintDetailsHeader
import com.mivivik.library.Rest.model.complaint.ComplaintHistory
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.PageComplaintsDetailsHeaderBinding
import com.inverce.mod.core.IM

open class ComplaintDetailsHeaderView : FrameLayout {
    val bindings: PageComplaintsDetailsHeaderBinding
    private var adapter: FreshDetailsHeaderAdapter? = null

    var state = ComplaintViewState()

    constructor(context: Context) : this(context, null, 0)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        IM.enableInEditModeForView(this)
        bindings = PageComplaintsDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

        // The first refresh runs on an empty state, so four rows with null values show until data
        // is supplied.
        refresh()
    }

    /**
     * Each call installs a new adapter and layout manager. State persists between calls, so
     * refresh { data = header } still shows an earlier set dataHistory, because history wins over
     * data.
     */
    fun refresh(changeState: ComplaintViewState.() -> Unit = {}) {
        adapter = FreshDetailsHeaderAdapter()
        bindings.recyclerView.apply {
            layoutManager = NonScrollableLinearLayoutManager(context)
            adapter = this@ComplaintDetailsHeaderView.adapter
        }
        changeState(state)
        if(state.dataHistory != null) {
            adapter?.setData(state.dataHistory.getElements())
        } else {
            adapter?.setData(state.data.getElements())
        }
    }

    /**
     * A null receiver still yields four rows, all with null values; dates use the server's second
     * date format.
     */
    fun ComplaintHistory?.getElements(): MutableList<Any> = mutableListOf(
        LabelValueItem(R.string.complaints_date, this?.registrationDate?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT)),
        LabelValueItem(R.string.complaints_modification_date, this?.modification?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT)),
        LabelValueItem(R.string.complaints_kind, this?.kind),
        LabelValueItem(R.string.complaints_status, this?.status),
    )
    /**
     * Same four-row shape as the history rows, but with document number and status description
     * instead of modification date and status.
     */
    fun ComplaintDetailsHeader?.getElements(): MutableList<Any> = mutableListOf(
        LabelValueItem(R.string.complaints_date, this?.date?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT)),
        LabelValueItem(R.string.complaints_document_nr, this?.docNagId),
        LabelValueItem(R.string.complaints_kind, this?.kind),
        LabelValueItem(R.string.complaints_status, this?.statusDescription),
    )
}
