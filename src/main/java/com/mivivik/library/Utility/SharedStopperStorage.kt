package com.mivivik.library.Utility

/**
 * Stopper dialog state kept in the app's preferences: the API flag, and per dialog type a
 * counter and the last-shown date.
 */
object SharedStopperStorage {

    var shouldShowDialogFromApi: Boolean
        get() = SharedUtils.getPreferences().getBoolean("KEY_STOPPER_SHOW_FROM_API", false)
        set(value) = SharedUtils.getPreferences().edit().putBoolean("KEY_STOPPER_SHOW_FROM_API", value).apply()

    val STOPPER_A_COUNTER = StoredLong("KEY_STOPPER_A_COUNTER")
    val STOPPER_A_LAST_SHOWN_DATE = StoredLong("KEY_STOPPER_A_LAST_SHOWN_DATE")
    val STOPPER_B_COUNTER = StoredLong("KEY_STOPPER_B_COUNTER")
    val STOPPER_B_LAST_SHOWN_DATE = StoredLong("KEY_STOPPER_B_LAST_SHOWN_DATE")

    class StoredLong(private val key: String) {
        fun get(): Long = SharedUtils.getPreferences().getLong(key, 0L)

        fun setValue(value: Long) = SharedUtils.getPreferences().edit().putLong(key, value).apply()
    }
}
