/*
 * Keeps chosen items in insertion order and exposes them as a read-only Set by delegating to
 * selected. In Single mode every select call clears the set before adding, so that call leaves one
 * item.
 */
package com.mivivik.library.Core.search_filters.base

class Selection<T>(var mode: Mode, val selected: LinkedHashSet<T> = linkedSetOf()): Set<T> by selected {

    enum class Mode {
        Single, Multi
    }

    fun select(item: T, select: Boolean = true) {
        // In Single mode a new item replaces the old one: select(a) then select(b) leaves only b.
        // Deselecting never clears.
        if (mode == Mode.Single && select) {
            selected.clear()
        }

        if (select) {
            selected.add(item)
        } else {
            selected.remove(item)
        }
    }

    fun selectAll(items: List<T>) {
        if (mode == Mode.Single) {
            throw IllegalStateException("Cant select multiple items when selection mode == Single")
        } else {
            selected.addAll(items)
        }
    }

    fun clearSelection() {
        selected.clear()
    }

    fun deselect(item: T) {
        select(item, false)
    }

    /**
     * By default the set is copied, so the copy and the original do not share selected.
     */
    fun copy(mode: Mode = this.mode, selected: LinkedHashSet<T> = LinkedHashSet<T>(this.selected)): Selection<T> {
        return Selection<T>(mode, selected)
    }
}
