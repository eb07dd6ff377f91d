/*
 * Maps each availability name sent by the server to a label, a progress value and a color; NONE,
 * with an empty name, is the fallback.
 */
package com.mivivik.library.Pages.DayHits

import com.mivivik.library.R

enum class DayHitAvailability (val nameFromServer : String, val text : Int, val progress  : Int, val color : Int) {
    MIN("min", R.string.day_hit_small_availability, 15, R.color.base_red),
    MID("mid", R.string.day_hit_medium_availability, 70, R.color.day_hits_orange),
    MAX("max", R.string.day_hit_big_availability, 100, R.color.green_progress),
    END("end", R.string.day_hit_none_availability, 0, R.color.l_black_text ),
    NONE("", R.string.day_hit_none_availability, 0, R.color.base_red );
}
