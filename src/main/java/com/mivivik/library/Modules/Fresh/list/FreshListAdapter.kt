/*
 * Shows a list that mixes FreshItem rows with a placeholder row for any String element. The init
 * block registers one binding per element type, chosen by a type check, so the data passed to
 * setData decides which layout each position gets. Item rows show the name, code, status, date
 * range and an alternating background, and they report the item's code through onItemClick, which
 * the owning page sets.
 */
package com.mivivik.library.Modules.Fresh.list

import com.mivivik.library.AppConfig
import com.mivivik.library.BVH
import com.mivivik.library.R
import com.mivivik.library.Rest.model.fresh.FreshItem
import com.mivivik.library.convertDate
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.registerBinding
import com.mivivik.library.str
import com.mivivik.library.databinding.PageFreshListItemBinding
import com.mivivik.library.databinding.PageFreshListNoItemsBinding
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class FreshListAdapter: MultiRecyclerAdapter<Any>() {

    var onItemClick: (String) -> Unit = {}

    init {
        registerBinding<Any, FreshItem, PageFreshListItemBinding>({ it is FreshItem }, this::bindFreshItem) { inflater, parent, attach ->
            PageFreshListItemBinding.inflate(inflater, parent, attach)
        }
        // Any String uses the no-data layout, whatever its content.
        registerBinding<Any, String, PageFreshListNoItemsBinding>({ it is String }, this::bindNoItem) { inflater, parent, attach ->
            PageFreshListNoItemsBinding.inflate(inflater, parent, attach)
        }
    }

    private fun bindFreshItem( vh: BVH<PageFreshListItemBinding>, freshItem: FreshItem, position: Int) {
        vh.bindings.run {
            freshName.text = freshItem.name
            // A null code still fills the fresh_code format, with empty text in its place.
            freshCode.text = str(R.string.fresh_code, freshItem.code ?: "")
            freshStatus.text = freshItem.statusName
            // Both ends of the declaration period are reformatted to DATE_IN_2_FORMAT, and an end
            // that convertDate returns null for is left empty.
            freshDate.text = str(
                R.string.date_range,
                freshItem.declarationFrom.convertDate( out = AppConfig.Server.DATE_IN_2_FORMAT)
                    ?: "",
                freshItem.declarationTo.convertDate( out = AppConfig.Server.DATE_IN_2_FORMAT)
                    ?: ""
            )
        }

        vh.bindings.freshStatus.setTextColor(
            freshItem.statusName.getStatusColour(
            )
        )

        vh.bindings.root.setBackgroundColor(
            when (position % 2 == 0) {
                true -> R.color.white
                false -> R.color.fresh_item_list_background
            }.getColorInt()
        )

        vh.bindings.root.setOnClickListener {
            // A null code is passed as an empty string, so the callback never gets null.
            onItemClick(freshItem.code ?: "")
        }
    }

    private fun bindNoItem(vh: BVH<PageFreshListNoItemsBinding>,item: String, position: Int) {
        // The string's own text is ignored, and the message always comes from fresh_no_data.
        vh.bindings.freshNoData.text = R.string.fresh_no_data.getStr()
    }

}
