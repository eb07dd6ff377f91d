/*
 * Request fields are required and response fields are nullable. The token fields link the bodies:
 * ResetPasswordResponse's resetToken matches VerifyCodeRequest's, and VerifyCodeResponse's
 * changePasswordToken matches ChangePasswordByCodeRequest's.
 */
package com.fendedex.fenix.data.model.password.reset

data class ResetPasswordRequest(
    val resetObject: String,
    val clientId: String,
)

data class ResetPasswordResponse(
    val resetToken: String? = null,
    val email: String? = null,
)

data class VerifyCodeRequest(
    val resetToken: String,
    val code: String,
    val clientId: String,
)

data class ChangePasswordByCodeRequest(
    val changePasswordToken: String,
    val newPassword: String,
    val clientId: String,
)

data class UserChangePasswordRequest(
    val oldPassword: String,
    val newPassword: String,
)

data class VerifyCodeResponse(
    val changePasswordToken: String? = null,
    val success: Boolean? = null,
)
