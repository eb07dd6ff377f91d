/*
 * Shows an office dashboard card for the user's complaints. It shows either a pager of up to four
 * stored complaints that advances on its own every five seconds, or a no-complaints message with a
 * tappable refresh link. The view model's LiveData drives all rendering, and loadModule asks it to
 * re-read the stored rows. Each onResume first refreshes the last-complaint data source and then
 * fetches the module data again. An EasyTimer advances the pages: setComplaints starts it after
 * each pager setup, a touch on the pager resets it, onPause cancels it and onResume restarts it.
 */
package com.mivivik.library.Modules.Office.complaints

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.mivivik.library.Core.module.BaseModuleFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.DataSources.models.rest.LastComplaint
import com.mivivik.library.Events.OnSwipeOutListenerWithTouch
import com.mivivik.library.Events.ViewPageSwipeListener
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Modules.Office.EasyTimer
import com.mivivik.library.Modules.Office.OfficeModule
import com.mivivik.library.Pages.ComplaintPage.ComplaintErrorDialog
import com.mivivik.library.R
import com.mivivik.library.Rest.NetUtil
import com.mivivik.library.Singletons.User.User
import com.mivivik.library.Utility.Screen
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.TemplateOfficeComplaintsBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr
import com.mivivik.library.onUi

class OfficeComplaints: BaseModuleFragment<OfficeModule>() {

    companion object {
        /**
         * Delay in milliseconds between automatic page advances, passed to the timer in
         * setComplaints.
         */
        const val MS_TO_SHOW_ONE_ITEM_IN_SLIDER = 5000L
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[OfficeComplaintsViewModel::class.java]
    }
    /**
     * True once the empty message with the refresh link has been shown since the last onResume, so
     * any later empty result gets the plain message.
     */
    private var isRefreshComplaintWasClicked = false
    private var binding: TemplateOfficeComplaintsBinding? = null
    /**
     * Stays null when onViewCreated returns early, so every timer?. call then does nothing.
     */
    private var timer: EasyTimer? = null
    private var viewPagerAdapter: OfficeComplaintAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TemplateOfficeComplaintsBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The root stays hidden until the first complaint list arrives from the view model.
        setView(false)

        // For these users the card is never shown: no timer, observer or click listener is set up.
        if (User.getInstance().isKHClickAndCollect) {
            return
        }

        timer = EasyTimer()

        viewModel.complaints.observe(viewLifecycleOwner) { complaintList ->
            setView(true)
            val isComplaintBoxVisible = complaintList.isNotEmpty()
            setNoComplaintsVisibility(
                isVisible = isComplaintBoxVisible,
                lDotsVisible = complaintList.size > 1,
            )
            setBoxBottomPadding(isComplaintBoxVisible = isComplaintBoxVisible)
            if (isComplaintBoxVisible) {
                setComplaints(complaintList)
                binding?.run {
                    // The count comes from the first row's inProgress field, not from the list
                    // size; e.g. two rows whose first has inProgress 7 show "7".
                    val inProgressCount = complaintList.firstOrNull()?.inProgress ?: 0
                    inProgressCount.toString().also { complaintCount.text = it }
                    complaintCountDescription.text = getComplaintCountText(count = inProgressCount)
                }
            } else {
                setNoComplaintView()
            }
        }

        val headerOnClick = {
            NavigationRequest.toPage(SpecialPage.ComplaintsPage).go()
        }
        binding?.run {
            headerText.setOnClickListener { headerOnClick() }
            arrowContainer.setOnClickListener { headerOnClick() }
            // Creating a complaint needs connectivity; when offline, an error dialog with an empty
            // callback is shown instead of navigating.
            complaintNewButton.setOnClickListener {
                if (NetUtil.isOnline()) {
                    NavigationRequest.toPage(SpecialPage.ComplaintCreateNew).go()
                } else {
                    ComplaintErrorDialog.showErrorDialog(getStr(R.string.complaints_no_internet)) {}
                }
            }
        }
    }

    /**
     * Picks the description wording by count: 1 takes the singular string, 2 to 4 the second
     * string, and any other value, such as 0 or 5, the third.
     */
    private fun getComplaintCountText(count: Int) = when (count) {
        1 -> getStr(R.string.one_complaint_count_description)
        in 2..4 -> getStr(R.string.complaint_count_description)
        else -> getStr(R.string.more_than_four_complaint_count_description)
    }

    private fun setBoxBottomPadding(isComplaintBoxVisible: Boolean) {
        // Values are in dp and converted to pixels; only the bottom padding changes, and the other
        // sides keep their current values.
        val bottomPadding = if (isComplaintBoxVisible) 15f else 20f
        binding?.run {
            // The binding exposes this view as nullable, so the padding is skipped where the
            // layout lacks it.
            cardViewInnerContainer?.let { view ->
                view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, Screen.dpToPx(bottomPadding))
            }
        }
    }

    /**
     * isVisible means the complaint box is shown; the empty-state container takes the opposite
     * state, while the dots follow lDotsVisible on their own.
     */
    private fun setNoComplaintsVisibility(isVisible: Boolean, lDotsVisible: Boolean) {
        binding?.run {
            noComplaintsContainer.isVisible = !isVisible
            fileIcon.isVisible = isVisible
            complaintCount.isVisible = isVisible
            complaintCountDescription.isVisible = isVisible
            lDots.isVisible = lDotsVisible
            viewPager.isVisible = isVisible
        }
    }

    private fun setNoComplaintView() {
        // Example: after onResume resets the flag, an empty list shows the text with the refresh
        // link; tapping it refreshes, and if the list is still empty the plain text follows.
        binding?.noComplaintText?.text =
            if (isRefreshComplaintWasClicked) getNoComplaintsSimpleSpannable()
            else getNoComplaintsAdvanceSpannable().also {
                isRefreshComplaintWasClicked = true
                // Needed for the clickable span to receive taps; it stays set after the plain text
                // replaces the linked text.
                binding?.noComplaintText?.movementMethod = LinkMovementMethod.getInstance()
            }
    }

    override fun loadModule(module: OfficeModule?, load_ex: java.lang.Exception?) {
        viewModel.getComplaints()
    }

    override fun onResume() {
        super.onResume()
        // Re-arms the refresh link so the first empty result after returning shows it again.
        isRefreshComplaintWasClicked = false
        timer?.restart()
        refreshDataFromApi()
    }

    private fun refreshDataFromApi(){
        // Module data is fetched again only from this callback, after the last-complaint source
        // has been refreshed.
        DataSource.Defaults.LAST_COMPLAINT.refresh {
            fetchModuleData(true)
        }
    }

    override fun onPause() {
        super.onPause()
        timer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Every helper reads binding through ?., so timer ticks or callbacks that arrive after
        // this do nothing.
        binding = null
    }

    private fun setView(visible: Boolean) {
        onUi {
            UI.visible(binding?.root, visible)
        }
    }

    /**
     * Rebuilds the pager on each new list and replaces any previous adapter.
     */
    private fun setComplaints(items: List<LastComplaint>?) = binding?.let { binding ->
        binding.lDots.run {
            setFirstDotLeftMargin(false)
            setIgnoreVerticalMargins(true)
            // One dot per complaint; a null list gives zero dots.
            setMaximumDotsCount(items?.size ?: 0)
        }

        viewPagerAdapter = OfficeComplaintAdapter(
            mContext = context,
            dotsInterface = binding.lDots
        )
        // Filled before it is attached: a pager laid out before populates at once, and an empty
        // adapter gets a null primary item.
        items?.let { viewPagerAdapter?.items = it }
        binding.viewPager.run {
            adapter = viewPagerAdapter
            // Any touch on the pager calls the timer's reset; the swipe callback itself does
            // nothing.
            setOnTouchListener(ViewPageSwipeListener(
                onSwipeOutListenerWithTouch = object: OnSwipeOutListenerWithTouch {
                    override fun onTouch(view: View, motionEvent: MotionEvent?) {
                        timer?.reset()
                    }

                    override fun onSwipe() {}
                },
            ))
            onPostCreate()
            restartLastHeightMeasure()
        }
        // Keeps every page alive; e.g. four complaints give a limit of 4.
        binding.viewPager.offscreenPageLimit = viewPagerAdapter?.items?.size ?: 0

        // With a single complaint the pager stays at its default position and no dot is selected.
        if ((viewPagerAdapter?.items?.size ?: 0) > 1) {
            viewPagerAdapter?.getFirstItemPosition()?.let { startPosition ->
                binding.viewPager.setCurrentItem(startPosition, false)
            }
            binding.lDots.selectItem(0)
        }
    }.also {
        // Runs even when binding was null. It is reached on every new non-empty list and starts
        // the five-second cycle again, with onRequestNextPage as the tick.
        timer?.start(MS_TO_SHOW_ONE_ITEM_IN_SLIDER, ::onRequestNextPage, true)
    }

    private fun onRequestNextPage() {
        // Advances by one page on each timer tick, counting from whatever page is current,
        // including one the user swiped to.
        binding?.viewPager?.run { currentItem = currentItem + 1 }
    }

    private fun getNoComplaintsSimpleSpannable() = getStr(R.string.no_complaints)

    private fun getNoComplaintsAdvanceSpannable() = getStr(R.string.no_complaints)
        .let { noComplaints ->
            val refreshText = getStr(R.string.no_complaints_refresh)
            // The text is the no-complaints message, a line break, then the refresh text.
            SpannableString("$noComplaints\n$refreshText").let { spannable ->
                val spanStart = refreshText?.let { spannable.indexOf(it) } ?: spannable.length
                val spanEnd = spannable.length
                spannable.setSpan(
                    ForegroundColorSpan(getColorInt(R.color.ek_base_color)),
                    spanStart, spanEnd, Spannable.SPAN_INCLUSIVE_EXCLUSIVE,
                )
                spannable.setSpan(object: SpanUtils.ClickableSpanNoUnderline() {
                    // Tapping the refresh text runs the same refresh-then-fetch path as onResume.
                    override fun onClick(view: View) = refreshDataFromApi()
                }, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable
            }
        }
}
