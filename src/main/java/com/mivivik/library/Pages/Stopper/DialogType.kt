/*
 * Picks which of two text layouts StopperDialog builds in onCreateView.
 */
package com.mivivik.library.Pages.Stopper

enum class DialogType {
    A,
    B
}
