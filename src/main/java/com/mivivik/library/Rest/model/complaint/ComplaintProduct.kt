/*
 * Gson model of a complaint product read from JSON, also offered as a PRODUCT entry in a spinner
 * through ComplainSpinnerType. Computed getters derive the enabled state and the display name from
 * the serialized fields instead of storing them.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintProduct(

        @SerializedName("Barcode")
        var barcode: String?,

        @SerializedName("DokNagId")
        var invoiceId: String?,

        @SerializedName("BottleId")
        var bottleId: Int?,

        @SerializedName("BottlesCount")
        var bottlesCount: Int?,

        @SerializedName("BottlesPerTransporter")
        var bottlesPerTransporter: Int?,

        @SerializedName("DocumentPosition")
        var documentPosition: String?,

        @SerializedName("DocumentsCount")
        var documentsCount: Double?,

        @SerializedName("Id")
        var id: String?,

        @SerializedName("Name")
        var name: String?,

        @SerializedName("TransporterId")
        var transporterId: Int?,

        @SerializedName("TransportersCount")
        var transportersCount: Int?,

        @SerializedName("Unit")
        var unit: String?,

        @SerializedName("IsChill")
        var isChill: Boolean?,

        @SerializedName("Gratis")
        var gratis: Boolean? = false
) : ComplainSpinnerType {

    /**
     * Builds a blank placeholder whose id is null, so isNotEmpty() is false and enabled stays
     * true; gratis is passed as null here, not its default false.
     */
    constructor() : this(null, null, 0, 0, 0, null, 0.0, null, null, null, 0, null, false, null)

    /**
     * A null bottlesCount counts as 0, so 3 gives true and 0 or null gives false.
     */
    fun hasBottles() = (bottlesCount ?: 0) > 0

    /**
     * Reads always return PRODUCT; an assigned value is stored but never returned.
     */
    override var complaintSpinnerType: ComplainSpinnerEnum = ComplainSpinnerEnum.PRODUCT
        get() = ComplainSpinnerEnum.PRODUCT

    fun isNotEmpty() : Boolean {
        // A null or empty id counts as empty.
        return id?.isNotEmpty() ?: false
    }

    fun getMappedUnitName() : String? {
        return com.mivivik.library.Rest.model.complaint.getMappedUnitName(unit)
    }

    // Enabled when there are documents left or the product is an empty placeholder
    @Transient
    var enabled: Boolean = true
        get() = (documentsCount?.let { it > 0 } ?: false || isNotEmpty().not())

    override var nameToDisplay: String? = null
        get() = ComplaintProductsUtil.getNameWithGratis(name, gratis)
}
