/*
 * Robolectric tests of promotions, packets, the hit of the day, coupons and deluxe actions, along
 * with fromDrawer, the drawer helper that the other test classes use. Tests open the main screen,
 * reach a page by drawer or deep link, and then check the shown texts or the cart through
 * BasketUtils. Cart actions are tapped only when CartManager has no items in progress. Their
 * results are awaited in the cart with packed or findBasket before CartTest.merge compares the
 * counts. One test turns the network off through ShoppingListTest.network to check the offline
 * coupon list.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.Gravity;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.utils.BasketUtils;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.Deluxe.details.DeluxeActionDetailsPage;

import org.junit.Test;

import java.util.Map;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class PromotionTest extends AppTest {

    /** Opens a drawer entry as the user does. */
    static void fromDrawer(MainActivity activity, String entry) throws Exception {
        // The "Menu" text opens the drawer.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(activity, "Menu")));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // computeScroll on each poll moves the drawer's opening animation forward. "Promocje" is
        // only an anchor to find the drawer's list, whatever the entry asked for.
        View v = MainScreenTest.waitFor(() -> { drawer.computeScroll(); return MainScreenTest.shown(activity, "Promocje"); });
        // The drawer's list lays out the entries it has room for: it scrolls on to the entry.
        while (!(v instanceof RecyclerView)) v = (View) v.getParent();
        RecyclerView list = (RecyclerView) v;
        // Each poll scrolls the list 100 pixels further until the entry has been laid out and can
        // be found inside it.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> { list.scrollBy(0, 100); return MainScreenTest.find(list, entry); }));
    }

    @Test
    public void aPromotionFromTheListAddsItsPacketToTheCart() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        fromDrawer(main, "Promocje");
        View row = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Pakiet śniadaniowy"));
        assertNotNull(row);
        assertNotNull(MainScreenTest.shown(main, "Rabat na kawę i herbatę"));
        MainScreenTest.tap(row);
        // The page drops a tap while a cart operation is in progress, so the user taps once the cart is idle.
        View add = MainScreenTest.waitFor(() -> { View v = main.findViewById(R.id.add_packet);
            return v != null && MainScreenTest.seen(v) && CartManager.INSTANCE.getCartItemsInProgress().isEmpty() ? v : null; });
        // performClick runs right away, since the wait has already checked that the button is
        // visible and the cart is idle.
        add.performClick();
        // The packet's products are added one after another: both in the cart at their counts.
        assertNotNull(MainScreenTest.waitFor(() -> packed("10001", 12) && packed("10005", 15) ? true : null));
        // 12 milks and 15 of 10005 are the packet's counts, and nothing else is in the cart.
        assertEquals(Map.of("10001", 12.0, "10005", 15.0), CartTest.merge());
    }

    private static boolean packed(String wareId, double count) {
        // findBasket gives null for a ware not in the cart, and this returns false for that case.
        BasketItem item = BasketUtils.cart().findBasket(wareId);
        // The count must match exactly, so a partly added packet does not count as packed.
        return item != null && item.getCount() == count;
    }

    @Test
    public void theHitOfTheDayOpensWithItsProduct() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        fromDrawer(main, "Promocje");
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Hit dnia: woda mineralna")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Woda mineralna 1,5 l")));
        // 1.20 less 25%, while the product's stock keeps it well available.
        assertNotNull(MainScreenTest.shown(main, "0,90 zł"));
        assertNotNull(MainScreenTest.shown(main, "Duża dostępność"));
    }

    @Test
    public void aCouponActivatedPutsItsProductInTheCartAndLessInTheCartDeactivatesItAndOfflineTheListStays() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        fromDrawer(main, "Kupony");
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Masło ekstra 200 g")));
        // The first activate button on the page is the butter coupon's.
        MainScreenTest.tap(main.findViewById(R.id.coupon_activate));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> main.findViewById(R.id.coupon_yes)));
        BasketItem item = MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10002"));
        // Activating the coupon puts 20 of 10002 in the cart; the delta of 0 asks for an exact
        // match.
        assertEquals(20, item.getCount(), 0);
        // The coupon id is set on the cart item after the item is there, so the wait goes on until
        // it is non-zero, and it must then be 11.
        assertEquals(11, MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10002").getCouponId() == 0 ? null : BasketUtils.cart().findBasket("10002")).getCouponId());
        // Lowering the count to 5 should clear the item's coupon id back to 0.
        CartTest.count("10002", 5);
        assertNotNull(MainScreenTest.waitFor(() -> BasketUtils.cart().findBasket("10002").getCouponId() == 0 ? true : null));
        // Offline the list comes from the coupons it saved online, without its filter bar.
        ShoppingListTest.network(false);
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=coupons_list").invoke(null);
        // The list is taken as the offline one only when the filter bar is absent and a coupon
        // from the earlier online load shows.
        assertNotNull(MainScreenTest.waitFor(() -> ShoppingListTest.shownById(main, R.id.coupon_filter_bar) == null ? ShoppingListTest.onPage(main, "Płyn do naczyń 1 l") : null));
    }

    @Test
    public void aBoxsOffersOpenTheModalOfAProductsPromotionsAndAPromotionFromIt() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=box_offers&box=sniadanie").invoke(null);
        // Milk, the packet's bonus, has one promotion and a deluxe one: its package promotion's icon opens the modal.
        MainScreenTest.tap(OfferTest.row(main, "Mleko 3,2% 1 l").findViewById(R.id.is_package));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deluxe: nabiał")));
        // The packet's promotion in the modal opens its page, which the add_packet button shows.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Pakiet śniadaniowy")));
        assertNotNull(MainScreenTest.waitFor(() -> { View v = main.findViewById(R.id.add_packet); return v != null && MainScreenTest.seen(v) ? v : null; }));
    }

    @Test
    public void aProductsCouponIconOpensTheModalWithItsCouponAndItsDeluxeDetails() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=product_page&caller_sid=10009").invoke(null);
        // The icon with id is_new is tapped only once the product page is shown, so the id is not
        // matched on another page.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.page(main).isPage(-1, SpecialPage.ProductPage) ? main.findViewById(R.id.is_new) : null));
        View deluxe = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deluxe: chemia"));
        // Its coupon beside it, and the deluxe's check of the empty cart.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Kup 10 szt.")));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Spełnij warunki, aby otrzymać gratis")));
        // The deluxe action in the modal opens its details page.
        MainScreenTest.tap(deluxe);
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.page(main) instanceof DeluxeActionDetailsPage ? true : null));
    }
}
