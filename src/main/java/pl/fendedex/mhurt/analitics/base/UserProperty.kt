/*
 * Names of the user properties set by ReportUserPropertiesImpls; the GA4 pair carries the login
 * and the K-prefixed contractor id.
 */
package pl.fendedex.mhurt.analitics.base

object UserProperty {
    const val CONTRACTOR_ID = "contractorId"
    const val APP_VERSION = "appVersion"
    const val SYSTEM = "system"
    const val USER_NAME = "userName"
    const val CONTRACTOR_RANGE = "contractorRange"
    /* GA4 */
    const val USER_NAME_GA4 = "Login"
    const val CONTRACTOR_ID_GA4 = "Kontrahent"
}
