/*
 * Full-screen dialog where the user types a fair search phrase. Each text change goes through
 * updateOffersList: under three characters the presenter shows saved phrase history, otherwise it
 * requests server suggestions. Picking a suggestion or pressing Enter saves the phrase, closes the
 * dialog, and then either opens the fair product list or posts a phrase filter, depending on the
 * hash argument. The presenter reports item counts back, and these toggle the empty-state views.
 * Keyboard-size events, handled between onResume and onPause, can replace the presenter.
 */
package com.mivivik.library.Pages.Fair.SearchPage;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Core.dialogs.AppLibFullScreenDialogFragment;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.filters.IFilterable;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.SearchHintHistory;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.TabView.view.DividerItemDecoration;
import com.mivivik.library.Pages.Filtering.models.fair.FairPhraseFilter;
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface;
import com.mivivik.library.R;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class FairBrowserSearchDialogFragment extends AppLibFullScreenDialogFragment implements TextWatcher, View.OnClickListener, SearchInterface, OnKeyboardSizeChanged {

    /**
     * Hash value meaning the chosen phrase opens a new product list page instead of filtering an
     * existing view.
     */
    public static final int SHOW_IN_NEW_WINDOW = -11;


    /**
     * The hash goes into the fragment arguments. onHintSelected compares it with
     * SHOW_IN_NEW_WINDOW and otherwise passes it to applyFilters.
     */
    public static FairBrowserSearchDialogFragment newInstance(int hash) {
        return (FairBrowserSearchDialogFragment) new FairBrowserSearchDialogFragment().addArgumentInt("hash", hash);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.page_fair_search, container, true);
    }

    protected RecyclerView searchingRecycler;
    protected ImageButton deleteTextImage;
    protected ImageButton navigateBackImage;
    protected ImageButton navigateToScannerImage;
    protected EditText searchInput;
    protected View mView;
    private int hash;

    protected FairAutoCompletePresenter presenter;
    protected TextView noElements;
    protected TextView noData;

    protected View basketView;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;

        // When no hash argument was given, -1 is used, which falls into the filtering branch of
        // onHintSelected.
        hash = getArgumentInt("hash", -1);

        searchingRecycler = mView.findViewById(R.id.page_search_recycler_view);
        searchingRecycler.addItemDecoration(new DividerItemDecoration(IM.context()));

        // Views and listeners must be bound before a presenter is attached, because
        // proceedWithPresenter and updateOffersList use searchInput, basketView and noElements.
        findViews(mView);
        setListeners();

        // A presenter already held by this instance is reattached to the new recycler instead of
        // being recreated.
        if (this.presenter == null) {
            toStartingPresenter();
        } else {
            proceedWithPresenter(this.presenter);
        }
    }

    private void proceedWithPresenter(FairAutoCompletePresenter presenter) {
        this.presenter = presenter;
        // Touching the list hides the keyboard. Returning false lets the recycler still handle the
        // touch for scrolling.
        searchingRecycler.setOnTouchListener((v, event) -> {
            Tools.hideSoftInput(searchInput);
            return false;
        });
        presenter.initWithRecycler(searchingRecycler);
        // Story mode is read at each callback, so a count of zero shows noData for history and
        // noElements for suggestions.
        presenter.setOnNewCount(c -> onAdapterCountChanged(c, presenter.isStoryMode()));

        Ui.visible(basketView, false);

        Ui.visible(noElements, false);

        // If no offers are stored for the current contractor, a dialog is shown whose OK button
        // navigates back.
        if (SQLite.selectCountOf().from(OffersModel.class).where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get())).count() == 0) {
            InfoDialog.create()
                    .setMessage(R.string.old_offer)
                    .setPositive(R.string.ok, new ActionGoBack())
                    .show();
        }
    }

    public void toStartingPresenter() {
        proceedWithPresenter(new FairAutoCompletePresenter(this));
        // The new presenter is filled at once from the current text, with either history or
        // suggestions.
        updateOffersList(searchInput.getText().toString());
    }

    /**
     * Example: a count of 0 in story mode shows noData and hides both noElements and the list. A
     * count of 5 shows only the list.
     */
    public void onAdapterCountChanged(int count, boolean storyMode) {
        Ui.visible(noElements, count == 0 && !storyMode);
        Ui.visible(noData, count == 0 && storyMode);
        Ui.visible(searchingRecycler, count > 0);
    }

    @Override
    public void softInputSizeChanged(int newSize, int oldSize) {
        if (newSize < oldSize) {
            // mniejszy = klawiatura się schowala
            if (mView.findFocus() == searchInput) {
                // When the keyboard shrinks while the input still has focus, a fresh presenter is
                // built and filled from the current text.
                proceedWithPresenter(new FairAutoCompletePresenter(this));
                updateOffersList(searchInput.getText().toString());
            }
        }
    }

    private void setListeners() {
        searchInput.addTextChangedListener(this);
        deleteTextImage.setOnClickListener(this);
        navigateToScannerImage.setOnClickListener(this);
        searchInput.setOnKeyListener(new DefaultEnterListener(false) {
            @Override
            protected void onKeyEnter(View v, KeyEvent keyEvent) {
                // Enter with empty text is ignored. Otherwise the typed text is submitted like a
                // chosen hint, with no provider id.
                if (searchInput.getText().length() > 0) {
                    onHintSelected(searchInput.getText().toString(), null);
                }
            }
        });
    }

    private void findViews(View view) {
        basketView = view.findViewById(R.id.basket_view_on_search);
        searchInput = view.findViewById(R.id.page_search_search_input);
        navigateBackImage = view.findViewById(R.id.go_back_image);
        navigateBackImage.setOnClickListener(v -> NavigationRequest.goBack().go());
        deleteTextImage = view.findViewById(R.id.page_search_delete_content_image);
        navigateToScannerImage = view.findViewById(R.id.page_search_navigate_to_scanner);
        noData = view.findViewById(R.id.no_data_text);
        noElements = view.findViewById(R.id.no_elements);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateOffersList(searchInput.getText());

        // The listener is registered here and unregistered in onPause, so keyboard events are
        // handled only while the dialog is resumed.
        Event.Bus.register(OnKeyboardSizeChanged.class, this);

        Ui.visible(noElements, false);

        IM.onUi().schedule(() -> {
            searchInput.requestFocus();
            Ui.showSoftInput(searchInput, true);
        }, 500, TimeUnit.MILLISECONDS);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
    }

    @Override
    public void onStop() {
        super.onStop();
        Tools.hideSoftInput(searchInput);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            // Detaching the count listener stops the presenter from calling onAdapterCountChanged
            // after this fragment is destroyed.
            presenter.setOnNewCount(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence cs, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence cs, int start, int before, int count) {
        // Every keystroke goes straight to updateOffersList. Each call at three or more characters
        // cancels the previous request before sending a new one.
        updateOffersList(cs);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.page_search_delete_content_image) {
            // setText fires onTextChanged, which already shows history. toStartingPresenter then
            // swaps in a new presenter and loads history into it.
            searchInput.setText("");
            toStartingPresenter();
        } else if (v.getId() == R.id.page_search_navigate_to_scanner) {
            NavigationRequest.toPage(SpecialPage.FairQRScanner).go();
        }
    }

    protected void updateOffersList(CharSequence query) {
        // Example: "ab" (length 2) shows history and the scanner button, while "abc" shows the
        // clear button and fetches suggestions.
        boolean showFoundHints = query.length() < 3;

        Ui.visible(noElements, false);
        if (showFoundHints) {
            List<String> list = Stream.of(SearchHintHistory.getList()).map(SearchHintHistory::getQuery).toList();
            presenter.showHistory(list);
            navigateToScannerImage.setVisibility(View.VISIBLE);
            deleteTextImage.setVisibility(View.GONE);
        } else {
            navigateToScannerImage.setVisibility(View.GONE);
            deleteTextImage.setVisibility(View.VISIBLE);
            // The request is built from the input field's current text rather than from the query
            // parameter.
            presenter.onQueryChanged(searchInput.getText(), null);
        }
    }

    @Override
    public void onHintSelected(String phrase, String providerId) {
        // The phrase is saved to history before the dialog closes, so it appears in the history
        // list shown for short queries next time.
        SearchHintHistory.put(phrase);
        FairBrowserSearchDialogFragment.this.dismiss();
        if (SHOW_IN_NEW_WINDOW == hash) {
            NavigationRequest.toPage(SpecialPage.FairProductList)
                    .addParam("query", phrase)
                    .go();
        } else {
            // Any other hash is sent, together with a phrase filter, to IFilterable listeners
            // through the event bus.
            Event.Bus.post(IFilterable.class).applyFilters(hash, new FairPhraseFilter(phrase), false);
        }
        // The search is reported under the fair offer source in both branches. The providerId
        // passed in by both Enter and list taps is null.
        Tools.getReporter().reportSearchWholePhrase(
                phrase,
                OfferSource.FAIR,
                providerId
        );
    }

    private void setUpSoftKeyboard(View parentLayout) {
        parentLayout.requestFocus();
        InputMethodManager imm = (InputMethodManager) IM.context().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(searchInput, 0);
        searchInput.setSelection(searchInput.getText().length());
    }
}
