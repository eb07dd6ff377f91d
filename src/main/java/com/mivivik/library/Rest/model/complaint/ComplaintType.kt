/*
 * Server-sent complaint category that also fills the complaint spinner, always as a KIND entry
 * shown by its name. The predicates compare the numeric id with ComplaintTypeIdDictionary codes to
 * pick how a complaint is handled.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintType(
    @SerializedName("DaysNumber")
    var daysNumber : Int?,
    @SerializedName("Id")
    var id: Int?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("NoCheckProducts")
    var noCheckProducts: Boolean?,
    @SerializedName("Type")
    var type: ComplaintTypeEnum?
) : ComplainSpinnerType {

    // The displayed name is always the type's name; the stored value is kept but not read.
    override var nameToDisplay: String? = null
        get() = name
        set(value) { field = value }

    // Always reported as KIND, regardless of what was set.
    override var complaintSpinnerType: ComplainSpinnerEnum = ComplainSpinnerEnum.KIND
        get() = ComplainSpinnerEnum.KIND

    fun isReturnType() = id != null && id == ComplaintTypeIdDictionary.RETURN.number

    fun isFreshTypeWithDate() = id != null && id == ComplaintTypeIdDictionary.FRESH_WRONG_QUALITY.number

    /**
     * A null id is never in the list, so this gives false; e.g. id 1002 gives true, while 1004
     * gives false.
     */
    fun isFreshTypeWithAttachments() = id in listOf(
        ComplaintTypeIdDictionary.FRESH_WRONG_QUALITY.number,
        ComplaintTypeIdDictionary.FRESH_NOT_ACCEPT.number,
        ComplaintTypeIdDictionary.FRESH_RECALL_GOODS.number
    )

    fun isFreshTypeWrongQuality() = id != null && id == ComplaintTypeIdDictionary.FRESH_WRONG_QUALITY.number

    /**
     * All four codes are non-null, so a null id gives false; e.g. id 1006 gives true.
     */
    fun isCountToReturnShorterText() =
        id == ComplaintTypeIdDictionary.SHORTAGES.number ||
                id == ComplaintTypeIdDictionary.SURPLUS.number ||
                id == ComplaintTypeIdDictionary.FRESH_SURPLUS.number ||
                id == ComplaintTypeIdDictionary.FRESH_SHORTAGES.number

    fun isSurplus() = id != null && id == ComplaintTypeIdDictionary.SURPLUS.number

    fun isSurplusFresh() = id != null && id == ComplaintTypeIdDictionary.FRESH_SURPLUS.number

    /**
     * True only for id 5 or 1005.
     */
    fun isSurplusOrSurplusFresh() = isSurplus() || isSurplusFresh()
}
