/*
 * Reports the send click on a complaint as one analytics event whose label lists the product ids
 * of its positions.
 */
package pl.fendedex.mhurt.analitics

import com.mivivik.library.Events.ReportActionsComplaints
import com.mivivik.library.Rest.model.complaint.ComplaintPosition

class ReportActionsComplaintsImpls (private val utils: UtilsRepository) : ReportActionsComplaints {
    override fun reportComplaintsSendClick(complaintList: List<ComplaintPosition>?) {
        // Ids are joined with commas, so two positions give "12,34"; a null list and an empty list
        // both end as an empty label.
        val positions = complaintList?.map { it.productId }?.joinToString(",")
        val data = mapOf("category" to COMPLAINTS,
                "action" to "klik wyślij",
                "label" to (positions ?: ""))
        utils.report(data)
    }

    companion object {
        const val COMPLAINTS = "Reklamacje"
    }
}
