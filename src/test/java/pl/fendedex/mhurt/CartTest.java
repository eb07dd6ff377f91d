/*
 * Covers the cart end to end against the test server: setting counts, merging with the server's
 * cart, deleting, cleaning, sending an order, the cart page and the order summary. count and merge
 * are the shared steps, and each test starts logged in through SyncTest.logInAndSync or from the
 * main screen. Most tests read the result twice: from the local cart through BasketUtils and from
 * the server's cart as merge returns it.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.Order;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;
import com.mivivik.library.Pages.BasketPage.CartSyncManager;
import com.mivivik.library.Pages.BasketPage.GetCartListSyncManager;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.BasketPage.summary.AssortmentOrderIItem;
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPage;
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPageViewModel;
import com.mivivik.library.Pages.BasketPage.summary.spinner.BasketSummarySpinner;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.AppInfo;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class CartTest extends AppTest {

    /** Sets the count as an offer list's counter does and waits for the cart's answer. */
    static void count(String wareId, double count) throws Exception {
        // The current local count is passed as the old count, 0 when the ware isn't in the cart
        // yet.
        BasketItem item = BasketUtils.cart().findBasket(wareId);
        AtomicReference<Object> done = new AtomicReference<>();
        CartManager.INSTANCE.updateCartItemCount(OffersModel.from(wareId), item == null ? 0 : item.getCount(), count,
                OfferSource.OFFER, 0, false).subscribe(done::set, done::set);
        assertNotNull(LoginTest.waitFor(done::get));
    }

    /** Merges the cart with the server; the server's cart after it, ware id → count. */
    static Map<String, Double> merge() throws Exception {
        AtomicReference<Object> done = new AtomicReference<>();
        // The callback's result is turned into a string that must start with Success, and is shown
        // as the assertion's message if not.
        CartSyncManager.sync(false, false, r -> { done.set(r); return kotlin.Unit.INSTANCE; });
        String result = String.valueOf(LoginTest.waitFor(done::get));
        assertTrue(result, result.startsWith("Success"));
        Map<String, Double> cart = new TreeMap<>();
        // Read straight from the server's cart after the sync, so the map is the server's view,
        // not the local one.
        for (BasketItem i : CartManager.INSTANCE.getBaseCartRepositoryOnline().getCartItemsRawObs().blockingGet()) {
            cart.put(i.getWareId(), i.getCount());
        }
        return cart;
    }

    @Test
    public void addedProductsAreInTheDatabaseAndOnTheServer() throws Exception {
        SyncTest.logInAndSync(() -> { });
        count("10001", 3);
        count("10002", 1);
        assertEquals(3, BasketUtils.cart().findBasket("10001").getCount(), 0);
        assertEquals(2, BasketUtils.cart().count());
        assertEquals(Map.of("10001", 3.0, "10002", 1.0), merge());
    }

    @Test
    public void twoCartDownloadsAskedWhileTheBackgroundIsBusyShareOneSync() throws Exception {
        SyncTest.logInAndSync(() -> { });
        count("10001", 3);
        AtomicInteger finished = new AtomicInteger();
        // Counts every SyncCartFinishedEvent; two syncs would raise it to 2.
        SyncCartFinishedEvent listener = success -> finished.incrementAndGet();
        Event.Bus.register(SyncCartFinishedEvent.class, listener);
        // Every background thread busy while both requests come, one after the other, on the UI thread.
        CountDownLatch busy = new CountDownLatch(1);
        // The pool is cast to ThreadPoolExecutor only to read its core size; each task blocks on
        // the latch until countDown.
        for (int i = 0; i < ((ThreadPoolExecutor) IM.onBg()).getCorePoolSize(); i++) IM.onBg().execute(() -> { try { busy.await(); } catch (InterruptedException e) { } });
        AtomicInteger answered = new AtomicInteger();
        GetCartListSyncManager.sync(false, r -> { answered.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        GetCartListSyncManager.sync(false, r -> { answered.incrementAndGet(); return kotlin.Unit.INSTANCE; });
        // Releases the pool so the queued work can run.
        busy.countDown();
        // Both callers get an answer even though only one sync should run.
        assertNotNull(MainScreenTest.waitFor(() -> answered.get() == 2 ? true : null));
        // Time for a second download's answer.
        for (int i = 0; i < 20; i++) {
            // Each of the twenty rounds advances the main looper by 100 ms and gives background
            // threads 50 ms, so a second sync would have time to finish and post its event.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Exactly one finish event: the two requests shared one sync, and the count of 10001 is
        // unchanged.
        assertEquals(1, finished.get());
        assertEquals(3, BasketUtils.cart().findBasket("10001").getCount(), 0);
    }

    @Test
    public void countsChangeCheckedItemsDeleteAndTheCartCleans() throws Exception {
        SyncTest.logInAndSync(() -> { });
        count("10001", 3);
        count("10002", 1);
        count("10003", 2);
        merge();
        // Changed after the merge, so the next merge must carry 5, not 3, to the server.
        count("10001", 5);
        AtomicReference<Object> deleted = new AtomicReference<>();
        CartManager.INSTANCE.getCartRepository(false).deleteSelectedItemsFromCart(List.of("10002"), OfferSource.CART,
                () -> { deleted.set(true); return kotlin.Unit.INSTANCE; }).subscribe();
        assertNotNull(LoginTest.waitFor(deleted::get));
        // The deleted ware is gone locally before the merge checks the server.
        assertNull(BasketUtils.cart().findBasket("10002"));
        assertEquals(Map.of("10001", 5.0, "10003", 2.0), merge());

        AtomicReference<Object> cleaned = new AtomicReference<>();
        // cleaned receives either the emitted value or the error; only an emitted true passes the
        // assertion below.
        CartManager.INSTANCE.getCartRepository(false).cleanCart(false, null, OfferSource.CART).subscribe(cleaned::set, cleaned::set);
        assertEquals(true, LoginTest.waitFor(cleaned::get));
        assertEquals(0, BasketUtils.cart().count());
        assertEquals(Map.of(), merge());
        // Still empty after the merge, so the server gave nothing back to the cleaned cart.
        assertEquals(0, BasketUtils.cart().count());
    }

    @Test
    public void aSentOrderIsTakenByTheServerAndEmptiesTheCart() throws Exception {
        SyncTest.logInAndSync(() -> { });
        count("10001", 2);
        count("10005", 4);
        merge();
        List<String> ids = List.of("10001", "10005");
        OrderSummaryPageViewModel summary = new OrderSummaryPageViewModel();
        // Loads the summary rows for both wares; they arrive through getData() once set.
        summary.refreshDataDb(ids, new HashMap<>());
        List<AssortmentOrderIItem> rows = LoginTest.waitFor(() -> summary.getData().getValue());
        assertEquals(1, rows.size());
        summary.executeOrderRequest(ids, rows, false, false);
        // The send result is read as a string; Success(OK) is what a sent order gives here.
        assertEquals("Success(OK)", String.valueOf(LoginTest.waitFor(() -> summary.getOrderSendResult().getValue())));
        assertEquals(0, BasketUtils.cart().count());
        assertEquals(Map.of(), merge());
    }

    @Test
    public void theCartPageListsTheCartAndItsValueAndDeletesTheCheckedProducts() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        count("10001", 3);
        count("10002", 1);
        NavigationRequest.toPage(SpecialPage.Cart).go();
        View cart = MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.Cart) ? MainScreenTest.page(main).getView() : null);
        RecyclerView list = cart.findViewById(R.id.recycler_view);
        // Waits for a non-empty adapter, then expects the two products as two rows.
        assertEquals(2, MainScreenTest.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 ? list.getAdapter().getItemCount() : null).intValue());
        // 3 × 3.20 + 1 × 6.90 of the checked products.
        assertEquals("16,50 zł", ((TextView) cart.findViewById(R.id.checked_netto)).getText().toString());
        // The cart's actions delete the checked products, once confirmed, on the server too.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> CartManager.INSTANCE.getCartItemsInProgress().isEmpty()
                && !cart.findViewById(R.id.cart_progress_bar).isShown() ? MainScreenTest.shown(main, main.getString(R.string.actions_in_cart)) : null));
        // Picks the delete action from the actions dialog, then confirms it with the positive
        // button.
        MainScreenTest.tap(MainScreenTest.dialog(main.getString(R.string.action_delete_products)));
        MainScreenTest.tap(OrderTest.inDialog(R.id.button_positive));
        // Waits for the local cart to empty and for the sync to finish, so the merge below sees
        // the server's result.
        assertNotNull(MainScreenTest.waitFor(() -> BasketUtils.cart().count() == 0 && !CartSyncManager.INSTANCE.getSyncInProgress() ? cart : null));
        assertEquals(Map.of(), merge());
    }

    @Test
    public void theSummaryScrollsToItsTransportAndTheOrderTakesTheOneChosen() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        count("10001", 2);
        count("10005", 4);
        NavigationRequest.toPage(SpecialPage.Cart).go();
        MainScreenTest.tap(MainScreenTest.waitFor(() -> ShoppingListTest.shownById(main, R.id.submit_order)));
        // The summary counts as ready only when it is the current page, no cart item or sync is in
        // progress, and the transport choice is shown.
        View summary = MainScreenTest.waitFor(() -> MainScreenTest.page(main) instanceof OrderSummaryPage && CartManager.INSTANCE.getCartItemsInProgress().isEmpty()
                && !CartSyncManager.INSTANCE.getSyncInProgress() && ShoppingListTest.shownById(main, R.id.transport_value) != null ? MainScreenTest.page(main).getView() : null);
        BasketSummarySpinner<?> transport = summary.findViewById(R.id.transport_value);
        // The list scrolls within the room above the buttons until the transport's choice shows whole.
        MainScreenTest.tap(MainScreenTest.scrolledTo(summary.findViewById(R.id.nested_scroll), () -> transport.findViewById(R.id.spinner_text)));
        // The spinner's menu exists only after the tap; its content view is searched for the
        // option to pick.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> transport.getMenu() == null ? null : MainScreenTest.find(transport.getMenu().getContentView(), "Własny")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.find(transport, "Własny")));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> { View b = summary.findViewById(R.id.order_button); return b.isEnabled() ? b : null; }));
        // The dialog with the history orders button appears once the order is sent.
        assertNotNull(OrderTest.inDialog(R.id.button_history_orders));
        // The data's orders name no transport: the one sent names the chosen one.
        assertEquals(List.of("W"), Rest.apiOnline().getOrders(AppInfo.getUuidPerInstallation()).execute().body().stream()
                .map(Order::getTransport).filter(t -> t != null).collect(Collectors.toList()));
    }
}
