/*
 * Holds an integer code per complaint form field, read by Gson from the capitalised JSON names,
 * and the Int? extensions isShow, isMandatory and isPhotoMandatory turn each code into a
 * visibility or requirement check. A field left out of the constructor call keeps the code 0.
 */
package com.mivivik.library.Rest.model.complaint

import com.google.gson.annotations.SerializedName

data class ComplaintAvailableFields(
        @SerializedName("ComplaintReasonField") var complaintReasonField: Int? = 0,
        @SerializedName("ComplaintTypeField") var complaintTypeField: Int? = 0,
        @SerializedName("DeliveryField") var deliveryField: Int? = 0,
        @SerializedName("DescriptionOfComplaintField") var descriptionOfComplaintField: Int? = 0,
        @SerializedName("DocumentField") var documentField: Int? = 0,
        @SerializedName("PhotoLabelField") var photoLabelField: Int? = 0,
        @SerializedName("PhotoProductField") var photoProductField: Int? = 0,
        @SerializedName("PhotoTemperatureMonitoringField") var photoTemperatureMonitoringField: Int? = 0,
        @SerializedName("ProductDateField") var productDateField: Int? = 0,
        @SerializedName("ProductField") var productField: Int? = 0,
        @SerializedName("QuantityField") var quantityField: Int? = 0,
        @SerializedName("RequestedPriceField") var requestedPriceField: Int? = 0,
        @SerializedName("ValueOnDocumentField") var valueOnDocumentField: Int? = 0,
        @SerializedName("NumberOfPackagesField") var numberOfPackagesField: Int? = 0,
        @SerializedName("PhoneNumberField") var phoneNumberField: Int? = 0
) {
        fun isNotEmpty(): Boolean {
                // Elvis binds tighter than &&, so the result is false only when the type code is
                // null and the reason code is exactly 0. A null reason makes the right side false,
                // so with both codes null the result is true.
                return !(this.complaintTypeField == null && complaintReasonField?.equals(0) ?: false);
        }
}
