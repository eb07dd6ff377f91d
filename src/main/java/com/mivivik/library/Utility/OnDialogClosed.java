/*
 * Callback interface notified, with no arguments, when a dialog closes.
 */
package com.mivivik.library.Utility;

public interface OnDialogClosed {
    void onDialogClosed();
}
