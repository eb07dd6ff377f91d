/*
 * Listener for a permission request result, passed as a boxed Boolean that may be null.
 */
package com.mivivik.library.Events;

import com.inverce.mod.events.annotation.Listener;

public interface OnRequestPermissionResultListener extends Listener {
    void onPermissionResult(Boolean result);
}
