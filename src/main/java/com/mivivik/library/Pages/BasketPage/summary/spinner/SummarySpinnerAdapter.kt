/*
 * A BaseAdapter for spinner-style lists that shows KeyData items with a label and an optional
 * icon. getView inflates a row only when no view is recycled. It keeps the row's views in a
 * ViewHolder stored in the view's tag and rebinds that holder on every call. setData swaps the
 * list and notifies observers. getItemPosition finds an item by key and data, not by reference.
 */
package com.mivivik.library.Pages.BasketPage.summary.spinner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView
import com.mivivik.library.DataSources.models.in_memory.AddressData
import com.mivivik.library.DataSources.models.in_memory.KeyData
import com.mivivik.library.DataSources.models.in_memory.KeyDataWithIcon
import com.mivivik.library.R
import com.mivivik.library.getColorInt

class SummarySpinnerAdapter<T : KeyData>(
    data: List<T>,
) : BaseAdapter() {

    private var data: List<T> = data ?: emptyList()

    /**
     * A null list becomes empty, so getCount returns 0.
     */
    fun setData(data: List<T>?) {
        this.data = data ?: emptyList()
        notifyDataSetChanged()
    }

    override fun getCount() = data.size
    override fun getItem(i: Int): T {
        return data.get(i)
    }

    /**
     * Matches on key and data. indexOfFirst gives -1 when nothing matches. For example, with items
     * keyed 1 and 2, an item keyed 2 with equal data yields 1.
     */
    fun getItemPosition(item: T) : Int? {
        return this.data.indexOfFirst { it.key == item.key && it.data == item.data}
    }

    /**
     * The position doubles as the id, so ids follow positions and shift after setData.
     */
    override fun getItemId(i: Int): Long {
        return i.toLong()
    }

    override fun getView(i: Int, view: View?, viewgroup: ViewGroup): View {
        val item = getItem(i)
        // A recycled view must carry the holder that this method stored in its tag on first
        // inflation.
        var holder = if (view != null) view.tag as ViewHolder<T>
        else ViewHolder()

        val resultView = if (view == null) {
            val view = LayoutInflater.from(viewgroup.context).inflate(R.layout.item_spinner_simple_with_icon_cart, viewgroup, false)
            holder.itemLabel = view.findViewById(R.id.spinner_text)
            holder.itemIcon = view.findViewById(R.id.spinner_icon)
            holder.root = view.findViewById(R.id.spinner_background_root)
            view.tag = holder
            view
        } else {
            view
        }
        // Binding runs for fresh and recycled rows alike, which overwrites the reused row's old
        // label and icon.
        holder.bindData(item);
        return resultView
    }

    inner class ViewHolder<T> {
        lateinit var itemLabel: TextView
        lateinit var itemIcon: ImageView
        lateinit var root: View

        fun bindData(item: T) {
            itemLabel.text = if (item is AddressData) {
                item.toString()
            } else {
                (item as KeyData).data
            }
            val icon = (item as? KeyDataWithIcon)?.icon
            if (icon != null) itemIcon.setImageResource(icon)
            itemIcon.visibility = if (icon == null) View.GONE else View.VISIBLE
            // Every row gets a transparent background, whatever the item.
            root.setBackgroundColor(getColorInt(R.color.transparent))
        }
    }
}
