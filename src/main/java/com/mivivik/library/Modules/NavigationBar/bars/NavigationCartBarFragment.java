/*
 * Top bar with a title or logo, a back or menu button, search and a basket. Its colors and icons
 * switch between a normal style and a red fair style depending on the current page model.
 * onCreateView looks up the views once. onResume fetches module data and restyles, and loadModule
 * binds actions to the search button, the hamburger and, outside template 1012, the title. While
 * started, the bar listens for ModuleTopBarEvent, whose forceFairTopBarAndName can switch the page
 * model into fair mode and supply a title, then restyles on the UI thread.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.Page;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.ViewFairSaleOffer;
import com.mivivik.library.Modules.NavigationBar.BasketView;
import com.mivivik.library.Modules.NavigationBar.NavigationModule;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;

public class NavigationCartBarFragment extends BaseModuleFragment<NavigationModule> implements ModuleTopBarEvent {
    private ImageView icon;
    private TextView title;
    private ViewGroup mView;
    private BasketView basketView;
    private ImageView hamburger;
    private View line;
    private ImageView searchIcon;


    /**
     * The fair icons are looked up once in onCreateView and get click listeners only in fair
     * style.
     */
    private ImageView fairScannerIcon;
    private ImageView fairSearchIcon;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        mView = (ViewGroup) inflater.inflate(optVCLayout(R.layout.template_navigation_bar_8), root, false);

        title = mView.findViewById(R.id.title);
        icon = mView.findViewById(R.id.navigation_icon);
        View separator = mView.findViewById(R.id.separator);
        // The separator gets the elevation drawable plus a 2dp elevation, converted to pixels for
        // the current screen.
        separator.setBackgroundResource((R.drawable.searchbar_elevation));
        ViewCompat.setElevation(separator, Screen.dpToPx(2.0F));

        hamburger = mView.findViewById(R.id.l_hamburger);
        basketView = mView.findViewById(R.id.basket_view_navigation);
        searchIcon = mView.findViewById(R.id.l_button_action);

        fairScannerIcon = mView.findViewById(R.id.search_filter_list_item_qr);
        fairSearchIcon = mView.findViewById(R.id.search_filter_list_item_search);
        
        line = mView.findViewById(R.id.line);
        skipPreLoader();

        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
        refreshStyles();
    }

    private void refreshStyles() {
        // Fair sub-page style: the basket switches to fair mode and the line turns red. The
        // regular search icon is hidden, and the fair search and scanner icons follow
        // module.showSearch and module.showScanner. The basket is shown only when a fair offer
        // exists.
        if(Page.model() != null && Page.model().isFairSubPage()) {
            basketView.setFair(true);
            searchIcon.setColorFilter(Util.getColor(R.color.base_red));
            line.setBackgroundColor(Util.getColor(R.color.base_red));
            searchIcon.setVisibility(View.GONE);

            Ui.visible(fairSearchIcon, module.showSearch);
            Ui.visible(fairScannerIcon, module.showScanner);


            // Listeners are attached only when both fair icons exist in the inflated layout.
            if(fairScannerIcon != null && fairSearchIcon != null) {
                fairScannerIcon.setOnClickListener(v -> NavigationRequest.toPage(SpecialPage.FairQRScanner).go());
                fairSearchIcon.setOnClickListener(v -> NavigationRequest.toPage(SpecialPage.FairSearch).go());
            }

            Ui.visible(basketView, ViewFairSaleOffer.hasFairOffer());
        } else {
            // The normal style only resets the basket mode and the base color. Visibility of the
            // search and fair icons is left as it was.
            basketView.setFair(false);
            searchIcon.setColorFilter(Util.getColor(R.color.ek_base_color));
            line.setBackgroundColor(Util.getColor(R.color.ek_base_color));
        }


        // SimpleNavigationBar chooses between the image and the title first. On a FairON page the
        // title text is then replaced with forceTitle.
        SimpleNavigationBar.setupImageOrTitle(Page.model(), mView, title, icon);

        // fairs
        if(Page.model() != null && Page.model().isSpecial(SpecialPage.FairON)) {
            title.setText(forceTitle);
        }
    }

    @Override
    public void onStart() { super.onStart(); Event.Bus.register(ModuleTopBarEvent.class, this); }
    @Override
    public void onStop() { super.onStop(); Event.Bus.unregister(ModuleTopBarEvent.class, this); }


    @Override
    public void loadModule(NavigationModule module, Exception e) {
        // On the main page the hamburger shows the menu icon and opens the menu. On any other page
        // it keeps its layout icon and acts as a back button.
        boolean isMain = Page.model() != null && Page.model().isMainPage();

        if(isMain) {
            hamburger.setImageResource(R.drawable.ic_menu);
        }


        // When this check is true, the search action gets TOP_BAR_SEARCH_OFFER as its source and
        // previous_page is stored as true. Otherwise the source is TOP_BAR_SEARCH.
        boolean isOnPageOfferList = Page.isOnPage(-1, SpecialPage.OfferList);

        ActionBindHelper helper = ActionBindHelper.create().setWrapData(module, this, null).withRoot(mView).set("previous_page", isOnPageOfferList)
                .bind(new ActionPageSpecial(SpecialPage.SEARCH).setSource(isOnPageOfferList ? OfferSource.TOP_BAR_SEARCH_OFFER : OfferSource.TOP_BAR_SEARCH), R.id.l_button_action, null)
                .bind(isMain ? new ActionShowMenu() : new ActionGoBack(), hamburger, null);

        // Tapping the title goes to the Home special page in every template except 1012.
        if(module.isNotTemplateOneOf(1012)) {
            helper.bind(new ActionPageSpecial(SpecialPage.Home), R.id.title, null);
        }
    }

    /**
     * Holds the fair name from the last event; refreshStyles shows it only on FairON pages.
     */
    String forceTitle = "";
    @Override
    public void forceFairTopBarAndName(boolean forseFairTopBar, String fairName) {
        // Runs on the UI thread because refreshStyles changes views.
        IM.onUi().execute(() -> {
            // The fair sub-page flag is only ever set here, and only when requested and a page
            // model exists. A false argument just updates the title and restyles.
            if(forseFairTopBar && Page.model() != null) {
                Page.model().setFairSubPage(true);
            }

            forceTitle = fairName;
            refreshStyles();
        });
    }
}
