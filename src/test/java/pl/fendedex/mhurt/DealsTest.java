package pl.fendedex.mhurt;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.DatePickerDialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Modules.Deals.DealsRepository;
import com.mivivik.library.Rest.model.deal.DealBonus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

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

    /** The view of this id on the shown page, once the page is there. */
    static View on(MainActivity main, int id) throws Exception {
        return MainScreenTest.waitFor(() -> MainScreenTest.page(main).getView() == null ? null : MainScreenTest.page(main).getView().findViewById(id));
    }

    /** The fresh deal's edit button, once the page shows the deal sent. */
    static View edit(MainActivity main) {
        View b = main.findViewById(R.id.edit_declaration);
        return b != null && MainScreenTest.seen(b) && b.isActivated() ? b : null;
    }

    static DealBonus meatBonus() {
        return DealsRepository.getFreshBonus("000000911").blockingGet();
    }

    @Test
    public void theDealsListShowsTheServersDealsWithTheirStatusAndItsFilterNarrowsThem() throws Exception {
        MainActivity main = deals();
        assertNotNull(MainScreenTest.shown(main, "Do deklaracji"));
        RecyclerView list = main.findViewById(R.id.deals_main_recycler);
        list.scrollToPosition(1);
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Deal kawowy") != null
                && MainScreenTest.shown(main, "Wysłany") != null ? true : null));
        MainScreenTest.tap(on(main, R.id.top_bar_filter));
        // The status row, under the date row: only the sent deal stays.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.deluxe_filter_recycler)).getChildAt(1)));
        ComplaintTest.dialogText("Wysłany").performClick();
        MainScreenTest.tap(ComplaintTest.dialogText("Pokaż (1)"));
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 1
                && MainScreenTest.shown(main, "Deal kawowy") != null ? true : null));
        // The date row opens its dates, and the empty "Od" date opens the calendar.
        MainScreenTest.tap(on(main, R.id.top_bar_filter));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.deluxe_filter_recycler)).getChildAt(0)));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> { View from = ShadowDialog.getLatestDialog().findViewById(R.id.filter_date_from);
            return from != null && MainScreenTest.seen(from) ? from : null; }));
        assertNotNull(MainScreenTest.waitFor(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog ? true : null));
    }

    /** A fresh contractor's meat deal, its 12 kg of products reaching one bonus unit: a product's count raised to 24 kg
     *  recounts its value and lets two bonus units fulfil it, it is sent and shows so on reopening, is opened to edit and
     *  left unchanged, and withdrawn. */
    @Test
    public void aFreshDealsBonusIsSentEditedAndWithdrawn() throws Exception {
        MainActivity main = MainScreenTest.alone(Robolectric.buildActivity(MainActivity.class,
                SyncTest.logInAndSync("tomasz.zielinski", () -> { })).setup().get());
        PromotionTest.fromDrawer(main, "Deale");
        RecyclerView list = MainScreenTest.waitFor(() -> main.findViewById(R.id.deals_main_recycler));
        // The meat and fruit deals; the packet type fresh contractors don't take stays out.
        assertNotNull(MainScreenTest.waitFor(() -> list.getAdapter().getItemCount() == 2
                && MainScreenTest.shown(main, "Deal mięsny") != null ? true : null));
        // The fruit deal's page shows its steps' prices and weights.
        list.scrollToPosition(1);
        MainScreenTest.tap(row(main, "Deal owocowy", R.id.deals_header_details_orange));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "50 zł") != null && MainScreenTest.shown(main, "2 szt.") != null ? true : null));
        main.onBackPressed();
        ((RecyclerView) on(main, R.id.deals_main_recycler)).scrollToPosition(0);
        MainScreenTest.tap(row(main, "Deal mięsny", R.id.deals_header_details_green));
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Masło ekstra 200 g")));
        // The header's arrow, beside the status, folds the deal's description away and back.
        for (boolean shown : new boolean[] {false, true}) {
            MainScreenTest.tap(on(main, R.id.deluxe_toggle_desc));
            assertNotNull(MainScreenTest.waitFor(() -> (MainScreenTest.shown(main, "Za każde 10 kg produktów 1 szt. bonusu.") != null) == shown ? true : null));
        }
        // The product's row is taller than the list: the list scrolls on until its counter shows whole.
        RecyclerView products = (RecyclerView) on(main, R.id.deal_recycler);
        View plus = row(main, "Mleko 3,2% 1 l", R.id.plus);
        MainScreenTest.tap(MainScreenTest.scrolledTo(products, () -> plus));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().getProductsWeight() == 24
                && MainScreenTest.shown(main, "76,80 zł") != null && MainScreenTest.shown(main, "24 kg") != null ? true : null));
        // Past the minimum no shortfall is told; the search row and the steps' popup stay hidden unasked; the limit is no raw format.
        assertNull(MainScreenTest.shown(main, "Do bonusu brakuje 10 kg"));
        assertNull(MainScreenTest.shown(main, "Warunki promocji spełnione"));
        assertFalse(on(main, R.id.deal_top_bar_search).isShown());
        assertFalse(((TextView) on(main, R.id.deal_limit)).getText().toString().contains("%"));
        MainScreenTest.tap(on(main, R.id.bonus_counter).findViewById(R.id.plus));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().getAcceptedAmount() == 1 ? true : null));
        MainScreenTest.tap(on(main, R.id.bonus_counter).findViewById(R.id.plus));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().getAcceptedAmount() == 2 ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> { View b = MainScreenTest.shown(main, "Wyślij deklarację"); return b != null && b.isActivated() ? b : null; }));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().isSend() && edit(main) != null ? true : null));
        main.onBackPressed();

        MainScreenTest.tap(row(main, "Deal mięsny", R.id.deals_header_details_green));
        assertNotNull(MainScreenTest.waitFor(() -> ((TextView) main.findViewById(R.id.deal_bonus_text_desc)).getText().toString()
                .startsWith("Deklaracja wysłana") ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> edit(main)));
        MainScreenTest.tap(MainScreenTest.dialog("Edytuj"));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().getEditMode() ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Nie zapisuj zmian")));
        assertNotNull(MainScreenTest.waitFor(() -> !meatBonus().getEditMode() && meatBonus().isSend() ? true : null));
        // Edited again, the bonus lowered to one and the change saved: the page leaves its edit bar and shows the one.
        MainScreenTest.tap(MainScreenTest.waitFor(() -> edit(main)));
        MainScreenTest.tap(MainScreenTest.dialog("Edytuj"));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().getEditMode() ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Nie zapisuj zmian") != null ? main.findViewById(R.id.bonus_counter).findViewById(R.id.minus) : null));
        assertNotNull(MainScreenTest.waitFor(() -> meatBonus().getAcceptedAmount() == 1 && !main.findViewById(R.id.deal_progress).isShown() ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Zapisz zmiany")));
        assertNotNull(MainScreenTest.waitFor(() -> !meatBonus().getEditMode() && meatBonus().isSend() && edit(main) != null
                && MainScreenTest.find(main.findViewById(R.id.bonus_counter), "1 + 0") != null ? true : null));
        MainScreenTest.tap(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Wycofaj deklarację")));
        MainScreenTest.tap(MainScreenTest.dialog("Wycofaj"));
        assertNotNull(MainScreenTest.waitFor(() -> !meatBonus().isSend() && MainScreenTest.shown(main, "Wyślij deklarację") != null ? true : null));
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
