package com.fendedex.fenix.presentation.password.remind.enterData

import com.fendedex.fenix.core.prepareEmail

// Returns the prepared e-mail, or null when preparing it leaves the text unchanged.
private object PrepareEmailOrNull : (String) -> String? {
    override fun invoke(oldText: String): String? {
        val newText = prepareEmail(oldText)
        // Kotlin == compares string content, so an equal but distinct result still yields null.
        return if (newText == oldText) null else newText
    }
}
