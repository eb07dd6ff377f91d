/*
 * A text view in the error color that shows how many login attempts are left, or nothing.
 */
package com.fendedex.fenix.presentation.core.views.box

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.fendedex.fenix.R

/**
 * Says how many login attempts are left before the account is blocked.
 */
class LoginAttemptsErrorBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        setTextColor(ContextCompat.getColor(context, R.color.fenixError))
    }

    fun bind(remainingLoginAttempts: Int?) {
        // A null count sets null text, so the box is empty; a count of 3 gives the fixed label
        // ending in 3.
        text = remainingLoginAttempts?.let { "Pozostałe próby logowania: $it" }
    }
}
