package pl.fendedex.mhurt;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.*;

import android.Manifest;
import android.view.View;
import android.widget.EditText;

import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.recyclerview.widget.RecyclerView;
import com.google.zxing.BarcodeFormat;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Pages.ChemistryShelfPage.ChemistryShelfMultiAdapter;
import com.mivivik.library.Pages.ChemistryShelfPage.scanner.ShelfScannerPage;

import org.junit.Test;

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

    @Test
    public void planogramDialogListsPlanograms() throws Exception {
        MainActivity main = openShelf();
        tap(waitFor(() -> shown(main, "Zobacz planogram")));
        assertNotNull(dialog("Regał 1 - chemia gospodarcza"));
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
