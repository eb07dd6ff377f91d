/*
 * Drives MainActivity under Robolectric to check shopping lists and the complaint list against the
 * data served by the inherited server field. Each test first logs in and syncs through the
 * MainScreenTest or MainShellTest helpers. Each later step then waits through waitFor, which
 * advances the main looper and polls until a lookup such as onPage, shown or page returns
 * non-null, then taps or asserts on what came back.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;
import static pl.fendedex.mhurt.ShoppingListTest.onPage;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Pages.ComplaintPage.ComplaintSentSuccessfully;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class ListsAndComplaintsTest extends AppTest {

    @Test
    public void myListsShowTheAdminListsWhichOpenWithTheirProducts() throws Exception {
        // The server data is edited before openMain, because openMain's login and sync read it;
        // made afterwards, the change would not reach this activity.
        server.adminLists.get(0).getAsJsonArray("contractors").add("1001");
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        MainScreenTest.tap(waitFor(() -> onPage(main, "Polecane na święta")));
        assertNotNull(waitFor(() -> onPage(main, "Herbata czarna 100 torebek")));
    }

    @Test
    public void myListsShowTheListTheSalesmanMadeInTheCrmForTheContractor() throws Exception {
        MainActivity main = MainShellTest.secondContractor();
        NavigationRequest.toPage(SpecialPage.MyShoppingList).go();
        assertNotNull(waitFor(() -> onPage(main, "Stałe zamówienie od handlowca")));
    }

    @Test
    public void aListSavedOnlineLeavesNoUnsentCopy() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        ShoppingListTest.createList(main, "Na weekend", true);
        ShoppingListTest.sent("Na weekend");
        // Id 0 is the row this test takes as the unsent local copy; once the list has been sent,
        // querySingle must find no such row.
        assertNull(SQLite.select().from(ShoppingList.class).where(ShoppingList_Table.id.eq(0L)).querySingle());
    }

    @Test
    public void theComplaintListFilterDialogNarrowsTheListByStatus() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        ComplaintTest.otherComplaint(main, "Brak faktury");
        tap(waitFor(() -> shown(main, "Wyślij inną reklamację")));
        // Waits for the fragment in layout_root to become the sent-successfully page before the
        // complaint list is opened.
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintSentSuccessfully ? page(main) : null));

        NavigationRequest.toPage(SpecialPage.ComplaintsPage).go();
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintListPage ? shown(main, "Nr 410010001") : null));
        // Returns the filter button only once it is enabled, so the tap lands on a control that is
        // ready.
        tap(waitFor(() -> { View b = page(main).getView().findViewById(R.id.search_filter_list_item_filter_by); return b.isEnabled() ? b : null; }));
        // The status row, under the date row.
        tap(waitFor(() -> ((RecyclerView) ShadowDialog.getLatestDialog().findViewById(R.id.complaint_filter_recycler)).getChildAt(1)));
        ComplaintTest.dialogText("Zakończona").performClick();
        // The dialog's button counts the matches: after choosing this status it must read zero.
        assertNotNull(ComplaintTest.dialogText("Pokaż (0)"));
    }
}
