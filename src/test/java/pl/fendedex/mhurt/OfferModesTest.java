/*
 * Tests of the offer list's modes: white lists, bulletin lists, template deep links, a blocked
 * product and the capacity and promotion-kind filters. Also covered are the product page opened
 * from the list and its favourite and shopping-list actions. lists opens the main screen alone,
 * runs the given navigation and waits for the offer list page with exactly as many rows as names.
 * offerList and productPage are the helpers that reach the list and a product's page. Stored state
 * is checked with DBFlow SQLite queries on FavouriteItem and OffersModelExcluded.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static pl.fendedex.mhurt.MainScreenTest.*;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.FavouriteItem;
import com.mivivik.library.DataSources.models.stored.OffersModelExcluded;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class OfferModesTest extends AppTest {

    /** The offer list that opens lists these products; the first is shown. */
    static void lists(Runnable open, String... names) throws Exception {
        // The check passes only when the offer list page is current and its adapter holds one item
        // per given name. names[0] must then be shown, so the first name is one the list binds on
        // screen.
        MainActivity main = openMainAlone();
        open.run();
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.OfferList)
                && ((RecyclerView) main.findViewById(R.id.offer_recycler)).getAdapter().getItemCount() == names.length ? main : null));
        assertNotNull(waitFor(() -> shown(main, names[0])));
    }

    @Test
    public void aWhiteListListsOnlyItsProducts() throws Exception {
        // Only the two ids given may be listed, so the adapter must count exactly two.
        lists(() -> NavigationRequest.toPage(SpecialPage.OfferList).addParam("whiteList", new ArrayList<>(List.of("10002", "10006"))).go(),
                "Kawa mielona 250 g", "Masło ekstra 200 g");
    }

    @Test
    public void aBulletinListsItsProducts() throws Exception {
        // The bulletin's ware ids and its bulletin_id are passed together, and exactly those two
        // products must be listed.
        lists(() -> NavigationRequest.toPage(SpecialPage.OfferList).addParam("whiteListBulletin", new ArrayList<>(List.of("10009", "10010")))
                .addParam("bulletin_id", 1).go(), "Płyn do naczyń 1 l", "Proszek do prania 3 kg");
    }

    @Test
    public void aTemplateLinkListsTheTemplatesProductsFromTheServer() throws Exception {
        // The deep link's fw parameter picks a template, whose two products must be listed.
        lists(() -> NavigationRequest.parseDeepLink("fendedex://mhurt?page=offer_list&fw=2").invoke(null), "Herbata czarna 100 torebek", "Kawa mielona 250 g");
    }

    /** The product's page, opened by a tap on its name in the offer list. */
    static View productPage(MainActivity main, String name) throws Exception {
        // Scrolls the offer list 300 px on each attempt in which the name is not yet bound, and
        // taps it once found. It returns the product page's root view once that page is current.
        RecyclerView list = offerList(main);
        tap(waitFor(() -> { View v = find(list, name); if (v == null) list.scrollBy(0, 300); return v; }));
        return waitFor(() -> page(main).isPage(-1, SpecialPage.ProductPage) ? page(main).getView() : null);
    }

    @Test
    public void theProductPageShowsTheShortValidity() throws Exception {
        MainActivity main = openMainAlone();
        productPage(main, "Jogurt naturalny 400 g");
        // The validity value sits in the same parent as its label, where the text 7 dnia must be
        // found.
        assertNotNull(find((View) waitFor(() -> shown(main, "Okres ważności")).getParent(), "7 dnia"));
    }

    @Test
    public void aFavouriteIsRemovedFromTheFavouritesList() throws Exception {
        MainActivity main = openMainAlone();
        // Tapping the favourite icon on the product page must store a FavouriteItem. Page 250 is
        // then opened, where the tea's row carries a remove button.
        tap(productPage(main, "Herbata czarna 100 torebek").findViewById(R.id.favourite_icon));
        assertNotNull(SQLite.select().from(FavouriteItem.class).querySingle());
        NavigationRequest.toPage(250).go();
        View row = (View) waitFor(() -> shown(main, "Herbata czarna 100 torebek")).getParent();
        tap(row.findViewById(R.id.l_remove_from_favorites));
        // Right after the remove tap the database holds no favourite, while the row's
        // disappearance from the screen is waited for.
        assertNull(SQLite.select().from(FavouriteItem.class).querySingle());
        assertNotNull(waitFor(() -> shown(main, "Herbata czarna 100 torebek") == null ? row : null));
    }

    @Test
    public void theProductPageAddsToAShoppingListOnTheServer() throws Exception {
        MainActivity main = openMainAlone();
        ShoppingListTest.createList(main, "Na weekend", true);
        // The list's id on the server is read before the product is added, so the server copy can
        // be fetched at the end.
        long id = ShoppingListTest.sent("Na weekend").getId();
        tap(productPage(main, "Masło ekstra 200 g").findViewById(R.id.add_item_to_list_btn));
        View dialog = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().getWindow().getDecorView());
        tap(waitFor(() -> find(dialog, "Na weekend")));
        tap(dialog.findViewById(R.id.add_btn));
        assertNotNull(waitFor(() -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Zapisano listę Na weekend")));
        // The butter's ware id 10002 must be the second position of the first list the server
        // returns for that id.
        assertEquals("10002", ShoppingListTest.onServer(id).get(0).getPositions().get(1).getWareId());
    }

    static RecyclerView offerList(MainActivity main) throws Exception {
        // Returns the list view once the offer list page is current. Callers still wait for its
        // rows themselves.
        NavigationRequest.toPage(SpecialPage.OfferList).go();
        return waitFor(() -> page(main).isPage(-1, SpecialPage.OfferList) ? main.findViewById(R.id.offer_recycler) : null);
    }

    @Test
    public void theRecommendedProductLeadsTheOfferUnderItsLabel() throws Exception {
        RecyclerView list = offerList(openMainAlone());
        // The first child must bear the Polecamy label and, below, the recommended tea.
        assertNotNull(waitFor(() -> list.getChildCount() > 0 ? find(list.getChildAt(0), "Polecamy") : null));
        assertNotNull(find(list.getChildAt(0), "Herbata czarna 100 torebek"));
    }

    @Test
    public void aProductBlockedForTheContractorIsLeftOutOfItsOffer() throws Exception {
        MainActivity main = openMain("karol.lewandowski");
        // openMain with a login starts as that user, and the offer list is opened on the activity
        // alone returns.
        RecyclerView list = offerList(alone(main));
        // Of the 10 products the washing powder is blocked for the contractor.
        assertNotNull(waitFor(() -> list.getAdapter().getItemCount() == 9 ? list : null));
        // The only stored exclusion is ware 10010, the washing powder left out of the nine.
        assertEquals("10010", SQLite.select().from(OffersModelExcluded.class).querySingle().getWareId());
    }

    @Test
    public void theCapacityFilterNarrowsTheOfferToTheRangesProducts() throws Exception {
        MainActivity main = openMainAlone();
        RecyclerView list = offerList(main);
        // The filter button is tapped only once all 10 products are loaded, so the filters apply
        // to the full offer.
        tap(waitFor(() -> list.getAdapter().getItemCount() == 10 ? main.findViewById(R.id.search_filter_list_item_filter_by) : null));
        // The filters scroll between the dialog's head and its buttons, which stay inside the window.
        View show = waitFor(() -> { View v = ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.page_filter_show); return v != null && v.getHeight() > 0 ? v : null; });
        // The show button's top on screen plus its height must not pass the display height, so it
        // stays reachable while the filters scroll.
        int[] at = new int[2];
        show.getLocationOnScreen(at);
        assertTrue(at[1] + show.getHeight() <= main.getResources().getDisplayMetrics().heightPixels);
        RecyclerView groups = ShadowDialog.getLatestDialog().findViewById(R.id.filter_recycler);
        // The groups are scrolled until Pojemność appears. Its ranges are then looked up again by
        // the same view id and scrolled 100 px per attempt until 1 - 2 l appears.
        tap(scrolledTo(groups, () -> find(groups, "Pojemność")));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(R.id.filter_recycler);
        tap(waitFor(() -> { rows.scrollBy(0, 100); return find(rows, "1 - 2 l"); }));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.page_filter_show));
        // Only the 1,5 l water falls in the range, so the list shrinks from 10 items to 1.
        assertNotNull(waitFor(() -> list.getAdapter().getItemCount() == 1 ? shown(main, "Woda mineralna 1,5 l") : null));
    }

    @Test
    public void thePromotionKindFilterNarrowsThePromotionsToItsKind() throws Exception {
        MainActivity main = openMain();
        // Promotions are opened from the drawer through PromotionTest. The kind filter is set
        // through the filter frame, the Rodzaj promocji group and its Pakiety option.
        PromotionTest.fromDrawer(main, "Promocje");
        assertNotNull(waitFor(() -> shown(main, "Rabat na kawę i herbatę")));
        tap(main.findViewById(R.id.filter_frame));
        tap(dialog("Rodzaj promocji"));
        tap(dialog("Pakiety"));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.page_filter_show));
        assertNotNull(waitFor(() -> shown(main, "Rabat na kawę i herbatę") == null ? shown(main, "Pakiet śniadaniowy") : null));
        // The bar's clear brings the other kinds back.
        tap(waitFor(() -> shown(main, "Wyczyść filtry")));
        assertNotNull(waitFor(() -> shown(main, "Rabat na kawę i herbatę")));
    }
}
