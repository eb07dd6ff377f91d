package com.mivivik.library.Utility;

import android.view.KeyEvent;
import android.view.View;

/**
 * Key listener that handles Enter once, when it is released: by default it hides the soft
 * keyboard and clears the focus (which commits the field), then runs the given action.
 * Subclasses override onKeyEnter to do something else. consume decides whether the Enter key
 * events are kept from the view.
 */
public class DefaultEnterListener implements View.OnKeyListener {
    private final boolean consume;
    private final Runnable onEnter;

    public DefaultEnterListener(boolean consume) {
        this.consume = consume;
        this.onEnter = null;
    }

    public DefaultEnterListener(Runnable onEnter) {
        this.consume = true;
        this.onEnter = onEnter;
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_ENTER && keyCode != KeyEvent.KEYCODE_NUMPAD_ENTER) return false;
        if (event.getAction() == KeyEvent.ACTION_UP) onKeyEnter(v, event);
        return consume;
    }

    protected void onKeyEnter(View v, KeyEvent event) {
        UI.hideSoftInput(v);
        v.clearFocus();
        if (onEnter != null) onEnter.run();
    }
}
