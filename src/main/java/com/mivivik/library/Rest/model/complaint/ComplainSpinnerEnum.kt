/*
 * Six constants that classify each ComplainSpinnerType through its complaintSpinnerType property.
 */
package com.mivivik.library.Rest.model.complaint

enum class ComplainSpinnerEnum {
    KIND,
    PRODUCT,
    INVOICE,
    DELIVERY,
    REASON,
    OTHER
}
