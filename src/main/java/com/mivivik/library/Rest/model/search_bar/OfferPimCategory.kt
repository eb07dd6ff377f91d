/*
 * Holds one node of a three-level category path: an id and name per level, a SAP subcategory id
 * and a local rowId. It is persisted through DBFlow's BaseModel and filled by Gson from the
 * annotated keys. The level-limited constructor and copy cut a category back to an ancestor, while
 * level and displayName read its deepest filled level.
 */
package com.mivivik.library.Rest.model.search_bar

import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

class OfferPimCategory() : BaseModel() {
    var rowId: Long = 0

    @SerializedName("PimIdPoziom1")
    var id1: String = ""

    @SerializedName("PimIdPoziom2")
    var id2: String = ""

    @SerializedName("PimIdPoziom3")
    var id3: String = ""

    @SerializedName("Nazwa1")
    var name1: String = ""

    @SerializedName("Nazwa2")
    var name2: String = ""

    @SerializedName("Nazwa3")
    var name3: String = ""

    @SerializedName("PodkategoriaSAP")
    var sapSubCategoryId: String = ""

    /**
     * Keeps only levels 1 through level, so deeper ids and names stay empty and rowId stays 0,
     * while the SAP id is copied whatever the level. Because the level property is zero-based,
     * copy(level) on a category with id3 set passes 2, keeps id1 and id2, and yields its parent.
     */
    constructor(item: OfferPimCategory, level: Int) : this() {
        if (level >= 1) {
            id1 = item.id1
            name1 = item.name1
        }
        if (level >= 2) {
            id2 = item.id2
            name2 = item.name2
        }
        if (level >= 3) {
            id3 = item.id3
            name3 = item.name3
        }
        sapSubCategoryId = item.sapSubCategoryId
    }

    val displayName: String get() = if (name3.isNotBlank()) name3 else if(name2.isNotBlank()) name2 else name1

    // Zero-based depth of the deepest filled category id
    val level: Int get() = if (id3.isNotBlank()) 2 else if (id2.isNotBlank()) 1 else 0

    override fun toString(): String =
        "OfferPimCategory(rowId=$rowId, id1='$id1', id2='$id2', id3='$id3', name1='$name1', name2='$name2', name3='$name3', sapSubCategoryId='$sapSubCategoryId')"

    fun copy(level: Int): OfferPimCategory = OfferPimCategory(this, level)

    /**
     * Names are left out, so rows that differ only in names are equal; hashCode uses the same five
     * fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OfferPimCategory) return false
        if (rowId != other.rowId) return false
        if (id1 != other.id1) return false
        if (id2 != other.id2) return false
        if (id3 != other.id3) return false
        if (sapSubCategoryId != other.sapSubCategoryId) return false
        return true
    }

    override fun hashCode(): Int {
        var result = rowId.hashCode()
        result = 31 * result + id1.hashCode()
        result = 31 * result + id2.hashCode()
        result = 31 * result + id3.hashCode()
        result = 31 * result + sapSubCategoryId.hashCode()
        return result
    }
}
