/*
 * Lists the five header types a ShelfHeader can carry in its type field.
 */
package com.mivivik.library.Pages.ChemistryShelfPage

enum class ShelfHeaderType {
	Gray, Green, GreenWithRackAndShelf, GreenWithShelf, Invisible
}
