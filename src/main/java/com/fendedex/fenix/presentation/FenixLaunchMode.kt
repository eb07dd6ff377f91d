package com.fendedex.fenix.presentation

enum class FenixLaunchMode {
    Login,
    ChangePassword,
    ChangePersonalInfo,
}

/** A page that handles back itself returns true. */
interface FenixIOnBackPressed {
    fun onBackPressed(): Boolean
}
