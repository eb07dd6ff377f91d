/*
 * Exercises the fair product list: the three products of the fair offer, and adding a carton of 12
 * that goes to the fair cart only. It also covers narrowing the list by a search phrase that stays
 * in the history, a scanned EAN-13 code that finds a fair product, and maker choices that persist
 * in the filter. Navigation goes through NavigationRequest, and every wait goes through
 * MainScreenTest helpers. The helper makerRow finds the filter dialog's maker row by its hint. The
 * helper search opens the fair search dialog and returns its view once it is resumed.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.Fair.SearchPage.FairBrowserSearchDialogFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class FairTest extends AppTest {

    @Test
    public void theFairOfferListsTheFairProductsAndOneGoesToTheFairCart() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.FairProductList).go();
        // Yields the page's view only once the fair product list is the current page.
        View page = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairProductList) ? MainScreenTest.page(main).getView() : null);
        RecyclerView list = page.findViewById(R.id.offer_recycler);
        // The three products of the server's fair offer, not the whole offer.
        assertEquals(3, MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null).intValue());
        View row = MainScreenTest.waitFor(() -> MainScreenTest.find(list, "Kawa mielona 250 g"));
        while (row.getParent() != list) row = (View) row.getParent();
        MainScreenTest.tap(row.findViewById(R.id.plus));
        // The fair counts in packages: one carton of 12, in the fair cart only.
        assertEquals(12, MainScreenTest.waitFor(() -> CartManager.INSTANCE.getCartRepository(true).getCartItemCount("10006")), 0);
        // The regular cart has no entry for the product, so the count is null rather than zero.
        assertNull(CartManager.INSTANCE.getCartRepository(false).getCartItemCount("10006"));
    }

    @Test
    public void aPhraseFromTheFairSearchNarrowsTheOpenFairListAndStaysInTheHistory() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(SpecialPage.FairProductList).go();
        RecyclerView list = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairProductList) ? main.findViewById(R.id.offer_recycler) : null);
        // Waits for all three products before searching, so the later count of one shows the
        // narrowing.
        MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 3 ? true : null);
        View search = search(main);
        ((EditText) search.findViewById(R.id.page_search_search_input)).setText("kawa");
        // The server's suggestion for the phrase; of the three fair products only the coffee is left.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.find(search.findViewById(R.id.page_search_recycler_view), "kawa")));
        assertEquals(1, MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 1 ? 1 : null).intValue());
        assertNotNull(MainScreenTest.shown(main, "Kawa mielona 250 g"));
        // Under three letters the search shows the phrases searched before.
        View again = search(main);
        // The second dialog lists "kawa" again from the history.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.find(again.findViewById(R.id.page_search_recycler_view), "kawa")));
    }

    @Test
    public void aScannedFairProductGoesToTheFairCart() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        // The camera permission is granted through the shadow before the scanner page is opened.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        NavigationRequest.toPage(SpecialPage.FairProductList).go();
        // The QR item on the list's filter bar opens the barcode scanner page.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairProductList) ? main.findViewById(R.id.search_filter_list_item_qr) : null));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.BarcodeScanner) ? true : null));
        // A frame carrying this EAN-13 code is fed to the camera provider, as if the scanner had
        // seen it.
        ProcessCameraProvider.feed(OfferTest.frame("5900000000077", BarcodeFormat.EAN_13));
        View shown = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Kawa mielona 250 g"));
        while (shown.findViewById(R.id.plus) == null) shown = (View) shown.getParent();
        MainScreenTest.tap(shown.findViewById(R.id.plus));
        assertEquals(12, MainScreenTest.waitFor(() -> CartManager.INSTANCE.getCartRepository(true).getCartItemCount("10006")), 0);
        // As from the list, the scanned product goes to the fair cart only.
        assertNull(CartManager.INSTANCE.getCartRepository(false).getCartItemCount("10006"));
    }

    @Test
    public void twoMakersChosenInTheFairFilterAreBothStillChosenWhenTheMakerListOpensAgain() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(SpecialPage.FairProductList).go();
        // The filter item opens the filter page, where makerRow opens the maker list.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairProductList) ? main.findViewById(R.id.search_filter_list_item_filter_by) : null));
        MainScreenTest.tap(makerRow());
        // box is kept after the loop so that its root view can reach the list's header arrow.
        View box = null;
        for (String maker : new String[]{"Palarnia Kawy Aroma", "Chemia Domowa Blask"}) {
            box = MainScreenTest.dialog(maker);
            // Each maker's box must be visible before it is clicked.
            assertTrue(MainScreenTest.seen(box));
            box.performClick();
        }
        // The header arrow leaves the maker list, and the maker row then opens it again to check
        // the choices.
        MainScreenTest.tap(box.getRootView().findViewById(R.id.header_arrow_button));
        MainScreenTest.tap(makerRow());
        // dialog finds the view by its text, which here is the CheckBox itself.
        assertTrue(((CheckBox) MainScreenTest.dialog("Palarnia Kawy Aroma")).isChecked());
        assertTrue(((CheckBox) MainScreenTest.dialog("Chemia Domowa Blask")).isChecked());
    }

    /** The maker row of the shown filter page, which shows its name as a hint. */
    static View makerRow() throws Exception {
        // Among the dialogs still showing, finds the filter parameter text whose hint is
        // "Producent"; contentEquals compares the hint, a CharSequence, by its characters.
        return MainScreenTest.waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> (TextView) d.findViewById(R.id.item_filter_parameter_text))
                .filter(t -> t != null && "Producent".contentEquals(t.getHint())).findFirst().orElse(null));
    }

    static View search(MainActivity main) throws Exception {
        MainScreenTest.tap(main.findViewById(R.id.search_filter_list_item_search));
        // Only a resumed instance counts, so the view returned belongs to the dialog that is on
        // screen.
        return MainScreenTest.waitFor(() -> main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FairBrowserSearchDialogFragment && f.isResumed()).map(f -> f.getView()).findFirst().orElse(null));
    }
}
