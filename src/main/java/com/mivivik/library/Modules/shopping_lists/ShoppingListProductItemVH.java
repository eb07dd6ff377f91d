/*
 * Binds one offer row of a shopping list. The adapter's four-argument bind records the list
 * context and header offset, then the two-argument bind fills icons, prices, images and texts,
 * makes the whole row open the product page and wires the delete icon to the event bus. An
 * ActionBindHelper built on each bind carries the offer as wrap data, so icon and row actions
 * share it. The list name and user-list flag stay on the holder between binds, so a bind without a
 * ShoppingList reuses the last ones seen.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.DayHitsContainer;
import com.mivivik.library.Utility.DayHitsUtil;
import com.mivivik.library.Utility.ProductPriceWrapper;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;
import com.inverce.mod.integrations.support.annotations.IBinder;

/**
 * The item type must be both an OffersModel and an OffersExtra, so the price code can read netto
 * and extended promotion prices from the same object.
 */
public class ShoppingListProductItemVH<T extends OffersModel & OffersExtra> extends VH implements IBinder<T> {
    private TextView productName;
    private ProductPriceWrapper productPrice;
    private TextView wareId;
    private ImageView iconBrand;
    private ImageView is_promo;
    private ImageView is_package;
    private ImageView is_new;
    private ImageView image;
    private TextView packagePrice;
    private TextView packageText;
    private View packageHolder;
    private BindViewHolder bind;
    private View deleteAction;
    private CheckBox checkBox;
    private ProductCounterView productCounterView;
    private LinearLayout imgWatchContainer;
    private ImageView imgWatch;
    private ConstraintLayout priceHolder;
    /**
     * Index of the first product row in the adapter; it is subtracted from the adapter position so
     * that click reports count products from zero.
     */
    private int productsPositionOffset;

    /**
     * List context used for the click-report source; it keeps the values from the previous bind
     * when the four-argument bind gets a null ShoppingList.
     */
    boolean isUserList = true;
    String listName = "";

    public ShoppingListProductItemVH(View itemView) {
        super(itemView);
        bind = BindViewHolder.createFromView(itemView);
        productName = itemView.findViewById(R.id.item_list_basket_page_product_name);
        productPrice = new ProductPriceWrapper(
                (TextView) itemView.findViewById(R.id.item_list_basket_page_price),
                (TextView) itemView.findViewById(R.id.item_list_basket_page_netto));
        wareId = itemView.findViewById(R.id.item_list_basket_page_product_ware_id);
        iconBrand = itemView.findViewById(R.id.brand_icon);
        is_promo = itemView.findViewById(R.id.is_promo);
        is_package = itemView.findViewById(R.id.is_package);
        is_new = itemView.findViewById(R.id.is_new);
        image = itemView.findViewById(R.id.image);

        packagePrice = itemView.findViewById(R.id.item_list_basket_page_price_package);
        packageText = itemView.findViewById(R.id.item_list_basket_page_netto_package);
        packageHolder = itemView.findViewById(R.id.item_list_basket_page_package_holder);
        deleteAction = itemView.findViewById(R.id.item_list_basket_page_delete_icon);

        checkBox = itemView.findViewById(R.id.checkbox_shopping_list);
        productCounterView = itemView.findViewById(R.id.product_counter_view);
        imgWatchContainer = itemView.findViewById(R.id.img_watch_container);
        imgWatch = itemView.findViewById(R.id.img_watch);
        priceHolder = itemView.findViewById(R.id.price_holder);
    }

    /**
     * Stores the offset and list context before delegating, because bindRedirections reads them
     * while building the click source and position.
     */
    public void onBindViewHolder(T item, int position, int productsPositionOffset, ShoppingList itemViewModel) {
        this.productsPositionOffset = productsPositionOffset;
        if (itemViewModel != null) {
            isUserList = itemViewModel.isUserList();
            listName = itemViewModel.getName();
        }
        onBindViewHolder(item, position);
    }

    @Override
    public void onBindViewHolder(T item, int position) {
        // Built on each bind so that icon and row actions carry the current offer, not one from an
        // earlier bind of this recycled row.
        ActionBindHelper actionHelper = ActionBindHelper.create()
                .withRoot(itemView)
                .setWrapData(null, null, new WrapModuleElement(item));

        OfferUtils offerUtils = OfferUtils.makeFor(item);
        bindPromoIcons(offerUtils, actionHelper);
        setProductPrices(offerUtils, item);
        prepareImages(item);
        prepareTexts(item);

        boolean displayDelete = true;
        UI.visible(deleteAction, displayDelete);

        bindRedirections(actionHelper, item, position);
        setListeners(item);

        // Shopping-list rows never show the selection checkbox, and the counter here ignores
        // product blockades and hides its annoyance prompt.
        checkBox.setVisibility(View.GONE);
        productCounterView.setIgnoreProductBlockade(true);
        productCounterView.setShowProductAnnoyance(false);
    }

    private void prepareTexts(T product) {
        // Leading zeroes are stripped from the ware id before it is placed into the index_string
        // resource.
        wareId.setText(IM.resources().getString(R.string.index_string, Tools.deleteLeadingZeroes(product.getWareId())));
        productName.setText(product.getWareName());

        // Rebate and units use the "#.##" pattern; e.g. rebate 12.5, sale unit 1, package amount 6
        // and unit "SZT" give "12.5%" and "1/6 szt".
        bind.setText(Tools.decimalFormat("#.##", product.getRebate()) + "%", R.id.item_list_basket_page_bonus_value);
        bind.setText(
                String.format("%s/%s %s",
                        String.valueOf(Tools.decimalFormat("#.##", product.getSaleUnit())),
                        String.valueOf(Tools.decimalFormat("#.##", product.getPackageAmount())),
                        product.getMeasurementUnit().toLowerCase()
                ), R.id.item_list_basket_page_arts_number);
    }

    private void bindRedirections(ActionBindHelper actionHelper, T item, int position) {
        // The counter is fetched through the bind helper and fed the amount stored on the
        // shopping-list entry, with a no-op change callback.
        ProductCounterView productCounter = bind.findT(R.id.product_counter_view);
        productCounter.setShowProductAnnoyance(false);
        if (productCounter != null) {
            productCounter.bindOfferModelSimple(item, ((ViewTempShoppingOffers) item).getAmount(), d -> {});
        }

        // The source records the list name and whether it is a user list; the pre step reports the
        // product click with its product-relative position as part of the product page action.
        OfferSource offerSource = OfferSource.getShoppingList(listName, isUserList);
        actionHelper.bind(new ActionPageSpecial(SpecialPage.ProductPage)
                .setSource(offerSource), itemView, ActionWrapEditUtils.withPre(
                (action, data, ctx) -> Tools.getReporter().reportEcommerceProductClick(item.getWareId(), getProductPosition(position), offerSource)
        ));
    }

    private long getProductPosition(int position) {
        // Clamped at zero so header rows never give a negative position; e.g. position 5 with
        // offset 2 reports 3, and position 1 reports 0.
        return Math.max(0, position - this.productsPositionOffset);
    }

    private void prepareImages(T product) {
        // Images load only when the IMAGE setting is 0, the same setting the adapter uses to
        // choose the row layout.
        boolean displayImages = AppConfigStore.IMAGE.get() == 0;
        if (displayImages) {
            Tools.loadImageFitCenter(image, Rest.makeUrl(product.getImage()));
        }

        // A brand icon of 0 means none: the icon view is hidden and no resource is set.
        int brandIcon = product.getBrandIcon();
        if (UI.visible(iconBrand, brandIcon != 0)) {
            iconBrand.setImageResource(brandIcon);
        }
    }

    private void bindPromoIcons(OfferUtils offerUtils, ActionBindHelper actionHelper) {
        offerUtils.bindTypeIcon(is_promo, actionHelper);
        offerUtils.bindPackageIcon(is_package, actionHelper);
        offerUtils.bindCouponIcon(is_new, actionHelper);
    }

    private void setListeners(T itemViewModel) {
        // The listener is reset on every bind so the posted deletion names the offer currently
        // shown in this recycled row.
        deleteAction.setOnClickListener(
                v -> Event.Bus.post(OnShoppingListUpdate.class).onItemDeleted(itemViewModel)
        );
    }


    private void setProductPrices(OfferUtils offerUtils, T itemViewModel) {
        // The package price row shows only for package offers whose best promotion price is
        // non-zero and below the netto price; e.g. netto 10.00 with promotion 8.50 shows 8.50,
        // while a promotion of 0 or 10.00 hides the row.
        if (offerUtils.isPackage() && (((OffersExtra) itemViewModel).getExtBestPromotionPrice() < itemViewModel.getNettoPrice()
                && ((OffersExtra) itemViewModel).getExtBestPromotionPrice() != 0)) {
            packageHolder.setVisibility(View.VISIBLE);
            packagePrice.setText(Tools.asPrice(((OffersExtra) itemViewModel).getExtBestPromotionPrice()));
        } else {
            hidePackageInfo();
        }

        // Groups the price, counter and watch views so that DayHitsUtil can lay out the day-hit
        // state before the bonus price is bound into productPrice.
        DayHitsContainer dayHitsContainer = new DayHitsContainer(priceHolder, imgWatchContainer,
                productCounterView, productPrice, imgWatch);

        DayHitsUtil.INSTANCE.setDayHitsPriceHolder(dayHitsContainer, itemViewModel, null, false, true, 0, false);
        productPrice.bindBonusesPrice((OffersExtra) itemViewModel, itemViewModel, false, true);
    }

    private void hidePackageInfo() {
        packageHolder.setVisibility(View.GONE);
    }
}
