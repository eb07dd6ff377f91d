/*
 * Holds one complaint position as read from or written to JSON with Gson, each property bound to
 * its JSON key by SerializedName. CreateDate is converted by DateStringToTimestampAdapter, so the
 * text date ends up stored as a Long. Every property is nullable, so a key missing from the
 * payload leaves that property null. Two helpers derive values from the parsed fields.
 */
package com.mivivik.library.Rest.model.complaint

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

/**
 * Equality and hashCode cover every constructor property, including the attachments list, so two
 * positions that differ only in one attachment are not equal.
 */
data class ComplaintPosition(
    @SerializedName("BottlesCount")
    var bottlesCount: Int?,
    @SerializedName("BottleId")
    var bottleId: String?,
    @SerializedName("BottlesPerTransporter")
    var bottlesPerTransporter: Int?,
    @SerializedName("TransporterId")
    var transporterId: String?,
    @SerializedName("ComplaintGroup")
    var complaintGroup: String?,
    @SerializedName("ComplaintId")
    var complaintId: Int?,
    @SerializedName("ComplaintTypeId")
    var complaintTypeId: Int?,
    @JsonAdapter(DateStringToTimestampAdapter::class)
    @SerializedName("CreateDate")
    var createDate: Long?,
    @SerializedName("DeliveryNumber")
    var deliveryNumber: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("DocumentPosition")
    var documentPosition: String?,
    @SerializedName("InvoiceNumber")
    var invoiceNumber: String?,
    @SerializedName("ItemValue")
    var itemValue: Double?,
    @SerializedName("Price")
    var price: Double?,
    @SerializedName("ProductDate")
    var productDate: String?,
    @SerializedName("ProductId")
    var productId: String?,
    @SerializedName("ProductName")
    var productName: String?,
    @SerializedName("Quantity")
    var quantity: Double?,
    @SerializedName("Reason")
    var reason: String?,
    @SerializedName("ReasonDescription")
    var reasonDescription: String?,
    @SerializedName("SettlingMethod")
    var settlingMethod: String?,
    @SerializedName("Status")
    var status: String?,
    @SerializedName("StringValue")
    var stringValue: String?,
    @SerializedName("TransportersCount")
    var transportersCount: Int?,
    @SerializedName("ValueOnDocument")
    var valueOnDocument: String?,
    @SerializedName("ZdjecieUrl")
    var image: String?,
    @SerializedName("Fresh")
    val fresh: Boolean?,
    @SerializedName("FreshAttachmentTempId")
    val FreshAttachmentTempId: String?,
    @SerializedName("Attachments")
    var attachments: List<Attachment>?,
    @SerializedName("Unit")
    var unit: String?,
    @SerializedName("Gratis")
    val gratis: Boolean?,
    @SerializedName("CentralWarehouse")
    var centralWarehouse: Boolean?,
    @SerializedName("PhoneNumber")
    var phoneNumber: String?,
    @SerializedName("NumberOfPackages")
    var numberOfPackages: Int?
) {
    // The !! is needed because bottlesCount is a mutable var, which the compiler will not
    // smart-cast after the null check; null gives false, 0 gives false, 3 gives true.
    fun hasBottles() = bottlesCount != null && bottlesCount!! > 0
    // This member takes no parameters, so the call with unit resolves to the one-argument
    // getMappedUnitName rather than recursing; unit may be null.
    fun getMappedUnitName() = getMappedUnitName(unit)
}
