package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.*;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfMultiAdapter;
import com.mivivik.library.Pages.ChemistryShelfPage.scanner.ShelfScannerPage;

import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowContentResolver;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class ShelfTest extends AppTest {

    static MainActivity openShelf() throws Exception {
        MainActivity main = openMainAlone();
        PromotionTest.fromDrawer(main, "Półka chemiczna");
        return waitFor(() -> page(main).isPage(-1, SpecialPage.ChemistryShelf) ? main : null);
    }

    static View onShelf(MainActivity main, String text) throws Exception {
        RecyclerView list = main.findViewById(R.id.shelfs_recycler);
        list.scrollToPosition(0);
        return waitFor(() -> { View v = find(list, text); if (v == null) list.scrollBy(0, 300); return v; });
    }

    @Test
    public void searchNarrowsTheShelf() throws Exception {
        MainActivity main = openShelf();
        // The first rack from the server, then only the phrase's product.
        assertNotNull(onShelf(main, "Płyn do naczyń 1 l"));
        ((EditText) main.findViewById(R.id.editText_go_to_product)).setText("proszek");
        RecyclerView.Adapter<?> list = ((RecyclerView) main.findViewById(R.id.shelfs_recycler)).getAdapter();
        assertNotNull(waitFor(() -> ((ChemistryShelfMultiAdapter) list).getProductsCount() == 1 ? list : null));
        assertNotNull(onShelf(main, "Proszek do prania 3 kg"));
    }

    /** The shelf's filter dialog opened; its rows: rack, shelf price, category, manufacturer, brand. */
    static RecyclerView filterRows(MainActivity main) throws Exception {
        tap(main.findViewById(R.id.filter_frame));
        return waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> (RecyclerView) d.findViewById(R.id.complaint_filter_recycler)).filter(r -> r != null && r.getChildCount() > 0).findFirst().orElse(null));
    }

    static void showsProducts(MainActivity main, int count) throws Exception {
        RecyclerView.Adapter<?> list = ((RecyclerView) main.findViewById(R.id.shelfs_recycler)).getAdapter();
        assertNotNull(waitFor(() -> ((ChemistryShelfMultiAdapter) list).getProductsCount() == count ? list : null));
    }

    @Test
    public void aRackChosenInTheFilterNarrowsTheShelf() throws Exception {
        MainActivity main = openShelf();
        assertNotNull(onShelf(main, "Płyn do naczyń 1 l"));
        tap(filterRows(main).getChildAt(0)); // the rack row ("Regał") comes first
        dialog("Regał 1").performClick(); // the rack's radio button in the rack dialog
        // Of the shelf's five products, the server sends rack 1's two; the filter's clear brings back all five.
        showsProducts(main, 2);
        tap(dialog("Wyczyść filtry"));
        showsProducts(main, 5);
    }

    @Test
    public void categoryBrandAndPriceChosenInTheFilterNarrowTheShelf() throws Exception {
        MainActivity main = openShelf();
        assertNotNull(onShelf(main, "Płyn do naczyń 1 l"));
        showsProducts(main, 5);
        RecyclerView rows = filterRows(main);
        // A category (its choices from the shelf's offers in the database, sent to the server): the three drinks.
        tap(rows.getChildAt(2));
        tap(((View) dialog("Napoje").getParent()).findViewById(R.id.item_category_filter_child_rb));
        showsProducts(main, 3);
        // A brand (its choices from the database view of the shelf's offers, searched, sent to the server): two of them.
        tap(waitFor(() -> rows.getChildAt(4)));
        ((EditText) dialog("Marka").getRootView().findViewById(R.id.page_choice_parameter_search)).setText("kawowy");
        dialog("Kawowy Dom").performClick();
        showsProducts(main, 2);
        // The shelf price changed in the last 7 days (filtered in the database): one of them.
        tap(waitFor(() -> rows.getChildAt(1)));
        dialog("Ostatnie 7 dni").performClick();
        showsProducts(main, 1);
        assertNotNull(onShelf(main, "Kawa mielona 250 g"));
    }

    @Test
    public void aListedProductsShelfLinkOpensItsShelf() throws Exception {
        MainActivity main = openShelf();
        assertNotNull(onShelf(main, "Płyn do naczyń 1 l"));
        View products = main.findViewById(R.id.products_switch); // the switch to the products listed, each under its rack and shelf
        assertTrue(seen(products));
        products.performClick();
        tap(filterRows(main).getChildAt(0));
        dialog("Regał 1").performClick();
        showsProducts(main, 2);
        // A filtered product's link to its shelf: the shelf page opens anew at it.
        Object listed = page(main);
        tap(onShelf(main, main.getString(R.string.go_to_shelf)));
        assertNotNull(waitFor(() -> page(main) != listed && page(main).isPage(-1, SpecialPage.ChemistryShelf) ? main : null));
    }

    @Test
    public void planogramDialogListsAndOpensPlanograms() throws Exception {
        MainActivity main = openShelf();
        tap(waitFor(() -> shown(main, "Zobacz planogram")));
        tap(((View) dialog("Regał 1 - chemia gospodarcza").getParent()).findViewById(R.id.download));
        // The server's PDF saved under the planogram's name and offered to open.
        assertNotNull(waitFor(() -> { Intent i = shadowOf(main).getNextStartedActivity(); return i != null && Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null; }));
        List<ShadowContentResolver.InsertStatement> saved = shadowOf(main.getApplication().getContentResolver()).getInsertStatements();
        assertEquals("Regał 1 - chemia gospodarcza.pdf", saved.get(saved.size() - 1).getContentValues().getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
    }

    @Test
    public void scannedEanShowsRackAndAddsToCart() throws Exception {
        MainActivity main = openShelf();
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        tap(main.findViewById(R.id.camera_frame));
        assertNotNull(waitFor(() -> page(main) instanceof ShelfScannerPage ? main : null));
        ProcessCameraProvider.feed(OfferTest.frame("5900000000114", BarcodeFormat.EAN_13));
        View page = page(main).getView();
        assertNotNull(waitFor(() -> find(page, "Proszek do prania 3 kg")));
        assertNotNull(find(page, "Regał 1"));
        tap(page.findViewById(R.id.scanned_product_info_recycler_view).findViewById(R.id.plus));
        assertNotNull(waitFor(() -> BasketUtils.cart().findBasket("10010")));
    }
}
