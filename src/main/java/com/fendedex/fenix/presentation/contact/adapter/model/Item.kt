/*
 * Each row carries the ids of its parents: Department holds its business unit, and Contact holds
 * both plus the department name. Contact's id is a String, while the other kinds use Int ids.
 */
package com.fendedex.fenix.presentation.contact.adapter.model

/**
 * One row of the contacts tree.
 */
sealed class Item {
    data class BusinessUnit(
        val id: Int,
        val name: String?,
        val image: String?,
    ) : Item()

    data class Department(
        val businessUnitId: Int,
        val id: Int,
        val name: String?,
    ) : Item()

    data class Contact(
        val businessUnitId: Int,
        val departmentId: Int,
        val departmentName: String?,
        val id: String,
        val name: String?,
        val firstName: String?,
        val lastName: String?,
        val phone: String?,
        val email: String?,
        val city: String?,
        val postCode: String?,
        val addressLines: List<String>,
    ) : Item()
}
