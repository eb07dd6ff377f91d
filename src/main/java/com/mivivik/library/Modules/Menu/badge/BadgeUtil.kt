/*
 * Parses a JSON array string into badges and keeps only those with all four fields set.
 */
package com.mivivik.library.Modules.Menu.badge

import com.mivivik.library.Rest.Rest
import com.google.gson.reflect.TypeToken

import java.util.ArrayList

class BadgeUtil {
    companion object {
        fun from(data: String?): List<Badge>? {
            return try {
                // Null array elements are dropped; null or empty input makes Gson return null,
                // which passes through as null.
                Rest.getGson().fromJson<List<Badge?>>(data,
                    TypeToken.getParameterized(ArrayList::class.java, Badge::class.java).type)?.filterNotNull()?.filter {
                        it.title != null
                        && it.bgColor != null
                        && it.textColor != null
                        && it.visibleForDays != null
                }
            } catch (e: Exception) {
                // Any parse exception yields an empty list instead.
                ArrayList()
            }
        }
    }
}
