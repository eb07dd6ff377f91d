package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.fendedex.fenix.presentation.views.FenixEditText;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.function.Supplier;

import pl.fendedex.mhurt.presentation.activity.login.LoginActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;
import stubs.server.StandInServer;

@RunWith(AppTestRunner.class)
public class LoginTest {

    static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mhurt.server", server.url());
    }

    static <T> T waitFor(Supplier<T> what) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = what.get();
            if (value != null) return value;
            Thread.sleep(50);
        }
        return null;
    }

    static LoginActivity logIn(String login, String password) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(waitFor(() -> activity.findViewById(R.id.fenix_field_email)));
        type(activity, R.id.fenix_field_email, login);
        type(activity, R.id.fenix_change_password_password_input, password);
        activity.findViewById(R.id.fenix_do_login).performClick();
        return activity;
    }

    @Test
    public void firstLoginOpensTheSynchronisation() throws Exception {
        LoginActivity activity = logIn("jan.kowalski", "Haslo123!");
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheAttemptsLeftAndABlockedAccountItsMessage() throws Exception {
        LoginActivity activity = logIn("jan.kowalski", "zle-haslo");
        TextView attempts = waitFor(() -> shown(activity, R.id.fenix_login_error_login_attempts));
        assertNotNull(attempts);
        assertTrue(attempts.getText().toString().endsWith(": 4"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        LoginActivity blocked = logIn("piotr.zablokowany", "Haslo123!");
        TextView error = waitFor(() -> shown(blocked, R.id.fenix_login_error));
        assertTrue(error.getText().toString().startsWith("Konto jest zablokowane"));
    }

    static <V extends View> V shown(LoginActivity activity, int id) {
        V view = activity.findViewById(id);
        return view != null && view.getVisibility() == View.VISIBLE ? view : null;
    }

    static void type(LoginActivity activity, int field, String text) {
        ((FenixEditText) activity.findViewById(field)).getEditText().setText(text);
    }

    @Test
    public void aForgottenPasswordIsChangedWithTheMailedCode() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(waitFor(() -> activity.findViewById(R.id.fenix_field_email)));
        type(activity, R.id.fenix_field_email, "jan.kowalski");
        activity.findViewById(R.id.fenix_remind_password).performClick();
        assertNotNull(waitFor(() -> activity.findViewById(R.id.fenix_remind_next)));
        activity.findViewById(R.id.fenix_remind_next).performClick();
        String mail = waitFor(() -> server.mails("jan.kowalski@sklep.test").isEmpty() ? null : server.mails("jan.kowalski@sklep.test").get(0));
        TextView title = activity.findViewById(R.id.fenix_remind_title);
        assertNotNull(waitFor(() -> title.getText().toString().contains("jan.kowalski@sklep.test") ? title : null));

        type(activity, R.id.fenix_remind_field, mail.replaceAll("\\D", ""));
        activity.findViewById(R.id.fenix_remind_next).performClick();
        assertNotNull(waitFor(() -> title.getText().toString().equals(activity.getString(R.string.fenix_remind_new_password)) ? title : null));
        type(activity, R.id.fenix_remind_field, "NoweHaslo7");
        activity.findViewById(R.id.fenix_remind_next).performClick();

        assertNotNull(waitFor(() -> shown(activity, R.id.fenix_login_password_changed)));
        type(activity, R.id.fenix_field_email, "jan.kowalski");
        type(activity, R.id.fenix_change_password_password_input, "NoweHaslo7");
        activity.findViewById(R.id.fenix_do_login).performClick();
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aRequiredPasswordChangeComesBeforeTheLogin() throws Exception {
        LoginActivity activity = logIn("ewa.nowak", "Start2024!");
        assertNotNull(waitFor(() -> activity.findViewById(R.id.fenix_change_password_save)));
        type(activity, R.id.fenix_change_password_old, "Start2024!");
        type(activity, R.id.fenix_change_password_new, "Wiosna2025");
        activity.findViewById(R.id.fenix_change_password_save).performClick();
        assertNotNull(waitFor(() -> shown(activity, R.id.fenix_login_password_changed)));
        type(activity, R.id.fenix_field_email, "ewa.nowak");
        type(activity, R.id.fenix_change_password_password_input, "Wiosna2025");
        activity.findViewById(R.id.fenix_do_login).performClick();
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
    }
}
