// Stand-in for the unserved com.inverce.mod library: small view helpers (visibility, soft keyboard, layout params and margins).
package com.inverce.mod.core;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

public class Ui {

    public static boolean isUiThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    /**
     * Hidden views become GONE. Returns the visibility asked for.
     */
    public static boolean visible(View view, boolean visible) {
        return visible(view, visible, true);
    }

    /**
     * Hidden views become GONE when gone is set, else INVISIBLE. Returns the visibility asked for.
     */
    public static boolean visible(View view, boolean visible, boolean gone) {
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : gone ? View.GONE : View.INVISIBLE);
        }
        return visible;
    }

    public static void hideSoftInput(View view) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static void showSoftInput(View view, boolean force) {
        if (view == null) return;
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.showSoftInput(view, force ? InputMethodManager.SHOW_FORCED : InputMethodManager.SHOW_IMPLICIT);
    }

    private static int px(int value, boolean inPx) {
        return inPx ? value : Screen.dpToPx(value);
    }

    /**
     * Changes a view's layout width and height. Values are pixels when inPx is set, else dp;
     * done() applies them.
     */
    public static class Layout {
        protected final View view;
        protected final ViewGroup.LayoutParams params;

        protected Layout(View view, ViewGroup.LayoutParams params) {
            this.view = view;
            this.params = params;
        }

        public static Layout on(View view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            return new Layout(view, params != null ? params
                    : new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Layout width(int width, boolean inPx) {
            params.width = width < 0 ? width : px(width, inPx);
            return this;
        }

        public Layout height(int height, boolean inPx) {
            params.height = height < 0 ? height : px(height, inPx);
            return this;
        }

        public void done() {
            view.setLayoutParams(params);
        }
    }

    /**
     * Changes a view's margins, size and bottom padding. Values are pixels when inPx is set,
     * else dp; done() applies them.
     */
    public static class Margin extends Layout {
        private final ViewGroup.MarginLayoutParams margins;

        private Margin(View view, ViewGroup.MarginLayoutParams params) {
            super(view, params);
            margins = params;
        }

        public static Margin on(View view) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            return new Margin(view, params instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) params
                    : params != null ? new ViewGroup.MarginLayoutParams(params)
                    : new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        public Margin left(int value, boolean inPx) { margins.leftMargin = px(value, inPx); return this; }
        public Margin top(int value, boolean inPx) { margins.topMargin = px(value, inPx); return this; }
        public Margin right(int value, boolean inPx) { margins.rightMargin = px(value, inPx); return this; }
        public Margin bottom(int value, boolean inPx) { margins.bottomMargin = px(value, inPx); return this; }
        @Override public Margin width(int width, boolean inPx) { super.width(width, inPx); return this; }
        @Override public Margin height(int height, boolean inPx) { super.height(height, inPx); return this; }

        public Margin bottomPadding(int value, boolean inPx) {
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), px(value, inPx));
            return this;
        }
    }
}
