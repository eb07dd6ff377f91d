package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.TextView;


import org.junit.Test;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class OfficeTest extends AppTest {

    @Test
    public void theFinancePageListsThePaymentsAndSumsTheTickedOnes() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        PromotionTest.fromDrawer(main, "Finanse");
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "FV/2026/12/0101")));
        TextView total = main.findViewById(R.id.page_finance_price_total);
        // All ticked: 353.04 and 2.60 left to pay; the first row unticked leaves the second.
        assertEquals("355,64 zł", total.getText().toString());
        MainScreenTest.tap(main.findViewById(R.id.item_list_finance_checkbox_holder));
        assertEquals("2,60 zł", total.getText().toString());
    }

    @Test
    public void theNextDeliveryBoxOpensTheDeliverySchedule() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        MainScreenTest.tap(MainScreenTest.shown(main, "Najbliższa dostawa"));
        // The contractor's deliveries (Tuesday and Friday) come 08:00-12:00, ordered by 16:00 the day before.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Godziny: 08:00 - 12:00")));
        assertNotNull(MainScreenTest.shown(main, "Tydzień"));
    }
}
