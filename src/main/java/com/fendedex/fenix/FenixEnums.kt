package com.fendedex.fenix

enum class FenixRememberMode {
    DISABLED,
    FILL_LOGIN,
    FILL_LOGIN_AND_PASSWORD,
    AUTO_LOGIN,
}

enum class FenixRegisterMode {
    AUTO,
    API,
    REGISTER_CALLBACK,
    NONE,
}

enum class FenixErrorUpsDescription {
    SHOW_ONLY_UUID,
    SHOW_ONLY_DESCRIPTION,
    SHOW_UUID_WITH_DESCRIPTION,
}

/**
 * logo is a drawable resource id shown above the login form; 0 shows none.
 */
data class FenixUiConfig(
    val logo: Int = 0,
)
