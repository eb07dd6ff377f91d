/*
 * Exercises the Deluxe promotions: activation from the list, the details page that checks the cart
 * against a promotion's criteria, leaving the details, the folding description, the bargain zone
 * and the list sorted by use. Carts are filled with CartTest.count and CartTest.merge before
 * PromotionTest.fromDrawer opens the page. All waiting and tapping go through MainScreenTest
 * helpers. The budget in the dialogs follows the packets the cart makes: 66,50 zł makes one packet
 * and 5 zł, and 176,40 zł makes two and 10 zł.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Pages.BasketPage.CartSyncManager;
import com.mivivik.library.Pages.Deluxe.list.DeluxeActionListPage;

import org.junit.Test;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class DeluxeTest extends AppTest {

    /** Dairy for 66,50 zł of two products: one packet of the 60 zł, two-product promotion. */
    static MainActivity withDairyInTheCart() throws Exception {
        // Both product counts are set and merged before the drawer opens the list, so the list is
        // first shown with the cart already filled.
        MainActivity main = MainScreenTest.openMainAlone();
        CartTest.count("10001", 10);
        CartTest.count("10002", 5);
        CartTest.merge();
        PromotionTest.fromDrawer(main, "Akcje Deluxe");
        return main;
    }

    @Test
    public void aDeluxePromotionFromTheListActivatesWhenTheCartMeetsItsCriteria() throws Exception {
        MainActivity main = withDairyInTheCart();
        // Waits for the promotion's title so its activation button exists before it is tapped.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deluxe: nabiał")));
        MainScreenTest.tap(MainScreenTest.shown(main, "Aktywuj promocję"));
        // The 5 zł budget is that of the single packet this cart makes.
        assertNotNull(MainScreenTest.dialog("Pakiet aktywowany, budżet: 5 zł"));
        // The dialog keeps its words when the screen is rebuilt, as on a rotation.
        main.recreate();
        assertNotNull(MainScreenTest.dialog("Pakiet aktywowany, budżet: 5 zł"));
    }

    @Test
    public void theDetailsCheckTheCartAndLeavingAsksToActivateOnceTheCriteriaAreMet() throws Exception {
        // The cart's changes reach the server over the socket, which the check then reads.
        MainActivity main = MainScreenTest.alone(CartSocketTest.openMainConnected());
        PromotionTest.fromDrawer(main, "Akcje Deluxe");
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deluxe: nabiał")));
        RecyclerView products = MainScreenTest.waitFor(() -> main.findViewById(R.id.recyclerView));
        // The promotion's details list its three products before anything is checked.
        assertNotNull(MainScreenTest.waitFor(() -> products.getAdapter().getItemCount() == 3 ? products : null));
        // The cart from the connected start does not yet meet the criteria.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Niespełniono")));
        // The user adds a package of milk and one of butter from their rows, the list scrolled on to each counter:
        // 176,40 zł, two packets of the 60 zł promotion.
        for (String name : new String[] {"Mleko 3,2% 1 l", "Masło ekstra 200 g"}) {
            View plus = DealsTest.row(main, name, R.id.plus);
            // scrolledTo moves the products list on until the plus view taken from its row is
            // reachable, and only then is it tapped.
            MainScreenTest.tap(MainScreenTest.scrolledTo(products, () -> plus));
        }
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "176,40 zł")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Spełniono")));
        // The cart changed and now meets the criteria, so going back asks to activate first, and
        // "AKTYWUJ PAKIET" accepts.
        main.onBackPressed();
        MainScreenTest.tap(MainScreenTest.dialog("AKTYWUJ PAKIET"));
        // Two packets at 5 zł each give the 10 zł budget.
        assertNotNull(MainScreenTest.dialog("Pakiet aktywowany, budżet: 10 zł"));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Aktywowano")));
    }

    @Test
    public void leavingTheDetailsWithTheCriteriaUnmetAndNothingChangedIsNotBlocked() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Akcje Deluxe");
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deluxe: nabiał")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Niespełniono")));
        main.onBackPressed();
        // Back leads straight to the list page with no dialog in between; the lambda yields true
        // or null for waitFor.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main) instanceof DeluxeActionListPage ? true : null));
    }

    @Test
    public void theDetailsDescriptionFoldsAndUnfoldsFromItsArrow() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Akcje Deluxe");
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deluxe: nabiał")));
        String description = "Kup nabiał za 60 zł (2 produkty), a otrzymasz 5 zł budżetu.";
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, description)));
        // The description is shown at first, so the first tap must hide it and the second must
        // show it again.
        for (boolean shown : new boolean[] {false, true}) {
            MainScreenTest.tap(main.findViewById(R.id.deluxe_toggle_desc));
            // Compares whether the description is shown with the state expected after this tap.
            assertNotNull(MainScreenTest.waitFor(() -> (MainScreenTest.shown(main, description) != null) == shown ? true : null));
        }
    }

    @Test
    public void theBargainZoneShowsItsBoxesWithTheirItems() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Strefa okazji");
        // The zone's box title must show, and so must one of the box's items.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Okazje tygodnia")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Jogurt naturalny 400 g")));
    }

    @Test
    public void theListSortedByUseShowsTheActivatedPromotionFirst() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        // Five of product 10010 are what the chemicals promotion needs; nothing here meets the
        // dairy one.
        CartTest.count("10010", 5);
        CartTest.merge();
        PromotionTest.fromDrawer(main, "Akcje Deluxe");
        RecyclerView list = MainScreenTest.waitFor(() -> main.findViewById(R.id.recyclerView));
        // Listed by default in the server's order: the chemicals, met by the cart, second.
        View chemicals = MainScreenTest.waitFor(() -> row(list, 1, "Deluxe: chemia"));
        // The button is looked up inside the chemicals row, so the dairy row's own activation
        // button is never tapped.
        MainScreenTest.tap(MainScreenTest.find(chemicals, "Aktywuj promocję"));
        // "WRÓĆ DO PROMOCJI" closes the dialog and stays on the list.
        MainScreenTest.tap(MainScreenTest.dialog("WRÓĆ DO PROMOCJI"));
        // The activation syncs the cart and the list reloads when the sync ends; the user sorts after that.
        View progress = MainScreenTest.page(main).getView().findViewById(R.id.progress_bar);
        assertNotNull(MainScreenTest.waitFor(() -> !CartSyncManager.INSTANCE.getSyncInProgress() && !progress.isShown() ? progress : null));
        // The sort choices are opened from the sort wrapper, and "Wg wykorzystania" is clicked
        // directly in the dialog.
        MainScreenTest.tap(main.findViewById(R.id.sort_wrapper));
        MainScreenTest.dialog("Wg wykorzystania").performClick();
        // After the sort the activated chemicals moves up from position 1 to 0, and the dairy
        // promotion drops to 1.
        assertNotNull(MainScreenTest.waitFor(() -> row(list, 0, "Deluxe: chemia")));
        assertNotNull(MainScreenTest.waitFor(() -> row(list, 1, "Deluxe: nabiał")));
    }

    /** The list's row at the position, scrolled to, once it shows the text. */
    private static View row(RecyclerView list, int position, String text) {
        // scrollToPosition only requests a layout, so findViewByPosition may give null on the
        // first poll; the helper then returns null and the caller's waitFor asks again.
        list.scrollToPosition(position);
        View row = list.getLayoutManager().findViewByPosition(position);
        return row != null && MainScreenTest.find(row, text) != null ? row : null;
    }
}
