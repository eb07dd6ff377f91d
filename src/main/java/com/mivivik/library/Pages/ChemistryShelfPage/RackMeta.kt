/*
 * Bundles an open flag and an optional selected shelf with two click callbacks, one taking the
 * clicked shelf.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

data class RackMeta(
    val isOpened: Boolean,
    val selected: Shelf?,
    val onShelfClick: (shelf: Shelf) -> Unit,
    val onRackClick: () -> Unit
)
