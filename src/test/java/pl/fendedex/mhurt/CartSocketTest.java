/*
 * Checks that the cart stays in step with the server over the cart socket. openMainConnected opens
 * the main screen and waits for the socket to connect; serverCart polls the server's cart until it
 * matches; openCart shows the cart page. The tests change the cart in the app and see the server's
 * cart follow, then change it through the REST API and see the open cart follow.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.rest.OrderRequest;
import com.mivivik.library.DataSources.models.rest.OrderRequestPostition;
import com.mivivik.library.DataSources.models.rest.basket.CartItem;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.BasketPage.socket.SocketOrdersToBasket;
import com.mivivik.library.Rest.Rest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicReference;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class CartSocketTest extends AppTest {

    /** The main screen, with the cart socket connected (the app in focus, online, logged in). */
    static MainActivity openMainConnected() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        // The network state, as the system broadcasts it (sticky) to the receivers of connectivity changes.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Waits until the cart manager has a socket and it reports connected, which the tests need
        // before they change the cart.
        assertNotNull(MainScreenTest.waitFor(() -> CartManager.INSTANCE.getSocket() != null && CartManager.INSTANCE.getSocket().isConnected() ? true : null));
        return main;
    }

    /** The server's cart (its cart list, no merge) once it is the expected one. */
    static Map<String, Double> serverCart(Map<String, Double> expected) throws Exception {
        return MainScreenTest.waitFor(() -> {
            // A TreeMap keyed by ware id; Map.equals compares only the entries, so it can equal
            // the Map.of the tests pass in.
            Map<String, Double> cart = new TreeMap<>();
            for (BasketItem i : CartManager.INSTANCE.getBaseCartRepositoryOnline().getCartItemsRawObs().blockingGet()) {
                cart.put(i.getWareId(), i.getCount());
            }
            // Returns null until the server's cart matches, so waitFor keeps polling.
            return cart.equals(expected) ? cart : null;
        });
    }

    @Test
    public void theCartsChangesReachTheServerOverTheSocket() throws Exception {
        openMainConnected();
        CartTest.count("10001", 3);
        CartTest.count("10002", 1);
        CartTest.count("10003", 2);
        CartTest.count("10004", 1);
        assertEquals(Map.of("10001", 3.0, "10002", 1.0, "10003", 2.0, "10004", 1.0), serverCart(Map.of("10001", 3.0, "10002", 1.0, "10003", 2.0, "10004", 1.0)));
        // A zero count removes 10001 from the cart.
        CartTest.count("10001", 0);
        AtomicReference<Object> deleted = new AtomicReference<>();
        // The completion callback is a Kotlin function, hence the Unit return; subscribe() starts
        // the deletion, and the flag the callback sets is what the test waits on.
        CartManager.INSTANCE.getCartRepository(false).deleteSelectedItemsFromCart(List.of("10002"), OfferSource.CART,
                () -> { deleted.set(true); return kotlin.Unit.INSTANCE; }).subscribe();
        assertNotNull(LoginTest.waitFor(deleted::get));
        assertEquals(Map.of("10003", 2.0, "10004", 1.0), serverCart(Map.of("10003", 2.0, "10004", 1.0)));
        // Clearing the whole cart must leave the server's cart empty.
        CartManager.INSTANCE.getCartRepository(false).cleanCart(false, null, OfferSource.CART).subscribe();
        assertEquals(Map.of(), serverCart(Map.of()));
    }

    /** Opens the cart page; its list once it shows n items. */
    static RecyclerView openCart(MainActivity main, int n) throws Exception {
        NavigationRequest.toPage(SpecialPage.Cart).go();
        // Waits until the current page is the cart page, then takes its view.
        View cart = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.Cart) ? MainScreenTest.page(main).getView() : null);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // The adapter may be set after the page shows, so both its presence and its item count n
        // are awaited.
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n ? true : null));
        return list;
    }

    @Test
    public void aProductAddedElsewhereReachesTheOpenCart() throws Exception {
        MainActivity main = openMainConnected();
        CartTest.count("10001", 3);
        RecyclerView list = openCart(main, 1);
        // The user's other client (the web shop) adds a product through the cart API; the hub passes it on.
        Rest.apiOnline().addToCart(new CartItem().fromOffersModel(null, OffersModel.from("10004"), 2)).blockingGet();
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 2 ? true : null));
        assertEquals(2, BasketUtils.cart().findBasket("10004").getCount(), 0);
    }

    @Test
    public void anOrderMovedToTheCartElsewhereReachesTheOpenCart() throws Exception {
        MainActivity main = openMainConnected();
        CartTest.count("10002", 1);
        RecyclerView list = openCart(main, 1);
        // The user's other client moves order ZAM-1001-0001 (48 × 10001, 12 × 10006) to the cart.
        SocketOrdersToBasket request = new SocketOrdersToBasket();
        request.setRange("wszystko");
        for (Order o : Rest.apiOnline().getOrders("web").execute().body()) {
            // Orders are listed by display id; the request takes the numeric order id as a string.
            if (o.getId().equals("ZAM-1001-0001")) request.setOrderIds(List.of(String.valueOf(o.getOrderId())));
        }
        Rest.apiOnline().rewriteOrderToBasket(request).blockingGet();
        // Three rows: 10002 from before plus 48 of 10001 and 12 of 10006 from the order.
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 3 && BasketUtils.cart().findBasket("10001") != null
                && BasketUtils.cart().findBasket("10001").getCount() == 48 && BasketUtils.cart().findBasket("10006").getCount() == 12 ? true : null));
    }

    @Test
    public void anOrderSentElsewhereClearsItsAssortmentFromTheOpenCart() throws Exception {
        MainActivity main = openMainConnected();
        CartTest.count("10001", 2);
        CartTest.count("10005", 4);
        RecyclerView list = openCart(main, 2);
        // The user's other client sends 10001 as an order of assortment 1, clearing the cart.
        OrderRequest order = new OrderRequest().setAssortmentType(1).setElements(List.of(new OrderRequestPostition(BasketUtils.cart().findBasket("10001"))));
        // The order is built from the app's own row for 10001 and sent through the REST API; the
        // server answers true.
        assertEquals(true, Rest.apiOnline().orderFromBasket("ECT", true, List.of(order)).execute().body());
        // Both rows go, 10005 too though it isn't in the order, and the server's cart ends empty.
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 0 && BasketUtils.cart().count() == 0 ? true : null));
        assertEquals(Map.of(), serverCart(Map.of()));
    }
}
