/*
 * Banner item that carries only the action run on button click.
 */
package com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.items

class FreshBanner(
    val onButtonClick: () -> Unit
)
