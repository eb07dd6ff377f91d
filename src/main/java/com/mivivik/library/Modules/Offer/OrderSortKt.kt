/*
 * Moves an item to newIndex, counted after its removal; absent items are ignored.
 */
@file:JvmName("OrderSortKt")

package com.mivivik.library.Modules.Offer

fun <T> MutableList<T>.move(item: T, newIndex: Int) {
    val oldIndex = indexOf(item)
    if (oldIndex < 0) return
    this.removeAt(oldIndex)
    this.add(newIndex, item)
}
