/*
 * Maps each known fresh status to its exact status name text and, for two of them, a colour
 * resource.
 */
package com.mivivik.library.Modules.Fresh.list

import com.mivivik.library.R

enum class FreshStatusType(var statusName: String, var colour: Int? = null) {
    COLLECTING_DECLARATIONS("Zbieranie deklaracji"),
    CORRECTION("Korekty deklaracji"),
    AFTER_DECLARING("Po deklarowaniu", R.color.ek_base_color),
    FINISHED("Zakończono"),
    NOT_ACTIVE("Nieaktywny", R.color.base_red),
}
