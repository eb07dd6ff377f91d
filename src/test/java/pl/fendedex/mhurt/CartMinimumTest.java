package pl.fendedex.mhurt;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;

import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class CartMinimumTest extends AppTest {

    /** The view with this text in a dialog the app has shown. */
    static View dialogShown(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            View v = MainScreenTest.find(d.getWindow().getDecorView(), text);
            if (v != null) return v;
        }
        return null;
    }

    @Test
    public void aClickAndCollectCartBelowTheLogisticMinimumIsStoppedWithItsDialog() throws Exception {
        server.data.contractor("1001").clickAndCollect = true;
        CartSocketTest.openMainConnected();
        CartTest.count("10001", 3);
        CartTest.merge();
        NavigationRequest.toPage(SpecialPage.Cart).go();
        // 3 × 3.20 of the contractor's 500.00 minimum.
        assertNotNull(MainScreenTest.waitFor(() -> dialogShown("Do minimum logistycznego brakuje 490.40 zł.")));
        // Its close icon closes it.
        View close = OrderTest.inDialog(R.id.close);
        MainScreenTest.tap(close);
        assertNotNull(MainScreenTest.waitFor(() -> close.isShown() ? null : true));
    }

    @Test
    public void aCartOverTheCreditLimitShowsTheBlockadeDialogAndBanner() throws Exception {
        // 300.00 less the 355.64 its invoices leave to pay.
        server.data.contractor("1001").creditLimit = 300;
        MainActivity main = CartSocketTest.openMainConnected();
        // The home page's finance module fetches the limit and the dialog shows there, once a day.
        assertNotNull(MainScreenTest.waitFor(() -> dialogShown("Pozostały limit kredytowy: -55.64 zł.")));
        NavigationRequest.toPage(SpecialPage.Cart).go();
        assertNotNull(MainScreenTest.waitFor(() -> MainScreenTest.seen(main.findViewById(R.id.credit_info_wrapper)) ? true : null));
    }

    @Test
    public void theBlockadeDialogKeepsItsWordsWhenTheScreenIsRebuilt() throws Exception {
        server.data.contractor("1001").creditLimit = 300;
        MainActivity main = CartSocketTest.openMainConnected();
        assertNotNull(MainScreenTest.dialog("Pozostały limit kredytowy: -55.64 zł."));
        // As on a rotation.
        main.recreate();
        assertNotNull(MainScreenTest.dialog("Pozostały limit kredytowy: -55.64 zł."));
    }
}
