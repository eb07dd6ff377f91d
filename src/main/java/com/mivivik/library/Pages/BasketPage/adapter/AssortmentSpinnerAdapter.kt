/*
 * Adapts a list of KeyData items into rows that hold a text label and an optional icon. getView
 * inflates a row only when no recycled view is given, and stores a ViewHolder in that row's tag so
 * later calls only rebind it. setData swaps the list and notifies the view to redraw.
 */
package com.mivivik.library.Pages.BasketPage.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.R

class AssortmentSpinnerAdapter<T : KeyData>(
    data: List<T>?
) : BaseAdapter() {

    /**
     * A null list is stored as empty, so getCount returns 0.
     */
    private var data: List<T> = data.orEmpty()

    fun setData(data: List<T>?) {
        this.data = data.orEmpty()
        notifyDataSetChanged()
    }

    override fun getCount() = data.size


    /**
     * The position must be in 0 until getCount.
     */
    override fun getItem(position: Int): T = data[position]

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = getItem(position)

        // A recycled view already carries its holder in the tag
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(
            R.layout.item_spinner_simple_with_icon,
            parent,
            false
        ).apply {
            tag = ViewHolder<T>().apply {
                itemLabel = findViewById(R.id.spinner_text)
                itemIcon = findViewById(R.id.spinner_icon)
            }
        }

        val viewHolder = view.tag as ViewHolder<T>
        viewHolder.bindData(item)
        return view
    }

    /**
     * Ids equal positions, so they change after setData.
     */
    override fun getItemId(position: Int) = position.toLong()


    inner class ViewHolder<T> {
        lateinit var itemLabel: TextView
        lateinit var itemIcon: ImageView
        fun bindData(item: T) {
            itemLabel.text = (item as KeyData).data
            val drawableItemIcon = (item as? KeyDataWithIcon)?.icon
            drawableItemIcon?.let { itemIcon.setImageResource(it) }
            // Hiding the icon matters for recycled rows, which would otherwise keep the previous
            // item's icon.
            itemIcon.visibility = if (drawableItemIcon == null) View.GONE else View.VISIBLE
        }
    }
}
