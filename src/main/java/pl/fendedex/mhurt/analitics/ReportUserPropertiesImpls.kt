/*
 * Sends the signed-in user's identity and account details to analytics through UtilsRepository and
 * decides whether collection stays on. The userId and userLogin setters forward only values that
 * changed, so assigning the same value again sends nothing. setUserProperties reads the User
 * singleton and DataSource.CONTRACTOR, writes both the older and the GA4 property names, then
 * passes the contractor value to Smartlook as the user identifier.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.DataSources.DataSource
import com.mivivik.library.Events.ReportUserProperties
import com.mivivik.library.Singletons.User.User
import com.smartlook.sdk.smartlook.Smartlook
import pl.fendedex.mhurt.analitics.base.UserProperty.APP_VERSION
import pl.fendedex.mhurt.analitics.base.UserProperty.CONTRACTOR_ID
import pl.fendedex.mhurt.analitics.base.UserProperty.CONTRACTOR_ID_GA4
import pl.fendedex.mhurt.analitics.base.UserProperty.CONTRACTOR_RANGE
import pl.fendedex.mhurt.analitics.base.UserProperty.SYSTEM
import pl.fendedex.mhurt.analitics.base.UserProperty.USER_NAME
import pl.fendedex.mhurt.analitics.base.UserProperty.USER_NAME_GA4

class ReportUserPropertiesImpls(val utils : UtilsRepository) : ReportUserProperties {
    /**
     * Mutable; collection is enabled only for a contractor range equal to this value or for no
     * range at all.
     */
    var ALLOWED_RANGE = 5

    /**
     * The setter sends the id with a K prefix, so 42 is sent as K42; a null value becomes the text
     * Knull.
     */
    override var userId: String? = null
        set(value) { if (field == value) return;  field = value;  utils.setUserId("K$value"); }

    override var userLogin: String? = null
        set(value) { if (field == value) return; field = value; utils.setUserProperty("kontrahent login", value); }

    override fun setUserProperties() {
        val contractorRange = User.getInstance().contractorRangeInt;
        // && binds tighter than ||: range 5 gives true, range 3 gives false, and null gives true.
        val enabled = contractorRange != null && ALLOWED_RANGE == contractorRange || contractorRange == null;
        utils.setAnalyticsCollectionEnabled(enabled)
        utils.setUserProperty(CONTRACTOR_ID, DataSource.CONTRACTOR.get())
        utils.setUserProperty(APP_VERSION, "2.19")
        utils.setUserProperty(SYSTEM, "Android")
        utils.setUserProperty(USER_NAME,User.getInstance().getLog())
        /* GA4 */
        utils.setUserProperty(CONTRACTOR_RANGE, User.getInstance().getContractorRange()?.toString())
        utils.setUserProperty(USER_NAME_GA4, User.getInstance().getLog())
        // Uses the same K prefix as the userId setter.
        utils.setUserProperty(CONTRACTOR_ID_GA4, "K${DataSource.CONTRACTOR.get()}")
        Smartlook.setUserIdentifier(DataSource.CONTRACTOR.get())
    }

}
