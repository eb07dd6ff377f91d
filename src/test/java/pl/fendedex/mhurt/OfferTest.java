/*
 * Tests of the offer rows, the product page, search with its filters, and the barcode scanner.
 * openOffer opens the main screen and its Oferta entry and waits for a known product. row climbs
 * from a product's name to its basket_content row. searched waits until the search list has
 * settled at a row count. frame renders a code into a bitmap fed to the camera provider as a
 * frame. Cart and stored offer state are checked through BasketUtils, CartTest.merge and DBFlow
 * updates of OffersModel.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.inverce.mod.core.IM;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class OfferTest extends AppTest {

    static MainActivity openOffer() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Oferta")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.OfferList) ? main : null));
        // The result is not checked. This only holds back until the butter's row is shown, so
        // callers find a loaded list.
        MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Masło ekstra 200 g"));
        return main;
    }

    /** The list row that shows the product's name. */
    static View row(MainActivity main, String name) throws Exception {
        // Climbs parents from the name's view until the view with id basket_content, the row in
        // which callers look up the price and the plus button.
        View v = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, name));
        while (v.getId() != R.id.basket_content) v = (View) v.getParent();
        return v;
    }

    @Test
    public void theCounterOfARowAddsItsProductToTheCart() throws Exception {
        MainActivity main = openOffer();
        View row = row(main, "Herbata czarna 100 torebek");
        assertNotNull(MainScreenTest.find(row, "8,49 zł"));
        MainScreenTest.tap(row.findViewById(R.id.plus));
        assertNotNull(MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10007")));
        // A single plus tap must leave 12.0 of ware 10007 in the merged cart and nothing else.
        assertEquals(Map.of("10007", 12.0), CartTest.merge());
    }

    @Test
    public void aRowOpensTheProductPage() throws Exception {
        MainActivity main = openOffer();
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Herbata czarna 100 torebek")));
        View card = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.ProductPage) ? MainScreenTest.page(main).getView() : null);
        assertNotNull(MainScreenTest.find(card, "8,49 zł"));
        MainScreenTest.tap(card.findViewById(R.id.plus));
        assertNotNull(MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10007")));
        // The favourite stays: the favourites page lists it.
        MainScreenTest.tap(card.findViewById(R.id.favourite_icon));
        // After the favourite tap the favourites page must list the tea and not the coffee, which
        // was never marked.
        NavigationRequest.toPage(SpecialPage.Favourites).go();
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.Favourites) ? MainScreenTest.shown(main, "Herbata czarna 100 torebek") : null));
        assertNull(MainScreenTest.shown(main, "Kawa mielona 250 g"));
    }

    @Test
    public void theProductPageShowsThePiecesAndThePackagesOfALayer() throws Exception {
        MainActivity main = openOffer();
        // 120 pieces in 10 packages on a layer.
        SQLite.update(OffersModel.class).set(OffersModel_Table.layerUnits.eq(120f), OffersModel_Table.layerPackages.eq(10f))
                .where(OffersModel_Table.wareId.eq("10007")).execute();
        // The layer counts were written to the stored offer before the tap, so the product page
        // opened now reads 120 and 10.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Herbata czarna 100 torebek")));
        View card = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.ProductPage) ? MainScreenTest.page(main).getView() : null);
        // The info list sits inside a NestedScrollView found by climbing parents. scrolledTo
        // scrolls it until each label is found, and the value is read from the label parent's
        // value_txt.
        View scroll = card.findViewById(R.id.product_info_listview);
        while (!(scroll instanceof NestedScrollView)) scroll = (View) scroll.getParent();
        for (String[] row : new String[][]{{"Sztuk na warstwie", "120"}, {"Opakowań na warstwie", "10"}}) {
            View label = MainScreenTest.scrolledTo(scroll, () -> MainScreenTest.find(card, row[0]));
            assertEquals(row[1], ((TextView) ((View) label.getParent()).findViewById(R.id.value_txt)).getText().toString());
        }
    }

    @Test
    public void aSearchListsTheProductsHoldingThePhraseAndAFilterNarrowsThem() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        // The action button is tapped only once it has a click listener, which shows it has been
        // set up.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> { View v = main.findViewById(R.id.l_button_action); return v != null && v.hasOnClickListeners() ? v : null; }));
        EditText input = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.SEARCH) ? main.findViewById(R.id.page_search_search_input) : null);
        input.requestFocus();
        input.setText("0 g");
        // The suggestions: the phrase in each category of its products.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "w kategorii Kawa i herbata")));
        // Enter is sent as a key-up event, which submits the phrase.
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // 200 g, 250 g, 400 g and 500 g.
        RecyclerView list = searched(main, 4);
        assertNotNull(list);
        // Filters, Producer, one of the producers: only its product of the phrase stays.
        MainScreenTest.tap(main.findViewById(R.id.search_filter_list_item_filter_by));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : MainScreenTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Producent")));
        // Opening the producers applies the filters, which reloads the search: the user picks one once that is over.
        assertNotNull(searched(main, 4));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Zakłady Zbożowe Kłos")));
        // Choosing Zakłady Zbożowe Kłos must leave one row once the search reloads.
        assertNotNull(searched(main, 1));
        // A phrase no product of the producer holds: the page offers it in all categories, and there nothing holds it.
        input.setText("zzqx");
        input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        TextView all = MainScreenTest.waitFor(() -> (TextView) MainScreenTest.shown(main, "Szukaj \"zzqx\" we wszystkich kategoriach"));
        // The all-categories offer must be laid out with a size, not merely present. Its first
        // clickable span is then run directly, as a tap on that text would.
        assertTrue(all.getWidth() > 0 && all.getHeight() > 0);
        ((Spanned) all.getText()).getSpans(0, all.length(), ClickableSpan.class)[0].onClick(all);
        View none = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Brak wyników"));
        assertTrue(none.getWidth() > 0 && none.getHeight() > 0);
        // The all-categories search shows Brak wyników, and its offer text must be gone from the
        // page.
        assertNull(MainScreenTest.shown(main, "Szukaj \"zzqx\" we wszystkich kategoriach"));
    }

    /**
     * The search page's list with this many rows once its reloads are over. The clock stands while the page shows its
     * progress bar (the app's looper thread's work handed over first), so no timer of the page, as the filters' debounced
     * re-apply, starts a reload during another: the rows of the one cut off, once bound, ask for their next page, which
     * cuts off the new one.
     */
    static RecyclerView searched(MainActivity main, int rows) throws Exception {
        // The progress bar is taken from the page current at the call, so a page change during the
        // wait is not followed.
        RecyclerView list = main.findViewById(R.id.page_search_recycler_view);
        View progress = MainScreenTest.page(main).getView().findViewById(R.id.data_progress_bar);
        for (int quiet = 0, i = 0; i < 4000; i++) {
            // Each pass first blocks on an empty task submitted through IM.onLooper(), so the work
            // queued before it there is done. It then runs the main looper's due tasks without
            // moving the clock.
            IM.onLooper().submit(() -> { }).get();
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            // While the bar is visible the quiet count resets and the clock stays put, so no page
            // timer fires during a load.
            if (progress.getVisibility() == View.VISIBLE) {
                quiet = 0;
                continue;
            }
            // Only passes with the bar hidden and the adapter at the wanted count add to quiet.
            // After 31 such passes in a row the list is returned, and any other count restarts
            // from 0.
            quiet = list.getAdapter().getItemCount() == rows ? quiet + 1 : 0;
            if (quiet > 30) return list;
            // The clock moves 10 ms per quiet pass, so 31 passes let about 310 ms of page timers
            // run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // After 4000 passes, at least 20 s of real sleep at 5 ms each, null is returned and
        // callers' assertNotNull fails.
        return null;
    }

    /** A camera frame showing the code. */
    static Bitmap frame(String text, BarcodeFormat format) throws Exception {
        // Encodes the text at a requested 400×400. Each set module becomes a black pixel and each
        // clear one white, and the bitmap takes the matrix's own width and height.
        BitMatrix code = new MultiFormatWriter().encode(text, format, 400, 400);
        Bitmap frame = Bitmap.createBitmap(code.getWidth(), code.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < code.getWidth(); x++) {
            for (int y = 0; y < code.getHeight(); y++) frame.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        return frame;
    }

    @Test
    public void aFedEanFrameShowsItsProductAndAQrFrameFollowsItsLink() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        // Camera permission is granted on the shadow application before the scanner page is
        // opened.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainScreenTest.tap(MainScreenTest.waitFor(() -> { View v = main.findViewById(R.id.l_button_action); return v != null && v.hasOnClickListeners() ? v : null; }));
        View scanner = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.SEARCH) ? main.findViewById(R.id.page_search_navigate_to_scanner) : null);
        MainScreenTest.tap(scanner);
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.BarcodeScanner) ? main : null));
        // ProcessCameraProvider.feed delivers the bitmap as a camera frame, and the EAN
        // 5900000000077 must bring up the ground coffee.
        ProcessCameraProvider.feed(frame("5900000000077", BarcodeFormat.EAN_13));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Kawa mielona 250 g")));
        // The product's code leaves the camera's view: after its 2 s the next code counts.
        Thread.sleep(2100);
        // The QR code carries a product_page deep link for ware 10002, which must open the
        // butter's product page.
        ProcessCameraProvider.feed(frame("fendedex://mhurt?page=product_page&caller_sid=10002", BarcodeFormat.QR_CODE));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.ProductPage) ? MainScreenTest.shown(main, "Masło ekstra 200 g") : null));
    }
}
