/*
 * Robolectric tests that drive the main screen's shell: the side drawer and its rows, switching to
 * another contractor through a refresh sync, CMS pages opened by number, and a drawer button's
 * deep link. The tests open the main activity through MainScreenTest's helpers and then act on
 * views found by their shown text. drawer opens the menu and returns once it is open and filled.
 * secondContractor builds on drawer: it switches contractor, runs the refresh sync screen from the
 * intent that switch starts, and builds a new MainActivity from the intent the sync starts. row
 * scrolls the drawer list until a title is bound.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.alone;
import static pl.fendedex.mhurt.MainScreenTest.dialog;
import static pl.fendedex.mhurt.MainScreenTest.find;
import static pl.fendedex.mhurt.MainScreenTest.openMain;
import static pl.fendedex.mhurt.MainScreenTest.openMainAlone;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Utility.communique.CommuniquesFacade;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

public class MainShellTest extends AppTest {

    static MainActivity drawer(MainActivity activity) throws Exception {
        tap(waitFor(() -> shown(activity, "Menu")));
        // Taps the Menu control and returns the same activity, so calls chain as
        // drawer(openMain()). Each check calls computeScroll, which steps the drawer's slide
        // forward. Without it, isDrawerOpen could stay false while the clock stands.
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Open, with the menu's entries loaded (the contractor row and the rows need them).
        assertNotNull(waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.LEFT) && shown(activity, "Promocje") != null ? drawer : null; }));
        return activity;
    }

    /** The drawer's switch to the second contractor, its refresh sync and the main screen after it. */
    static MainActivity secondContractor() throws Exception {
        // The drawer's current contractor name is tapped to list the contractors. Choosing the
        // second one must set DataSource.CONTRACTOR to 1002 and make the next screen a refresh
        // sync.
        MainActivity activity = drawer(openMain());
        tap(shown(activity, "Sklep Spożywczy Pod Lipą s.c."));
        // The user scrolls the list down to the second contractor.
        ((RecyclerView) activity.findViewById(R.id.menu_items_list)).scrollToPosition(1);
        tap(waitFor(() -> shown(activity, "Market Osiedlowy Anna Kowalska")));
        assertEquals("1002", DataSource.CONTRACTOR.get());
        Intent sync = MainScreenTest.nextScreen(activity);
        assertTrue(sync.getBooleanExtra(SyncActivity.ARG_IS_REFRESH, false));
        // setup() takes the sync activity through create, start and resume, so its work begins
        // under the same intent the switch produced.
        SyncActivity syncing = Robolectric.buildActivity(SyncActivity.class, sync).setup().get();
        // The permission request the sync screen starts on its way is passed over.
        Intent main = waitFor(() -> { Intent next = shadowOf(syncing).getNextStartedActivity(); return next != null && next.getComponent() != null ? next : null; });
        // The returned activity is a new MainActivity built from the sync's outgoing intent.
        // Callers work with the screen after the switch, not the one openMain gave.
        return alone(Robolectric.buildActivity(MainActivity.class, main).setup().get());
    }

    @Test
    public void aContractorWithoutAnOfferAsksForOneAndSyncsWhenItIsMade() throws Exception {
        MainActivity activity = secondContractor();
        // This contractor has no offer, so the notice is tapped and must switch to the in-progress
        // description. Only then is the next screen awaited, which the periodic offer check
        // starts.
        tap(waitFor(() -> shown(activity, "Oferta nie jest dostępna")));
        assertNotNull(waitFor(() -> shown(activity, activity.getString(R.string.no_offer_desc_in_progress))));
        // The app checks the offer every 10 s: the first check finds it made and starts a refresh.
        Intent sync = MainScreenTest.nextScreen(activity);
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
    }

    @Test
    public void aNewCustomersOfferListShowsTheStopper() throws Exception {
        MainActivity activity = secondContractor();
        // For this new customer the Oferta entry brings up the Ważna informacja dialog.
        tap(waitFor(() -> shown(activity, "Oferta")));
        assertNotNull(dialog("Ważna informacja"));
    }

    @Test
    public void aPromotionBoxOpensItsPageGoBackLeavesItAndADialogShows() throws Exception {
        MainActivity activity = openMainAlone();
        // Page 150 holds the promotion box. Its tile opens page 151, whose Wróć button leads back
        // to 150, where Godziny pracy opens the dialog.
        NavigationRequest.toPage(150).go();
        tap(waitFor(() -> shown(activity, "Pakiet startowy")));
        // Each supplier returns null unless the expected page number is current. This keeps a tap
        // from landing on a view still shown by the previous page.
        tap(waitFor(() -> page(activity).isPage(151, null) ? shown(activity, "Wróć") : null));
        tap(waitFor(() -> page(activity).isPage(150, null) ? shown(activity, "Godziny pracy") : null));
        assertNotNull(dialog("Czynne pon.-pt. 7:00-17:00"));
    }

    @Test
    public void aCmsButtonsRequestWithoutAFormReachesTheServerAndShowsItsAnswer() throws Exception {
        MainActivity activity = openMainAlone();
        NavigationRequest.toPage(1350).go();
        // A POST files a contact request: the server's answer shows and the app goes back.
        tap(waitFor(() -> shown(activity, "Poproś o kontakt")));
        assertNotNull(dialog("Przyjęliśmy prośbę nr 1, handlowiec oddzwoni"));
        // After the POST's answer the app must be back on the Home special page, asked here with
        // -1 and the Home tag.
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.Home) ? activity : null));
        // A GET asks the server, which answers from the request filed.
        NavigationRequest.toPage(1350).go();
        // The GET's answer counts the one request filed by the POST above, so the two steps must
        // run in this order for the count to read 1.
        tap(waitFor(() -> page(activity).isPage(1350, null) ? shown(activity, "Moje prośby") : null));
        assertNotNull(dialog("Prośby czekające na kontakt: 1"));
    }

    /** The drawer's row with this title, scrolled to as a user does. */
    static View row(MainActivity activity, String title) throws Exception {
        // Scrolls to positions 0, 1, 2… up to 99, idling the main looper 100 ms after each so the
        // RecyclerView binds the new rows, until the title is shown. It returns the title's
        // parent, the row, in which callers look up a badge or button. If the title never shows,
        // the final shown call yields null and getParent throws a NullPointerException.
        RecyclerView list = activity.findViewById(R.id.menu_items_list);
        for (int i = 0; i < 100 && shown(activity, title) == null; i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        return (View) shown(activity, title).getParent();
    }

    @Test
    public void drawerRowsShowTheUnreadCommuniquesAndTheirBadges() throws Exception {
        MainActivity activity = openMain();
        // The count of the contractor's two unread communiqués has arrived.
        assertNotNull(waitFor(() -> CommuniquesFacade.COMMUNIQUES_COUNT.get() == 2 ? true : null));
        drawer(activity);
        // The Kupony row's badge text must read Nowość, while the Wiadomości row shows the count 2
        // awaited above.
        assertEquals("Nowość", ((TextView) row(activity, "Kupony").findViewById(R.id.menu_badge_text)).getText().toString());
        assertNotNull(find(row(activity, "Wiadomości"), "2"));
    }

    @Test
    public void theMarketButtonOpensThePageOfItsDeepLink() throws Exception {
        MainActivity activity = drawer(openMainAlone());
        // The Targi online row holds a view with the same title. Tapping it must open the news
        // list, where a known news title shows.
        tap(find(row(activity, "Targi online"), "Targi online"));
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.News) ? shown(activity, "Nowe godziny pracy biura") : null));
    }
}
