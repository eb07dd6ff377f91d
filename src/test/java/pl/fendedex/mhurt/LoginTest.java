/*
 * Exercises LoginActivity under Robolectric against the inherited test server: logins that
 * succeed, fail or are blocked, the mailed reset code, a forced password change, the register
 * link, the help contacts, the version check, remember-me, the push question, a lost connection
 * and field validation. Each test builds a fresh activity, fills its fields through type and
 * clicks. It then polls with waitFor for the result, read as the next activity the shadow
 * recorded, a seen view or a dialog.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendedex.fenix.presentation.views.FenixEditText;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.Supplier;

import pl.fendedex.mhurt.presentation.activity.login.LoginActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

public class LoginTest extends AppTest {

    /**
     * Polls up to 200 times, each round running the main looper's due tasks with idle(), which
     * does not move its clock, then sleeping 50 ms so background work such as server calls can
     * finish; after about 10 seconds it returns null, which callers must expect.
     */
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
        return logIn(login, password, false);
    }

    /**
     * Returns as soon as the login button is clicked, without waiting for a reply, so each caller
     * waits for its own outcome; the password goes into the field with the change-password input
     * id.
     */
    static LoginActivity logIn(String login, String password, boolean remember) throws InterruptedException {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The email field is awaited before typing, since type would fail on a field that is not
        // there yet.
        assertNotNull(waitFor(() -> activity.findViewById(R.id.fenix_field_email)));
        type(activity, R.id.fenix_field_email, login);
        type(activity, R.id.fenix_change_password_password_input, password);
        ((CheckBox) activity.findViewById(R.id.fenix_remember_me)).setChecked(remember);
        activity.findViewById(R.id.fenix_do_login).performClick();
        return activity;
    }

    @Test
    public void firstLoginOpensTheSynchronisation() throws Exception {
        LoginActivity activity = logIn("jan.kowalski", "Haslo123!");
        // getNextStartedActivity removes the intent it returns from the shadow's queue, and it is
        // polled until the asynchronous login starts a screen.
        Intent next = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertNotNull(next);
        assertEquals(SyncActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongPasswordShowsTheAttemptsLeftAndABlockedAccountItsMessage() throws Exception {
        LoginActivity activity = logIn("jan.kowalski", "zle-haslo");
        TextView attempts = waitFor(() -> shown(activity, R.id.fenix_login_error_login_attempts));
        assertNotNull(attempts);
        // The counter text must end with ': 4', the number of attempts the server reports as left
        // after this wrong password.
        assertTrue(attempts.getText().toString().endsWith(": 4"));
        assertNull(shadowOf(activity).getNextStartedActivity());

        LoginActivity blocked = logIn("piotr.zablokowany", "Haslo123!");
        TextView error = waitFor(() -> shown(blocked, R.id.fenix_login_error));
        assertTrue(error.getText().toString().startsWith("Konto jest zablokowane"));
    }

    /**
     * Gives back the view only when MainScreenTest.seen accepts it, else null, so it can feed
     * waitFor; V is inferred from the caller, and a wrong target type fails at the caller's
     * assignment.
     */
    static <V extends View> V shown(LoginActivity activity, int id) {
        V view = activity.findViewById(id);
        return view != null && MainScreenTest.seen(view) ? view : null;
    }

    /**
     * Sets the text of the EditText inside the FenixEditText, which fires any text watchers as
     * typing would.
     */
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
        // Waits until the server holds at least one mail for the address, then takes the first.
        String mail = waitFor(() -> server.mails("jan.kowalski@sklep.test").isEmpty() ? null : server.mails("jan.kowalski@sklep.test").get(0));
        TextView title = activity.findViewById(R.id.fenix_remind_title);
        assertNotNull(waitFor(() -> title.getText().toString().contains("jan.kowalski@sklep.test") ? title : null));

        // Keeps only the digits of the mail: replaceAll removes every non-digit, so a text of
        // 'Kod: 12-34' becomes '1234'; the test relies on the code being the mail's only digits.
        type(activity, R.id.fenix_remind_field, mail.replaceAll("\\D", ""));
        activity.findViewById(R.id.fenix_remind_next).performClick();
        assertNotNull(waitFor(() -> title.getText().toString().equals(activity.getString(R.string.fenix_remind_new_password)) ? title : null));
        type(activity, R.id.fenix_remind_field, "NoweHaslo7");
        activity.findViewById(R.id.fenix_remind_next).performClick();

        theNewPasswordLogsIn(activity, "jan.kowalski", "NoweHaslo7");
    }

    /** The login page comes back saying the password changed, and the new one logs in. */
    static void theNewPasswordLogsIn(LoginActivity activity, String login, String password) throws InterruptedException {
        // The same activity returns to the login form with the password-changed view seen, and
        // that view is awaited before the fields are typed again.
        assertNotNull(waitFor(() -> shown(activity, R.id.fenix_login_password_changed)));
        type(activity, R.id.fenix_field_email, login);
        type(activity, R.id.fenix_change_password_password_input, password);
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
        theNewPasswordLogsIn(activity, "ewa.nowak", "Wiosna2025");
    }

    /**
     * Depth-first search of the view tree that returns the first RecyclerView it meets, without
     * searching inside it; a leaf that is not a ViewGroup skips the loop and gives null.
     */
    static RecyclerView list(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Clicks the row of the contacts list that shows the text, once it is laid out. */
    static View row(LoginActivity activity, String text) throws InterruptedException {
        return waitFor(() -> {
            RecyclerView list = list(activity.getWindow().getDecorView());
            if (list == null) return null;
            // Each poll measures and lays out the list at 480 by 2000 pixels, since a RecyclerView
            // creates its row views only during layout; without this, getChildCount could stay 0.
            list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 480, 2000);
            for (int i = 0; i < list.getChildCount(); i++) {
                View child = list.getChildAt(i);
                // A row that is itself a TextView is matched on its own text, and any other row on
                // its contact details view; contains means a part such as 'Anna' is enough.
                TextView shown = child instanceof TextView ? (TextView) child : child.findViewById(R.id.fenix_item_contact_details);
                if (shown.getText().toString().contains(text)) return child;
            }
            return null;
        });
    }

    @Test
    public void theRegisterLinkAndTheHelpContactsComeFromTheApplicationInfo() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        TextView register = waitFor(() -> shown(activity, R.id.fenix_register_box) == null ? null : activity.findViewById(R.id.fenix_register));
        Spanned link = (Spanned) register.getText();
        // The first ClickableSpan is called directly, since a plain click on the TextView would
        // not reach a span.
        link.getSpans(0, link.length(), ClickableSpan.class)[0].onClick(register);
        Intent form = waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(server.url() + "rejestracja", form.getDataString());

        View footer = waitFor(() -> activity.findViewById(R.id.fenix_footer_text));
        footer.performClick();
        // The footer click opens the help contacts; each row click then goes one level down, from
        // the branch to the department to the person.
        row(activity, "Hurtownia Centrala").performClick();
        row(activity, "Dział Sprzedaży").performClick();
        row(activity, "Anna").findViewById(R.id.fenix_item_contact_phone).performClick();
        // The intent is read at once, without waitFor, so the dial intent must be started within
        // the click itself.
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+48600100200", dial.getDataString());
    }

    @Test
    public void anOutdatedVersionIsSentToTheStore() throws Exception {
        // Raises the minimum version the server reports so that it lies above the app's, which
        // makes the login show the update dialog.
        server.data.app.minAppVersion = "3.0";
        LoginActivity activity = logIn("jan.kowalski", "Haslo123!");
        View update = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : ShadowDialog.getLatestDialog().findViewById(R.id.deluxe_dialog_one_button));
        update.performClick();
        // The store intent is read from the application's shadow, not the activity's, as it is
        // started through the application.
        Intent store = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals("market://details?id=pl.fendedex.mhurt", store.getDataString());
    }

    @Test
    public void aRememberedUserLogsInByItselfOnTheNextStart() throws Exception {
        // Waiting here also takes the first screen's intent off the queue and lets the login
        // finish with remember set.
        LoginActivity activity = logIn("jan.kowalski", "Haslo123!", true);
        assertNotNull(waitFor(() -> shadowOf(activity).getNextStartedActivity()));

        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Intent sync = waitFor(() -> shadowOf(next).getNextStartedActivity());
        assertEquals(SyncActivity.class.getName(), sync.getComponent().getClassName());
    }

    @Test
    public void thePushQuestionIsAskedOnce() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The decline button is found by its resource text in the latest dialog's window.
        String decline = activity.getString(R.string.push_permission_decline);
        View button = waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : MainScreenTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), decline));
        button.performClick();
        // Counts the dialogs shown so far; once its email field exists, the second activity must
        // not have added any, so the question is not asked again.
        int shown = ShadowDialog.getShownDialogs().size();
        LoginActivity next = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(waitFor(() -> next.findViewById(R.id.fenix_field_email)));
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void aLoginThatCannotReachTheServerShowsTheErrorScreen() throws Exception {
        server.stop();
        LoginActivity activity = logIn("jan.kowalski", "Haslo123!");
        TextView error = waitFor(() -> activity.findViewById(R.id.fenix_footer_error_text));
        assertTrue(error.getText().toString().startsWith("Błąd połączenia z api"));
    }

    @Test
    public void anEmptyFieldKeepsTheLoginButtonOff() throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNotNull(waitFor(() -> activity.findViewById(R.id.fenix_field_email)));
        type(activity, R.id.fenix_field_email, "jan.kowalski");
        // Three spaces count as an empty password, and the button is read at once, so the check
        // runs as the text is set.
        type(activity, R.id.fenix_change_password_password_input, "   ");
        assertFalse(activity.findViewById(R.id.fenix_do_login).isEnabled());
        type(activity, R.id.fenix_change_password_password_input, "Haslo123!");
        assertTrue(activity.findViewById(R.id.fenix_do_login).isEnabled());
    }
}
