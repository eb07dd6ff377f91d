/*
 * Robolectric tests of office pages reached from the main screen: finance, the delivery schedule
 * and its filter order, bestsellers, the help desk, reports and the alcohol offer on home. Each
 * test opens MainActivity through MainScreenTest, moves as a user would (drawer entries through
 * PromotionTest.fromDrawer, taps, or NavigationRequest), and then checks shown texts, adapter
 * items or started intents. Content that loads later is reached through MainScreenTest.waitFor,
 * whose lambdas yield null until the view or value is there. Two tests pass the login
 * karol.lewandowski to openMain to see an alcohol contractor's concessions and offer.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Pages.BestsellerPage.adapters.BestsellerAdapter;
import com.mivivik.library.Pages.BestsellerPage.mvp.BestsellerPageFragment;
import com.mivivik.library.Pages.DeliverySchedule.filter.DeliveryScheduleFilter;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class OfficeTest extends AppTest {

    @Test
    public void theFinancePageListsThePaymentsAndSumsTheTickedOnes() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        PromotionTest.fromDrawer(main, "Finanse");
        // Waiting for an invoice number makes sure the list has loaded before the total is read.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "FV/2026/12/0101")));
        TextView total = main.findViewById(R.id.page_finance_price_total);
        // All ticked: 353.04 and 2.60 left to pay; the first row unticked leaves the second.
        assertEquals("355,64 zł", total.getText().toString());
        // findViewById returns the first matching view in the hierarchy, which is the first row's
        // checkbox holder, so only that row is unticked.
        MainScreenTest.tap(main.findViewById(R.id.item_list_finance_checkbox_holder));
        assertEquals("2,60 zł", total.getText().toString());
    }

    @Test
    public void theNextDeliveryBoxOpensTheDeliverySchedule() throws Exception {
        // The app's clock reads today's date, as a device's does.
        SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        MainActivity main = MainScreenTest.openMain();
        // Today's delivery: its hours and the gross value of 24 milks and 6 oat flakes.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "100,20 zł")));
        assertNotNull(MainScreenTest.shown(main, "08:00 - 12:00"));
        // The home box titled "Najbliższa dostawa" is the way into the schedule page.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Najbliższa dostawa")));
        // The week's tab: the contractor's deliveries (Tuesday and Friday) come 08:00-12:00, ordered by 16:00 the day before.
        ((View) MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Tydzień")).getParent()).performClick();
        ViewPager week = main.findViewById(R.id.page_delivery_schedule_viewpager);
        // Calling computeScroll on each poll moves the pager's scroll forward, so the week page's
        // hours line can be found.
        assertNotNull(MainScreenTest.waitFor(() -> { week.computeScroll(); return MainScreenTest.shown(main, "Godziny: 08:00 - 12:00"); }));
        // The next week, Monday to Sunday, with its deliveries.
        Calendar next = Calendar.getInstance();
        // With Monday as the first day, setting MONDAY picks this week's Monday and adding a week
        // gives the next one. For example, if today is Wednesday the 10th, Monday is the 8th and
        // next Monday is the 15th.
        next.setFirstDayOfWeek(Calendar.MONDAY);
        next.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        next.add(Calendar.WEEK_OF_YEAR, 1);
        // %td gives the day of the month as two digits, so the expected range reads like "15 -
        // 21".
        String monday = String.format("%td", next);
        // Since the week starts on Monday, SUNDAY lands six days after that Monday, on the 21st in
        // the example.
        next.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
        // "Następny" moves the schedule one week on, to the range computed above.
        MainScreenTest.tap(MainScreenTest.shown(main, "Następny"));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, monday + " - " + String.format("%td", next))));
        assertNotNull(MainScreenTest.shown(main, "Godziny: 08:00 - 12:00"));
    }

    @Test
    public void theDeliveryScheduleFilterListsTheFrozenOfferBeforeTheFruitsAndVegetables() {
        // The filter dialog's order: offer 4 before offer 3, in whatever order the schedules come.
        List<DeliveryScheduleFilter> filters = Arrays.asList(new DeliveryScheduleFilter("Mrożonki", "4"), new DeliveryScheduleFilter("Owoce i warzywa", "3"));
        // Arrays.asList gives a fixed-size list that can still be sorted in place, so the order is
        // read back from filters itself.
        filters.sort(new DeliveryScheduleFilter.DeliveryScheduleFilterComparator());
        assertEquals("4", filters.get(0).id);
    }

    @Test
    public void theBestsellersTileOpensWhatTheRegionOrdersMostByCategory() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        // The page is opened by its number and its ranking label then leads to the bestsellers
        // page.
        NavigationRequest.toPage(880).go();
        MainScreenTest.tap(MainScreenTest.waitFor(() -> main.findViewById(R.id.ranking_change_label)));
        // The pager is looked up only once the shown page is a BestsellerPageFragment, so the id
        // does not match a view on a page that is still leaving.
        ViewPager pager = MainScreenTest.waitFor(() -> MainScreenTest.page(main) instanceof BestsellerPageFragment ? main.findViewById(R.id.bestsellers_view_pager) : null);
        // The region ordered no alcohol (the first tab); of the fresh products only the milk.
        assertNotNull(MainScreenTest.waitFor(() -> ShoppingListTest.shownById(main, R.id.no_bestsellers_info_holder)));
        // The fresh tab is found by its localized string, so the test does not depend on the
        // wording.
        MainScreenTest.tap(MainScreenTest.shown(main, main.getString(R.string.top_fresh)));
        // The adapter is cast and used only once the pager is visible, so its items belong to the
        // fresh tab.
        BestsellerAdapter shown = MainScreenTest.waitFor(() -> MainScreenTest.seen(pager) ? (BestsellerAdapter) pager.getAdapter() : null);
        // Both the current page and the next one carry ware 10001, the milk.
        assertEquals("10001", shown.getItem(pager.getCurrentItem()).getWareId());
        assertEquals("10001", shown.getItem(pager.getCurrentItem() + 1).getWareId());
    }

    @Test
    public void theHelpDeskDialsTheOfficeAndMailsTheSalesRepresentative() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Pomoc");
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Kontakty")));
        // The office line of the contractor's department, then its sales representative.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> ShoppingListTest.shownById(main, R.id.helpdesk_call_button)));
        // getNextStartedActivity returns the dial intent started by the call button and removes it
        // from the queue, so the next read sees the mail intent.
        assertEquals("tel:+48 22 100 20 30", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "anna.nowak@hurtownia.test")));
        // The mail intent comes wrapped under EXTRA_INTENT, as a chooser intent carries it.
        Intent mail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:anna.nowak@hurtownia.test", mail.getDataString());
    }

    @Test
    public void theReportsListTheAlcoholContractorsConcessions() throws Exception {
        // The alcohol contractor's login is needed for the concessions to exist.
        MainActivity main = MainScreenTest.openMain("karol.lewandowski");
        // MainScreenTest.alone is applied to the activity before the drawer is opened.
        PromotionTest.fromDrawer(MainScreenTest.alone(main), "Raporty");
        // The beer concession runs 165 days more, the wine one has run out.
        View beer = MainScreenTest.waitFor(() -> ShoppingListTest.onPage(main, "Piwo"));
        // Looking only inside the row's parent ties "165 dni" to the beer row, not to another
        // row's text.
        assertNotNull(MainScreenTest.find((View) beer.getParent(), "165 dni"));
        assertNotNull(MainScreenTest.find((View) ShoppingListTest.onPage(main, "Wino").getParent(), "Termin minął"));
    }

    @Test
    public void anAlcoholContractorsHomeOffersItsPromotionsInTheAlcoholCategories() throws Exception {
        MainActivity main = MainScreenTest.openMain("karol.lewandowski");
        // The contractor's beer concession opens the alcohol categories (the drinks) to its box: the water on a discount.
        View box = MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Oferta alkoholowa"));
        while (box.findViewById(R.id.product_view_pager) == null) box = (View) box.getParent();
        // The loop above climbs to the nearest ancestor that holds a product pager. Because of
        // this, the search is confined to the alcohol box's pager rather than another box on home.
        View pager = box.findViewById(R.id.product_view_pager);
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.find(pager, "Woda mineralna 1,5 l")));
    }
}
