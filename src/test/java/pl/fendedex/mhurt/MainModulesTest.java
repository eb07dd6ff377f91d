/*
 * Checks under Robolectric how the main screen builds its server-driven modules and pages, from
 * the news strip and banners to deep links, tabs, web views and the refresh shortcut. Most tests
 * open home with openMain or openMainAlone and move with NavigationRequest to a page given by id
 * or SpecialPage. They then poll with waitFor until page, the fragment in layout_root, is the
 * expected one and a given text is seen. The offers test instead works on the database and the
 * REST call directly after a sync.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.alone;
import static pl.fendedex.mhurt.MainScreenTest.nextScreen;
import static pl.fendedex.mhurt.MainScreenTest.openMain;
import static pl.fendedex.mhurt.MainScreenTest.openMainAlone;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.showsSomething;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.Schema;
import com.mivivik.library.DataSources.load.SchemaParser;
import com.mivivik.library.Modules.VerticalList.VerticalListModule;
import com.mivivik.library.Rest.Rest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

public class MainModulesTest extends AppTest {

    @Test
    public void theNewsStripShowsTheServersNewsAndATapOpensOne() throws Exception {
        MainActivity activity = openMain();
        tap(waitFor(() -> shown(activity, "Dostawy w okresie świątecznym")));
        WebView body = waitFor(() -> page(activity).isPage(-1, SpecialPage.NewsDetails) ? activity.findViewById(R.id.web_view) : null);
        // Compares the data passed in the last loadDataWithBaseURL call, polled until the news
        // page has loaded its body.
        assertEquals("<p>24 i 31 grudnia dostawy kończą się o 12:00.</p>", waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL()).data);
    }

    /**
     * Depth-first search for the first WebView; because a WebView is itself a ViewGroup, the loop
     * condition stops the descent at one and the last line returns it, while a branch without one
     * gives null.
     */
    static WebView web(View v) {
        for (int i = 0; v instanceof ViewGroup && !(v instanceof WebView) && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView found = web(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return v instanceof WebView ? (WebView) v : null;
    }

    @Test
    public void anOffersListModuleLoadsUpToThreeOfTheContractorsOffers() throws Exception {
        // Only logs in and syncs; no activity is built, so the module is driven through the
        // database and the REST call directly.
        SyncTest.logInAndSync(() -> { });
        // Template 1413 takes its rows from the contractor's synced offers (10), not from its data.
        assertTrue(SchemaParser.saveSchemaInDatabase("{\"pages\":[{\"id\":99,\"tag\":\"\",\"modules\":[{\"id\":9901,\"type\":5,\"template\":1413,\"json_url\":\"/cms/module/none\"}]}]}"));
        // Reads back module 9901 from the schema just saved; the cast holds only if type 5 with
        // template 1413 yields a VerticalListModule.
        VerticalListModule offers = (VerticalListModule) Schema.getModule(9901);
        // execute() runs the module's data call on the test thread, so no waiting is needed before
        // the raw body is imported.
        offers.importDataFromJsonRaw(Rest.getModuleDataCall(offers, true).execute().body().string());
        // The module keeps at most three rows of the offers.
        assertEquals(3, offers.getElements().size());
    }

    @Test
    public void theWebViewModulesLoadTheirUrlWithTheContractorAndTheirHtml() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(160).go();
        WebView url = waitFor(() -> page(activity).isPage(160, null) ? web(page(activity).getView()) : null);
        assertEquals("https://example.com/regulamin?kh=1001", waitFor(() -> shadowOf(url).getLastLoadedUrl()));
        NavigationRequest.toPage(19).go();
        WebView html = waitFor(() -> page(activity).isPage(19, null) ? web(page(activity).getView()) : null);
        // The HTML page uses loadData rather than loadDataWithBaseURL; getLastLoadData stays null
        // until then, hence the guard.
        assertEquals("<h3>Pomoc</h3><p>Infolinia: +48 22 100 20 30</p>", waitFor(() -> shadowOf(html).getLastLoadData() == null ? null : shadowOf(html).getLastLoadData().data));
    }

    @Test
    public void theBannerWidgetShowsTheContractorsBannersAndATapFollowsItsLink() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(161).go();
        // The bargain zone's banner stays out while the zone is not available.
        androidx.viewpager.widget.ViewPager pager = waitFor(() -> page(activity).isPage(161, null) ? page(activity).getView().findViewById(R.id.view_pager) : null);
        // Its image, from the server, shows.
        View image = waitFor(() -> { View i = pager.findViewById(R.id.image);
            // A count of exactly 1 means only the contractor's own banner is listed, and its image
            // must be seen with a drawable before the tap.
            return pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && i != null && showsSomething(i) ? i : null; });
        tap(image);
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.News) ? shown(activity, "Nowe godziny pracy biura") : null));
    }

    @Test
    public void theBargainZonesBannerShowsForAContractorTheZoneIsOpenTo() throws Exception {
        MainActivity activity = MainShellTest.secondContractor();
        NavigationRequest.toPage(161).go();
        // Contractor 1002 has no banner of its own; the zone's banner is there as the zone is open to it.
        androidx.viewpager.widget.ViewPager pager = waitFor(() -> page(activity).isPage(161, null) ? page(activity).getView().findViewById(R.id.view_pager) : null);
        assertNotNull(waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1 ? pager : null));
    }

    @Test
    public void aDeepLinkInTheIntentOpensItsPageOverHome() throws Exception {
        Intent intent = SyncTest.logInAndSync(() -> { });
        // The deep link is set on the intent the sync returned, before MainActivity is built from
        // it.
        intent.setData(Uri.parse("fendedex://mhurt?page=news"));
        // alone pauses and stops the login and sync activities that are still resumed, as starting
        // a screen would on a device.
        MainActivity activity = alone(Robolectric.buildActivity(MainActivity.class, intent).setup().get());
        // page can be null before the first fragment is attached, so it is checked before isPage.
        assertNotNull(waitFor(() -> page(activity) != null && page(activity).isPage(-1, SpecialPage.News) ? shown(activity, "Nowe godziny pracy biura") : null));
    }

    @Test
    public void aDeepLinkArrivingWhileRunningOpensItsPageOnce() throws Exception {
        // The controller is kept so that the test can drive pause, new intent and resume itself.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, SyncTest.logInAndSync(() -> { })).setup();
        MainActivity activity = alone(main.get());
        assertNotNull(waitFor(() -> shown(activity, "Mleko 3,2% 1 l")));
        // A device pauses the activity around a new intent.
        main.pause().newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("fendedex://mhurt?page=news"))).resume();
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.News) ? shown(activity, "Nowe godziny pracy biura") : null));
        // Back from the news page must land on home with its products.
        activity.onBackPressed();
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.Home) ? shown(activity, "Kawa mielona 250 g") : null));
        // Opened once, the page left no second copy behind: back on home now leaves the app.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theTabbedPageShowsEachTabsModulesFilledFromTheServer() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(20).go();
        // Slide show, carousel, single frame, alternative grid.
        for (String text : new String[]{"Nowości w ofercie", "Kawa i herbata", "pon.-pt. 7:00-17:00", "Wydarzenia"}) {
            assertNotNull(text, waitFor(() -> shown(activity, text)));
        }
        tap(shown(activity, "Informacje"));
        // Key-value list, collapsible menu, calendar.
        for (String text : new String[]{"Minimum logistyczne", "Zakupy", "Inwentaryzacja magazynu"}) {
            assertNotNull(text, waitFor(() -> shown(activity, text)));
        }
        // The first tab's text must no longer count as seen once the second tab is showing.
        assertNull(shown(activity, "Kawa i herbata"));
        tap(shown(activity, "Produkty"));
        assertNotNull(waitFor(() -> shown(activity, "Płatki owsiane 500 g")));
    }

    @Test
    public void theHomeProductBoxSwitchesFromAListToAGrid() throws Exception {
        MainActivity activity = openMainAlone();
        // Waits until the switch exists and has a click listener, then keeps its parent as the
        // product box.
        View box = waitFor(() -> { View b = activity.findViewById(R.id.switch_content); return b != null && b.hasOnClickListeners() ? (View) b.getParent() : null; });
        tap(box.findViewById(R.id.switch_content));
        // The list goes GONE and the grid must reach alpha 1; MainScreenTest.waitFor moves the
        // looper's clock, so any timed change of alpha can finish.
        assertNotNull(waitFor(() -> box.findViewById(R.id.list_view).getVisibility() == View.GONE && box.findViewById(R.id.grid_view).getAlpha() == 1f ? box : null));
    }

    @Test
    public void aPhoneLinkInAFrameDials() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(21).go();
        tap(waitFor(() -> shown(activity, "+48 22 100 20 30")));
        Intent dial = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        // The shown number '+48 22 100 20 30' is dialled without its spaces.
        assertEquals("tel:+48221002030", dial.getDataString());
    }

    @Test
    public void aPopupCommuniqueShowsAfterTheHomePage() throws Exception {
        openMain();
        // The RODO notice may show beside it.
        assertNotNull(waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(androidx.appcompat.R.id.alertTitle) != null
                && "Zmiana godzin dostaw".equals(((TextView) d.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString())).findFirst().orElse(null)));
    }

    @Test
    public void clearingTheCacheInTheSettingsReloadsTheHomePage() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(SpecialPage.Settings).go();
        tap(waitFor(() -> shown(activity, "Wyczyść pamięć")));
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.Home) ? shown(activity, "Kawa mielona 250 g") : null));
    }

    @Test
    public void aRefreshShortcutStartsARefreshSync() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(100).go();
        tap(waitFor(() -> shown(activity, "Odśwież dane")));
        // nextScreen skips started intents that have no component, such as a permission request.
        Intent sync = nextScreen(activity);
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
        // The refresh flag defaults to false here, so the extra must be present and true.
        assertTrue(sync.getBooleanExtra(SyncActivity.ARG_IS_REFRESH, false));
    }
}
