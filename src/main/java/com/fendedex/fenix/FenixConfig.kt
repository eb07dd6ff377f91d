/*
 * Holds immutable settings in which the base URL, client id and app version name must be given,
 * while the mode, endpoint, error-display, OS, debug and device-id group options have defaults,
 * and appId and deviceId stay null unless suspend providers are passed.
 */
package com.fendedex.fenix

/**
 * As a data class, copy() can change single settings, and equals and hashCode compare every
 * constructor property, including the provider lambdas.
 */
data class FenixConfig(
    val baseUrl: String,
    val clientId: String,
    val appVersionName: String,

    val rememberMode: FenixRememberMode = FenixRememberMode.FILL_LOGIN_AND_PASSWORD,
    val registerMode: FenixRegisterMode = FenixRegisterMode.AUTO,
    val endpoints: FenixEndpoints = FenixEndpoints(),

    val errorUpsDescription: FenixErrorUpsDescription = FenixErrorUpsDescription.SHOW_ONLY_UUID,
    val osSystem: String = "Android",
    val inDebug: Boolean = false,

    // Optional suspend providers supplied by the caller
    val appId: (suspend () -> String)? = null,
    val deviceId: (suspend () -> String)? = null,
    val deviceIdGroup: List<String> = listOf(
        "pl.fendedex.mhurt",
        "com.fendedex.cashandcarry",
        "com.fendedex.ecservice",
        "pl.fendedex.fenixdemo",
        "pl.fendedex.fenixbemo",
    ),
)
