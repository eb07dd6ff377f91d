/*
 * Builds shopping lists through the My lists and single-list screens of MainActivity, then checks
 * the local DBFlow table and the server, which it queries with Rest. The network is switched off
 * before a list is created. It is switched on or left off at save time, so a list is either sent
 * at once or kept locally with its to-synchronise flag set. Later calls show whether a kept list
 * is sent once and only once, and whether a deleted list leaves both stores. The onPage and
 * shownById helpers give null until the view exists, so waitFor can poll them.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.find;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Modules.shopping_lists.ShoppingListsFragment;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListRepository;
import com.mivivik.library.Modules.shopping_lists.SingleShoppingListFragment;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.stream.Collectors;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class ShoppingListTest extends AppTest {

    /** The shown view with this text on the current page. */
    static View onPage(MainActivity main, String text) {
        // Null while the current page has no view yet, so callers inside waitFor keep polling.
        return page(main).getView() == null ? null : find(page(main).getView(), text);
    }

    static View shownById(MainActivity main, int id) {
        View v = page(main).getView() == null ? null : page(main).getView().findViewById(id);
        // A view that exists but is not visible counts as absent.
        return v != null && MainScreenTest.seen(v) ? v : null;
    }

    static void network(boolean on) {
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The first call records the active network while it is on, and later calls restore that
        // object. If the first call came while offline, `online` would stay null and network(true)
        // could not reconnect.
        if (online == null) online = network.getActiveNetworkInfo();
        shadowOf(network).setActiveNetworkInfo(on ? online : null);
    }

    /**
     * Static, so the captured network lasts across tests in the same JVM.
     */
    static NetworkInfo online;

    /**
     * My lists, "new list", a name, a product found by the (offline) search with a count, added;
     * then saved, online or not.
     */
    static void createList(MainActivity main, String name, boolean saveOnline) throws Exception {
        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        View create = waitFor(() -> shownById(main, R.id.create_new_list_btn));
        // Offline before "create" is tapped, so the new list page and its product search start
        // without a connection.
        network(false);
        tap(create);
        EditText title = waitFor(() -> page(main) instanceof SingleShoppingListFragment ? (EditText) shownById(main, R.id.shopping_list_name_value) : null);
        title.setText(name);
        ((EditText) shownById(main, R.id.search_by_value)).setText("Mleko");
        tap(waitFor(() -> onPage(main, "Mleko 3,2% 1 l")));
        // The plus button appears only after a product is chosen, hence the wait; the second tap
        // raises the count again.
        tap(waitFor(() -> shownById(main, R.id.plus)));
        tap(shownById(main, R.id.plus));
        tap(shownById(main, R.id.add_item_to_list_btn));
        // The network state at the moment of saving decides whether the list is sent now or kept
        // for later.
        network(saveOnline);
        tap(shownById(main, R.id.save_btn));
    }

    /** The list of this name once the server has it. */
    static ShoppingList sent(String name) throws Exception {
        // A list counts as sent only with a positive id and no to-synchronise flag. A list saved
        // offline stays flagged, so this waits until a later online pass clears the flag.
        return waitFor(() -> SQLite.select().from(ShoppingList.class).queryList().stream()
                .filter(l -> name.equals(l.getName()) && l.getId() > 0 && !l.isToSynchronise()).findFirst().orElse(null));
    }

    static List<ShoppingList> onServer(long id) throws Exception {
        // Reads the server's copy by id for the current user's business unit. The body is a list,
        // and tests read its first element.
        return Rest.apiOnline().retrieveShoppingList(User.getInstance().getBusinessUnit(), id).execute().body();
    }

    @Test
    public void aListMadeFromSearchIsOnTheServerOpensAndGoesToTheCart() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        createList(main, "Na weekend", true);
        ShoppingList list = sent("Na weekend");
        // The server holds the product picked from the search as the list's first position.
        assertEquals("10001", onServer(list.getId()).get(0).getPositions().get(0).getWareId());

        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        tap(waitFor(() -> onPage(main, "Na weekend")));
        tap(waitFor(() -> shownById(main, R.id.check_all_text)));
        tap(waitFor(() -> shownById(main, R.id.add_products)));
        // "Check all" followed by "add products" puts the list's product into the cart.
        assertNotNull(waitFor(() -> BasketUtils.cart().findBasket("10001")));
        // The cart, one product more, goes back to the list from the cart's actions.
        CartTest.count("10002", 1);
        CartSocketTest.openCart(main, 2);
        View cart = page(main).getView();
        // The cart actions are opened only once no item is in progress and the progress bar is
        // hidden, so the later list update includes both products.
        tap(waitFor(() -> CartManager.INSTANCE.getCartItemsInProgress().isEmpty() && !cart.findViewById(R.id.cart_progress_bar).isShown()
                ? MainScreenTest.shown(main, main.getString(R.string.actions_in_cart)) : null));
        tap(MainScreenTest.dialog(main.getString(R.string.action_add_to_list)));
        tap(OrderTest.inDialog(R.id.add_to_list));
        // A failed request becomes null, so polling goes on until the server's list has both
        // positions.
        assertNotNull(waitFor(() -> { try { return onServer(list.getId()).get(0).getPositions().size() == 2 ? true : null; } catch (Exception e) { return null; } }));
    }

    @Test
    public void aListKeptOfflineIsSentWhenMyListsOpenOnline() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        createList(main, "Na później", false);
        assertNotNull(waitFor(() -> page(main) instanceof ShoppingListsFragment ? true : null));
        // querySingle holds here because this test's list is the only row, and saving it offline
        // flagged it.
        assertEquals(true, SQLite.select().from(ShoppingList.class).querySingle().isToSynchronise());
        network(true);
        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        ShoppingList list = sent("Na później");
        assertEquals("Na później", onServer(list.getId()).get(0).getName());
        Object first = page(main);
        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        // My lists is opened a second time and the test waits for a new, resumed page. Any
        // repeated sync from that opening has then run before rows and the server are counted.
        assertNotNull(waitFor(() -> page(main) != first && page(main).isResumed() ? true : null));
        List<ShoppingList> rows = SQLite.select().from(ShoppingList.class).queryList().stream()
                .filter(l -> "Na później".equals(l.getName())).collect(Collectors.toList());
        assertEquals(1, rows.size());
        assertEquals(false, rows.get(0).isToSynchronise());
        // nor a second copy on the server, which gives each new list the next id
        assertEquals(404, Rest.apiOnline().retrieveShoppingList(User.getInstance().getBusinessUnit(), list.getId() + 1).execute().code());
    }

    @Test
    public void aDeletedListLeavesTheServerAndMyLists() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        createList(main, "Do usunięcia", true);
        ShoppingList list = sent("Do usunięcia");
        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        tap(waitFor(() -> onPage(main, "Do usunięcia")));
        tap(waitFor(() -> shownById(main, R.id.edit_btn)));
        tap(waitFor(() -> shownById(main, R.id.delete_shopping_list)));
        String yes = main.getString(R.string.yes);
        // The delete is confirmed through the latest dialog's "yes" button, polled until the
        // dialog exists.
        tap(waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), yes)));
        // The repository gives null once the list's local row is gone.
        assertNotNull(waitFor(() -> new ShoppingListRepository().provideShoppingListItem(list.getId()) == null ? true : null));
        // nor a second copy on the server, which gives each new list the next id
        assertEquals(404, Rest.apiOnline().retrieveShoppingList(User.getInstance().getBusinessUnit(), list.getId()).execute().code());
    }
}
