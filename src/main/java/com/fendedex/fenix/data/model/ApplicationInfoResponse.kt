/*
 * Holds the application info reply in nested classes whose fields are all nullable with null
 * defaults, so any part missing from the reply stays null rather than failing. FenixCredentials
 * keeps the last reply as JSON under its own key.
 */
package com.fendedex.fenix.data.model

/**
 * Application info: registration link and the help contacts tree (business unit → department →
 * contact).
 */
data class ApplicationInfoResponse(
    val registerUrl: String? = null,
    val contacts: List<BusinessUnitContacts>? = null,
) {
    data class BusinessUnitContacts(
        val name: String? = null,
        val image: String? = null,
        val departments: List<Department>? = null,
    )

    data class Department(
        val name: String? = null,
        val contacts: List<Contact>? = null,
    )

    data class Contact(
        val name: String? = null,
        val firstName: String? = null,
        val lastName: String? = null,
        val phone: String? = null,
        val email: String? = null,
        val city: String? = null,
        val postCode: String? = null,
        val addressLine1: String? = null,
        val addressLine2: String? = null,
    )
}
