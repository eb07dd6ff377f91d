/*
 * Single-method callback that receives a Location result.
 */
package com.mivivik.library.Utility;

import android.location.Location;

public interface LocationCallback {
    void onReceive(Location location);
}
