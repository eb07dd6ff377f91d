package pl.fendedex.mhurt;

import static org.junit.Assert.assertNotNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Modules.Deals.DealsRepository;

import org.junit.Test;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class DealsTest extends AppTest {

    /** The deals list from the drawer, with the contractor's two deals. */
    static MainActivity deals() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Deale");
        RecyclerView list = MainScreenTest.waitFor(() -> main.findViewById(R.id.deals_main_recycler));
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 2
                && MainScreenTest.shown(main, "Deal nabiałowy") != null ? true : null));
        return main;
    }

    /** The view of this id in the shown row of this text, once it is there. */
    static View row(MainActivity main, String text, int id) throws Exception {
        return MainScreenTest.waitFor(() -> {
            View v = MainScreenTest.shown(main, text);
            while (v != null && v.findViewById(id) == null) v = (View) v.getParent();
            return v == null ? null : v.findViewById(id);
        });
    }

    @Test
    public void theDealsListShowsTheServersDealsWithTheirStatus() throws Exception {
        MainActivity main = deals();
        assertNotNull(MainScreenTest.shown(main, "Do deklaracji"));
        ((RecyclerView) main.findViewById(R.id.deals_main_recycler)).scrollToPosition(1);
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deal kawowy") != null
                && MainScreenTest.shown(main, "Wysłany") != null ? true : null));
    }

    @Test
    public void aDealsCountSavedReachesTheServerAndShowsOnReopening() throws Exception {
        MainActivity main = deals();
        MainScreenTest.tap(row(main, "Deal nabiałowy", R.id.deals_header_details));
        MainScreenTest.tap(row(main, "Jogurt naturalny 400 g", R.id.plus));
        assertNotNull(MainScreenTest.waitFor(() -> DealsRepository.INSTANCE.getDealDetailsPositions("000000901", null)
                .blockingGet().stream().anyMatch(p -> "10003".equals(p.getWareId()) && p.getOrderedAmount() == 8) ? true : null));
        main.onBackPressed();
        MainScreenTest.tap(row(main, "Deal nabiałowy", R.id.deals_header_details));
        View shown = row(main, "Jogurt naturalny 400 g", R.id.display);
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.find(shown, "1 + 0")));
    }
}
