/*
 * Exercises the fair module's pages. On the fair page it checks news, linked pages, the coffee
 * hit, buy now and ordering from the fair cart. It also covers the fair home and the files linked
 * from the promotion zone: a download, a file the server lacks, the statute viewer and a deep
 * link. openFair starts each fair-page test on the page titled "Targi Jesień 2026". seen scrolls
 * whichever page is current until a text appears, and hit climbs from the coffee's name to the
 * ancestor that holds a given view id. fileLink chains these to tap a link on the promotion zone.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.FairOn.FairPage.RegulationDialogFragment;
import com.mivivik.library.Modules.Product.SimpleProgressDialog;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowContentResolver;

import java.util.List;
import java.util.stream.IntStream;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class FairOnTest extends AppTest {

    /**
     * Opens the main screen alone, goes to the FairON page and returns once its title is shown.
     */
    static MainActivity openFair() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(SpecialPage.FairON).go();
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Targi Jesień 2026")));
        return main;
    }

    /** Scrolls the fair page on, as the user does, to the view with this text. */
    static View seen(MainActivity main, String text) throws Exception {
        // The list is taken from the page current at the call, so after a link has been followed
        // it is the linked page's list.
        RecyclerView list = MainScreenTest.page(main).getView().findViewById(R.id.recycler_view);
        // Each poll scrolls 100 pixels further before searching, so rows below the screen get
        // bound until the text turns up.
        return MainScreenTest.waitFor(() -> { list.scrollBy(0, 100); return MainScreenTest.find(list, text); });
    }

    /** The view of this id on the fair hit row of the coffee. */
    static View hit(MainActivity main, int id) throws Exception {
        View row = seen(main, "Kawa mielona 250 g");
        while (row.findViewById(id) == null) row = (View) row.getParent();
        return row.findViewById(id);
    }

    @Test
    public void theFairPageShowsItsNewsAndOneOpensInItsDetail() throws Exception {
        MainActivity main = openFair();
        // The news by the page's tag.
        MainScreenTest.tap(seen(main, "Otwarcie targów"));
        WebView web = MainScreenTest.waitFor(() -> main.findViewById(R.id.web_view));
        // The detail loads its HTML with loadDataWithBaseURL, and the shadow keeps the last such
        // load for the check.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("hali A"));
        // The other news stays listed under the detail.
        assertNotNull(seen(main, "Nowi wystawcy"));
    }

    @Test
    public void aButtonLinkingAFairPageOpensIt() throws Exception {
        MainActivity main = openFair();
        MainScreenTest.tap(seen(main, "Strefa promocji"));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Promocje targowe")));
    }

    @Test
    public void theFairHitsShowTheFairOfferAndBuyNowOpensItInTheFairList() throws Exception {
        MainActivity main = openFair();
        MainScreenTest.tap(hit(main, R.id.buy_now_button));
        // Buy now leaves the fair page for the fair product list.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairProductList) ? true : null));
        RecyclerView list = MainScreenTest.page(main).getView().findViewById(R.id.offer_recycler);
        // The list opened from the hit holds exactly one product.
        assertEquals(1, MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null).intValue());
    }

    @Test
    public void theFairHomeCountsDownWithNewsAndParticipantsAndInvites() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(SpecialPage.FairHome).go();
        // The venue and the programme heading must both show on the fair home.
        for (String t : new String[]{"Hala Expo, Warszawa", "Program targów"}) assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, t)));
        // The makers of the fair offer, the largest fair value first.
        RecyclerView makers = main.findViewById(R.id.module_fair_plan_list);
        // Three makers are listed.
        assertEquals(3, MainScreenTest.waitFor(() -> makers.getAdapter().getItemCount() > 0 ? makers.getAdapter().getItemCount() : null).intValue());
        // The home's button leads to the fair invitation page.
        MainScreenTest.tap(main.findViewById(R.id.module_fair_button));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairInvitation) ? true : null));
    }

    @Test
    public void aFairHitInTheFairCartIsOrderedAndLeavesTheCart() throws Exception {
        MainActivity main = openFair();
        MainScreenTest.tap(hit(main, R.id.plus));
        // The plus on the hit adds a carton of 12 to the fair cart, the repository taken with
        // true; the delta of 0 makes the count exact.
        assertEquals(12, MainScreenTest.waitFor(() -> CartManager.INSTANCE.getCartRepository(true).getCartItemCount("10006")), 0);
        NavigationRequest.toPage(SpecialPage.FairCart).go();
        // The fair cart page's order button leads on to the summary.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> main.findViewById(R.id.page_basket_page_order)));
        // The summary's delivery, payment and transport choices lie one under another, each seen.
        ViewGroup choices = MainScreenTest.waitFor(() -> main.findViewById(R.id.page_basket_order_summary_deadline_dates_container));
        // More than one choice must be present, and MainScreenTest.seen must hold for each child.
        assertNotNull(MainScreenTest.waitFor(() -> choices.getChildCount() > 1
                && IntStream.range(0, choices.getChildCount()).allMatch(i -> MainScreenTest.seen(choices.getChildAt(i))) ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> main.findViewById(R.id.page_basket_order_summary_page_tw_button_order)));
        // The order's success message comes from the string resource.
        assertNotNull(MainScreenTest.dialog(main.getString(R.string.basket_success_order)));
        // After the order the fair cart holds no items at all.
        assertEquals(0, CartManager.INSTANCE.getCartRepository(true).getCartItemsCount());
    }

    /** The fair's promotion zone, and on it the file link with this title tapped. */
    private static MainActivity fileLink(String title) throws Exception {
        // Each caller starts from the fair page, goes to the promotion zone and waits for its
        // title before the link is searched for there.
        MainActivity main = openFair();
        MainScreenTest.tap(seen(main, "Strefa promocji"));
        MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Promocje targowe"));
        MainScreenTest.tap(seen(main, title));
        return main;
    }

    @Test
    public void theFairPriceListLinkDownloadsTheFileToDownloadsAndOpensIt() throws Exception {
        MainActivity main = fileLink("Cennik targowy");
        // Polls the started activities until a chooser comes up; getNextStartedActivity hands each
        // started intent out only once.
        Intent open = MainScreenTest.waitFor(() -> { Intent i = shadowOf(main).getNextStartedActivity(); return i != null && Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null; });
        // The file from the server (sent with the user's token) saved under its name in Downloads and opened from there.
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(main.getApplication().getContentResolver()).getInsertStatements();
        assertEquals("cennik-targowy.xls", saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        // The chooser wraps the view intent, whose data must be an item under the collection the
        // file was inserted into, hence the prefix with "/".
        assertTrue(((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getData().toString().startsWith(saved.get(saved.size() - 1).getUri() + "/"));
        // The progress shown while it downloads is gone.
        assertNotNull(MainScreenTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof SimpleProgressDialog) ? true : null));
    }

    @Test
    public void aFairFileTheServerHasNotShowsTheFileError() throws Exception {
        MainActivity main = fileLink("Cennik archiwalny");
        // A link to a file the server does not have ends in the fetch-file error text from the
        // resources.
        assertNotNull(MainScreenTest.dialog(main.getString(R.string.complaint_error_fetch_file)));
    }

    @Test
    public void theFairStatuteLinkShowsTheDocumentThroughTheViewerOnTheServer() throws Exception {
        MainActivity main = fileLink("Regulamin targów");
        // Only a resumed RegulationDialogFragment counts, and its root view is the WebView itself.
        WebView web = MainScreenTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RegulationDialogFragment && f.isResumed()).map(f -> (WebView) f.getView()).findFirst().orElse(null));
        // The document arrives later, so the wait lasts until the WebView has loaded data, which
        // must contain the statute's text.
        assertTrue(MainScreenTest.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL()).data.contains("przyjmujemy do końca targów"));
    }

    @Test
    public void aFairDeepLinkOpensTheProductsFairPackagePromotions() throws Exception {
        MainActivity main = fileLink("Pakiety na kawę");
        // Waits until the deep link's page is current, then takes its vertical content list.
        RecyclerView list = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(1250, null) ? main.findViewById(R.id.mod_vertical_content) : null);
        // One promotion is listed, and it carries the fair's name.
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 1 ? MainScreenTest.find(list, "Targi Jesień 2026") : null));
    }
}
