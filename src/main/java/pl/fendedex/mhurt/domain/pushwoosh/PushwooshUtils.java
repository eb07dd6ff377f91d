/*
 * Sends device tags to Pushwoosh so pushes can be segmented by the current contractor or by
 * business unit. Each entry point builds a TagsBundle and calls sendTags. The callback logs the
 * outcome. If the send fails and tryAgain is set, it schedules one more call on the UI executor
 * after TRY_AGAIN_DELAY_MS with tryAgain false, so each call gets at most one retry. The
 * contractor variant reads the contractor and its group rows from the local SQLite database.
 */
package pl.fendedex.mhurt.domain.pushwoosh;

import com.annimon.stream.Stream;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.ContractorGroup;
import com.mivivik.library.DataSources.models.stored.ContractorGroup_Table;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.pushwoosh.Pushwoosh;
import com.pushwoosh.tags.TagsBundle;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.fendedex.mhurt.domain.pushwoosh.PushwooshConfig.Segmentation;

public class PushwooshUtils {
    private static final String TAG = "PushwooshUtils";

    /**
     * Ten seconds (10 * 1000 ms) between a failed send and its single retry.
     */
    private static final long TRY_AGAIN_DELAY_MS = 10 * 1000L;

    public static void updateTagsForCurrentContractor() {
        updateTagsForCurrentContractor(true);
    }

    /**
     * A retry passes false for tryAgain, so a second failure is only logged and nothing more is
     * scheduled.
     */
    public static void updateTagsForCurrentContractor(boolean tryAgain) {
        Contractor contractor = Contractor.current();

        TagsBundle tagsBundle;
        if (contractor != null) {
            // Collects the group id of every ContractorGroup row whose cgId equals the contractor
            // id. Stream.ofNullable turns a null query result into an empty list.
            List contractorGroups = Stream.ofNullable(SQLite.select().from(ContractorGroup.class)
                    .where(ContractorGroup_Table.cgId.eq(contractor.getId()))
                    .queryList())
                    .map(ContractorGroup::getCgGroupKId)
                    .toList();

            Log.i(TAG, "Updating contractor tags: " + contractor.getId() + ", " + contractor.getRegion() + ", " + contractor.getDepartment() + " " + contractorGroups);
            tagsBundle = new TagsBundle.Builder()
                    .putString(Segmentation.CONTRACTOR_ID, contractor.getId())
                    .putString(Segmentation.MACROREGION, contractor.getRegion())
                    .putString(Segmentation.DEPARTMENT, contractor.getDepartment())
                    .putList(Segmentation.GROUP_KH, contractorGroups)
                    .build();
        } else {
            // With no current contractor, every segmentation tag is overwritten with an empty
            // string, including the group tag that the other branch sends as a list.
            Log.i(TAG, "Clearing contractor tags");
            tagsBundle = new TagsBundle.Builder()
                    .putString(Segmentation.CONTRACTOR_ID, "")
                    .putString(Segmentation.MACROREGION, "")
                    .putString(Segmentation.DEPARTMENT, "")
                    .putString(Segmentation.GROUP_KH, "")
                    .build();
        }

        // The retry calls this method again, so it rereads Contractor.current() and sends tags for
        // whoever is current when it runs.
        Pushwoosh.getInstance().sendTags(tagsBundle, result -> {
            Log.i(TAG, (result.getException() != null) ? "Updating tags failed, will try again in " + TRY_AGAIN_DELAY_MS + "ms." + " Reason: " + result.getException().getMessage() : "Updating tags went well.");
            if (!result.isSuccess() && tryAgain) {
                Log.w(TAG, "Updating tags after error...");
                IM.onUi().schedule(() -> updateTagsForCurrentContractor(false), TRY_AGAIN_DELAY_MS, TimeUnit.MILLISECONDS);

            }
        });
    }

    public static void updateTagsForBusinessUnit(String businessUnit) {
        updateTagsForBusinessUnit(businessUnit, true);
    }

    public static void updateTagsForBusinessUnit(String businessUnit, boolean tryAgain) {
        TagsBundle tagsBundle;

        // Only the tag matching businessUnit gets its own name as value, and the other tag is put
        // as null. For example "ECT" gives ECT=ECT and ECM=null, while any other value, including
        // null, puts null in both.
        tagsBundle = new TagsBundle.Builder()
                .putString("ECT", "ECT".equals(businessUnit) ? "ECT" : null)
                .putString("ECM", "ECM".equals(businessUnit) ? "ECM" : null)
                .build();

        Pushwoosh.getInstance().sendTags(tagsBundle, result -> {
            Log.i(TAG, (result.getException() != null) ? "Updating tags failed, will try again in " + TRY_AGAIN_DELAY_MS + "ms." + " Reason: " + result.getException().getMessage() : "Updating tags went well.");
            if (!result.isSuccess() && tryAgain) {
                Log.w(TAG, "Updating tags after error...");
                // The retry reuses the businessUnit captured by the lambda.
                IM.onUi().schedule(() -> updateTagsForBusinessUnit(businessUnit, false), TRY_AGAIN_DELAY_MS, TimeUnit.MILLISECONDS);

            }
        });
    }

}
