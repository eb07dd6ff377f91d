/*
 * Binds offer rows in a RecyclerView list: each row shows the offer's index, name, icons, prices,
 * image, optional shelf location, rebate and packaging text, and a counter for adding the offer to
 * the basket. onCreateViewHolder inflates one of two layouts depending on the IMAGE config value.
 * onBindViewHolder calls onBindProduct, which first resets the recycled holder and then fills it
 * through a per-row OfferUtils, DayHitsUtil, BudgetService and Glide. It then applies the spacing
 * and package-price overrides from the adapter's flags. Flags and recommendations are set through
 * setters and apply to every row bound after the change. setShelfPrice, setGoToShelf and
 * setOzDateAndOrder fill extra sections and are not called from within this class.
 */
package com.mivivik.library.Modules.Offer.normal;

import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModelWithShelf;
import com.mivivik.library.DataSources.utils.BulletinPartnerHelper;
import com.mivivik.library.DataSources.utils.OfferPackagesUtils;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OfferUtilsProgress;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.ExtensionsKt;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPage;
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfPriceData;
import com.mivivik.library.Pages.ChemistryShelfPage.ShelfHeader;
import com.mivivik.library.Pages.SearchPage.OzFromSearch;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Rest.model.offer.OfferRecommendation;
import com.mivivik.library.Utility.CentralAssortmentIconUtil;
import com.mivivik.library.Utility.DayHitsContainer;
import com.mivivik.library.Utility.DayHitsUtil;
import com.mivivik.library.Utility.ProductPriceWrapper;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

/**
 * T must be both an OffersModel and an OffersExtra, so onBindProduct can read ware data and the
 * extended prices from a single item.
 */
public class OfferAdapter<T extends OffersModel & OffersExtra> extends RecyclerViewAdapter<T, OfferAdapter.ViewHolder> {

    /**
     * Fair mode hides the shelf price section, uses the red color, binds fair prices and icons,
     * skips the rebate text and opens FairProductPage on click.
     */
    private boolean isFair                          = false;
    /**
     * Passed unchanged to DayHitsUtil for every row, together with the next flag.
     */
    private boolean showDayHitTooltipOnPlusClick    = true;
    private boolean showTooltipOnOrangeBoxClick     = true;
    /**
     * When false, setPricePackage hides the package holder after binding. When true, it keeps
     * whatever visibility onBindProduct chose.
     */
    private boolean showPricePackage                = true;
    /**
     * When true, each row's text block gets a 5dp top padding after it is bound.
     */
    private boolean decreaseSpaceBetweenTopAndIndex = false;
    private boolean textMaxTwoLines = false;
    /**
     * Passed unchanged to DayHitsUtil.setDayHitsPriceHolder for every row.
     */
    private int dpAdditionallyUsedNumber = 0;
    /**
     * A single progress object is shared by every OfferUtils created in onBindProduct. The
     * constructor or the setter can replace the default instance.
     */
    private OfferUtilsProgress offerUtilsProgress = new OfferUtilsProgress();

    /**
     * Used only for rows at or below OfferAdapterKtKt.MAX_RECOMMENDATION_POSITION_IN_ADAPTER.
     */
    private OfferRecommendation recommendation4 = null;
    private OfferRecommendation recommendation5 = null;
    /**
     * When false, the partner bulletin icon stays hidden, as clearViews left it.
     */
    private boolean allowPatnerBulletinIcon = true;

    /**
     * Uses the OFFER source, turns off scroll listening and enables stable ids (see getItemId).
     */
    public OfferAdapter(BaseModuleFragment fragment, BaseModuleInfo module) {
        super(fragment, module);
        setSource(OfferSource.OFFER);
        allowScrollListening = false;
        setHasStableIds(true);
    }

    /**
     * Same as the first constructor, but every row shares the given progress object.
     */
    public OfferAdapter(BaseModuleFragment fragment, BaseModuleInfo module, OfferUtilsProgress offerUtilsProgress) {
        super(fragment, module);
        this.offerUtilsProgress = offerUtilsProgress;
        setSource(OfferSource.OFFER);
        allowScrollListening = false;
        setHasStableIds(true);
    }

    /**
     * Used without a fragment or module. A null source falls back to OFFER.
     */
    public OfferAdapter(OfferSource offerSource) {
        super(null, null);
        if (offerSource != null) {
            setSource(offerSource);
        } else {
            setSource(OfferSource.OFFER);
        }
        allowScrollListening = false;
        setHasStableIds(true);
    }

    /**
     * Affects only rows bound after the call; rows already on screen keep the old object until
     * they are rebound.
     */
    public void setOfferUtilsProgress(OfferUtilsProgress offerUtilsProgress) {
        this.offerUtilsProgress = offerUtilsProgress;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // A config value of 0 selects the layout with an image, and any other value selects the
        // layout without one. onBindProduct repeats the same check to decide whether to load an
        // image, so the two checks must stay in step.
        boolean imageOn = AppConfigStore.IMAGE.get() == 0;
        if (imageOn) {
            return new ViewHolder(inflater.inflate(R.layout.template_offer_list_item, parent, false));
        } else {
            return new ViewHolder(inflater.inflate(R.layout.template_offer_list_item_no_image, parent, false));
        }
    }

    /**
     * Binds with no shelf header, with the brand icon allowed and with the rebate/packaging text
     * shown.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        T offer = getItem(position);
        onBindProduct(holder, position, offer, null, true, true);

        // Both steps run after onBindProduct because they override what it set. setPricePackage
        // reads the package visibility that onBindProduct just chose.
        decreaseSpaceBetweenTopAndIndex(holder);
        setPricePackage(holder);
    }

    /**
     * Reapplying the visibility it just read leaves the view unchanged when the flag is on. Only
     * the off case changes the view.
     */
    private void setPricePackage(ViewHolder holder) {
        int visibility = holder.packageHolder.getVisibility();
        if (!showPricePackage) {
            holder.packageHolder.setVisibility(View.GONE);
        } else {
            holder.packageHolder.setVisibility(visibility);
        }
    }

    private void decreaseSpaceBetweenTopAndIndex(ViewHolder holder) {
        if (decreaseSpaceBetweenTopAndIndex) {
            holder.wareAndName.setPadding(0, Screen.dpToPx(5), 0, 0);
        }
    }

    /**
     * Boxed flags are unboxed here: a null showBonificate throws at its if-check.
     */
    public void onBindProduct(ViewHolder holder, int position, T offer, ShelfHeader shelfHeader, Boolean showBrandIcon, Boolean showBonificate) {
        // Clears any shelf price texts and layout that a previous setShelfPrice left on this
        // recycled row.
        if (isFair) {
            hideShelfPriceSection(holder);
        }
        holder.wareId.setText(IM.resources().getString(R.string.index_string, Tools.deleteLeadingZeroes(offer.getWareId())));
        holder.offerWareId = offer.getWareId();
        // Reported on every bind, so a row that is scrolled away and back is reported again with
        // its position.
        Tools.getReporter().reportEcommerceProductImpression(offer.getWareId(), (long) position, getSource());
        // One helper per bind, rooted at the row and wrapping the ware id; the icon binds below
        // and the click binding use it.
        ActionBindHelper actionBh = ActionBindHelper.create().withRoot(holder.itemView).setWrapData(getModule(), getFragment(), new WrapModuleElement(offer.getWareId()));

        bindProductCounterView(holder, offer, position);

        // Resets icons, prices and paddings left over from the previous offer in this recycled
        // holder, so the binds below start from a blank row.
        holder.clearViews();


        // A new OfferUtils per row carries the source, the shared progress object and the new-item
        // flag into every bind call that follows.
        OfferUtils type = OfferUtils.makeFor(offer, isFair);
        type.setOfferSource(source);
        type.setOfferUtilProgress(offerUtilsProgress);
        type.setNewItem(true);

        type.bindTypeIcon(holder.is_promo, actionBh, isFair);
        type.bindPackageIcon(holder.is_package, actionBh, isFair);
        type.bindCouponIcon(holder.is_new, actionBh, isFair);
        type.bindBrandIcon(holder.iconBrand, actionBh, isFair, showBrandIcon);
        type.bindStatusIconNoCoupons(holder.statusIcon, actionBh, isFair, false);
        // Receives the same two views that the package and coupon binds above already set, so it
        // runs last on them.
        type.bindFairIcon(holder.is_package, holder.is_new, actionBh, isFair);

        // clearViews hid this icon; it is shown again only when CentralAssortmentIconUtil says so
        // for this offer.
        setCentralMagazineIcon(holder, CentralAssortmentIconUtil.INSTANCE.displayIcon(offer));
        if (allowPatnerBulletinIcon) {
            BulletinPartnerHelper.INSTANCE.setPartnerBulletinIcon(holder.partnerBulletinIcon, offer, isFair);
        }

        boolean imgWatch = AppConfigStore.IMAGE.get() == 0;
        // Package price choice: in fair mode OfferUtils decides. For a package offer the holder
        // shows the best promotion price only when OfferPackagesUtils allows it. In every other
        // case the holder is hidden.
        if (isFair) {
            type.showFairPriceIfNeeded(holder.packageHolder, holder.packagePrice);
        } else if (type.isPackage()) {
            if (OfferPackagesUtils.INSTANCE.showPackagePriceUi(offer)) {
                holder.packageHolder.setVisibility(View.VISIBLE);
                holder.packagePrice.setText(Tools.asPrice(offer.getExtBestPromotionPrice()));
            } else {
                holder.packageHolder.setVisibility(View.GONE);
            }
        } else {
            holder.packageHolder.setVisibility(View.GONE);
        }

        // The budget price is set as preferred before bindBonusesPrice fills the price views.
        holder.productPrice.preferBudgetPrice(BudgetService.budgetPrice(isFair, offer.getWareId()));
        holder.productPrice.bindBonusesPrice(offer, offer, isFair, true);

        holder.productName.setText(offer.getWareName());
        setProductNameLines(holder.productName, textMaxTwoLines);

        // Red in fair mode and the base color otherwise. The same color goes to the day-hit holder
        // and to the package and bonus texts below.
        int normalColor = ContextCompat.getColor(IM.context(), isFair ? R.color.base_red : R.color.ek_base_color);

        DayHitsContainer container = new DayHitsContainer(holder.priceHolder,
                holder.imgWatchContainer,
                holder.productCounterView,
                holder.productPrice,
                holder.imgWatch);
        DayHitsUtil.INSTANCE.setDayHitsPriceHolder(container,
                offer,
                normalColor,
                showDayHitTooltipOnPlusClick,
                showTooltipOnOrangeBoxClick,
                dpAdditionallyUsedNumber,
                false);
        holder.packagePrice.setTextColor(normalColor);
        holder.packageText.setTextColor(normalColor);
        // Looked up by id on every bind. These are the same views that setShelfPrice restyles and
        // hideShelfPriceSection clears.
        TextView bonus = (TextView) holder.itemView.findViewById(R.id.item_list_basket_page_bonus);
        bonus.setTextColor(normalColor);
        TextView bonusValue = (TextView) holder.itemView.findViewById(R.id.item_list_basket_page_bonus_value);
        bonusValue.setTextColor(normalColor);

        // Only the image layout has an image to load. For shelf-aware models the shelf image URL,
        // with params applied, replaces the offer image.
        if (imgWatch) {
            String imageUrl = offer.getImage();
            if (offer instanceof ViewOffersModelWithShelf) {
                imageUrl = ((ViewOffersModelWithShelf) offer).getShelfImageUrl();
                imageUrl = ExtensionsKt.applyParamsToPimUrl(imageUrl);
            }
            // Square target size taken from the product image width dimension, so Glide decodes at
            // the size the view shows.
            int s = (int) IM.resources().getDimension(R.dimen.view_product_image_width);
            GlideApp.with(IM.context())
                    .load(Rest.makeUrl(imageUrl))
                    .override(s, s)
                    .placeholder(R.drawable.no_image)
                    .dontAnimate()
                    .fitCenter()
                    .into(holder.image);
        }


        // With a header, the text shows rack and shelf ids, and the go-to-shelf button is left for
        // setGoToShelf to control. Without one, both are hidden.
        if (shelfHeader != null) {
            holder.shelfAndRack.setVisibility(View.VISIBLE);
            holder.shelfAndRack.setText(IM.resources().getString(R.string.shelf_and_rack, "" + shelfHeader.getRack().getId(), "" + shelfHeader.getShelf().getId()));
        } else {
            holder.shelfAndRack.setVisibility(View.GONE);
            holder.goToShelfContainer.setVisibility(View.GONE);
        }

        // The rebate uses pattern "0.##", so 12.5 shows as "12.5%" and 10.0 as "10%". The
        // packaging text joins sale unit, package amount and the lower-cased unit, e.g. 1, 12 and
        // "SZT" give "1/12 szt". A null unit gives an empty suffix.
        if (showBonificate) {
            if (!isFair) {
                holder.bind.setText(R.string.bonus, R.id.item_list_basket_page_bonus);
                holder.bind.setText(Tools.decimalFormat("0.##", offer.getRebate()) + "%", R.id.item_list_basket_page_bonus_value);
            }
            holder.bind.setText(String.format("%s/%s %s",
                            Tools.decimalFormat("0.##", offer.getSaleUnit()),
                            Tools.decimalFormat("0.##", offer.getPackageAmount()),
                            offer.getMeasurementUnit() != null ? offer.getMeasurementUnit().toLowerCase() : ""),
                    R.id.item_list_basket_page_arts_number);
        } else {
            holder.bind.setText("", R.id.item_list_basket_page_bonus);
        }
        // Tapping the image or the text block opens the product page, or the fair product page in
        // fair mode. Before that, a product click is reported with the position captured at bind
        // time.
        actionBh.bindViews(new ActionPageSpecial(isFair ? SpecialPage.FairProductPage : SpecialPage.ProductPage).setSource(source), ActionWrapEditUtils.withPre((action, data, builder) -> Tools.getReporter().reportEcommerceProductClick(offer.getWareId(), position, source)), holder.image, holder.wareAndName);
        type.setExtOz(holder.ozQuantity, holder.ozDate, offer);
        bindBudget(holder, offer);

        // Recommendations are bound only near the top of the list; rows further down skip this
        // call.
        if (position <= OfferAdapterKtKt.MAX_RECOMMENDATION_POSITION_IN_ADAPTER) {
            OfferAdapterKt.INSTANCE.bindRecommendation(holder, offer, position, recommendation4, recommendation5);
        }
    }

    /**
     * A null hit or null days hides both views, even when a last order exists. Negative days hide
     * only the date. 0 shows the "today" text. Positive days use the plural resource, so 3 is
     * passed both as the quantity and as the format argument.
     */
    public void setOzDateAndOrder(OzFromSearch ozHit, OfferAdapter.ViewHolder holder) {
        if (ozHit == null || ozHit.getDays() == null) {
            UI.visible(holder.ozDate, false);
            UI.visible(holder.ozQuantity, false);
            return;
        }
        Integer days = ozHit.getDays();
        boolean isDateViewVisible = days >= 0;
        UI.visible(holder.ozDate, isDateViewVisible);

        if (isDateViewVisible) {
            if (days == 0) {
                holder.ozDate.setText(IM.resources().getString(R.string.oz_date_today));
            } else {
                holder.ozDate.setText(IM.resources().getQuantityString(R.plurals.oz_date, days, days));
                UI.visible(holder.ozDate, true);
            }
        }

        String order = ozHit.getLastOrder();
        // The quantity line is shown only when a last order string is present, and that string is
        // inserted into the text.
        boolean isQuantityViewVisible = order != null;
        UI.visible(holder.ozQuantity, isQuantityViewVisible);
        if (isQuantityViewVisible) {
            holder.ozQuantity.setText(IM.resources().getString(R.string.oz_quantity_text, order));
        }
    }


    /**
     * Both branches set lines and ellipsize, because a recycled TextView would otherwise keep the
     * previous row's setting.
     */
    private void setProductNameLines(TextView productName, boolean textMaxTwoLines) {
        if (textMaxTwoLines) {
            productName.setMaxLines(2);
            productName.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            productName.setEllipsize(null);
            productName.setMaxLines(Integer.MAX_VALUE);
        }
    }

    /**
     * Turns the bonus and packaging views into a shelf net price display. The bonus label becomes
     * the shelf price text in a green style, the bonus value shows the net price, and the
     * packaging view shows the price date. hideShelfPriceSection undoes the texts, padding and
     * constraints.
     */
    public void setShelfPrice(ViewHolder holder, ChemistryShelfPriceData priceDate) {
        TextView idProductRight = holder.itemView.findViewById(R.id.item_list_basket_page_arts_number);
        TextView nettoDescription = holder.itemView.findViewById(R.id.item_list_basket_page_bonus);
        TextView nettoPrice = holder.itemView.findViewById(R.id.item_list_basket_page_bonus_value);
        ConstraintLayout containerLayout = holder.itemView.findViewById(R.id.container_layout);

        Ui.visible(idProductRight, true);
        Ui.visible(nettoDescription, true);
        Ui.visible(nettoPrice, true);

        idProductRight.setPadding(Screen.dpToPx(3), 0, 0, Screen.dpToPx(5));
        // setTextAppearance(int) exists only from API 23. Older versions need the overload that
        // takes a Context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            nettoDescription.setTextAppearance(R.style.AppLib_Roboto_T7_Medium11Green);
            nettoPrice.setTextAppearance(R.style.AppLib_Roboto_T7_Medium11Green);
        } else {
            nettoDescription.setTextAppearance(Tools.getContext(), R.style.AppLib_Roboto_T7_Medium11Green);
            nettoPrice.setTextAppearance(Tools.getContext(), R.style.AppLib_Roboto_T7_Medium11Green);
        }

        nettoDescription.setText(Tools.getContext().getResources().getString(R.string.shelf_price_text));
        Double price = priceDate.getPriceNetto();
        // With a null net price, the value view keeps its previous text.
        if (price != null) {
            nettoPrice.setText(Tools.asPrice(price.doubleValue()));
        }

        // Shelf constraints replace the normal ones; hideShelfPriceSection restores them with
        // setConstraintsForNormally.
        OfferUiUtil.INSTANCE.setConstraintsForShelf(nettoDescription, nettoPrice, containerLayout);

        containerLayout.invalidate();
        nettoDescription.invalidate();
        nettoPrice.invalidate();
        // A fixed 25dp height and a single line give the uniform auto-size its bounds, so the date
        // text shrinks from 11 to 8 in steps of 1 until it fits.
        idProductRight.setHeight(Screen.dpToPx(25));
        idProductRight.setMaxLines(1);

        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(idProductRight, 8, 11,
                1, TypedValue.COMPLEX_UNIT_DIP);
        idProductRight.invalidate();

        idProductRight.setText(Tools.getContext().getResources().getString(R.string.shelf_price_date, priceDate.getDateFrom()));
    }

    /**
     * Clears the three texts, restores the packaging view's padding to 3dp left and right with no
     * bottom, and resets the constraints. The constraint reset is skipped when the layout has no
     * container_layout.
     */
    public void hideShelfPriceSection(ViewHolder holder) {
        TextView idProductRight = holder.itemView.findViewById(R.id.item_list_basket_page_arts_number);
        TextView nettoDescription = holder.itemView.findViewById(R.id.item_list_basket_page_bonus);
        TextView nettoPrice = holder.itemView.findViewById(R.id.item_list_basket_page_bonus_value);
        ConstraintLayout containerLayout = holder.itemView.findViewById(R.id.container_layout);

        idProductRight.setText("");
        nettoDescription.setText("");
        nettoPrice.setText("");

        idProductRight.setPadding(Screen.dpToPx(3), 0, Screen.dpToPx(3), 0);
        if (containerLayout != null) {
            OfferUiUtil.INSTANCE.setConstraintsForNormally(nettoDescription, nettoPrice, containerLayout);
        }
    }

    protected void bindBudget(ViewHolder holder, T offer) {
        // When the budget changes, the callback rebinds every row through notifyDataSetChanged.
        BudgetService.bindBudget(holder.productPrice, holder.productBudgetIcons, holder.productCounterView, isFair, offer, this::notifyDataSetChanged);
    }

    protected void bindProductCounterView(ViewHolder holder, T offer, int position) {
        // Skipped when the inflated layout has no counter view. The counter gets the budget icons
        // and the price view before it is bound to the offer's basket state.
        if (holder.productCounterView != null) {
            holder.productCounterView.setProductBudgetIconsPrice(holder.productBudgetIcons, holder.productPrice.getPrice());
            holder.productCounterView.setIsFair(isFair);
            holder.productCounterView.bindBasketToOffer(offer, source, position);
        }
    }

    /**
     * Stable ids equal positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * A null visible flag throws when unboxed. The click opens the chemistry shelf page for the
     * given shelf id.
     */
    public void setGoToShelf(ViewHolder holder, Boolean visible, String shelfId) {
        if (visible) {
            holder.goToShelfContainer.setVisibility(View.VISIBLE);
            holder.goToShelfContainer.setOnClickListener((view) -> NavigationRequest.toPage(ChemistryShelfPage.newInstance(shelfId)).go());
        } else {
            holder.goToShelfContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Only lasts until the next bind, because onBindProduct sets this icon's visibility again for
     * each offer.
     */
    public void disableCentralAssortmentIcon(ViewHolder holder) {
        Ui.visible(holder.centralAssortmentIcon, false);
    }

    private void setCentralMagazineIcon(ViewHolder holder, Boolean displayIcon) {
        Ui.visible(holder.centralAssortmentIcon, displayIcon);
    }

    /**
     * Returns the adapter so that calls can be chained after construction.
     */
    @Override
    public OfferAdapter setSource(OfferSource source) {
        this.source = source;
        return this;
    }

    public void setFair(boolean isFair) {
        this.isFair = isFair;
    }

    public void setShowDayHitTooltipOnPlusClick(boolean showDayHitTooltipOnPlusClick) {
        this.showDayHitTooltipOnPlusClick = showDayHitTooltipOnPlusClick;
    }

    public void setShowTooltipOnOrangeBoxClick(boolean showTooltipOnOrangeBoxClick) {
        this.showTooltipOnOrangeBoxClick = showTooltipOnOrangeBoxClick;
    }

    public void setDpAdditionallyUsedNumber(int dpAdditionallyUsedNumber) {
        this.dpAdditionallyUsedNumber = dpAdditionallyUsedNumber;
    }

    public void setShowPricePackage(boolean showPricePackage) {
        this.showPricePackage = showPricePackage;
    }


    /**
     * Returns the adapter so that calls can be chained; rows already bound keep their line setting
     * until they are rebound.
     */
    public OfferAdapter<T> setTextMaxTwoLines(boolean textMaxTwoLines) {
        this.textMaxTwoLines = textMaxTwoLines;
        return this;
    }

    public void setAllowPatnerBulletinIcon(boolean allowPatnerBulletinIcon) {
        this.allowPatnerBulletinIcon = allowPatnerBulletinIcon;
    }

    public void setRecommendation5(OfferRecommendation recommendation5) {
        this.recommendation5 = recommendation5;
    }

    public void setRecommendation4(OfferRecommendation recommendation4) {
        this.recommendation4 = recommendation4;
    }

    public void setDecreaseSpaceBetweenTopAndIndex(boolean decreaseSpaceBetweenTopAndIndex) {
        this.decreaseSpaceBetweenTopAndIndex = decreaseSpaceBetweenTopAndIndex;
    }

    /**
     * Every view is looked up once by id when the row is created. Fields whose id is missing from
     * the inflated layout stay null, which is why some uses check for null first.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        public BindViewHolder bind;
        public TextView productName;
        public ProductPriceWrapper productPrice;
        public TextView wareId;
        public ImageView iconBrand;
        public ImageView is_promo;
        public ImageView is_package;
        public ImageView is_new;
        public ImageView image;
        public TextView packagePrice;
        public TextView packageText;
        public View packageHolder;
        public ProductCounterView productCounterView;
        public ProductBudgetIcons productBudgetIcons;
        View bonificateContainerView;
        public TextView ozQuantity;
        public TextView ozDate;
        View wareAndName;
        public LinearLayout imgWatchContainer;
        ImageView imgWatch;
        public ConstraintLayout priceHolder;
        TextView shelfAndRack;
        ConstraintLayout goToShelfContainer;
        public ImageView centralAssortmentIcon;
        public ImageView statusIcon;
        public ImageView partnerBulletinIcon;

        public View buyNowWrapper;
        public Button buyNow;

        public ConstraintLayout viewProductRoot;

        TextView labelRecommendation;

        public String offerWareId;

        public ViewHolder(View v) {
            super(v);
            bind = BindViewHolder.createFromView(v);
            productName = v.findViewById(R.id.item_list_basket_page_product_name);
            // Wraps the price and net price views so that budget, bonus and counter code share one
            // price object.
            productPrice = new ProductPriceWrapper(v.findViewById(R.id.item_list_basket_page_price), v.findViewById(R.id.item_list_basket_page_netto));
            wareId = v.findViewById(R.id.item_list_basket_page_product_ware_id);
            iconBrand = v.findViewById(R.id.brand_icon);
            is_promo=v.findViewById(R.id.is_promo);
            is_package=v.findViewById(R.id.is_package);
            is_new=v.findViewById(R.id.is_new);
            image = v.findViewById(R.id.image);
            packagePrice=v.findViewById(R.id.item_list_basket_page_price_package);
            packageText=v.findViewById(R.id.item_list_basket_page_netto_package);
            packageHolder = v.findViewById(R.id.item_list_basket_page_package_holder);
            productCounterView = v.findViewById(R.id.product_counter_view);
            productBudgetIcons = v.findViewById(R.id.product_budget_icons);
            bonificateContainerView = v.findViewById(R.id.bonificate_container);
            ozQuantity = v.findViewById(R.id.oz_quantity);
            ozDate = v.findViewById(R.id.oz_date);
            wareAndName = v.findViewById(R.id.view_product_texts);
            imgWatchContainer = v.findViewById(R.id.img_watch_container);
            imgWatch = v.findViewById(R.id.img_watch);
            priceHolder = v.findViewById(R.id.price_holder);
            shelfAndRack = v.findViewById(R.id.shelf_and_rack);
            goToShelfContainer = v.findViewById(R.id.go_to_shelf_container);
            centralAssortmentIcon = v.findViewById(R.id.icon_central_assortment);
            statusIcon = v.findViewById(R.id.status_icon);
            partnerBulletinIcon = v.findViewById(R.id.partner_bulletin_icon);
            buyNowWrapper = v.findViewById(R.id.buy_now);
            buyNow = v.findViewById(R.id.buy_now_button);
            viewProductRoot = v.findViewById(R.id.basket_content);
            labelRecommendation = v.findViewById(R.id.label_view);
        }

        /**
         * Resets the state that onBindProduct does not always overwrite: icon images, the central
         * and partner icons, price texts, day-hit views, the row background with its 10dp bottom
         * padding, text paddings and the recommendation label.
         */
        void clearViews() {
            is_promo.setImageResource(0);
            is_package.setImageResource(0);
            is_new.setImageResource(0);
            centralAssortmentIcon.setVisibility(View.GONE);
            partnerBulletinIcon.setVisibility(View.GONE);
            packagePrice.setText("");
            // Guards against a price wrapper without a price view before clearing its text.
            if (productPrice != null && productPrice.getPrice() != null) {
                productPrice.getPrice().setText("");
            }

            DayHitsContainer container = new DayHitsContainer(priceHolder,
                    imgWatchContainer,
                    productCounterView,
                    productPrice,
                    imgWatch);
            // Hides the day-hit holder; DayHitsUtil.setDayHitsPriceHolder sets it again for the
            // new offer during the bind.
            DayHitsUtil.INSTANCE.setDayHitsPriceHolderInvisible(container);
            if (viewProductRoot != null) {
                viewProductRoot.setBackgroundResource(0);
                viewProductRoot.setPadding(0, 0, 0, Screen.dpToPx(10f));
            }
            OfferAdapterKt.INSTANCE.clearTextCodePaddings(wareAndName);
            UI.visible(labelRecommendation, false);
        }
    }
}
