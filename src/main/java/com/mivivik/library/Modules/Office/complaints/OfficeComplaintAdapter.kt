/*
 * Builds the pages of a looping ViewPager, each showing one recent complaint's number, status,
 * optional decision and product summary as styled text. With more than one complaint, the pager
 * reports a very large count and maps each position back to an item by remainder, so
 * instantiateItem, setPrimaryItem and getFirstItemPosition all divide by the item count. Assigning
 * items tells the dots indicator the new size and rebuilds every page. Tapping a page opens the
 * details page when online, or an error dialog otherwise.
 */
package com.mivivik.library.Modules.Office.complaints

import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TextAppearanceSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.DataSources.models.rest.ComplaintDecision
import com.mivivik.library.DataSources.models.rest.LastComplaint
import com.mivivik.library.Modules.SlideShow.DotsInterface
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.Pages.ComplaintPage.details.ComplaintDetailsPage
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Utility.Tools
import com.mivivik.library.databinding.ItemOfficeComplaintPagerBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.str

class OfficeComplaintAdapter(private val mContext: Context, private val dotsInterface: DotsInterface?) : PagerAdapter(){
    companion object{
        const val INFINITE_SCROLL_MAX_ITEMS = 2_000_000
    }

    /**
     * The dots count is updated before notifyDataSetChanged, so the indicator matches the pages
     * about to be rebuilt.
     */
    var items: List<LastComplaint> = listOf()
        set(value) {
            field = value
            dotsInterface?.countChanged(value.size)
            notifyDataSetChanged()
        }
    private var binding: ItemOfficeComplaintPagerBinding? = null

    override fun getCount(): Int {
        // Two or more complaints report the large constant to fake endless scrolling; zero or one
        // report the real size, so a single page does not loop.
        return if (items.size > 1) INFINITE_SCROLL_MAX_ITEMS else items.size
    }

    override fun getItemPosition(item: Any): Int {
        // POSITION_NONE makes the pager discard and recreate every page on each
        // notifyDataSetChanged, so a new list shows at once.
        return POSITION_NONE
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Maps a looping position to a list index; for example, position 1000001 with 3 items
        // shows item 2.
        val pos = position % items.size
        val item = items[pos]

        // The field keeps only the most recently inflated page; each page's own views are bound
        // inside the apply block below.
        binding = ItemOfficeComplaintPagerBinding.inflate(LayoutInflater.from(mContext), container, false)

        binding?.apply {
            val spanned: Spannable = getSpannableLine(getStr(R.string.complaint_number), item.id)
            complaintNumber.text = spanned

            val statusStringRes = if (item.isDone == true) R.string.complaint_status_done else R.string.complaint_status_not_done
            val textColorRes = if (item.isDone == true) R.color.ek_base_color else null

            val spannedStatus: Spannable = getSpannableLine(getStr(R.string.complaint_status), getStr(statusStringRes), textColorRes)
            complaintStatus.text = spannedStatus

            val isDecision: Boolean = item.decisionDescription != null
            if (isDecision) {
                val textDecisionColorRes = when (item.getDecisionKind()) {
                    ComplaintDecision.ACCEPTED -> R.color.ek_base_color
                    ComplaintDecision.PARTLY_ACCEPTED -> R.color.last_complaint_orange
                    ComplaintDecision.NOT_ACCEPTED -> R.color.last_complaint_red
                    else -> null
                }

                val spannedDecision: Spannable = getSpannableLine(getStr(R.string.complaint_decision), item.decisionDescription, textDecisionColorRes)
                complaintDecision.text = spannedDecision
            }
            complaintDecision.isVisible = isDecision

            // The count includes the product already named, so one is subtracted; a null count
            // gives -1 and no suffix. The suffix form is picked for 1, for 2 to 4, and for 5 or
            // more; for example, productCount 4 gives "+ 3" with the middle form.
            val productsCount = (item.productCount ?: 0) - 1
            val productsMore = when {
                productsCount == 1 -> "+\u00a0$productsCount\u00a0inny"
                productsCount in 2..4 -> "+\u00a0$productsCount\u00a0inne"
                productsCount >= 5 -> "+\u00a0$productsCount\u00a0innych"
                else -> null
            }
            val productText = str(R.string.complaint_product_text, item.product ?: "")

            // A boldStartIndex of 0 bolds the whole product line, while the color still starts at
            // the suffix.
            val spannedProduct: Spannable = getSpannableLine(productText, productsMore, R.color.ek_base_color, 0)
            complaintProduct.text = spannedProduct

            root.setOnClickListener {
                if (NetUtil.isOnline()) {
                    NavigationRequest.toPage(ComplaintDetailsPage.newInstance())
                        .setCaller(item.id ?: "")
                        .go()
                } else {
                    ComplaintErrorDialog.showErrorDialog(getStr(R.string.complaints_no_internet)) {}
                }
            }

        }
        // The root is both the added view and the returned key, which isViewFromObject matches by
        // identity.
        container.addView(binding?.root, 0)
        return binding?.root!!
    }

    // Regular first part, bold (and optionally colored) second part
    private fun getSpannableLine(firstString: String, secondString: String?, secondTextColor: Int? = null, boldStartIndex: Int? = null): Spannable {
        // A null second part would print as "null", so that word is stripped, leaving the first
        // part and a trailing space.
        val text = SpannableString("$firstString $secondString".replace("null", ""))
        // Bold starts at the given index, else where the second part first occurs, else at the
        // end; for example, "Status: Done" bolds from index 8.
        val boldStart = boldStartIndex ?: secondString?.let { text.indexOf(it) } ?: text.length
        // Coloring always starts at the second part, whatever boldStartIndex says.
        val boldEnd = secondString?.let { text.indexOf(it) } ?: text.length
        val end = text.length

        // Above API 26, text appearance styles set both the regular and the bold font; otherwise
        // only a bold style span is applied.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O) {
            text.setSpan(TextAppearanceSpan(Tools.getContext(), R.style.AppLib_Roboto_Regular), 0, boldStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.setSpan(TextAppearanceSpan(Tools.getContext(), R.style.AppLib_Roboto_Bold), boldStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else{
            text.setSpan(StyleSpan(Typeface.BOLD), boldStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // The whole line is set to 12 density-independent pixels.
        text.setSpan(AbsoluteSizeSpan(12, true), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        secondTextColor?.let {
            text.setSpan(ForegroundColorSpan(getColorInt(it)), boldEnd, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return text
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view === `object`
    }

    // Start around the middle of the looping range so the pager can scroll both ways
    fun getFirstItemPosition(): Int {
        // With 3 items: 1000000 - 333333 = 666667, rounded down to the multiple 666666, so the
        // pager opens on item 0.
        return if (count == INFINITE_SCROLL_MAX_ITEMS) (INFINITE_SCROLL_MAX_ITEMS / 2 - INFINITE_SCROLL_MAX_ITEMS / 2 / items.size).let { it - it % items.size }  else 0
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        // Passes the real list index, so the dots highlight the current complaint.
        dotsInterface?.selectItem(position % items.size)
    }
}
