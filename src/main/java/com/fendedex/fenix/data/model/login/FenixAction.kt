/*
 * Actions the host may forbid through Fenix.actionAllowed, asked by isActionAllowed.
 */
package com.fendedex.fenix.data.model.login

enum class FenixAction {
    CallbackRegister,
    Login,
    RemindPassword,
}
