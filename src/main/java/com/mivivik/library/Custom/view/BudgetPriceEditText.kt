/*
 * A price field that stays read-only until a tap makes it editable in budget mode; outside budget
 * mode, taps go to alternativeOnClickListener. refresh switches between the two modes, along with
 * their padding and background. Focus changes recolor the text, store the text in preEditValue and
 * notify focusEditedPriceCallback. onMeasure caps the width at the space before the neighbour
 * named by edit_to_left_of, or before that neighbour's constraint target. It then passes that
 * width to onNewAllowedWidth, which reruns the auto-fit sizing, and every change in text length
 * forces a new measure.
 */
package com.mivivik.library.Custom.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.makeMeasureSpec
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.constraintlayout.widget.ConstraintLayout

import com.mivivik.library.Core.dialogs.InfoDialog
import com.mivivik.library.Custom.view.edit.AutoFitEditText
import com.mivivik.library.DataSources.models.stored.ViewOffersModel
import com.mivivik.library.R
import com.mivivik.library.getColor
import com.mivivik.library.getColorInt
import com.mivivik.library.isVisible
import com.mivivik.library.onUi
import com.mivivik.library.Modules.Order.OrderBlockade
import com.mivivik.library.Pages.BasketPage.services.BudgetService
import com.mivivik.library.Utility.Tools
import com.inverce.mod.core.IM
import com.inverce.mod.core.Log
import com.inverce.mod.core.Screen

import kotlin.math.max
import kotlin.math.min

class BudgetPriceEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : AutoFitEditText(context, attrs, defStyleAttr) {

    /**
     * The minimum auto-fit size follows at 80% of the given size, so 20 gives 16.
     */
    override fun setTextSize(size: Float) {
        super.setTextSize(size)
        minTextSize = size * 0.8f
    }

    /**
     * The setter calls refresh with its defaults, so a new listener takes effect at once when the
     * last refresh was not in budget mode.
     */
    var alternativeOnClickListener: View.OnClickListener? = null
        set(value) { field = value; refresh() }

    /**
     * The color is stored for the unfocused state. While focused the text stays white, and the new
     * color shows once focus leaves.
     */
    fun setPriceEditTextColor(color: ColorStateList) {
        textColorNonEditable = color.defaultColor
        if (hasFocus()) {
            setTextColor(getColor(R.color.white))
        } else {
            setTextColor(color)
        }
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        onFocusChangeInternal(focused)
    }

    /**
     * The callback runs before the view changes color or selection, so it sees the state from
     * before the focus change.
     */
    private fun onFocusChangeInternal(focusedOn: Boolean) {
        focusEditedPriceCallback(focusedOn, this)
        if (focusedOn) {
            // The text is saved before selectAll so it can be compared or restored after editing.
            preEditValue = text?.toString()
            setTextColor(getColor(R.color.white))
            setBackgroundResource(if (lastRefreshInBudget) R.drawable.rounded_rect_gray_green else 0)
            requestFocus()
            selectAll()
        } else {
            setTextColor(textColorNonEditable)
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // keep the selection away from the last three characters
        try {
            // With text of length 8, selection 6..7 is clamped to 5..5. Text shorter than 3 clamps
            // to 0, and a missing text throws, which is logged.
            val selEnd = max(if (selEnd > text!!.length - 3) text!!.length - 3 else selEnd, 0)
            setSelection(min(selStart, selEnd), selEnd)
        } catch (e: Exception) {
            Log.ex(e)
        }
    }

    /**
     * This is the default for refresh's inBudget, so calls without arguments keep the last mode.
     */
    private var lastRefreshInBudget: Boolean = false
    var itemInBudget: Boolean = false

    /**
     * If refresh is false, or the ware is a day hit, only the listener and editability change, and
     * padding and background stay as they are.
     */
    fun refresh(inBudget: Boolean = lastRefreshInBudget, refresh: Boolean = true) {
        lastRefreshInBudget = inBudget
        // The model is not looked up in the layout editor.
        val viewOffersModel = if (!isInEditMode) ViewOffersModel.from(wareId) else null
        itemInBudget = inBudget

        // Each refresh starts read-only and treats the current color as the non-editable one.
        makeEditTextEditable(false)
        textColorNonEditable = currentTextColor

        if (inBudget) {
            // The cart check runs first; if the blockade dialog is shown, the tap does nothing
            // more.
            setOnClickListener { v ->
                val inCart = BudgetService.inCart(false, wareId)
                if (OrderBlockade.showOrderBlockadeDialog()) return@setOnClickListener

                if (inCart) {
                    makeEditTextEditable(true)
                    setTextColor(getColor(R.color.white))
                    Tools.showSoftKeyboard(v)
                } else {
                    InfoDialog.show(R.string.budget_not_in_card)
                }
            }
        } else {
            // The alternative listener may be null, which clears the click listener.
            setOnClickListener(alternativeOnClickListener)
        }
        if (viewOffersModel?.isDayHit() == true || refresh.not())
            return

        val padding = if (inBudget) Screen.dpToPx(5f) else 0
        setPadding(padding, paddingTop, padding, paddingBottom)

        setBackgroundResource(if(inBudget) R.drawable.rounded_rect_gray_green else 0)
    }

    private fun makeEditTextEditable(editable: Boolean) {
        isFocusable = editable
        isFocusableInTouchMode = editable
        isCursorVisible = editable
    }


    var preEditValue: String? = null
    val EMPTY_CALLBACK: (Boolean, View) -> Unit = { _, _ -> }
    var focusEditedPriceCallback: (Boolean, View) -> Unit = EMPTY_CALLBACK
    /**
     * A value of -1 means no neighbour id was given in the attributes.
     */
    private var editToLeftOf = -1
    private var editToLeftOfView: View? = null
    private var editToLeftOfHelperView: View? = null
    var maxAllowedWidth = 0
    var lastTextSize: Int = 0
    var wareId: String = ""
    /**
     * This allows only one delayed relayout to be pending at a time.
     */
    var allowRequest: Boolean = true

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, after: Int) {
        super.onTextChanged(text, start, before, after)
        // Only a change in length relayouts, so the width limit is recomputed as digits are added
        // or removed.
        if (text?.length != lastTextSize) {
            lastTextSize = text?.length ?: 0
            requestLayout()
        }
    }

    val dp100 by lazy { Screen.dpToPx(100f) }
    var lastMeasureSpec: Int = 0
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthMeasureSpec = widthMeasureSpec
        // The neighbour is looked up once among this view's siblings and then cached.
        if (editToLeftOfView == null && editToLeftOf != -1) {
            editToLeftOfView = (parent as? ViewGroup)?.findViewById(editToLeftOf)
        }
        // The helper is the view that the neighbour's end is constrained to.
        if (editToLeftOfHelperView == null) {
            editToLeftOfHelperView = (editToLeftOfView?.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                (parent as? ViewGroup)?.findViewById(it.endToStart)
            }
        }
        // neighbour hidden: fall back to a fixed maximum width
        if (editToLeftOfView?.isVisible == false) {
            val measureSpec = makeMeasureSpec(dp100, AT_MOST)
            onNewAllowedWidth(dp100)
            super.onMeasure(measureSpec, heightMeasureSpec)
            return
        }
        // The helper's left edge minus the neighbour's measured width gives, for example, 400 -
        // 120 = 280. The result is null until both are laid out.
        val widthByHelperRight = editToLeftOfHelperView?.takeIf { editToLeftOfView != null }?.let { helper ->
            val helperLeftView = editToLeftOfView!!
            val width = helperLeftView.measuredWidth

            if (helper.left < 0 || width <= 0)
                return@let null
            helper.left - width
        }

        // The fallback is the gap from this view's left edge to the neighbour's, for example 300 -
        // 20 = 280.
        val leftViewToLeft = editToLeftOfView?.takeIf { it.left >= 0 }?.let {
            it.left - this.left
        }
        editToLeftOfView?.run {
            val spec = widthByHelperRight ?: leftViewToLeft ?: -1

            // A negative spec leaves the incoming width spec unchanged.
            if (spec < 0) {
                // neighbours not laid out yet, measure again shortly
                if (allowRequest) {
                    allowRequest = false
                    onUi(60) { allowRequest = true; this@BudgetPriceEditText.requestLayout() }
                }
            } else {
                // The width never drops below minWidth, even if the neighbour leaves less space.
                widthMeasureSpec = makeMeasureSpec(max(minWidth, spec), AT_MOST)
            }
            // onNewAllowedWidth ignores -1, so unresolved widths never reach the text sizing.
            onNewAllowedWidth(spec)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    fun onNewAllowedWidth(allowedWidth: Int) {
        if (allowedWidth != -1 && maxAllowedWidth != allowedWidth) {
            maxAllowedWidth = allowedWidth
            // The resize is posted to the UI thread, so it runs after the current measure pass.
            onUi { adjustTextSize() }
        }
    }

    override fun getMaxAutoSizeWidth(): Int {
        // Zero or less means no limit is known yet, so the parent's width is used.
        return if (maxAllowedWidth <= 0) super.getMaxAutoSizeWidth() else maxAllowedWidth
    }

    var textColorNonEditable: Int = 0

    /**
     * refresh runs before the attributes are read, so editToLeftOf is still -1 for that first
     * pass.
     */
    init {
        IM.enableInEditModeForView(this)
        textColorNonEditable = getColorInt(R.color.ek_base_color)
        refresh(inBudget = false)
        imeOptions = EditorInfo.IME_ACTION_DONE
        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.BudgetPriceEditText, defStyleAttr, 0)?.run {
                editToLeftOf = getResourceId(R.styleable.BudgetPriceEditText_edit_to_left_of, -1)
                recycle()
            }
        }
        // In the layout editor the view previews in budget style.
        if (isInEditMode) refresh(inBudget = true, refresh = true)

        // This overwrites the base color set above with the color actually applied.
        textColorNonEditable = currentTextColor
        minTextSize = textSize * 0.8f
    }

    /**
     * This only applies to budget items. While progress shows, the field is read-only, ignores
     * taps, drops focus and keyboard, and its background is tinted.
     */
    fun setProgressVisibility(visibility: Boolean) {
        if (!itemInBudget) return

        if (visibility) {
            makeEditTextEditable(false)
            setOnClickListener { }
            clearFocus()
            Tools.hideSoftInput(this)
            background?.setColorFilter(resources.getColor(R.color.counter_in_progress_color), PorterDuff.Mode.OVERLAY)
        } else {
            // Hiding only removes the tint. Editability and the click listener come back on the
            // next refresh.
            background?.colorFilter = null
        }
    }
}
