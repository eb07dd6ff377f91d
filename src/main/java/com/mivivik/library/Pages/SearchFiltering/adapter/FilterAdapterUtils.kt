/*
 * Declares a singleton object that has no members and holds no state.
 */
package com.mivivik.library.Pages.SearchFiltering.adapter

object FilterAdapterUtils
