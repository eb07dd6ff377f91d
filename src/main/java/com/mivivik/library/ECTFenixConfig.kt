/*
 * Fills Config with a preset base URL, a fixed client id, the app logo, and the relative endpoint
 * paths for login, token refresh, user forms, password handling, user info and app access
 * revocation.
 */
package com.mivivik.library

import com.fendedex.fenix.FenixEndpoints

/**
 * Each construction builds a new FenixEndpoints, and passwordPolicy and getPasswordPolicy share
 * one path.
 */
class ECTFenixConfig : Config(
    baseUrl = AppConfig.PRESET.SERVER_ONLINE_API,
    clientId = "EplMobile",
    endpoints = FenixEndpoints(
        login = "api/ectmobile/Authorization/Login",
        refresh = "api/ectmobile/Authorization/RefreshV2",
        passwordPolicy = "api/ectmobile/password/policyExpressions",

        requiredFields = "api/ectmobile/UserForm/GetRequiredFields",
        saveUserData = "api/ectmobile/UserForm/SaveUserData",
        sendCode = "api/ectmobile/UserForm/SendCode",
        sendUserData = "api/ectmobile/UserForm/SendUserData",

        getPasswordPolicy = "api/ectmobile/password/policyExpressions",
        maybePasswordChange = "changePasswordByToken",
        recoverPassword = "api/ectmobile/password/reset",
        codeVerification = "api/ectmobile/password/VerifyCode",
        sendNewPassword = "/api/ectmobile/password/change",

        userInfo = "api/ectmobile/Authorization/userinfo",
        getRequiredPasswordChanges = "api/ectmobile/password/requiredChange",
        changePassword = "api/ectmobile/password/UserChange",

        getApplicationInfo = "Api/ectmobile/Authorization/GetApplicationInfo/",
        verifyUserAppAccessRevocation = "api/mobile/user/VerifyUserAppAccessRevocation",
        revokeUserApplicationAccess = "api/mobile/user/RevokeUserApplicationAccess",
    ),
    appLogo = R.drawable.ic_fendedex_logo_no_headline
)
