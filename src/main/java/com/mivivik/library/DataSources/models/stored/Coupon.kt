/*
 * Holds one coupon entry as Gson reads it from JSON, with each property bound to its JSON key
 * through SerializedName and left null, or false for the plain Booleans, when the key is absent.
 * The class extends the DBFlow BaseModel. Most fields are constructor parameters, while a few
 * header and cart fields live in the class body.
 */
package com.mivivik.library.DataSources.models.stored

import com.mivivik.library.DataSources.models.adapters.DateStringToTimestampAdapter
import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import com.raizlabs.android.dbflow.structure.BaseModel

data class Coupon (
    @Transient var dashboard: Boolean = false,
    @SerializedName("AcceptText") var acceptText: String? = null,
    @SerializedName("AcceptTextHEX") var acceptTextHEX: String? = null,
    @SerializedName("Activated") var activated: Boolean = false,
    @SerializedName("BackgroundHEX") var backgroundHEX: String? = null,
    @SerializedName("Bonus") var bonus: String? = null,
    @SerializedName("ButtonHEX") var buttonHEX: String? = null,
    @SerializedName("ButtonText") var buttonText: String? = null,
    @SerializedName("ButtonTextHEX") var buttonTextHEX: String? = null,
    @SerializedName("ClaimText") var claimText: String? = null,
    @SerializedName("ClaimTextHEX") var claimTextHEX: String? = null,
    @SerializedName("Claimed") var claimed: Boolean? = null,
    @SerializedName("CouponAmount") var couponAmount: Int? = null,
    @SerializedName("CouponId") var couponId: Int? = null,
    @SerializedName("CouponsLeft") var couponsLeft: Int? = null,
    @SerializedName("CouponsLeftHEX") var couponsLeftHEX: String? = null,
    @SerializedName("CouponsLeftText") var couponsLeftText: String? = null,
    @SerializedName("CouponsLeftTextHEX") var couponsLeftTextHEX: String? = null,
    @SerializedName("DueDate") @JsonAdapter(DateStringToTimestampAdapter::class) var dueDate: Long? = null,
    @SerializedName("FontHEX") var fontHEX: String? = null,
    @SerializedName("Photo") var Photo: String? = null,
    @SerializedName("PimUrl") var pimUrl: String? = null,
    @SerializedName("Price") var price: Double? = null,
    @SerializedName("ProductAmount") var productAmount: Int? = null,
    @SerializedName("ProductId") var productId: String? = null,
    @SerializedName("ProductName") var productName: String? = null,
    @SerializedName("ProductUnit") var productUnit: String? = null,
    @SerializedName("Seen") var seen: Boolean? = null,
    @SerializedName("SubcategorySAP") var subcategorySAP: String? = null,
    @SerializedName("VAT") var VAT: Double? = null,
    @SerializedName("ValidText") var ValidText: String? = null,
    @SerializedName("ValidTextHEX") var validTextHEX: String? = null,
    @SerializedName("Priority") var piority: Boolean? = null

): BaseModel() {
    // Properties declared in the body are filled by Gson like the rest, but they are left out of
    // the data class's equals, hashCode, toString, copy and component functions.
    @SerializedName("Icon") var headerIcon:String? = null

    @SerializedName("Name") var headerName:String? = null

    @SerializedName("AmountInCart") var amountInCart:Double? = null

    @SerializedName("FulfilledPercentage") var fulfilledPercentage:Int? = null

    // A missing or null "Priority" value reads as false here, so callers get a plain Boolean.
    val notNullPiority:Boolean
    get() = piority ?: false
}
