/*
 * Sorts offers for display: it flags which offers are substitutes or have one, ranks them by
 * delivery state, name and count, then moves each substitute group directly after the offer it
 * replaces. The flags are written onto the passed-in objects.
 */
package com.mivivik.library.Modules.Offer

import com.mivivik.library.DataSources.models.stored.OrderOffer

object OrderSort {
    /* This function sorts the offer:
    BY: 1. delivery state (based on counts), descending
        2. wareName alphabetically
        3. selected numbers descending
    * For offers with substitute:
    * sub items are grouped by their parent ware
    * after first sorting, the sub group is inserted after the parent item
     */
    fun sortOrderList(orderList: List<OrderOffer>) : List<OrderOffer> {
        // An offer counts as a substitute only if the ware it replaces is in this same list; a
        // substituteWareId with no matching ware leaves the offer in the normal list.
        orderList.forEach {
            it.hasSubstitute = orderList.any { order -> order.substituteWareId == it.wareId }
            it.substitute = !it.substituteWareId.isNullOrEmpty() && orderList.any { it2 -> it2.wareId == it.substituteWareId }
        }
        val substituteDelivered = 2f
        val mainDelivered = 3f
        val mainNotDelivered = 4f
        val mainNeutral = 1f
        val sorted = orderList.sortedWith{
            o1, o2 ->
            val o1res = when {
                o1.countReal == 0f && !o1.hasSubstitute -> mainNotDelivered
                o1.countReal == 0f -> substituteDelivered
                o1.countReal != 0f && o1.count > o1.countReal -> mainDelivered
                else -> mainNeutral
            }
            val o2res = when {
                o2.countReal == 0f && !o2.hasSubstitute -> mainNotDelivered
                o2.countReal == 0f -> substituteDelivered
                o2.countReal != 0f && o2.count > o2.countReal -> mainDelivered
                else -> mainNeutral
            }
            when {
                o1res < o2res -> 1
                o1res > o2res -> -1
                else -> {
                    val byName = compareValues(o1.wareName, o2.wareName)
                    if (byName != 0) byName else o2.count.compareTo(o1.count)
                }
            }
        }.toMutableList()
        sorted.forEach {
            it.hasSubstitute = sorted.any { order -> order.substituteWareId == it.wareId }
            it.substitute = !it.substituteWareId.isNullOrEmpty() && sorted.any { it2 -> it2.wareId == it.substituteWareId }
        }
        val subList = sorted.filter { it.substitute }
        val normalList = sorted.filter { !it.substitute }.toMutableList()
        // Keys are parent ware ids, and the map keeps first-seen order, which decides which group
        // is inserted first.
        val subMap = mutableMapOf<String?, MutableList<OrderOffer>>()
        subList.forEach { subWare ->
            val substitutes = subMap.getOrPut(subWare.substituteWareId) { mutableListOf() }
            substitutes.add(subWare)
        }
        subMap.forEach { (subWareId, subWares) ->
            val position = normalList.indexOfFirst { it.wareId == subWareId }
            normalList.addAll(position + 1, subWares)
        }
        return normalList
    }
}
