package com.mivivik.library.Utility.filtering.v2.model

// Read-only view of the selected items; changes go through select/deselect/selectAll/clearSelection
class Selection<T>(var mode: Mode, val selected: LinkedHashSet<T> = LinkedHashSet<T>()) :
    Set<T> by selected {

    enum class Mode {
        Single,
        Multi
    }

    fun select(item: T, select: Boolean = true) {
        // Single mode clears the set first, so at most one item stays selected. Deselecting never
        // clears the other items.
        if (mode == Mode.Single && select) {
            selected.clear()
        }
        if(select) {
            selected.add( item)
        }else {
            selected.remove(item)
        }
    }

    fun selectAll(items: List<T>) {
        // Bulk selection is allowed only in Multi mode. In Single mode it fails before anything is
        // changed.
        if (mode == Mode.Single) throw IllegalStateException("Cant select multiple items when selection mode == Single")
        selected.addAll(items)
    }


    fun deselect(item: T) {
        select(item, false)
    }

    fun clearSelection() {
        selected.clear()
    }

    // By default the copy gets its own set of selected items
    fun copy(mode: Mode = this.mode, selected: LinkedHashSet<T> = LinkedHashSet(this.selected)): Selection<T> {
        return Selection(mode, selected)
    }

}
