package com.fendedex.fenix.data.model

/** The logged user's personal data, as the user form reads and saves it. */
data class UserData(
    val name: String? = null,
    val email: String? = null,
)
