package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;
import static pl.fendedex.mhurt.ShoppingListTest.onPage;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.QRDisplay;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.fendedex.fenix.presentation.views.FenixEditText;

import org.junit.Test;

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
        assertEquals(1, AppConfigStore.NETTO.get());
        assertNotNull(waitFor(() -> onPage(main, "Zmień hasło")));
    }

    @Test
    public void thePasswordChangedFromTheSettingsLogsIn() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.SettingsInternal).go();
        tap(waitFor(() -> onPage(main, "Zmień hasło")));
        FenixEditText old = waitFor(() -> main.findViewById(R.id.fenix_change_password_old));
        old.getEditText().setText("Haslo123!");
        ((FenixEditText) main.findViewById(R.id.fenix_change_password_new)).getEditText().setText("Zima2026!");
        main.findViewById(R.id.fenix_change_password_save).performClick();
        Intent next = waitFor(() -> shadowOf(main).getNextStartedActivity());
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = LoginTest.logIn("jan.kowalski", "Zima2026!");
        // The second start asks for permissions first.
        Intent sync = waitFor(() -> { Intent i = shadowOf(login).getNextStartedActivity(); return i != null && i.getComponent() != null ? i : null; });
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
    }

    @Test
    public void theContractorsQrCodeFromTheDrawerOpensLarge() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        tap(waitFor(() -> MainScreenTest.shown(main, "Menu")));
        DrawerLayout drawer = main.findViewById(R.id.drawer_layout);
        // The contractor row opens the contractors, each with its code, once the menu has loaded.
        tap(waitFor(() -> { drawer.computeScroll(); return MainScreenTest.shown(main, "Promocje") == null ? null : MainScreenTest.shown(main, "Sklep Spożywczy Pod Lipą s.c."); }));
        ImageView small = waitFor(() -> { drawer.computeScroll(); ImageView v = drawer.findViewById(R.id.qr_code); return v != null && v.isShown() ? v : null; });
        assertNotNull(small.getDrawable());
        tap(small);
        ImageView large = waitFor(() -> page(main) instanceof QRDisplay ? page(main).getView().findViewById(R.id.image) : null);
        assertNotNull(waitFor(() -> large.getDrawable() instanceof BitmapDrawable ? true : null));
    }
}
