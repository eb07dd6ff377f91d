/*
 * Holds the tag key names sent to Pushwoosh to segment devices by contractor data.
 */
package pl.fendedex.mhurt.domain.pushwoosh;

public class PushwooshConfig {

    public interface Segmentation {
        String CONTRACTOR_ID = "ContractorId";
        String MACROREGION = "Macroregion";
        String DEPARTMENT = "Department";
        String GROUP_KH = "WishList";
    }

}
