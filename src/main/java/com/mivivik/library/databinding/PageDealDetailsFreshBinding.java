/*
 * Binds the deal-details page layout to typed fields. `inflate` builds the view tree from
 * `page_deal_details_fresh`, optionally adds it to a parent, and hands the root to `bind`. `bind`
 * looks up twenty-seven required children by id and passes them, with the root, to the private
 * constructor. A missing child stops binding with an exception, so every public field of a
 * returned instance is non-null. The root must be a `SavingMotionLayout`, and it is stored both as
 * the private root and as `dealMotionLayout`. The top-bar search child is kept as its own nested
 * binding rather than as a view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Modules.Deals.detailsFresh.DealBonusCounterView;
import com.mivivik.library.Modules.Deals.detailsFresh.DealsFreshBottomBar;
import com.mivivik.library.Modules.Deals.detailsFresh.DealsFreshHeaderView;
import com.mivivik.library.Modules.Deals.detailsFresh.SavingMotionLayout;
import com.mivivik.library.Modules.Deals.detailsFresh.steps.DealFreshHeaderStepsView;
import com.mivivik.library.Modules.NavigationBar.in_app.TopBar;
import com.mivivik.library.Pages.Deluxe.details.views.DeluxePromotionFulfilledViewWithShadow;
import com.mivivik.library.R;

public final class PageDealDetailsFreshBinding implements ViewBinding {
    @NonNull
    private final SavingMotionLayout rootView;

    @NonNull
    public final ImageView arrowBonus;

    @NonNull
    public final Barrier barrier6;

    @NonNull
    public final Barrier barrierBonusTitleDesc;

    @NonNull
    public final Barrier barrierTopBonus;

    @NonNull
    public final ImageView bonusBackground;

    @NonNull
    public final ImageView bonusBackgroundGreen;

    @NonNull
    public final DealBonusCounterView bonusCounter;

    @NonNull
    public final ImageView bonusCover;

    @NonNull
    public final ImageView bonusImage;

    @NonNull
    public final TextView bonusPriceLabel;

    @NonNull
    public final TextView bonusRightInfo;

    @NonNull
    public final TextView bonusTitle;

    @NonNull
    public final TextView dealBonusText;

    @NonNull
    public final ImageView dealBonusTextBackground;

    @NonNull
    public final TextView dealBonusTextDesc;

    @NonNull
    public final TextView dealBonusTextSend;

    @NonNull
    public final DealsFreshBottomBar dealBottomBar;

    @NonNull
    public final DealsFreshHeaderView dealHeader;

    /**
     * Not looked up by id: `bind` fills it with the root view itself, so this field and
     * `getRoot()` return the same instance.
     */
    @NonNull
    public final SavingMotionLayout dealMotionLayout;

    @NonNull
    public final FrameLayout dealProgress;

    @NonNull
    public final RecyclerView dealRecycler;

    @NonNull
    public final DeluxePromotionFulfilledViewWithShadow dealStepFulfilledDialog;

    @NonNull
    public final TopBar dealTopBar;

    @NonNull
    public final FrameLayout dealTopBarHolder;

    /**
     * Holds a binding for the search child rather than the child view; `bind` builds it by passing
     * the found view to `DealTopBarSearchModeBinding.bind`.
     */
    @NonNull
    public final DealTopBarSearchModeBinding dealTopBarSearch;

    @NonNull
    public final DealFreshHeaderStepsView headerSteps;

    @NonNull
    public final ImageView infoIconDeclarationSent;

    @NonNull
    public final TextView lPrice;

    /**
     * Private, so instances come only from `bind` (directly or through `inflate`), which has
     * already null-checked every view argument; the references are stored as given, with no
     * further checks.
     */
    private PageDealDetailsFreshBinding(@NonNull SavingMotionLayout rootView,
            @NonNull ImageView arrowBonus, @NonNull Barrier barrier6,
            @NonNull Barrier barrierBonusTitleDesc, @NonNull Barrier barrierTopBonus,
            @NonNull ImageView bonusBackground, @NonNull ImageView bonusBackgroundGreen,
            @NonNull DealBonusCounterView bonusCounter, @NonNull ImageView bonusCover,
            @NonNull ImageView bonusImage, @NonNull TextView bonusPriceLabel,
            @NonNull TextView bonusRightInfo, @NonNull TextView bonusTitle,
            @NonNull TextView dealBonusText, @NonNull ImageView dealBonusTextBackground,
            @NonNull TextView dealBonusTextDesc, @NonNull TextView dealBonusTextSend,
            @NonNull DealsFreshBottomBar dealBottomBar, @NonNull DealsFreshHeaderView dealHeader,
            @NonNull SavingMotionLayout dealMotionLayout, @NonNull FrameLayout dealProgress,
            @NonNull RecyclerView dealRecycler,
            @NonNull DeluxePromotionFulfilledViewWithShadow dealStepFulfilledDialog,
            @NonNull TopBar dealTopBar, @NonNull FrameLayout dealTopBarHolder,
            @NonNull DealTopBarSearchModeBinding dealTopBarSearch,
            @NonNull DealFreshHeaderStepsView headerSteps,
            @NonNull ImageView infoIconDeclarationSent, @NonNull TextView lPrice) {
        this.rootView = rootView;
        this.arrowBonus = arrowBonus;
        this.barrier6 = barrier6;
        this.barrierBonusTitleDesc = barrierBonusTitleDesc;
        this.barrierTopBonus = barrierTopBonus;
        this.bonusBackground = bonusBackground;
        this.bonusBackgroundGreen = bonusBackgroundGreen;
        this.bonusCounter = bonusCounter;
        this.bonusCover = bonusCover;
        this.bonusImage = bonusImage;
        this.bonusPriceLabel = bonusPriceLabel;
        this.bonusRightInfo = bonusRightInfo;
        this.bonusTitle = bonusTitle;
        this.dealBonusText = dealBonusText;
        this.dealBonusTextBackground = dealBonusTextBackground;
        this.dealBonusTextDesc = dealBonusTextDesc;
        this.dealBonusTextSend = dealBonusTextSend;
        this.dealBottomBar = dealBottomBar;
        this.dealHeader = dealHeader;
        this.dealMotionLayout = dealMotionLayout;
        this.dealProgress = dealProgress;
        this.dealRecycler = dealRecycler;
        this.dealStepFulfilledDialog = dealStepFulfilledDialog;
        this.dealTopBar = dealTopBar;
        this.dealTopBarHolder = dealTopBarHolder;
        this.dealTopBarSearch = dealTopBarSearch;
        this.headerSteps = headerSteps;
        this.infoIconDeclarationSent = infoIconDeclarationSent;
        this.lPrice = lPrice;
    }

    /**
     * Declared to return `SavingMotionLayout` rather than plain `View`, so callers reach the
     * motion layout without a cast.
     */
    @Override
    @NonNull
    public SavingMotionLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and stays
     * detached; the caller must add `getRoot()` to a view tree itself.
     */
    @NonNull
    public static PageDealDetailsFreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PageDealDetailsFreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, even when attaching is wanted; passing
        // `parent` still lets the inflater build the root's layout params from it.
        View root = inflater.inflate(R.layout.page_deal_details_fresh, parent, false);
        // The root is added only after inflation, so `bind` runs on the same root whether or not
        // it was attached; `attachToParent` true needs a non-null `parent`.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child in a fixed order and returns only when all are found. The order
     * decides which id gets reported. For example, if `bonus_cover` and `l_price` are both absent,
     * the break after `bonus_cover` leaves `id` at `R.id.bonus_cover`, so the later lookups never
     * run and only that name appears in the exception.
     */
    @NonNull
    public static PageDealDetailsFreshBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id still held in `id`.
        int id;
        missingId: {
            id = R.id.arrow_bonus;
            // `findChildViewById` searches below `rootView` and returns null when no view carries
            // the id. The result is cast to the declared type on assignment, so a view of another
            // class throws `ClassCastException` here instead of breaking out.
            ImageView arrowBonus = ViewBindings.findChildViewById(rootView, id);
            if (arrowBonus == null) {
                break missingId;
            }

            id = R.id.barrier6;
            Barrier barrier6 = ViewBindings.findChildViewById(rootView, id);
            if (barrier6 == null) {
                break missingId;
            }

            id = R.id.barrier_bonus_title_desc;
            Barrier barrierBonusTitleDesc = ViewBindings.findChildViewById(rootView, id);
            if (barrierBonusTitleDesc == null) {
                break missingId;
            }

            id = R.id.barrier_top_bonus;
            Barrier barrierTopBonus = ViewBindings.findChildViewById(rootView, id);
            if (barrierTopBonus == null) {
                break missingId;
            }

            id = R.id.bonus_background;
            ImageView bonusBackground = ViewBindings.findChildViewById(rootView, id);
            if (bonusBackground == null) {
                break missingId;
            }

            id = R.id.bonus_background_green;
            ImageView bonusBackgroundGreen = ViewBindings.findChildViewById(rootView, id);
            if (bonusBackgroundGreen == null) {
                break missingId;
            }

            id = R.id.bonus_counter;
            DealBonusCounterView bonusCounter = ViewBindings.findChildViewById(rootView, id);
            if (bonusCounter == null) {
                break missingId;
            }

            id = R.id.bonus_cover;
            ImageView bonusCover = ViewBindings.findChildViewById(rootView, id);
            if (bonusCover == null) {
                break missingId;
            }

            id = R.id.bonus_image;
            ImageView bonusImage = ViewBindings.findChildViewById(rootView, id);
            if (bonusImage == null) {
                break missingId;
            }

            id = R.id.bonus_price_label;
            TextView bonusPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (bonusPriceLabel == null) {
                break missingId;
            }

            id = R.id.bonus_right_info;
            TextView bonusRightInfo = ViewBindings.findChildViewById(rootView, id);
            if (bonusRightInfo == null) {
                break missingId;
            }

            id = R.id.bonus_title;
            TextView bonusTitle = ViewBindings.findChildViewById(rootView, id);
            if (bonusTitle == null) {
                break missingId;
            }

            id = R.id.deal_bonus_text;
            TextView dealBonusText = ViewBindings.findChildViewById(rootView, id);
            if (dealBonusText == null) {
                break missingId;
            }

            id = R.id.deal_bonus_text_background;
            ImageView dealBonusTextBackground = ViewBindings.findChildViewById(rootView, id);
            if (dealBonusTextBackground == null) {
                break missingId;
            }

            id = R.id.deal_bonus_text_desc;
            TextView dealBonusTextDesc = ViewBindings.findChildViewById(rootView, id);
            if (dealBonusTextDesc == null) {
                break missingId;
            }

            id = R.id.deal_bonus_text_send;
            TextView dealBonusTextSend = ViewBindings.findChildViewById(rootView, id);
            if (dealBonusTextSend == null) {
                break missingId;
            }

            id = R.id.deal_bottom_bar;
            DealsFreshBottomBar dealBottomBar = ViewBindings.findChildViewById(rootView, id);
            if (dealBottomBar == null) {
                break missingId;
            }

            id = R.id.deal_header;
            DealsFreshHeaderView dealHeader = ViewBindings.findChildViewById(rootView, id);
            if (dealHeader == null) {
                break missingId;
            }

            // No lookup and no null check: the root itself fills this field, and the cast throws
            // `ClassCastException` if the view passed to `bind` is not a `SavingMotionLayout`.
            SavingMotionLayout dealMotionLayout = (SavingMotionLayout) rootView;

            id = R.id.deal_progress;
            FrameLayout dealProgress = ViewBindings.findChildViewById(rootView, id);
            if (dealProgress == null) {
                break missingId;
            }

            id = R.id.deal_recycler;
            RecyclerView dealRecycler = ViewBindings.findChildViewById(rootView, id);
            if (dealRecycler == null) {
                break missingId;
            }

            id = R.id.deal_step_fulfilled_dialog;
            DeluxePromotionFulfilledViewWithShadow dealStepFulfilledDialog = ViewBindings.findChildViewById(rootView, id);
            if (dealStepFulfilledDialog == null) {
                break missingId;
            }

            id = R.id.deal_top_bar;
            TopBar dealTopBar = ViewBindings.findChildViewById(rootView, id);
            if (dealTopBar == null) {
                break missingId;
            }

            id = R.id.deal_top_bar_holder;
            FrameLayout dealTopBarHolder = ViewBindings.findChildViewById(rootView, id);
            if (dealTopBarHolder == null) {
                break missingId;
            }

            id = R.id.deal_top_bar_search;
            // Looked up as plain `View` because the field keeps a binding built from this view,
            // not the view itself.
            View dealTopBarSearch = ViewBindings.findChildViewById(rootView, id);
            if (dealTopBarSearch == null) {
                break missingId;
            }
            // Runs only after the null check above, so the nested `bind` always receives a
            // non-null view; anything it throws leaves this method uncaught.
            DealTopBarSearchModeBinding binding_dealTopBarSearch = DealTopBarSearchModeBinding.bind(dealTopBarSearch);

            id = R.id.header_steps;
            DealFreshHeaderStepsView headerSteps = ViewBindings.findChildViewById(rootView, id);
            if (headerSteps == null) {
                break missingId;
            }

            id = R.id.info_icon_declaration_sent;
            ImageView infoIconDeclarationSent = ViewBindings.findChildViewById(rootView, id);
            if (infoIconDeclarationSent == null) {
                break missingId;
            }

            id = R.id.l_price;
            TextView lPrice = ViewBindings.findChildViewById(rootView, id);
            if (lPrice == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The arguments must follow the constructor's
            // parameter order exactly, because many neighbours share a type (the runs of
            // `ImageView` and `TextView`), so a swap would still compile but bind the wrong views.
            return new PageDealDetailsFreshBinding((SavingMotionLayout) rootView, arrowBonus,
                    barrier6, barrierBonusTitleDesc, barrierTopBonus, bonusBackground,
                    bonusBackgroundGreen, bonusCounter, bonusCover, bonusImage, bonusPriceLabel,
                    bonusRightInfo, bonusTitle, dealBonusText, dealBonusTextBackground,
                    dealBonusTextDesc, dealBonusTextSend, dealBottomBar, dealHeader, dealMotionLayout,
                    dealProgress, dealRecycler, dealStepFulfilledDialog, dealTopBar, dealTopBarHolder,
                    binding_dealTopBarSearch, headerSteps, infoIconDeclarationSent, lPrice);
        }
        // Reached only through a break, so `id` names the first missing child. `getResourceName`
        // turns it into package:type/entry form for the message of the `NullPointerException`.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
