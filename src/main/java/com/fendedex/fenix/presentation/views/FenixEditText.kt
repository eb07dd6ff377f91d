/*
 * A compound form field that combines a labelled Material text input with an error line, an
 * optional tip line and a thin progress bar, configured from XML attributes or from properties.
 * Each edit flows from the inner TextInputEditText through afterTextChanged into validateImpl,
 * whose validator result lands in error; the error setter redraws the view and reports validity
 * through onValidChanged, and onChanged then receives the text. Most setters call refreshInputType
 * or refreshView, which rebuild the input type, the input filter chain, the backgrounds and the
 * visibilities from the current fields. The initializing flag keeps validation off until init has
 * applied every attribute.
 */
package com.fendedex.fenix.presentation.views

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.Guideline
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import com.fendedex.fenix.R
import com.fendedex.fenix.core.findView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.Normalizer

class FenixEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    FrameLayout(context, attrs, defStyle), TextWatcher, View.OnFocusChangeListener {

    /**
     * The id values are the integers read from the fenixInputVariation attribute; init looks them
     * up with first, so an id outside 1 to 5 throws NoSuchElementException.
     */
    enum class InputVariation(val id: Int) {
        Text(1),
        Password(2),
        Mail(3),
        Phone(4),
        Number(5)
    }

    private val label: TextView by findView(R.id.fenix_edit_text_label)
    private val inputLayout: TextInputLayout by findView(R.id.fenix_edit_text_input)
    private val errorText: TextView by findView(R.id.fenix_edit_text_error_text_view)
    private val progressTipText: TextView by findView(R.id.fenix_edit_text_progress_tip_text_view)
    private val progressBar: View by findView(R.id.fenix_edit_text_progress)
    private val progressBarProgressGuideline: Guideline by findView(R.id.fenix_edit_text_progress_guideline)

    /**
     * Stays true until the end of init, so the text and hint changes made while attributes are
     * applied do not run validation.
     */
    private var initializing = true

    lateinit var editTextFont: Typeface

    var onChanged: (String) -> Unit = {}
    var onValidChanged: (Boolean) -> Unit = {}
    var onFocusChange: ((View?, Boolean) -> Unit)? = null

    /**
     * Only a real change redraws and notifies, so setting the same message twice fires
     * onValidChanged once. The listener gets true only for null; an empty string counts as invalid
     * but is not displayed, because errorChange needs a non-empty message.
     */
    var error: String? = null
        set(value) {
            if (field != value) {
                field = value
                refreshView()
                onValidChanged(error == null)
            }
        }

    /**
     * This value is used in refreshView as a color resource id; 0, the usual "no resource" value,
     * is stored as null so the medium gray default applies.
     */
    var progressBarTint: Int? = null
        set(value) {
            field = if (value == 0) {
                null
            } else {
                value
            }
            refreshView()
        }

    var progressTip: String? = null
        set(value) {
            field = value
            refreshView()
        }

    /**
     * An empty input that is not required passes even if the regex rejects it. For example, with
     * regex \d+ and required false, "" gives null and "a" gives errorTxt.
     */
    fun setupRegexValidation(regex: Regex, errorTxt: String) {
        isValid = {
            if (!regex.matches(it) && (required || it.isNotEmpty()))
                errorTxt
            else
                null
        }
    }

    /**
     * Same rule as setupRegexValidation, but an empty required field gets its own message: with
     * required true, "" yields errorEmptyFieldTxt and "a" yields incorrectFormatTxt.
     */
    fun setupAdvancedValidation(regex: Regex, errorEmptyFieldTxt: String, incorrectFormatTxt: String) {
        isValid = {
            if (!regex.matches(it) && (required || it.isNotEmpty()))
                if (it.isEmpty() && required)
                    errorEmptyFieldTxt
                else
                    incorrectFormatTxt
             else
                null
        }
    }

    var isValid: ((String) -> String?)? = null
    /**
     * Called after the synchronous validator. Its callback can only set a non-null message, and a
     * late callback overwrites whatever the synchronous check stored.
     */
    var isValidAsync: ((String, (String) -> Unit) -> Unit)? = null
    var backgroundStyle: Int? = null
    var errorBackgroundStyle: Int? = null
        set(value) {
            field = value
            refreshView()
        }
    var errorHintBackgroundColor: Int? = null
        set(value) {
            field = value
            refreshView()
        }
    private var notValidateAfterTextChanged: Boolean = false

    private var replaceUppercaseToLowercase: Boolean = false
        set(value) {
            field = value
            refreshInputType()
        }
    private var replacePolishToNormalChars: Boolean = false
        set(value) {
            field = value
            refreshInputType()
        }

    private var removeSpaces: Boolean = false
        set(value) {
            field = value
            refreshInputType()
        }

    private var removeSpacesOnTheBeginningAndEndOfInput = false
        set(value) {
            field = value
            refreshInputType()
        }

    var maxInputLength: Int? = null
        set(value) {
            field = value
            refreshView()
        }

    /**
     * Fraction of the parent used as the guideline percent, so 0.5 places the progress guideline
     * halfway across.
     */
    var progressBarProgress: Float = 0f
        set(value) {
            field = value
            progressBarProgressGuideline.setGuidelinePercent(field)
        }

    /**
     * The label is updated from the new value before the field is stored, adding or removing the
     * trailing asterisk.
     */
    var required: Boolean = false
        set(value) {
            changeLabelText(value)
            field = value
        }

    var changeViewOnError: Boolean = true
        set(value) {
            field = value
        }

    private var changeTextColorOnError: Boolean = false
        set(value) {
            field = value
            refreshInputType()
        }

    /**
     * Decides whether refreshView shows the error styling. It needs both the flag and a non-empty
     * message.
     */
    val errorChange: () -> Boolean = { changeViewOnError && !error.isNullOrEmpty() }

    var peekPassword: Boolean = true
        set(value) {
            field = value
            refreshInputType()
        }

    var inputVariation: InputVariation = InputVariation.Text
        set(value) {
            field = value
            refreshInputType()
        }

    var showPeekPasswordIcon: Boolean = true
        set(value) {
            field = value
            inputLayout.endIconMode = if (value) {
                TextInputLayout.END_ICON_PASSWORD_TOGGLE
            } else {
                TextInputLayout.END_ICON_NONE
            }
        }

    var progressTipRes: Int? = null
        set(value) {
            field = value
            // Resolves the string and goes through the progressTip setter, so the view is redrawn.
            this.progressTip = if (value != null) context.getString(value) else null
        }

    val editText
        get() = inputLayout.editText as TextInputEditText

    /**
     * Setting text fires the TextWatcher, so validation and onChanged run; it then reports a
     * focus-lost event to onFocusChange.
     */
    var text: String?
        get() = editText.text?.toString()
        set(v) {
            editText.setText(v)
            onFocusChange?.invoke(this, false)
        }

    init {
        // The layout is inflated first so that the child views looked up by id exist before
        // editText is read.
        inflate(context, R.layout.fenix_edit_text, this)
        editText.addTextChangedListener(this)
        editText.onFocusChangeListener = this
        // The inflated typeface is captured so that refreshInputType can restore it after a
        // password input type is applied.
        editTextFont = editText.typeface

        context.obtainStyledAttributes(
            attrs,
            R.styleable.FenixEditText,
            defStyle,
            0
        ).apply {
            val i = getInt(R.styleable.FenixEditText_fenixInputVariation, InputVariation.Text.id)
            inputVariation = InputVariation.values().first { it.id == i }
            changeViewOnError = getBoolean(R.styleable.FenixEditText_fenixChangeViewOnError, true)
            // Stored as true only when the variation is Password, whatever the attribute says.
            peekPassword = getBoolean(R.styleable.FenixEditText_fenixPeekPassword, true) && inputVariation == InputVariation.Password
            replaceUppercaseToLowercase = getBoolean(R.styleable.FenixEditText_fenixReplaceUppercaseToLowercase, false)
            replacePolishToNormalChars = getBoolean(R.styleable.FenixEditText_fenixReplacePolishToNormalChars, false)
            removeSpaces = getBoolean(R.styleable.FenixEditText_fenixRemoveSpaces, false)
            removeSpacesOnTheBeginningAndEndOfInput = getBoolean(R.styleable.FenixEditText_fenixRemoveSpacesOnBeginningAndEnd, false)
            notValidateAfterTextChanged = getBoolean(R.styleable.FenixEditText_fenixNotValidateAfterTextChanged, false)
            changeTextColorOnError =  getBoolean(R.styleable.FenixEditText_fenixChangeTextColorOnError, false)
            editText.hint = getString(R.styleable.FenixEditText_fenixHintText) ?: ""
            editText.imeOptions = if (getBoolean(R.styleable.FenixEditText_fenixLastInForm, false)) {
                EditorInfo.IME_ACTION_DONE
            } else {
                EditorInfo.IME_ACTION_NEXT
            }

            label.text = getString(R.styleable.FenixEditText_fenixLabelText) ?: ""
            // Assigned after the label text so that changeLabelText sees the label and can append
            // the asterisk.
            required = getBoolean(R.styleable.FenixEditText_fenixValidateRequired, false)

            if (!label.text.isNullOrBlank()) {
                label.visibility = View.VISIBLE
            } else {
                label.visibility = View.GONE
            }

            backgroundStyle = getResourceId(
                R.styleable.FenixEditText_fenixBackground,
                R.drawable.fenix_background_edit_text
            )
            inputLayout.background = ContextCompat.getDrawable(context, backgroundStyle!!)

            errorBackgroundStyle = getResourceId(
                R.styleable.FenixEditText_fenixErrorStyle,
                R.drawable.fenix_background_edit_text_error
            )

            errorHintBackgroundColor = getColor(
                R.styleable.FenixEditText_fenixHintBackgroundColor,
                ContextCompat.getColor(context, R.color.design_default_color_background)
            )

            inputLayout.backgroundTintList =
                getColorStateList(R.styleable.FenixEditText_fenixBackgroundTint)

            // -2 marks "attribute absent", which leaves maxInputLength null so no length filter is
            // added.
            val maxInputLength = getInteger(R.styleable.FenixEditText_fenixMaxInputLength, -2)

            if (maxInputLength != -2) {
                this@FenixEditText.maxInputLength = maxInputLength
            }

            val regexPattern = getString(R.styleable.FenixEditText_fenixValidateRegex)
            val regexError = getString(R.styleable.FenixEditText_fenixValidateRegexText)

            if (regexPattern != null && regexError != null) {
                setupRegexValidation(Regex(regexPattern), regexError)
            }

            recycle()
        }
        refreshInputType()
        initializing = false
        // With both flags off, the framework does not save or restore this field's state across
        // recreation.
        isSaveEnabled = false
        isSaveFromParentEnabled = false
        if (inputVariation == InputVariation.Password && showPeekPasswordIcon)
            inputLayout.endIconMode = TextInputLayout.END_ICON_PASSWORD_TOGGLE

        // onFocusChange stays null during init, so the refreshInputType calls above do not invoke
        // it; from here on it is a no-op until a caller replaces it.
        onFocusChange = { _, _ -> }
    }

    fun refreshInputType() {
        // Changing inputType can move the cursor, so the end of the selection is saved here and
        // restored after the change.
        val selectionEnd = editText.selectionEnd
        editText.inputType = when (inputVariation) {
            FenixEditText.InputVariation.Text -> InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
            FenixEditText.InputVariation.Password -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            FenixEditText.InputVariation.Mail -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            FenixEditText.InputVariation.Phone -> InputType.TYPE_CLASS_PHONE
            FenixEditText.InputVariation.Number -> InputType.TYPE_CLASS_NUMBER
        } or InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS

        if (inputVariation == InputVariation.Password && !isInEditMode) {
            inputLayout.setEndIconTintList(ContextCompat.getColorStateList(context, R.color.fenixGray))
            // Applying a password input type can switch the typeface, so the font captured in init
            // is put back.
            editText.typeface = editTextFont
        }
        editText.setSelection(selectionEnd)
        refreshView()
        onFocusChange?.invoke(this, false)
    }

    fun showError(value: String) {
        // Forces the error view on for this one assignment and then restores the flag without
        // redrawing, so the message stays visible until the next refresh. If error already equals
        // value, the setter does nothing and nothing is redrawn.
        changeViewOnError.let {
            changeViewOnError = true
            error = value
            changeViewOnError = it
        }
    }

    private fun refreshView() {
        // Every refresh animates bounds changes, such as the error or tip lines appearing, with
        // the 100 ms transition defined below.
        TransitionManager.beginDelayedTransition(this as ViewGroup, AutoTransition())
        // The filter chain is rebuilt from the flags on every refresh, and the filters run in
        // array order: length, lowercase, diacritics, then spaces.
        editText.filters = arrayOf()
        maxInputLength?.let {
            editText.filters += InputFilter.LengthFilter(it)
        }
        if (replaceUppercaseToLowercase)
            editText.filters += InputFilter { source, _, _, _, _, _ ->
                source.toString().lowercase()
            }

        if (replacePolishToNormalChars)
            // For example, "Łódź" decomposes so that the accents become separate marks, which are
            // removed to give "Łodz"; the hand mapping then yields "Lodz".
            editText.filters += InputFilter { source, _, _, _, _, _ ->
                // Strips diacritics; 'ł' has no decomposition and is mapped by hand
                Normalizer.normalize(source, Normalizer.Form.NFD)
                    .replace(Regex("\\p{Mn}+"), "")
                    .replace('ł', 'l')
                    .replace('Ł', 'L')
            }

        if (removeSpaces) {
            editText.filters += InputFilter { source, _, _, _, _, _ ->
                source.toString().replace(" ", "")
            }
        } else {
            // Removing all spaces makes edge trimming redundant, so the trimming filter is added
            // only when removeSpaces is off.
            if (removeSpacesOnTheBeginningAndEndOfInput)
                // Trims whitespace typed at the start or at the end of the field
                editText.filters += InputFilter { source, start, end, dest, dstart, dend ->
                    var trimmed = source
                    if (trimmed.isNotEmpty()) {
                        // Leading whitespace is stripped only when the insertion happens at the
                        // very start of the field.
                        if (dstart == 0) {
                            var r: Int? = null
                            for (i in start until end) {
                                if (trimmed[i].isWhitespace()) {
                                    r = i
                                } else break
                            }
                            if (r != null) trimmed = trimmed.replaceRange(0..r, "")
                        }
                        // Trailing whitespace is stripped when the insertion is at the end or the
                        // field is empty. For example, pasting "  ab " into an empty field: the
                        // leading pass removes indices 0..1 to give "ab ", then the trailing pass
                        // finds index 2 and gives "ab".
                        if (dstart == editText.text.toString().length || editText.length() == 0) {
                            var r: Int? = null
                            val last = trimmed.length - 1

                            for (i in last downTo start) {
                                if (trimmed[i].isWhitespace()) {
                                    r = i
                                } else break
                            }

                            if (r != null) trimmed = trimmed.replaceRange(r..last, "")
                        }
                    }
                    return@InputFilter trimmed
                }
        }
        // Picks the drawable resource for the input layout: the error style when errorChange
        // holds, otherwise the normal style. The error branch also paints the error and tip lines
        // with the hint background color.
        val background = when {
            errorChange() -> {
                errorText.setBackgroundColor(
                    errorHintBackgroundColor ?: ContextCompat.getColor(
                        context,
                        R.color.design_default_color_background
                    )
                )
                progressTipText.setBackgroundColor(
                    errorHintBackgroundColor ?: ContextCompat.getColor(
                        context,
                        R.color.design_default_color_background
                    )
                )
                errorBackgroundStyle ?: R.drawable.fenix_background_edit_text_error
            }
            else -> backgroundStyle ?: R.drawable.fenix_background_edit_text
        }

        val textColorRes = R.color.fenixGray
        val textColor = textColorRes.toColor(context)

        (editText as TextView).setTextColor(textColor)
        label.setTextColor(textColor)
        errorText.apply {
            visibility = if (errorChange()) {
                View.VISIBLE
            } else {
                View.GONE
            }
            text = this@FenixEditText.error
        }
        inputLayout.background = ContextCompat.getDrawable(context, background)
        // progressBarTint is resolved as a color resource, and the same state list tints the bar
        // and the tip text.
        val colorStateList = AppCompatResources.getColorStateList(
            context,
            progressBarTint ?: R.color.fenixMediumGray
        )

        progressBar.backgroundTintList = colorStateList

        progressTipText.apply {
            setTextColor(colorStateList)
            visibility = if (progressTip != null) View.VISIBLE else View.GONE
            text = progressTip
        }
    }

    /**
     * A local transition set that animates only ChangeBounds, for 100 ms, without the fades of the
     * library's AutoTransition.
     */
    class AutoTransition : TransitionSet() {
        init {
            ordering = ORDERING_TOGETHER
            addTransition(ChangeBounds().setDuration(100))
        }
    }

    /**
     * An optional empty field is valid; a required empty field is not; otherwise the field is
     * valid only when no error is stored. For example, required false with text "" gives true, and
     * required true with text "" gives false.
     */
    fun isValid(): Boolean =
        if (required || !text.isNullOrEmpty()) {
            (error == null && !text.isNullOrEmpty())
        } else {
            true
        }

    fun validate() {
        validateImpl(text ?: "")
    }

    private fun validateImpl(text: String) {
        // Skipped during init so that text set from attributes does not raise errors before the
        // field is shown.
        if (initializing) return

        error = isValid?.invoke(text)
        isValidAsync?.invoke(text) { error = it }
    }

    /**
     * Works on the whole current text rather than on edits. Each assignment to this.text goes
     * through the text setter, so validation, onChanged and onFocusChange run once per trimmed
     * side. For example, "  ab  " becomes "ab  " and then "ab".
     */
    fun removeSpacesOnBeginningAndEnd() {
        val currentText = text

        if ((currentText?.length ?: 0) > 0) {
            var wordStart: Int? = null
            var wordEnd: Int? = null
            var text = text

            var i = 0
            val l = text?.length ?: 0
            while (i < l && text != null && text[i].isWhitespace()) {
                wordStart = i
                i++
            }
            if (wordStart != null) {
                this.text = text?.replaceRange(0..wordStart, "")
                text = this.text
            }

            i = (text?.length ?: 0) - 1

            while (i >= 0 && text != null && text[i].isWhitespace()) {
                wordEnd = i
                i--
            }
            val l2 = text?.length ?: -1
            // wordEnd is the first index of the trailing whitespace run, so that index through the
            // end of the text is removed.
            if (l2 >= 0 && wordEnd != null) this.text = text?.replaceRange(wordEnd, l2, "")
        }
    }

    fun changeImeOptionsToDone() {
        editText.imeOptions = EditorInfo.IME_ACTION_DONE
    }

    fun hideSoftKeyboard(view: View, activity: Activity?) {
        val inputMethodManager =
            activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hides the keyboard attached to the window of the given view.
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    private fun changeLabelText(value: Boolean) {
        // An empty label gets no asterisk, and the indexing below requires at least one character.
        if (label.text.isEmpty()) return

        if (value && label.text[label.text.lastIndex] != '*') {
            label.text = "${label.text}*"
        } else if (!value && label.text[label.text.lastIndex] == '*') {
            label.text = label.text.subSequence(0, label.text.lastIndex)
        }
    }

    /**
     * block runs on the calling thread, and only the write back is posted to the UI thread, with
     * the cursor moved to the end. A null result or a null activity leaves the text unchanged.
     */
    fun mapText(activity: Activity?, block: (String) -> String?) {
        val editText = editText
        val currentText = editText.text?.toString() ?: ""
        val updatedText = block(currentText)
        if (updatedText != null && activity != null) {
            activity.runOnUiThread {
                editText.setText(updatedText)
                editText.setSelection(editText.length())
            }
        }
    }

    /**
     * Forwards focus events from the inner edit text to the optional callback.
     */
    override fun onFocusChange(p0: View?, p1: Boolean) {
        onFocusChange?.invoke(p0, p1)
    }

    private fun Int.toColor(context: Context) = ActivityCompat.getColor(context, this)

    /**
     * Validation can be turned off by attribute, but onChanged always receives the new text.
     */
    override fun afterTextChanged(e: Editable) {
        val text = e.toString()
        if (!notValidateAfterTextChanged)
            validateImpl(text)
        onChanged(text)
    }

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
}
