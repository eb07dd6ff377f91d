/*
 * Runs the app as the debug build and checks the API collector reached from the hidden debug menu.
 * The system property is set once before the class and cleared after it. The test opens the menu
 * from the drawer's sync date label and turns on recording. It then opens the order list so the
 * app calls the server, reopens the collector and checks that its list matches DebugApi's items.
 * Last, it clears the collector and confirms. The helper api taps the menu entry and polls the
 * fragment manager for the collector dialog's view.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertNotNull;
import static pl.fendedex.mhurt.MainScreenTest.dialog;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Debug.DebugApi;
import com.mivivik.library.Debug.collector.DebugEventsCollectedDialog;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

/** The debug build (-Dmhurt.debug=true). */
public class DebugMenuTest extends AppTest {

    /**
     * Static and run before any test here, so every app these tests start already sees the
     * property.
     */
    @BeforeClass
    public static void debugBuild() {
        System.setProperty("mhurt.debug", "true");
    }

    /**
     * Cleared after the last test so later test classes start without the debug property.
     */
    @AfterClass
    public static void releaseBuild() {
        System.clearProperty("mhurt.debug");
    }

    /** The API collector, opened from the debug menu: its whole view. */
    static View api(MainActivity main) throws Exception {
        tap(dialog("Debug Api"));
        // The lambda yields null until a DebugEventsCollectedDialog fragment exists and has a
        // view, and that view is what it returns.
        return waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof DebugEventsCollectedDialog).map(f -> f.getView()).filter(v -> v != null).findFirst().orElse(null));
    }

    @Test
    public void theApiCollectorRecordsTheCallsToTheServerAndClearEmptiesIt() throws Exception {
        MainActivity main = MainShellTest.drawer(MainScreenTest.openMainAlone());
        View label = main.findViewById(R.id.sync_date_text);
        // Ten taps count, the eleventh makes the user a programmer, the twelfth opens the menu.
        for (int i = 0; i < 12; i++) tap(label);
        // The recording toggle is clicked now and again once the list is checked, so the calls
        // made in between are the ones recorded.
        api(main).findViewById(R.id.debug_recording).performClick();
        // Going to a page closes the dialog and the drawer; the user opens both again.
        NavigationRequest.toPage(SpecialPage.OrderList).go();
        waitFor(() -> page(main).isPage(-1, SpecialPage.OrderList) ? main : null);
        // A single tap is enough now, because the twelve taps above already made the user a
        // programmer.
        tap(MainShellTest.drawer(main).findViewById(R.id.sync_date_text));
        View api = api(main);
        RecyclerView list = api.findViewById(R.id.debug_rapter);
        // A recorded call is matched by this prefix, the method and the full URL of the order
        // headers on the test server, since the message may carry more after it.
        String history = "GET " + server.url() + "api/mobile/orders/GetOrderHeaders";
        // Every recorded call listed, the page's among them.
        assertNotNull(waitFor(() -> list.getChildCount() > 0 && list.getAdapter().getItemCount() == DebugApi.INSTANCE.getItems().getValue().size()
                && DebugApi.INSTANCE.getItems().getValue().stream().anyMatch(e -> e.getMessage().toString().startsWith(history)) ? list : null));
        api.findViewById(R.id.debug_recording).performClick();
        // Clearing asks first, and the dialog's "Yes" confirms it.
        tap(api.findViewById(R.id.debug_clear));
        tap(dialog("Yes"));
        // Both the adapter and DebugApi's item list must reach zero, not just the shown rows.
        assertNotNull(waitFor(() -> list.getAdapter().getItemCount() == 0 && DebugApi.INSTANCE.getItems().getValue().isEmpty() ? list : null));
    }
}
