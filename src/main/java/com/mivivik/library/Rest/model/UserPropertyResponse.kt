package com.mivivik.library.Rest.model

/**
 * Deserializes from a top-level JSON array, one item per element.
 */
class UserPropertyResponse : ArrayList<UserPropertyResponseItem>(){
    val BU_KEY = "BU"

    // Value of the first BU entry, or "ECT" when there is none or it has no value
    fun getBu(): String {
        val buObject = firstOrNull { it.key == BU_KEY }
        return buObject?.value ?: "ECT"
    }
}
