/*
 * Wraps a price TextView and an optional price-type label, fills them through OfferUtils, and
 * recolours both after most binds. Tapping either view flips the global AppConfigStore.NETTO
 * setting between 0 and 1 unless blocked. While the price view is attached to a window, the
 * wrapper is registered on the event bus as a PreferenceChangeListener, so each flip reaches
 * onPreferenceChanged. That method rebinds from the offer, extras, fair and one-line values saved
 * by the last bind call. The final colour depends on the saved original colour, the budget colour
 * and the day-hit state.
 */
package com.mivivik.library.Utility;

import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Events.PreferenceChangeListener;
import com.mivivik.library.Pages.Settings.model.SelectorSetting;
import com.mivivik.library.R;
import com.mivivik.library.Rest.model.deal.DealPosition2;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class ProductPriceWrapper implements View.OnAttachStateChangeListener, PreferenceChangeListener {
    protected TextView price, priceType;
    private OffersModel offersModel;
    private OffersExtra offersExtra;
    private DealPosition2 dealPosition;
    private boolean oneLine;
    private boolean fairPrice;
    /**
     * Passed unchanged to OfferUtils on every bind; it stays null until preferBudgetPrice is
     * called.
     */
    private Double budgetPrice;
    private boolean changeColorForBudget = true;
    /**
     * -1 means not set, and the same holds for priceTextColor. Both are later resolved as colour
     * resource ids through ResourcesCompat.getColor. A NETTO change uses the colour-aware rebind
     * only when both have been set.
     */
    private int priceBackgroundColor = -1;
    private int priceTextColor = -1;
    /**
     * When true, taps on either view no longer toggle NETTO.
     */
    private boolean blockChangePriceType = false;
    private boolean changeColorAndPriceForDayHit = true;

    /**
     * Starting colour for every recolour: the price view's own text colours at construction, or
     * ek_base_color when there is no price view. Only setPriceAndTypeColor replaces it later.
     */
    private ColorStateList originalPriceColor;
    /**
     * Replaced by each bonus bind: white for day hits and dark grey otherwise, or priceTextColor
     * in the colour-aware variant.
     */
    private ColorStateList budgetPriceColor;

    public ProductPriceWrapper(TextView price, TextView priceType) {
        this.price = price;
        this.priceType = priceType;
        if (price != null) {
            IM.enableInEditModeForView(price);

            // A BudgetPriceEditText receives the toggle through its alternative click listener
            // instead of setOnClickListener.
            if (price instanceof BudgetPriceEditText) {
                ((BudgetPriceEditText) price).setAlternativeOnClickListener(v -> {
                    changePriceType();
                });
            } else {
                price.setOnClickListener(v -> changePriceType());
            }
        }
        if (priceType != null) {
            priceType.setOnClickListener(v -> {
                // The soft keyboard is hidden through the label before NETTO is toggled.
                Tools.hideSoftInput(priceType);
                changePriceType();
            });
        }

        if (price != null) {
            // The attach listener only reports future attaches. A view that is already attached is
            // therefore registered on the bus here, or it would miss NETTO changes until it is
            // reattached.
            if (ViewCompat.isAttachedToWindow(price)) {
                onViewAttachedToWindow(price);
            }
            price.addOnAttachStateChangeListener(this);
        }

        originalPriceColor = price != null ? price.getTextColors() : ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), R.color.ek_base_color, null));
        budgetPriceColor = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), R.color.ek_dark_gray, null));
    }

    public void preferBudgetPrice(Double budgetPrice) {
        this.budgetPrice = budgetPrice;
    }

    public ProductPriceWrapper setChangeColorForBudget(boolean changeColorForBudget) {
        this.changeColorForBudget = changeColorForBudget;
        return this;
    }

    public void setchangeColorAndPriceForDayHit(boolean changeColorAndPriceForDayHit) {
        this.changeColorAndPriceForDayHit = changeColorAndPriceForDayHit;
    }

    /**
     * Replaces the original colour and applies it at once, still subject to the red and budget
     * rules in setPriceAndTypeColorConsideringBudget.
     */
    public void setPriceAndTypeColor(int color) {
        originalPriceColor = ColorStateList.valueOf(color);
        setPriceAndTypeColorConsideringBudget(originalPriceColor);
    }

    public void setPriceBackgroundColor(int backgroundColor) {
        priceBackgroundColor = backgroundColor;
    }

    public void setPriceTextColor(int textColor) {
        priceTextColor = textColor;
    }

    public void refreshColor() {
        setPriceAndTypeColorConsideringBudget(originalPriceColor);
    }

    /**
     * A base_red original colour always wins. Otherwise a budget-promotion offer gets
     * budgetPriceColor while changeColorForBudget is true, and anything else gets the given
     * colour. Example: original dark blue, isBudgetPromotion true, changeColorForBudget true, so
     * both views turn budgetPriceColor.
     */
    private void setPriceAndTypeColorConsideringBudget(ColorStateList color) {
        if (originalPriceColor.getDefaultColor() == ContextCompat.getColor(IM.context(), R.color.base_red))
            color = originalPriceColor;
        else if (offersModel != null && offersModel.isBudgetPromotion() && changeColorForBudget) {
            color = budgetPriceColor;
        }

        if (price != null) {
            if (price instanceof BudgetPriceEditText) {
                ((BudgetPriceEditText) price).setPriceEditTextColor(color);
            } else {
                price.setTextColor(color);
            }
        }

        if (priceType != null) {
            priceType.setTextColor(color);
        }
    }

    public TextView getPrice() {
        return price;
    }

    public TextView getPriceType() {
        return priceType;
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Only the price view's attach state controls bus registration; other views are ignored.
        if (v == price) Event.Bus.register(PreferenceChangeListener.class, this);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
        if (v == price) Event.Bus.unregister(PreferenceChangeListener.class, this);
    }

    /**
     * Any stored value other than 1 becomes 1, and 1 becomes 0.
     */
    private void changePriceType() {
        if (!blockChangePriceType)
            AppConfigStore.NETTO.set(AppConfigStore.NETTO.get() == 1 ? 0 : 1);
    }

    public void bindPrice(OffersModel offer) {
        bindPrice(offer, false, false);
    }

    public void bindPriceWithLabelInOneLine(OffersModel offer) {
        // The oneLine flag is only ever raised here and by the bonus binds; bindPrice and
        // bindPriceFair leave it as it was.
        this.oneLine = true;
        bindPrice(offer, false, true);
    }

    public void bindPriceFair(OffersModel offer) {
        bindPrice(offer, true, false);
    }

    private void bindPrice(OffersModel offer, boolean fair, boolean oneLine) {
        // Only the offer and the fair flag are saved. offersExtra and dealPosition keep their
        // earlier values, and a bound deal position still takes priority on the next NETTO change.
        this.offersModel = offer;
        this.fairPrice = fair;
        if (fair)
            OfferUtils.bindPriceFair(price, priceType, offer, budgetPrice, oneLine);
        else
            OfferUtils.bindPrice(price, priceType, offer, budgetPrice, oneLine);

        setPriceAndTypeColorConsideringBudget(originalPriceColor);
    }

    public void bindBonusesPrice(OffersExtra offersExtra, OffersModel offer, boolean fair, boolean oneLine) {
        this.offersModel = offer;
        this.fairPrice = fair;
        this.offersExtra = offersExtra;
        this.oneLine = oneLine;

        // && binds tighter than ||, so this reads: day-hit handling enabled AND (the extras mark a
        // day hit OR a ViewSalePositions offer does). A day hit gives a white budget colour on an
        // orange background. Otherwise the background is white and the budget colour dark grey.
        if (changeColorAndPriceForDayHit && (offersExtra != null && offersExtra.isDayHit() || offer instanceof ViewSalePositions && ((ViewSalePositions) offer).isDayHit())) {
            budgetPriceColor = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), R.color.white, null));
            if (price != null) price.setBackgroundColor(ResourcesCompat.getColor(IM.resources(), R.color.day_hits_orange, null));
        } else {
            if (price != null) price.setBackgroundColor(ResourcesCompat.getColor(IM.resources(), R.color.white, null));
            budgetPriceColor = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), R.color.ek_dark_gray, null));
        }
        // Only the non-fair variant is told whether day-hit handling is on.
        if (fair)
            OfferUtils.bindBonusesPriceFair(price, priceType, offersModel, this.offersExtra, oneLine, budgetPrice);
        else
            OfferUtils.bindBonusesPrice(price, priceType, offersModel, this.offersExtra, oneLine, budgetPrice, changeColorAndPriceForDayHit);

        // Recolouring runs after OfferUtils has filled the views.
        setPriceAndTypeColorConsideringBudget(originalPriceColor);
    }

    public void bindBonusesPriceAndColors(OffersExtra offersExtra, OffersModel offer, boolean fair, boolean oneLine) {
        this.offersModel = offer;
        this.fairPrice = fair;
        this.offersExtra = offersExtra;
        this.oneLine = oneLine;

        // Unlike bindBonusesPrice, only the extras decide a day hit here. priceTextColor supplies
        // the budget colour in both branches, and priceBackgroundColor is used only outside a day
        // hit. Both setters must have been called first, because their values are resolved as
        // resource ids.
        if (changeColorAndPriceForDayHit && (offersExtra != null && offersExtra.isDayHit())) {
            budgetPriceColor = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), priceTextColor, null));
            if (price != null) {
                price.setBackgroundColor(ResourcesCompat.getColor(IM.resources(), R.color.day_hits_orange, null));
            }
        } else {
            if (price != null) {
                price.setBackgroundColor(ResourcesCompat.getColor(IM.resources(), priceBackgroundColor, null));
            }
            budgetPriceColor = ColorStateList.valueOf(ResourcesCompat.getColor(IM.resources(), priceTextColor, null));
        }
        if (fair)
            OfferUtils.bindBonusesPriceFair(price, priceType, offersModel, this.offersExtra, oneLine, budgetPrice);
        else
            OfferUtils.bindBonusesPrice(price, priceType, offersModel, this.offersExtra, oneLine, budgetPrice, changeColorAndPriceForDayHit);

        setPriceAndTypeColorConsideringBudget(originalPriceColor);
    }

    public void bindDealPrice(DealPosition2 offer) {
        this.dealPosition = offer;
        // The netto flag is read from OfferUtils.isShowNetto at each bind, so a NETTO change shows
        // up on rebind.
        OfferUtils.bindDealPrice(price, priceType, offer, budgetPrice, OfferUtils.isShowNetto());
        setPriceAndTypeColorConsideringBudget(originalPriceColor);
    }

    public void bindDealPriceWithoutChangingOriginalPriceColor(DealPosition2 offer) {
        this.dealPosition = offer;
        // Always passes true for netto and skips recolouring, leaving the views' current colours
        // in place.
        OfferUtils.bindDealPrice(price, priceType, offer, budgetPrice, true);
    }

    public void setBlockChangePriceType(boolean blockChangePriceType) {
        this.blockChangePriceType = blockChangePriceType;
    }

    @Override
    public void onPreferenceChanged(SelectorSetting preference) {
        // Only NETTO matters here. A bound deal position is rebound first. Otherwise both custom
        // colours being set selects bindBonusesPriceAndColors, else bindBonusesPrice. Offers bound
        // through bindPrice are rebound through the bonus path with whatever extras were saved,
        // possibly null.
        if (preference == AppConfigStore.NETTO) {
            if (dealPosition == null) {
                if ((priceBackgroundColor != -1) && (priceTextColor != -1)) {
                    bindBonusesPriceAndColors(offersExtra, offersModel, fairPrice, oneLine);
                }  else {
                    bindBonusesPrice(offersExtra, offersModel, fairPrice, oneLine);
                }
            } else {
                bindDealPrice(dealPosition);
            }
        }
    }

    public void clearPrice(){
        // Writes a single space into each view but keeps the bound state, so the next NETTO change
        // writes the old prices back.
        if (price != null)
            price.setText(" ");
        if (priceType != null)
            priceType.setText(" ");
    }
}
