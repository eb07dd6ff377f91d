package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.find;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;
import static pl.fendedex.mhurt.ShoppingListTest.onPage;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.google.gson.Gson;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.IndicatorCompleteness;
import com.mivivik.library.Modules.Budget.BudgetDetailsFragment.BudgetDetailsFragment;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;
import com.mivivik.library.Pages.DeliveryStatisticsPage.DeliveryStatisticsPage;
import com.mivivik.library.Pages.FinanceDetailsPage.PaymentDetailsPage;
import com.mivivik.library.Pages.FinanceDetailsPage.PaymentPlatformPage;
import com.mivivik.library.Pages.MinLogStatsPage.MinLogStatsPage;

import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.stream.IntStream;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class ReportsTest extends AppTest {

    @Test
    public void theBudgetBoxOpensTheHistoryAndItsSources() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Raporty");
        // This month: 1200 from two sources plus 150 left from the last, 320.40 used.
        assertNotNull(waitFor(() -> onPage(main, "1 029,60 zł")));
        tap(onPage(main, "1 350,00 zł"));
        assertNotNull(waitFor(() -> onPage(main, "1 200,00 zł")));
        tap(waitFor(() -> ShoppingListTest.shownById(main, R.id.history_source_btn)));
        // The current month first, its sources shown; the list scrolls on to them.
        RecyclerView list = (RecyclerView) waitFor(() -> ShoppingListTest.shownById(main, R.id.budget_recycler));
        assertNotNull(waitFor(() -> { list.scrollBy(0, 100); return find(list, "Umowa roczna"); }));
    }

    @Test
    public void thePromptnessBoxOpensTheStatisticsWithTheMonthlyChart() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Raporty");
        // On time: both deliveries of 15 days, 2 of 3 in 30 days, 3 of 5 in 90 days.
        tap(waitFor(() -> onPage(main, "67%")));
        assertNotNull(waitFor(() -> page(main) instanceof DeliveryStatisticsPage ? onPage(main, "60%") : null));
        HorizontalBarChart chart = page(main).getView().findViewById(R.id.stat_date_root).findViewById(R.id.bar_chart);
        // One bar a month the deliveries fall in.
        long months = IntStream.of(3, 10, 24, 45, 70).mapToObj(d -> YearMonth.from(LocalDate.now().minusDays(d))).distinct().count();
        assertEquals(months, chart.getData().getDataSets().get(0).getValues().size());
    }

    /** An ECM user's main page, its contractor 1003. */
    static MainActivity openEcm() throws Exception {
        return MainScreenTest.alone(Robolectric.buildActivity(MainActivity.class, SyncTest.logInAndSync("marek.nowicki", () -> { })).setup().get());
    }

    @Test
    public void anEcmContractorsCompletenessShowsTheMonthsIndicatorAndItsOwnMonthsChart() throws Exception {
        // A month of another contractor's indicator kept in the table, older than this contractor's;
        // this month 40 of the 50 ordered were delivered.
        showsCompletenessWithOneBarAMonth(YearMonth.now().minusMonths(6), "1001", "80%");
    }

    @Test
    public void twoIndicatorsOfOneMonthMakeOneBarForIt() throws Exception {
        // A second row of this month for the contractor, as another sales organisation gives one:
        // the month's circle averages its 80% and 50%.
        showsCompletenessWithOneBarAMonth(YearMonth.now(), "1003", "65%");
    }

    /** Keeps one more indicator (50%) of the month and contractor, then opens the ECM user's completeness page. */
    static void showsCompletenessWithOneBarAMonth(YearMonth month, String contractor, String percent) throws Exception {
        MainActivity main = openEcm();
        new Gson().fromJson("{\"RRRR_MM\":\"" + month.format(DateTimeFormatter.ofPattern("yyyy_MM")) + "\",\"KD\":50}", IndicatorCompleteness.class)
                .setType(DataSource.Defaults.INDICATOR_COMPLETENESS).setContractorId(contractor).save();
        PromotionTest.fromDrawer(main, "Raporty");
        tap(waitFor(() -> onPage(main, "Kompletność dostaw")));
        assertNotNull(waitFor(() -> page(main) instanceof DeliveryStatisticsPage ? onPage(main, percent) : null));
        // One bar a month of this contractor's deliveries.
        HorizontalBarChart chart = page(main).getView().findViewById(R.id.stat_completeness_root).findViewById(R.id.bar_chart);
        long months = IntStream.of(0, 40).mapToObj(d -> YearMonth.from(LocalDate.now().minusDays(d))).distinct().count();
        assertEquals(months, chart.getData().getDataSets().get(0).getValues().size());
    }

    @Test
    public void theComplaintBoxShowsTheContractorsLastComplaint() throws Exception {
        MainActivity main = openEcm();
        PromotionTest.fromDrawer(main, "Raporty");
        assertNotNull(waitFor(() -> onPage(main, "W realizacji")));
    }

    @Test
    public void theComplaintBoxsLinkOpensTheComplaints() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Raporty");
        tap(waitFor(() -> ShoppingListTest.shownById(main, R.id.template_reports_complaint_new_btn)));
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintListPage ? main : null));
    }

    @Test
    public void theMinimumBoxOpensWhatTheNextDeliveryMisses() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Raporty");
        tap(waitFor(() -> onPage(main, "Minimum logistyczne")));
        // The open order is worth 61.00 net of the 500.00 minimum.
        assertNotNull(waitFor(() -> page(main) instanceof MinLogStatsPage ? onPage(main, "439,00 zł") : null));
    }

    @Test
    public void theHomeDeadlineBoxsDetailsOpenWhatTheNextDeliveryMisses() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        tap(waitFor(() -> onPage(main, "Szczegóły")));
        assertNotNull(waitFor(() -> page(main) instanceof MinLogStatsPage ? onPage(main, "439,00 zł") : null));
    }

    @Test
    public void aPaymentsDetailsAndThePaymentPlatformForWhatIsLeftToPay() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Finanse");
        // A payment's details link opens its details, which show its dates as the list does.
        tap(waitFor(() -> onPage(main, "Pokaż szczegóły")));
        assertNotNull(waitFor(() -> page(main) instanceof PaymentDetailsPage ? onPage(main, "15.12.2026") : null));
        main.onBackPressed();
        tap(waitFor(() -> ShoppingListTest.shownById(main, R.id.to_payment_page)));
        WebView web = waitFor(() -> page(main) instanceof PaymentPlatformPage ? page(main).getView().findViewById(R.id.web_view) : null);
        assertEquals(server.url() + "platnosci/1001?kwota=355.64", waitFor(() -> shadowOf(web).getLastLoadedUrl()));
    }

    @Test
    public void aMonthsBudgetDetailsListWhatTheBudgetPaidFor() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Raporty");
        tap(waitFor(() -> onPage(main, "1 350,00 zł")));
        // The current month first: of its 320.40 used, 120.40 went on the coffee.
        tap(waitFor(() -> ShoppingListTest.shownById(main, R.id.item_history_budget_show_details)));
        assertNotNull(waitFor(() -> page(main) instanceof BudgetDetailsFragment ? onPage(main, "120,40 zł") : null));
        assertNotNull(onPage(main, "Kawa mielona 250 g"));
        assertNotNull(onPage(main, "Mleko 3,2% 1 l"));
    }
}
