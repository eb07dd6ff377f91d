/*
 * Lets the user change the return quantity of the complaint position held by the parent fragment's
 * view model. When the view is created, it shows that position's name, index and image, two
 * label/value lists and a counter line. Edits from the counter or from either adapter land in
 * newItemCount. The choose button commits a changed count through viewModel.updateItem.
 * Keyboard-size events, received only between onResume and onPause, show the cancel and choose
 * buttons only while the soft input is lower than 50dp.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.checkNewComplaint

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.mivivik.library.AppConfig
import com.mivivik.library.Core.dialogs.AppLibDialogFragment
import com.mivivik.library.Core.managers.KeyBoardWatcher
import com.mivivik.library.Events.OnKeyboardSizeChanged
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDivider
import com.mivivik.library.Modules.Fresh.details.header.LabelValueItemNoDividerWithCounter
import com.mivivik.library.Pages.ComplaintPage.details.header.NonScrollableLinearLayoutManager
import com.mivivik.library.Pages.ComplaintPage.details.productAdapter.ComplaintKeyValueAdapter
import com.mivivik.library.R
import com.mivivik.library.Rest.glide.GlideApp
import com.mivivik.library.Rest.model.complaint.ComplaintPosition
import com.mivivik.library.Utility.Tools
import com.mivivik.library.Utility.UI
import com.mivivik.library.Utility.filtering.v2.utils.deleteLeadingZeroes
import com.mivivik.library.Utility.filtering.v2.utils.toDateString
import com.mivivik.library.databinding.ComplaintEditProductDialogBinding
import com.mivivik.library.databinding.PageComplaintPositionItemImageUpBinding
import com.mivivik.library.getStr
import com.mivivik.library.str
import com.mivivik.library.toDoubleString
import com.inverce.mod.core.IM
import com.inverce.mod.core.Screen
import com.inverce.mod.events.Event
import java.util.concurrent.TimeUnit

class EditProductDialog : AppLibDialogFragment(), OnKeyboardSizeChanged {

    /**
     * Scoped to the parent fragment, so the dialog reads the same editedProduct and calls
     * updateItem on the parent's instance; requireParentFragment throws if the dialog has no
     * parent fragment.
     */
    private val viewModel: ComplaintCheckViewModel by viewModels({requireParentFragment()})

    var bindings: ComplaintEditProductDialogBinding? = null
    /**
     * Set only on the keyboard-open path, so further taps are ignored while the delayed commit is
     * pending.
     */
    private var chooseClicked = false

    /**
     * -1.0 means the user has changed nothing yet; any counter or adapter callback overwrites it.
     */
    var newItemCount: Double = -1.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            bindings = ComplaintEditProductDialogBinding.inflate(inflater, container, false)
        return bindings?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.editedProduct?.let {
            bindEditableComplaintPosition(bindings?.editableImageHolder, it)
        }
            bindings?.cancel?.setOnClickListener {
                dismiss()
            }
            bindings?.choose?.setOnClickListener {
                // Guards against a second commit during the 300 ms wait.
                if (chooseClicked) return@setOnClickListener
                if (!KeyBoardWatcher.isKeyboardShown()) {
                    onChooseClick()
                } else {
                    // The keyboard is hidden first and the commit runs 300 ms later, posted back
                    // to the UI thread from a background scheduler.
                    chooseClicked = true
                    Tools.hideSoftInput(it)
                    IM.onBg().schedule({
                        IM.onUi().execute {
                            onChooseClick()
                        }
                    }, 300, TimeUnit.MILLISECONDS)
                }
            }
    }

    override fun onResume() {
        super.onResume()
        Event.Bus.register(OnKeyboardSizeChanged::class.java, this)
    }

    override fun onPause() {
        super.onPause()
        Event.Bus.unregister(OnKeyboardSizeChanged::class.java, this)
    }
    override fun onDestroyView() {
            super.onDestroyView()
        // Every later access goes through bindings?., so code that runs after the view is gone
        // does nothing instead of touching released views.
        bindings = null
    }

    private fun onChooseClick() {
            // Commits only a real change: if itemValue is 3 and the counter ends at 5,
            // updateItem(it, 5.0) runs. If the counter is back at 3, or was never touched (-1.0),
            // the dialog only dismisses. The dialog is dismissed before the update.
            if (newItemCount != -1.0 && newItemCount != viewModel.editedProduct?.itemValue?.toDouble()) {
                viewModel.editedProduct?.let {
                    dismiss()
                    viewModel.updateItem(it, newItemCount)
                }

            } else dismiss()
    }

    override fun softInputSizeChanged(height: Int, oldHeight: Int) {
        // A height under 50dp counts as closed, for example 0 after the keyboard hides; focus is
        // then cleared and both buttons become visible again.
        val shown = height < Screen.dpToPx(50f)
        if (shown) clearCurrentFocus()

            UI.visible(bindings?.cancel, shown)
            UI.visible(bindings?.choose, shown)
    }

    fun clearCurrentFocus() {
            // Moves focus onto the dummy view, then clears whatever focus the activity still
            // holds.
            clearCurrentFocus(bindings?.clearFocusDialog)
        activity?.currentFocus?.clearFocus()
    }

    fun clearCurrentFocus(dummyViewToCatchFocus: View?) {
        // Looks for the focused child in the dummy view's parent, hides the keyboard for it and
        // drops its focus before the dummy view requests focus.
        if (dummyViewToCatchFocus?.parent is View) {
            val focused = (dummyViewToCatchFocus.parent as View).findFocus()
            if (focused != null) {
                UI.hideSoftInput(focused)
                focused.clearFocus()
            }
        }
        dummyViewToCatchFocus?.requestFocus()
    }

    private fun bindEditableComplaintPosition(view: PageComplaintPositionItemImageUpBinding?, item: ComplaintPosition) {
        if (view != null) {
            view.productName.text = item.productName
            // A null productId becomes an empty string before formatting.
            view.productIndex.text = str(R.string.index_string, item.productId?.deleteLeadingZeroes() ?: "")
            // A null image is replaced by a fixed string so Glide still gets a model; no_image is
            // shown as the placeholder.
            GlideApp.with(view.root)
                    .load(item.image ?: "empty")
                    .placeholder(R.drawable.no_image)
                    .into(view.productImage)

            // Both adapters write into the same newItemCount, so the last edit from either list
            // wins.
            val firstAdapter = ComplaintKeyValueAdapter(greenFirstItem = true) {
                newItemCount = it
            }
            val secondAdapter = ComplaintKeyValueAdapter(greenFirstItem = true) {
                newItemCount = it
            }

            val inputData = mutableListOf(
                    LabelValueItemNoDivider(
                            R.string.complaints_price_netto,
                            Tools.asPriceWithout(item.price?.toDouble() ?: 0.00)
                    ),
                    LabelValueItemNoDivider(
                            R.string.complaints_document_nr,
                            item.invoiceNumber
                    ),
                    LabelValueItemNoDivider(
                            R.string.complaints_count_on_document,
                            item.quantity?.toDoubleString() ?: ""
                    ),
                )

            // The counter starts at itemValue truncated to Int; its maximum is quantity, or
            // itemValue when quantity is null.
            bindHeaderItemNoDividerCounter(LabelValueItemNoDividerWithCounter(
                R.string.complaints_count_to_return,
                item.itemValue?.toInt(),
                item.quantity ?: item.itemValue))

            // Bottle and transporter counts are added only when non-null and shown as whole
            // numbers.
            val inputData2 = ArrayList<Any>().apply {
                item.bottlesCount?.let {
                    add(LabelValueItemNoDivider(
                        R.string.complaint_bottles_to_return,
                        it.toInt().toString()
                    ))
                }
                item.transportersCount?.let {
                    add(LabelValueItemNoDivider(
                        R.string.complaint_transportes_number,
                        it.toInt().toString()
                    ))
                }
                // This row goes into inputData, so the date appears in the first list even though
                // it is added inside this block.
                inputData.add(LabelValueItemNoDivider(
                    R.string.complaint_filter_added,
                    item.createDate?.toDateString(AppConfig.Server.DATE_IN_2_FORMAT)
                ))

                // The reason label and description are added as plain strings, which is why this
                // list is typed ArrayList<Any>.
                getStr(R.string.complaints_reason)?.let {
                    add(it)
                }
                item.reasonDescription?.let { add(it) }
            }

            firstAdapter.setData(inputData)
            secondAdapter.setData(inputData2)

            view.recyclerView.layoutManager = NonScrollableLinearLayoutManager(view.recyclerView.context)
            view.recyclerView.adapter =  firstAdapter
            view.recyclerView2.layoutManager = NonScrollableLinearLayoutManager(view.recyclerView2.context)
            view.recyclerView2.adapter = secondAdapter
        }
    }

    /**
     * Returns without binding anything when the counter line's binding is not available.
     */
    private fun bindHeaderItemNoDividerCounter(item: LabelValueItemNoDividerWithCounter) { with(bindings?.editableImageHolder?.lineWithCounter ?: return) {
        itemHeaderLabelCounter.setText(getStr(item.label))
        itemHeaderCounter.bind(item.startCount?.toDouble() ?: 0.0)
        // A maximum is set, and deleting the last item is blocked, only when maxCount is non-null.
        item.maxCount?.let { extra ->
            itemHeaderCounter.setMax(extra.toDouble())
            itemHeaderCounter.setBlockLastItemDelete(true)
        }
        itemHeaderCounter.setUseKilogramsAsUnitInstead(true)
        // Only itemCount is used; type and extra are ignored.
        itemHeaderCounter.setListener { type, itemCount, extra ->
            newItemCount = itemCount
        }
    } }
}
