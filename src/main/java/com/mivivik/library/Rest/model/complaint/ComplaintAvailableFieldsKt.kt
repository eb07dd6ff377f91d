/*
 * Extension checks that compare a nullable field code with the Fields constants; a null code is
 * always hidden and never required.
 */
@file:JvmName("ComplaintAvailableFieldsKt")

package com.mivivik.library.Rest.model.complaint

fun Int?.isShow(): Boolean {
    if (this == null) return false
    return this == Fields.OPTIONAL.i || this == Fields.MANDATORY.i
}

fun Int?.isMandatory(): Boolean {
    if (this == null) return false
    return this == Fields.MANDATORY.i
}

/**
 * Any shown code, OPTIONAL included, counts as mandatory once photoRequired is true.
 */
fun Int?.isPhotoMandatory(photoRequired: Boolean): Boolean {
    if (this == null) return false
    /** [wymagalne] zdjęcie obsługujemy osobnym parametrem */
    return this.isShow() && photoRequired
}
