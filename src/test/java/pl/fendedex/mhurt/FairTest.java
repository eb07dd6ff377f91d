package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;

import org.junit.Test;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class FairTest extends AppTest {

    @Test
    public void theFairOfferListsTheFairProductsAndOneGoesToTheFairCart() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.FairProductList).go();
        View page = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.FairProductList) ? MainScreenTest.page(main).getView() : null);
        RecyclerView list = page.findViewById(R.id.offer_recycler);
        // The three products of the server's fair offer, not the whole offer.
        assertEquals(3, MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null).intValue());
        View row = MainScreenTest.waitFor(() -> MainScreenTest.find(list, "Kawa mielona 250 g"));
        while (row.getParent() != list) row = (View) row.getParent();
        MainScreenTest.tap(row.findViewById(R.id.plus));
        // The fair counts in packages: one carton of 12, in the fair cart only.
        assertEquals(12, MainScreenTest.waitFor(() -> CartManager.INSTANCE.getCartRepository(true).getCartItemCount("10006")), 0);
        assertNull(CartManager.INSTANCE.getCartRepository(false).getCartItemCount("10006"));
    }
}
