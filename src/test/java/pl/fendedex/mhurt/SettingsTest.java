/*
 * Drives a logged-in user's settings and account screens in MainActivity and checks where each
 * action ends up: a stored display choice, the login screen after a password change or account
 * deletion, the test server's user record, the drawer's QR code, the absent debug menu, and the
 * customer service links. Each test opens the main screen, moves by NavigationRequest, the drawer
 * or taps, and polls views with waitFor until they are shown. The server checks read the `server`
 * field that the class inherits from AppTest.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;
import static pl.fendedex.mhurt.ShoppingListTest.onPage;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Debug.DebugMenu;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;
import com.mivivik.library.Pages.DeleteAccount.DeleteAccountPage;
import com.mivivik.library.Pages.QRDisplay;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.fenix.presentation.views.FenixEditText;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import pl.fendedex.mhurt.presentation.activity.login.LoginActivity;
import pl.fendedex.mhurt.presentation.activity.main.MainActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

public class SettingsTest extends AppTest {

    @Test
    public void aSelectorChosenInTheSettingsTreeIsKept() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.SettingsInternal).go();
        tap(waitFor(() -> onPage(main, "Ceny w koszyku")));
        tap(waitFor(() -> onPage(main, "Netto")));
        // Choosing "Netto" stores 1 in AppConfigStore.NETTO at once.
        assertEquals(1, AppConfigStore.NETTO.get());
        // After the choice the settings tree is shown again, so its password row is visible.
        assertNotNull(waitFor(() -> onPage(main, "Zmień hasło")));
    }

    @Test
    public void thePasswordChangedFromTheSettingsLogsIn() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.SettingsInternal).go();
        tap(waitFor(() -> onPage(main, "Zmień hasło")));
        FenixEditText old = waitFor(() -> main.findViewById(R.id.fenix_change_password_old));
        // The current password goes in the old-password field; the new password is entered next.
        old.getEditText().setText("Haslo123!");
        ((FenixEditText) main.findViewById(R.id.fenix_change_password_new)).getEditText().setText("Zima2026!");
        main.findViewById(R.id.fenix_change_password_save).performClick();
        // A successful save ends the session, so the next screen started is the login screen.
        Intent next = MainScreenTest.nextScreen(main);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Logging in with the new password shows that the server accepted the change.
        LoginActivity login = LoginTest.logIn("jan.kowalski", "Zima2026!");
        // The second start asks for permissions first.
        Intent sync = waitFor(() -> { Intent i = shadowOf(login).getNextStartedActivity(); return i != null && i.getComponent() != null ? i : null; });
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
    }

    @Test
    public void personalDataChangedInTheSettingsReachTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.SettingsInternal).go();
        tap(waitFor(() -> onPage(main, "Zmień dane osobowe")));
        // Typing waits until the field holds the loaded address, so loading cannot put the old
        // value back over the new one.
        FenixEditText email = waitFor(() -> { FenixEditText e = main.findViewById(R.id.fenix_personal_data_email); return e != null && "jan.kowalski@sklep.test".equals(e.getText()) ? e : null; });
        email.getEditText().setText("jan@sklep.test");
        main.findViewById(R.id.fenix_personal_data_save).performClick();
        TextView message = main.findViewById(R.id.fenix_personal_data_message);
        // The message text is read only once the view is visible.
        assertEquals("Dane zapisane.", waitFor(() -> MainScreenTest.seen(message) ? message.getText().toString() : null));
        // The save reached the server only if its user record now holds the new address.
        assertEquals("jan@sklep.test", server.data.user("jan.kowalski").email);
    }

    @Test
    public void theAccountDeletedFromTheSettingsEndsTheSession() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.SettingsInternal).go();
        // The last row of the tree, once the list is scrolled to it.
        tap(waitFor(() -> {
            // The list is used only after the tree has loaded (its password row shown); every poll
            // scrolls it to the last position so that the "Usuń konto" row can be bound.
            RecyclerView list = onPage(main, "Zmień hasło") == null ? null : page(main).getView().findViewById(R.id.recycler_view);
            if (list != null) list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return onPage(main, "Usuń konto");
        }));
        // The delete button is looked up only once the delete-account page is current.
        tap(waitFor(() -> page(main) instanceof DeleteAccountPage ? main.findViewById(R.id.fenix_personal_data_delete) : null));
        // Started intents with no component are skipped; only the one naming an activity is
        // checked.
        Intent next = waitFor(() -> { Intent i = shadowOf(main).getNextStartedActivity(); return i != null && i.getComponent() != null ? i : null; });
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // On the server, deleting the account blocks the user.
        assertTrue(server.data.user("jan.kowalski").blocked);
    }

    @Test
    public void theContractorsQrCodeFromTheDrawerOpensLarge() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        // The "Menu" control opens the drawer.
        tap(waitFor(() -> MainScreenTest.shown(main, "Menu")));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The contractor row opens the contractors, each with its code, once the menu has loaded.
        tap(waitFor(() -> { drawer.computeScroll(); return MainScreenTest.shown(main, "Promocje") == null ? null : MainScreenTest.shown(main, "Sklep Spożywczy Pod Lipą s.c."); }));
        // Each poll runs computeScroll so the drawer can settle, then takes the code image once it
        // is visible.
        ImageView small = waitFor(() -> { drawer.computeScroll(); ImageView v = drawer.findViewById(R.id.qr_code); return v != null && MainScreenTest.seen(v) ? v : null; });
        assertNotNull(small.getDrawable());
        tap(small);
        ImageView large = waitFor(() -> page(main) instanceof QRDisplay ? page(main).getView().findViewById(R.id.image) : null);
        // The large view counts as loaded only when its drawable is a BitmapDrawable.
        assertNotNull(waitFor(() -> large.getDrawable() instanceof BitmapDrawable ? true : null));
    }

    @Test
    public void theReleaseBuildsSyncLabelLeadsToNoDebugMenu() throws Exception {
        MainActivity main = MainShellTest.drawer(MainScreenTest.openMain());
        // Twelve taps on the sync date label; in this build the debug menu's progress stays at 0.
        for (int i = 0; i < 12; i++) tap(main.findViewById(R.id.sync_date_text));
        assertEquals(0, DebugMenu.INSTANCE.getMenuProgress());
    }

    @Test
    public void theCustomerServicePageFromMyAccountAnswersItsEntries() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        PromotionTest.fromDrawer(main, "Moje konto");
        tap(waitFor(() -> onPage(main, "Biuro obsługi klienta")));
        tap(waitFor(() -> onPage(main, "Czat")));
        // The chat entry answers with a dialog rather than opening a chat.
        assertNotNull(MainScreenTest.dialog("Niedostępne w tej wersji"));
        tap(ShoppingListTest.shownById(main, R.id.service_assistant_phone));
        // The phone entry starts an activity on the application with a tel: URI holding the
        // service number.
        assertEquals("tel:+48 100 000 001", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        tap(onPage(main, "Reklamacje"));
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintListPage ? main : null));
    }
}
