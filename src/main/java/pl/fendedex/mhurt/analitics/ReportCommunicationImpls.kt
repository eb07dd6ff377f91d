/*
 * Reports what happens to dashboard popup communiqués. Each method sends one event whose category
 * marks an impression, click or close, whose action is the communiqué title, and whose label is
 * the placement id turned into a string.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportCommunication

class ReportCommunicationImpls(val utils: UtilsRepository) : ReportCommunication {

    override fun reportCommuniqueSee(title: String, placementId: Int) {
        utils.report(mapOf(
            ("category" to "Mobile_Popup_Dashboard_Impression"),
            ("action" to title),
            ("label" to placementId.toString())
        ))
    }

    override fun reportCommuniqueClick(title: String, placementId: Int) {
        utils.report(mapOf(
            ("category" to "Mobile_Popup_Dashboard_Click"),
            ("action" to title),
            ("label" to placementId.toString())
        ))
    }

    /**
     * There is no title here, so the action is the fixed string "następny", and the event shares
     * the click category with reportCommuniqueClick.
     */
    override fun reportCommuniqueNextClick(placementId: Int) {
        utils.report(mapOf(
            ("category" to "Mobile_Popup_Dashboard_Click"),
            ("action" to "następny"),
            ("label" to placementId.toString())
        ))
    }

    override fun reportCommuniqueCloseClick(title: String, placementId: Int) {
        utils.report(mapOf(
            ("category" to "Mobile_Popup_Dashboard_Close"),
            ("action" to title),
            ("label" to placementId.toString())
        ))
    }
}
