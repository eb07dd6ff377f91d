/*
 * Builds the promotion display state for one offer and binds prices, promotion icons and their
 * click actions to Android views. A makeFor factory builds the flags and SaleType icon fields from
 * one of two sources: a list of sale headers, or an offer's OffersExtra promotion data. Instance
 * bind methods then read those fields and the offer to set images, visibility and click listeners.
 * A click leads to a promotion page, a promotion list or the modal promotion window. Static price
 * binders switch between netto and brutto from app config. Fair lookups read two static
 * collections that prepareFairPromotionsInfo fills from the database, so it must run before fair
 * prices, icons or actions are bound.
 */
package com.mivivik.library.DataSources.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.query.model.FairQuery;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.SaleHeader;
import com.mivivik.library.DataSources.models.stored.ViewBasketFairOfferModel;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewToSaleHeadersConditions;
import com.mivivik.library.DataSources.models.stored.ViewToSaleHeadersConditions_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewToSaleHeadersPositions;
import com.mivivik.library.DataSources.models.stored.ViewToSaleHeadersPositions_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewUtils;
import com.mivivik.library.DataSources.types.SaleType;
import com.mivivik.library.Events.PromoIconType;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionPage;
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionRel;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.deal.DealPosition2;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.tooltip.TooltipBalloon;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Each instance holds the state computed by one makeFor call. Bind methods read the icon fields
 * and, for availability, coupons, brand and fair data, the offer itself.
 */
public class OfferUtils {

    public final static String BOXES_NEWEST = "_newest";
    public final static String BOXES_ENDING = "_ending";
    /**
     * Rows of fair package promotions for the current contractor, ordered by ascending promotion
     * price, so the first row found for a ware is its cheapest. Refilled by
     * prepareFairPromotionsInfo.
     */
    public static List<FairQuery> FAIR_PROMOTIONS_INFO = new ArrayList<>();
    /**
     * Ware ids of the rows in FAIR_PROMOTIONS_INFO, filled in the same loop. A contains check here
     * therefore means findFairQuery will return a row for that ware.
     */
    public static HashSet<String> FAIR_PROMOTIONS_WARES = new HashSet<>();

    boolean isNewItem;
    private boolean isPrice;
    /**
     * Set when a second price or discount promotion is seen; selects the MULTIPLE type icon.
     */
    private boolean isMulti;
    /**
     * True when the single promotion's type equals "94". It chooses HitsDetails over the Promotion
     * page and routes regular clicks to the modal window.
     */
    private boolean isHit;
    private boolean isPackage;
    private boolean isSale;
    private boolean isNew;
    private OffersModel offer;

    /**
     * Handed to every ModalPromotionPage opened from this instance; stays null unless
     * setOfferSource is called.
     */
    OfferSource offerSource = null;

    @Deprecated
    private List<SaleHeader> sales;

    /**
     * Main promotion icon: NONE, PRICE or MULTIPLE from the flags, or a type looked up by id in
     * the single-header and fair-search cases.
     */
    private SaleType typeIcon;
    /**
     * PACKAGE_PRICE when a package promotion applies, otherwise NONE.
     */
    private SaleType packageIcon;
    /**
     * NEW_PROMO or SALE taken from the offer type, with NEW_PROMO checked first.
     */
    private SaleType statusIcon;
    /**
     * FAIR only when built in fair search and the offer reports a fair promotion icon; set only by
     * the offer-based factory.
     */
    private SaleType fairIcon;

    /**
     * Offer type codes compared with OffersModel.getType to set isSale and isNew.
     */
    final static String STATUS_SALE = "3";
    final static String STATUS_NEW = "1";

    private static ArrayList<SaleHeader> createSaleList(OffersModel model) {
        HashSet<SaleHeader> saleHeaders = new HashSet<>(SQLite.select()
                .from(ViewToSaleHeadersPositions.class)
                .where(ViewToSaleHeadersPositions_ViewTable.saleWareId.eq(model.getWareId()))
                .and(ViewToSaleHeadersPositions_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .groupBy(ViewToSaleHeadersPositions_ViewTable.promotionId)
                .queryList());

        saleHeaders.addAll(SQLite.select()
                .from(ViewToSaleHeadersConditions.class)
                .where(ViewToSaleHeadersConditions_ViewTable.saleWareId.eq(model.getWareId()))
                .and(ViewToSaleHeadersConditions_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .groupBy(ViewToSaleHeadersConditions_ViewTable.promotionId)
                .queryList());

        return new ArrayList<>(saleHeaders);
    }

    /**
     * Shared by the price binders to produce the shown value from a netto base price.
     */
    private static Double priceCalc(Double price, Double hitPrice, int vat) {
        final boolean isNetto = OfferUtils.isShowNetto();

        // A non-null hitPrice replaces the base price before any conversion.
        price = hitPrice != null ? hitPrice : price;
        // Example: in brutto mode, price 10.0 with hitPrice 8.0 yields
        // Tools.computeBruttoPrice(8.0, vat, 1); in netto mode the result is 8.0 unchanged.
        price = isNetto ? price : Tools.computeBruttoPrice(price, vat, 1);
        return price;
    }

    /**
     * Wraps one header with no offer, so the single-header branch below applies and the header's
     * own promotion kind gives the type icon.
     */
    public static OfferUtils makeFor(SaleHeader saleHeader) {
        return OfferUtils.makeFor(Collections.singletonList(saleHeader), null);
    }

    /**
     * Derives the flags by scanning sale headers instead of reading OffersExtra data; the headers
     * are kept for bindSaleActionSales.
     */
    @Deprecated
    public static OfferUtils makeFor(List<SaleHeader> sales, OffersModel offer) {
        // A null list is treated as empty, which leaves every promotion flag false.
        if (sales == null) {
            sales = new ArrayList<>();
        }

        OfferUtils ofu = new OfferUtils();
        ofu.sales = sales;
        ofu.offer = offer;
        ofu.typeIcon = SaleType.NONE;

        if (offer != null) {
            ofu.isSale = STATUS_SALE.equals(offer.getType());
            ofu.isNew = STATUS_NEW.equals(offer.getType());
        }

        // isMulti is set on the second price-or-discount header. Example: headers of price,
        // discount and package kinds give isPrice, isMulti and isPackage, hence typeIcon MULTIPLE
        // and packageIcon PACKAGE_PRICE.
        for (SaleHeader header : sales) {
            SaleType type = header.getPromotionKindType();
            if (type.isPriceOrRabat()) {
                if (ofu.isPrice) {
                    ofu.isMulti = true;
                }
                ofu.isPrice = true;
            }

            if (type.isPackage()) {
                ofu.isPackage = true;
            }
        }

        if (ofu.isMulti) {
            ofu.typeIcon = SaleType.MULTIPLE;
        } else if (ofu.isPrice) {
            ofu.typeIcon = SaleType.PRICE;
        } else {
            ofu.typeIcon = SaleType.NONE;
        }

        ofu.packageIcon = (ofu.isPackage) ? SaleType.PACKAGE_PRICE : SaleType.NONE;
        ofu.statusIcon = ofu.isNew ? SaleType.NEW_PROMO : (ofu.isSale ? SaleType.SALE : SaleType.NONE);


        // With exactly one header and no offer, the header's promotion kind replaces the
        // flag-based type icon and hit status is read from its promotion type.
        if (sales.size() == 1 && offer == null) {
            ofu.typeIcon = SaleType.forId(sales.get(0).getPromotionKind());
            ofu.isHit = "94".equals(sales.get(0).getPromotionType());
        }


        return ofu;
    }

    /**
     * Progress handler passed to the modal promotion window on each click.
     */
    private OfferUtilsProgress offerUtilsProgress = new OfferUtilsProgress();

    /**
     * The click handlers read this field when clicked, so replacing it after binding still takes
     * effect.
     */
    public void setOfferUtilProgress(OfferUtilsProgress offerUtilsProgress) {
        this.offerUtilsProgress = offerUtilsProgress;
    }

    /**
     * Non-fair variant: fair icon NONE, package icon from the offer's own flag, hit detection
     * enabled.
     */
    public static <O extends OffersModel & OffersExtra> OfferUtils makeFor(O offer) {
        return OfferUtils.makeFor(offer, false);
    }

    /**
     * Reads the promotion flags from the OffersExtra side of the offer instead of querying sale
     * headers.
     */
    public static <O extends OffersModel & OffersExtra> OfferUtils makeFor(O offer, boolean inFairSearch) {
        OfferUtils ofu = new OfferUtils();
        ofu.offer = offer;
        ofu.typeIcon = SaleType.NONE;

        if (offer != null) {
            ofu.isSale = STATUS_SALE.equals(offer.getType());
            ofu.isNew = STATUS_NEW.equals(offer.getType());
            OffersExtra offerExtra = offer;

            ofu.isMulti = offerExtra.isExtMultiPromotion();
            ofu.isPackage = offerExtra.isExtPackagePromotion();
            ofu.isPrice = offerExtra.isExtPricePromotion();

            if (offerExtra.isExtMultiPromotion()) {
                ofu.typeIcon = SaleType.MULTIPLE;
            } else if (offerExtra.isExtPricePromotion()) {
                ofu.typeIcon = SaleType.PRICE;
            } else {
                ofu.typeIcon = SaleType.NONE;
            }

            // In fair search the package icon depends only on the static fair data. A listed ware
            // with a non-empty promotion id gets PACKAGE_PRICE, whatever the offer's own package
            // flag says.
            if (inFairSearch) {
                if (FAIR_PROMOTIONS_WARES.contains(offer.getWareId())) {
                    String fairpromo = OfferUtils.findFairQuery(offer.getWareId()).getPromotionId();
                    ofu.packageIcon = !Conditions.nullOrEmpty(fairpromo) ? SaleType.PACKAGE_PRICE : SaleType.NONE;
                } else {
                    ofu.packageIcon = SaleType.NONE;
                }
            } else {
                ofu.packageIcon = (offerExtra.isExtPackagePromotion()) ? SaleType.PACKAGE_PRICE : SaleType.NONE;
            }

            ofu.statusIcon = ofu.isNew ? SaleType.NEW_PROMO : (ofu.isSale ? SaleType.SALE : SaleType.NONE);

            // Fair search replaces the flag-based type icon with one looked up by the fair view's
            // promotion id. Other offer classes pass an empty id.
            if (inFairSearch) {
                String promotionId = OfferUtils.getFairPromotionId(offer);
                ofu.typeIcon = SaleType.forId(promotionId);
            }

            // Hit status is never set during fair search.
            ofu.isHit = !inFairSearch && "94".equals(offerExtra.getExtSinglePromotionType());
            ofu.fairIcon = ofu.displayFairPromotionIcon(offer, inFairSearch) ? SaleType.FAIR : SaleType.NONE;
        }

        return ofu;
    }

    /**
     * The fair icon is shown only in fair search and only when the offer itself asks for it.
     */
    private <O extends OffersModel & OffersExtra> boolean displayFairPromotionIcon(O offer, boolean inFairSearch) {
        return inFairSearch && offer.isFairPromotionIcon();
    }

    /**
     * Only the two fair view models carry a promotion id; any other offer yields an empty string.
     */
    private static String getFairPromotionId(OffersModel offer) {
        String promotionId = "";

        if (offer instanceof ViewFairSaleOffer) {
            promotionId = ((ViewFairSaleOffer) offer).getPromotionId();
        } else if (offer instanceof ViewBasketFairOfferModel) {
            promotionId = ((ViewBasketFairOfferModel) offer).getPromotionId();
        }

        return promotionId;
    }

    /**
     * A NETTO config value of 0 means netto prices are shown; any other value means brutto.
     */
    public static boolean isShowNetto() {
        return AppConfigStore.NETTO.get() == 0;
    }

    /**
     * Runs last in the price binders. When the IMAGE config is non-zero, it overwrites the label
     * already set with the one-line netto or brutto string. When IMAGE is 0, the earlier text is
     * kept.
     */
    private static void setPriceLabel(TextView label, Boolean isShowNetto) {
        boolean isImageMode = AppConfigStore.IMAGE.get() == 0;

        if (!isImageMode && label != null) {
            label.setText(isShowNetto ? R.string.netto_price_one_line : R.string.brutto_price_one_line);
        }
    }

    /**
     * Does nothing for a null offer. Shows the netto price, or hitPrice when given, converted per
     * the global setting. The label gets the long or one-line text from getPriceLabelText, and
     * setPriceLabel may then replace it.
     */
    public static void bindPrice(TextView text, TextView priceLabel, OffersModel offer,
                                 Double hitPrice, boolean isShortVariant) {
        if (offer == null) {
            return;
        }
        final boolean isShowNetto = isShowNetto();

        Double price = priceCalc(offer.getNettoPrice(), hitPrice, offer.getVat());

        if (text != null) {
            text.setText(Tools.asPrice(price));
        }

        if (priceLabel != null) {
            priceLabel.setText(OfferUtils.getPriceLabelText(isShowNetto, isShortVariant));
        }

        setPriceLabel(priceLabel, isShowNetto);
    }

    /**
     * vat is applied as a plain multiplier rather than through Tools.computeBruttoPrice: price
     * 10.0 with vat 1.23 shows 12.3 in brutto mode. The coupon label set here may be replaced by
     * setPriceLabel.
     */
    public static void bindPrice(TextView text, TextView priceLabel, double price, float vat) {
        final boolean isShowNetto = isShowNetto();

        if (text != null) {
            text.setText(Tools.asPrice(isShowNetto ? price : price * vat));
        }

        if (priceLabel != null) {
            priceLabel.setText(isShowNetto ? R.string.coupons_netto_price_one_line_uppercase
                    : R.string.coupons_brutto_price_one_line_uppercase);
        }
        setPriceLabel(priceLabel, isShowNetto);
    }

    /**
     * The shown value follows the global netto setting through priceCalc, while the label follows
     * the isShowNetto argument. No setPriceLabel call follows, so the uppercase label stays. A
     * null deal VAT counts as 0.
     */
    public static void bindDealPrice(TextView text, TextView priceLabel, DealPosition2 offer, Double hitPrice, boolean isShowNetto) {
        if (offer == null) {
            return;
        }
        int vat = offer.getVat() != null ? offer.getVat().intValue() : 0;

        Double price = priceCalc(offer.getPrice(), hitPrice, vat);

        if (text != null) {
            text.setText(Tools.asPrice(price));
        }

        if (priceLabel != null) {
            priceLabel.setText(isShowNetto ? R.string.netto_price_one_line_uppercase
                    : R.string.brutto_price_one_line_uppercase);
        }
    }

    /**
     * Like bindPrice, but a day-hit price from the sale can replace the computed value, and a
     * lower best promotion price shortens the label.
     */
    public static void bindBonusesPrice(TextView text, TextView priceLabel, OffersModel offer, OffersExtra offerExtra, boolean isShortVariant, Double priceHit, boolean isPriceFromSale) {
        if (offer == null) {
            return;
        }
        final boolean isShowNetto = isShowNetto();

        Double price = priceCalc(offer.getNettoPrice(), priceHit, offer.getVat());

        // A day-hit price replaces the base and hit price only when isPriceFromSale is true. The
        // OffersExtra data is checked first, then a ViewSalePositions offer.
        if (offerExtra != null && offerExtra.isDayHit() && offerExtra.getHitNettoPrice() != null && isPriceFromSale) {
            price = priceCalc(offerExtra.getHitNettoPrice(), null, offer.getVat());
        } else if (offer instanceof ViewSalePositions) {
            ViewSalePositions positionsOffer = (ViewSalePositions) offer;

            if (positionsOffer.getHitNettoPrice() != null && positionsOffer.isDayHit() && isPriceFromSale) {
                price = priceCalc(positionsOffer.getHitNettoPrice(), null, offer.getVat());
            }
        }

        if (text != null) {
            text.setText(Tools.asPrice(price));
        }

        if (priceLabel != null) {
            if (isShortVariant) {
                priceLabel.setText(isShowNetto ? R.string.netto_price_one_line : R.string.brutto_price_one_line);
            } else {
                priceLabel.setText(isShowNetto ? R.string.netto_price : R.string.brutto_price);
            }
        }

        // A non-zero best promotion price below the base netto price forces the one-line label
        // even in the long variant. Example: base 20.0 and best 18.0 switch to the one-line text.
        if (offerExtra != null) {
            if (offerExtra.getExtBestPromotionPrice() < offer.getNettoPrice() && offerExtra.getExtBestPromotionPrice() != 0) {
                if(priceLabel != null) {
                    priceLabel.setText(isShowNetto ? R.string.netto_price_one_line : R.string.brutto_price_one_line);
                }
            }
        }

        setPriceLabel(priceLabel, isShowNetto);
    }

    /**
     * Performs the same steps, with the same result, as bindPrice for the same arguments.
     */
    public static void bindPriceFair(TextView text, TextView priceLabel, OffersModel offer,
                                 Double hitPrice, boolean isShortVariant) {
        if (offer == null) {
            return;
        }
        final boolean isShowNetto = isShowNetto();

        Double price = priceCalc(offer.getNettoPrice(), hitPrice, offer.getVat());

        if (text != null) {
            text.setText(Tools.asPrice(price));
        }

        if (priceLabel != null) {
            priceLabel.setText(OfferUtils.getPriceLabelText(isShowNetto, isShortVariant));
        }

        setPriceLabel(priceLabel, isShowNetto);
    }

    /**
     * Starts from the offer's fair netto price instead of its regular netto price; a non-null
     * priceHit still overrides it in priceCalc.
     */
    public static void bindBonusesPriceFair(TextView text, TextView priceLabel, OffersModel offer, OffersExtra offerExtra, boolean isShortVariant, Double priceHit) {
        if (offer == null) {
            return;
        }
        final boolean isShowNetto = isShowNetto();

        double price = offer.getFairPriceNetto();
        Double priceNetto = priceCalc(price, priceHit, offer.getVat());

        if (text != null) {
            text.setText(Tools.asPrice(priceNetto));
        }

        if (priceLabel != null) {
            if (isShortVariant) {
                priceLabel.setText(isShowNetto ? R.string.netto_price_one_line : R.string.brutto_price_one_line);
            } else {
                priceLabel.setText(isShowNetto ? R.string.netto_price : R.string.brutto_price);
            }
            // The package price comes from the static fair data, so the label switch below depends
            // on prepareFairPromotionsInfo having run.
            Double promotionPackagePrice = prepareFairPackagePrice(offer, null);

            String packagePrice = Tools.asPrice(promotionPackagePrice);
            String fairPrice = Tools.asPrice(offer.getFairPriceNetto());

            if (!Conditions.nullOrEmpty(getPromotionId(offer))) {
                // Comparing the formatted strings keeps the long label when the package price is
                // lower by less than the displayed precision.
                if (promotionPackagePrice < offer.getFairPriceNetto() && !packagePrice.equals(fairPrice)) {
                    priceLabel.setText(isShowNetto ? R.string.netto_price_one_line : R.string.brutto_price_one_line);
                }
            }
        }

        setPriceLabel(priceLabel, isShowNetto);
    }


    public void bindTypeIcon(ImageView view, ActionBindHelper actionBindHelper) {
        bindTypeIcon(view, actionBindHelper, false);
    }

    public void bindTypeIcon(ImageView view, ActionBindHelper actionBindHelper, boolean hideIfOffer) {
        if (view == null) {
            return;
        }

        // Resource 0 clears the image, and with hideIfOffer no click action is bound.
        view.setImageResource(hideIfOffer ? 0 : typeIcon.getIcon());

        if (!hideIfOffer) {
            bindSaleAction(actionBindHelper, view);
        }
    }

    /**
     * The icon is set whatever packageIcon holds. bindSaleAction then picks the fair or regular
     * click route from isSearchFair.
     */
    public void bindPackageIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isSearchFair) {
        if (view == null) {
            return;
        }

        view.setImageResource(packageIcon.getIcon());
        bindSaleAction(actionBindHelper, view, isSearchFair);
    }

    public void bindPackageIcon(ImageView view, ActionBindHelper actionBindHelper) {
        bindPackageIcon(view, actionBindHelper, false);
    }

    public void bindCouponIcon(ImageView view, ActionBindHelper actionBindHelper) {
        bindCouponIcon(view, actionBindHelper, false);
    }

    /**
     * With coupons, the view shows the coupon image and a click opens the modal window for the
     * deluxe promotion id. Its callback navigates to a ModalPromotionPage for the ware, with the
     * FAIR or NORMAL relation chosen by isFair. Without coupons only the listener is cleared; the
     * image stays as it was.
     */
    public void bindCouponIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isFair) {
        if (view == null) {
            return;
        }

        if (offer.isHasCoupons()) {
            view.setImageResource(R.drawable.ic_coupon);
            view.setOnClickListener(
                    v -> OfferUtilsForModalPromotion.INSTANCE
                            .openModalPromotionWindow(
                                    offer.getDeluxePromotionId(),
                                    offerUtilsProgress,
                                    () -> {
                                        ModalPromotionPage modalPromotionPage = ModalPromotionPage.newInstance(
                                                offer.getWareId(),
                                                isFair,
                                                isFair ? ModalPromotionRel.FAIR.getValue() : ModalPromotionRel.NORMAL.getValue(),
                                                offerSource
                                        );
                                        NavigationRequest.toPage(modalPromotionPage).go();
                                        // The callback returns null because its type expects a
                                        // value; navigation is its only effect.
                                        return null;
                                    }
                            )
            );
        } else {
            view.setOnClickListener(null);
        }
    }

    /**
     * Same coupon handling as bindCouponIcon, but a view without coupons gets the availability or
     * status icon instead.
     */
    public void bindCouponIconOrStatusIcon(ImageView ifOffer, ActionBindHelper actionBindHelper, boolean isFair, boolean isMeasurementUnitActive) {
        if (ifOffer == null) {
            return;
        }

        if (offer.isHasCoupons()) {
            ifOffer.setImageResource(R.drawable.ic_coupon);
            ifOffer.setOnClickListener(
                    v -> OfferUtilsForModalPromotion.INSTANCE
                            .openModalPromotionWindow(
                                    offer.getDeluxePromotionId(),
                                    offerUtilsProgress,
                                    () -> {
                                        ModalPromotionPage modalPromotionPage = ModalPromotionPage.newInstance(
                                                offer.getWareId(),
                                                isFair,
                                                isFair ? ModalPromotionRel.FAIR.getValue() : ModalPromotionRel.NORMAL.getValue(),
                                                offerSource
                                        );
                                        NavigationRequest.toPage(modalPromotionPage).go();
                                        return null;
                                    }
                            )
            );
        } else {
            ifOffer.setOnClickListener(null);
            // The status binder may hide the view, but the next line makes it visible again in
            // every no-coupon case.
            bindStatusIconNoCoupons(ifOffer, actionBindHelper, isFair, isMeasurementUnitActive);
            UI.visible(ifOffer, true);
        }
    }

    public void bindBrandIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isFair) {
        bindBrandIcon(view, actionBindHelper, isFair, true);
    }

    /**
     * When isTv is false the view is hidden and its listener is left untouched.
     */
    public void bindBrandIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isFair, Boolean isTv) {
        if (isTv) {
            bindJustBrandIcon(view, actionBindHelper, isFair);
        } else {
            UI.visible(view, false);
        }
    }

    /**
     * When the primary view already holds a drawable, the fair icon goes to viewForTv, so an image
     * already shown there is not replaced.
     */
    public void bindFairIcon(ImageView view, ImageView viewForTv, ActionBindHelper actionBindHelper, boolean isSearchFair) {
        if (isSearchFair && fairIcon.getIcon() != 0) {
            if (view.getDrawable() == null) {
                view.setImageResource(fairIcon.getIcon());
                setFairPromotionIconOnClick(view, true);
                UI.visible(view, true);
            } else {
                viewForTv.setImageResource(fairIcon.getIcon());
                setFairPromotionIconOnClick(viewForTv, true);
                UI.visible(viewForTv, true);
            }
        } else if (isSearchFair && (!offer.isNoAvailability() && !offer.isLimitedAvailability())) {
            UI.visible(viewForTv, false);
        }
    }

    /**
     * Single-view form: shows the fair icon with its modal action, or hides the view.
     */
    public void bindFairIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isSearchFair) {
        if (isSearchFair && fairIcon.getIcon() != 0) {
            view.setImageResource(fairIcon.getIcon());
            setFairPromotionIconOnClick(view, true);
            UI.visible(view, true);
        } else {
            UI.visible(view, false);
        }
    }

    /**
     * Clicks open the modal promotion window, whose callback navigates to the ware's
     * ModalPromotionPage with the relation chosen by isFair.
     */
    private void setFairPromotionIconOnClick(ImageView view, Boolean isFair) {
        view.setOnClickListener(
                v -> OfferUtilsForModalPromotion.INSTANCE
                        .openModalPromotionWindow(
                                offer.getDeluxePromotionId(),
                                offerUtilsProgress,
                                () -> {
                                    ModalPromotionPage modalPromotionPage = ModalPromotionPage.newInstance(
                                            offer.getWareId(),
                                            isFair,
                                            isFair ? ModalPromotionRel.FAIR.getValue() : ModalPromotionRel.NORMAL.getValue(),
                                            offerSource
                                    );
                                    NavigationRequest.toPage(modalPromotionPage).go();
                                    return null;
                                }
                        )
        );
    }

    /**
     * The image is set only on the branch where UI.visible returns true, and visibility is asked
     * for only when the brand icon is non-zero. The listener is always cleared.
     */
    private void bindJustBrandIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isFair) {
        final int brandIcon = offer.getBrandIcon();
        if (UI.visible(view, brandIcon != 0)) {
            view.setImageResource(brandIcon);
        }
        view.setOnClickListener(null);
    }

    /**
     * With coupons, the status icon is tried first and the brand icon is used only when no status
     * icon shows. Without coupons the brand icon is bound directly. The view ends visible in both
     * cases.
     */
    public void bindBrandIconOrStatusIcon(ImageView view, ActionBindHelper actionBindHelper, boolean isFair, boolean isMeasurementUnitActive) {
        if (offer.isHasCoupons()) {
            UI.visible(view, true);
            view.setOnClickListener(null);
            boolean statusIconVisible = bindStatusIconNoCoupons(view, actionBindHelper, isFair, isMeasurementUnitActive);
            if (!statusIconVisible) {
                bindJustBrandIcon(view, actionBindHelper, isFair);
            }
        } else {
            bindJustBrandIcon(view, actionBindHelper, isFair);
        }
        UI.visible(view, true);
    }

    /**
     * Takes the first match in priority order: no availability, then limited availability (both
     * with tooltips), then the TV drawable or the status icon. Returns true when an icon is left
     * showing. In fair search the last step uses 0, so only availability icons can appear.
     */
    public boolean bindStatusIconNoCoupons(ImageView view, ActionBindHelper actionBindHelper, boolean isSearchFair, boolean isMeasurementUnitActive) {
        if (view == null) {
            return false;
        }

        UI.visible(view, true);

        if (offer.isNoAvailability()) {
            setStatus5Icon(view, isMeasurementUnitActive);
            return true;
        }

        if (offer.isLimitedAvailability()) {
            setTooltipWithIcon(view, R.drawable.ic_limited_availability, R.string.limited_availability, isMeasurementUnitActive);
            return true;
        }


        // The view is hidden and its listener cleared before the fallback icon is chosen, so a
        // tooltip listener from an earlier availability state is not kept.
        UI.visible(view, false);
        view.setOnClickListener(null);

        int icon = isSearchFair ? 0 : (offer.isTv() ? R.drawable.tv : statusIcon.getIcon());
        view.setImageResource(icon);
        UI.visible(view, icon != 0);

        view.setOnClickListener(null);
        return icon != 0;
    }

    /**
     * Shows the no-availability icon with its tooltip.
     */
    public static void setStatus5Icon(ImageView icon, boolean isMeasurementUnitActive) {
        OfferUtils.setTooltipWithIcon(icon, R.drawable.ic_status5, R.string.no_availability, isMeasurementUnitActive);
    }

    /**
     * The tooltip text is resolved from messageId at click time, and isMeasurementUnitActive
     * selects the anchored balloon over the plain tooltip.
     */
    public static void setTooltipWithIcon(ImageView icon, int iconId, int messageId, boolean isMeasurementUnitActive) {
        UI.visible(icon, true);
        icon.setImageResource(iconId);
        icon.setOnClickListener((View v) -> {
            if (isMeasurementUnitActive) {
                TooltipBalloon.INSTANCE.showTooltipAnchorBalloon(
                        IM.resources().getString(messageId),
                        v,
                        null,
                        false,
                        5
                );
            } else {
                TooltipBalloon.INSTANCE.showTooltip(
                        IM.resources().getString(messageId),
                        v,
                        null,
                        false,
                        5
                );
            }
        });
    }

    /**
     * Writes the type icon's name as text and binds the same click action as the icon.
     */
    public void bindTypeText(TextView view, ActionBindHelper actionBindHelper) {
        if (view == null) {
            return;
        }

        view.setText(typeIcon.getName());
        bindSaleAction(actionBindHelper, view);
    }

    /**
     * Must run before any fair price, icon or action binding, because those read only the
     * collections filled here.
     */
    public static void prepareFairPromotionsInfo() {
        // Both collections are cleared first, so wares no longer returned drop out.
        FAIR_PROMOTIONS_INFO.clear();
        FAIR_PROMOTIONS_WARES.clear();

        // Only promotions of the FAIR_PACKAGE kinds with a positive fair netto price for the
        // current contractor are loaded. Grouping by ware and promotion yields one row per pair,
        // and ascending promotion price puts each ware's cheapest promotion first.
        for (FairQuery query : SQLite.select(
                ViewFairSaleOffer_ViewTable.wareId.as("wareId"),
                ViewFairSaleOffer_ViewTable.promotionId.as("promotionId"),
                ViewFairSaleOffer_ViewTable.promotionPrice.as("promotionPrice"),
                ViewFairSaleOffer_ViewTable.discount.as("discount"),
                ViewFairSaleOffer_ViewTable.giveaway.as("giveaway")
        )
                .from(ViewFairSaleOffer.class)
                .where(ViewFairSaleOffer_ViewTable.promotionKind.in(ViewUtils.FAIR_PACKAGE))
                .and(ViewFairSaleOffer_ViewTable.fairPriceNetto.greaterThan(0.0))
                .and(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .groupBy(ViewFairSaleOffer_ViewTable.wareId, ViewFairSaleOffer_ViewTable.promotionId)
                .orderBy(ViewFairSaleOffer_ViewTable.promotionPrice, true)
                .queryCustomList(FairQuery.class)) {

            FAIR_PROMOTIONS_INFO.add(query);
            FAIR_PROMOTIONS_WARES.add(query.getWareId());
        }
    }

    /**
     * Central entry for promotion click actions, shared by the type icon, package icon and type
     * text.
     */
    private void bindSaleAction(final ActionBindHelper actionBindHelper, View view, boolean isSearchFair) {
        if (view == null) {
            return;
        }

        // The listener is cleared first so a reused view never keeps the previous offer's action;
        // a null helper leaves the view without a listener.
        view.setOnClickListener(null);

        if (actionBindHelper == null) {
            return;
        }

        // Offers carrying OffersExtra data take the fair or regular route. Plain offers fall back
        // to the header list from the list-based factory.
        if (offer instanceof OffersExtra) {
            OffersExtra offerExtra = (OffersExtra) offer;
            if (isSearchFair) {
                bindSaleActionFair(actionBindHelper, view, offer);
            } else {
                bindSaleActionNotFair(actionBindHelper, view, offerExtra);
            }
        } else if (sales != null) {
            bindSaleActionSales(actionBindHelper, view);
        }
    }

    /**
     * Builds the click action from the header list kept by the list-based factory.
     */
    @Deprecated
    private void bindSaleActionSales(ActionBindHelper actionBindHelper, View view) {
        List<SaleHeader> headerList = Stream.of(sales).toList();

        // One header opens its page by promotion id. Several headers open the promotion list, but
        // only when an offer is set. An empty list binds nothing.
        if (headerList.size() == 1) {
            SpecialPage specialPage = isHit ? SpecialPage.HitsDetails : SpecialPage.Promotion;
            actionBindHelper.newBuilder()
                    .set("caller_sid", headerList.get(0).getPromotionId())
                    .bind(new ActionPageSpecial(specialPage), view, null);
        } else if (headerList.size() > 1 && offer != null) {
            actionBindHelper.newBuilder()
                    .set("offer", Stream.of(headerList).map(SaleHeader::getPromotionId).toList())
                    .bind(new ActionPageSpecial(SpecialPage.PromotionList), view, null);
        }
    }

    /**
     * Chooses between the modal promotion window and the promotion pages for an offer outside fair
     * search.
     */
    private void bindSaleActionNotFair(ActionBindHelper actionBindHelper, View view, OffersExtra offerExtra) {
        // The modal window is used when there are several promotions, coupons, a hit, or one
        // promotion with a non-empty deluxe id. Any one of these takes precedence over the
        // branches below.
        if (
                offerExtra.getExtPromotionsCount() > 1
                        || offer.isHasCoupons()
                        || isHit()
                        || (offerExtra.getExtPromotionsCount() == 1 && !offer.getDeluxePromotionId().isEmpty())
        ) {
            actionBindHelper.newBuilder()
                    .bind(new IAction() {
                        @Override
                        protected void performAction(View v, ActionWrapper wrapper) {
                            OfferUtilsForModalPromotion.INSTANCE
                                    .openModalPromotionWindow(
                                            offer.getDeluxePromotionId(),
                                            offerUtilsProgress,
                                            () -> {
                                                ModalPromotionPage modalPromotionPage = ModalPromotionPage.newInstance(
                                                        offer.getWareId(),
                                                        false,
                                                        ModalPromotionRel.NORMAL.getValue(),
                                                        offerSource
                                                );
                                                NavigationRequest.toPage(modalPromotionPage).go();
                                                return null;
                                            }
                                    );
                        }
                    }, view, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
                        // The pre-hook reports the click before the action runs: PACKAGE or PRICE
                        // for a single promotion, MANY otherwise.
                        PromoIconType promoIcon = offerExtra.getExtPromotionsCount() == 1 ?
                                (isPackage() ? PromoIconType.PACKAGE : PromoIconType.PRICE) : PromoIconType.MANY;

                        Tools.getReporter().reportNSPromoIconClick(promoIcon);
                    }));
        } else if (offerExtra.getExtPromotionsCount() == 1) {
            // Reached for exactly one promotion without coupons, hit status or deluxe id. The page
            // opens with that promotion id as caller_sid, and the click is reported to both
            // reporters.
            SpecialPage specialPage = isHit ? SpecialPage.HitsDetails : SpecialPage.Promotion;
            actionBindHelper.newBuilder()
                    .set("caller_sid", offerExtra.getExtSinglePromotionId())
                    .bind(new ActionPageSpecial(specialPage), view, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
                        PromoIconType promoIcon = isPackage() ? PromoIconType.PACKAGE : PromoIconType.PRICE;

                        Tools.getReporter().reportPromoIconClick(promoIcon);
                        Tools.getReporter().reportNSPromoIconClick(promoIcon);
                    }));
        } else if (offerExtra.getExtPromotionsCount() > 1) {
            actionBindHelper.newBuilder()
                    .set("offer", offerExtra.getExtPromotionIds())
                    .bind(new ActionPageSpecial(SpecialPage.PromotionList), view, ActionWrapEditUtils.withPre((action, wrapper, token) -> {
                        Tools.getReporter().reportPromoIconClick(PromoIconType.MANY);
                        Tools.getReporter().reportNSPromoIconClick(PromoIconType.MANY);
                    }));
        }
    }

    /**
     * Binds only for wares present in the fair data; other wares keep the listener cleared by
     * bindSaleAction. The modal page opens with the FAIR relation.
     */
    private void bindSaleActionFair(ActionBindHelper actionBindHelper, View view, OffersModel offer) {
        if (FAIR_PROMOTIONS_WARES.contains(offer.getWareId())) {
            actionBindHelper.newBuilder()
                    .bind(new IAction() {
                        @Override
                        protected void performAction(View v, ActionWrapper wrapper) {
                            OfferUtilsForModalPromotion.INSTANCE
                                    .openModalPromotionWindow(
                                            offer.getDeluxePromotionId(),
                                            offerUtilsProgress,
                                            () -> {
                                                ModalPromotionPage modalPromotionPage = ModalPromotionPage.newInstance(
                                                        offer.getWareId(),
                                                        true,
                                                        ModalPromotionRel.FAIR.getValue(),
                                                        offerSource
                                                );
                                                NavigationRequest.toPage(modalPromotionPage).go();
                                                return null;
                                            }
                                    );
                        }
                    }, view, null);
        }
    }

    /**
     * Returns the promotion id of the ware's first fair row, which is its cheapest by load order,
     * or null when the ware has no fair row.
     */
    public static String getPromotionId(OffersModel offer) {
        FairQuery fairQuery = OfferUtils.findFairQuery(offer.getWareId());
        if (fairQuery != null) {
            return fairQuery.getPromotionId();
        }

        return null;
    }

    /**
     * Linear scan of FAIR_PROMOTIONS_INFO that returns the first row for the ware, or null.
     */
    private static FairQuery findFairQuery(String wareId) {
        return Stream.of(FAIR_PROMOTIONS_INFO)
                .filter(query -> query.getWareId().equals(wareId))
                .findFirst()
                .orElse(null);
    }

    /**
     * Non-fair shorthand used by the type icon and type text binders.
     */
    private void bindSaleAction(final ActionBindHelper actionBindHelper, View view) {
        bindSaleAction(actionBindHelper, view, false);
    }

    public boolean isPackage() {
        return isPackage;
    }

    // Package price of the fair promotion, or the fair price reduced by the promotion discount; 0 when none applies
    private static double prepareFairPackagePrice(OffersModel offer, String promotionId) {
        // Runs only when a promotion id is passed or the ware has any fair row. The first query
        // takes the cheapest row with a non-zero promotion price and no giveaway, limited to
        // promotionId when one is given. Otherwise the discount of the ware's first row is
        // applied, whatever its promotion: fair price 50.0 with discount 20 gives 50.0 * 0.8 =
        // 40.0.
        if (!Conditions.nullOrEmpty(promotionId) || !Conditions.nullOrEmpty(OfferUtils.getPromotionId(offer))) {
            FairQuery fairQueryPackage = Stream.of(FAIR_PROMOTIONS_INFO)
                    .filter(query -> {
                        return (Conditions.nullOrEmpty(promotionId) || query.getPromotionId().equals(promotionId)) &&
                                query.getWareId().equals(offer.getWareId()) &&
                                query.getPromotionPrice() != 0 &&
                                query.getGiveaway() == 0;
                    })
                    .findFirst()
                    .orElse(null);

            if (fairQueryPackage != null) {
                return fairQueryPackage.getPromotionPrice();
            }

            FairQuery fairQueryDiscount = Stream.of(FAIR_PROMOTIONS_INFO)
                    .filter(query -> query.getWareId().equals(offer.getWareId()))
                    .findFirst()
                    .orElse(null);

            if (fairQueryDiscount != null) {
                return offer.getFairPriceNetto() * (1. - fairQueryDiscount.getDiscount() / 100.);
            }
        }

        return 0.;
    }

    /**
     * Uses any fair promotion of the ware rather than a specific one.
     */
    public void showFairPriceIfNeeded(View group, TextView priceText) {
        showFairPriceIfNeeded(group, priceText, null);
    }

    /**
     * The price text is set even when the group is hidden. The group shows only when the ware has
     * a fair promotion and the package price is still lower than the fair price after formatting.
     */
    public void showFairPriceIfNeeded(View group, TextView priceText, String promotionId) {
        Double promotionPackagePrice = prepareFairPackagePrice(offer, promotionId);

        String packagePrice = Tools.asPrice(promotionPackagePrice);
        String fairPrice = Tools.asPrice(offer.getFairPriceNetto());

        UI.visible(group, !Conditions.nullOrEmpty(OfferUtils.getPromotionId(offer)) &&
                promotionPackagePrice < offer.getFairPriceNetto() && !packagePrice.equals(fairPrice));

        priceText.setText(packagePrice);
    }

    /**
     * Fills the quantity and order-date views from the offer's OffersExtra fields; a zero value
     * means the field is absent.
     */
    public <O extends OffersModel & OffersExtra> void setExtOz(TextView quantity, TextView date, O model) {
        OffersExtra offerExtra = model;

        boolean isQuantity = offerExtra.getExtQuantity() != 0;
        boolean isDate = offerExtra.getExtOrderDate() != 0;

        int days = -1;
        if (isDate) {
            days = (int) Tools.Time.getDaysFromTimestampToToday(offerExtra.getExtOrderDate());
        }

        // A negative day count hides the date, as if no order date were set.
        isDate = isDate && days >= 0;

        if (isQuantity) {
            // The unit is lowercased, trimmed and prefixed with a space, so "PCS " becomes " pcs".
            // A null or empty unit adds nothing. The quantity is cast to int before formatting.
            String unit = Conditions.notNullOrEmpty(model.getMeasurementUnit())
                    ? " " + model.getMeasurementUnit().toLowerCase().trim()
                    : "";

            if (quantity != null) {
                quantity.setText(IM.resources().getString(R.string.oz_quantity, ((int) offerExtra.getExtQuantity()), unit));
            }
        }

        // Zero days uses the today string. Otherwise the plural resource is chosen by the day
        // count: 3 selects the form for 3 and fills in 3.
        if (date != null && isDate && (days == 0)) {
            date.setText(IM.resources().getString(R.string.oz_date_today));
        } else if (date != null && isDate) {
            date.setText(IM.resources().getQuantityString(R.plurals.oz_date, days, days));
        }

        // Visibility follows the flags even for a view whose text was not written.
        UI.visible(quantity, isQuantity);
        UI.visible(date, isDate);
    }

    /**
     * Returns this so the call can be chained after makeFor.
     */
    public OfferUtils setNewItem(boolean isNewItem) {
        this.isNewItem = isNewItem;
        return this;
    }

    public boolean isHit() {
        return isHit;
    }

    /**
     * Maps the two flags to one of four strings: long netto, long brutto, one-line netto, or
     * one-line brutto as the remaining case.
     */
    private static int getPriceLabelText(boolean isShowNetto, boolean isShortVariant) {

        if (isShowNetto && !isShortVariant) {
            return R.string.netto_price;
        }

        if (!isShowNetto && !isShortVariant) {
            return R.string.brutto_price;
        }

        if (isShowNetto && isShortVariant) {
            return R.string.netto_price_one_line;
        }

        return R.string.brutto_price_one_line;
    }

    /**
     * The click lambdas read this field when clicked, so it only needs to be set before the user
     * clicks, not before binding.
     */
    public void setOfferSource(OfferSource offerSource) {
        this.offerSource = offerSource;
    }
}
