/*
 * Base view for snackbar rows: every constructor hands off to the abstract init, where subclasses
 * inflate their layout and assign titleTxt, and shared helpers set text on those views.
 */
package com.mivivik.library.Utility.dialogs.snackbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.fonts.SpanUtils;

public abstract class SnackbarDialog extends RelativeLayout {

    protected TextView titleTxt;

    public SnackbarDialog(Context context) {
        super(context);
        init(context, null);
    }

    public SnackbarDialog(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SnackbarDialog(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public SnackbarDialog(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    protected void setText(TextView view, String text) {
        // Null or empty text leaves the view's current text unchanged.
        if (!Util.nullOrEmpty(text)) {
            view.setText(text);
        }
    }

    protected SnackbarDialog setTitle(String title) {
        SpanUtils.on(titleTxt).boldFromHtml(title).done();
        return this;
    }

    /**
     * Runs inside the superclass constructor, before subclass field initializers, so fields it
     * assigns must not have initializers or they would be reset afterwards.
     */
    public abstract void init(Context context, AttributeSet attrs);

    public void show() {
    }
}
