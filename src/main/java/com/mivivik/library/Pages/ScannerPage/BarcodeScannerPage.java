/*
 * Shows a product card for barcodes read by the camera. The scanner view model runs the camera and
 * publishes results. Each detection passes through a 500 ms delayed report handler and then, on
 * the UI thread, either runs a deep link from a QR code or looks up the current contractor's offer
 * by ware or package EAN in the regular or fair offer view. A found offer is drawn by showOffer,
 * and an unknown code schedules a one-second "not found" dialog. The shown offer and last barcode
 * stay in fields so that resume and cart-sync events can redraw or reload the card.
 */
package com.mivivik.library.Pages.ScannerPage;

import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.ViewModelProvider;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.DataSources.utils.BulletinPartnerHelper;
import com.mivivik.library.DataSources.utils.OfferUtils;
import com.mivivik.library.DataSources.utils.OfferUtilsProgress;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Product.BadgeTextView;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;
import com.mivivik.library.Pages.Stopper.StopperManager;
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
import com.mivivik.library.Utility.data.DelayedReportHandler;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.mivivik.library.Utility.tooltip.TooltipBalloon;
import com.fendedex.cashandcarry.content.pages.scanner.engine.BarcodeType;
import com.fendedex.cashandcarry.content.pages.scanner.engine.FocusUtility;
import com.fendedex.cashandcarry.content.pages.scanner.engine.FoundBar;
import com.fendedex.cashandcarry.content.pages.scanner.engine.ScannerViewModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * T is the offer type the card works with; rows read from the database are cast to T unchecked, so
 * both view classes queried here must satisfy OffersModel and OffersExtra.
 */
public class BarcodeScannerPage<T extends OffersModel & OffersExtra> extends BasePageFragment implements View.OnClickListener, SyncCartFinishedEvent {

    private View rootView;
    private ImageView flashButton;
    private ImageView torchIcon;
    private View backButton;
    private View scanningPrompt;
    private View illustrationHolder;
    private TextView barcode;
    /**
     * Debounces detections; the lambdas passed to report treat two results as equal by equals and
     * keep the later one of a pair.
     */
    DelayedReportHandler<FoundBar> barcodeEvent;
    private PreviewView previewView;

    /**
     * The flag is stored as an int argument (1 or 0) and read back in onCreateView with default 0,
     * so a page built without arguments behaves as the non-fair scanner.
     */
    public static BarcodeScannerPage newInstance(boolean isFair) {
        BarcodeScannerPage page = new BarcodeScannerPage();
        page.addArgumentInt("isFair", isFair ? 1 : 0);
        return page;
    }

    private View cameraPreviewHolder;

    private boolean torchLight = false;
    private boolean canAcceptScans = true;
    private BindViewHolder productHolder;
    /**
     * The offer currently on the card; null until something is found, and reset to null by the
     * not-found timer. Used to skip redrawing the same offer and to redraw it on resume or cart
     * sync.
     */
    private T offersModel = null;
    /**
     * Last non-QR barcode looked up; the same code is not queried again until the not-found timer
     * clears this field.
     */
    private String previousBarcode = null;
    private OfferOnDemandView offerOnDemandView;
    private OfferOnDemandViewModel model;

    ScannerViewModel scanViewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to the fragment rather than its view, so it exists before onCreateView calls
        // startCamera and survives view recreation.
        scanViewModel = new ViewModelProvider(this).get(ScannerViewModel.class);
    }

    private boolean isFair;
    private Vibrator vibrator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle b) {
        // The page shell from the base class is what gets returned; the scanner layout is inflated
        // separately and added into its single-content container.
        View view = super.onCreateView(inflater, container, b);

        isFair = this.getArgumentInt("isFair", 0) == 1;

        // Delay in milliseconds for the detection debouncer.
        barcodeEvent = new DelayedReportHandler<>(500);

        rootView = inflater.inflate(R.layout.page_barcode_scanner, container, false);
        modules_content_single.addView(rootView);

        flashButton = rootView.findViewById(R.id.l_button_action);
        backButton = rootView.findViewById(R.id.l_hamburger);
        scanningPrompt = rootView.findViewById(R.id.scanning_prompt);
        illustrationHolder = rootView.findViewById(R.id.barcode_illustration_holder);
        barcode = rootView.findViewById(R.id.barcode_textview);
        cameraPreviewHolder = rootView.findViewById(R.id.camera_preview_layout);
        torchIcon = rootView.findViewById(R.id.torch_icon);
        previewView = rootView.findViewById(R.id.barcode_scanner);

        flashButton.setOnClickListener(this);
        torchIcon.setOnClickListener(this);
        backButton.setOnClickListener(this);
        productHolder = BindViewHolder.createFromView(rootView.findViewById(R.id.scanned_product_info));
        offerOnDemandView = rootView.findViewById(R.id.offer_on_demand_view);
        // Assigned here because the progress callback built in showOffer toggles this bar.
        progressBar = rootView.findViewById(R.id.data_progress_bar);
        // The camera must be started before results are observed; observing with the view
        // lifecycle owner drops the observer when the view is destroyed, and results other than
        // FoundBar are only logged.
        scanViewModel.startCamera(this, previewView);
        scanViewModel.getResult().observe(getViewLifecycleOwner(), resultMessage -> {
            Log.v("Barcode", "Result received: " + resultMessage);
            if (resultMessage instanceof FoundBar){
                this.onNewDetection(((FoundBar) resultMessage));
            }
        });

        BasketView basketView = rootView.findViewById(R.id.basket_view_navigation);
        basketView.setFair(isFair);

        NavBarUtils.on(this).setBottomBarWithFallback1003().commit();
        offerOnDemand();
        StopperManager.INSTANCE.showDialogAIfNeeded();
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clears the holder background so the camera preview beneath it is visible.
        cameraPreviewHolder.setBackgroundColor(Util.getColor(R.color.transparent));
        // Redraws a previously found offer after returning to the page, without reporting a new
        // impression.
        if (offersModel != null) {
            showOffer(offersModel);
        }

        // Registered here and unregistered in onPause, so cart-sync refreshes reach the card only
        // while the page is resumed.
        Event.Bus.register(SyncCartFinishedEvent.class, this);
        // Preview view and camera are supplied lazily, so the focus helper reads the camera
        // current at the time it needs it.
        autoFocus.onResume(null, null, () -> previewView, () -> scanViewModel.getCamera());
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only forgets the dialog reference without dismissing it, so after resume showInfo may
        // open a new dialog.
        dialog = null;

        Event.Bus.unregister(SyncCartFinishedEvent.class, this);
        autoFocus.onPause();
    }

    /**
     * Null results, and any detection while canAcceptScans is false, are dropped; accepted ones
     * are handed to the debouncer, whose callback moves to the UI thread before onBarcodeEvent.
     */
    public void onNewDetection(FoundBar result) {
        if (canAcceptScans && result != null) {
            barcodeEvent.report(result, (bar1, bar2) -> bar2.equals(bar1), (x, y) -> y, bar -> {
                IM.onUi().execute(() -> onBarcodeEvent(bar));
            }
        );}
    }

    /**
     * QR codes are parsed as deep links; other codes are looked up as EANs. Feedback (dismissing
     * the dialog, sound, vibration) is given only when something actually happened.
     */
    public void onBarcodeEvent(FoundBar result) {
        Log.v("Barcode", "onBarcodeEvent barcode:" + result.getBarcode());
        TooltipBalloon.INSTANCE.dismissBalloon();
        // A pending not-found timer is cancelled only when a different barcode arrives;
        // cancel(false) does not interrupt a run already in progress.
        if (previousBarcode != null && !previousBarcode.equals(result.getBarcode()) && runnableNoProductFound != null) {
            runnableNoProductFound.cancel(false);
            runnableNoProductFound = null;
        }
        // The QR branch never touches previousBarcode, so scanning the same QR code again triggers
        // its action again.
        if (result.getType() == BarcodeType.QR) {
            IAction action = NavigationRequest.parseDeepLink(result.getBarcode());
            if (action != null) {
                action.invoke(getView());
                dismissDialog();
                playSound();
                vibrate();
            } else {
                // Shown only if no info dialog is already open.
                showInfo(R.string.camera_qr_error);
            }
        } else {
            // Repeated reads of the same barcode end here without a query.
            if (previousBarcode == null || !previousBarcode.equals(result.getBarcode())) {
                previousBarcode = result.getBarcode();
                Class clazz = (isFair) ? ViewFairSaleOffer.class : ViewOffersModel.class;
                // Matches rows for the current contractor whose ware EAN or package EAN equals the
                // scanned code; querySingle yields one row or null.
                OffersModel offer = (OffersModel) SQLite.select().from(clazz)
                        .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                        .and(OperatorGroup.clause(OffersModel_Table.wareEanCode.eq(result.getBarcode()))
                                .or(OffersModel_Table.packageEanCode.eq(result.getBarcode())))
                        .querySingle();

                if (offer != null) {
                    // fair offers without a fair price are silently ignored
                    if (isFair && offer.getFairPriceNetto() == 0) {
                        // previousBarcode was already set above, so rescanning the same fair code
                        // stays silent until a different code is read.
                        return;
                    }
                    // The same offer reached through its other EAN is not redrawn or reported
                    // again.
                    if (!offer.equals(offersModel)) {
                        // Passing true reports a product impression, unlike redraws from resume,
                        // sync or the budget callback.
                        showOffer((T) offer, true);
                        dismissDialog();
                        playSound();
                        vibrate();
                        barcode.setText(result.getBarcode());
                        offersModel = (T) offer;
                        Tools.getReporter().reportScanProduct(offersModel);
                    }
                } else if (dialog == null){
                    runnableNoProductFound = IM.onUi().schedule(() -> {
                        offersModel = null;
                        previousBarcode = null;
                        setProductVisibility(false);
                        showInfo(R.string.camera_product_not_found);
                        playSound();
                        vibrate();
                    }, 1, TimeUnit.SECONDS);
                }
            }
        }
    }

    FocusUtility autoFocus = new FocusUtility();

    /**
     * Handle to the pending not-found task, kept so a different barcode can cancel it.
     */
    private ScheduledFuture<?> runnableNoProductFound = null;

    /**
     * Guarded because the sound comes from the view model, which exists only after onCreate.
     */
    private void playSound() {
        if (scanViewModel != null) {
            scanViewModel.playSound(context);
        }
    }

    private void vibrate() {
        if (scanViewModel != null) {
            scanViewModel.vibrate(context);
        }
    }

    InfoDialog dialog;
    /**
     * Keeps at most one info dialog; the dismiss callback clears the field so the next message can
     * open a new one.
     */
    private void showInfo(int textId) {
        if (dialog == null) {
            dialog = InfoDialog.create().setTitle(R.string.info).setMessage(textId).setPositive(R.string.ok, null).setOnDismiss(o -> dialog = null);
            dialog.show();
        }
    }

    /**
     * The field is not cleared here; the onDismiss callback set in showInfo does that.
     */
    private void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Redraw without analytics, used by resume, cart sync and the budget callback.
     */
    private void showOffer(T offer) {
        showOffer(offer, false);
    }

    /**
     * Reports an impression for the ware, then asks the reporter to send its queued e-commerce
     * events right away.
     */
    private void reportProductView(T offer){
        Tools.getReporter().reportEcommerceProductImpression(offer.getWareId(), 0L, isFair ? OfferSource.SCANNER_FAIR : OfferSource.SCANNER);
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    private void setProductVisibility(boolean visible) {
        productHolder.visible(visible, R.id.scanned_product_info);
    }

    /**
     * Rebuilds every part of the card from the offer, so calling it again with a fresh row fully
     * refreshes the display.
     */
    private void showOffer(T offer, boolean reportEvent) {
        if (reportEvent) {
            reportProductView(offer);
        }
        setProductVisibility(true);
        scanningPrompt.setVisibility(View.INVISIBLE);
        illustrationHolder.setVisibility(View.VISIBLE);

        ((ImageView) productHolder.findT(R.id.image)).setImageResource(R.drawable.no_image);
        UI.visible(productHolder.view, true);
        productHolder.setText(offer.getWareName(), R.id.title);
        // Rebate formatted with "0.##", so 12.5 shows as "12.5" and 10.0 as "10".
        String discountText = IM.resources().getString(R.string.product_discount, Tools.decimalFormat("0.##", offer.getRebate()));
        productHolder.setText(discountText, R.id.discount_label);
        // Legend built from sale unit, package amount and the lower-cased measurement unit.
        String legend = Tools.getContext().getString(R.string.product_legend_format,
                Util.shortDecim(offer.getSaleUnit()),
                Util.shortDecim(offer.getPackageAmount()),
                offer.getMeasurementUnit().toLowerCase()
        );
        productHolder.setText(legend, R.id.legend);
        GlideApp.with(IM.context())
                .load(Rest.makeUrl(offer.getImage()))
                .placeholder(R.drawable.no_image)
                .fitCenter()
                .dontAnimate()
                .into(((ImageView) productHolder.findT(R.id.image)));

        ProductBudgetIcons budgetIcons = productHolder.findT(R.id.budget_icons);

        ProductCounterView productCounterView = (ProductCounterView) productHolder.findT(R.id.product_counter_view);
        productCounterView.setIsFair(isFair);
        productCounterView.bindBasketToOffer(offer, isFair ? OfferSource.SCANNER_FAIR : OfferSource.SCANNER, 0);

        // Budget price for the ware takes precedence when the budget service provides one; the
        // resulting price also drives the budget icons.
        ProductPriceWrapper priceWrapper = new ProductPriceWrapper((TextView) productHolder.findT(R.id.l_price), (TextView) productHolder.findT(R.id.l_price_label));
        priceWrapper.preferBudgetPrice(BudgetService.budgetPrice(isFair, offer.getWareId()));
        productCounterView.setProductBudgetIconsPrice(budgetIcons, priceWrapper.getPrice());

        BadgeTextView discount = productHolder.findT(R.id.discount_label);

        // Fair offers get red price, discount badge and icon tints, and bonus pricing is bound
        // without the regular offer argument.
        if (isFair) {
            priceWrapper.bindBonusesPrice(null, offer, isFair, true);
            priceWrapper.setPriceAndTypeColor(ResourcesCompat.getColor(IM.resources(), R.color.base_red, null));
            UI.pushColorAsState(R.color.base_red, TextView::setTextColor, discount);
            discount.setBackgroundResource(R.color.ek_light_red);

            UI.<ImageView>pushColorAsFilter(R.color.base_red, ImageView::setColorFilter,
                    productHolder.findT(R.id.is_promo),
                    productHolder.findT(R.id.is_package),
                    productHolder.findT(R.id.is_coupon));

        } else {
            priceWrapper.bindBonusesPrice(offer, offer, isFair, true);
        }

        ConstraintLayout priceHolder = productHolder.findT(R.id.price_holder);
        LinearLayout watchView = productHolder.findT(R.id.img_watch_container);
        ImageView watchImage = productHolder.findT(R.id.img_watch);
        // Groups the price views so the day-hits helper can restyle them with the page's colour
        // (red for fair, base colour otherwise).
        DayHitsContainer container = new DayHitsContainer(priceHolder, watchView, productCounterView, priceWrapper, watchImage);
        int priceColor = ContextCompat.getColor(IM.context(), isFair ? R.color.base_red : R.color.ek_base_color);
        DayHitsUtil.INSTANCE.setDayHitsPriceHolder(container, offer, priceColor, true, true, 0, false);

        // Wraps the offer so the actions bound below know which product they act on.
        ActionBindHelper helper = ActionBindHelper.create()
                .withRoot(productHolder.view)
                .setWrapData(null, null, new WrapModuleElement(offer));

        String wareId = offer.getWareId();

        // Tapping the title or image opens the product page (fair or regular) with the ware id as
        // caller; the click is reported before the action runs.
        helper.bindViews(
                new ActionPageSpecial(isFair ? SpecialPage.FairProductPage : SpecialPage.ProductPage)
                        .setSource(isFair ? OfferSource.SCANNER_FAIR : OfferSource.SCANNER)
                        .addParam("caller_sid", wareId),
                ActionWrapEditUtils.withPre((action, priceWrapper1, cancellationToken) -> {
                    Tools.getReporter().reportEcommerceProductClick(offer.getWareId(), 0L, isFair ? OfferSource.SCANNER_FAIR : OfferSource.SCANNER);
                }),
                productHolder.findT(R.id.title), productHolder.findT(R.id.image)
        );

        // Progress callbacks may come from any thread, so visibility changes are posted to the UI
        // thread.
        OfferUtilsProgress progress = new OfferUtilsProgress();
        progress.setShowProgress(show -> {
            IM.onUi().execute(() -> Ui.visible(progressBar, show));
            return null;
        });

        // Icons are cleared before binding so that setPromoIconVisibility below hides any icon the
        // binders left empty; reversing this order would keep the previous product's icons.
        resetIcons(productHolder.findT(R.id.is_promo));
        resetIcons(productHolder.findT(R.id.is_package));
        resetIcons(productHolder.findT(R.id.is_coupon));
        resetIcons(productHolder.findT(R.id.status_icon));
        resetIcons(productHolder.findT(R.id.icon_own_brand));
        resetIcons(productHolder.findT(R.id.partner_bulletin_icon));

        OfferUtils utils = OfferUtils.makeFor(offer, isFair);
        utils.setOfferUtilProgress(progress);
        utils.bindTypeIcon(productHolder.findT(R.id.is_promo), helper, isFair);
        utils.bindPackageIcon(productHolder.findT(R.id.is_package), helper, isFair);
        utils.bindCouponIcon(productHolder.findT(R.id.is_coupon), helper, isFair);
        utils.bindStatusIconNoCoupons(productHolder.findT(R.id.status_icon), helper, isFair, false);
        utils.bindBrandIcon(productHolder.findT(R.id.icon_own_brand), helper, isFair);
        utils.bindFairIcon(productHolder.findT(R.id.is_fair), helper, isFair);

        // Central-assortment icon shown only when the utility says so for this offer.
        Ui.visible(productHolder.findT(R.id.icon_central_assortment), CentralAssortmentIconUtil.INSTANCE.displayIcon(offer));
        BulletinPartnerHelper.INSTANCE.setPartnerBulletinIcon(productHolder.findT(R.id.partner_bulletin_icon), offer, isFair);
        // Each icon is visible only if binding gave it a drawable.
        setPromoIconVisibility(productHolder.findT(R.id.is_promo));
        setPromoIconVisibility(productHolder.findT(R.id.is_package));
        setPromoIconVisibility(productHolder.findT(R.id.is_coupon));
        setPromoIconVisibility(productHolder.findT(R.id.status_icon));
        setPromoIconVisibility(productHolder.findT(R.id.icon_own_brand));

        Ui.visible(productHolder.findT(R.id.partner_bulletin_icon), BulletinPartnerHelper.INSTANCE.shouldShowIcon(offer, isFair));
        // The callback redraws the card when budget data changes, without reporting an impression.
        BudgetService.bindBudget(priceWrapper, budgetIcons, productCounterView, isFair, offer, () -> showOffer(offer));

        utils.setExtOz(productHolder.findT(R.id.oz_quantity), productHolder.findT(R.id.oz_date), offer);
    }

    /**
     * Visibility follows whether a drawable is set.
     */
    public void setPromoIconVisibility(ImageView promoIcon) {
        Ui.visible(promoIcon, promoIcon.getDrawable() != null);
    }

    /**
     * Resource id 0 clears the image drawable.
     */
    public void resetIcons(ImageView icon) {
        icon.setImageResource(0);
    }

    /**
     * Both torch controls toggle the light. The local flag is flipped on each click regardless of
     * what the view model does, and both icons are kept in the same state.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.l_button_action || id == R.id.torch_icon) {
            scanViewModel.onTorchClick(v);
            torchLight = !torchLight;
            flashButton.setImageResource(torchLight ? R.drawable.torch_on : R.drawable.torch_off);
            torchIcon.setImageResource(torchLight ? R.drawable.torch_on : R.drawable.torch_off);
        } else if (id == R.id.l_hamburger) {
            // Back control navigates to the previous page.
            NavigationRequest.goBack().go();
        }
    }

    private ProgressBar progressBar;


    @Override
    public SpecialPage specialPage() {
        return SpecialPage.BarcodeScanner;
    }

    /**
     * After a cart sync, re-reads the shown offer by ware id (not by EAN) for the current
     * contractor and redraws it; if the row is gone, the old card stays.
     */
    @Override
    public void onCartSyncFinished(boolean success) {
        Log.v("Cart", "onCartSyncFinished barcodePage");
        if (offersModel != null) {
            Class clazz = isFair ? ViewFairSaleOffer.class : ViewOffersModel.class;
            OffersModel offer = (OffersModel) SQLite.select().from(clazz)
                    .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .and(OffersModel_Table.wareId.eq(offersModel.getWareId()))
                    .querySingle();

            if (offer != null) {
                offersModel = (T) offer;
                Log.v("Cart", "onCartSyncFinished barcodePage show offer");
                showOffer(offersModel);
            }
        }
    }

    /**
     * Feeds each view-state update from the shared view model into the on-demand view; null states
     * are passed through to refreshState as well.
     */
    private void offerOnDemand() {
        // The view model is activity-scoped and observed with this page's view as owner.
        model = new ViewModelProvider(this.requireActivity()).get(OfferOnDemandViewModel.class);

        model.getOfferOnDemandViewState().observe(getViewLifecycleOwner(), offerOnDemandViewState -> {

            if(offerOnDemandViewState != null) {
                offerOnDemandViewState.isVisibleOnUiState();
            }

            // Guarded because the view reference comes from findViewById and may be absent from
            // the layout.
            if (offerOnDemandView != null) {
                offerOnDemandView.refreshState(offerOnDemandViewState);
            }
        });
    }

}
