/*
 * Row data with a label resource, optional value, visibility flag and mutable bold flag.
 */
package com.mivivik.library.Modules.Fresh.details.header

open class LabelValueItemDeal(val label: Int,val value: String?,val visible: Boolean = true,var boldValue: Boolean = true)
