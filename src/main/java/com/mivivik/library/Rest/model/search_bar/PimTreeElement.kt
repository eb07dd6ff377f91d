/*
 * Builds a three-level category tree from a flat list of PIM category rows and answers queries
 * over it. The companion's from merges rows that share all three level ids and creates one node
 * per distinct level-1, level-2 and level-3 id. Each node is linked to its parent, and each level
 * is sorted by name with a locale collator. It then fills in counts, either summed upward from the
 * children or read from a search response. The walk and isGreen methods work on the finished tree,
 * whose root has no item.
 */
package com.mivivik.library.Rest.model.search_bar

import com.mivivik.library.DataSources.models.stored.PimCategory
import com.mivivik.library.Utility.filtering.v2.utils.preferredPlLocale
import com.mivivik.library.Utility.filtering.v2.utils.toSentenceCase
import java.text.Collator

class PimTreeElement(val parent: PimTreeElement? = null, var item: PimCategory? = null, var children: List<PimTreeElement> = listOf()) {
    class D(
        val data: List<OfferPimCategory>
    )

    /**
     * True when both items are non-null and equal; otherwise only the same instance counts, so two
     * distinct item-less nodes are never equal.
     */
    override fun equals(other: Any?): Boolean {
        return item?.takeIf { i->
            (other as? PimTreeElement)?.item?.let { i == it } ?: return@takeIf false
        } != null || super.equals(other)
    }

    /**
     * Matches equals so nodes can sit in the HashSet that isGreen takes; since item is a var,
     * changing it after insertion changes the hash.
     */
    override fun hashCode(): Int {
        return item?.hashCode() ?: super.hashCode()
    }

    override fun toString(): String {
        return item?.toString() ?: super.toString()
    }

    val isLeaf: Boolean
        get() = children.isEmpty()

    /**
     * Direct children come first, then each child's descendants recursively, so every grandchild
     * follows all direct children.
     */
    fun allChildren(): List<PimTreeElement> = children + children.flatMap { it.allChildren() }

    /**
     * Nearest parent first, ending with the topmost node, which has no parent.
     */
    fun allParents(): List<PimTreeElement> = parent?.let { listOf(it) + it.allParents() } ?: listOf()

    /**
     * Null items compare equal on every level, so two item-less nodes match.
     */
    fun sameLevels(other: PimTreeElement) = item?.level1PimId == other.item?.level1PimId &&
            item?.level2PimId == other.item?.level2PimId && item?.level3PimId == other.item?.level3PimId

    // An element counts as selected when it is in the selection or shares all three PIM level ids with a selected one
    private fun isGreenSelected(el: PimTreeElement, selection: HashSet<PimTreeElement>): Boolean {
        if (selection.contains(el)) return true
        return selection.any {
            it.item?.level1PimId == el.item?.level1PimId &&
                it.item?.level2PimId == el.item?.level2PimId &&
                it.item?.level3PimId == el.item?.level3PimId
        }
    }

    /**
     * Green when this node, a child, a grandchild or any ancestor is selected; deeper descendants
     * are not checked, which matches the three levels that from builds.
     */
    fun isGreen(selected: HashSet<PimTreeElement>): Boolean {
        if (isGreenSelected(this, selected)) return true
        if (children.any {
                isGreenSelected(it, selected) || it.children.any { isGreenSelected(it, selected) }
            }) return true
        return allParents().any {
            isGreenSelected(it, selected)
        }
    }

    companion object {
        /**
         * A null raw list is treated as empty and yields a root with no children; the kept row of
         * each group has its subcategorySAP rewritten in place.
         */
        fun from(raw: List<PimCategory>?, categoriesResponse: List<SearchDataResponse>? = null): PimTreeElement {
            val data: List<PimCategory> = raw ?: emptyList()
            // The key joins the three level ids, e.g. two rows with equal ids and SAP values a and
            // b become the first row, with both values sentence-cased and joined by a comma.
            val pimSubcategories = data.groupBy { entry ->
                entry.level1PimId + " | " + entry.level2PimId + " | " + entry.level3PimId
            }
                .map {
                    it.value.first().also { sub->
                        sub.subcategorySAP = it.value.joinToString(",") { it.subcategorySAP.toSentenceCase() }
                    }
                }
            // Keeps the first entry per level1PimId; PRIMARY strength makes the name order ignore
            // case and accents.
            val uniqueCategories = pimSubcategories.distinctBy { it.level1PimId }.map { PimCategory(it, 1, it.count) }.sortedWith { p1, p2 ->
                Collator.getInstance(preferredPlLocale).apply { strength= Collator.PRIMARY }.compare(p1.level1Name, p2.level1Name)
            }
            // Level-2 and level-3 rows with blank ids are dropped, so a node may end up with no
            // children; level-3 rows are grouped by level2PimId without being rewrapped.
            val uniqueSubcategories = pimSubcategories.distinctBy { it.level2PimId }.filter { !it.level2PimId.isNullOrBlank() }.map { PimCategory(it, 2, it.count) }.groupBy { it.level1PimId }
            val uniqueSubSubcategories = pimSubcategories.distinctBy { it.level3PimId }.filter { !it.level3PimId.isNullOrBlank() }.groupBy { it.level2PimId }

            val root = PimTreeElement()
            root.children = uniqueCategories.map {
                PimTreeElement(root, it).also { el ->
                    el.children = (uniqueSubcategories[it.level1PimId] ?: emptyList()).map {
                        PimTreeElement(el, it).also { el ->
                            el.children = (uniqueSubSubcategories[it.level2PimId] ?: emptyList()).map { PimTreeElement(el, it) }.sortedWith { p1, p2 ->
                                Collator.getInstance(preferredPlLocale).apply { strength= Collator.PRIMARY }.compare(p1.item?.level3Name, p2.item?.level3Name)
                            }
                        }
                    }.sortedWith { p1, p2 ->
                        Collator.getInstance(preferredPlLocale).apply { strength= Collator.PRIMARY }.compare(p1.item?.level2Name, p2.item?.level2Name)
                    }
                }
            }
            // With no response, counts roll up: each level-2 node takes the sum of its level-3
            // counts, then each level-1 node the sum of its updated level-2 counts; a zero sum
            // keeps the node's own count, e.g. level-3 counts 2 and 3 make the parent 5.
            root.children = if(categoriesResponse.isNullOrEmpty()){
                root.children.mapNotNull { l1 ->
                    l1.also { l1 ->
                        l1.children.forEach { l2 ->
                            l2.children.sumOf { it.item?.count ?: 0 }.takeIf { it != 0 }?.let {
                                l2.item?.count = it
                            }
                        }
                        l1.children.sumOf { it.item?.count ?: 0 }.takeIf { it != 0 }?.let {
                            l1.item?.count = it
                        }
                    }
                }
            }else{
                root.children.map { l1 ->
                    l1.also { l1 ->
                        l1.children.map { l2 ->
                            l2.also {
                                // Level-2 counts come from the response entry named "02", matched
                                // by categoryId; without a match the count stays as built, and
                                // level-3 counts are never changed on this path.
                                categoriesResponse
                                    .find { it.name == "02" }?.values
                                    ?.find { it.categoryId == l2.item?.level2PimId }?.count?.let {
                                        l2.item?.count = it
                                    }
                            }
                        }
                        // Level-1 counts come from the entry named "01" in the same way.
                        categoriesResponse
                            .find { it.name == "01" }?.values
                            ?.find { it.categoryId == l1.item?.level1PimId }?.count?.let {
                                l1.item?.count = it
                            }
                    }
                }
            }
            return root
        }
    }
}
