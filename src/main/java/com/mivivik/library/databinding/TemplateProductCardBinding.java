/*
 * Wraps one inflated product card layout whose root is a FrameLayout, and keeps a typed, final
 * reference to each named child view so callers can reach them without repeated lookups. Instances
 * come only from bind. bind can be called on an existing view tree, or reached through inflate,
 * which inflates R.layout.template_product_card, optionally adds it to a parent, and then calls
 * bind. bind looks up every required id in a fixed order. It stops at the first id that is absent
 * and throws a NullPointerException naming it; otherwise it passes all found views to the private
 * constructor. The promotion availability area is kept as its own nested binding object rather
 * than as a plain view.
 */
package com.mivivik.library.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivivik.library.Custom.view.BudgetPriceEditText;
import com.mivivik.library.Custom.view.product_budget_icons.ProductBudgetIcons;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.Modules.SlideShow.DotsView;
import com.mivivik.library.Modules.SlideShow.SlideShowViewPager;
import com.mivivik.library.R;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandView;

/**
 * When bind succeeds, every field is assigned exactly once and is non-null, so code holding a
 * binding can use the views without null checks.
 */
public final class TemplateProductCardBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    /**
     * Each public field is typed to the class bind looked it up as, so callers can use
     * class-specific methods, such as RecyclerView methods on productInfoListview, without
     * casting.
     */
    @NonNull
    public final LinearLayout addItemToListBtn;
    @NonNull
    public final ImageView addItemToListBtnImg;
    @NonNull
    public final TextView addItemToListBtnTxt;
    @NonNull
    public final TextView availabilityDesc;
    @NonNull
    public final LinearLayout badgeHolder;
    @NonNull
    public final TextView bundlePrice;
    @NonNull
    public final LinearLayout bundlePriceHolder;
    @NonNull
    public final TextView bundlePriceLabel;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView discountLabel;
    @NonNull
    public final ImageView favouriteIcon;
    @NonNull
    public final FrameLayout galleryHolder;
    /**
     * Holds the binding built from the view with id gray_container rather than that view itself,
     * so its inner views are reached through this object.
     */
    @NonNull
    public final ViewPromotionAvailabilityBinding grayContainer;
    @NonNull
    public final ImageView iconCentralAssortment;
    @NonNull
    public final ImageView imgWatch;
    @NonNull
    public final LinearLayout imgWatchContainer;
    @NonNull
    public final ImageView isNew;
    /**
     * Typed as plain View, so any view class under is_new_pixel is accepted and only View methods
     * are available without a cast.
     */
    @NonNull
    public final View isNewPixel;
    @NonNull
    public final ImageView isOwnBrand;
    @NonNull
    public final ImageView isPackage;
    @NonNull
    public final ImageView isPromo;
    @NonNull
    public final SlideShowViewPager lImageSlider;
    @NonNull
    public final DotsView lImageSliderDots;
    @NonNull
    public final OfferOnDemandView offerOnDemandView;
    @NonNull
    public final TextView packagingInfo;
    @NonNull
    public final TextView palletInfo;
    @NonNull
    public final BudgetPriceEditText price;
    @NonNull
    public final ConstraintLayout priceHolder;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final ProductBudgetIcons productBudgetIcons;
    @NonNull
    public final LinearLayout productCardWrapper;
    @NonNull
    public final ProductCounterView productCounterView;
    @NonNull
    public final RecyclerView productInfoListview;
    @NonNull
    public final ConstraintLayout promotionContainer;
    @NonNull
    public final TextView title;
    @NonNull
    public final TextView vatValueTxt;

    /**
     * Private, so a binding can only be built by bind after every lookup has returned a view.
     * Arguments arrive in field declaration order and each is stored unchanged.
     */
    private TemplateProductCardBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout addItemToListBtn, @NonNull ImageView addItemToListBtnImg,
            @NonNull TextView addItemToListBtnTxt, @NonNull TextView availabilityDesc,
            @NonNull LinearLayout badgeHolder, @NonNull TextView bundlePrice,
            @NonNull LinearLayout bundlePriceHolder, @NonNull TextView bundlePriceLabel,
            @NonNull TextView description, @NonNull TextView discountLabel,
            @NonNull ImageView favouriteIcon, @NonNull FrameLayout galleryHolder,
            @NonNull ViewPromotionAvailabilityBinding grayContainer,
            @NonNull ImageView iconCentralAssortment, @NonNull ImageView imgWatch,
            @NonNull LinearLayout imgWatchContainer, @NonNull ImageView isNew,
            @NonNull View isNewPixel, @NonNull ImageView isOwnBrand, @NonNull ImageView isPackage,
            @NonNull ImageView isPromo, @NonNull SlideShowViewPager lImageSlider,
            @NonNull DotsView lImageSliderDots, @NonNull OfferOnDemandView offerOnDemandView,
            @NonNull TextView packagingInfo, @NonNull TextView palletInfo,
            @NonNull BudgetPriceEditText price, @NonNull ConstraintLayout priceHolder,
            @NonNull TextView priceLabel, @NonNull ProductBudgetIcons productBudgetIcons,
            @NonNull LinearLayout productCardWrapper, @NonNull ProductCounterView productCounterView,
            @NonNull RecyclerView productInfoListview,
            @NonNull ConstraintLayout promotionContainer, @NonNull TextView title,
            @NonNull TextView vatValueTxt) {
        // Only assignments happen here; no view is configured or modified, so creating a binding
        // has no visible effect on the layout.
        this.rootView = rootView;
        this.addItemToListBtn = addItemToListBtn;
        this.addItemToListBtnImg = addItemToListBtnImg;
        this.addItemToListBtnTxt = addItemToListBtnTxt;
        this.availabilityDesc = availabilityDesc;
        this.badgeHolder = badgeHolder;
        this.bundlePrice = bundlePrice;
        this.bundlePriceHolder = bundlePriceHolder;
        this.bundlePriceLabel = bundlePriceLabel;
        this.description = description;
        this.discountLabel = discountLabel;
        this.favouriteIcon = favouriteIcon;
        this.galleryHolder = galleryHolder;
        this.grayContainer = grayContainer;
        this.iconCentralAssortment = iconCentralAssortment;
        this.imgWatch = imgWatch;
        this.imgWatchContainer = imgWatchContainer;
        this.isNew = isNew;
        this.isNewPixel = isNewPixel;
        this.isOwnBrand = isOwnBrand;
        this.isPackage = isPackage;
        this.isPromo = isPromo;
        this.lImageSlider = lImageSlider;
        this.lImageSliderDots = lImageSliderDots;
        this.offerOnDemandView = offerOnDemandView;
        this.packagingInfo = packagingInfo;
        this.palletInfo = palletInfo;
        this.price = price;
        this.priceHolder = priceHolder;
        this.priceLabel = priceLabel;
        this.productBudgetIcons = productBudgetIcons;
        this.productCardWrapper = productCardWrapper;
        this.productCounterView = productCounterView;
        this.productInfoListview = productInfoListview;
        this.promotionContainer = promotionContainer;
        this.title = title;
        this.vatValueTxt = vatValueTxt;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns the same FrameLayout object that bind
     * received, so callers need no cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TemplateProductCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes have nothing to resolve
        // LayoutParams against, and the view is left detached for the caller to add.
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because addView is called on it
     * otherwise.
     */
    @NonNull
    public static TemplateProductCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false lets the inflater build LayoutParams
        // suited to the parent's type while still returning the layout's own root. Attaching
        // through the inflater would return the parent instead, and bind would then search the
        // wrong view.
        View root = inflater.inflate(R.layout.template_product_card, parent, false);
        if (attachToParent) {
            // Adds the root with the LayoutParams made during inflation. The root is attached
            // before bind runs, so it stays in parent even if bind then throws.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that contains all required ids under a FrameLayout root, for example
     * one inflated elsewhere. Once all lookups succeed, a root of another type fails at the final
     * cast with ClassCastException.
     */
    @NonNull
    public static TemplateProductCardBinding bind(@NonNull View rootView) {
        // Each missing child breaks out with its id, which is reported below.
        int id;
        // Any break skips the return and lands on the throw, with id still holding the id being
        // looked up. Example: if badge_holder is absent, the first four lookups succeed, id is
        // R.id.badge_holder when the break runs, and the message names that resource. Later ids
        // are never checked, so only the first missing view is reported.
        missingId: {
            id = R.id.add_item_to_list_btn;
            // findChildViewById is generic, so its result is assigned to the declared type without
            // an explicit cast. A view with this id but a different class throws
            // ClassCastException here rather than being reported as missing.
            LinearLayout addItemToListBtn = ViewBindings.findChildViewById(rootView, id);
            if (addItemToListBtn == null) {
                break missingId;
            }

            // Lookups follow the alphabetical order of the field names, which decides which id is
            // reported when several are absent.
            id = R.id.add_item_to_list_btn_img;
            ImageView addItemToListBtnImg = ViewBindings.findChildViewById(rootView, id);
            if (addItemToListBtnImg == null) {
                break missingId;
            }

            id = R.id.add_item_to_list_btn_txt;
            TextView addItemToListBtnTxt = ViewBindings.findChildViewById(rootView, id);
            if (addItemToListBtnTxt == null) {
                break missingId;
            }

            id = R.id.availability_desc;
            TextView availabilityDesc = ViewBindings.findChildViewById(rootView, id);
            if (availabilityDesc == null) {
                break missingId;
            }

            id = R.id.badge_holder;
            LinearLayout badgeHolder = ViewBindings.findChildViewById(rootView, id);
            if (badgeHolder == null) {
                break missingId;
            }

            id = R.id.bundle_price;
            TextView bundlePrice = ViewBindings.findChildViewById(rootView, id);
            if (bundlePrice == null) {
                break missingId;
            }

            id = R.id.bundle_price_holder;
            LinearLayout bundlePriceHolder = ViewBindings.findChildViewById(rootView, id);
            if (bundlePriceHolder == null) {
                break missingId;
            }

            id = R.id.bundle_price_label;
            TextView bundlePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (bundlePriceLabel == null) {
                break missingId;
            }

            id = R.id.description;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.discount_label;
            TextView discountLabel = ViewBindings.findChildViewById(rootView, id);
            if (discountLabel == null) {
                break missingId;
            }

            id = R.id.favourite_icon;
            ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, id);
            if (favouriteIcon == null) {
                break missingId;
            }

            id = R.id.gallery_holder;
            FrameLayout galleryHolder = ViewBindings.findChildViewById(rootView, id);
            if (galleryHolder == null) {
                break missingId;
            }

            id = R.id.gray_container;
            // Fetched as plain View because only the nested binding built from it is stored.
            View grayContainer = ViewBindings.findChildViewById(rootView, id);
            if (grayContainer == null) {
                break missingId;
            }
            // Bound right after its own lookup, so the nested binding's checks run before any of
            // the later ids here. Any exception it throws propagates unchanged, ahead of this
            // method's own message.
            ViewPromotionAvailabilityBinding binding_grayContainer = ViewPromotionAvailabilityBinding.bind(grayContainer);

            id = R.id.icon_central_assortment;
            ImageView iconCentralAssortment = ViewBindings.findChildViewById(rootView, id);
            if (iconCentralAssortment == null) {
                break missingId;
            }

            id = R.id.img_watch;
            ImageView imgWatch = ViewBindings.findChildViewById(rootView, id);
            if (imgWatch == null) {
                break missingId;
            }

            id = R.id.img_watch_container;
            LinearLayout imgWatchContainer = ViewBindings.findChildViewById(rootView, id);
            if (imgWatchContainer == null) {
                break missingId;
            }

            id = R.id.is_new;
            ImageView isNew = ViewBindings.findChildViewById(rootView, id);
            if (isNew == null) {
                break missingId;
            }

            id = R.id.is_new_pixel;
            View isNewPixel = ViewBindings.findChildViewById(rootView, id);
            if (isNewPixel == null) {
                break missingId;
            }

            id = R.id.is_own_brand;
            ImageView isOwnBrand = ViewBindings.findChildViewById(rootView, id);
            if (isOwnBrand == null) {
                break missingId;
            }

            id = R.id.is_package;
            ImageView isPackage = ViewBindings.findChildViewById(rootView, id);
            if (isPackage == null) {
                break missingId;
            }

            id = R.id.is_promo;
            ImageView isPromo = ViewBindings.findChildViewById(rootView, id);
            if (isPromo == null) {
                break missingId;
            }

            id = R.id.l_image_slider;
            SlideShowViewPager lImageSlider = ViewBindings.findChildViewById(rootView, id);
            if (lImageSlider == null) {
                break missingId;
            }

            id = R.id.l_image_slider_dots;
            DotsView lImageSliderDots = ViewBindings.findChildViewById(rootView, id);
            if (lImageSliderDots == null) {
                break missingId;
            }

            id = R.id.offer_on_demand_view;
            OfferOnDemandView offerOnDemandView = ViewBindings.findChildViewById(rootView, id);
            if (offerOnDemandView == null) {
                break missingId;
            }

            id = R.id.packaging_info;
            TextView packagingInfo = ViewBindings.findChildViewById(rootView, id);
            if (packagingInfo == null) {
                break missingId;
            }

            id = R.id.pallet_info;
            TextView palletInfo = ViewBindings.findChildViewById(rootView, id);
            if (palletInfo == null) {
                break missingId;
            }

            id = R.id.price;
            BudgetPriceEditText price = ViewBindings.findChildViewById(rootView, id);
            if (price == null) {
                break missingId;
            }

            id = R.id.price_holder;
            ConstraintLayout priceHolder = ViewBindings.findChildViewById(rootView, id);
            if (priceHolder == null) {
                break missingId;
            }

            id = R.id.price_label;
            TextView priceLabel = ViewBindings.findChildViewById(rootView, id);
            if (priceLabel == null) {
                break missingId;
            }

            id = R.id.product_budget_icons;
            ProductBudgetIcons productBudgetIcons = ViewBindings.findChildViewById(rootView, id);
            if (productBudgetIcons == null) {
                break missingId;
            }

            id = R.id.product_card_wrapper;
            LinearLayout productCardWrapper = ViewBindings.findChildViewById(rootView, id);
            if (productCardWrapper == null) {
                break missingId;
            }

            id = R.id.product_counter_view;
            ProductCounterView productCounterView = ViewBindings.findChildViewById(rootView, id);
            if (productCounterView == null) {
                break missingId;
            }

            id = R.id.product_info_listview;
            RecyclerView productInfoListview = ViewBindings.findChildViewById(rootView, id);
            if (productInfoListview == null) {
                break missingId;
            }

            id = R.id.promotion_container;
            ConstraintLayout promotionContainer = ViewBindings.findChildViewById(rootView, id);
            if (promotionContainer == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.vat_value_txt;
            TextView vatValueTxt = ViewBindings.findChildViewById(rootView, id);
            if (vatValueTxt == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null. Several arguments share a type,
            // such as the many TextViews, so their order must match the constructor's parameters
            // exactly; a swap would still compile but would link a field to the wrong view.
            return new TemplateProductCardBinding((FrameLayout) rootView, addItemToListBtn,
                    addItemToListBtnImg, addItemToListBtnTxt, availabilityDesc, badgeHolder,
                    bundlePrice, bundlePriceHolder, bundlePriceLabel, description, discountLabel,
                    favouriteIcon, galleryHolder, binding_grayContainer, iconCentralAssortment,
                    imgWatch, imgWatchContainer, isNew, isNewPixel, isOwnBrand, isPackage, isPromo,
                    lImageSlider, lImageSliderDots, offerOnDemandView, packagingInfo, palletInfo,
                    price, priceHolder, priceLabel, productBudgetIcons, productCardWrapper,
                    productCounterView, productInfoListview, promotionContainer, title, vatValueTxt);
        }
        // id still holds the resource id of the failed lookup, and getResourceName turns it into
        // the full package:type/entry name used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as a NullPointerException, so callers catching by type see a missing view that
        // way rather than as a resource error.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
