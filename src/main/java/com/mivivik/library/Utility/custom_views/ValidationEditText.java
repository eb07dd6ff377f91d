package com.mivivik.library.Utility.custom_views;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import com.annimon.stream.function.Predicate;
import com.mivivik.library.R;

/**
 * EditText checked by a validator on demand: checkValid() marks invalid text (red underline and,
 * if given, the error message), setNeutralState() clears the mark. Typing clears it too.
 */
public class ValidationEditText extends AppCompatEditText {
    private CharSequence errorMessage;
    private Predicate<String> validator;

    public ValidationEditText(Context context) {
        super(context);
    }

    public ValidationEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ValidationEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * errorMessage may be null: invalid text is then only marked red.
     */
    public void setValidator(CharSequence errorMessage, Predicate<String> validator) {
        this.errorMessage = errorMessage;
        this.validator = validator;
    }

    /**
     * True when there is no validator or it accepts the current text.
     */
    public boolean checkValid() {
        Editable text = getText();
        boolean valid = validator == null || validator.test(text != null ? text.toString() : "");
        if (valid) {
            setNeutralState();
        } else {
            ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.base_red)));
            if (errorMessage != null) setError(errorMessage);
        }
        return valid;
    }

    public void setNeutralState() {
        ViewCompat.setBackgroundTintList(this, null);
        setError(null);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        if (validator != null) setNeutralState();
    }
}
