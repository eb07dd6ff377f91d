/*
 * Pairs an inflated root view with its view binding so both can be returned together.
 */
package com.mivivik.library.Core.page

import android.view.View
import androidx.viewbinding.ViewBinding

data class InflateResult<BINDING : ViewBinding>(
    val view: View,
    val binding: BINDING,
)
