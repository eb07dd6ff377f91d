/*
 * Edits one shopping list: it renames the list, searches offers as the user types, shows the
 * chosen offer with a quantity counter, and adds it to a temporary list through
 * TempShoppingListRepository. setData must run first, because it loads the temp list, picks the
 * search presenter and wires every listener. The presenter is replaced when connectivity, keyboard
 * or hint events arrive, and results kept under the hash are deleted by clearSearch. Bus
 * registration lasts only while the view is attached to a window.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionGoBack;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.OffersModel_Table;
import com.mivivik.library.DataSources.models.stored.SearchSubResults;
import com.mivivik.library.DataSources.models.stored.SearchSubResults_Table;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.TempShoppingList;
import com.mivivik.library.Events.OnKeyboardSizeChanged;
import com.mivivik.library.Events.states.AppInternetStateCheckListener;
import com.mivivik.library.Modules.shopping_lists.model.TempShoppingListRepository;
import com.mivivik.library.Modules.shopping_lists.presenter.OfflineShoppingListPresenter;
import com.mivivik.library.Pages.SearchPage.adapter.OnProductsSearching;
import com.mivivik.library.Pages.SearchPage.presenters.AutoCompletePresenter;
import com.mivivik.library.Pages.SearchPage.presenters.AutoCompleteResultPresenter;
import com.mivivik.library.Pages.SearchPage.presenters.OfflinePresenter;
import com.mivivik.library.Pages.SearchPage.presenters.SearchPresenter;
import com.mivivik.library.Pages.SearchPage.utils.SearchInterface;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Utility.CompactTextWatcher;
import com.mivivik.library.Utility.DefaultEnterListener;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Ui;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.UUID;

/**
 * Implements several callback interfaces so one instance can watch the search field, receive
 * counter changes and take three kinds of bus events.
 */
public class EditListHeaderView extends ConstraintLayout implements TextWatcher, ProductCounterListener, OnProductsSearching,
        OnKeyboardSizeChanged, AppInternetStateCheckListener, SearchInterface {

    private EditText listTitle;
    private TextView productName;
    private TextView codebarValue;
    private TextView priceValue;
    private TextView packagingValue;
    private EditText searchByValue;
    private RecyclerView searchResultsRv;
    private ProductCounterView productCounterView;
    private Button addToListBtn;
    private View productOnListInfo;

    /**
     * Offer chosen from the search results; null until a product is picked and again after
     * clearData.
     */
    private OffersModel selectedItem;

    /**
     * Quantity to add, updated by countChanged and by the counter's bind callback, and reset to 0
     * by clearData.
     */
    private double selectedProductsCount = 0;

    //offline support
    private SearchPresenter presenter;
    /**
     * Key for the rows stored in SearchSubResults. It is set when the first online presenter is
     * created; while it is null, clearSearch deletes nothing.
     */
    private String hash;

    /**
     * Temp list loaded in setData for the edited ShoppingList's id; the add button and the
     * saved-state check both read it.
     */
    private TempShoppingList shoppingListItem;

    private TempShoppingListRepository repository;

    public EditListHeaderView(Context context) {
        super(context);
        init(context);
    }

    public EditListHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EditListHeaderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering on detach means a header that is off screen gets no
        // search, keyboard or connectivity events.
        Event.Bus.register(OnProductsSearching.class, this);
        Event.Bus.register(OnKeyboardSizeChanged.class, this);
        Event.Bus.register(AppInternetStateCheckListener.class, this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Event.Bus.unregister(OnProductsSearching.class, this);
        Event.Bus.unregister(OnKeyboardSizeChanged.class, this);
        Event.Bus.unregister(AppInternetStateCheckListener.class, this);
        Tools.hideSoftInput(searchByValue);
        if (presenter != null) {
            // Unhooks the presenter's count callback before the stored search rows for this header
            // are deleted.
            presenter.setOnNewCount(null);
        }
        clearSearch();
    }

    public void init(Context context) {
        inflate(context, R.layout.view_edit_list_header, this);

        repository = new TempShoppingListRepository();
        listTitle = findViewById(R.id.shopping_list_name_value);
        productName = findViewById(R.id.goods_value);
        codebarValue = findViewById(R.id.codebar_value);
        priceValue = findViewById(R.id.price_value);
        packagingValue = findViewById(R.id.packaging_value);
        searchByValue = findViewById(R.id.search_by_value);
        searchResultsRv = findViewById(R.id.search_results_rv);
        productCounterView = findViewById(R.id.product_counter_view);
        addToListBtn = findViewById(R.id.add_item_to_list_btn);
        productOnListInfo = findViewById(R.id.product_on_list_holder);

        // The counter starts disabled; the only call that enables it is in
        // onSearchedProductSelected, for a product not yet on the list.
        productCounterView.setFullyEnabled(false);
        productCounterView.setShowProductAnnoyance(false);
    }

    /**
     * Installs the given presenter and attaches it to the results list. Rows stored under the hash
     * are deleted unless the new presenter is an AutoCompleteResultPresenter. For an
     * AutoCompletePresenter it also counts the offers stored for the current contractor, and when
     * that count is 0 it shows an info dialog whose OK action goes back.
     */
    private void proceedWithPresenter(SearchPresenter pres) {
        presenter = pres;
        if (!(presenter instanceof AutoCompleteResultPresenter)) {
            clearSearch();
        }
        presenter.initWithRecycler(searchResultsRv);
        if (pres instanceof AutoCompletePresenter) {
            //if no offers are stored for the current contractor show custom dialog informing user
            long count = SQLite.selectCountOf().from(OffersModel.class)
                    .where(OffersModel_Table.contractorId.eq(DataSource.CONTRACTOR.get()))
                    .count();
            if (count == 0) {
                InfoDialog.create()
                        .setMessage(R.string.old_offer)
                        .setPositive(R.string.ok, new ActionGoBack())
                        .show();
            }
        }
    }

    public void setData(ShoppingList item) {
        // Everything below depends on this temp list, so selection and adding only work after
        // setData.
        shoppingListItem = repository.provideTempShoppingListItem(item.getId());

        // The search field's watcher is this view, so each edit reaches onTextChanged and then
        // updateOffersList.
        searchByValue.addTextChangedListener(this);

        // Offline at bind time uses the offline presenter and leaves hash null; online, a fresh
        // random hash is made and passed to the result presenter.
        if (!NetUtil.isDeviceOnline(IM.context(), false, false)) {
            this.presenter = new OfflineShoppingListPresenter();
        } else {
            this.hash = UUID.randomUUID().toString();
            this.presenter = new AutoCompleteResultPresenter(hash);
        }

        presenter.initWithRecycler(this.searchResultsRv);
        productCounterView.setListener(this);

        listTitle.setText(Conditions.nullOrEmpty(item.getName()) ? "" : item.getName());

        // Each edit of the title renames the ShoppingList and saves it at once.
        listTitle.addTextChangedListener(new CompactTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                String listName = listTitle.getText().toString();
                item.setName(listName);
                item.save();
            }
        });

        // Enter sets the name without calling save, hides the keyboard and hides the results list.
        listTitle.setOnKeyListener(new DefaultEnterListener(false) {
            @Override
            protected void onKeyEnter(View v, KeyEvent event) {
                String listName = listTitle.getText().toString();
                UI.hideSoftInput(v);
                item.setName(listName);
                searchResultsRv.setVisibility(GONE);
            }
        });

        // Stores the selected ware id and quantity in the temp list, posts onItemAdded on the bus,
        // then clears the fields and disables the button until another product is picked.
        addToListBtn.setOnClickListener(v -> {
            repository.addItemToTempList(shoppingListItem, selectedItem.getWareId(), selectedProductsCount);
            Event.Bus.post(OnShoppingListUpdate.class).onItemAdded(selectedItem, selectedProductsCount);
            clearData();
            disableAddItemBtn();
        });

        productCounterView.setIgnoreProductBlockade(true);
    }

    private void clearData() {
        selectedItem = null;
        searchByValue.setText("");
        productName.setText("");
        codebarValue.setText("");
        priceValue.setText("");
        packagingValue.setText("");
        selectedItem = null;
        productCounterView.setPieces(0, false);
        selectedProductsCount = 0;
    }

    private void clearSearch() {
        if (this.hash != null) {
            SQLite.delete().from(SearchSubResults.class)
                    .where(SearchSubResults_Table.searchHash.eq(hash))
                    .execute();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
        // Each change to the search text goes through the length check in updateOffersList.
        updateOffersList(text);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * The results list is shown and a query is sent only when the text has at least 3 characters:
     * "ab" hides the list and sends nothing, while "abc" shows it and queries. The query text is
     * read from the field, not from the argument.
     */
    protected void updateOffersList(CharSequence text) {
        Ui.visible(searchResultsRv, text.length() >= 3);

        if (text.length() >= 3) {
            presenter.onQueryChanged(searchByValue.getText(), null);
        }
    }

    @Override
    public void countChanged(ProductCounterView counterView, double count, double countAnnoyance) {
        // Keeps the latest counter value so the add button stores that quantity.
        selectedProductsCount = count;
    }

    /**
     * Enables the counter and the add button and gives the button its active look;
     * disableAddItemBtn does the opposite with a grey look.
     */
    private void enableAddItemBtn() {
        productCounterView.setFullyEnabled(true);
        addToListBtn.setEnabled(true);
        addToListBtn.setBackgroundResource(R.drawable.rounded_green_bold_empty_button);
        addToListBtn.setTextColor(ContextCompat.getColor(IM.context(), R.color.ek_base_color));
    }

    private void disableAddItemBtn() {
        productCounterView.setFullyEnabled(false);
        addToListBtn.setEnabled(false);
        addToListBtn.setBackgroundResource(R.drawable.rounded_grey_button);
        addToListBtn.setTextColor(ContextCompat.getColor(IM.context(), R.color.white));
    }

    /**
     * Shows the chosen offer's name, EAN code, net price and packaging, then checks whether the
     * ware is already on the temp list. If it is, the notice is shown, the button and counter are
     * disabled, and the counter starts at the saved amount; otherwise they are enabled and the
     * counter starts at 0. The product name is then sent as a hint query.
     */
    @Override
    public void onSearchedProductSelected(OffersModel model) {
        searchResultsRv.setVisibility(GONE);
        selectedItem = model;

        productName.setText(selectedItem.getWareName());
        codebarValue.setText(selectedItem.getWareEanCode());
        priceValue.setText(Tools.asPriceNetto(selectedItem.getNettoPrice()));
        packagingValue.setText(String.valueOf(Tools.decimalFormat("#.##", selectedItem.getPackageAmount())).concat(" ").concat(selectedItem.getMeasurementUnit()));

        boolean isItemSaved = repository.isItemSavedInTempList(shoppingListItem.getId(), model.getWareId());

        productOnListInfo.setVisibility(isItemSaved ? View.VISIBLE : View.GONE);

        double savedProductAmount = 0;

        if (isItemSaved) {
            disableAddItemBtn();
            savedProductAmount = repository.getProductAmount(shoppingListItem.getId(), model.getWareId());
        } else {
            enableAddItemBtn();
        }

        productCounterView.bindOfferModelSimple(selectedItem, savedProductAmount, count -> this.selectedProductsCount = count);
        onHintSelected(model.getWareName(), null);
    }

    @Override
    public void onStateChanged(boolean connected) {
        // Swaps the presenter only when the connection state differs from the kind of presenter in
        // use, then sends the current text again.
        boolean isOffline = presenter instanceof OfflinePresenter;

        if (connected && isOffline) {
            // hash is still null when setData ran offline, so the first switch online creates it
            // here.
            if (this.hash == null) {
                this.hash = UUID.randomUUID().toString();
            }
            proceedWithPresenter(new AutoCompleteResultPresenter(hash));
            updateOffersList(searchByValue.getText().toString());
        }

        if (!connected && !isOffline) {
            proceedWithPresenter(new OfflineShoppingListPresenter());
            updateOffersList(searchByValue.getText().toString());
        }
    }

    @Override
    public void softInputSizeChanged(int oldPos, int newPos) {
        // A smaller new position counts as the keyboard closing; for example oldPos 800 and newPos
        // 300 gives isClosed true.
        boolean isClosed = newPos < oldPos;

        // When the keyboard closes while the search field has focus, an
        // AutoCompleteResultPresenter is replaced by a new one on the same hash, which keeps the
        // stored rows, and the current text is queried again.
        if (isClosed && this.getRootView().findFocus() == searchByValue) {
            if (presenter instanceof AutoCompleteResultPresenter) {
                proceedWithPresenter(new AutoCompleteResultPresenter(this.hash));
            }
            updateOffersList(searchByValue.getText().toString());
        }
    }

    @Override
    public void onHintSelected(String queryText, String attributeName) {
        // An AutoCompletePresenter is replaced by a result presenter on the current hash before
        // the hint text and attribute are queried.
        if (presenter instanceof AutoCompletePresenter) {
            presenter = new AutoCompleteResultPresenter(hash);
            proceedWithPresenter(presenter);
        }
        presenter.onQueryChanged(queryText, attributeName);

        searchByValue.removeTextChangedListener(this);
        searchByValue.addTextChangedListener(this);

        Tools.hideSoftInput(searchByValue);
    }
}
