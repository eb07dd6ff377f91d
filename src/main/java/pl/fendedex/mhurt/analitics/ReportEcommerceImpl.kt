package pl.fendedex.mhurt.analitics

import android.os.Bundle

import com.mivivik.library.Modules.Offer.OfferSource
import com.mivivik.library.remoteConfig.RemoteConfig

/**
 * Adds a TestyAB key only for bargain-zone sources. The main prefix is matched ignoring case; the
 * section prefix is matched case-sensitively.
 */
fun Bundle.applyAB(sourceGaName: String) {
    if (sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_MAIN.gaName(), true)
            || sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_SECTION.gaName())) {

        // The widget is checked first, so when both flags are on only "widget" is recorded. When
        // neither is on, no key is added.
        if (RemoteConfig.widgetVisibility) {
            putString("TestyAB", "Strefa: widget")
        } else if (RemoteConfig.bannerVisibility) {
            putString("TestyAB", "Strefa: baner")
        }
    }
}

/**
 * Same rules as the Bundle version. It returns this same map so the call can be chained.
 */
fun MutableMap<String, String>.applyAB(sourceGaName: String): Map<String, String> {
    if (sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_MAIN.gaName(), true)
            || sourceGaName.startsWith(OfferSource.BARGAIN_ZONE_SECTION.gaName())) {

        if (RemoteConfig.widgetVisibility) {
            put("TestyAB", "Strefa: widget")
        } else if (RemoteConfig.bannerVisibility) {
            put("TestyAB", "Strefa: baner")
        }
    }

    return this
}
