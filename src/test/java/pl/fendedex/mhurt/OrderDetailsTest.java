/*
 * Robolectric tests of one order's details, invoices, editing an order and confirming one. Orders
 * are first put on the server through CartTest.count and OrderTest.sendOrder, then opened from the
 * list that OrderTest.orders shows. Each step waits, through MainScreenTest.waitFor, for the
 * expected fragment and view before tapping. The results are checked by the totals the order list
 * shows or by the cart's counts from CartTest.merge. Dialog buttons are found by their localized
 * strings through MainScreenTest.dialog or by id through OrderTest.inDialog.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.dialog;
import static pl.fendedex.mhurt.MainScreenTest.find;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Modules.Order.details.view.ConfirmOrderDetailsFragment;
import com.mivivik.library.Modules.Order.details.view.OrderDetailsFragment;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class OrderDetailsTest extends AppTest {

    @Test
    public void anOrderShowsItsPositions() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        // The milk is put in the cart twice so the sent order has a position to show.
        CartTest.count("10001", 2);
        OrderTest.sendOrder("10001");
        // orders returns the "Nowe" status view, so its parent is the order's row.
        View status = OrderTest.orders(main);
        // The row's value, beside its status, opens the order.
        tap(((View) status.getParent()).findViewById(R.id.order_netto));
        // The RecyclerView is taken from the page only once it is an OrderDetailsFragment. This
        // keeps the id from matching the list page's view.
        RecyclerView list = waitFor(() -> page(main) instanceof OrderDetailsFragment ? page(main).getView().findViewById(R.id.module_content) : null);
        // The details block comes first, its rows shown in full on a tap; the positions follow below it.
        tap(waitFor(() -> shown(main, "Pokaż szczegóły")));
        assertNotNull(waitFor(() -> shown(main, "Ukryj szczegóły")));
        // RecyclerView lays out only the rows it needs, so the list is scrolled to the positions
        // before looking for the milk's name.
        list.scrollToPosition(1);
        assertNotNull(waitFor(() -> shown(main, "Mleko 3,2% 1 l")));
        // Ordered again: its positions go back into the emptied cart.
        tap(page(main).getView().findViewById(R.id.move_to_basket));
        // The option is clicked directly, and only the confirming button goes through tap.
        dialog(main.getString(R.string.order_again_all)).performClick();
        tap(dialog(main.getString(R.string.add_items_to_basket)));
        assertNotNull(dialog("Dodano do koszyka produkty: 1"));
        // merge returns the cart as ware id to count, so the cart holds exactly the two milks and
        // nothing else.
        assertEquals(Map.of("10001", 2.0), CartTest.merge());
    }

    @Test
    public void anInvoiceShowsItsItemsAndItsDocumentDownloadsAndOpens() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Faktury");
        View number = waitFor(() -> shown(main, "FV-1001-3"));
        // row starts at the number and, in the loop below, climbs to the first ancestor that holds
        // a download button, which is the invoice's row.
        View row = number;
        while (row.findViewById(R.id.download_pdf_button) == null) row = (View) row.getParent();
        // Its one file downloads at once; saved, it opens on "Tak".
        tap(row.findViewById(R.id.download_pdf_button));
        tap(dialog(main.getString(R.string.yes)));
        // The open intent is taken from EXTRA_INTENT of the started intent, as it comes wrapped.
        Intent open = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("content://media/external/downloads/1", String.valueOf(open.getData()));
        // Tapping the number itself, rather than the button, opens the invoice's items.
        tap(number);
        assertNotNull(waitFor(() -> shown(main, "Masło ekstra 200 g")));
    }

    @Test
    public void aPositionDeletedInEditModeIsCancelledOnTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        CartTest.count("10001", 2);
        CartTest.count("10005", 4);
        OrderTest.sendOrder("10001", "10005");
        View row = OrderTest.orders(main);
        while (row.findViewById(R.id.button_edit_order) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.button_edit_order));
        // The green button of the dialog that follows lets edit mode start.
        tap(OrderTest.inDialog(R.id.button_green));
        RecyclerView list = waitFor(() -> page(main) instanceof OrderDetailsFragment ? page(main).getView().findViewById(R.id.module_content) : null);
        // The adapter is awaited so the scroll to position 2 reaches the position rows.
        waitFor(() -> list.getAdapter());
        list.scrollToPosition(2);
        // This is the position that gets deleted, and it is found by name.
        View name = waitFor(() -> shown(main, "Płatki owsiane 500 g"));
        while (name.findViewById(R.id.delete_icon) == null) name = (View) name.getParent();
        tap(name.findViewById(R.id.delete_icon));
        tap(OrderTest.inDialog(R.id.button_yes));
        // What is left is short of the logistic minimum: saved anyway.
        tap(OrderTest.inDialog(R.id.button_save_changes));
        tap(page(main).getView().findViewById(R.id.confirm_changes));
        tap(OrderTest.inDialog(R.id.button_yes));
        tap(dialog(main.getString(R.string.close)));
        // 6,40 zł is the value of 10001 × 2 alone, as openSaved in OrderTest shows it, so the oat
        // flakes were cancelled.
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.OrderList) ? shown(main, "6,40 zł") : null));
    }

    @Test
    public void aQuantityChangedWhileConfirmingIsSavedOnTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        tap(shown(main, "Zamówienia"));
        assertNotNull(waitFor(() -> shown(main, "Do potwierdzenia")));
        tap(page(main).getView().findViewById(R.id.show_confirm_bar));
        // The row is tapped only once the selection holder is visible, which means confirmation
        // mode is on.
        tap(waitFor(() -> { View v = page(main).getView().findViewById(R.id.selected_holder); return MainScreenTest.seen(v) ? shown(main, "Do potwierdzenia") : null; }));
        tap(waitFor(() -> page(main) instanceof OrderDetailsFragment ? page(main).getView().findViewById(R.id.edit_button) : null));
        // ConfirmOrderDetailsFragment is looked for in layout_root, not through page, so the
        // product row is the one in the confirming editor.
        View row = waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof ConfirmOrderDetailsFragment ? shown(main, "Mąka pszenna 1 kg") : null);
        while (row.findViewById(R.id.plus) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.plus));
        // edit_btn saves the changed quantity.
        tap(main.findViewById(R.id.edit_btn));
        // Saved (a package more: 20 + 30 pieces), the screen goes back to the order, and on to the list.
        waitFor(() -> main.getSupportFragmentManager().findFragmentById(R.id.layout_root) instanceof OrderDetailsFragment ? main : null).onBackPressed();
        assertNotNull(waitFor(() -> page(main).isPage(-1, SpecialPage.OrderList) ? shown(main, "86,00 zł") : null));
    }
}
