/*
 * Drives the complaint screens of the main activity under Robolectric. Each test opens the main
 * screen, moves to a page with NavigationRequest, fills the NewComplaintViewModel that page owns
 * and taps the views it renders, then follows the result to the complaint list, the details, the
 * chat or an opened file. Shared static helpers build the form, find the add button and a photo's
 * delete icon in the scrolled recycler, look up dialog text, and carry a sent complaint through to
 * the names in its ZIP. Every wait goes through waitFor with a supplier that gives null while the
 * thing looked for is not there yet, so the helpers must be called in the order the screens
 * appear. View models are taken from the page fragment being shown, so they are the instances that
 * page binds to.
 */
package pl.fendedex.mhurt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static pl.fendedex.mhurt.MainScreenTest.find;
import static pl.fendedex.mhurt.MainScreenTest.page;
import static pl.fendedex.mhurt.MainScreenTest.scrolledTo;
import static pl.fendedex.mhurt.MainScreenTest.shown;
import static pl.fendedex.mhurt.MainScreenTest.tap;
import static pl.fendedex.mhurt.MainScreenTest.waitFor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Pages.ComplaintPage.ComplaintSentSuccessfully;
import com.mivivik.library.Pages.ComplaintPage.details.ComplaintDetailsPage;
import com.mivivik.library.Pages.ComplaintPage.details.ComplaintOtherDetailsViewModel;
import com.mivivik.library.Pages.ComplaintPage.details.other.ComplaintDetailPageCOK;
import com.mivivik.library.Pages.ComplaintPage.details.otherChat.ComplaintOtherChatPage;
import com.mivivik.library.Pages.ComplaintPage.list.ComplaintListPage;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintPage;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.NewComplaintViewModel;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.checkNewComplaint.CheckComplaintPage;
import com.mivivik.library.Pages.ComplaintPage.newComplaint.fresh.PhotoInfoType;
import com.mivivik.library.Rest.model.complaint.ComplaintInvoice;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import pl.fendedex.mhurt.presentation.activity.main.MainActivity;

public class ComplaintTest extends AppTest {

    /**
     * Waits for the first element of whatever list the supplier reads, such as
     * vm.getComplaintReasons()::getValue. A null list and an empty list both count as not loaded
     * yet.
     */
    static <T> T first(Supplier<List<T>> list) throws InterruptedException {
        // The supplier is called anew on each check, so it must read the current value rather than
        // one captured earlier.
        return waitFor(() -> list.get() == null || list.get().isEmpty() ? null : list.get().get(0));
    }

    /** The new complaint form with its type, product and invoice chosen as the choice dialogs set them. */
    static NewComplaintViewModel form(MainActivity main) throws Exception {
        // Index 0 and a null product pick the first complaint type and the first product once each
        // list has loaded.
        return form(main, 0, null);
    }

    /** The same with the type at this place in the list and this product (any with null). */
    static NewComplaintViewModel form(MainActivity main, int type, String product) throws Exception {
        NavigationRequest.toPage(SpecialPage.ComplaintCreateNew).go();
        // The view model is scoped to the shown NewComplaintPage, so the page is awaited first; a
        // provider on any other fragment would give a view model the form never reads.
        BasePageFragment page = waitFor(() -> page(main) instanceof NewComplaintPage ? page(main) : null);
        NewComplaintViewModel vm = new ViewModelProvider(page).get(NewComplaintViewModel.class);
        // The type at index `type` is set only once the list holds more than `type` entries; for
        // example, type 1 waits for at least two types.
        vm.getSelectedComplaintType().setValue(waitFor(() -> vm.getComplaintTypes().getValue() == null || vm.getComplaintTypes().getValue().size() <= type ? null : vm.getComplaintTypes().getValue().get(type)));
        // With a product id, only the product whose getId() equals it is taken; if none matches,
        // orElse(null) keeps the wait going.
        vm.getSelectedProduct().setValue(waitFor(() -> vm.getComplaintProducts().getValue() == null ? null
                : vm.getComplaintProducts().getValue().stream().filter(p -> product == null || product.equals(p.getId())).findFirst().orElse(null)));
        // The invoice is set last, after the type and the product, in the same order the choice
        // dialogs follow.
        vm.getSelectedInvoice().setValue(first(vm.getComplaintInvoices()::getValue));
        return vm;
    }

    /** The form's add button once its requests are done, active when the position is complete. */
    static View add(MainActivity main, NewComplaintViewModel vm, boolean active) throws Exception {
        // A RecyclerView keeps views only for the rows it has laid out. Each check therefore
        // scrolls to the last row before looking up the button, which would otherwise be missing.
        RecyclerView form = page(main).getView().findViewById(R.id.recycler_view);
        return waitFor(() -> {
            form.scrollToPosition(form.getAdapter().getItemCount() - 1);
            View b = form.findViewById(R.id.add_complaint_button);
            // The button is returned only when no form request is running and its activated state
            // equals `active`. Tests pass false to tap an incomplete form and expect its refusal
            // dialog.
            return !vm.isFormRequestsInProgress() && b != null && b.isActivated() == active ? b : null;
        });
    }

    /** The delete icon of a photo listed in the form (its photos stand just above the add button), once it is there. */
    static View photo(MainActivity main) throws Exception {
        RecyclerView form = page(main).getView().findViewById(R.id.recycler_view);
        // The position one above the last row holds the photos, so scrolling there lays out a
        // delete_icon if a photo is listed.
        return waitFor(() -> { form.scrollToPosition(form.getAdapter().getItemCount() - 2); return form.findViewById(R.id.delete_icon); });
    }

    /** The positions sent are checked and sent; the complaint's product photos, as the ZIP opened from its details: their names. */
    static List<String> sentPhotos(MainActivity main, NewComplaintViewModel vm, String number) throws Exception {
        // Waits until the view model holds at least one position, so the send button acts on a
        // non-empty complaint.
        first(vm.getComplaintPositions()::getValue);
        tap(waitFor(() -> shown(main, "Wyślij reklamację")));
        // The button carrying this text on the CheckComplaintPage is the one that sends.
        tap(waitFor(() -> page(main) instanceof CheckComplaintPage ? shown(main, "Wyślij inną reklamację") : null));
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintSentSuccessfully ? page(main) : null));

        NavigationRequest.toPage(SpecialPage.ComplaintsPage).go();
        // The list row is found by the text "Nr " followed by the complaint number the caller
        // expects the server to assign.
        tap(waitFor(() -> page(main) instanceof ComplaintListPage ? shown(main, "Nr " + number) : null));
        RecyclerView details = waitFor(() -> page(main) instanceof ComplaintDetailsPage ? page(main).getView().findViewById(R.id.recyclerView) : null);
        // The first child of the details list is tapped to open it before the files button is
        // looked for.
        tap(waitFor(() -> details.getChildAt(0)));
        tap(waitFor(() -> details.findViewById(R.id.get_files_button)));
        // getNextStartedActivity takes started intents off the queue one at a time, so intents
        // that are not choosers are consumed and skipped until the chooser comes.
        Intent open = waitFor(() -> { Intent i = shadowOf(main).getNextStartedActivity(); return i != null && Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null; });
        // The chooser wraps the real intent in EXTRA_INTENT, and its data URI points at the ZIP.
        Uri zip = ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getData();
        List<String> names = new ArrayList<>();
        // Try-with-resources closes the stream. Only entry names are read, until getNextEntry
        // returns null.
        try (ZipInputStream in = new ZipInputStream(main.getContentResolver().openInputStream(zip))) {
            for (ZipEntry e = in.getNextEntry(); e != null; e = in.getNextEntry()) names.add(e.getName());
        }
        return names;
    }

    static View dialogText(String text) throws Exception {
        // Only the most recent dialog's decor view is searched, so text in an earlier dialog still
        // open is not found.
        return waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text));
    }

    @Test
    public void aComplaintWithAProductIsCheckedSentAndShownInTheListAndDetails() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NewComplaintViewModel vm = form(main);
        // Choosing a reason completes the position, which is why the add button is expected
        // active.
        vm.getSelectedReason().setValue(first(vm.getComplaintReasons()::getValue));
        tap(add(main, vm, true));
        // The product name of the added position is kept to check it later among the details.
        String name = first(vm.getComplaintPositions()::getValue).getProductName();
        tap(waitFor(() -> shown(main, "Wyślij reklamację")));
        tap(waitFor(() -> shown(main, "Wyślij inną reklamację")));
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintSentSuccessfully ? page(main) : null));

        NavigationRequest.toPage(SpecialPage.ComplaintsPage).go();
        // The server gives the first complaint this number. The details page must be reached
        // through the list row.
        tap(waitFor(() -> page(main) instanceof ComplaintListPage ? shown(main, "Nr 110010001") : null));
        // The products wait for a decision under their group's header, which opens them.
        RecyclerView details = waitFor(() -> page(main) instanceof ComplaintDetailsPage ? page(main).getView().findViewById(R.id.recyclerView) : null);
        tap(waitFor(() -> details.getChildAt(0)));
        // The product name shows only after the header row is tapped.
        assertNotNull(waitFor(() -> shown(main, name)));
    }

    @Test
    public void aNewComplaintOnAnInvoiceAlreadyComplainedAboutShowsItsClaimedProducts() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        // The product whose id is "10001".
        NewComplaintViewModel vm = form(main, 0, "10001");
        vm.getSelectedReason().setValue(first(vm.getComplaintReasons()::getValue));
        tap(add(main, vm, true));
        first(vm.getComplaintPositions()::getValue);
        tap(waitFor(() -> shown(main, "Wyślij reklamację")));
        tap(waitFor(() -> shown(main, "Wyślij inną reklamację")));
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintSentSuccessfully ? page(main) : null));
        // Reopening the form for the same type and product triggers the dialog asserted next,
        // which names the product already claimed.
        form(main, 0, "10001");
        assertNotNull(MainScreenTest.dialog("Mleko 3,2% 1 l"));
    }

    @Test
    public void aShortageComplaintOffersTheDeliveryOfTheInvoice() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        // A quantity shortage, of the milk invoiced with the delivered order.
        NewComplaintViewModel vm = form(main, 1, "10001");
        RecyclerView form = page(main).getView().findViewById(R.id.recycler_view);
        // The form scrolls 100 pixels further on each check until the deliveries have loaded and a
        // "Dostawa" row has come into view.
        tap(waitFor(() -> { form.scrollBy(0, 100); return vm.getComplaintDeliveries().getValue() == null ? null : find(form, "Dostawa"); }));
        // The delivery is picked in the dialog first; "Wybierz" then confirms it.
        MainScreenTest.dialog("Dostawa WZ/2026/11/0501").performClick();
        tap(MainScreenTest.dialog("Wybierz"));
        // Passes only once the confirmed delivery reaches the view model's selected delivery.
        assertEquals("WZ/2026/11/0501", waitFor(() -> vm.getSelectedDelivery().getValue() == null ? null : vm.getSelectedDelivery().getValue().getDeliveryNumber()));
    }

    @Test
    public void anIncompletePositionAndOneOverTheInvoicedQuantityAreRefusedWithTheirMessages() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NewComplaintViewModel vm = form(main);
        // Without a reason the position is incomplete: the button is inactive but still tappable,
        // and tapping it brings the refusal dialog.
        tap(add(main, vm, false));
        assertNotNull(dialogText("Uzupełnij wszystkie pola"));
        tap(dialogText("Zamknij"));

        vm.getSelectedReason().setValue(first(vm.getComplaintReasons()::getValue));
        // One more than the invoiced count; for example, 5 on the invoice makes 6.
        vm.getSelectedCount().setValue(first(vm.getComplaintProducts()::getValue).getDocumentsCount() + 1);
        tap(add(main, vm, true));
        assertNotNull(dialogText("Ilość większa niż na fakturze."));
        // The over-quantity position is refused, so the positions list stays empty.
        assertTrue(vm.getComplaintPositions().getValue().isEmpty());
    }

    /** The new-complaint page with an "other" complaint and its description, as the user fills it in. */
    static BasePageFragment otherComplaint(MainActivity main, String description) throws Exception {
        // The form is opened from the list rather than through ComplaintCreateNew, which is what
        // lets the success page lead back to that list.
        NavigationRequest.toPage(SpecialPage.ComplaintsPage).go();
        tap(waitFor(() -> page(main) instanceof ComplaintListPage ? shown(main, "Nowa reklamacja") : null));
        BasePageFragment page = waitFor(() -> page(main) instanceof NewComplaintPage ? page(main) : null);
        NewComplaintViewModel vm = new ViewModelProvider(page).get(NewComplaintViewModel.class);
        // Index 3 is the type this helper takes for an "other" complaint. get(3) throws
        // IndexOutOfBoundsException if fewer than four types load.
        vm.getSelectedComplaintType().setValue(waitFor(() -> vm.getComplaintTypes().getValue()).get(3));
        ((EditText) scrolledTo(page.getView().findViewById(R.id.recycler_view), () -> page.getView().findViewById(R.id.label_value_desc))).setText(description);
        // Typing the description is what enables sending.
        assertNotNull(waitFor(() -> { View send = shown(main, "Wyślij inną reklamację"); return send != null && send.isEnabled() ? send : null; }));
        // The page is returned so callers reach the same view model the form filled.
        return page;
    }

    @Test
    public void anOtherComplaintIsSentAndItsChatWithTheServiceSendsAComment() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        otherComplaint(main, "Brak faktury za listopad");
        tap(waitFor(() -> shown(main, "Wyślij inną reklamację")));
        // The list the complaint was started from comes back with it.
        tap(waitFor(() -> page(main) instanceof ComplaintSentSuccessfully ? shown(main, "Wróć do listy reklamacji") : null));
        tap(waitFor(() -> page(main) instanceof ComplaintListPage ? shown(main, "Nr 410010001") : null));
        // Other complaints open in ComplaintDetailPageCOK, whose contact button leads to the chat.
        tap(waitFor(() -> page(main) instanceof ComplaintDetailPageCOK ? page(main).getView().findViewById(R.id.contact_cok_button) : null));
        // The chat counts as ready once its page shows the description sent with the complaint.
        View chat = waitFor(() -> page(main) instanceof ComplaintOtherChatPage && shown(main, "Brak faktury za listopad") != null ? page(main).getView() : null);
        ((EditText) chat.findViewById(R.id.chat_message)).setText("Proszę o korektę");
        tap(chat.findViewById(R.id.chat_send_icon));
        // page(main) is now the chat page, so the provider gives the view model that sent the
        // message.
        ComplaintOtherDetailsViewModel details = new ViewModelProvider(page(main)).get(ComplaintOtherDetailsViewModel.class);
        assertEquals(true, waitFor(() -> details.getSendMessageSuccess().getValue()));
        RecyclerView comments = chat.findViewById(R.id.recyclerView);
        // Each check scrolls to the last comment, where the new one is expected.
        assertNotNull(waitFor(() -> { comments.scrollToPosition(comments.getAdapter().getItemCount() - 1); return shown(main, "Proszę o korektę"); }));
    }

    @Test
    public void aFilePickedForAnOtherComplaintIsSentAndOpenedFromItsDetails() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        BasePageFragment page = otherComplaint(main, "Uszkodzona dostawa");
        NewComplaintViewModel vm = new ViewModelProvider(page).get(NewComplaintViewModel.class);
        RecyclerView rv = page.getView().findViewById(R.id.recycler_view);
        // The add-file button sits in the last row, so the form is scrolled there before it is
        // looked up.
        tap(waitFor(() -> { rv.scrollToPosition(rv.getAdapter().getItemCount() - 1); return page.getView().findViewById(R.id.add_file_button); }));
        tap(dialogText("Wybierz plik"));
        // A text file written to the cache directory is handed to the form as the picker's result.
        File picked = new File(main.getCacheDir(), "protokol.txt");
        Files.writeString(picked.toPath(), "Protokół szkody");
        // receiveResult answers the activity started for a result with RESULT_OK and the file's
        // URI, as a picker would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Sending waits until the view model lists exactly one file.
        tap(waitFor(() -> vm.getFileList().size() == 1 ? shown(main, "Wyślij inną reklamację") : null));
        assertNotNull(waitFor(() -> page(main) instanceof ComplaintSentSuccessfully ? page(main) : null));

        NavigationRequest.toPage(SpecialPage.ComplaintsPage).go();
        tap(waitFor(() -> page(main) instanceof ComplaintListPage ? shown(main, "Nr 410010001") : null));
        tap(waitFor(() -> page(main) instanceof ComplaintDetailPageCOK ? shown(main, "protokol.txt") : null));
        // The saved file is opened through a chooser (the first started activity was the pick).
        Intent open = waitFor(() -> { Intent i = shadowOf(main).getNextStartedActivity(); return i != null && Intent.ACTION_CHOOSER.equals(i.getAction()) ? i : null; });
        // Inside the chooser, the wrapped intent must be a view action on the saved file.
        assertEquals(Intent.ACTION_VIEW, ((Intent) open.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void aPositionEditedOnTheCheckPageIsSavedAndShownWithItsNewQuantity() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NewComplaintViewModel vm = form(main);
        vm.getSelectedReason().setValue(first(vm.getComplaintReasons()::getValue));
        tap(add(main, vm, true));
        // The claimed quantity of the added position, read as a whole number.
        int claimed = first(vm.getComplaintPositions()::getValue).getItemValue().intValue();
        tap(waitFor(() -> shown(main, "Wyślij reklamację")));
        tap(waitFor(() -> page(main) instanceof CheckComplaintPage ? page(main).getView().findViewById(R.id.edit_icon) : null));
        // The counter starts at the claimed quantity (all that is invoiced); the server takes one less.
        tap(waitFor(() -> ShadowDialog.getLatestDialog() == null ? null : ShadowDialog.getLatestDialog().findViewById(R.id.minus)));
        tap(dialogText("OK"));
        // For example, with 10 claimed the page must show "9 szt".
        assertNotNull(waitFor(() -> shown(main, (claimed - 1) + " szt")));
    }

    @Test
    public void aCentralAssortmentPositionNeedsAProductPhotoWhichIsRemovedOrSentAndItsZipOpenedFromTheDetails() throws Exception {
        MainActivity main = MainScreenTest.openMain();
        NavigationRequest.toPage(SpecialPage.ComplaintCreateNew).go();
        // The view model is taken from the NewComplaintPage once it is shown, as in form.
        NewComplaintViewModel vm = new ViewModelProvider(waitFor(() -> page(main) instanceof NewComplaintPage ? page(main) : null)).get(NewComplaintViewModel.class);
        vm.getSelectedComplaintType().setValue(first(vm.getComplaintTypes()::getValue));
        // Only the product with id "10004" is taken here.
        vm.getSelectedProduct().setValue(waitFor(() -> vm.getComplaintProducts().getValue() == null ? null : vm.getComplaintProducts().getValue().stream().filter(p -> "10004".equals(p.getId())).findFirst().orElse(null)));
        // As the invoice dialog posts a central-assortment invoice with its flag.
        vm.getSelectedInvoice().setValue(waitFor(() -> vm.getComplaintInvoices().getValue() == null ? null : vm.getComplaintInvoices().getValue().stream().filter(ComplaintInvoice::isCentralAssortment).findFirst().orElse(null)));
        // Sets the central-assortment flag the invoice dialog would otherwise set.
        vm.isCentralAssortment().setValue(true);
        vm.getSelectedReason().setValue(first(vm.getComplaintReasons()::getValue));
        // The server makes a product photo mandatory for these invoices.
        File photo = photoNeeded(main, vm, "paleta.jpg");
        // The photo is sent as the ARTICLE type, the kind of photo the position lacks.
        vm.sendCentralAssortmentAttachment(photo, PhotoInfoType.ARTICLE);
        // The photo listed in the form is removed there; the server lists it no more.
        tap(photo(main));
        // Passes once the article photo list is empty and no form request is still running.
        assertNotNull(waitFor(() -> vm.getPhotoAttachments().getValue() != null && vm.getPhotoAttachments().getValue().getArticle().isEmpty() && !vm.isFormRequestsInProgress() ? true : null));
        // Without the photo, the position fails validation again.
        assertEquals(false, vm.validateComplaintPosition());
        // The photo is sent once more so the add button turns active.
        vm.sendCentralAssortmentAttachment(photo, PhotoInfoType.ARTICLE);
        tap(add(main, vm, true));
        List<String> zip = sentPhotos(main, vm, "110010001");
        assertEquals(1, zip.size());
        // The ZIP entry starts with "zdjecie_", not with the picked file's name "paleta.jpg".
        assertTrue(zip.get(0).startsWith("zdjecie_"));
    }

    /** The filled position is refused until it has a product photo; the photo file the user then picks. */
    private static File photoNeeded(MainActivity main, NewComplaintViewModel vm, String name) throws Exception {
        // Validation is checked only after the available fields and the count have loaded and
        // requests have settled; an earlier false would prove nothing.
        assertEquals(false, waitFor(() -> vm.getComplaintAvailableFields().getValue() != null && vm.getSelectedCount().getValue() != null
                && !vm.isFormRequestsInProgress() ? vm.validateComplaintPosition() : null));
        File photo = new File(main.getCacheDir(), name);
        // The file's content is only a few bytes of text; the tests use the file's name and its
        // place in the lists.
        Files.writeString(photo.toPath(), "JPEG");
        return photo;
    }

    @Test
    public void aFreshContractorsProductPhotoIsSentListedAndItsZipOpenedFromTheDetails() throws Exception {
        // The activity is launched with the intent from logInAndSync for a fresh contractor, not
        // through openMain.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, SyncTest.logInAndSync("tomasz.zielinski", () -> { })).setup().get();
        // This product appearing shows the sync has finished before the form is opened.
        assertNotNull(waitFor(() -> shown(main, "Mleko 3,2% 1 l")));
        NavigationRequest.toPage(SpecialPage.ComplaintCreateNew).go();
        BasePageFragment page = waitFor(() -> page(main) instanceof NewComplaintPage ? page(main) : null);
        NewComplaintViewModel vm = new ViewModelProvider(page).get(NewComplaintViewModel.class);
        // The banner offered to a fresh user and contractor turns the form into the fresh one.
        RecyclerView form = page.getView().findViewById(R.id.recycler_view);
        // The banner sits in the last row of the form.
        tap(waitFor(() -> { form.scrollToPosition(form.getAdapter().getItemCount() - 1); return form.findViewById(R.id.go_to_fresh_complaint); }));
        assertTrue(vm.isFresh());
        vm.getSelectedComplaintType().setValue(first(vm.getComplaintTypes()::getValue));
        vm.getSelectedProduct().setValue(first(vm.getComplaintProducts()::getValue));
        vm.getSelectedInvoice().setValue(first(vm.getComplaintInvoices()::getValue));
        vm.getSelectedReason().setValue(first(vm.getComplaintReasons()::getValue));
        File photo = photoNeeded(main, vm, "jogurt.jpg");
        // The product photo's "add" link offers a photo or a file; the file picked is sent.
        form.scrollToPosition(0);
        // scrolledTo looks for the link text from the string resource, starting from the top of
        // the form.
        tap(MainScreenTest.scrolledTo(form, () -> shown(main, main.getString(R.string.complaint_add_photo_or_file))));
        tap(dialogText("Wybierz plik"));
        // The picked photo comes back as the result of the started picker, as in the file test
        // above.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertNotNull(photo(main));
        // The fresh form keeps the photo in its own fresh attachments, under article.
        assertEquals(1, vm.getFreshAttachments().getValue().getArticle().size());
        tap(add(main, vm, true));
        // A fresh complaint gets a different number from a standard one, so its list row is found
        // by that number.
        List<String> zip = sentPhotos(main, vm, "110040001");
        assertEquals(1, zip.size());
    }
}
