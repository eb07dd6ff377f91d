/*
 * Shows shelf numbers as rows, one of which can be selected. Tapping a row passes its shelf to
 * onShelfClick, stores it in selected, and rebinds both the new and the old row, so each line's
 * tint is recomputed against selected. Each row's width is the parent's measured width split among
 * at most maxItemToShow items. middleItemX is recomputed on every bind from the same numbers.
 */
package com.mivivik.library.Pages.ChemistryShelfPage.shelf

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.mivivik.library.Pages.ChemistryShelfPage.Shelf
import com.mivivik.library.R
import com.mivivik.library.getColorInt
import kotlin.math.min

class ShelfAdapter : RecyclerView.Adapter<ShelfAdapter.ViewHolder>() {
    /**
     * Compared with == against each bound shelf to choose the line tint. Null highlights no row.
     */
    var selected: Shelf? = null
    var onShelfClick : (Shelf) -> Unit = {}
    var requestAdapterPosition : (Int) -> Unit = {}
    var shelfs : List<Shelf> = emptyList()
    val maxItemToShow = 7

    /**
     * measuredWidth is replaced whenever a view holder is created, and itemWidth and middleItemX
     * are replaced on every bind.
     */
    var measuredWidth: Int = 100
    var middleItemX: Int = 50
    var itemWidth: Int = 50

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
                LayoutInflater.from(viewGroup.context).inflate(R.layout.item_shelf, viewGroup, false)
        ).also {
            // Item widths follow the parent's width as it was measured when the last holder was
            // created.
            measuredWidth = viewGroup.measuredWidth
        }
    }

    private fun setupGestures(viewHolder: ViewHolder, currentItem: Shelf, position: Int) {
        viewHolder.container.setOnClickListener {
            onShelfClick(currentItem)
            // indexOf returns -1 when nothing is selected, and max clamps it so that row 0 is
            // refreshed instead.
            val oldPosition = Math.max(0, shelfs.indexOf(selected))
            selected = currentItem
            notifyItemChanged(position)
            notifyItemChanged(oldPosition)
        }

        // Set on every bind, so a recycled row does not keep the tint of its previous shelf.
        viewHolder.line.backgroundTintList =
            if (currentItem == selected) ColorStateList.valueOf(getColorInt(R.color.ek_base_color))
            else ColorStateList.valueOf(getColorInt(R.color.l_grey_divider))

    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val currentItem = shelfs[position]

        viewHolder.shelfNumber.text = currentItem.id.toString()
        setupGestures(viewHolder, currentItem, position)

        // For example, a width of 700 with 3 shelves gives 233 each, while 10 shelves are capped
        // at 7 and give 100 each.
        itemWidth = measuredWidth / min(itemCount, maxItemToShow)
        viewHolder.itemView.layoutParams = ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
        // X offset of the middle one of the visible items
        middleItemX = measuredWidth - ((1 + (maxItemToShow / 2)) * itemWidth)
    }

    override fun getItemCount(): Int {
        return shelfs.size
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val shelfNumber: TextView = view.findViewById(R.id.number)
        val container: ConstraintLayout = view.findViewById(R.id.container)
        val line: View = view.findViewById(R.id.line)
    }

}
