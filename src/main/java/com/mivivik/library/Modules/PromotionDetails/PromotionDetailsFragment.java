/*
 * Shows one promotion's details (header text, validity dates, conditions, bonus items and the
 * products it covers) in either a regular or a fair mode. onCreateView reads the promotion's
 * ViewSaleInfo and conditions from the local SQLite database by the caller's id. onResume decides
 * the mode, configures the adapter and calls fetchModuleData. loadModule then loads positions and
 * bonuses and fills the header. Through the event bus, counter changes re-check the conditions,
 * package-add requests put the package in the cart, and a finished cart sync reloads the module;
 * the fields info, conditions and positions are shared by all these callbacks.
 */
package com.mivivik.library.Modules.PromotionDetails;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.AppConfig;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.SaleBonuses;
import com.mivivik.library.DataSources.models.stored.SaleBonuses_Table;
import com.mivivik.library.DataSources.models.stored.SaleConditions;
import com.mivivik.library.DataSources.models.stored.SaleConditions_Table;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo;
import com.mivivik.library.DataSources.models.stored.ViewSaleInfo_ViewTable;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions;
import com.mivivik.library.DataSources.models.stored.ViewSalePositions_ViewTable;
import com.mivivik.library.DataSources.types.SaleType;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.OrderBlockade;
import com.mivivik.library.Modules.PromotionDetails.conditions.ConditionsViewHolder;
import com.mivivik.library.Modules.PromotionDetails.conditions.PromotionConditions;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.ModalPromotionPage.ModalPromotionSaleType;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.mivivik.library.Utility.animation.VoidAnimator;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

/**
 * T ties the position rows to OffersModel and OffersExtra, but positions is filled through raw
 * casts from either ViewFairSaleOffer or ViewSalePositions rows, depending on the mode.
 */
public class PromotionDetailsFragment<T extends OffersModel & OffersExtra> extends BaseModuleFragment<PromotionDetailsModule> implements ProductCounterListener, AddPacketListener,
        SyncCartFinishedEvent {

    /**
     * Set on every onResume from Page.model(); it selects the fair queries and the fair header
     * path throughout the class.
     */
    private boolean isFair;
    /**
     * Read from the "fair_sale_type" parameter in fair mode only; when it is null, prepareFairData
     * falls back to a SaleType built from the caller id.
     */
    private ModalPromotionSaleType modalPromotionSaleType;
    PromoProductsAdapter adapter;
    List<SaleConditions> conditions;
    ViewSaleInfo info;
    ConditionsViewHolder promotionConditionsVH;
    List<T> positions;
    private TextView promotionType;
    private TextView productTitle;
    private TextView promotionCode;
    private TextView validFromTo;
    ImageView promoIcon;
    PromotionConditions promotionConditions;
    private RecyclerView associatedProducts;
    private OfferOnDemandView offerOnDemandView;
    private TextView promotionDescription;
    private View promotionDetailsWrapper;

    /**
     * Saved in onPause and reapplied after each data load, so the product list keeps its position
     * across pause and reload.
     */
    private Parcelable scroll = null;
    private OfferSource offerSource;
    private OfferOnDemandViewModel model;
    /**
     * True means the description shows at most two lines with an end ellipsis; each click flips
     * it.
     */
    private boolean promotionDescriptionFolded = true;
    /**
     * loadPositions runs again on every loadModule, for example after a cart sync, so this flag
     * stops the package from being added a second time.
     */
    private boolean packageAdded = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstance) {
        View root = inflater.inflate(R.layout.template_promotions_details, parent, false);
        // A missing "source" parameter falls back to PROMO_BOX here, while regular-mode loadModule
        // later sets the adapter's source with OFFER_PROMOTIONS as its fallback instead.
        offerSource = getParameter("source") != null ? (OfferSource) getParameter("source") : OfferSource.PROMO_BOX;

        promotionConditions = new PromotionConditions();
        // info stays null when no sale-info row matches both the caller id and the current
        // contractor; conditions are then not read here, and loadModule exits early unless fair
        // mode is on.
        if ((info = SQLite.select().from(ViewSaleInfo.class).where(ViewSaleInfo_ViewTable.promotionId.eq(getCallerSid()))
                .and(ViewSaleInfo_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get())).querySingle()) != null) {
            fetchConditions();
        }

        // Empty lists keep later iteration and the isEmpty checks free of nulls when nothing was
        // loaded.
        if (conditions == null) conditions = new ArrayList<>();
        if (positions == null) positions = new ArrayList<>();

        findViews(root);
        offerOnDemand();

        return root;
    }

    private void findViews(View root) {
        associatedProducts = (RecyclerView) root.findViewById(R.id.associated_products);
        validFromTo = (TextView) root.findViewById(R.id.valid_from_to);
        promotionType = (TextView) root.findViewById(R.id.promotion_type_label);
        productTitle = (TextView) root.findViewById(R.id.product_name);
        promotionCode = (TextView) root.findViewById(R.id.promotion_code_value_txt);
        promoIcon = (ImageView) root.findViewById(R.id.marked_img);
        promotionDescription = (TextView) root.findViewById(R.id.promotion_description);
        // The adapter survives view recreation, so its data and settings are kept; package
        // promotions turn budget off right away.
        if (adapter == null) {
            adapter = new PromoProductsAdapter(this, module, promotionConditions);
            if (info != null && info.isPackage()) {
                if (adapter != null) {
                    adapter.setAllowBudget(false);
                }
            }
        }
        associatedProducts.setAdapter(adapter);
        associatedProducts.setLayoutManager(new LinearLayoutManager(getContext()));
        associatedProducts.setNestedScrollingEnabled(false);
        associatedProducts.addOnScrollListener(new HideSoftOnScroll(root));
        associatedProducts.setItemAnimator(new VoidAnimator());
        promotionConditionsVH = new ConditionsViewHolder(root.findViewById(R.id.promotion_conditions_vh));
        offerOnDemandView = root.findViewById(R.id.offer_on_demand_view);
        promotionDetailsWrapper = root.findViewById(R.id.promotion_layout_wrapper);

    }

    @Override
    public void onResume() {
        super.onResume();
        isFair = Page.model() != null && Page.model().isFairSubPage();
        String promotionId = "";
        if (info != null) promotionId = info.getPromotionId();

        // Fair mode keys the adapter by the caller id because info may be absent; regular mode
        // uses info's promotion id, or "" when info is null.
        adapter.setPromotionId(isFair ? getCallerSid() : promotionId);
        adapter.setSource(offerSource);
        fetchModuleData(true);
        setThemeColor();

        // Fair mode re-reads conditions on each resume, while regular mode reads them only once in
        // onCreateView.
        if (isFair) {
            fetchConditions();
        }

        // Registered here and unregistered in onPause, so sync events arrive only while resumed;
        // the counter and packet listeners instead span onStart to onStop.
        Event.Bus.register(SyncCartFinishedEvent.class, this);
    }

    private void setThemeColor() {
        int color = ContextCompat.getColor(context, isFair ? R.color.base_red : R.color.ek_base_color);
        promotionType.setTextColor(color);
        validFromTo.setTextColor(color);
    }

    @Override
    public void onStart() {
        super.onStart();
        Event.Bus.register(ProductCounterListener.class, this);
        Event.Bus.register(AddPacketListener.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Event.Bus.unregister(ProductCounterListener.class, this);
        Event.Bus.unregister(AddPacketListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The layout manager's state is captured before the bus unregister, so loadModule or
        // prepareFairData can restore the scroll later.
        if (associatedProducts != null && associatedProducts.getLayoutManager() != null) {
            scroll = associatedProducts.getLayoutManager().onSaveInstanceState();
        }
        Event.Bus.unregister(SyncCartFinishedEvent.class, this);
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    @Override
    public void loadModule(PromotionDetailsModule module, Exception error) {
        if (module == null) return;
        // Regular mode needs info for its header and its position query, so it stops when info is
        // missing.
        if (info == null && !isFair) return;
        if (isFair) {
            modalPromotionSaleType = (ModalPromotionSaleType) params().get("fair_sale_type");
            // Both modes load positions on the calling thread; fair mode needs this because
            // prepareFairData reads positions.get(0) right after.
            loadPositions();
            prepareFairData();
        } else {
            loadPositions();

            // The promotion kind from info picks the SaleType that supplies both the type label
            // and the icon.
            SaleType type = SaleType.forId(info.getPromotionKind());
            promotionType.setText(type.getName());
            if (promoIcon != null) promoIcon.setImageResource(type.getIcon());

            OfferSource source = (OfferSource) params().get("source");
            if (source == null) source = OfferSource.OFFER_PROMOTIONS;
            adapter.setSource(source);

            // The description is hidden when the text is null or empty and shown otherwise.
            promotionDescription.setVisibility(Conditions.nullOrEmpty(info.getText()) ? View.GONE : View.VISIBLE);
            promotionDescription.setText(info.getText());
            productTitle.setText(info.getLabelOfAccord());
            promotionCode.setText(info.getPromotionId());
            // Renders as "<from> - <to>", with both dates converted to DATE_OUT_FORMAT.
            validFromTo.setText(String.format("%s - %s",
                    Tools.convertDate(info.getValidFrom(), AppConfig.Server.DATE_OUT_FORMAT),
                    Tools.convertDate(info.getValidTo(), AppConfig.Server.DATE_OUT_FORMAT)));

            if (scroll != null && associatedProducts != null && associatedProducts.getLayoutManager() != null) {
                associatedProducts.getLayoutManager().onRestoreInstanceState(scroll);
            }
            // The first click expands the text to Integer.MAX_VALUE lines; the next click folds it
            // back to two lines with an end ellipsis.
            promotionDescription.setOnClickListener(view -> {
                if (promotionDescriptionFolded) {
                    promotionDescription.setEllipsize(null);
                    promotionDescription.setMaxLines(Integer.MAX_VALUE);
                    promotionDescriptionFolded = false;
                } else {
                    promotionDescription.setEllipsize(TextUtils.TruncateAt.END);
                    promotionDescription.setMaxLines(2);
                    promotionDescriptionFolded = true;
                }
            });
        }

        // Reapplied after every reload so package promotions always keep budget off, including in
        // fair mode when info exists.
        if (info != null && info.isPackage()) {
            if (adapter != null) {
                adapter.setAllowBudget(false);
            }
        }
    }

    void fetchConditions() {
        // The result is copied into memory, so no cursor stays open when it is replaced.
        conditions = SQLite.select().from(SaleConditions.class).where(SaleConditions_Table.saleId.eq(getCallerSid())).queryList();
    }

    private void prepareFairData() {
        // Used only when no modal sale type was passed in the parameters.
        SaleType type = SaleType.forId(getCallerSid());

        if (modalPromotionSaleType != null) {
            // The fair promotion icon replaces the modal type's own icon when
            // showFairPromotionIcon allows it for this sale type.
            setPromotionTypeInformation(modalPromotionSaleType.getPromoName(),
                    isFair && ModalPromotionSaleType.Companion.showFairPromotionIcon(modalPromotionSaleType) ? R.drawable.ic_fair_promotion : modalPromotionSaleType.getIcon()
            );
        } else {
            setPromotionTypeInformation(type.getName(), type.getIcon());
        }


        adapter.setSource(OfferSource.OFFER_PROMOTIONS);
        // The first position supplies the header. The cast relies on fair-mode positions being
        // ViewFairSaleOffer rows; when the list is empty, the header fields keep their earlier
        // text.
        ViewFairSaleOffer promoInfo = Conditions.nullOrEmpty(positions) ?
                null : ((ViewFairSaleOffer) positions.get(0));

        if (promoInfo != null) {
            promotionDescription.setVisibility(Conditions.nullOrEmpty(promoInfo.getText()) ? View.GONE : View.VISIBLE);
            promotionDescription.setText(promoInfo.getText());
            productTitle.setText(promoInfo.getPromotionName());
            promotionCode.setText(promoInfo.getPromotionId());
            validFromTo.setText(String.format("%s - %s",
                    Tools.convertDate(promoInfo.getValidFrom(), AppConfig.Server.DATE_OUT_FORMAT),
                    Tools.convertDate(promoInfo.getValidTo(), AppConfig.Server.DATE_OUT_FORMAT)));
        }

        if (scroll != null && associatedProducts != null && associatedProducts.getLayoutManager() != null) {
            associatedProducts.getLayoutManager().onRestoreInstanceState(scroll);
        }
        // Same two-line and full-text toggle as in regular mode.
        promotionDescription.setOnClickListener(view -> {
            if (promotionDescriptionFolded) {
                promotionDescription.setEllipsize(null);
                promotionDescription.setMaxLines(Integer.MAX_VALUE);
                promotionDescriptionFolded = false;
            } else {
                promotionDescription.setEllipsize(TextUtils.TruncateAt.END);
                promotionDescription.setMaxLines(2);
                promotionDescriptionFolded = true;
            }
        });

    }

    private void setPromotionTypeInformation(String promoName, int icon) {
        promotionType.setText(promoName);
        if (promoIcon != null) promoIcon.setImageResource(icon);
    }

    /**
     * Runs on the calling thread. All view work is posted to the UI thread at the end.
     */
    private void loadPositions() {
        if (isFair) {
            // Fair rows are filtered by caller id and current contractor and sorted ascending by
            // ware name.
            OfferUtils.prepareFairPromotionsInfo();
            positions = (List) SQLite.select().from(ViewFairSaleOffer.class)
                    .where(ViewFairSaleOffer_ViewTable.promotionId.eq(getCallerSid()))
                    .and(ViewFairSaleOffer_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .orderBy(ViewFairSaleOffer_ViewTable.wareName, true)
                    .queryList();
        } else {
            // Regular rows are filtered by info's promotion id, so info must be non-null here;
            // loadModule guarantees this for regular mode.
            positions = (List) SQLite.select().from(ViewSalePositions.class)
                    .where(ViewSaleInfo_ViewTable.promotionId.eq(info.getPromotionId()))
                    .orderBy(ViewSalePositions_ViewTable.wareName, true)
                    .queryList();
        }


        // Only a Boolean true adds the package, and it does so once per fragment. Any
        // other value or type is ignored.
        if (!packageAdded && getParameter(PromotionDetailsModule.ADD_PACKAGE) instanceof Boolean && (boolean) getParameter(PromotionDetailsModule.ADD_PACKAGE)) {
            packageAdded = true;
            addPromotionToBasket();
        }

        // The list stays empty in regular mode when info is null, so no bonus rows are shown.
        List<SaleBonuses> bonuses = new ArrayList<>();
        if (isFair) {
            bonuses = SQLite.select().from(SaleBonuses.class)
                    .where(SaleBonuses_Table.saleId.eq(getCallerSid())).queryList();
        } else if (info != null) {
            bonuses = SQLite.select().from(SaleBonuses.class)
                    .where(SaleBonuses_Table.saleId.eq(info.getPromotionId())).queryList();
        }

        List<PromotionBonusItem> bonusItems = new ArrayList<>();
        // isGRO runs a full condition check once, before the loop, and every bonus item gets the
        // same flag.
        boolean isGRO = isGRO();
        for (SaleBonuses bonus : bonuses) {
            // The ware name comes from the offer with the bonus's ware id; if no offer matches,
            // the item has no name but still carries its price and giveaway count.
            OffersModel offer = SQLite.select().from(OffersModel.class)
                    .where(OffersModel_Table.wareId.eq(bonus.getWareId())).querySingle();
            PromotionBonusItem item = new PromotionBonusItem();
            if (offer != null) item.setName(offer.getWareName());
            item.setPrice(bonus.getPrice());
            item.setCount(bonus.getGiveaway());
            item.setGRO(isGRO);
            bonusItems.add(item);

        }
        // The adapter data and the condition header are updated together on the UI thread, after
        // all queries are done.
        IM.onUi().execute(() -> {
            adapter.setFair(isFair);
            adapter.setData(positions, bonusItems);
            checkConditions();
        });
    }

    private void addPromotionToBasket() {
        // The package contents come from the conditions and info; in fair mode info may be null,
        // in which case the promotion id passed to the cart is "".
        List cartProducts = CartManager.INSTANCE.getPackagePromotionMap(conditions, info);
        CartManager.INSTANCE.getCartRepository(isFair)
                .addToCartPacketPromotion(cartProducts, info != null ? info.getPromotionId() : "", offerSource)
                .subscribe(item -> {
                    // Success is handled like a finished sync, which reloads the module. The
                    // zero-count counter event then makes listeners, this fragment included,
                    // re-check conditions. A failure only shows a dialog.
                    onCartSyncFinished(true);
                    Event.Bus.post(ProductCounterListener.class).countChanged(null, 0, 0);
                }, error -> InfoDialog.show(R.string.cart_operation_not_successful));
    }

    @Override
    public void countChanged(ProductCounterView productCounterView, double count, double newCount) {
        // Counter events can arrive between onStart and onResume; only a resumed fragment
        // re-checks its conditions.
        if (isResumed()) {
            checkConditions();
        }
    }

    /**
     * Besides returning the flag, this refreshes promotionConditions with the current positions or
     * info, because the flag is read from that shared object.
     */
    boolean isGRO() {
        if (isFair) promotionConditions.checkConditions((List) positions, conditions, modalPromotionSaleType);
        else promotionConditions.checkConditions(info, conditions);

        return promotionConditions.isGRO();
    }

    /**
     * Fair mode checks the loaded positions against the conditions; regular mode checks the sale
     * info instead.
     */
    private void checkConditions() {
        if (isFair) {
            promotionConditions.checkConditions((List) positions, conditions, modalPromotionSaleType);
        } else {
            promotionConditions.checkConditions(info, conditions);
        }

        // After a check, both the list header in the adapter and the separate conditions view are
        // rebound, and the whole list is redrawn.
        if (adapter != null && promotionConditions != null && promotionConditionsVH != null) {
            adapter.refreshPromotionConditionsHeader(promotionConditions);
            promotionConditionsVH.bindHeaderHolder(promotionConditions, isFair, true);
            adapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onAddPacketPromotion() {
        // When orders are blocked, the blockade dialog is shown and nothing is added.
        if (OrderBlockade.INSTANCE.showOrderBlockadeDialog()) {
            return;
        }
        // The request is dropped, not queued, while any cart operation is still in progress.
        if (CartManager.INSTANCE.getCartItemsInProgress().isEmpty()) {
            addPromotionToBasket();
        }
    }

    @Override
    public void onCartSyncFinished(boolean done) {
        Log.v("Cart", "onCartSyncFinished Promotion details");
        // A sync that did not finish leaves the screen as it is; a finished one rebuilds it
        // through loadModule.
        if (done) {
            loadModule(module, null);
        }
    }

    private void offerOnDemand() {
        // The view model is activity-scoped, so this fragment shares its offer-on-demand state
        // with other fragments of the same activity.
        model = (new ViewModelProvider(requireActivity())).get(OfferOnDemandViewModel.class);
        // The observer is bound to the fragment view's lifecycle, so it is removed when this view
        // is destroyed.
        model.getOfferOnDemandViewState().observe(getViewLifecycleOwner(), v -> {
            if (v != null) {
                v.isVisibleOnUiState();
            }
            // Each emitted state, including null, is forwarded to the view once it has been found.
            if (offerOnDemandView != null) offerOnDemandView.refreshState(v);
        });
    }
}
