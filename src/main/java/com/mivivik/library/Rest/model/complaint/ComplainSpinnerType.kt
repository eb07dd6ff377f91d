/*
 * Implementers expose a mutable ComplainSpinnerEnum category plus an optional display name.
 */
package com.mivivik.library.Rest.model.complaint

interface ComplainSpinnerType {
    var complaintSpinnerType: ComplainSpinnerEnum
    var nameToDisplay: String?
}
