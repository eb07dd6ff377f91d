package com.fendedex.fenix.domain.user

import java.io.Serializable

/**
 * What the login form starts from. fillCredentials asks the form to put login and password into
 * its fields; refreshToken lets the login go through the refresh call instead.
 */
data class FenixLoginCredentials(
    val login: String? = null,
    val password: String? = null,
    val refreshToken: String? = null,
    val rememberMe: Boolean = false,
    val fillCredentials: Boolean = false,
) : Serializable

/**
 * Filled by the host app's onLoginReady with the login data it stored itself.
 */
class FenixLoginDataInput(
    var login: String? = null,
    var password: String? = null,
    var rememberMe: Boolean? = null,
)
