/*
 * A RecyclerView adapter that renders basket offer rows in either fair or regular mode, fixed when
 * the adapter is constructed. The row layout, with or without an image, follows the
 * AppConfigStore.IMAGE flag. Each bind first resets the reused holder, then binds icons through
 * OfferUtils, chooses the package price, and sets up prices, the counter and colours. It then
 * fills the day-hits holder, texts, picture, click actions and budget display. remove takes a row
 * out by ware id and returns it with its former index, and setViewType re-binds every row so the
 * counters pick up a new enabled state.
 */
package com.mivivik.library.Pages.BasketPage.fair;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;
import androidx.core.widget.ImageViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Events.ReducingBudgetArrowPage;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Rest.glide.GlideApp;
import com.mivivik.library.Utility.CentralAssortmentIconUtil;
import com.mivivik.library.Utility.DayHitsContainer;
import com.mivivik.library.Utility.DayHitsUtil;
import com.mivivik.library.Utility.ProductPriceWrapper;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;

/**
 * T must be both OffersModel and OffersExtra, so rows can read base fields such as the netto price
 * and extended ones such as the best promotion price.
 */
public class BasketCacheAdapter<T extends OffersModel & OffersExtra> extends RecyclerViewAdapter<T, BasketCacheAdapter.BasketItemHolder> {

	private BasketCacheAdapterListener listener;
	/**
	 * isFair drives colours, report sources, target pages, price rules and the bonus text for
	 * every row.
	 */
	private boolean isFair;

	/**
	 * VIEW is the only view-type constant defined here, and counters are enabled only while
	 * viewType equals it.
	 */
	public static final int VIEW = 0;
	private int viewType = VIEW;

	public BasketCacheAdapter(boolean isFair) {
		this.allowScrollListening = false;
		this.isFair = isFair;
	}

	public interface BasketCacheAdapterListener<T extends OffersModel & OffersExtra> {
        void onItemDeleteClick(T model, ProductCounterView counterView);
    }

    @Override
    public BasketItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater from = LayoutInflater.from(parent.getContext());

		// A value of 0 selects the layout with an image. setPicture repeats the same test, so the
		// inflated layout and the image binding always agree.
		if (AppConfigStore.IMAGE.get() == 0) {
			return new BasketItemHolder(from.inflate(R.layout.template_offer_list_item, parent, false));
		} else {
			return new BasketItemHolder(from.inflate(R.layout.template_offer_list_item_no_image, parent, false));
		}
	}

    @Override
	public void onBindViewHolder(BasketItemHolder holder, int position) {
		final T item = getItem(position);
		// An impression is reported on every bind, so a row that scrolls back into view is
		// reported again with its current position.
		Tools.getReporter().reportEcommerceProductImpression(item.getWareId(), (long) position, OfferSource.CART_FAIR);

		ActionBindHelper helper = ActionBindHelper.create()
				.withRoot(holder.itemView)
				.setWrapData(null, null, new WrapModuleElement(item));

		// Holders are recycled, so this reset must run before the icon binders. Without it, icons
		// and day-hits state from a previously bound offer would remain visible.
		holder.clearViews();
		OfferUtils utils = OfferUtils.makeFor(item, isFair);

		utils.bindTypeIcon(holder.is_promo, helper, isFair);
		utils.bindPackageIcon(holder.is_package, helper, isFair);
		utils.bindCouponIcon(holder.is_new, helper, isFair);
		utils.bindBrandIcon(holder.iconBrand, helper, isFair);
		utils.bindStatusIconNoCoupons(holder.statusIcon, helper, isFair, false);
		utils.bindFairIcon(holder.is_package, holder.is_new, helper, isFair);

		// In regular mode, a package row shows its best promotion price only when that price is
		// non-zero, lower than netto, and different once both are formatted. For example, a
		// promotion of 8.50 against a netto of 10.00 is shown, while a promotion of 0 hides the
		// holder.
		if(isFair) {
			utils.showFairPriceIfNeeded(holder.packageHolder, holder.packagePrice);
		} else if(utils.isPackage()) {
			if (((OffersExtra) item).getExtBestPromotionPrice() < item.getNettoPrice()
					&& ((OffersExtra) item).getExtBestPromotionPrice() != 0
					&& !Tools.asPrice(((OffersExtra) item).getExtBestPromotionPrice()).equals(Tools.asPrice(item.getNettoPrice()))) {
				holder.packageHolder.setVisibility(View.VISIBLE);
				holder.packagePrice.setText(Tools.asPrice(((OffersExtra) item).getExtBestPromotionPrice()));
			} else {
				holder.packageHolder.setVisibility(View.GONE);
			}
		} else {
			holder.packageHolder.setVisibility(View.GONE);
		}

		// The budget price is set before the bonus binding, and the counter below reads the
		// resulting price for the budget icons, so this order matters.
		holder.productPrice.preferBudgetPrice(BudgetService.budgetPrice(isFair, item.getWareId()));
        holder.productPrice.bindBonusesPrice((OffersExtra) item, item, isFair, true);
        holder.offerWareId = item.getWareId();

		if(isFair)
			holder.productCounterView.setColorsRed();
		else
			holder.productCounterView.setColorsGreen();

		holder.productCounterView.setProductBudgetIconsPrice(holder.productBudgetIcons, holder.productPrice.getPrice());

		holder.productCounterView.setIsFair(isFair);
		holder.productCounterView.bindBasketToOffer(item, OfferSource.CART_FAIR, position);
		holder.productCounterView.setBlockLastItemDelete(true);
		// The counter accepts edits only in the VIEW type, and setViewType re-binds rows so that
		// this line runs again.
		holder.productCounterView.setEnabled(viewType == VIEW);
		UI.visible(holder.deleteAction, true);
		holder.productCounterView.setEnabledBasket(true);

        // One colour, red in fair mode and the base colour otherwise, is applied to the package
        // texts, the bonus texts, the delete tint and the day-hits holder.
        int color = ContextCompat.getColor(IM.context(), isFair ? R.color.base_red : R.color.ek_base_color);
        holder.packagePrice.setTextColor(color);
        holder.packageText.setTextColor(color);
        ((TextView)holder.itemView.findViewById(R.id.item_list_basket_page_bonus)).setTextColor(color);
        ((TextView)holder.itemView.findViewById(R.id.item_list_basket_page_bonus_value)).setTextColor(color);

        // The tint is set only in fair mode. Since isFair never changes for an adapter, recycled
        // holders never carry a tint from the other mode.
        if (isFair){
			ImageViewCompat.setImageTintList(holder.deleteAction, ColorStateList.valueOf(color));
		}

		DayHitsContainer container = new DayHitsContainer(holder.priceHolder, holder.imgWatchContainer,
				holder.productCounterView, holder.productPrice, holder.imgWatch);
		DayHitsUtil.INSTANCE.setDayHitsPriceHolder(container, item, color, true, true, 0, false);

		setTexts(holder, item);
		setPicture(holder, item);
		bindClicks(holder, helper, item, position);

		utils.setExtOz(holder.ozQuantity, holder.ozDate, item);
		// notifyDataSetChanged is passed as the callback, so a budget change re-binds every
		// visible row, not only this one.
		BudgetService.bindBudget(holder.productPrice, holder.productBudgetIcons, holder.productCounterView, isFair, item, this::notifyDataSetChanged, false, true, ReducingBudgetArrowPage.BASKET);

		setCentralAssortmentIcon(holder, item);
    }

	private void setCentralAssortmentIcon(@NonNull BasketItemHolder holder, @NonNull OffersModel item) {
		Ui.visible(holder.centralAssortmentIcon, CentralAssortmentIconUtil.INSTANCE.displayIcon(item));
	}

    private void setTexts(@NonNull BasketItemHolder holder, @NonNull OffersModel item) {
		holder.wareId.setText(IM.resources().getString(R.string.index_string, Tools.deleteLeadingZeroes(item.getWareId())));
		holder.title.setText(item.getWareName());

		if (!isFair) {
			// The rebate uses the pattern 0.##, which keeps at most two decimals and drops
			// trailing zeros: 5.5 becomes 5.5%, and 5.0 becomes 5%. Fair rows clear both texts so
			// that recycled holders show nothing.
			holder.bonificate.setText(Tools.decimalFormat("0.##", item.getRebate()) + "%");
			holder.bonificateTitle.setText(IM.resources().getString(R.string.bonus));
		} else {
			holder.bonificate.setText("");
			holder.bonificateTitle.setText("");
		}

		// The legend reads sale unit/package amount followed by the lower-cased measurement unit.
		holder.legend.setText(String.format("%s/%s %s", Util.shortDecim(item.getSaleUnit()), Util.shortDecim(item.getPackageAmount()),
				item.getMeasurementUnit().toLowerCase()));
	}

    private void setPicture(@NonNull BasketItemHolder holder, @NonNull OffersModel item) {
		boolean isVisible = AppConfigStore.IMAGE.get() == 0;
		UI.visible(holder.image, isVisible);

		if (isVisible) {
			GlideApp.with(IM.context())
					.load(Rest.makeUrl(item.getImage()))
					.placeholder(R.drawable.no_image)
					.fitCenter()
					.dontAnimate()
					.into(holder.image);
		}
	}

	private void bindClicks(@NonNull BasketItemHolder holder, ActionBindHelper helper, T item, int index) {
		// Tapping the image or the ware-and-name area opens the fair or regular product page. The
		// pre-hook reports the click with the row index before the action runs.
		helper.bindViews(new ActionPageSpecial(isFair ? SpecialPage.FairProductPage : SpecialPage.ProductPage)
				.setSource(isFair ? OfferSource.CART_FAIR : OfferSource.CART), ActionWrapEditUtils.withPre((action, wrapper, token) -> {
			Tools.reporter.reportEcommerceProductClick(item.getWareId(), index, isFair ? OfferSource.CART_FAIR : OfferSource.CART);
		}), holder.image, holder.wareAndName);

		holder.deleteAction.setVisibility(View.VISIBLE);
		// Delete sets the counter to zero pieces instead of touching the item list; rows leave the
		// adapter's list only through remove.
		holder.deleteAction.setOnClickListener(v -> holder.productCounterView.setCurrentPieces(0.0));
	}

	public Pair<T, Integer> remove(String wareId) {
		// Null entries are skipped and only the first match is taken, so with duplicate ware ids a
		// single row is removed. The method returns null when nothing matches.
		T item = Stream.of(items).filter(value -> value != null && value.getWareId().equals(wareId)).findFirst().orElse(null);
		if(item != null) {
			// The index is captured before removal so that the returned Pair lets a caller
			// reinsert the item at its old position.
			int index = items.indexOf(item);
			items.remove(item);
			notifyDataSetChanged();
			return new Pair<>(item, index);
		}
		return null;
	}

	public BasketCacheAdapter<T> setViewType(int type) {
		this.viewType = type;
		notifyDataSetChanged();
		return this;
	}

	public BasketCacheAdapter<T> setListener(BasketCacheAdapterListener listener) {
		this.listener = listener;
		return this;
	}

	/**
	 * Holds view references looked up once per inflated row and reused across binds.
	 */
	static class BasketItemHolder extends RecyclerView.ViewHolder {
		TextView title;
		ProductPriceWrapper productPrice;
        TextView legend;
		ProductCounterView productCounterView;
		ProductBudgetIcons productBudgetIcons;
        ImageView deleteAction;
		TextView bonificateTitle;
		TextView bonificate;
		TextView wareId;
		ImageView iconBrand;
		ImageView is_promo;
		ImageView is_package;
		ImageView is_new;
		ImageView image;
		TextView packagePrice;
		TextView packageText;
		View packageHolder;
		View bonificateContainerView;
		public TextView ozQuantity;
		public TextView ozDate;
		View wareAndName;
		public LinearLayout imgWatchContainer;
		public ImageView imgWatch;
		public ConstraintLayout priceHolder;
        ImageView centralAssortmentIcon;
		ImageView statusIcon;

		String offerWareId;

		BasketItemHolder(View root) {
			super(root);

			title = root.findViewById(R.id.item_list_basket_page_product_name);
			productPrice = new ProductPriceWrapper(root.findViewById(R.id.item_list_basket_page_price), root.findViewById(R.id.item_list_basket_page_netto));
			legend = root.findViewById(R.id.item_list_basket_page_arts_number);
			productCounterView = root.findViewById(R.id.product_counter_view);
			productBudgetIcons = root.findViewById(R.id.product_budget_icons);
			deleteAction = root.findViewById(R.id.item_list_basket_page_delete_icon);
			bonificateTitle = root.findViewById(R.id.item_list_basket_page_bonus);
			bonificate = root.findViewById(R.id.item_list_basket_page_bonus_value);
			wareId = root.findViewById(R.id.item_list_basket_page_product_ware_id);
			iconBrand = root.findViewById(R.id.brand_icon);
			is_promo = root.findViewById(R.id.is_promo);
			is_package = root.findViewById(R.id.is_package);
			is_new = root.findViewById(R.id.is_new);
			image = root.findViewById(R.id.image);
			packagePrice = root.findViewById(R.id.item_list_basket_page_price_package);
			packageText = root.findViewById(R.id.item_list_basket_page_netto_package);
			packageHolder = root.findViewById(R.id.item_list_basket_page_package_holder);
			bonificateContainerView = root.findViewById(R.id.bonificate_container);
			ozQuantity = root.findViewById(R.id.oz_quantity);
			ozDate = root.findViewById(R.id.oz_date);
			wareAndName = root.findViewById(R.id.view_product_texts);
			imgWatchContainer = root.findViewById(R.id.img_watch_container);
			imgWatch = root.findViewById(R.id.img_watch);
			priceHolder = root.findViewById(R.id.price_holder);
            centralAssortmentIcon = root.findViewById(R.id.icon_central_assortment);
			statusIcon = root.findViewById(R.id.status_icon);
        }

		/**
		 * Clears the type, package and new icons, hides the central-assortment icon and hides the
		 * day-hits price holder, giving each bind a blank starting state.
		 */
		void clearViews() {
			is_promo.setImageResource(0);
			is_package.setImageResource(0);
			is_new.setImageResource(0);
            centralAssortmentIcon.setVisibility(View.GONE);

			DayHitsContainer container = new DayHitsContainer(priceHolder, imgWatchContainer,
					productCounterView, productPrice, imgWatch);
			DayHitsUtil.INSTANCE.setDayHitsPriceHolderInvisible(container);
		}
    }
}
