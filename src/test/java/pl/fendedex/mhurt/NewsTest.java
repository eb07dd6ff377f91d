/*
 * Tests of the news list and details, push registration, bulletins and the partner-programme mark
 * in the offer. Each test reaches its page by a NavigationRequest, a deep link, a WebViewClient
 * call or the messaging service's callbacks. It then checks the current page, the data
 * Robolectric's WebView shadow recorded, the latest dialog, or the device records held in the
 * inherited server field's push routes.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import android.view.View;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.BulletinPage.BulletinProductsInAreaFragment;
import com.mivivik.library.Pages.BulletinPage.singleBulletinPage.BulletinSingleFragment;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import stubs.server.PushRoutes;
import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class NewsTest extends AppTest {

    @Test
    public void aNewsFromTheListOpensItsDetailsAndADeepLinkToAnUnknownOneSaysSo() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(SpecialPage.News).go();
        // The news row is tapped only once the news list page is current.
        tap(waitFor(() -> page(main).isPage(-1, SpecialPage.News) ? shown(main, "Nowe godziny pracy biura") : null));
        WebView body = waitFor(() -> page(main).isPage(-1, SpecialPage.NewsDetails) ? main.findViewById(R.id.web_view) : null);
        // The details body is loaded as data into the WebView, so its text is read from the
        // shadow's last loadDataWithBaseURL call.
        assertTrue(waitFor(() -> shadowOf(body).getLastLoadDataWithBaseURL()).data.contains("7:00-17:00"));

        // A deep link to news 99, which is unknown, must bring up a dialog with the
        // news_not_active text.
        NavigationRequest.parseDeepLink("fendedex://mhurt?page=news_details&caller_sid=99").invoke(null);
        assertNotNull(waitFor(() -> ShadowDialog.getLatestDialog() == null ? null
                : MainScreenTest.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.news_not_active))));
    }

    @Test
    public void theSyncRegistersThisDeviceForPushesWhichItMarksSeen() throws Exception {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // The token is delivered before the main screen opens, so the sync openMain runs is the
        // one that registers this device.
        service.onNewToken("fcm-1");
        MainScreenTest.openMain();
        PushRoutes.Device device = waitFor(() -> server.push.devices.get("fcm-1"));
        // The device stored under the token must carry the user's login, and its sapid must reach
        // 1001 before the push is sent.
        assertEquals("jan.kowalski", device.login);
        assertNotNull(waitFor(() -> "1001".equals(device.sapid) ? true : null));
        // A push carrying only an id must make the service report that id as seen for this device.
        service.onMessageReceived(new RemoteMessage.Builder("app").addData("id", "7").build());
        assertNotNull(waitFor(() -> device.seen.contains("7") ? true : null));
    }

    @Test
    public void aBulletinFromTheBoxOpensItsSvgPages() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(SpecialPage.BulletinsList).go();
        tap(waitFor(() -> shown(main, "Gazetka grudniowa")));
        WebView svg = waitFor(() -> page(main) instanceof BulletinSingleFragment ? main.findViewById(R.id.bulletin_web_view) : null);
        assertNotNull(svg);
        // The bulletin's SVG arrives as WebView data, and its text is checked in the shadow's last
        // loadDataWithBaseURL.
        assertTrue(waitFor(() -> shadowOf(svg).getLastLoadDataWithBaseURL()).data.contains("Mleko taniej"));
        // The page's link to its products opens them.
        shadowOf(svg).getWebViewClient().shouldOverrideUrlLoading(svg, "fendedex://mhurt?page=newsletter&items=10001;10002&bulletinPage=1");
        // The link's items name two ware ids separated by a semicolon. The products-in-area page
        // must then show the milk.
        assertNotNull(waitFor(() -> page(main) instanceof BulletinProductsInAreaFragment ? shown(main, "Mleko 3,2% 1 l") : null));
    }

    @Test
    public void theOfferMarksTheProductsOfThePartnerProgramme() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        RecyclerView list = OfferModesTest.offerList(main);
        // The coffee is in the programme: its row bears the programme's icon.
        View coffee = waitFor(() -> { list.scrollBy(0, 100); return MainScreenTest.find(list, "Kawa mielona 250 g"); });
        while (coffee.getParent() != list) coffee = (View) coffee.getParent();
        // The list is scrolled 100 px on each attempt until the coffee's name is bound. Climbing
        // parents up to the list's direct child gives the whole row, in which the programme icon
        // is looked up and must end up showing something.
        View icon = coffee.findViewById(R.id.partner_bulletin_icon);
        assertNotNull(waitFor(() -> MainScreenTest.showsSomething(icon) ? icon : null));
    }
}
