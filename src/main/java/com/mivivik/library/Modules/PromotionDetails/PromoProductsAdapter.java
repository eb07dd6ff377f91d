/*
 * Feeds a RecyclerView on the promotion details screen with one mixed list. The list holds an
 * optional free-items block (a title string plus one row per bonus item with a positive count),
 * then the promotion-conditions header, then the promoted offers. setData builds that list and
 * records two indices, the conditions header's position and the first offer's position, which
 * refreshPromotionConditionsHeader and realPosition later rely on. getItemViewType picks a row
 * type from each element's class, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder dispatches on the holder's class. Offer rows take the heavy path:
 * bindPromotionHolder wires the basket counter, icons, prices, budget, day-hit display and click
 * and impression reporting, all shaped by the isFair, allowBudget and promotionId settings.
 */
package com.mivivik.library.Modules.PromotionDetails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.SaleBonuses;
import com.mivivik.library.DataSources.utils.BulletinPartnerHelper;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Modules.Offer.normal.OfferUiUtil;
import com.mivivik.library.Modules.PromotionDetails.conditions.ConditionsViewHolder;
import com.mivivik.library.Modules.PromotionDetails.conditions.PromotionConditions;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.CentralAssortmentIconUtil;
import com.mivivik.library.Utility.DayHitsContainer;
import com.mivivik.library.Utility.DayHitsUtil;
import com.mivivik.library.Utility.ProductPriceWrapper;
import com.mivivik.library.Utility.Screen;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.List;

public class PromoProductsAdapter extends RecyclerViewAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * Row type ids returned by getItemViewType; VIEW_FREE_HEADER doubles as the fallback for any
     * element that is not a conditions header, offer or bonus item.
     */
    private static final int VIEW_HEADER = 1;
    private static final int VIEW_PROMOTION = 2;
    private static final int VIEW_FREE_HEADER = 3;
    private static final int VIEW_FREE_ITEM = 4;

    /**
     * Index of the conditions header in the item list, set by setData; 0 when there is no
     * free-items block, otherwise the block's size plus its title row.
     */
    int promoInfoPosition = 0;
    private boolean allowBudget = true;
    /**
     * Index of the first offer in the item list, subtracted by realPosition so that offer rows are
     * numbered from 0 for the counter and analytics.
     */
    private int productsOffset = 0;
    private boolean isFair = false;

    /**
     * Inserted into the list on every setData call and replaced in place by
     * refreshPromotionConditionsHeader.
     */
    private PromotionConditions promotionConditionsHeader;
    private String promotionId;

    public PromoProductsAdapter(BaseModuleFragment fragment, BaseModuleInfo info, PromotionConditions promotionConditionsHeader) {
        super(fragment, info);
        this.promotionConditionsHeader = promotionConditionsHeader;
    }

    /**
     * Unlike setFair and setPromotionId, this requests a full rebind, so visible rows pick up the
     * budget change at once.
     */
    public PromoProductsAdapter setAllowBudget(boolean allowBudget) {
        this.allowBudget = allowBudget;
        notifyDataSetChanged();
        return this;
    }

    @Override
    public int getItemViewType(int position) {
        // The element's class decides the row type, so setData must only put PromotionConditions,
        // OffersModel, PromotionBonusItem or the title String into the list.
        Object item = getItem(position);
        if (item instanceof PromotionConditions) {
            return VIEW_HEADER;
        } else if (item instanceof OffersModel) {
            return VIEW_PROMOTION;
        } else if (item instanceof PromotionBonusItem) {
            return VIEW_FREE_ITEM;
        }
        return VIEW_FREE_HEADER;
    }

    /**
     * Takes effect only on the next bind; no rebind is requested here.
     */
    public void setFair(boolean fair) {
        isFair = fair;
    }

    /**
     * Builds [title, bonus items..., conditions header, offers...]; for example, free items with
     * counts 2, 0 and 1 give [title, item, item, header, offers...], so promoInfoPosition is 3 and
     * productsOffset is 4. freeItems must be non-null because isEmpty is called on it.
     */
    public <T extends OffersModel & OffersExtra> void setData(List<T> data, List<PromotionBonusItem> freeItems) {
        List<Object> promos = new ArrayList<>();
        if (!freeItems.isEmpty()) {
            // Items with a zero or negative count are dropped, and if none remain the title row is
            // omitted too.
            List<PromotionBonusItem> filtred = Stream.of(freeItems).filter(value -> value.count > 0).toList();
            if (!Conditions.nullOrEmpty(filtred)) {
                promos.add(IM.resources().getString(R.string.free_to_packet));
                promos.addAll(filtred);
                // conditions header follows the free-items header and its items
                promoInfoPosition = filtred.size() + 1;
            } else {
                promoInfoPosition = 0;
            }
        } else {
            promoInfoPosition = 0;
        }
        // The header is added even when data is empty, so the list always has at least this one
        // row.
        promos.add(promotionConditionsHeader);
        promos.addAll(data);
        // Finds the first offer's index; if data is empty no offer is found and productsOffset
        // keeps whatever value it had before.
        for (int i = 0; i < promos.size(); i++) {
            if (promos.get(i) instanceof OffersModel) {
                productsOffset = i;
                break;
            }
        }
        super.setData(promos);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        if (viewType == VIEW_HEADER) {
            return new ConditionsViewHolder(layoutInflater.inflate(R.layout.conditions_view, viewGroup, false));
        } else if (viewType == VIEW_PROMOTION) {
            // The same IMAGE setting is checked again while binding to show or hide the image
            // view, so layout choice and image loading stay in step.
            if ((AppConfigStore.IMAGE.get() == 0)) {
                return new ViewHolderPromotion(layoutInflater.inflate(R.layout.template_product_associated_item, viewGroup, false));
            } else {
                return new ViewHolderPromotion(layoutInflater.inflate(R.layout.template_offer_list_item_no_image, viewGroup, false));
            }
        } else if (viewType == VIEW_FREE_HEADER) {
            return new ViewHolderFreeHeader(layoutInflater.inflate(R.layout.template_product_free_packet_header, viewGroup, false));
        } else {
            return new ViewHolderFreeItem(layoutInflater.inflate(R.layout.template_product_free_packet, viewGroup, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Dispatch is by holder class rather than view type, so each branch casts the item to the
        // type that getItemViewType matched for that position.
        if (viewHolder instanceof ConditionsViewHolder) {
            ((ConditionsViewHolder) viewHolder).bindHeaderHolder((PromotionConditions) getItem(position), isFair, false);
        } else if (viewHolder instanceof ViewHolderPromotion) {
            bindPromotionHolder(((ViewHolderPromotion) viewHolder), position);
        } else if (viewHolder instanceof ViewHolderFreeHeader) {
            ((ViewHolderFreeHeader) viewHolder).text.setText((String) getItem(position));
        } else if (viewHolder instanceof ViewHolderFreeItem) {
            bindFreeItemHolder(((ViewHolderFreeItem) viewHolder), position);
        }
    }

    /**
     * For a count of 2.5 the "0.##" pattern yields "2.5", and for 3.0 it yields "3". GRO items use
     * the alternate quantity string. getPrice is unboxed, so a null price throws
     * NullPointerException.
     */
    private void bindFreeItemHolder(ViewHolderFreeItem viewHolderPromotion, int position) {
        PromotionBonusItem item = (PromotionBonusItem) getItem(position);
        viewHolderPromotion.name.setText(item.getName());
        if (item.isGRO()) {
            viewHolderPromotion.quantity.setText(IM.resources().getString(R.string.quantity_opa, Tools.decimalFormat("0.##", (float) (item.getCount()))));
        } else {
            viewHolderPromotion.quantity.setText(IM.resources().getString(R.string.quantity, Tools.decimalFormat("0.##", (float) (item.getCount()))));
        }
        viewHolderPromotion.price.setText(Tools.asPrice(item.getPrice().doubleValue()));
    }

    /**
     * Caches view lookups once per holder; bind wraps the same item view for the findT and setText
     * helpers used during binding.
     */
    protected class ViewHolderPromotion extends RecyclerView.ViewHolder {

        BindViewHolder bind;
        TextView productName;
        ProductPriceWrapper productPrice;
        TextView wareId;
        ImageView iconBrand, is_promo, is_package, is_new;
        ImageView image;
        TextView packageText;
        View packageHolder;
        TextView packagePrice;
        View bonificateContainerView;
        TextView ozQuantity;
        TextView ozDate;
        View wareAndName;
        LinearLayout imgWatchContainer;
        ImageView imgWatch;
        ConstraintLayout priceHolder;
        ProductCounterView productCounterView;
        ImageView iconCentralAssortment, statusIcon, partnerBulletinIcon;

        public ViewHolderPromotion(View itemView) {
            super(itemView);
            bind = BindViewHolder.createFromView(itemView);
            productName = itemView.findViewById(R.id.item_list_basket_page_product_name);
            productPrice = new ProductPriceWrapper(itemView.findViewById(R.id.item_list_basket_page_price), itemView.findViewById(R.id.item_list_basket_page_netto));
            wareId = itemView.findViewById(R.id.item_list_basket_page_product_ware_id);
            iconBrand = itemView.findViewById(R.id.brand_icon);
            is_promo = itemView.findViewById(R.id.is_promo);
            is_package = itemView.findViewById(R.id.is_package);
            is_new = itemView.findViewById(R.id.is_new);
            image = itemView.findViewById(R.id.image);
            packageText = itemView.findViewById(R.id.item_list_basket_page_netto_package);
            packageHolder = itemView.findViewById(R.id.item_list_basket_page_package_holder);
            packagePrice = itemView.findViewById(R.id.item_list_basket_page_price_package);
            bonificateContainerView = itemView.findViewById(R.id.bonificate_container);
            ozQuantity = itemView.findViewById(R.id.oz_quantity);
            ozDate = itemView.findViewById(R.id.oz_date);
            wareAndName = itemView.findViewById(R.id.view_product_texts);
            imgWatchContainer = itemView.findViewById(R.id.img_watch_container);
            imgWatch = itemView.findViewById(R.id.img_watch);
            priceHolder = itemView.findViewById(R.id.price_holder);
            productCounterView = itemView.findViewById(R.id.product_counter_view);
            iconCentralAssortment = itemView.findViewById(R.id.icon_central_assortment);
            statusIcon = itemView.findViewById(R.id.status_icon);
            partnerBulletinIcon = itemView.findViewById(R.id.partner_bulletin_icon);
        }
    }

    protected class ViewHolderFreeItem extends RecyclerView.ViewHolder {
        BindViewHolder bind;
        private TextView name;
        private TextView quantity;
        private TextView price;

        ViewHolderFreeItem(View itemView) {
            super(itemView);
            bind = BindViewHolder.createFromView(itemView);
            this.name = itemView.findViewById(R.id.template_free_packet_name);
            this.quantity = itemView.findViewById(R.id.template_free_packet_quantity);
            this.price = itemView.findViewById(R.id.template_free_packet_price);
        }
    }

    protected class ViewHolderFreeHeader extends RecyclerView.ViewHolder {
        BindViewHolder bind;
        private TextView text;

        public ViewHolderFreeHeader(View itemView) {
            super(itemView);
            bind = BindViewHolder.createFromView(itemView);
            text = itemView.findViewById(R.id.template_free_packet_header_text);
        }
    }

    /**
     * Binds one offer row; the unchecked cast relies on setData having accepted only elements that
     * are both OffersModel and OffersExtra.
     */
    public <T extends OffersModel & OffersExtra> void bindPromotionHolder(ViewHolderPromotion viewHolderPromotion, final int position) {
        T offersModel = (T) getItem(position);

        // Runs before the texts below are set, so the later setText calls on the shelf-price views
        // still apply after this clearing.
        if (isFair) {
            hideShelfPriceSection(viewHolderPromotion);
        }

        viewHolderPromotion.wareId.setText(IM.resources().getString(R.string.index_string, Tools.deleteLeadingZeroes(offersModel.getWareId())));
        viewHolderPromotion.productName.setText(offersModel.getWareName());

        ProductBudgetIcons view = viewHolderPromotion.bind.findT(R.id.product_budget_icons);
        // findT may return null, in which case the counter and budget-icon wiring is skipped; the
        // counter receives the offer's position relative to the first offer.
        ProductCounterView counter = viewHolderPromotion.bind.findT(R.id.product_counter_view);
        if (counter != null) {
            if (allowBudget) {
                counter.setProductBudgetIconsPrice(view, viewHolderPromotion.productPrice.getPrice());
            }
            counter.setIsFair(isFair);
            counter.bindBasketToOffer(offersModel, source, realPosition(position));
        }

        // Click actions for this row carry the offer's ware id as wrap data, so handlers know
        // which product was tapped.
        ActionBindHelper bindAction = ActionBindHelper.create()
                .withRoot(viewHolderPromotion.itemView)
                .setWrapData(getModule(), getFragment(), new WrapModuleElement(offersModel.getWareId()));

        OfferUtils offerUtils = OfferUtils.makeFor(offersModel, isFair);
        offerUtils.bindTypeIcon(viewHolderPromotion.is_promo, bindAction, isFair);
        offerUtils.bindPackageIcon(viewHolderPromotion.is_package, bindAction, isFair);
        offerUtils.bindCouponIcon(viewHolderPromotion.is_new, bindAction, isFair);
        offerUtils.bindBrandIcon(viewHolderPromotion.iconBrand, bindAction, isFair);
        offerUtils.bindStatusIconNoCoupons(viewHolderPromotion.statusIcon, bindAction, isFair, false);
        // Called after the package and coupon icon binders and works on the same two views.
        offerUtils.bindFairIcon(viewHolderPromotion.is_package, viewHolderPromotion.is_new, bindAction, isFair);

        BulletinPartnerHelper.INSTANCE.setPartnerBulletinIcon(viewHolderPromotion.partnerBulletinIcon, offersModel, isFair);

        // The colour-change flag is set before bindPrice so that the price is drawn with the
        // current budget setting.
        viewHolderPromotion.productPrice.setChangeColorForBudget(allowBudget);
        viewHolderPromotion.productPrice.bindPrice(offersModel);

        boolean visible = AppConfigStore.IMAGE.get() == 0;

        UI.visible(viewHolderPromotion.image, visible);
        if (visible) {
            // Glide shows the no_image drawable until the remote image loads, and dontAnimate
            // avoids a fade when recycled rows get a new image.
            GlideApp.with(IM.context()).load(Rest.makeUrl(offersModel.getImage())).placeholder(R.drawable.no_image).fitCenter().dontAnimate().into(viewHolderPromotion.image);
        }

        // Fair rows get an empty rebate text; otherwise, a rebate of 12.5 shows as "12.5%".
        viewHolderPromotion.bind.setText(isFair ? "" : Tools.decimalFormat("0.##", offersModel.getRebate()) + "%", R.id.item_list_basket_page_bonus_value);
        // Formats sale unit, package amount and lower-cased unit; for example, 1, 12 and "PCS"
        // give "1/12 pcs". A null measurement unit would throw here.
        viewHolderPromotion.bind.setText(String.format("%s/%s %s", Tools.decimalFormat("0.##", offersModel.getSaleUnit()), Tools.decimalFormat("0.##", offersModel.getPackageAmount()), offersModel.getMeasurementUnit().toLowerCase()), R.id.item_list_basket_page_arts_number);

        // Tapping the image or the name opens the product page, or the fair product page for fair
        // rows; the pre-step reports the click with the relative position clamped at 0.
        bindAction.bindViews(new ActionPageSpecial(isFair ? SpecialPage.FairProductPage : SpecialPage.ProductPage).setSource(source),
                ActionWrapEditUtils.withPre((action, wrapper, token) ->
                        Tools.getReporter().reportEcommerceProductClick(offersModel.getWareId(), Math.max(0, realPosition(position)), source)),
                viewHolderPromotion.image,
                viewHolderPromotion.wareAndName
        );

        double bestPromoPrice;
        // A bonus entry tied to the current promotionId wins; without one, the offer's own best
        // promotion price is used.
        SaleBonuses saleBonuses = SaleBonuses.from(offersModel, promotionId);
        if (saleBonuses != null) {
            bestPromoPrice = saleBonuses.getPrice();
        } else {
            bestPromoPrice = ((OffersExtra) offersModel).getExtBestPromotionPrice();
        }

        if (isFair) {
            offerUtils.showFairPriceIfNeeded(viewHolderPromotion.packageHolder, viewHolderPromotion.packagePrice, promotionId);
        } else
        if (offerUtils.isPackage() && !Tools.asPrice(bestPromoPrice).equals(Tools.asPrice(offersModel.getNettoPrice()))) {
            if (bestPromoPrice < offersModel.getNettoPrice() && bestPromoPrice != 0) {
                viewHolderPromotion.packageHolder.setVisibility(View.VISIBLE);
                viewHolderPromotion.packagePrice.setText(Tools.asPrice(bestPromoPrice));
            } else {
                viewHolderPromotion.packageHolder.setVisibility(View.GONE);
            }
        } else {
            viewHolderPromotion.packageHolder.setVisibility(View.GONE);
        }

        // Red is used for fair rows and the base brand colour otherwise; the same colour is
        // applied to the budget price, package price and bonus texts below.
        int color = ContextCompat.getColor(IM.context(), isFair ? R.color.base_red : R.color.ek_base_color);
        if (allowBudget) {
            // The callback rebinds the whole list when budget state changes, because one offer's
            // budget can affect other rows.
            BudgetService.bindBudget(viewHolderPromotion.productPrice, view, counter, isFair, offersModel,
                    PromoProductsAdapter.this::notifyDataSetChanged);
            viewHolderPromotion.productPrice.preferBudgetPrice(BudgetService.budgetPrice(false, offersModel.getWareId()));
            viewHolderPromotion.productPrice.setPriceAndTypeColor(color);
        }

        DayHitsContainer dayHitsContainer = new DayHitsContainer(
                viewHolderPromotion.priceHolder,
                viewHolderPromotion.imgWatchContainer,
                viewHolderPromotion.productCounterView,
                viewHolderPromotion.productPrice,
                viewHolderPromotion.imgWatch);
        // Groups the price, watch and counter views so the day-hit logic can rearrange them as one
        // unit.
        DayHitsUtil.INSTANCE.setDayHitsPriceHolder(dayHitsContainer, offersModel, color, true, true, 0, false);
        viewHolderPromotion.productPrice.bindBonusesPrice((OffersExtra) offersModel, offersModel, isFair, true);

        viewHolderPromotion.packagePrice.setTextColor(color);
        viewHolderPromotion.packageText.setTextColor(color);
        // Fair rows get the colour here even when allowBudget is false, since the budget block
        // above sets it only when budget is allowed.
        if (isFair) {
            viewHolderPromotion.productPrice.setPriceAndTypeColor(color);
        }
        ((TextView) viewHolderPromotion.itemView.findViewById(R.id.item_list_basket_page_bonus)).setTextColor(color);
        ((TextView) viewHolderPromotion.itemView.findViewById(R.id.item_list_basket_page_bonus_value)).setTextColor(color);

        offerUtils.setExtOz(viewHolderPromotion.ozQuantity, viewHolderPromotion.ozDate, offersModel);
        // The central-assortment icon's visibility follows CentralAssortmentIconUtil for this
        // offer.
        setIconCentralAssortment(viewHolderPromotion, offersModel);

        // The impression report uses realPosition, like the click report.
        Tools.getReporter().reportEcommerceProductImpression(offersModel.getWareId(), (long) realPosition(position), source);
    }

    /**
     * Blanks the units and bonus texts, adds 3 dp side padding to the units view, and resets the
     * bonus constraints in the container layout.
     */
    public void hideShelfPriceSection(final ViewHolderPromotion viewHolderPromotion) {
        final TextView ares_number = viewHolderPromotion.itemView.findViewById(R.id.item_list_basket_page_arts_number);
        final TextView bonusTxt = viewHolderPromotion.itemView.findViewById(R.id.item_list_basket_page_bonus);
        final TextView bonusValue = viewHolderPromotion.itemView.findViewById(R.id.item_list_basket_page_bonus_value);
        final ConstraintLayout containerLayout = viewHolderPromotion.itemView.findViewById(R.id.container_layout);

        ares_number.setText("");
        bonusTxt.setText("");
        bonusValue.setText("");
        ares_number.setPadding(Screen.dpToPx(3.0f), 0, Screen.dpToPx(3.0f), 0);

        OfferUiUtil.INSTANCE.setConstraintsForNormally(bonusTxt, bonusValue, containerLayout);
    }

    private void setIconCentralAssortment(ViewHolderPromotion viewHolderPromotion, OffersModel offersModel) {
        Ui.visible(viewHolderPromotion.iconCentralAssortment, CentralAssortmentIconUtil.INSTANCE.displayIcon(offersModel));
    }

    /**
     * Converts an adapter position to an offer index; with productsOffset 4, position 4 maps to 0,
     * and header rows map to negative values.
     */
    private int realPosition(int position) {
        return position - productsOffset;
    }

    /**
     * Swaps the element at promoInfoPosition, which is only correct for the list built by the last
     * setData. The backing list is changed directly and no rebind is requested, so the row shows
     * the new header on its next bind.
     */
    void refreshPromotionConditionsHeader(PromotionConditions promotionConditionsHeader) {
        this.promotionConditionsHeader = promotionConditionsHeader;
        items.remove(promoInfoPosition);
        items.add(promoInfoPosition, promotionConditionsHeader);
    }

    /**
     * Read by SaleBonuses.from and showFairPriceIfNeeded during binding, so it takes effect only
     * for rows bound after this call.
     */
    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }
}
