/*
 * Enumerates operation kinds; type holds each kind's capitalized string form, such as Insert.
 */
package com.mivivik.library.DataSources.models.rest.basket

enum class OperationType(val type: String) {
    NONE("None"),
    INSERT("Insert"),
    UPDATE("Update"),
    DELETE("Delete")
}
