/*
 * Tests of the inbox, the RODO notice and push notifications. onServer reads contractor 1001's
 * inbox straight from the online REST API and picks one message by id. Tests use it to check what
 * the app reported to the server, not only what it shows. Each test starts from
 * MainScreenTest.openMain and asserts on CommuniquesFacade's count, shown views, dialogs or the
 * notification manager's shadow.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;
import static pl.fendedex.mhurt.ShoppingListTest.onPage;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.Inbox.InboxDetailsPage;
import com.mivivik.library.Pages.Inbox.model.BaseMessage;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.communique.CommuniquesFacade;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class MessagesTest extends AppTest {

    static BaseMessage onServer(int id) throws Exception {
        // Makes a blocking call with execute() and streams the body. get() on the Optional throws
        // when no message has the id, so a missing message fails the caller.
        return Rest.apiOnline().getInboxMessages(User.getInstance().getBusinessUnit(), "1001").execute().body()
                .stream().filter(m -> m.getId() == id).findFirst().get();
    }

    @Test
    public void theInboxListsTheMessagesAndOpeningOneMarksItReadAndLowersTheBadge() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.Inbox).go();
        tap(waitFor(() -> onPage(main, "Wiadomości")));
        // Two unread messages, one budget message and one unread alert of the contractor; the top notification above them.
        assertNotNull(waitFor(() -> CommuniquesFacade.COMMUNIQUES_COUNT.get() == 4 ? true : null));
        assertNotNull(waitFor(() -> onPage(main, "Hity dnia czekają")));
        // The tapped message is the one the server holds as id 2, as the checks below show.
        tap(waitFor(() -> onPage(main, "Nowa oferta świąteczna")));
        assertNotNull(waitFor(() -> page(main) instanceof InboxDetailsPage ? onPage(main, "Nowa oferta świąteczna") : null));
        // Opening one unread message lowers the count from 4 to 3 by the time its details page
        // shows.
        assertEquals(3, CommuniquesFacade.COMMUNIQUES_COUNT.get());
        // The server is polled, with any failed call counted as not yet, until message 2 is no
        // longer unread. Message 1, never opened, must still be unread.
        assertNotNull(waitFor(() -> { try { return onServer(2).isUnread() ? null : true; } catch (Exception e) { return null; } }));
        assertEquals(true, onServer(1).isUnread());
    }

    @Test
    public void theRodoNoticeShowsAfterTheStartUntilItIsAccepted() throws Exception {
        MainScreenTest.openMain();
        // The popup communiqué shows beside it.
        View close = waitFor(() -> ShadowDialog.getShownDialogs().stream()
                .map(d -> (View) d.findViewById(R.id.fragment_dialog_auction_info_close_btn)).filter(v -> v != null).findFirst().orElse(null));
        // Before the close tap the server holds exactly one RODO entry for this tax number.
        assertEquals(1, Rest.apiOnline().getRodo(User.getInstance().getBusinessUnit(), "5261040828").blockingGet().size());
        tap(close);
        // Closing the dialog must be followed by the server's list for the same number becoming
        // empty, which is polled because the app reports it asynchronously.
        assertNotNull(waitFor(() -> Rest.apiOnline().getRodo(User.getInstance().getBusinessUnit(), "5261040828").blockingGet().isEmpty() ? true : null));
    }

    @Test
    public void aPushMessageShowsANotificationThatOpensMainWithItsDeepLink() throws Exception {
        MainScreenTest.openMain();
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The data map carries notification keys (gcm.n.*) plus the app's own id and deep_link.
        // The service must post a notification for it.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("gcm.n.e", "1").addData("gcm.n.title", "Promocja")
                .addData("gcm.n.body", "Nowe ceny").addData("id", "7").addData("deep_link", "example://mhurt/offer_list").build());
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        // The content intent saved by the PendingIntent shadow must target MainActivity and keep
        // the deep link as an extra.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), tap.getComponent().getClassName());
        assertEquals("example://mhurt/offer_list", tap.getStringExtra("deep_link"));
    }
}
