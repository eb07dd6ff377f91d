package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.google.android.material.button.MaterialButton;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.Singletons.User.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import pl.fendedex.mhurt.presentation.activity.login.LoginActivity;
import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class MainScreenTest extends AppTest {

    /** After login and sync, MainActivity from the intent the sync started, up to its home page filled with products. */
    static MainActivity openMain() throws Exception {
        return openMain("jan.kowalski");
    }

    /** The home page of this user, after the login and the sync. */
    static MainActivity openMain(String user) throws Exception {
        Intent intent = SyncTest.logInAndSync(user, () -> { });
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        assertNotNull(waitFor(() -> shown(activity, "Mleko 3,2% 1 l")));
        return activity;
    }

    /** The home page, with the login and sync screens stopped as starting the next screen stops them on a device. */
    static MainActivity openMainAlone() throws Exception {
        return alone(openMain());
    }

    /** The next screen the activity starts, past a permission request (which names no screen). */
    static Intent nextScreen(Activity activity) throws Exception {
        return waitFor(() -> { Intent i = shadowOf(activity).getNextStartedActivity(); return i != null && i.getComponent() != null ? i : null; });
    }

    static MainActivity alone(MainActivity activity) {
        for (Activity other : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (other != activity) {
                InstrumentationRegistry.getInstrumentation().callActivityOnPause(other);
                InstrumentationRegistry.getInstrumentation().callActivityOnStop(other);
            }
        }
        return activity;
    }

    /** Like LoginTest.waitFor, with the main looper's clock going on, so the app's delayed tasks run. */
    static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            T value = what.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    /** The shown view with this text, under the activity's window. */
    static View shown(MainActivity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString()) && seen(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Seen as a user sees it: shown, laid out with a width and a height, its left edge inside the window. */
    static boolean seen(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        return v.isShown() && v.getWidth() > 0 && v.getHeight() > 0 && at[0] >= 0 && at[0] < v.getRootView().getWidth();
    }

    /** The view once the list has scrolled on until it shows whole, as a user scrolls to it. */
    static View scrolledTo(View list, Supplier<View> view) throws InterruptedException {
        return waitFor(() -> { View v = view.get(); Rect r = new Rect();
            if (v != null && v.getGlobalVisibleRect(r) && r.height() == v.getHeight()) return v; list.scrollBy(0, 100); return null; });
    }

    /** The view with this text in a shown dialog, once it is there. */
    static View dialog(String text) throws Exception {
        return waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing)
                .map(d -> find(d.getWindow().getDecorView(), text)).filter(v -> v != null).findFirst().orElse(null));
    }

    /** Shows something a user can tell: a word, a hint, an icon or an image, here or in a seen view inside. */
    static boolean showsSomething(View v) {
        if (!seen(v)) return false;
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            if (t.getText().length() > 0 || (t.getHint() != null && t.getHint().length() > 0)) return true;
            for (Drawable d : t.getCompoundDrawables()) if (d != null) return true;
        }
        if (v instanceof CompoundButton && ((CompoundButton) v).getButtonDrawable() != null) return true;
        if (v instanceof MaterialButton && ((MaterialButton) v).getIcon() != null) return true;
        if (v instanceof ImageView && ((ImageView) v).getDrawable() != null) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (showsSomething(((ViewGroup) v).getChildAt(i))) return true;
        return false;
    }

    /** Clicks the view or the nearest parent that takes clicks, as a tap does. */
    static void tap(View v) {
        assertTrue("tapped a view that is not seen", seen(v));
        assertTrue("tapped a view that shows nothing", showsSomething(v));
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
    }

    static BasePageFragment page(MainActivity activity) {
        return (BasePageFragment) activity.getSupportFragmentManager().findFragmentById(R.id.layout_root);
    }

    @Test
    public void homeShowsItsModulesFromTheServer() throws Exception {
        MainActivity activity = openMain();
        assertTrue(page(activity).isPage(-1, SpecialPage.Home));
        // Navigation bar, finance report (limit less what the invoices leave to pay), product grid.
        assertNotNull(waitFor(() -> shown(activity, "Zamówienia")));
        assertNotNull(waitFor(() -> shown(activity, "19 644,36 zł / 20 000,00 zł")));
        assertNotNull(waitFor(() -> shown(activity, "Kawa mielona 250 g")));
        // The buttons grid, its items inserted once the list is laid out, shows them.
        assertNotNull(waitFor(() -> shown(activity, "Nowości")));
        // The version line lies below the page, not over its bottom texts.
        assertTrue(activity.findViewById(R.id.layout_root).getBottom() <= activity.findViewById(R.id.version_number).getTop());
    }

    @Test
    public void theDrawerOpensAndTheNavigationBarOpensAPageThatBackLeaves() throws Exception {
        MainActivity activity = openMain();
        tap(waitFor(() -> shown(activity, "Menu")));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // The drawer slides in over frames: each computeScroll is one.
        assertNotNull(waitFor(() -> { drawer.computeScroll(); return drawer.isDrawerOpen(Gravity.LEFT) ? drawer : null; }));
        // The user, the contractor and the schema's menu entries.
        assertNotNull(waitFor(() -> shown(activity, "jan.kowalski")));
        assertNotNull(shown(activity, "Sklep Spożywczy Pod Lipą s.c."));
        assertNotNull(waitFor(() -> shown(activity, "Promocje")));
        activity.onBackPressed();
        assertFalse(drawer.isDrawerOpen(Gravity.LEFT));

        tap(shown(activity, "Oferta"));
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.OfferList) ? page(activity) : null));
        activity.onBackPressed();
        assertNotNull(waitFor(() -> page(activity).isPage(-1, SpecialPage.Home) ? shown(activity, "Kawa mielona 250 g") : null));
    }

    @Test
    public void logoutFromTheDrawerReturnsToLogin() throws Exception {
        MainActivity activity = openMain();
        tap(waitFor(() -> shown(activity, "Menu")));
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        tap(waitFor(() -> { drawer.computeScroll(); return shown(activity, "Wyloguj"); }));
        Intent next = nextScreen(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(User.getInstance().isLoggedIn());
        assertEquals("", DataSource.CONTRACTOR.get());
    }

    @Test
    public void anOfferCheckThatFindsNoOfferLogsOutToLogin() throws Exception {
        List<String> own = server.data.user("jan.kowalski").contractors;
        List<String> kept = new ArrayList<>(own);
        Intent intent = SyncTest.logInAndSync(() -> { });
        // The contractor is taken away after the sync: the offer check answers no offer date for it.
        own.clear();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        String ok = activity.getString(R.string.ok);
        View button = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ok));
        own.addAll(kept);
        Intent early = shadowOf(activity).getNextStartedActivity();
        assertTrue(early == null || early.getComponent() == null);
        tap(button);
        Intent next = nextScreen(activity);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }
}
