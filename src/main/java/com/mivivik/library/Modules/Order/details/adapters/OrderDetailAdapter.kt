/*
 * Feeds a multi-type RecyclerView of order detail rows, choosing each row's layout and binder
 * through predicates registered in the init block. Plain Detail rows get alternating backgrounds
 * and an optional custom value color. When isShowDetails returns true, the third row also fades
 * out through a gradient. InvoiceList rows nest a second adapter listing identifier strings. Each
 * identifier is looked up in the documents map built at construction to decide whether a PDF icon
 * shows and whether a tap opens the download sheet. Both the map and the lambda are read at bind
 * time, so changing them only affects rows bound afterwards.
 */
package com.mivivik.library.Modules.Order.details.adapters

import android.graphics.LinearGradient
import android.graphics.Shader
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.mivivik.library.DataSources.models.stored.OrderDocumentFile
import com.mivivik.library.getColorInt
import com.mivivik.library.Modules.Order.details.model.Detail
import com.mivivik.library.Modules.Order.details.view.DownloadFilesBottomSheetDialog
import com.mivivik.library.R
import com.inverce.mod.core.IM
import com.inverce.mod.core.functional.IPredicate
import com.inverce.mod.core.verification.Conditions
import com.inverce.mod.integrations.support.recycler.BindViewHolder
import com.inverce.mod.integrations.support.recycler.DataBinder
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter

class OrderDetailAdapter constructor(documents: List<OrderDocumentFile>?): MultiRecyclerAdapter<Any>() {
    /**
     * Keyed by document identifier, and the inner invoice list items are matched against these
     * keys.
     */
    var documents: Map<String, OrderDocumentFile>
    /**
     * This is called on every Detail bind, so callers swap the lambda to turn the faded third row
     * on. The default keeps it off.
     */
    var isShowDetails: () -> Boolean = { false }

    init {
        // A null list gives no documents; for duplicate identifiers distinctBy keeps the first file.
        this.documents = documents?.distinctBy { it.identifier }?.associateBy { it.identifier }.orEmpty()

        val detailBinder = DataBinder<Detail>()
            .bind { it, vh, pos ->
                setBackgroundColor(it, vh, pos)
                // The third row fades out through a vertical gradient on its texts
                if (isShowDetails() && pos == 2) {
                    vh.get<View>(R.id.inner_container).setBackgroundResource(R.drawable.gradient_black_white)
                    val title = vh.get<TextView>(R.id.detail_title)
                    val price = vh.get<TextView>(R.id.detail_value)
                    // Each gradient runs from the text color at the top to transparent at one line
                    // height. CLAMP keeps everything below that height transparent, so only the
                    // first text line stays visible.
                    val bgGradient = LinearGradient(
                            0f, 0f, 0f, title.lineHeight.toFloat(),
                            intArrayOf(getColorInt(R.color.ek_text_color), getColorInt(R.color.transparent)),
                            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                    )
                    val priceGradient = LinearGradient(
                            0f, 0f, 0f, price.lineHeight.toFloat(),
                            intArrayOf(getColorInt(R.color.ek_text_color), getColorInt(R.color.transparent)),
                            floatArrayOf(0f, 1f), Shader.TileMode.CLAMP
                    )
                    title.paint.shader = bgGradient
                    price.paint.shader = priceGradient
                } else {
                    // Recycled view holders need this reset, or a holder that once showed the
                    // faded row would keep its background and shaders on an ordinary row.
                    vh.get<View>(R.id.inner_container).setBackgroundResource(0)
                    vh.get<TextView>(R.id.detail_title).paint.shader = null
                    vh.get<TextView>(R.id.detail_value).paint.shader = null
                }
            }
            .bindTextRes(R.id.detail_title) { it.title }
            .bindText(R.id.detail_value) { it.value }

        val listBinder = DataBinder<Detail.InvoiceList>()
            .bind { it, vh, pos -> setBackgroundColor(it, vh, pos) }
            .bindTextRes(R.id.detail_title) { it.title }
            .bind<RecyclerView>(R.id.detail_list) { item, view, pos -> setupInnerRecycler(item, view, pos) }

        // The specific predicates are registered before the catch-all is-Detail check. InvoiceList
        // is a Detail subtype, since setBackgroundColor receives it, so it would also match the
        // broader check.
        register({ it is Detail.InvoiceList }, listBinder, R.layout.item_order_details_list_without_title)
        register({ it is Detail.InNextLine }, detailBinder, R.layout.item_order_details_next_line)
        register({ it is Detail }, detailBinder, R.layout.item_order_details_normal)
    }

    private fun setBackgroundColor(item: Detail, vh: BindViewHolder, pos: Int) {
        // Even positions get the light background and odd ones white, for example row 0 light and
        // row 1 white. The inner invoice list uses the opposite mapping.
        vh.itemView.setBackgroundResource(if (pos % 2 == 1) R.color.white else R.color.ek_background_light)
        val value = vh.itemView.findViewById<TextView>(R.id.detail_value);
        // A value of -1 means no custom color. Any other value is resolved as a color resource id
        // against the application context.
        if (item.customColor != -1) {
            value.setTextColor(ActivityCompat.getColor(IM.context(), item.customColor))
        }
    }

    /**
     * This runs on every bind, building a fresh layout manager and inner adapter each time. Nested
     * scrolling is disabled so the inner list does not scroll separately from the outer one.
     */
    private fun setupInnerRecycler(item: Detail.InvoiceList, view: RecyclerView, pos: Int) {
        view.layoutManager = LinearLayoutManager(IM.context())
        view.setNestedScrollingEnabled(false)
        val innerAdapter = MultiRecyclerAdapter<String>()
        innerAdapter.data = item.values
        view.adapter = innerAdapter
        innerAdapter.register(
                IPredicate { true },
                DataBinder<String>()
                        .bind { item, vh, pos ->
                            if (documents.containsKey(item)) {
                                val document = documents[item]
                                vh.itemView.setOnClickListener {
                                    DownloadFilesBottomSheetDialog.newInstance(document?.files ?: arrayListOf()).show()
                                }
                            }
                            // This uses the holder's adapter position, so row 0 is white and row 1
                            // light.
                            vh.itemView.setBackgroundResource(if (vh.adapterPosition % 2 == 1) R.color.ek_background_light else R.color.white)
                        }
                        .bind<ImageView>(R.id.detail_icon) { it, view, pos -> bindInvoiceIcon(it, view, pos) }
                        .bind<TextView>(R.id.detail_value) { item, view, pos -> bindInvoiceText(item, view, pos) },
                R.layout.item_order_details_list_item)
    }

    private fun bindInvoiceText(item: String, view: TextView, pos: Int) {
        view.text = item
    }

    private fun bindInvoiceIcon(item: String, view: ImageView, pos: Int) {
        val icon = documents[item]
        // The PDF icon is set first and hidden when the identifier has no document or its files
        // are null or empty. An identifier missing from documents therefore shows its text alone.
        view.setImageResource(R.drawable.pdf_icon)
        if (icon == null || Conditions.nullOrEmpty(icon.files)) {
            view.visibility = View.GONE
        }
    }
}
