/*
 * Binds the office slider's sale positions to product cards: image, name, price with day-hit and
 * budget handling, basket counter and a unit legend. Adapter positions are mapped to data by
 * modulo, so positions past the data size repeat items. Title and image open the product page, and
 * impressions and clicks are reported with the modulo index. The price is bound again when the
 * counter changes or when the budget binding calls back.
 */
package com.mivivik.library.Modules.Office.offers;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.Modules.Office.OfficeModule;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;
import com.mivivik.library.R;
import com.mivivik.library.Utility.DayHitsContainer;
import com.mivivik.library.Utility.DayHitsUtil;
import com.mivivik.library.Utility.ProductPriceWrapper;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.Log;

public class OfficeProductAdapter extends BindAdapterBase {

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup viewGroup, int i) {
        // Inflates with the parent's context and does not use the inflater argument.
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.template_office_item_product, viewGroup, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final BindViewHolder holder, int pos) {
        super.onBindViewHolder(holder, pos);

        // Data index for reporting and basket binding; for example, with 4 items, position 9 maps
        // to 1.
        final long dataModuloPosition = pos % getDataSize();

        ViewHolder myHolder = ((ViewHolder) holder);
        WrapModuleElement wrapper = (WrapModuleElement) getItem(pos);
        final ViewSalePositions data = (ViewSalePositions) wrapper.getData();

        // A null item returns here, so the card shows nothing beyond what the base bind did.
        if (data == null)
            return;

        // Impression reporting failures are swallowed so that they never stop the card from
        // binding.
        try {
            Tools.getReporter().reportEcommerceProductImpression(data.getWareId(), dataModuloPosition, source);
        } catch (Exception ignored) {
        }

        // A null image URL becomes an empty string before loading.
        String image_url = data.getImage() != null ? data.getImage() : "";
        loadImage((ImageView) holder.findT(R.id.image), image_url);

        holder.setText(data.getWareName(), R.id.title);

        // The returned flag selects the legend format below. The callback refreshes this card's
        // price and budget field and then notifies the whole adapter.
        boolean bindedBudget = BudgetService.bindBudget(myHolder.productPriceView, myHolder.productBudgetIcons, myHolder.counterView, false, data,
                () -> {
                    if (holder != null) {
                        ViewHolder fHolder = (OfficeProductAdapter.ViewHolder) holder;
                        if (fHolder.productPriceView != null) {
                            if (data != null) {
                                fHolder.productPriceView.preferBudgetPrice(BudgetService.budgetPrice(false, data.getWareId()));
                                fHolder.productPriceView.bindPriceWithLabelInOneLine(data);
                                rebindBudgetEditText(data, data.getWareId(), fHolder);
                            }
                        }
                    }
                    notifyDataSetChanged();
                });

        // When the counter changes, the budget field and the price are bound again for the new
        // quantity.
        myHolder.counterView.setProductCountUpdatedListener((wareId, newValue) -> {
            rebindBudgetEditText(data, wareId, (ViewHolder) holder);
            bindPrice(holder, data);
        });

        bindPrice(holder, data);

        // Clicks are reported only when the module is an OfficeModule; otherwise postAction is
        // null and nothing is reported.
        String title = getModule() instanceof OfficeModule ? ((OfficeModule) getModule()).getHeader().getTitle() : null;

        ActionBindHelper.EditActionWrapper postAction = title != null ? ActionWrapEditUtils.withPost((x, w) -> {
            Tools.getReporter().reportEcommerceProductClick(data.getWareId(), dataModuloPosition, source);
        }) : null;



        // Title and image both open the product page with this adapter's source, and they share
        // the same reporting post-action.
        ActionBindHelper.create().withRoot(myHolder.rootView).setWrapData(this.module, this.fragment.get(), wrapper)
                .bind(new ActionPageSpecial(SpecialPage.ProductPage).setSource(source), myHolder.find(R.id.title), postAction)
                .bind(new ActionPageSpecial(SpecialPage.ProductPage).setSource(source), myHolder.findT(R.id.image), postAction);

        myHolder.counterView.setProductBudgetIconsPrice(myHolder.productBudgetIcons, myHolder.productPriceView.getPrice());
        // The counter is bound with the modulo index, so repeated positions report the same index.
        myHolder.counterView.bindBasketToOffer(data, source, (int) dataModuloPosition);
        // The two-line legend format is used when a budget was bound or the product is a day hit.
        int resId = bindedBudget || data.isDayHit() ? R.string.product_legend_2L_format : R.string.product_legend_format;
        // The legend is filled with the sale unit, the package amount and the lowercase
        // measurement unit.
        myHolder.legend.setText(Tools.getContext().getString(resId, Util.shortDecim(data.getSaleUnit()), Util.shortDecim(data.getPackageAmount()), data.getMeasurementUnit().toLowerCase()));
    }

    /**
     * Shows the price label only for day hits; INVISIBLE keeps its space. A day hit with a hit
     * netto price overwrites the netto price on the data object itself. Any exception is logged
     * and leaves the card partly bound.
     */
    private void bindPrice(BindViewHolder holder, ViewSalePositions data) {

        try {
            if (data.isDayHit()) {
                ((ViewHolder) holder).priceLabel.setVisibility(View.VISIBLE);
            } else {
                ((ViewHolder) holder).priceLabel.setVisibility(View.INVISIBLE);
            }

            if (data.isDayHit() && data.getHitNettoPrice() != null) {
                data.setNettoPrice(data.getHitNettoPrice().floatValue());
            }

            // The price holder, watch views, counter and price wrapper are grouped for the day-hit
            // helper.
            DayHitsContainer e = new DayHitsContainer(((ViewHolder) holder).priceHolder, ((ViewHolder) holder).imgWatchContainer, ((ViewHolder) holder).counterView, ((ViewHolder) holder).productPriceView, ((ViewHolder) holder).imgWatch);
            DayHitsUtil.INSTANCE.setDayHitsPriceHolder(e, data, null, true, true, 0, true);

            ((ViewHolder) holder).productPriceView.preferBudgetPrice(BudgetService.budgetPrice(false, data.getWareId()));
            ((ViewHolder) holder).productPriceView.bindPriceWithLabelInOneLine(data);
        } catch (Exception e) {
            Log.e("OfficeProductAdapter", e.toString());
        }
    }

    /**
     * Refreshes the budget styling only when the changed wareId belongs to this card's data, so
     * callbacks for other wares change nothing. The refresh applies only when the price view is a
     * BudgetPriceEditText. Exceptions are logged.
     */
    public void rebindBudgetEditText(ViewSalePositions data, String wareId, OfficeProductAdapter.ViewHolder fHolder) {
        try {
            if (data != null && wareId != null && wareId.equals(data.getWareId()) && fHolder != null) {
                //在预算内的样式
                if(fHolder.productPriceView != null
                        && fHolder.productPriceView !=null
                        && fHolder.productPriceView.getPrice()!=null
                        && fHolder.productPriceView.getPrice() instanceof BudgetPriceEditText
                ){
                    ((BudgetPriceEditText) fHolder.productPriceView.getPrice()).refresh(BudgetService.isInBudget(false, data),true);
                }
            }
        } catch (Exception e) {
            Log.e("OfficeProductAdapter", e.toString());
        }
    }


    /**
     * Holds the card's views. searchForViews runs first, and the fields used by this adapter are
     * then looked up by id.
     */
    public static class ViewHolder extends BindViewHolder {

        TextView legend;
        ProductCounterView counterView;
        ProductBudgetIcons productBudgetIcons;
        View rootView;

        LinearLayout imgWatchContainer;
        ImageView imgWatch;

        ConstraintLayout priceHolder;
        TextView priceLabel;
        ProductPriceWrapper productPriceView;

        public ViewHolder(View view) {
            super(view);


            rootView = view;
            BindAdapterBase.searchForViews(view, this);

            counterView = (ProductCounterView) rootView.findViewById(R.id.product_counter_view);
            productBudgetIcons = (ProductBudgetIcons) rootView.findViewById(R.id.product_budget_icons);
            legend = (TextView) rootView.findViewById(R.id.legend);

            imgWatchContainer = (LinearLayout) rootView.findViewById(R.id.img_watch_container);
            imgWatch = (ImageView) rootView.findViewById(R.id.img_watch);

            priceHolder = (ConstraintLayout) rootView.findViewById(R.id.price_holder);
            priceLabel = (TextView) rootView.findViewById(R.id.l_product_price_label);
            // The price TextView and the day-hit label are wrapped together, so price binding can
            // update both.
            productPriceView = new ProductPriceWrapper((TextView) rootView.findViewById(R.id.l_price), priceLabel);
        }
    }
}
