/*
 * Password policy reply: expression strings, null when the reply has none.
 */
package com.fendedex.fenix.data.model

data class PasswordRequirements(
    val expressions: List<String>? = null,
)
