/*
 * Names the kinds of state tracked for the user and the app.
 */
package com.mivivik.library.Singletons.User

import androidx.annotation.Keep

@Keep
enum class StateType {
    LOGGED,
    VISIBILITY,
    BU,
    CONTRACTOR,
    APP_IN_FOCUS,
    SYNC_STATUS,
    SYNC_IN_PROGRESS,
    INTERNET,
    NEW_FENIX_TOKEN
}
