/*
 * Items must be BaseOnlineFilter instances; they are ordered by ascending priority.
 */
package com.mivivik.library.Core.search_filters.online

class PriorityComparator<T> : Comparator<T> {
	override fun compare(left: T, right: T): Int = (left as BaseOnlineFilter<*>).priority.compareTo((right as BaseOnlineFilter<*>).priority)
}
