/*
 * User id and login properties plus a no-argument setUserProperties call.
 */
package com.mivivik.library.Events

interface ReportUserProperties {
    var userId: String?
    var userLogin: String?
    fun setUserProperties()
}
