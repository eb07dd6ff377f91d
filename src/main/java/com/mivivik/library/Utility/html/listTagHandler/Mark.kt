package com.mivivik.library.Utility.html.listTagHandler

/**
 * Marker interface for spans that mark list items in text
 */
interface Mark
