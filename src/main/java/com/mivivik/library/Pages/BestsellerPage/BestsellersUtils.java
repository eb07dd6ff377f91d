/*
 * Helpers for the bestseller page: mapping the current contractor's group code to one of four
 * group labels, wiring a product tile's click to reporting and then either the product page or an
 * info dialog, and finding and formatting creation timestamps. Only getGroupForContractor reads
 * the static dictionary; the other methods are independent and keep no state of their own.
 */
package com.mivivik.library.Pages.BestsellerPage;

import android.view.View;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.DataSources.models.stored.Contractor;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;
import com.mivivik.library.R;
import com.mivivik.library.Utility.IosLikeInfoDialog;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.collections.MapMaker;
import com.inverce.mod.core.verification.Conditions;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class BestsellersUtils {

    /**
     * These are the dictionary's values; prepareTabs in the page fragment upper-cases the returned
     * label and uses it as the third main tab's name.
     */
    public static final String GROSZEK = "Groszek";
    public static final String LEWIATAN = "Lewiatan";
    public static final String EURO_SKLEP = "Euro Sklep";
    public static final String PSD = "PSD";

    /**
     * Maps an integer group code to a label and is built once through MapMaker, then cast to
     * HashMap. Several codes share a label, and an unlisted code has no group. The field is
     * public, static, non-final and mutable, so a change made anywhere is seen by every later
     * lookup.
     */
    public static HashMap<Integer, String> groupsDictionary = (HashMap) MapMaker.New(354, GROSZEK)
                                                                       .put(184, GROSZEK)
                                                                       .put(542, GROSZEK)
                                                                       .put(568, LEWIATAN)
                                                                       .put(368, LEWIATAN)
                                                                       .put(365, LEWIATAN)
                                                                       .put(169, LEWIATAN)
                                                                       .put(369, LEWIATAN)
                                                                       .put(360, LEWIATAN)
                                                                       .put(172, LEWIATAN)
                                                                       .put(371, LEWIATAN)
                                                                       .put(363, LEWIATAN)
                                                                       .put(175, LEWIATAN)
                                                                       .put(171, LEWIATAN)
                                                                       .put(364, LEWIATAN)
                                                                       .put(366, LEWIATAN)
                                                                       .put(357, LEWIATAN)
                                                                       .put(178, LEWIATAN)
                                                                       .put(373, LEWIATAN)
                                                                       .put(177, LEWIATAN)
                                                                       .put(372, LEWIATAN)
                                                                       .put(168, LEWIATAN)
                                                                       .put(370, LEWIATAN)
                                                                       .put(367, LEWIATAN)
                                                                       .put(176, LEWIATAN)
                                                                       .put(164, LEWIATAN)
                                                                       .put(174, LEWIATAN)
                                                                       .put(374, LEWIATAN)
                                                                       .put(167, LEWIATAN)
                                                                       .put(173, LEWIATAN)
                                                                       .put(258, LEWIATAN)
                                                                       .put(356, EURO_SKLEP)
                                                                       .put(183, EURO_SKLEP)
                                                                       .put(355, PSD)
                                                                       .put(193, PSD)
                                                                       .put(194, PSD)
                                                                       .put(229, PSD).build();


    /**
     * Returns the label for the contractor's group code. It returns null when the contractor is
     * null, when the code is null or empty, or when the code is not a key. For example, "354"
     * parses to 354 and yields GROSZEK, while "999" yields null. A non-numeric code makes
     * Integer.parseInt throw NumberFormatException, and nothing here catches it.
     */
    public static String getGroupForContractor(Contractor current) {
        if (current != null) {
            String kmGroup = current.getKmGroup();
            if (!Conditions.nullOrEmpty(kmGroup)) {
                int id = Integer.parseInt(kmGroup);
                if (groupsDictionary.containsKey(id))
                    return groupsDictionary.get(id);
            }
        }
        return null;
    }

    /**
     * Installs a click listener only when both view and bestseller are present. The state is read
     * when the click happens, so it reflects the selections at that moment rather than at binding
     * time.
     */
    public static void setRedirectionToProductPage(View view, BestsellersPageState state, Bestseller bestseller, int position) {
        if (view != null && bestseller != null) {
            view.setOnClickListener(v -> {
                OfferSource offerSource = OfferSource.from(
                        OfferSource.BESTSELLER.name(),
                        "Pulpit - TOP10 - " + state.getSelectedMain().getTop10TabName()
                );
                // Both analytics events are sent before the offer check, so a click is reported
                // even when the product cannot be opened.
                Tools.getReporter().top10ProductClick(state.getSelectedMain(), state.getSelectedSub(), bestseller);
                Tools.getReporter().reportEcommerceProductClick(bestseller.getWareId(), position, offerSource);
                // The product page opens only if the ware id is found among the stored offers;
                // otherwise the user gets an info dialog naming the product.
                if (OffersModel.findByOfferModel(bestseller.getWareId()) != null) {
                    new ActionPageSpecial(SpecialPage.ProductPage)
                            .addParam("caller_sid", bestseller.getWareId())
                            .addParam("source", offerSource)
                            .invoke(v);
                } else {
                    // The dialog is posted to the UI executor before it is shown.
                    IM.onUi().execute(() -> IosLikeInfoDialog.newInstance(IM.resources().getString(R.string.info), IM.resources().getString(R.string.no_product_in_offer, bestseller.getWareName())).show());
                }
            });
        }
    }

    /**
     * Returns the smallest creation date in the list; a null or empty list falls back to the
     * creation date of a freshly constructed Bestseller.
     */
    public static long getLowestCreationDate(List<Bestseller> mStocks) {
        return Stream.ofNullable(mStocks)
                .min((o1, o2) -> Long.compare(o1.getCreationDate(), o2.getCreationDate()))
                .orElse(new Bestseller())
                .getCreationDate();
    }

    /**
     * Both formatters take epoch milliseconds, as java.util.Date does, and use the server formats
     * from AppConfig.
     */
    public static String getDate(long date) {
        return AppConfig.Server.DATE_OUT_REVERSE_FORMAT.format(new Date(date));
    }

    public static String getHour(long date) {
        return AppConfig.Server.HOUR_ONLY_FORMAT.format(new Date(date));
    }


}
