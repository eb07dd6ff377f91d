/*
 * A serialisable tag for where an offer or product action came from: name is the short label that
 * is() compares, and gaName is the longer label kept alongside it. Shared constants cover fixed
 * screens, and factory methods build new instances with a suffix for bargain zone, shopping list
 * and box screens. Several constants share one name, so is() treats them as the same source, while
 * mapSourceForDeluxePromotion tells them apart by reference.
 */
package com.mivivik.library.Modules.Offer;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

import java.io.Serializable;

public class OfferSource implements Serializable {

    /**
     * Always allocates a new instance, so a result is never reference-equal to a constant, even
     * when its labels are the same.
     */
    public static OfferSource from(String name, String gaName) {
        return new OfferSource(name, gaName);
    }

    /**
     * An existing source is returned unchanged. A string becomes both labels, so from("Koszyk")
     * is(CART) but has gaName "Koszyk". Anything else, null included, falls back to OFFER.
     */
    public static OfferSource from(Object source) {
        if (source instanceof OfferSource) {
            return (OfferSource) source;
        }
        if (source instanceof String){
            String name;
            return new OfferSource(name= (String) source, name);
        }
        return OFFER;
    }

    public OfferSourceSubType getSubType() {
        return subType;
    }

    public void setSubType(OfferSourceSubType subType) {
        this.subType = subType;
    }

    /**
     * Must not be null for is() to work, since is() calls equals on it.
     */
    String name;
    String gaName;
    String join;
    OfferSource subSource;
    OfferSource original;
    BulletinReportInfo bulletinReportInfo;
    OfferSourceSubType subType;

    public String name() {
        return name;
    }

    public String gaName() {
        return gaName;
    }

    public String getJoin() {
        return join;
    }

    public OfferSource getSubSource() {
        return subSource;
    }

    public OfferSource getOriginal() {
        return original;
    }

    public BulletinReportInfo getBulletinReportInfo() {
        return bulletinReportInfo;
    }

    public void setBulletinReportInfo(BulletinReportInfo bulletinReportInfo) {
        this.bulletinReportInfo = bulletinReportInfo;
    }

    public OfferSource(String name, String gaName) {
        this.name = name;
        this.gaName = gaName;
    }

    /**
     * Prefix match in either direction, except that an empty name matches only an empty name.
     * "Kupon" matches every coupon source, and "Zamówienie" also
     * matches "Zamówienie zapisane". test.name must not be null.
     */
    public boolean is(OfferSource test){
        // Example: offerSourceBargainMain("X") has the name "Strefa Okazji: X", which starts with
        // the name of BARGAIN_ZONE_MAIN, so the two match whichever one is() is called on.
        return test != null
                && (this == test || name.equals(test.name)
                    || (!name.isEmpty() && !test.name.isEmpty()
                        && (name.startsWith(test.name) || test.name.startsWith(name))));
    }

    public static final OfferSource BOX_FOR_YOU = from("Box", "Box - Specjalnie dla Ciebie");
    public static final OfferSource PROMO_BOX = from("Promocja Box", "Boxy promocyjne na Promocjach");
    public static final OfferSource PROMOTIONS = from("Promocje", "Promocje");
    public static final OfferSource OFFER_PROMOTIONS = from("Promocje", "Oferta - Okno promocji");
    public static final OfferSource SCANNER = from("Skaner", "Skaner");
    public static final OfferSource SHOPPING_LISTS = from("Listy zakupowe", "Listy Zakupowe");
    public static final OfferSource S_PROD_DETAIL = from("Karta produktu", "Zakupy - Karta produktu");
    public static final OfferSource BULLETIN = from("Gazetka", "Gazetki");
    public static final OfferSource OFFER = from("Zakupy - Oferta", "Zakupy - Oferta");
    public static final OfferSource FAVOURITES = from("Ulubione", "Ulubione - Lista produktów");
    public static final OfferSource CART = from("Koszyk", "Koszyk - Tabela produktów");
    public static final OfferSource CART_FAIR = from("Targi - Koszyk", "Targi - Koszyk");
    public static final OfferSource CART_DIALOG = from("Koszyk", "Koszyk");
    public static final OfferSource SEARCH = from("Wyszukiwarka", "Wyszukiwarka - Lista produktów");
    public static final OfferSource OFFER_SEARCH = from("Oferta - Wyszukiwarka", "Oferta - Wyszukiwarka");
    public static final OfferSource BESTSELLER = from("Top 10", "Top 10");
    public static final OfferSource AUCTION = from("Licytacje", "Licytacje");
    /**
     * Four coupon constants share the name "Kupon" and differ only in gaName, so is() cannot tell
     * them apart.
     */
    public static final OfferSource COUPON = from("Kupon", "Kupony - Kafel z kuponem");
    public static final OfferSource COUPON_UPSELL = from("Kupon", "Dosprzedaż - Kupony");
    public static final OfferSource COUPON_BOX = from("Kupon", "Box - Aktualne kupony");
    public static final OfferSource OFFER_PROMOTION_COUPON = from("Kupon", "Oferta - Okno promocji - Kupony");
    public static final OfferSource PROMOTION_BONUS_WINDOW = from("Promocje", "Promocja z bonusem - Okno promocji");
    public static final OfferSource OFFER_PROMOTION_BONUS_WINDOW = from("Promocje", "Oferta - Okno promocji - Promocja z Bonusem");
    public static final OfferSource SAVED_ORDER = from("Zamówienie zapisane", "Zamówienie zapisane");
    public static final OfferSource ORDER = from("Zamówienie", "Zamówienie");
    public static final OfferSource FRESH = from("Fresh", "Fresh");
    public static final OfferSource DEALS = from("Deale", "Deale");
    public static final OfferSource PZB_UPSELL = from("Promocje", "Dosprzedaż - Promocja z bonusem");
    public static final OfferSource PACKET_UPSELL = from("Promocje", "Dosprzedaż - Promocja pakietowa");
    /**
     * The trailing ": " and " - " are the separators that offerSourceBargainMain and
     * offerSourceBargainSection put before the appended join text.
     */
    public static final OfferSource BARGAIN_ZONE_MAIN = from("Strefa Okazji: ", "Strefa Okazji - ");
    public static final OfferSource BARGAIN_ZONE_SECTION = from("Sekcja: ", "Strefa Okazji - ");
    public static final OfferSource CHEMISTRY_SHELF_PRODUCTS_LIST = from("Regał z chemią", "Regał z chemią - Lista produktów");
    public static final OfferSource CHEMISTRY_SHELF_RACKS = from("Regał z chemią", "Regał z chemią");
    public static final OfferSource ORDER_7_DAYS = from("Zamówienie", "Zamówienia - Ostatnie 7 dni");
    public static final OfferSource ORDER_HISTORY = from("Zamówienie", "Zamówienia - Historia");
    public static final OfferSource ORDER_SAVED = from("Zamówienie", "Zamówienia - Zapisane");
    public static final OfferSource SCANNER_SHELF = from("Skaner - Półka chemiczna", "Skaner - Półka chemiczna");
    public static final OfferSource SCANNER_FAIR = from("Skaner - Targi", "Skaner - Targi");
    public static final OfferSource OFFER_FAIR = from("Targi - Oferta", "Targi - Oferta");
    public static final OfferSource FAIR_DAY_HITS = from("Targi - Hity targowe", "Targi - Hity targowe");
    public static final OfferSource PROMOTION_DAY_HITS = from("Promocje - karta Hitu dnia", "Promocje - karta Hitu dnia");
    /**
     * Both labels are empty, so under is() this source matches only sources whose name is also
     * empty.
     */
    public static final OfferSource EXTERNAL = from("", "");
    public static final OfferSource TOP_BAR_SEARCH = from("Wyszukiwarka", "Top bar");
    public static final OfferSource TOP_BAR_SEARCH_OFFER = from("Wyszukiwarka", "Top bar oferta");
    public static final OfferSource BOX_BULLETIN = from("Box", "Box");
    public static final OfferSource BULLETIN_GRID = from("Gazetki grid", "Gazetki grid");
    public static final OfferSource MENU = from("Menu", "Menu");
    public static final OfferSource BOTTOM_BAR = from("Bottom bar", "Bottom bar");

    public static OfferSource getBox(String string) {
        // Each call builds a new source named "Box", which is() matches with BOX_FOR_YOU and
        // BOX_BULLETIN; the given text goes after the fixed gaName prefix.
        return from("Box", "Boxy promocyjne na pulpicie: " + string);
    }

    public static final OfferSource FAIR = from("Targi", "Targi");

    public static OfferSource offerSourceBargainMain(String join) {
        // For the join "X" the result has the name "Strefa Okazji: X" and the gaName "Strefa
        // Okazji - X".
        return from(BARGAIN_ZONE_MAIN.name + join, BARGAIN_ZONE_MAIN.gaName + join);
    }

    public static OfferSource offerSourceBargainSection(String join) {
        // Uses "Sekcja: " as the name prefix, so a section source and a main source built from the
        // same join share a gaName and differ only in name.
        return from(BARGAIN_ZONE_SECTION.name + join, BARGAIN_ZONE_SECTION.gaName + join);
    }

    public static final OfferSource BEGIN_CHECKOUT = from("Składanie zamówienia", "Koszyk");
    public static final OfferSource PURCHASE = from("Składanie zamówienia", "Potwierdzenie zamówienia");


    public static OfferSource mapSourceForDeluxePromotion(OfferSource offerSource) {
        // A null source maps the same way as any source not listed below.
        if (offerSource == null) {
            return OfferSource.PROMOTION_BONUS_WINDOW;
        }
        // Compared by reference, so only the OFFER and OFFER_SEARCH constants themselves map to
        // the offer bonus window; a separate instance with the same labels, such as from("Zakupy -
        // Oferta"), gets PROMOTION_BONUS_WINDOW.
        if (offerSource == OfferSource.OFFER) {
            return OfferSource.OFFER_PROMOTION_BONUS_WINDOW;
        }
        if (offerSource == OfferSource.OFFER_SEARCH) {
            return OfferSource.OFFER_PROMOTION_BONUS_WINDOW;
        }
        return OfferSource.PROMOTION_BONUS_WINDOW;
    }

    public static OfferSource getShoppingList(String id, boolean listType) {  // listType - user lists or recommended list
        // Both branches keep the SHOPPING_LISTS name, so the result is(SHOPPING_LISTS); only the
        // string resource appended to the gaName after " - " differs.
        if (listType) {
            return OfferSource.from(SHOPPING_LISTS.name,SHOPPING_LISTS.gaName + " - " +IM.resources().getString(R.string.office_shopping_lists_user)) ;
        } else {
            return OfferSource.from(SHOPPING_LISTS.name,SHOPPING_LISTS.gaName + " - " +IM.resources().getString(R.string.fendedex_recommends)) ;
        }
    }

    @Override
    public String toString() {
        // A link that points back to this object prints as "this", so a self-reference does not
        // make toString call itself without end.
        return "OfferSource{" +
                "name='" + name + '\'' +
                ", gaName='" + gaName + '\'' +
                ", join='" + join + '\'' +
                ", subSource=" + (subSource == this ? "this" : subSource) +
                ", original=" + (original == this ? "this" : original) +
                '}';
    }
}
