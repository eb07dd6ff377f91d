/*
 * Routes legacy reporting calls to several sinks. Bulletin clicks go to the injected
 * UtilsRepository as a category/action/label map, and cart additions go to the shared reporter
 * from Tools. MiviVik calls are posted through MiviVikReporter, while exceptions and user keys go
 * to Firebase Crashlytics. Every Crashlytics call is gated by AppConfig.ALLOW_REPORTING, so with
 * reporting off those calls do nothing.
 */
package pl.fendedex.mhurt.analitics;

import com.mivivik.library.AppConfig;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.Events.ReportActionDeprecatedMethods;
import com.mivivik.library.Events.ReportPage;
import com.mivivik.library.Events.model.AddToCartEvt;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.data.DelayedReportHandler;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.inverce.mod.core.Log;

import java.util.HashMap;
import java.util.Map;

import pl.fendedex.mhurt.domain.mivivik.report.MiviVikReport;
import pl.fendedex.mhurt.domain.mivivik.report.MiviVikReporter;

@Deprecated
public class ReportDeprecatedMethods implements ReportActionDeprecatedMethods {

    /**
     * Set only by the constructor and not null-checked, so a null here surfaces only when
     * reportBulletin runs.
     */
    UtilsRepository utils;
    DelayedReportHandler<AddToCartEvt> delayedAddItemToCart;

    public ReportDeprecatedMethods(UtilsRepository utils) {
        this.utils = utils;
        delayedAddItemToCart = new DelayedReportHandler<>(5000);
    }

    @Override
    public void reportBulletin(String from) {
        Map<String, String> report = new HashMap<>();
        report.put("category", "Gazetka");
        report.put("action", "klik");
        // A null source becomes an empty label, so the map never holds a null value.
        report.put("label", from == null ? "" : from);
        utils.report(report);
    }

    @Override
    public void reportAddItemToCart(final OffersModel offersModel, final double count, final double price, final OfferSource source, int position, ReportPage page) {
        // Offers from the external source are logged and dropped before any reporting happens.
        if (OfferSource.EXTERNAL == source){
            Log.i("GA", "skipping event add to cart/remove from cart external source");
            return;
        }
        if (count < price) {
            Tools.getReporter().reportCartAddProduct(new ProductReportAddToCartData(offersModel.getWareId(), count, price, position), source, page);
        }
    }

    @Override
    public void reportMivivik (String method, Map<String, ?> params) {
        // params is turned into a JSON string first, so the report's data field is a string and
        // the posted body carries it escaped, e.g. {"q":"x"} is sent as "{\"q\":\"x\"}" rather
        // than as a nested object.
        MiviVikReporter.get().handleReport(new MiviVikReport(method, Rest.getGson().toJson(params)));
    }

    @Override
    public void reportException(Throwable exception) {
        if (AppConfig.ALLOW_REPORTING)
            FirebaseCrashlytics.getInstance().recordException(exception);

    }

    public void setCustomKey(String key, String value) {
        if (AppConfig.ALLOW_REPORTING)
            FirebaseCrashlytics.getInstance().setCustomKey(key, value);
    }

    public void setUserIdentifier(String userIdentifier) {
        if (AppConfig.ALLOW_REPORTING)
            FirebaseCrashlytics.getInstance().setUserId(userIdentifier);
    }


    @Override
    public void setUserFirebaseDebugData() {
        // If any lookup throws, the exception is caught and ignored, and the keys after it stay
        // unset; e.g. a failure in CONTRACTOR_WITH_LOGIN leaves contractorId and userId unset too.
        try {
            setUserIdentifier(DataSource.CONTRACTOR_WITH_LOGIN());
            setCustomKey("contractorId", DataSource.CONTRACTOR.get());
            setCustomKey("userId", User.getInstance().getLog());
        } catch (Exception e) {

        }
    }

    @Override
    public void setFenixCustomKeys(String fenixUuid, String fenixUserId) {
        // Both keys go through setCustomKey, so they are recorded only when reporting is allowed.
        try {
            setCustomKey("fenix_uuid", fenixUuid);
            setCustomKey("fenix_user_id", fenixUserId);
        } catch (Exception e) {

        }
    }

}
