/*
 * Robolectric tests of sending, listing, cancelling, confirming and saving orders, along with
 * static helpers that OrderDetailsTest shares. sendOrder puts an order on the server the way the
 * summary page does, without the UI: it reads the rows through OrderSummaryPageViewModel, sends
 * them, and waits for "Success(OK)". openSaved works the same way through saveOrder, and then
 * opens the saved order's page from the list. action picks an option of that page's actions sheet.
 * Tests then check totals on the list, or the cart through BasketUtils and CartTest.merge. Any
 * wait goes through waitFor with lambdas that yield null until the state is reached.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.app.Dialog;
import android.view.View;


import androidx.test.platform.app.InstrumentationRegistry;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Pages.BasketPage.CartSyncManager;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.BasketPage.summary.AssortmentOrderIItem;
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPage;
import com.mivivik.library.Pages.BasketPage.summary.OrderSummaryPageViewModel;
import com.mivivik.library.Pages.SavedOrderProductsPage.SavedOrderProductsPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class OrderTest extends AppTest {

    /** Sends the cart's products as the order summary does. */
    static void sendOrder(String... ids) throws Exception {
        // The result is not used here, and the call comes before the summary reads the products.
        CartTest.merge();
        OrderSummaryPageViewModel summary = new OrderSummaryPageViewModel();
        // The summary is loaded for just the given ware ids, with an empty map as its second
        // argument.
        summary.refreshDataDb(List.of(ids), new HashMap<>());
        // The send needs the summary's rows, so it waits until getData holds them.
        List<AssortmentOrderIItem> rows = LoginTest.waitFor(() -> summary.getData().getValue());
        summary.executeOrderRequest(List.of(ids), rows, false, false);
        // The result is compared by its string form, so this waits until a result has been posted.
        assertEquals("Success(OK)", String.valueOf(LoginTest.waitFor(() -> summary.getOrderSendResult().getValue())));
    }

    /** Opens the order list from the navigation bar. */
    static View orders(MainActivity main) throws Exception {
        tap(waitFor(() -> shown(main, "Zamówienia")));
        // The "Nowe" label is returned only once the order list is the shown page; callers climb
        // from it to the row's buttons.
        return waitFor(() -> page(main).isPage(-1, SpecialPage.OrderList) ? shown(main, "Nowe") : null);
    }

    /** The view with this id in the dialog shown last, once it is there. */
    static View inDialog(int id) throws Exception {
        return waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            // A missing or hidden dialog yields null, so waitFor keeps polling until the latest
            // dialog shows the view.
            return d == null || !d.isShowing() ? null : d.findViewById(id);
        });
    }

    @Test
    public void aSentOrderIsListedWithItsStatusAndValue() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        CartTest.count("10001", 2);
        CartTest.count("10005", 4);
        sendOrder("10001", "10005");
        assertNotNull(orders(main));
        // 18,80 zł is 6,40 zł for 10001 × 2 plus 12,40 zł for 10005 × 4.
        assertNotNull(shown(main, "18,80 zł"));
        assertNotNull(shown(main, "Do potwierdzenia"));
    }

    @Test
    public void cancellingFromTheListCancelsTheOrderOnTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        CartTest.count("10001", 2);
        sendOrder("10001");
        View row = orders(main);
        while (row.findViewById(R.id.button_cancel_order) == null) row = (View) row.getParent();
        // The loop above climbs from the status view to the row holding the cancel button.
        tap(row.findViewById(R.id.button_cancel_order));
        tap(inDialog(R.id.button_yes));
        assertNotNull(waitFor(() -> shown(main, "Anulowane")));
        // No "Nowe" status is left, since the only order sent was cancelled.
        assertEquals(null, shown(main, "Nowe"));
        // The dialog that tells so keeps its words when the screen is rebuilt, as on a rotation.
        assertNotNull(MainScreenTest.dialog(main.getString(R.string.cancel_order_text)));
        // recreate rebuilds the activity, so the second check sees the dialog restored with its
        // text.
        main.recreate();
        assertNotNull(MainScreenTest.dialog(main.getString(R.string.cancel_order_text)));
    }

    @Test
    public void confirmingAnAwaitingOrderAcceptsItOnTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        tap(waitFor(() -> shown(main, "Zamówienia")));
        assertNotNull(waitFor(() -> shown(main, "Do potwierdzenia")));
        tap(page(main).getView().findViewById(R.id.show_confirm_bar));
        // The holder is tapped only once it is visible and has a click listener; before that the
        // tap would do nothing.
        tap(waitFor(() -> { View v = page(main).getView().findViewById(R.id.selected_holder); return MainScreenTest.seen(v) && v.hasOnClickListeners() ? v : null; }));
        tap(page(main).getView().findViewById(R.id.confirm));
        // yes_btn confirms the acceptance in the dialog.
        tap(inDialog(R.id.yes_btn));
        // The status filter of the confirmation mode hides it until the filter is cleared.
        tap(page(main).getView().findViewById(R.id.filter_clear_btn));
        assertNotNull(waitFor(() -> shown(main, "Przyjęte")));
    }

    /** Saves the cart's 10001 × 2 as an order and opens it from the "Zapisane" tab. */
    static void openSaved(MainActivity main) throws Exception {
        CartTest.count("10001", 2);
        CartTest.merge();
        // openSaved uses saveOrder instead of executeOrderRequest, and waits on getOrderSaveResult
        // in place of the send result.
        OrderSummaryPageViewModel summary = new OrderSummaryPageViewModel();
        summary.refreshDataDb(List.of("10001"), new HashMap<>());
        summary.saveOrder(List.of("10001"), LoginTest.waitFor(() -> summary.getData().getValue()));
        assertEquals("Success(OK)", String.valueOf(LoginTest.waitFor(() -> summary.getOrderSaveResult().getValue())));
        orders(main);
        // Saved orders live on their own tab of the order list.
        tap(shown(main, "Zapisane"));
        // The row, once bound in the saved orders' form (it takes the tap).
        tap(waitFor(() -> { View v = shown(main, "6,40 zł"); return v != null && ((View) v.getParent()).hasOnClickListeners() ? v : null; }));
        // The saved order's page shows the milk it holds.
        assertNotNull(waitFor(() -> page(main) instanceof SavedOrderProductsPage ? shown(main, "Mleko 3,2% 1 l") : null));
    }

    /** Picks the option of the saved order's actions sheet. */
    static void action(MainActivity main, int option) throws Exception {
        // The actions sheet opens first, and the option is then found by its localized string.
        tap(page(main).getView().findViewById(R.id.module_order_details_actions));
        tap(MainScreenTest.dialog(main.getString(option)));
    }

    @Test
    public void aSavedOrderOpensFromTheListAndItsActionsRemoveIt() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        openSaved(main);
        action(main, R.string.delete);
        // Removing the saved order leaves the saved tab empty, which is checked by the
        // no_saved_orders text.
        tap(inDialog(R.id.dialog_remove_from_basket_button_remove_order));
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.OrderList) ? shown(main, main.getString(R.string.no_saved_orders)) : null));
    }

    /** A saved order (10001 × 2) taken into a cart holding 10005 × 4 by the action's yes/no dialog. */
    private static MainActivity savedIntoCart(int option) throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        openSaved(main);
        // 10005 × 4 is counted after the order was saved, so it is not part of the saved order.
        CartTest.count("10005", 4);
        action(main, option);
        // The option's yes button applies the merge or the replace.
        tap(inDialog(R.id.dialog_basket_interactions_yes_btn));
        return main;
    }

    @Test
    public void aSavedOrderMergesIntoTheCart() throws Exception {
        MainActivity main = savedIntoCart(R.string.fuse_with_basket);
        // Two distinct wares in the cart show that the merge kept 10005 along with 10001.
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.Cart) && BasketUtils.cart().count() == 2 ? true : null));
        assertEquals(Map.of("10001", 2.0, "10005", 4.0), CartTest.merge());
    }

    @Test
    public void replacingTheCartWithASavedOrderDropsTheCartsItems() throws Exception {
        MainActivity main = savedIntoCart(R.string.replace_in_basket);
        // The cart is waited on until 10005 is gone and 10001 is there, which is the replace's
        // outcome.
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.Cart) && BasketUtils.cart().findBasket("10005") == null && BasketUtils.cart().findBasket("10001") != null ? true : null));
        assertEquals(Map.of("10001", 2.0), CartTest.merge());
    }

    @Test
    public void aSavedOrderIsSentThroughTheSummary() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        openSaved(main);
        action(main, R.string.send_order);
        // The order button is tapped once it is enabled and the summary shows the order's 6,40 zł.
        tap(waitFor(() -> { View b = page(main) instanceof OrderSummaryPage ? page(main).getView().findViewById(R.id.order_button) : null; return b != null && b.isEnabled() && shown(main, "6,40 zł") != null ? b : null; }));
        // button_history_orders leads to the order list after sending.
        tap(inDialog(R.id.button_history_orders));
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.OrderList) ? shown(main, "6,40 zł") : null));
        tap(shown(main, "Zapisane"));
        // The sent saved order no longer appears on the saved tab.
        assertNotNull(waitFor(() -> shown(main, main.getString(R.string.no_saved_orders))));
        // A new cart saved from its summary: closing the dialog clears the pages down to home.
        CartTest.count("10001", 36);
        NavigationRequest.toPage(SpecialPage.Cart).go();
        tap(waitFor(() -> ShoppingListTest.shownById(main, R.id.submit_order)));
        // The page drops a tap while the cart is busy: the user taps once it is idle.
        tap(waitFor(() -> page(main) instanceof OrderSummaryPage && shown(main, "115,20 zł") != null && CartManager.INSTANCE.getCartItemsInProgress().isEmpty()
                && !CartSyncManager.INSTANCE.getSyncInProgress() ? ShoppingListTest.shownById(main, R.id.save_order_button) : null));
        // Confirming the save dialog closes it, and the check that follows expects the home page.
        tap(inDialog(R.id.button_positive));
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.Home) ? shown(main, "Mleko 3,2% 1 l") : null));
        orders(main);
        tap(shown(main, "Zapisane"));
        assertNotNull(waitFor(() -> shown(main, "115,20 zł")));
    }

    @Test
    public void anOrdersPositionsOpenAsAnOfferListFromALinkAndGoToTheCart() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        orders(main);
        // The deep link opens the order's positions by the order's sid; invoke is given null.
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=order_offers_list&caller_sid=ZAM-1001-0001").invoke(null);
        // The page number is matched as it stands, and the milk shows the positions have loaded.
        assertNotNull(waitFor(() -> page(main).isPage(43, null) ? shown(main, "Mleko 3,2% 1 l") : null));
        tap(page(main).getView().findViewById(R.id.order_move_to_basket));
        MainScreenTest.dialog(main.getString(R.string.order_again_all)).performClick();
        tap(MainScreenTest.dialog(main.getString(R.string.add_items_to_basket)));
        // Two products were added: 10001 at 48 and 10006 at 12.
        assertNotNull(MainScreenTest.dialog("Dodano do koszyka produkty: 2"));
        assertEquals(Map.of("10001", 48.0, "10006", 12.0), CartTest.merge());
    }

    @Test
    public void anOrderTakenAgainWhileTheAppGoesToTheBackgroundEndsItsWait() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        orders(main);
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=order_offers_list&caller_sid=ZAM-1001-0002").invoke(null);
        assertNotNull(waitFor(() -> page(main).isPage(43, null) ? shown(main, "Mąka pszenna 1 kg") : null));
        tap(page(main).getView().findViewById(R.id.order_move_to_basket));
        // This time only the shortages are taken again, not the whole order.
        MainScreenTest.dialog(main.getString(R.string.order_again_shortages)).performClick();
        tap(MainScreenTest.dialog(main.getString(R.string.add_items_to_basket)));
        // Nothing was short: the answer comes back empty while the app is in the background.
        Dialog wait = ShadowDialog.getLatestDialog();
        // The activity goes through pause and stop, as when the app moves to the background.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        // The wait dialog must close while the activity is stopped.
        assertNotNull(waitFor(() -> wait.isShowing() ? null : true));
        InstrumentationRegistry.getInstrumentation().callActivityOnRestart(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        // After restart, start and resume, the offer list shows again.
        assertNotNull(waitFor(() -> shown(main, "Mąka pszenna 1 kg")));
    }
}
