/*
 * Holds a display name, a data name and a filter name, each mutable and empty by default.
 */
package com.mivivik.library.Core.search_filters.online.universalFilter

class UniversalFilterStructure(var displayName: String = "",
                               var dataName: String = "",
                               var filterName: String = "")
