/*
 * Shows a quantity stepper for a product (minus, an editable display, plus and a piece/package
 * switch) and keeps a double count, currentPieces, snapped to the product's sale unit and clamped
 * to min and max. Plus and minus clicks go through performCountChange, and typed input goes
 * through the debounced focus handler. Both paths end in setCurrentPieces for rounding and
 * refreshState for display, after which the current ProductCounterListener gets the new and
 * previous counts. The bind methods load sale unit, package size and count from an OffersModel and
 * install the listener that decides what a change does, such as sending it to CartManager. The
 * piece/package choice is a stored preference broadcast over the event bus to every attached
 * counter, and the view also raises tooltip balloons for large counts and day-hit limits.
 */
package com.mivivik.library.Custom.view.product_counter_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.annimon.stream.function.Consumer;
import com.mivivik.library.AppConfig;
import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.interfaces.ProductRefreshRequestListener;
import com.mivivik.library.Core.managers.KeyBoardWatcher;
import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ViewOffersModel;
import com.mivivik.library.Events.ReportPage;
import com.mivivik.library.Modules.Deals.details.OnMaxExceededCallback;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.OrderBlockade;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.NumberDotCommaKeyListener;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.adapter.OnTextChangedListenerOneDelimiter;
import com.mivivik.library.Pages.ScannerPage.engine.DebounceViewCallBack;
import com.mivivik.library.R;
import com.mivivik.library.Utility.DayHitsUtil;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.ShopLimitData;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.Util;
import com.mivivik.library.Utility.tooltip.TooltipBalloon;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Registers itself as focus listener of the display only while unblocked, and as a
 * ProductRefreshRequestListener on the event bus only while attached to a window.
 */
public class ProductCounterView extends FrameLayout implements View.OnFocusChangeListener, ProductRefreshRequestListener {

    protected EditText counterDisplay;
    protected TextView minus;
    protected TextView plus;
    protected TextView piecePackageSwitch;
    protected View rootView;
    protected ViewGroup counterHolder;
    private ReportPage page;
    protected int colorBg = R.color.transparent;
    protected int colorText = R.color.ek_text_color;
    protected int colorSigns = R.color.editBackgroundGray;
    protected boolean currentFocusState = false;
    protected SwitchValues selectedType = SwitchValues.Piece;
    /**
     * Count in base pieces; package mode only changes how it is shown and typed, never the stored
     * unit.
     */
    protected double currentPieces = 0;
    //piecesForSign when unit is PIECE, piecesForPackage when unit is PACKAGE
    protected double piecesForSign = 1, piecesForPackage = 4, precision = 0.01, max = Double.MAX_VALUE, min = 0;
    protected String wareId;
    private TextView budgetPrice;
    protected boolean shouldNotify = true;
    protected boolean useKilogramsAsUnitInstead;
    /**
     * Replaced by each bind method; until then it is the toast-only default set in initViews, so
     * it is never null after construction outside edit mode.
     */
    ProductCounterListener listener;
    ProductCountUpdatedListener productCountUpdatedListener;
    ProductCounterRoundListener productCounterRoundListener;
    private ProductBudgetIcons productBudgetIcons;
    private View progressBar;
    private boolean isFair;
    private boolean showUnitSelector = true;
    /**
     * Set by setInvalid after unparsable input; the next button press on the UI thread resets the
     * count to 0 and restores normal colors.
     */
    private boolean invalid = false;
    /**
     * When true, setting the count to 0 keeps the old value and posts BlockLastItemDeleteListener
     * instead.
     */
    private boolean blockLastItemDelete = false;
    private boolean ignoreProductBlockade = false; // keeps the counter active even during an order blockade
    boolean deluxeItem = false;
    private boolean showProductAnnoyance = true;
    /**
     * Feeds counts to showProductAnnoyance through a debouncer created with 350 ms;
     * showProductAnnoyance returns Unit because the callback is a Kotlin function type.
     */
    private final DebounceViewCallBack<Double> debounceShowAnnoyance = new DebounceViewCallBack<>(350L, false, this::showProductAnnoyance);

    /**
     * Id of the last annoyance balloon, kept so dismissAttachedBalloon can close exactly that
     * balloon.
     */
    private String lastShowBalloonId = null;

    /**
     * A single shared watcher instance, so refreshState can remove it before adding it and never
     * register it twice.
     */
    private final OnTextChangedListenerOneDelimiter oneDelimiterWatcher = new OnTextChangedListenerOneDelimiter();

    public ProductCounterView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public ProductCounterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public ProductCounterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setPage(ReportPage page) {
        this.page = page;
    }

    public ProductCounterListener getListener() {
        return listener;
    }

    /**
     * Inflates the layout into this FrameLayout before initViews looks up the child views in it.
     */
    protected void init(Context context, AttributeSet attrs, int defStyle) {
        rootView = inflate(getContext(), R.layout.counter_product_view, this);
        initViews(context, attrs, defStyle);
    }

    protected void initViews(Context context, AttributeSet attrs, int defStyle) {
        IM.enableInEditModeForView(this);
        piecePackageSwitch = (TextView) rootView.findViewById(R.id.piecePackageSwitch);
        counterDisplay = rootView.findViewById(R.id.display);
        minus = rootView.findViewById(R.id.minus);
        plus = rootView.findViewById(R.id.plus);
        counterHolder = rootView.findViewById(R.id.counter_holder);
        progressBar = rootView.findViewById(R.id.progress_bar);
        piecePackageSwitch.setOnClickListener(v -> toggleSwitchState());
        plus.setOnClickListener(v -> performCountChange(1, false));
        minus.setOnClickListener(v -> performCountChange(-1, false));
        minus.setOnLongClickListener(v -> performCountChange(-10, false));
        plus.setOnLongClickListener(v -> performCountChange(10, false));
        // In the layout editor only the click wiring is set up; the toast listener, blockade state
        // and styled attributes depend on runtime services.
        if (isInEditMode()) return;

        // Fallback listener for a counter that was never bound: any change just shows the "can't
        // add to cart" toast.
        listener = (view, count, previous) -> Toast.makeText(IM.context(), R.string.cant_add_product_to_cart, Toast.LENGTH_LONG).show();

        // During construction ignoreProductBlockade still holds its default false, so the initial
        // state follows OrderBlockade; setIgnoreProductBlockade re-evaluates it later.
        if (ignoreProductBlockade) {
            blockCounter(false);
        } else {
            OrderBlockade orderBlockade = OrderBlockade.INSTANCE;
            blockCounter(orderBlockade.hasOrderBlockade());
        }

        if (isInEditMode()) return;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProductCounterView, defStyle, 0);
            setShowUnitSelector(a.getBoolean(R.styleable.ProductCounterView_show_unit_selector, true));
            setIsFair(a.getBoolean(R.styleable.ProductCounterView_isInFair, false));
            // colorStyle attribute: 1 selects green, 2 red, and anything else keeps the normal
            // gray colors from the field defaults.
            switch (a.getInt(R.styleable.ProductCounterView_colorStyle, 0)) {
                case 1:
                    setColorsGreen();
                    break;
                case 2:
                    setColorsRed();
                    break;
                default:
                    break;
            }
            a.recycle();
        }
        refreshState();
    }

    /**
     * Blocked: the display cannot take focus and a tap shows the blockade dialog instead.
     * Unblocked: focus changes route to onFocusChange, Enter is handled by DefaultEnterListener
     * and focus selects all the text so typing replaces it.
     */
    public void blockCounter(boolean blocked) {
        if (blocked) {
            counterDisplay.setFocusable(false);
            counterDisplay.setOnClickListener(v -> {
                if (!ignoreProductBlockade) {
                    OrderBlockade orderBlockade = OrderBlockade.INSTANCE;
                    orderBlockade.showOrderBlockadeDialog();
                }
            });
        } else {
            counterDisplay.setFocusable(true);
            counterDisplay.setFocusableInTouchMode(true);
            counterDisplay.setOnFocusChangeListener(this);
            counterDisplay.setOnKeyListener(new DefaultEnterListener(false));
            counterDisplay.setSelectAllOnFocus(true);
        }
    }

    public void setIsFair(boolean isFair) {
        this.isFair = isFair;
    }

    public ProductCounterView setDeluxeItem(boolean deluxeItem) {
        this.deluxeItem = deluxeItem;
        return this;
    }

    public double getCurrentPieces() {
        return currentPieces;
    }

    /**
     * Applies one button step. count is in sign units unless pieces is true, for example +1, −1,
     * or ±10 on a long press. Returns false only when the blockade dialog was shown, so a long
     * click is not consumed in that case.
     */
    private boolean performCountChange(double count, boolean pieces) {
        if (ignoreProductBlockade) {
            //ignore
        } else if (OrderBlockade.INSTANCE.showOrderBlockadeDialog()) {
            return false;
        }

        double prevCount = currentPieces;

        // Leaves invalid-input mode before the step is applied, so the step starts from 0 rather
        // than the rejected value.
        if (Ui.isUiThread() && invalid) {
            setCurrentPieces(0);
            setNormal();
            invalid = false;
        }
        if (!pieces) {
            count = multiplyAmountByUnit(count);
        }
        // A decrement that would go below min drops the count to 0 instead of rounding up to min.
        // Example: min 2, count 2, minus → 1 < 2 → 0, which removes the item.
        if (count < 0 && currentPieces + count < min) {
            setCurrentPieces(0);
        } else {
            setCurrentPieces(currentPieces + count);
        }
        refreshState();
        listener.countChanged(this, currentPieces, prevCount);

        ProductCounterRoundListener listener = this.productCounterRoundListener;
        if (listener != null) {
            listener.countChanged(currentPieces, prevCount, false);
        }

        // count here is already multiplied by the unit. Growing a day-hit item shows the limit
        // tooltip and clears the flag that lets the plus handler show the generic tooltip.
        if (count >= 0 && isDayHit) {
            showAddToBasketTooltipOnPlusClick = false;
            showProductWithLimitAnnoyance(currentPieces);
        } else {
            showAddToBasketTooltipOnPlusClick = true;
            tryShowingProductAnnoyance(currentPieces);
        }

        return true;
    }

    /**
     * Turns a number of steps into pieces. Piece: steps × piecesForSign, e.g. 1 × 0.5 = 0.5.
     * Package: the larger of sign and package size times the steps, rounded up in magnitude to
     * whole sale units with the sign kept. Example: sign 3, package 4, +1 → 4 → 3 × ceil(4/3) = 6;
     * sign 1, package 4, −1 → −4.
     */
    protected double multiplyAmountByUnit(double count) {
        switch (selectedType) {
            case Piece:
                count *= piecesForSign;
                break;
            case Package:
                double modifier = count < 0 ? -1 : 1;
                count = Math.max(piecesForSign, piecesForPackage) * count;
                double newCount = piecesForSign * Math.ceil(Math.abs(count / piecesForSign));
                count = modifier * newCount;
                break;
        }
        return count;
    }

    public void setCurrentPieces(double count) {
        setCurrentPieces(count, true);
    }

    /**
     * Returns true when the stored value differs from the requested count, that is when rounding
     * or clamping changed it. A count of exactly 0 returns false and either zeroes the count or,
     * with blockLastItemDelete, leaves it unchanged and posts the blocked event.
     */
    boolean setCurrentPieces(double count, boolean round) {
        double prev = currentPieces;
        if (count == 0) {
            if (blockLastItemDelete) {
                Event.Bus.post(BlockLastItemDeleteListener.class).onBlockedLastProductDelete(this, prev);
            } else {
                currentPieces = 0;
            }
            return false;
        } else {
            double tmpCount;

            {
                // Normalises the sale unit to two decimals on every call, e.g. 0.333 → 0.33, so
                // the multiples computed below stay on the same grid.
                piecesForSign = new BigDecimal(piecesForSign)
                        .setScale(2, RoundingMode.HALF_UP)
                        .doubleValue();
            }

            // round=true rounds up to a whole number of sale units, e.g. unit 0.5 and count 1.2 →
            // 2.4 → 3 → 1.5. round=false rounds to the nearest unit instead: Math.round(2.4) = 2 →
            // 1.0. Public callers always pass true.
            if (round) {
                // round up to a multiple of the sale unit
                BigDecimal sale = new BigDecimal(piecesForSign).setScale(3, RoundingMode.HALF_UP);
                BigDecimal unit = new BigDecimal(count).setScale(3, RoundingMode.HALF_UP);
                tmpCount = unit.divide(sale, 0, RoundingMode.CEILING).multiply(sale).doubleValue();
            } else {
                tmpCount = Math.round(count / piecesForSign) * piecesForSign;
            }

            // min is rounded up and max rounded down to multiples of the sale unit, so the clamped
            // result stays on the grid: min 1.2 with unit 0.5 → 1.5, max 7 with unit 3 → 6.
            double minRounded = min > 0 ? Math.ceil(min / piecesForSign) * piecesForSign : 0;
            // A max near Double.MAX_VALUE counts as unbounded, because dividing it by a sale unit
            // below 1 would overflow to infinity.
            double maxRounded = max < Double.MAX_VALUE / 2 ? Math.floor(max / piecesForSign) * piecesForSign : Double.MAX_VALUE;

            // The callback fires before clamping, whenever the request rounds above the allowed
            // maximum; the count is still clamped afterwards.
            if (maxRounded < tmpCount && onMaxExceededCallback != null) {
                onMaxExceededCallback.onMax();
            }

            tmpCount = Tools.MathEx.clamp(tmpCount, minRounded, maxRounded);

            currentPieces = tmpCount;
            return count != tmpCount;
        }
    }

    /**
     * shouldNotify is false only for this one listener call, so listeners installed by
     * bindOfferModelSimple skip their bus post. The listener receives the requested count, not the
     * rounded currentPieces.
     */
    public void setPieces(double count, boolean shouldNotify) {
        double prevCount = currentPieces;
        setCurrentPieces(count);
        refreshState();
        this.shouldNotify = shouldNotify;
        listener.countChanged(this, count, prevCount);
        this.shouldNotify = true;
    }

    public void refreshState() {
        // While the display is being edited, refreshing would overwrite what the user typed, so it
        // waits until focus is lost.
        if (currentFocusState) return;

        // Calls made off the UI thread are re-posted to it, because the code below touches views.
        if (!UI.isUiThread()) {
            IM.onUi().execute(this::refreshState);
            return;
        }

        String text;
        if (currentPieces < precision) {
            text = "0";
        } else {
            // Both values are rounded to DECIMAL32 before dividing to limit binary noise. Example
            // in package mode: 10 pieces with package 4 → quotient 2, remainder 2 → "2 + 2".
            BigDecimal bd = BigDecimal.valueOf(piecesForPackage).round(MathContext.DECIMAL32);
            BigDecimal[] divAndRem = BigDecimal.valueOf(currentPieces).round(MathContext.DECIMAL32).divideAndRemainder(bd, MathContext.DECIMAL32);
            if (selectedType == SwitchValues.Piece) {
                text = Util.shortDecim(currentPieces, 2);
            } else {
                text = String.format("%d + %d", divAndRem[0].intValue(), divAndRem[1].setScale(0, RoundingMode.HALF_UP).intValue());
            }
        }
        refreshStatePlusMinus();

        // Kilogram products accept decimals with dot or comma, limited to one delimiter by the
        // watcher, and the switch shows the alternative unit label. Otherwise input is integers
        // only.
        if (useKilogramsAsUnitInstead) {
            counterDisplay.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            counterDisplay.setKeyListener(new NumberDotCommaKeyListener());
            counterDisplay.removeTextChangedListener(oneDelimiterWatcher);
            counterDisplay.addTextChangedListener(oneDelimiterWatcher);
            piecePackageSwitch.setText(selectedType.alternativeId);
        } else {
            counterDisplay.setInputType(InputType.TYPE_CLASS_NUMBER);
            piecePackageSwitch.setText(selectedType.resourceId);
        }

        counterDisplay.setText(text);
    }

    /**
     * Only text colors change here: minus is grayed at 0 and plus at or above max unless
     * isPlusGreen forces the brand color. Enabled state is handled separately.
     */
    public void refreshStatePlusMinus() {
        double minusAmount = currentPieces;
        minus.setTextColor(UI.getColor(minusAmount == 0 ? R.color.l_navbar_background_gray : R.color.l_grey_80));
        if (isPlusGreen) {
            plus.setTextColor(UI.getColor(R.color.ek_base_color));
        } else {
            plus.setTextColor(UI.getColor(currentPieces >= max ? R.color.l_navbar_background_gray : R.color.l_grey_80));
        }
    }

    /**
     * Re-applies the current enabled state so the switch's visibility picks up the new flag.
     */
    public void setShowUnitSelector(boolean showUnitSelector) {
        this.showUnitSelector = showUnitSelector;
        setEnabled(isEnabled());
    }

    /**
     * The color fields are set first because setNormal reads them to tint the texts.
     */
    public void setColorsGreen() {
        colorBg = R.color.transparent;
        colorText = R.color.ek_base_color;
        colorSigns = R.color.ek_positive_signs;
        counterHolder.setBackgroundResource(R.drawable.green_rect);
        counterDisplay.setBackgroundResource(R.drawable.rounded_rect_without_padding);
        setNormal();
        invalidate();
    }

    public void setColorsRed() {
        colorBg = R.color.transparent;
        colorText = R.color.base_red;
        colorSigns = R.color.ek_negative_signs;
        counterHolder.setBackgroundResource(R.drawable.red_rect);
        counterDisplay.setBackgroundResource(R.drawable.rounded_rect_without_padding_red);
        setNormal();
        invalidate();
    }

    public void setColorsNormal() {
        colorBg = R.color.transparent;
        colorText = R.color.ek_text_color;
        colorSigns = R.color.editBackgroundGray;
        counterHolder.setBackgroundResource(R.drawable.gray_rect);
        counterDisplay.setBackgroundResource(R.drawable.rounded_rect_without_padding);
        setNormal();
        invalidate();
    }

    /**
     * Also re-enables plus and minus, which setEdited disables while typing.
     */
    protected void setNormal() {
        rootView.setBackgroundColor(UI.getColor(colorBg));
        Util.setTextColor(counterDisplay, colorText);
        Util.setTextColor(minus, colorSigns);
        Util.setTextColor(plus, colorSigns);
        setPlusMinusButtonsEnabled(true);
    }

    private void setInvalid() {
        invalid = true;
        rootView.setBackgroundColor(UI.getColor(R.color.ek_light_red));
        Util.setTextColor(counterDisplay, R.color.ek_additional_color);
        Util.setTextColor(minus, R.color.ek_negative_signs);
        Util.setTextColor(plus, R.color.ek_negative_signs);
        setPlusMinusButtonsEnabled(true);
    }

    /**
     * Editing shows whole packages in package mode: 10 pieces with package 4 → ceil(2.5) = 3. On
     * focus loss getPiecesFromUiToSet multiplies back to 12, which is then rounded to the sale
     * unit.
     */
    protected void setEdited() {
        Util.setTextColor(counterDisplay, R.color.white);
        Util.setTextColor(plus, R.color.ek_light_gray);
        Util.setTextColor(minus, R.color.ek_light_gray);

        double state = currentPieces;
        if (selectedType == SwitchValues.Package) {
            state = (int) Math.ceil(state / (1.0f * piecesForPackage));
            counterDisplay.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        String text = state < precision ? "0" : Util.shortDecim(state, 2);
        counterDisplay.setText(text);

        setPlusMinusButtonsEnabled(false);
        counterDisplay.selectAll();
    }

    /**
     * Pending delayed focus handling; a newer focus change cancels it, so only the last change
     * within 100 ms is acted on.
     */
    ScheduledFuture<?> focusChange;

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (focusChange != null && !focusChange.isDone()) {
            focusChange.cancel(false);
            focusChange = null;
        }

        focusChange = IM.onUi().schedule(() -> onFocusChangeInternal(v, hasFocus), 100, TimeUnit.MILLISECONDS);
    }

    /**
     * change captures the count before editing and is the "previous" value handed to the
     * listeners.
     */
    public void onFocusChangeInternal(View v, boolean hasFocus) {
        double change = currentPieces;
        currentFocusState = hasFocus;
        if (currentFocusState) {
            setEdited();
        } else {
            counterDisplay.getBackground().clearColorFilter();
            if (!Util.nullOrEmpty(counterDisplay.getText().toString())) {
                String countStr = counterDisplay.getText().toString();
                // Text with "+" is the untouched package display such as "2 + 2", meaning nothing
                // was typed, so the view only restores normal state.
                if (countStr.contains("+")) {
                    setNormal();
                    refreshState();
                    return;
                }
                double prev = currentPieces;
                boolean rounded = false;
                try {
                    double toSet = getPiecesFromUiToSet(countStr);
                    // A nonzero value below min is raised to min, while 0 passes through and
                    // removes the item (or is blocked).
                    if (toSet < min && toSet != 0) {
                        rounded = setCurrentPieces(min, true);
                    } else {
                        rounded = setCurrentPieces(toSet, true);
                    }

                    setNormal();
                    refreshState();
                } catch (Exception e) {
                    setCurrentPieces(prev);
                    setInvalid();
                }
                listener.countChanged(this, currentPieces, change);

                ProductCounterRoundListener listener = this.productCounterRoundListener;
                if (listener != null) {
                    listener.countChanged(currentPieces, change, rounded);
                }

                // The annoyance check is delayed 200 ms and first closes any open balloon, so it
                // can appear once the keyboard has closed.
                if (isDayHit && currentPieces > change) {
                    showProductWithLimitAnnoyance(currentPieces);
                } else {
                    IM.onUi().schedule(() -> {
                        if (TooltipBalloon.INSTANCE.isShowing()) {
                            TooltipBalloon.INSTANCE.dismissBalloon();
                        }
                        tryShowingProductAnnoyance(currentPieces);
                    }, 200, TimeUnit.MILLISECONDS);
                }
            } else {
                setNormal();
                setCurrentPieces(0);
                counterDisplay.setText("0");
            }

        }
    }

    /**
     * Typed text counts packages in package mode, so it is multiplied by the package size;
     * otherwise it is pieces.
     */
    protected double getPiecesFromUiToSet(String countStr) {
        if (selectedType == SwitchValues.Package) {
            return Tools.parseDouble(countStr) * piecesForPackage;
        } else {
            return Tools.parseDouble(countStr);
        }
    }

    /**
     * Both unit sizes are kept at or above precision so the divisions in rounding and display
     * never divide by 0.
     */
    public void setPiecesForPackage(double amount) {
        piecesForPackage = Math.max(precision, amount);
    }

    public void setPiecesForSign(double amount) {
        piecesForSign = Math.max(precision, amount);
    }

    /**
     * Piece mode is used only when the stored unit preference is 0 and the counter is not for a
     * fair; it is applied after bindInternalOffer has rendered.
     */
    public void bindBasketToOffer(OffersModel offersModel, @Nullable OfferSource source, int position) {
        bindInternalOffer(offersModel, source == null ? OfferSource.OFFER : source, position);
        selectedType = AppConfigStore.UNITS.get() == 0 && !isFair ? SwitchValues.Piece : SwitchValues.Package;
    }

    /**
     * Loads units and the current cart count for the ware, then installs the listener that pushes
     * changes to the cart of the matching repository (fair or not).
     */
    private void bindInternalOffer(final OffersModel o, OfferSource source, int position) {
        if (o == null) return;
        counterDisplay.setBackgroundResource(isFair ? R.drawable.rounded_rect_without_padding_red : R.drawable.rounded_rect_without_padding);
        setPiecesForSign(o.getSaleUnit());
        setPiecesForPackage(o.getPackageAmount());
        useKilogramsAsUnitInstead = o.isAlternativeMeasurementUnit();
        Double basketItemCount = CartManager.INSTANCE.getCartRepository(isFair).getCartItemCount(o.getWareId());
        boolean stateBlockLastItem = blockLastItemDelete;
        // With no or zero count in the cart, the last-item block is lifted for this one call so
        // setCurrentPieces(0) really zeroes instead of posting the blocked event, and then
        // restored.
        if (basketItemCount == null || basketItemCount != null && basketItemCount.doubleValue() == 0) {
            blockLastItemDelete = false;
        }
        setCurrentPieces(basketItemCount != null ? basketItemCount : 0);
        blockLastItemDelete = stateBlockLastItem;
        // Compares String references, so a balloon for the previous ware is dismissed unless the
        // very same id instance is bound again.
        if (wareId != o.getWareId()) {
            dismissAttachedBalloon();
        }
        wareId = o.getWareId();

        // Items with an update still pending in CartManager disable plus and minus until it
        // finishes.
        boolean progress = CartManager.INSTANCE.getCartItemsInProgress().containsKey(wareId);
        showProgress(progress);
        // Order: skip unchanged counts, clear focus, stop if a reduced budget price cannot be
        // changed offline, otherwise send the update. On success the server's basket count
        // replaces the local one and the change is posted on the bus; on failure the previous
        // count is reported and an error dialog shown.
        listener = (view, count, previous) -> {
            if (count == previous) {
                Log.i("Cart", "newCount == oldCount " + count + " currentPieces: " + currentPieces);
                return;
            }
            Log.i("Cart", "Add/Remove start, Cart change: newCount " + count + " old count " + previous + " currentPieces: " + currentPieces);
            Tools.clearCurrentFocus();
            if (itemInReducedBudgetOffline(o, previous, count)) {
                return;
            }
            CartManager.INSTANCE.updateCartItemCount(o, previous, count, source, position, isFair, productBudgetIcons,
                    this, deluxeItem, page).subscribe(pair -> {
                    if (pair.getBasketItem() != null) {
                        Log.i("Cart", "Add/Remove finish: " + pair.getBasketItem().getCount());
                        setCurrentPieces(pair.getBasketItem().getCount());
                    }
                    notify(true, previous);

                    ProductCountUpdatedListener plistener = productCountUpdatedListener;
                    if (plistener != null) {
                        plistener.onCountUpdated(wareId, count);
                    }
                },
                throwable -> {

                    ProductCountUpdatedListener plistener = productCountUpdatedListener;
                    if (plistener != null) {
                        plistener.onCountUpdated(wareId, previous);
                    }

                    InfoDialog.show(R.string.cart_operation_not_successful);
                });


        };
        refreshState();
    }

    /**
     * Blocks changes to a budget-promotion item offline when its cart entry has a budget price
     * above 0 and below the net price, reverting the view to previous. Returns true when the
     * change was rejected.
     */
    private boolean itemInReducedBudgetOffline(OffersModel offersModel, double previous, double count) {
        if (!Tools.isOnline() && offersModel.isBudgetPromotion()) {
            BasketItem basketItem = CartManager.INSTANCE.getCartRepository(false).getCartItem(wareId);
            if (basketItem != null && basketItem.getBudgetPrice() > 0 && basketItem.getBudgetPrice() < basketItem.getNettoPrice()) {
                setCurrentPieces(previous);
                refreshState();

                ProductCountUpdatedListener plistener = productCountUpdatedListener;
                if (plistener != null) {
                    plistener.onCountUpdated(wareId, previous);
                }

                InfoDialog.show(R.string.budget_service_price_change_no_internet);
                return true;
            }
        }
        return false;
    }

    /**
     * Posts the change to every ProductCounterListener registered on the event bus, separate from
     * this view's own listener.
     */
    private void notify(boolean notifyListeners, double previous) {
        if (notifyListeners) {
            Event.Bus.post(ProductCounterListener.class).countChanged(this, currentPieces, previous);
        }
    }

    /**
     * Progress is mirrored on the optional budget icons and on the budget price field when it is a
     * BudgetPriceEditText.
     */
    public void showProgress(boolean inProgress) {
        UI.visible(progressBar, inProgress);
        plus.setEnabled(!inProgress);
        minus.setEnabled(!inProgress);
        if (productBudgetIcons != null) {
            productBudgetIcons.setProgressVisibility(inProgress);
        }
        if (budgetPrice != null && budgetPrice instanceof BudgetPriceEditText) {
            ((BudgetPriceEditText)budgetPrice).setProgressVisibility(inProgress);
        }
    }

    public void setProductBudgetIconsPrice(@Nullable ProductBudgetIcons productBudgetIcons, @Nullable TextView budgetPrice) {
        this.productBudgetIcons = productBudgetIcons;
        this.budgetPrice = budgetPrice;
    }

    /**
     * The listener passes each new count to the given consumer and posts it on the bus unless
     * setPieces has suppressed notifications for that call.
     */
    public void bindOfferModelSimple(OffersModel offersModel, double count, Consumer<Double> listener) {
        if (offersModel == null) return;
        setPiecesForPackage(offersModel.getPackageAmount());
        setPiecesForSign(offersModel.getSaleUnit());
        useKilogramsAsUnitInstead = offersModel.isAlternativeMeasurementUnit();
        setCurrentPieces(count);
        wareId = offersModel.getWareId();
        this.listener = (v, c, previous) -> {
            listener.accept(c);
            if (shouldNotify)
                Event.Bus.post(ProductCounterListener.class).countChanged(this, currentPieces, previous);
        };
        refreshState();
    }

    /**
     * Read-only mode: a no-op listener, plus and minus hidden, the display neither focusable nor
     * clickable, and the unit switch always visible.
     */
    public void bindNonEditableCount(@NonNull OffersModel offersModel, double count) {
        setPiecesForPackage(offersModel.getPackageAmount());
        setPiecesForSign(offersModel.getSaleUnit());
        useKilogramsAsUnitInstead = offersModel.isAlternativeMeasurementUnit();
        setCurrentPieces(count);
        wareId = offersModel.getWareId();
        listener = (v, c, previous) -> {
        };
        selectedType = AppConfigStore.UNITS.get() == 0 ? SwitchValues.Piece : SwitchValues.Package;
        piecePackageSwitch.setText(selectedType.resourceId);
        Ui.visible(piecePackageSwitch, true);
        Ui.visible(plus, false);
        Ui.visible(minus, false);
        counterDisplay.setFocusable(false);
        counterDisplay.setFocusableInTouchMode(false);
        counterDisplay.setClickable(false);
        refreshState();
    }

    public String getWareId() {
        return wareId;
    }

    /**
     * A non-null ignoreUnit forces the switch's visibility directly; null shows it only when the
     * unit selector is allowed and the view is enabled.
     */
    protected void setEnabled(boolean enabled, Boolean ignoreUnit) {
        counterDisplay.setEnabled(enabled);
        UI.visible(plus, enabled);
        UI.visible(minus, enabled);
        boolean showPackage;
        if (ignoreUnit != null) {
            showPackage = ignoreUnit;
        } else {
            showPackage = this.showUnitSelector && enabled;
        }
        UI.visible(piecePackageSwitch, showPackage);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnabled(enabled, null);
    }

    /**
     * Like setEnabled, but the unit switch is always visible, even when disabled.
     */
    public void setFullyEnabled(boolean enabled) {
        super.setEnabled(enabled);
        setEnabled(enabled, true);
    }

    /**
     * Changes visibility and display focus only; the View's own enabled flag is left untouched.
     */
    public void setEnabledBasketEdit(boolean enabled) {
        setEnabled(enabled, true);
        counterDisplay.setFocusable(enabled);
        counterDisplay.setFocusableInTouchMode(enabled);
        counterDisplay.setClickable(enabled);
    }

    /**
     * Here the switch is visible exactly when the counter is enabled, ignoring showUnitSelector.
     */
    public void setEnabledBasket(boolean enabled) {
        setEnabled(enabled, enabled);
    }

    private void setPlusMinusButtonsEnabled(boolean enabled) {
        plus.setEnabled(enabled);
        minus.setEnabled(enabled);
    }

    /**
     * Only stored; it takes effect the next time setCurrentPieces clamps or refreshStatePlusMinus
     * colors plus.
     */
    public void setMax(double max) {
        this.max = max;
    }

    OnMaxExceededCallback onMaxExceededCallback;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Event.Bus.register(ProductRefreshRequestListener.class, this);
        setSwitchType(!isInEditMode() ? (AppConfigStore.UNITS.get() == 0 ? SwitchValues.Piece : SwitchValues.Package) : SwitchValues.Piece);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Event.Bus.unregister(ProductRefreshRequestListener.class, this);
    }

    @Override
    public void setSwitchType(@NonNull SwitchValues type) {
        this.selectedType = type;
        refreshState();
    }

    /**
     * Stores the new unit as preference 0 for piece and 1 for package, and broadcasts it so other
     * attached counters switch too.
     */
    private void toggleSwitchState() {
        if (selectedType == SwitchValues.Piece) this.selectedType = SwitchValues.Package;
        else this.selectedType = SwitchValues.Piece;
        int productUnitsPreference = selectedType == SwitchValues.Piece ? 0 : 1;
        AppConfigStore.UNITS.set(productUnitsPreference);
        Event.Bus.post(ProductRefreshRequestListener.class).setSwitchType(selectedType);
        refreshState();
    }

    public void setProductCountTextSize(@DimenRes int resId) {
        counterDisplay.setTextSize(TypedValue.COMPLEX_UNIT_PX, IM.resources().getDimension(resId));
        counterDisplay.requestLayout();
    }

    public void setListener(ProductCounterListener listener) {
        this.listener = listener;
    }

    public ProductCounterView setProductCountUpdatedListener(ProductCountUpdatedListener productCountUpdatedListener) {
        this.productCountUpdatedListener = productCountUpdatedListener;
        return this;
    }

    public ProductCounterView setProductCounterRoundListener(ProductCounterRoundListener productCounterRoundListener) {
        this.productCounterRoundListener = productCounterRoundListener;
        return this;
    }

    public ProductCounterView setBlockLastItemDelete(boolean blockLastItemDelete) {
        this.blockLastItemDelete = blockLastItemDelete;
        return this;
    }

    public ProductCounterView setIgnoreProductBlockade(boolean ignoreProductBlockade) {
        this.ignoreProductBlockade = ignoreProductBlockade;
        blockCounter(!ignoreProductBlockade && OrderBlockade.INSTANCE.hasOrderBlockade());
        return this;
    }

    public ProductCounterView setOnMaxExceededCallback(OnMaxExceededCallback onMaxExceededCallback) {
        this.onMaxExceededCallback = onMaxExceededCallback;
        return this;
    }

    public ProductCounterView setUseKilogramsAsUnitInstead(boolean useKilogramsAsUnitInstead) {
        this.useKilogramsAsUnitInstead = useKilogramsAsUnitInstead;
        return this;
    }

    /**
     * Replaces the plus handler. The generic tooltip is skipped when the step cleared
     * showAddToBasketTooltipOnPlusClick, and it appears at most once per 500 ms. Without an
     * argument the bound ware id is used; a day-hit offer turns on the limit tooltips.
     */
    public void showTooltipOnPlusClick(String wareId) {
        this.plus.setOnClickListener(v -> {
            this.performCountChange(1, false);
            if(!this.showAddToBasketTooltipOnPlusClick) return;

            if(this.lastBalloonShowExecution > System.currentTimeMillis() - 500){
                return;
            }
            this.lastBalloonShowExecution = System.currentTimeMillis();
            showAddToBasketTooltip();
        });

        if (wareId == null) {
            wareId = getWareId();
        }
        if (wareId != null) {
            ViewOffersModel offerModel = ViewOffersModel.from(wareId);
            if (offerModel != null && offerModel.isDayHit()) {
                this.isDayHit = true;
            }
        }

    }

    /**
     * Restores a plain plus handler and turns off the day-hit behavior; performCountChange still
     * updates the tooltip flag.
     */
    public void turnOffTooltipOnPlusClick() {
        this.plus.setOnClickListener(v -> {
            this.performCountChange(1, false);
        });
        this.isDayHit = false;
    }

    private boolean isDayHit = false;

    private boolean isPlusGreen = false;

    public void setIsPlusGreen(boolean isGreen) {
        this.isPlusGreen = isGreen;
    }

    private boolean showAddToBasketTooltipOnPlusClick = true;

    /**
     * Queues a check only when annoyances are on and no balloon is showing; the dismiss call
     * clears any balloon state before the debounced check runs.
     */
    private void tryShowingProductAnnoyance(double count) {
        if (!isShowProductAnnoyance()) {
            return;
        }

        if (!TooltipBalloon.INSTANCE.isShowing()) {
            TooltipBalloon.INSTANCE.dismissBalloon();
            debounceShowAnnoyance.pushNext(count);
        }
    }

    /**
     * Counts not above annoyanceLimit show nothing. While the keyboard is up or changed within 800
     * ms the count is pushed back through the debouncer, so the check repeats until the keyboard
     * has settled.
     */
    private Unit showProductAnnoyance(Double aDouble) {
        if(aDouble <= AppConfig.Counter.annoyanceLimit){
            return Unit.INSTANCE;
        }

        if(KeyBoardWatcher.isKeyboardShown() || KeyBoardWatcher.wasKeyboardStateChangedRecently(800)){
            tryShowingProductAnnoyance(aDouble);
            return Unit.INSTANCE;
        }

        this.lastShowBalloonId = "product_counter_" + wareId;
        TooltipBalloon.INSTANCE.showTooltipAnnoyance(getContext().getString(R.string.product_count_annoyance), this.counterDisplay, this.lastShowBalloonId);

        return Unit.INSTANCE;
    }

    /**
     * Builds one tooltip text: the promotion limit description, a shop-limit line when both amount
     * and unit exist, and the count annoyance line when above annoyanceLimit, which also records
     * the balloon id.
     */
    private Unit showProductWithLimitAnnoyance(Double aDouble) {
        ViewOffersModel offer = ViewOffersModel.from(wareId);
        ShopLimitData shopLimitData = new ShopLimitData(offer.getShopLimitAmount(), offer.getShopLimitUnit());

        String description = getContext().getResources().getString(R.string.product_with_promotion_limit_desc_with_dot);
        if (shopLimitData.getAmount() != null && shopLimitData.getUnit() != null) {
            String limitAmountDescription = DayHitsUtil.INSTANCE.getShopLimitAmountText(shopLimitData);
            description += "\n" + getContext().getString(R.string.tooltip_shop_limit_amount) + " " + limitAmountDescription;
        }

        if (aDouble > AppConfig.Counter.annoyanceLimit) {
            this.lastShowBalloonId = "product_counter_" + wareId;
            description += "\n" + getContext().getString(R.string.product_count_annoyance);
        }
        showAddToBasketTooltip(description);
        return Unit.INSTANCE;
    }

    /**
     * Pushes 0 into the debouncer, a value showProductAnnoyance shows nothing for unless
     * annoyanceLimit is negative, then closes the recorded balloon and forgets its id.
     */
    public void dismissAttachedBalloon() {
        debounceShowAnnoyance.pushNext(0.);
        if (lastShowBalloonId != null) {
            TooltipBalloon.INSTANCE.dismissBalloon(lastShowBalloonId);
            lastShowBalloonId = null;
        }
    }

    private void showAddToBasketTooltip() {
        TooltipBalloon.INSTANCE.showTooltipWithIcon(R.string.product_with_promotion_limit, getContext().getResources().getString(R.string.product_with_promotion_limit_desc), counterDisplay);
    }

    private void showAddToBasketTooltip(String desc) {
        TooltipBalloon.INSTANCE.showTooltipWithIcon(R.string.product_with_promotion_limit, desc, counterDisplay);
    }
    /**
     * Time of the last generic tooltip from the plus handler, used for its 500 ms throttle.
     */
    private long lastBalloonShowExecution = 0;

    /**
     * Needs both this view's flag and the app-wide setting to be on.
     */
    public boolean isShowProductAnnoyance() {
        return showProductAnnoyance && AppConfigStore.isProductCountAnnoyanceEnabled();
    }

    public void setShowProductAnnoyance(boolean showProductAnnoyance) {
        this.showProductAnnoyance = showProductAnnoyance;
    }

}
