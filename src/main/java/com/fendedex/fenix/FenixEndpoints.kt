/*
 * Collects the API paths as constructor defaults, so a host can replace any single path by a named
 * argument and keep the rest. The aliases at the end are getters, not stored values: each read
 * returns the current constructor field, so overriding login also changes userLogin, and copy
 * keeps them in step.
 */
package com.fendedex.fenix

/**
 * Paths relative to FenixConfig.baseUrl. The names the module reads (userLogin, refreshLogin, ...)
 * point at the paths given here.
 */
data class FenixEndpoints(
    val login: String = "api/ectmobile/Authorization/Login",
    val refresh: String = "api/ectmobile/Authorization/RefreshV2",
    val passwordPolicy: String = "api/ectmobile/password/policyExpressions",

    val requiredFields: String = "api/ectmobile/UserForm/GetRequiredFields",
    val saveUserData: String = "api/ectmobile/UserForm/SaveUserData",
    val sendCode: String = "api/ectmobile/UserForm/SendCode",
    val sendUserData: String = "api/ectmobile/UserForm/SendUserData",

    val getPasswordPolicy: String = "api/ectmobile/password/policyExpressions",
    val maybePasswordChange: String = "changePasswordByToken",
    val recoverPassword: String = "api/ectmobile/password/reset",
    val codeVerification: String = "api/ectmobile/password/VerifyCode",
    val sendNewPassword: String = "/api/ectmobile/password/change",

    val userInfo: String = "api/ectmobile/Authorization/userinfo",
    val getRequiredPasswordChanges: String = "api/ectmobile/password/requiredChange",
    val changePassword: String = "api/ectmobile/password/UserChange",

    val getApplicationInfo: String = "Api/ectmobile/Authorization/GetApplicationInfo/",
    val verifyUserAppAccessRevocation: String = "api/mobile/user/VerifyUserAppAccessRevocation",
    val revokeUserApplicationAccess: String = "api/mobile/user/RevokeUserApplicationAccess",
) {
    /**
     * Example: FenixEndpoints(login = "auth/in") gives userLogin "auth/in", because the alias has
     * no value of its own.
     */
    val userLogin: String get() = login
    val refreshLogin: String get() = refresh
    val userChangePassword: String get() = changePassword
    val changePasswordByCode: String get() = sendNewPassword
    val requiredChangePassword: String get() = getRequiredPasswordChanges
    val validityUserInfo: String get() = userInfo
}
