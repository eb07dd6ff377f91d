/*
 * Binds the multi-line description field of a new complaint form. It restores the item's saved
 * text, keeps a length counter, and writes every edit back into the DescriptionItem and its
 * optional callback. Because views are reused, each bind first detaches the watcher left in the
 * field's tag, then attaches a new one. A touch listener lets the field scroll inside a scrolling
 * parent, and an optional info line calls the adapter's package-info callback.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.viewHolders

import android.text.InputType
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.inputmethod.EditorInfo
import com.mivivik.library.BVH
import com.mivivik.library.Modules.Form.PreConditions
import com.mivivik.library.Modules.Form.SpanUtils
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NewComplaintAdapter
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items.DescriptionItem
import com.mivivik.library.R
import com.mivivik.library.Utility.UI
import com.mivivik.library.databinding.PageComplaintDescriptionItemBinding
import com.mivivik.library.getStr
import com.mivivik.library.limitLength
import com.mivivik.library.str

fun NewComplaintAdapter.bindDescriptionItem(vh: BVH<PageComplaintDescriptionItemBinding>, item: DescriptionItem, pos: Int) = vh.bindings.run {
    labelValueDesc.imeOptions = EditorInfo.IME_ACTION_DONE
    labelValueDesc.setRawInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS)
    labelValueDesc.limitLength(item.maxLength)
    labelInfoDesc.text = item.topDescription.getStr()
    labelValueDesc.hint = item.hint.getStr()
    (labelValueDesc.tag as? TextWatcher)?.let { labelValueDesc.removeTextChangedListener(it) }
    // At this point the old watcher is detached and the new one is not yet attached. So restoring
    // the text writes nothing back and does not call item.function.
    labelValueDesc.setText(item.description.orEmpty())
    labelValueDesc.setLines(item.linesCount)
    labelValueDesc.setMaxLines(item.linesCount)
    UI.visible(starDesc, item.requiredStar)
    UI.visible(labelValueDescCharacterCounter, item.withCounter)
    // onPartialPackageInfoClick comes from the NewComplaintAdapter receiver, so both info views
    // call into the adapter.
    setFullPackageInfo(this, item.fullPackageInfo, onPartialPackageInfoClick)
    setCounterText(this, item.maxLength)

    val watcher = object : PreConditions.TextWatcherAdapter() {
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            super.onTextChanged(s, start, before, count)
            item.description = s.toString()
            item.function?.invoke(s.toString())
            // The counter reads the field's current text, not s, and uses the same maxLength set
            // by limitLength above.
            setCounterText(this@run, item.maxLength)
        }
    }
    // The watcher is stored in the tag so the next bind of this recycled view can find and remove
    // it. Without that, watchers would pile up and an old one would keep writing into the item the
    // view showed before.
    labelValueDesc.addTextChangedListener(watcher)
    labelValueDesc.tag = watcher

    // Keep touches in the field while its text has more lines than are shown, so it can scroll
    labelValueDesc.setOnTouchListener { view, motionEvent ->
        if (labelValueDesc.lineCount > item.linesCount) {
            view.parent.requestDisallowInterceptTouchEvent(true)
            if ((motionEvent.action and MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                // Released on finger lift so the parent can intercept later gestures again.
                view.parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        // Returning false leaves the event to the EditText's own handling, so focus, cursor and
        // scrolling still work.
        false
    }
}

/**
 * Visibility follows show, but the span text and both click listeners are set on every bind either
 * way.
 */
private fun setFullPackageInfo(binding: PageComplaintDescriptionItemBinding, show: Boolean, onPartialPackageInfoClick: () -> Unit) = binding.run {
    UI.visible(infoIconFullPackages, show)
    UI.visible(infoIconTextFullPackages, show)
    SpanUtils.on(infoIconTextFullPackages)
            .italicText(R.string.fresh_full_packages.str)
            .space()
            .coloredItalicText(R.string.details.str, R.color.complaint_green)
            .done()
    infoIconFullPackages.setOnClickListener { onPartialPackageInfoClick.invoke() }
    infoIconTextFullPackages.setOnClickListener { onPartialPackageInfoClick.invoke() }
}

private fun setCounterText(binding: PageComplaintDescriptionItemBinding, max: Int) = binding.run {
    val length = labelValueDesc.text?.length ?: 0
    // Example: 12 characters with max 200 shows "12/200"; null text counts as 0.
    labelValueDescCharacterCounter.text = "$length/$max"
}
