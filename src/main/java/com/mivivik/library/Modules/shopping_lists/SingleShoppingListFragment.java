/*
 * Shows one shopping list for editing and keeps the screen in step with a temporary copy of that
 * list held in the local database. onCreate reads the arguments, and onCreateView builds the
 * presenter and repository and picks one of four setup paths: new or existing list, first or
 * repeated view creation. Each path ends by binding an adapter built from the list's view rows.
 * While resumed, the page listens on the event bus for list updates, counter changes and search
 * selections. It also receives the contract callbacks that toggle the progress overlay and save
 * button, and after a successful save it shows a message and navigates back.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.TempShoppingList;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.Modules.NavigationBar.in_app.SimpleNavigationBar;
import com.mivivik.library.Modules.Offer.shopping.AdapterState;
import com.mivivik.library.Modules.shopping_lists.model.BaseShoppingListRepository;
import com.mivivik.library.Modules.shopping_lists.presenter.ShoppingListPresenter;
import com.mivivik.library.Modules.shopping_lists.view.ShoppingListContract;
import com.mivivik.library.Pages.SearchPage.adapter.OnProductsSearching;
import com.mivivik.library.R;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.Tools;
import com.brandongogetap.stickyheaders.StickyLayoutManager;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class SingleShoppingListFragment extends BasePageFragment implements
        OnShoppingListUpdate, ShoppingListContract.View, ProductCounterListener, OnProductsSearching {

    private static final String SHOPPING_LIST_STATE = "shoppingListState";
    private static final String SHOPPING_LIST_ITEM = "shoppingListItem";
    private static final String ADDED_SHOPPING_LIST_ITEM = "addedShoppingListItem";
    private static final String FRESH_CREATED_FRAGMENT = "freshCreatedFragment";

    private ShoppingListPresenter presenter;
    private BaseShoppingListRepository repository;

    private StickyLayoutManager layoutManager;

    private View rootView;
    private SimpleNavigationBar topBar;
    private RecyclerView containerRv;
    private SingleShoppingListAdapter adapter;
    /**
     * Zero, the new-list marker, until the arguments name an existing list; a successful save
     * replaces it with the server's id.
     */
    private long shoppingListItemId = BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID;

    private Button saveListBtn;
    private Button deleteShoppingListBtn;
    private View progressBar;
    /**
     * Optional state handed to the presenter when an existing list is first opened; null when the
     * fragment was built without one.
     */
    private AdapterState state;
    /**
     * Chooses between preparing the temp list and re-reading the one already prepared. The create
     * paths set it to false, so a second onCreateView on the same instance takes the recreate
     * path.
     */
    private boolean freshCreatedFragment = true;

    /**
     * Ware to seed a new list with; an empty string when none was passed.
     */
    private String addedShoppingListItemWareId;

    /**
     * Opens an empty new list.
     */
    public static SingleShoppingListFragment newInstance() {
        SingleShoppingListFragment fragment = new SingleShoppingListFragment();
        Bundle args = new Bundle();
        args.putBoolean(FRESH_CREATED_FRAGMENT, true);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a new list whose ware id is later passed to the presenter's prepareNewListItem.
     */
    public static SingleShoppingListFragment newInstance(String wareId) {
        SingleShoppingListFragment fragment = new SingleShoppingListFragment();
        Bundle args = new Bundle();
        args.putBoolean(FRESH_CREATED_FRAGMENT, true);
        args.putString(ADDED_SHOPPING_LIST_ITEM, wareId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opens a stored list; the state, if any, goes to the presenter when the list is first
     * initialised.
     */
    public static SingleShoppingListFragment newInstance(long prevListId, AdapterState state) {
        SingleShoppingListFragment fragment = new SingleShoppingListFragment();
        Bundle args = new Bundle();
        args.putSerializable(SHOPPING_LIST_STATE, state);
        args.putLong(SHOPPING_LIST_ITEM, prevListId);
        args.putBoolean(FRESH_CREATED_FRAGMENT, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the field defaults stay (id zero and fresh true), so the new-list path
        // runs.
        Bundle args = getArguments();

        if (null != args) {
            shoppingListItemId = args.getLong(SHOPPING_LIST_ITEM, 0);
            // No explicit list id: fall back to the id passed by the calling page
            if (shoppingListItemId == BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID) {
                shoppingListItemId = args.getLong("caller_sid", 0);
            }
            // Defaults to false when the key is missing, although every factory here sets it to
            // true.
            freshCreatedFragment = args.getBoolean(FRESH_CREATED_FRAGMENT, false);
            state = (AdapterState) args.getSerializable(SHOPPING_LIST_STATE);
            addedShoppingListItemWareId = args.getString(ADDED_SHOPPING_LIST_ITEM, "");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shopping_list_single, container, false);
        findViews();
        // An empty listener makes the overlay clickable, so while it is shown it consumes taps
        // instead of letting them reach the buttons and list beneath it.
        progressBar.setOnClickListener(v -> {
        });

        presenter = new ShoppingListPresenter(this);
        repository = new BaseShoppingListRepository();

        // The sticky header manager asks this supplier for rows on demand. The adapter field is
        // only assigned later, in prepareViewForShoppingList, so the lambda reads it when called
        // rather than capturing it now.
        layoutManager = new StickyLayoutManager(IM.context(), RecyclerView.VERTICAL, false, () -> adapter.getData());

        containerRv.setLayoutManager(layoutManager);
        saveListBtn.setOnClickListener(v -> saveShoppingListButtonClick());
        deleteShoppingListBtn.setOnClickListener(v -> deleteShoppingListButtonClick());
        // Needs the presenter, repository and views created above.
        prepareViewForShoppingList();

        NavBarUtils.on(this).setBottomBar().commit();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registered only between onResume and onPause, so bus events reach the page only while it
        // is in the foreground; each registration is undone in onPause.
        Event.Bus.register(OnShoppingListUpdate.class, this);
        Event.Bus.register(OnProductsSearching.class, this);
        Event.Bus.register(ProductCounterListener.class, this);
    }

    @Override
    public void onPause() {
        super.onPause();

        Event.Bus.unregister(OnShoppingListUpdate.class, this);
        Event.Bus.unregister(OnProductsSearching.class, this);
        Event.Bus.unregister(ProductCounterListener.class, this);

        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    private void findViews() {
        topBar = rootView.findViewById(R.id.top_bar);
        containerRv = rootView.findViewById(R.id.container_rv);
        saveListBtn = rootView.findViewById(R.id.save_btn);
        deleteShoppingListBtn = rootView.findViewById(R.id.delete_shopping_list);
        progressBar = rootView.findViewById(R.id.progress_bar_holder);
    }

    //-------------Preparing view for displayed shopping list----------------------------------------

    private void prepareViewForShoppingList() {
        // Published before any setup, so anything reading the current temp list id sees this
        // page's id, including zero for a new list.
        User.CURRENT_TEMP_LIST_ID.setValue(shoppingListItemId);
        // New and fresh: prepare the list, with the seed ware if any. New and repeated: re-init
        // temp list zero. Existing and fresh: init with the saved state. Existing and repeated:
        // init without it. Only new lists get the fixed title here.
        if (shoppingListItemId == BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID) {
            if (freshCreatedFragment) {
                createViewForNewShoppingList();
            } else {
                recreateViewForNewShoppingList();
            }
            topBar.setTitle(getString(R.string.new_shopping_list));
        } else {
            if (freshCreatedFragment) {
                createViewForExistingList();
            } else {
                recreateViewForExistingList();
            }
        }
    }

    private void createViewForNewShoppingList() {
        presenter.prepareNewListItem(addedShoppingListItemWareId);
        applyAdapterWithItems();
        freshCreatedFragment = false;
    }

    private void recreateViewForNewShoppingList() {
        presenter.initListItem(BaseShoppingListRepository.TEMP_NEW_SHOPPING_LIST_ID);
        applyAdapterWithItems();
    }

    private void createViewForExistingList() {
        presenter.initListItem(shoppingListItemId, state);
        freshCreatedFragment = false;
        prepareViewForExistingList();
    }

    private void recreateViewForExistingList() {
        presenter.initListItem(shoppingListItemId);
        prepareViewForExistingList();
    }

    /**
     * Shared by both existing-list paths; when the presenter has no list, an info dialog is shown
     * and the page goes back instead of binding an adapter.
     */
    private void prepareViewForExistingList() {
        TempShoppingList shoppingList = presenter.getShoppingListItem();
        if (shoppingList != null) {
            topBar.setTitle(shoppingList.getName());
            applyAdapterWithItems();
        } else {
            InfoDialog.show(R.string.no_shopping_list);
            NavigationRequest.goBack().go();
        }
    }

    /**
     * Rebuilds the adapter from scratch. The view rows are fetched by the id of the presenter's
     * current list, so the presenter must have prepared or loaded that list first.
     */
    private void applyAdapterWithItems() {
        TempShoppingList shoppingList = presenter.getShoppingListItem();
        List<ViewTempShoppingOffers> tempShoppingListItems = repository.provideProductsFromShoppingList(shoppingList.getId());
        adapter = new SingleShoppingListAdapter(shoppingList, tempShoppingListItems);
        containerRv.setAdapter(adapter);
    }

    @Override
    public void onItemDeleted(OffersModel offer) {
        // Removal goes through the presenter, then the adapter gets a fresh query of this list's
        // rows rather than dropping a single row itself.
        presenter.deleteItemFromShoppingList(offer.getWareId());
        adapter.refreshProducts(repository.provideProductsFromShoppingList(shoppingListItemId));
    }

    @Override
    public void onItemAdded(OffersModel offer, double amount) {
        // Refreshes only when a view row exists for this ware and the current contractor; the
        // amount argument is not used.
        if (repository.provideViewTempShoppingOffer(offer.getWareId()) != null) {
            adapter.refreshProducts(repository.provideProductsFromShoppingList(shoppingListItemId));
        }
    }

    @Override
    public void saveShoppingListButtonClick() {
        presenter.saveShoppingList();
    }

    @Override
    public void deleteShoppingListButtonClick() {
        // Passes this page's id, which is zero for a list that was never saved.
        presenter.showDeleteShoppingList(shoppingListItemId);
    }

    @Override
    public void onShoppingListUpdateSuccess(ShoppingList shoppingList) {
        // The server's id replaces the local one, so a page that started at id zero now holds the
        // saved list's real id.
        adapter.setShoppingList(shoppingList);
        shoppingListItemId = shoppingList.getId();
        freshCreatedFragment = true;

        String message = getString(R.string.shopping_list_saved_successfully, shoppingList.getName());
        InfoDialog.show(message);
        BaseShoppingListRepository.DESTROY_ADAPTER_STATE.set(true);
        NavigationRequest.goBack().go();
    }

    /**
     * Closes a request: onRequestStarted disables save and shows the overlay, and this callback
     * undoes both.
     */
    @Override
    public void onShoppingListUpdate() {
        saveListBtn.setEnabled(true);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onRequestStarted() {
        saveListBtn.setEnabled(false);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void countChanged(ProductCounterView view, double amount, double previousAmount) {
        // Only the new amount is stored; previousAmount is ignored, and the change is keyed by
        // this page's list id and the counter's ware.
        presenter.changeItemAmount(shoppingListItemId, view.getWareId(), amount);
    }

    @Override
    public void onSearchedProductSelected(OffersModel offer) {
        // SNAP_TO_START scrolls until the target row's top edge meets the top of the list.
        LinearSmoothScroller smoothScroller = new LinearSmoothScroller(context) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // The selected product's row, or the header with the form when it is not on the list.
        int idx = 0;
        List<?> rows = adapter.getData();
        // Scans every row without stopping, so if a ware appears twice the last match wins; rows
        // that are not OffersModel, such as headers, are skipped. Example: rows [header, A, B]
        // with B selected give idx 2.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i) instanceof OffersModel && ((OffersModel) rows.get(i)).getWareId().equals(offer.getWareId())) idx = i;
        }
        smoothScroller.setTargetPosition(idx);
        IM.onUi().schedule(() -> layoutManager.startSmoothScroll(smoothScroller), 250, TimeUnit.MILLISECONDS);
    }
}
