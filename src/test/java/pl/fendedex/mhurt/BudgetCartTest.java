/*
 * Follows ware 10008's budget price through the cart. onServer polls the server's cart until
 * 10008's row has a given count and budget price, and lowered puts five in the cart and lowers the
 * price once. The tests then delete the row, let a refresh sync reset the price after the server
 * ends its promotion, and lower the price twice from the cart page.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.BasketPage.services.BudgetService;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

public class BudgetCartTest extends AppTest {

    /** The server's cart row of 10008 (budget promotion PB-1, net 1.20) once it has this count and budget price. */
    static BasketItem onServer(double count, double budgetPrice) throws Exception {
        return MainScreenTest.waitFor(() -> {
            for (BasketItem i : CartManager.INSTANCE.getBaseCartRepositoryOnline().getCartItemsRawObs().blockingGet()) {
                // Count and budget price are compared with ==, so the expected values must be
                // exactly what the server's cart holds.
                if (i.getWareId().equals("10008") && i.getCount() == count && i.getBudgetPrice() == budgetPrice) return i;
            }
            return null;
        });
    }

    /** 10008 × 5 put into the cart at its budget price 1.20, which is then lowered to 1.10 on the server. */
    private static void lowered() throws Exception {
        SyncTest.logInAndSync(() -> { });
        CartTest.count("10008", 5);
        assertNotNull(onServer(5, 1.20));
        // Lowers 10008's budget price with a callback that does nothing; the next line waits for
        // 1.10 to reach the server.
        BudgetService.onPriceDrop(false, OffersModel.from("10008"), () -> { }, null, null);
        assertNotNull(onServer(5, 1.10));
    }

    @Test
    public void aBudgetProductIsSavedWithItsLoweredPriceAndDeleted() throws Exception {
        lowered();
        // The local cart gets the lowered price after the server does; any difference below 0.001
        // is accepted.
        assertNotNull(MainScreenTest.waitFor(() -> Math.abs(BasketUtils.cart().findBasket("10008").getBudgetPrice() - 1.10) < 0.001 ? true : null));
        CartTest.count("10008", 0);
        assertEquals(Map.of(), CartSocketTest.serverCart(Map.of()));
        assertNull(BasketUtils.cart().findBasket("10008"));
    }

    @Test
    public void aBudgetPriceWhosePromotionEndedIsResetByTheNextSync() throws Exception {
        lowered();
        // The server drops 10008's budget promotion before the refresh sync starts.
        server.data.product("10008").budgetPromotion = null;
        // Setting ARG_IS_REFRESH runs a refresh sync; afterwards the server's row has budget price
        // 0 and the local row is back at 1.20.
        Robolectric.buildActivity(SyncActivity.class, new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class)
                .putExtra(SyncActivity.ARG_IS_REFRESH, true)).setup();
        assertNotNull(onServer(5, 0));
        assertNotNull(MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10008").getBudgetPrice() == 1.20 ? true : null));
    }

    /** 10008 is also the hit of the day (25 % off: 0,90 zł); its row and the total keep that price, below the budget
     *  price lowered from the row. */
    @Test
    public void aBudgetPriceLoweredTwiceFromTheCartRowLeavesTheTotalTheSumOfTheRows() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        CartTest.count("10008", 18);
        NavigationRequest.toPage(SpecialPage.Cart).go();
        RecyclerView rows = (RecyclerView) MainScreenTest.waitFor(() -> ShoppingListTest.shownById(main, R.id.recycler_view));
        for (double price : new double[] {1.10, 1.00}) {
            // The list scrolls on to the row until its budget button shows whole.
            MainScreenTest.tap(MainScreenTest.scrolledTo(rows, () -> ShoppingListTest.shownById(main, R.id.badget_drop_btn)));
            // Each tap lowers the price one step, 1.20 to 1.10 and then to 1.00, and the server
            // must hold it before the next tap.
            assertNotNull(onServer(18, price));
        }
        assertNotNull(MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10008").getBudgetPrice() == 1.00 ? true : null));
        assertEquals("0,90 zł", ((TextView) ShoppingListTest.shownById(main, R.id.item_list_basket_page_price)).getText().toString());
        // The total is the sum of the rows at the 0.90 row price: 18 × 0.90 = 16.20.
        assertEquals("16,20 zł", ((TextView) main.findViewById(R.id.checked_netto)).getText().toString());
    }
}
