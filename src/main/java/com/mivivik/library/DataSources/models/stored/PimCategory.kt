/*
 * Models a category with up to three levels, each with an id and a name, keyed by the
 * subcategorySAP value. Rows come from JSON through Gson and are stored in offer_pim_category
 * through DBFlow. The companion looks up one row by that key. Derived getters choose the deepest
 * filled level. copy() builds a version cut down to a given depth.
 */
package com.mivivik.library.DataSources.models.stored

import com.google.gson.annotations.SerializedName
import com.mivivik.library.DataSources.sources.DB
import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.sql.language.SQLite
import com.raizlabs.android.dbflow.structure.BaseModel

@Table(
        name = "offer_pim_category",
        database = DB::class)
open class PimCategory() : BaseModel() {
    companion object {
        /**
         * Returns the first row whose subcategorySAP matches, or null when there is none.
         */
        fun from(sapSubCategory: String?) : PimCategory? {
            return SQLite.select()
                    .from(PimCategory::class.java)
                    .where(PimCategory_Table.subcategorySAP.eq(sapSubCategory))
                    .querySingle()
        }

    }

    @SerializedName("Utworzono")
    var created: String? = null

    @SerializedName("Modyfikacja")
    var modification: String? = null

    // Name and id getters never return null; a missing value reads as an empty string
    @SerializedName("PimIdPoziom1")
    @get:Column
    var level1PimId: String? = null
        get() = field ?: ""

    @SerializedName("Nazwa1")
    @get:Column
    var level1Name: String? = null
        get() = field ?: ""

    @SerializedName("PimIdPoziom2")
    @get:Column
    var level2PimId: String? = null
        get() = field ?: ""

    @SerializedName("Nazwa2")
    @get:Column
    var level2Name: String? = null
        get() = field ?: ""

    @SerializedName("PimIdPoziom3")
    @get:Column
    var level3PimId: String? = null
        get() = field ?: ""

    @SerializedName("Nazwa3")
    @get:Column
    var level3Name: String? = null
        get() = field ?: ""

    /**
     * Unlike the level ids and names, this key has no fallback getter, so it can read as null.
     */
    @SerializedName("PodkategoriaSAP")
    @get:PrimaryKey
    var subcategorySAP: String? = null

    /**
     * Optional row count, set only through the level-limited constructor or direct assignment.
     */
    @get:Column
    var count: Int? = null

    /**
     * Picks the deepest non-blank name. For example, names "A", "B" and "" give "B". If all are
     * blank it returns level1Name, which is then an empty string.
     */
    val displayName: String? get() = if(!level3Name.isNullOrBlank()) {
        level3Name
    } else if(!level2Name.isNullOrBlank()) {
        level2Name
    } else {
        level1Name
    }

    /**
     * Zero-based depth taken from the ids: a level-3 id gives 2, a level-2 id alone gives 1, and
     * otherwise 0.
     */
    val levelCategory : Int get() =  if (!level3PimId.isNullOrBlank()) 2 else if (!level2PimId.isNullOrBlank()) 1 else 0
    /**
     * The same depth as levelCategory, written as the strings "03", "02" or "01".
     */
    val requestCategoryLevel : String get() = if (!level3PimId.isNullOrBlank()) {
        "03"
    } else if (!level2PimId.isNullOrBlank()) {
        "02"
    } else {
        "01"
    }

    /**
     * Depends only on the level-2 id. An item with a level-3 id but a blank level-2 id therefore
     * returns null.
     */
    val requestAssortmentLevel : String? get() = if (!level2PimId.isNullOrBlank()) "02" else null

    /**
     * Copies the levels up to `level` inclusive; deeper levels stay null and read as "". The key
     * and count are always copied. For example, level 2 keeps ids 1 and 2 and drops id 3, so
     * levelCategory becomes at most 1.
     */
    constructor(item : PimCategory, level: Int, count:Int?=null) : this() {
        if(level >= 1) {
            level1PimId = item.level1PimId
            level1Name = item.level1Name
        }
        if(level >= 2) {
            level2PimId = item.level2PimId
            level2Name = item.level2Name
        }
        if(level >= 3) {
            level3PimId = item.level3PimId
            level3Name = item.level3Name
        }
        subcategorySAP = item.subcategorySAP
        this.count = count
    }

    override fun toString(): String {
        return "OfferPimCategory(rowId=${subcategorySAP}, id1='${level1PimId}', id2='${level2PimId}', id3='${level3PimId}', name1='${level1Name}', name2='${level2Name}', name3='${level3Name}', sapSubCategoryId='${subcategorySAP}', count='$count')"
    }

    fun copy(level: Int, count: Int? = null) : PimCategory {
        return PimCategory(this, level, count)
    }

    /**
     * Compares the key and the three level ids only, so names and count do not matter. Because the
     * getters return "", a null id equals a blank one.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is PimCategory) return false

        if(this.subcategorySAP != other.subcategorySAP) return false

        if(this.level1PimId != other.level1PimId) return false
        if(this.level2PimId != other.level2PimId) return false
        if(this.level3PimId != other.level3PimId) return false

        return true
    }

    /**
     * Hashes the same fields that equals compares, so equal items produce equal hashes.
     */
    override fun hashCode(): Int {
        var result = subcategorySAP?.hashCode() ?: 0
        result = 31 * result + (level1PimId?.hashCode() ?: 0)
        result = 31 * result + (level2PimId?.hashCode() ?: 0)
        result = 31 * result + (level3PimId?.hashCode() ?: 0)
        result = 31 * result + (subcategorySAP?.hashCode() ?: 0)
        return result
    }
}
