/*
 * Holds a replaceable progress callback, which does nothing until assigned.
 */
package com.mivivik.library.DataSources.utils

class OfferUtilsProgress {
    var showProgress: (Boolean) -> Unit = {}
}
