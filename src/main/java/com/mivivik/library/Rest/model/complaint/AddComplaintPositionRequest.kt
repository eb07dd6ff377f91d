/*
 * Carries one complaint position as JSON, with Gson writing each property under its capitalized
 * key: the product, the bottle and transporter counts, the invoice and document values, the
 * reason, the status and a contact phone.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

/**
 * Only Fresh, Gratis and CentralWarehouse have defaults (false), so Kotlin callers must pass every
 * other argument, even null. ItemValue and ValueOnDocument are Doubles, and ProductDate is an
 * unparsed string.
 */
data class AddComplaintPositionRequest(
    @SerializedName("BottleId")
    var bottleId: String?,
    @SerializedName("BottlesCount")
    var bottlesCount: Int?,
    @SerializedName("BottlesPerTransporter")
    var bottlesPerTransporter: Int?,
    @SerializedName("ComplaintTypeId")
    var complaintTypeId: String?,
    @SerializedName("DocumentPosition")
    var documentPosition: String?,
    @SerializedName("InvoiceNumber")
    var invoiceNumber: String?,
    @SerializedName("ItemValue")
    var itemValue: Double?,
    @SerializedName("ProductId")
    var productId: String?,
    @SerializedName("Reason")
    var reason: String?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("TransporterId")
    var transporterId: String?,
    @SerializedName("TransportersCount")
    var transportersCount: Int?,
    @SerializedName("ValueOnDocument")
    var valueOnDocument: Double?,
    @SerializedName("ProductDate")
    var productDate: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("Fresh")
    var fresh: Boolean? = false,
    @SerializedName("Gratis")
    var gratis: Boolean? = false,
    @SerializedName("CentralWarehouse")
    var centralWarehouse: Boolean? = false,
    @SerializedName("PhoneNumber")
    var phoneNumber: String?,
    @SerializedName("NumberOfPackages")
    var numberOfPackages: Int?
)
