/*
 * Tracks whether the soft keyboard is shown by listening to global layout passes on a root view
 * and comparing the visible bottom of the current activity's window with the screen height. The
 * state lives in static fields, so every watcher updates the values that isKeyboardShown and
 * wasKeyboardStateChangedRecently return. Each change in the visible bottom posts
 * OnKeyboardSizeChanged on the event bus. dispose detaches the listener from root.
 */
package com.mivivik.library.Core.managers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;

public class KeyBoardWatcher {
    private ViewGroup root;
    private ViewTreeObserver.OnGlobalLayoutListener listener;

    private static boolean keyboardVisible;
    private static long lastKeyboardStateChange;

    public static boolean isKeyboardShown() {
        return keyboardVisible;
    }

    /**
     * True when the last change lies less than ms milliseconds back; for example, a change at 1000
     * with ms 300 and a current time of 1200 gives 1300 > 1200, so true.
     */
    public static boolean wasKeyboardStateChangedRecently(int ms) {
        return lastKeyboardStateChange + ms > System.currentTimeMillis();
    }

    public static KeyBoardWatcher init(
            final ViewGroup root) {

        return new KeyBoardWatcher(root);
    }

    private KeyBoardWatcher(final ViewGroup root) {

        this.root = root;

        listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            Point screen = new Point(480, 640);
            Rect rect = new Rect();
            int lastBottom = 0;
            int lastSize = 0;

            @Override
            public void onGlobalLayout() {
                // Measures the window of the current context, which need not be the window that
                // root belongs to; when that context is not an Activity, the layout pass is
                // ignored.
                Context context = Tools.getContext();
                Activity activity = context instanceof Activity ? (Activity) context : null;
                View rootView = activity != null ? activity.getWindow().getDecorView() : null;
                if (rootView == null)
                    return;

                rootView.getWindowVisibleDisplayFrame(rect);

                // Layout passes that leave the visible bottom unchanged are ignored, so the
                // timestamp and the event only follow real changes.
                if (lastBottom == rect.bottom)
                    return;

                lastKeyboardStateChange = System.currentTimeMillis();

                screen = Screen.getScreenSize();
                Log.w("Bottom size Hidden %d / %d", screen.y - rect.bottom, lastSize);
                // A gap of more than 100 pixels between screen height and visible bottom counts as
                // shown; for example, screen 1920 and bottom 1100 give 820, so the keyboard is
                // shown.
                keyboardVisible = screen.y - rect.bottom > 100;
                if (!keyboardVisible) {
                    Tools.clearCurrentFocus();
                }

                lastBottom = rect.bottom;
                // lastSize is updated before posting, so both event arguments carry the same new
                // gap rather than the old and the new one.
                lastSize = screen.y - rect.bottom;
                Event.Bus.post(OnKeyboardSizeChanged.class).softInputSizeChanged(screen.y - rect.bottom, lastSize);
            }
        };

        root.getViewTreeObserver().addOnGlobalLayoutListener(listener);
    }

    public void dispose() {
        if (root == null || listener == null)
            return;

        root.getViewTreeObserver().removeOnGlobalLayoutListener(listener);
    }
}
