/*
 * Opens the fresh-produce forms through deep links. It sends one package for a form's first
 * delivery and checks that the reopened form shows the amounts from the server. The helper shown
 * gives a view by id only when MainScreenTest.seen holds for it, so each lookup can sit inside a
 * waitFor poll.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.mivivik.library.Core.page.NavigationRequest;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class FreshTest extends AppTest {

    @Test
    public void anEstimationSentReachesTheServerAndShowsOnReopening() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        // The link is parsed and run just as one opened from outside the app.
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=fresh").invoke(null);
        View form = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Owoce na weekend"));
        // The ended form too, after the open one (by code, descending).
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        MainScreenTest.tap(form);
        // The declaration button of the open form brings up the dialog with the deliveries.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> shown(main.getWindow().getDecorView(), R.id.fresh_place_declaration)));
        // Searches the showing dialogs for the one whose window has the delivery list on screen.
        RecyclerView rows = MainScreenTest.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> (RecyclerView) shown(d.getWindow().getDecorView(), R.id.deluxe_edit_recycler)).filter(v -> v != null).findFirst().orElse(null));
        // The dialog's list scrolls on to the first delivery's counter.
        View plus = MainScreenTest.waitFor(() -> { rows.scrollBy(0, 100); return shown(rows, R.id.plus); });
        plus.performClick();
        // One package (6) for the first delivery, sent; reopened, the form shows it from the server.
        MainScreenTest.tap(MainScreenTest.dialog("Zamknij"));
        // The current page is kept so the check below can tell the reopened form from the page the
        // sending was done on.
        Object sent = MainScreenTest.page(main);
        // This link names the form by its id and opens it anew.
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=fresh&id=502").invoke(null);
        assertNotNull(MainScreenTest.waitFor(() -> { View t = shown(main.getWindow().getDecorView(), R.id.fresh_product_desc2);
            // Each \S+ stands for one delivery's word before "na jutro"; the first delivery shows
            // the 6 of the one package, and the second still shows 0.
            return t != null && MainScreenTest.page(main) != sent && ((TextView) t).getText().toString().matches("Dostawa \\S+ na jutro 6\nDostawa \\S+ na jutro 0") ? t : null; }));
    }

    private static View shown(View root, int id) {
        // Returns null both when no view has the id and when it is not seen, so a caller's waitFor
        // keeps polling.
        View v = root.findViewById(id);
        return v != null && MainScreenTest.seen(v) ? v : null;
    }
}
