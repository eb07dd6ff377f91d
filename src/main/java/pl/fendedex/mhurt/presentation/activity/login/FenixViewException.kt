/*
 * An exception carrying a message and a required underlying cause.
 */
package pl.fendedex.mhurt.presentation.activity.login

class FenixViewException(message: String, cause: Throwable) : Exception(message, cause)
