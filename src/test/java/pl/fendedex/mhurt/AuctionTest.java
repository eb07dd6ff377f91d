/*
 * Drives the auction pages 760 and 761 of the main screen against the test server, whose
 * auctionClockAhead field moves its auction clock forward. card and coming find an auction's view
 * in the list; coming also scrolls the list when it finds nothing, so calling it again from
 * waitFor walks down the list. The tests bid, follow and unfollow, and read the history, each
 * checking what the screen or the card's data shows after the server has answered.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Modules.AuctionsBelgian.auction_product_view.BelgianAuctionProductView;

import org.junit.Test;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class AuctionTest extends AppTest {

    /** The card of the running auction. */
    static BelgianAuctionProductView card(MainActivity main) {
        View v = MainScreenTest.shown(main, "Kawa mielona 250 g");
        while (v != null && !(v instanceof BelgianAuctionProductView)) v = (View) v.getParent();
        return (BelgianAuctionProductView) v;
    }

    /** The card of the coming auction, the list scrolled down to its follow box. */
    static BelgianAuctionProductView coming(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.page_auctions_recycle);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            View v = list.getChildAt(i);
            // Auction 32 counts only once its view is bound to data and its follow box is seen, so
            // a half-shown card is passed over.
            if (v instanceof BelgianAuctionProductView && ((BelgianAuctionProductView) v).getData() != null
                    && ((BelgianAuctionProductView) v).getData().getAuctionId() == 32
                    && MainScreenTest.seen(v.findViewById(R.id.auction_product_follow_before))) return (BelgianAuctionProductView) v;
        }
        // Nothing matched: the list scrolls 300 pixels and null is returned, so the next waitFor
        // attempt looks at the rows further down.
        if (list != null) list.scrollBy(0, 300);
        return null;
    }

    @Test
    public void aRunningAuctionTakesABidWithinItsMaxBidRefusesALargerOneAndIsWon() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(760).go();
        BelgianAuctionProductView card = MainScreenTest.waitFor(() -> card(main));
        // The card counts down.
        TextView timer = card.findViewById(R.id.auction_product_timer);
        String left = timer.getText().toString();
        // Waits until the timer text differs from the first reading, which shows the countdown
        // ticks.
        assertNotNull(MainScreenTest.waitFor(() -> timer.getText().toString().equals(left) ? null : true));
        double price = card.getData().getPriceCurrent();
        EditText input = card.findViewById(R.id.auction_product_your_price_input);
        // More than the auction's max bid (5 zł) over the price: refused here with its dialog.
        input.setText(String.valueOf(price + 6));
        card.findViewById(R.id.auction_product_bid).performClick();
        assertNotNull(MainScreenTest.dialog("Oferta może przebić cenę najwyżej o 5,00 zł."));
        // Typed with a decimal comma, e.g. "146,25".
        input.setText(String.valueOf(price + 1.25).replace('.', ','));
        card.findViewById(R.id.auction_product_bid).performClick();
        // The terms first, then the bid: this contractor leads.
        MainScreenTest.tap(MainScreenTest.dialog("Tak"));
        assertNotNull(MainScreenTest.dialog("Jestem pierwszy"));
        assertTrue(card.getData().isWinning());
        // The card's data now holds the bid as its current price, e.g. 145.00 becomes 146.25.
        assertEquals(price + 1.25, card.getData().getPriceCurrent(), 0.001);
        // The auction ends on the server with this bid the highest: the won dialog.
        server.auctionClockAhead = 7200_000;
        assertNotNull(MainScreenTest.dialog("31 - Kawa mielona 250 g"));
    }

    @Test
    public void withNoAuctionRunningTheListLeadsWithTheNoPendingHeader() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        // Past the end of every auction.
        server.auctionClockAhead = 7300_000;
        NavigationRequest.toPage(760).go();
        assertNotNull(MainScreenTest.waitFor(() -> ShoppingListTest.shownById(main, R.id.no_auction_view)));
    }

    @Test
    public void theHistoryListsTheFinishedAuctionsWonWithTheirSaving() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(761).go();
        // Waits for the finished auction's product before reading its saving: 70.00 - 48.50 =
        // 21.50, shown with a decimal comma.
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.shown(main, "Mleko 3,2% 1 l")));
        // Won at 48.50 against the start price of 70.00.
        assertNotNull(MainScreenTest.shown(main, "21,50 zł"));
    }

    @Test
    public void aFollowedAuctionComesBackFollowedFromTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(760).go();
        BelgianAuctionProductView card = MainScreenTest.waitFor(() -> card(main));
        MainScreenTest.tap(card.findViewById(R.id.auction_product_follow_holder));
        NavigationRequest.toPage(760).go();
        // card(main) != card requires a fresh view after the page is opened again, so the follow
        // flag must come from data reloaded from the server, not from the tapped view.
        assertNotNull(MainScreenTest.waitFor(() -> card(main) != card && card(main) != null && card(main).getData().isFollow() ? true : null));
    }

    @Test
    public void aComingAuctionIsFollowedAndUnfollowedOnTheServer() throws Exception {
        MainActivity main = MainScreenTest.openMainAlone();
        NavigationRequest.toPage(760).go();
        BelgianAuctionProductView card = MainScreenTest.waitFor(() -> coming(main));
        assertFalse(card.getData().isFollow());
        // Each tap on the box is sent; the list opened again shows what the server keeps.
        for (boolean follow : new boolean[] {true, false}) {
            MainScreenTest.tap(card.findViewById(R.id.auction_product_follow_before));
            // Copied to a local that the lambda below can capture, since card is reassigned each
            // round.
            BelgianAuctionProductView tapped = card;
            NavigationRequest.toPage(760).go();
            // A different view carrying the expected flag means the server kept the state that was
            // just sent.
            card = MainScreenTest.waitFor(() -> { BelgianAuctionProductView c = coming(main); return c != tapped && c != null && c.getData().isFollow() == follow ? c : null; });
            assertNotNull(card);
        }
    }
}
