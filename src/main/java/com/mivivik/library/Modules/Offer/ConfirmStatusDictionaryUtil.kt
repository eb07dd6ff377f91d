package com.mivivik.library.Modules.Offer

object ConfirmStatusDictionaryUtil {

    /**
     * Scans the values in order and returns the first whose code matches, for example 4 gives DLX;
     * null or an unknown code gives null.
     */
    fun getConfirmStatusDictionaryById(number: Int?): ConfirmStatusDictionary? {
        return ConfirmStatusDictionary.values()
            .firstOrNull { number != null && it.number == number }
    }
}
