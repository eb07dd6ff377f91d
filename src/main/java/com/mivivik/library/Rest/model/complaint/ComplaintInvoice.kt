package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintInvoice(

    @field:SerializedName("DokNagId")
    var dokNagId: String?,

    @field:SerializedName("Sort")
    var sort: Int?,

    @field:SerializedName("TerminPlatnosci")
    var terminPlatnosci: String?,

    @field:SerializedName("WarunekWysylki")
    var warunekWysylki: String?,

    @field:SerializedName("IsDeliveryDocument")
    var isDeliveryDocument: Boolean?,

    @field:SerializedName("InvoiceToDeliveryDocument")
    var invoiceToDeliveryDocument: String?
) : ComplainSpinnerType {
    @Transient
    var disabled: Boolean = false

    companion object {
        const val CENTRAL_ASSORTMENT_CONDITION = "PK"
    }

    // The stored value is kept, but the getter always reports an invoice
    override var complaintSpinnerType: ComplainSpinnerEnum = ComplainSpinnerEnum.INVOICE
        get() = ComplainSpinnerEnum.INVOICE
        set(value) {
            field = value
        }

    // The stored value is kept, but the getter always shows the document id
    override var nameToDisplay: String? = null
        get() = dokNagId
        set(value) {
            field = value
        }

    /**
     * False when dokNagId is null or empty.
     */
    fun isNotEmpty(): Boolean = dokNagId?.isNotEmpty() ?: false

    /**
     * True only on an exact, case-sensitive match with "PK". A null condition never matches.
     */
    fun isCentralAssortment() = warunekWysylki == CENTRAL_ASSORTMENT_CONDITION
}
