/*
 * Shows a full-width, top-anchored dialog with an icon, body text, an action button and a close
 * icon. The companion factories fill the private fields on a new instance before showing it, and
 * onViewCreated copies them into the inflated binding. The action button runs onClose and then
 * onBtnClick, and the close icon runs onClose and then dismisses. A touch that starts outside the
 * dialog container dismisses it without running onClose. Three preset factories open the offer
 * list, the budget history or the budget sources page.
 */
package com.mivivik.library.Modules.Budget.CustomDialog

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Core.page.NavigationRequest
import com.mivivik.library.Core.page.tag.SpecialPage
import com.mivivik.library.DataSources.models.rest.LoseBudgetDialog
import com.mivivik.library.Modules.Budget.BudgetSources.BudgetSourcesPage
import com.mivivik.library.Modules.Offer.OfferFilterStorage
import com.mivivik.library.R
import com.mivivik.library.Utility.Screen
import com.mivivik.library.databinding.DialogBudgetBinding
import com.mivivik.library.getColorInt
import com.mivivik.library.getStr

class BudgetDialog : AppLibDialogFragment() {

    private var binding: DialogBudgetBinding? = null

    /**
     * These fields are set only by the companion show() and are read once, when the view is
     * created.
     */
    private var bodyText: String? = null
    private var btnText: String? = null
    private var icon: Int? = null
    private var iconColor: Int? = null
    private var onBtnClick: () -> Unit = {}
    private var onClose: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return DialogBudgetBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            contentText.text = bodyText
            icon?.let { contentIcon.setImageResource(it) }
            iconColor?.let { contentIcon.imageTintList = ColorStateList.valueOf(it.getColorInt()) }
            // The button calls onClose before onBtnClick and does not dismiss the dialog itself.
            button.setOnClickListener { onClose(); onBtnClick() }
            button.text = btnText
            closeIcon.setOnClickListener { onClose(); dismiss() }
            // Dismiss when a touch starts outside the dialog container
            root.setOnTouchListener { _, event ->
                val x = event.rawX.toInt()
                val y = event.rawY.toInt()
                if ((event.action == MotionEvent.ACTION_DOWN)) {
                    if (!isViewInBounds(dialogContainer, x, y)) {
                        dismiss()
                    }
                }
                // Returning false leaves the touch unconsumed, so the touch still reaches other
                // handlers after the bounds check.
                false
            }
        }
        setMargins()
    }

    /**
     * The drawing rect is in the view's own coordinates, so it is shifted by the view's screen
     * position to match the raw event coordinates. For example, a 800x300 view at screen (100,
     * 400) becomes (100,400)-(900,700), so a touch at (50, 500) falls outside.
     */
    private fun isViewInBounds(view: View, x: Int, y: Int): Boolean {
        val outRect = Rect()
        val location = IntArray(2)
        view.getDrawingRect(outRect)
        view.getLocationOnScreen(location)
        outRect.offset(location[0], location[1])
        return outRect.contains(x, y)
    }

    /**
     * The window fills the full height and is pinned to the top. The second setLayout replaces the
     * first, so the width becomes Screen.getScreenSize().x. The transparent background lets only
     * the dialog container show.
     */
    private fun setMargins() {
        dialog?.window?.run {
            setLayout(MATCH_PARENT, MATCH_PARENT)
            setGravity(Gravity.TOP)
            setLayout(Screen.getScreenSize().x, MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(R.color.transparent.getColorInt()))
        }
    }

    companion object {
        fun show(
            bodyText: String?,
            btnText: String?,
            icon: Int,
            iconColor: Int? = null,
            onBtnClick: () -> Unit,
            onClose: () -> Unit = {},
        ) {
            BudgetDialog().also {
                it.bodyText = bodyText
                it.btnText = btnText
                it.icon = icon
                it.iconColor = iconColor
                it.onBtnClick = onBtnClick
                it.onClose = onClose
            }.show()
        }

        /**
         * Both the button and the close icon call onClose, so either one records budgetId through
         * LoseBudgetDialog.saveDialogInfo. The button then resets the offer filters to the client
         * budget filter and opens the offer list.
         */
        fun showFilingBudgetDialog(budgetId: String?, text: String?) {
            show(
                bodyText = text,
                btnText = R.string.go_to_budget_promotions.getStr(),
                icon = R.drawable.ic_warning,
                iconColor = R.color.red,
                onBtnClick = {
                    OfferFilterStorage.clearAllAndSetClientBudgetFilter()
                    NavigationRequest.toPage(SpecialPage.OfferList).go()
                },
                onClose = { LoseBudgetDialog.saveDialogInfo(budgetId) }
            )
        }

        /**
         * No iconColor is passed, so the refresh icon keeps the tint it has by default.
         */
        fun showBudgetAmountUpdatedDialog() {
            show(
                bodyText = R.string.budget_amount_updated_info.getStr(),
                btnText = R.string.budget_detals.getStr(),
                icon = R.drawable.ic_budget_refresh,
                onBtnClick = {
                    NavigationRequest.toPage(SpecialPage.BudgetHistory).go()
                }
            )
        }

        /**
         * This opens a new BudgetSourcesPage instance rather than a SpecialPage entry.
         */
        fun showRecentlyUpdatedBudgetDialog() {
            show(
                bodyText = R.string.refreshed_client_budget_info.getStr(),
                btnText = R.string.check_client_budget_source.getStr(),
                icon = R.drawable.ic_budget_refresh,
                onBtnClick = { NavigationRequest.toPage(BudgetSourcesPage.newInstance()).go() }
            )
        }
    }
}
