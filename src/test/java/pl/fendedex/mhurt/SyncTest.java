/*
 * Robolectric tests of the data synchronisation that follows login: each test logs a user in, lets
 * the sync run against the test server, then checks which activity opens next and what the local
 * database holds. logInAndSync keeps a fixed order: log in, take the intent the login started, run
 * a hook that may change the server's data, then build SyncActivity from that intent and wait for
 * the activity it starts. Tests change server.data between these steps to cause a 403, a refresh,
 * a single-source refresh or an offline login.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.CreditLimits;
import com.mivivik.library.DataSources.models.stored.LogisticMinimum;
import com.mivivik.library.DataSources.models.stored.LogisticMinimum_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import pl.fendedex.mhurt.presentation.activity.login.LoginActivity;
import pl.fendedex.mhurt.presentation.activity.main.MainActivity;
import pl.fendedex.mhurt.presentation.activity.sync.SyncActivity;

public class SyncTest extends AppTest {

    /** Logs jan.kowalski in and runs the synchronisation it opens; the activity started after it. */
    static Intent logInAndSync(Runnable beforeSync) throws Exception {
        return logInAndSync("jan.kowalski", beforeSync);
    }

    /**
     * Every user logs in with the same fixed password. The hook runs after login but before
     * SyncActivity exists, so any server change it makes is seen by the sync but not by the login.
     */
    static Intent logInAndSync(String user, Runnable beforeSync) throws Exception {
        LoginActivity login = LoginTest.logIn(user, "Haslo123!");
        Intent sync = LoginTest.waitFor(() -> shadowOf(login).getNextStartedActivity());
        beforeSync.run();
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class, sync).setup().get();
        return LoginTest.waitFor(() -> shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void syncFillsTheDatabaseAndOpensMain() throws Exception {
        Intent next = logInAndSync(() -> { });
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(10, SQLite.select().from(OffersModel.class).queryList().size());
        assertEquals(2, SQLite.select().from(LogisticMinimum.class).queryList().size());
        // Payer 1001: limit 20000 less what its invoices leave to pay (353.04 + 52.60 - 50 paid).
        assertEquals(19644.36, SQLite.select().from(CreditLimits.class).querySingle().getRemainingLimit(), 0.001);
    }

    @Test
    public void anAbortingSourceFailingReturnsToLogin() throws Exception {
        List<String> own = server.data.user("jan.kowalski").contractors;
        // A copy is needed because the hook clears the user's own list in place, and the list is
        // put back after the sync so the server data is restored for what follows.
        List<String> kept = new ArrayList<>(own);
        // The contractors are taken away after login: their sources answer 403 and the sync aborts.
        Intent next = logInAndSync(own::clear);
        own.addAll(kept);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The aborted sync leaves the stored contractor empty.
        assertEquals("", DataSource.CONTRACTOR.get());
    }

    @Test
    public void aRefreshDownloadsWhatChangedOnTheServer() throws Exception {
        logInAndSync(() -> { });
        // Raising payer 1001's limit by 10000 moves the remaining limit from 19644.36 to 29644.36,
        // which shows the refresh fetched the limit again.
        server.data.contractors.stream().filter(c -> c.id.equals("1001")).findFirst().get().creditLimit = 30000;
        // Started directly rather than through login, and marked as a refresh.
        Intent refresh = new Intent(RuntimeEnvironment.getApplication(), SyncActivity.class)
                .putExtra(SyncActivity.ARG_IS_REFRESH, true);
        SyncActivity activity = Robolectric.buildActivity(SyncActivity.class, refresh).setup().get();
        Intent next = LoginTest.waitFor(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(29644.36, SQLite.select().from(CreditLimits.class).querySingle().getRemainingLimit(), 0.001);
    }

    @Test
    public void withoutNetworkTheSyncedUserLogsInOffline() throws Exception {
        logInAndSync(() -> { });
        server.stop();
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network info the device looks offline, so the second login can only
        // succeed from what the first sync stored.
        shadowOf(network).setActiveNetworkInfo(null);
        LoginActivity again = LoginTest.logIn("jan.kowalski", "Haslo123!");
        Intent next = LoginTest.waitFor(() -> shadowOf(again).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void oneSourceRefreshesAlone() throws Exception {
        logInAndSync(() -> { });
        server.data.contractors.stream().filter(c -> c.id.equals("1001")).findFirst().get().logisticMinimum = 900;
        // A one-element array lets the callback lambda set the flag that the wait below checks.
        boolean[] done = {false};
        DataSource.Defaults.LOGISTICAL_MIN.refresh(request -> done[0] = true);
        LoginTest.waitFor(() -> done[0] ? done : null);
        LogisticMinimum minimum = SQLite.select().from(LogisticMinimum.class)
                .where(LogisticMinimum_Table.contractorId.eq("1001")).querySingle();
        // The new value 900 shows that this source's refresh reached the server after the first
        // sync.
        assertEquals(900, minimum.getValue(), 0.001);
    }
}
