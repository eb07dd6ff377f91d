/*
 * Pairs a value with optional display text and an enabled flag, enabled by default.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.typeDialog.base

data class KeyValueItem<T>(var item: T, var nameToDisplay: String?, var enabled:Boolean=true)
