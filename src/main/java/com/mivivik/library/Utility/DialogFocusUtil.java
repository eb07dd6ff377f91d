package com.mivivik.library.Utility;

import android.view.View;

/**
 * The dialog counterpart of Tools.clearCurrentFocus: the dialog's own clear-focus view (a
 * focusable, invisible view in its layout) takes the focus from the focused field.
 */
public class DialogFocusUtil {

    public static void clearCurrentFocus(View clearFocusView) {
        if (clearFocusView == null) return;
        View focus = clearFocusView.getRootView().findFocus();
        if (focus != null && focus != clearFocusView) {
            UI.hideSoftInput(focus);
            focus.clearFocus();
        }
        clearFocusView.requestFocus();
    }
}
