/*
 * Shows the offers of one shopping list in a recycler and lets the user add the selected positions
 * to the cart. loadModule takes the list id from the caller and reads the list row from the local
 * database. It fills the adapter from the ViewShoppingOffers view at once, then fetches the list
 * from the server (user or admin endpoint), saves it and queries the view again. Event bus
 * listeners are registered in onResume and removed in onPause, which also keeps the scroll
 * position and the adapter selection for the next load. Adding to the cart runs on a background
 * thread, guarded by a flag, and reports before and after quantities on success.
 */
package com.mivivik.library.Modules.Offer.shopping;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.annimon.stream.Stream;
import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.dialogs.InfoDialog;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.WrapModuleElement;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.adapter.SimpleDividerDecorator;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterListener;
import com.mivivik.library.Custom.view.product_counter_view.ProductCounterView;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.reporting.ecommerce.ProductReportAddToCartData;
import com.mivivik.library.DataSources.models.rest.ShoppingListResponse;
import com.mivivik.library.DataSources.models.stored.BasketItem;
import com.mivivik.library.DataSources.models.stored.BasketItem_Table;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ShoppingListPosition;
import com.mivivik.library.DataSources.models.stored.ShoppingList_Table;
import com.mivivik.library.DataSources.models.stored.ViewShoppingOffers;
import com.mivivik.library.DataSources.models.stored.ViewShoppingOffers_ViewTable;
import com.mivivik.library.Modules.Offer.OfferModule;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.Modules.Order.OrderBlockade;
import com.mivivik.library.Modules.shopping_lists.OnShoppingListUpdate;
import com.mivivik.library.Modules.shopping_lists.SingleShoppingListFragment;
import com.mivivik.library.Modules.shopping_lists.model.BaseShoppingListRepository;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListRepository;
import com.mivivik.library.Pages.BasketPage.SyncCartFinishedEvent;
import com.mivivik.library.Pages.BasketPage.repository.CartManager;
import com.mivivik.library.Pages.DayHits.DayHitsRepository;
import com.mivivik.library.Pages.Stopper.StopperManager;
import com.mivivik.library.R;
import com.mivivik.library.Rest.NetUtil;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Singletons.User.User;
import com.mivivik.library.Utility.GenericDefaultCallback;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.mivivik.library.Utility.animation.HideSoftOnScroll;
import com.mivivik.library.Utility.offer_on_demand.OfferOnDemandViewModel;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Log;
import com.inverce.mod.events.Event;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives counter, checkbox, list-update and cart-sync events through the event bus;
 * countChanged, onItemAdded and onItemDeleted have empty bodies here, so only cart sync and the
 * check-all label do work.
 */
public class OfferShoppingListFragment extends BaseModuleFragment<OfferModule>
        implements ProductCounterListener, CheckBoxListener, OnShoppingListUpdate, SyncCartFinishedEvent {

    private ShoppingList shoppingList;
    private View editBtnHolder;
    /**
     * Stays -1 until loadModule resolves an id from the caller; if none is found, the database
     * queries run with -1.
     */
    private long shoppingListId = -1;

    private TextView noItemsTxt;
    private RecyclerView recycler;
    private Button addToCart;

    private View mView;

    private OfferShoppingAdapter adapter;
    private List<ViewShoppingOffers> viewShoppingOffers;

    private TextView checkAll;
    private TextView addedProducts;

    private View editBtn;
    private View progressBar;
    private View minorProgressBar;

    /**
     * Set once a fetch ends, successfully or not, or at once when offline; refreshAdapter shows
     * the "no products" text only after that, so an empty list during loading shows no message.
     */
    private boolean loadingDone = false;
    /**
     * Layout manager state saved in onPause and restored in loadModule after the adapter has been
     * filled.
     */
    private Parcelable scroll;

    private ShoppingListRepository repository;
    private OfferOnDemandViewModel model;
    /**
     * Selection state taken from the adapter in onPause; refreshAdapter passes it back to the
     * adapter unless a reset is flagged.
     */
    private AdapterState state;

    /**
     * True while an add-to-cart run is in progress so further taps return early; cleared on empty
     * selection, on success and on failure.
     */
    boolean blockAddToListButton = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: setRecycler and setListeners use the views found here, and setListeners
        // asks the adapter for the check-all label, so the adapter must exist first.
        mView = inflater.inflate(R.layout.module_offer_shoppinglist, container, false);
        findViews(mView);
        setRecycler();
        setListeners();
        repository = new ShoppingListRepository();

        // Scoped to the activity, so the on-demand visibility it reports is shared with the
        // activity's other fragments.
        model = new ViewModelProvider(requireActivity()).get(OfferOnDemandViewModel.class);
        return mView;
    }

    private void findViews(View mView) {
        addToCart = mView.findViewById(R.id.add_products);
        checkAll = mView.findViewById(R.id.check_all_text);
        addedProducts = mView.findViewById(R.id.count_checked_text);
        editBtn = mView.findViewById(R.id.edit_btn);
        progressBar = mView.findViewById(R.id.progress_bar_holder);
        minorProgressBar = mView.findViewById(R.id.minor_progress_bar);
        editBtnHolder = mView.findViewById(R.id.edit_button_holder);

        noItemsTxt = mView.findViewById(R.id.offer_no_items);
        recycler = mView.findViewById(R.id.offer_recycler);
    }

    private void setListeners(){
        addToCart.setOnClickListener(this::addSelectedToBasket);
        setCheckAllButtonListener();
        setCheckAllButtonText();
    }

    @Override
    public void setCheckAllButtonText() {
        if (areAllElementsSelected())
            checkAll.setText(R.string.unselect_all);
        else
            checkAll.setText(R.string.select_all);
    }

    private void setCheckAllButtonListener() {
        checkAll.setOnClickListener(v -> {
            // A click clears every selection when all are selected and otherwise selects all;
            // refreshAdapter then queries again and updates the label.
            if (areAllElementsSelected()) {
                adapter.unselectAll();
            } else {
                adapter.selectAll();
            }
            refreshAdapter();
        });
    }

    private boolean areAllElementsSelected() {
        return adapter.areAllElementsSelected();
    }

    //  ----------------------------------------------- RECYCLER ---------------------------------------------------------//

    private void setRecycler() {
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        recycler.addItemDecoration(new SimpleDividerDecorator(getContext(), R.drawable.divider_gray));
        // state is null on first creation; if the view is created again, the state kept from the
        // last onPause is passed in.
        adapter = new OfferShoppingAdapter(this, module, state);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new HideSoftOnScroll(mView));
    }

    //  ----------------------------------------------- FETCH AND RELOAD ---------------------------------------------------------//

    private void setEditBtn() {
        // The edit button is shown only for user lists and hidden when no list row was found.
        if(shoppingList != null) UI.visible(editBtnHolder, shoppingList.isUserList());
        else UI.visible(editBtnHolder, false);
        // Opens the single-list editor with the current list id and the adapter's current
        // selection state.
        editBtn.setOnClickListener(v -> NavigationRequest
                .toPage(SingleShoppingListFragment.newInstance(shoppingListId, adapter.state)).addParam("tranistionWithAnimation", true)
                .go());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each registration here has a matching unregister in onPause, so events reach this
        // fragment only while it is resumed.
        Event.Bus.register(ProductCounterListener.class, this);
        Event.Bus.register(OnShoppingListUpdate.class, this);
        Event.Bus.register(CheckBoxListener.class, this);
        Event.Bus.register(SyncCartFinishedEvent.class, this);
        fetchModuleData(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        Event.Bus.unregister(ProductCounterListener.class, this);
        Event.Bus.unregister(OnShoppingListUpdate.class, this);
        Event.Bus.unregister(CheckBoxListener.class, this);
        Event.Bus.unregister(SyncCartFinishedEvent.class, this);
        // The scroll position and adapter state saved here are applied on the next loadModule and
        // refreshAdapter.
        if (recycler != null && recycler.getLayoutManager() != null) {
            scroll = recycler.getLayoutManager().onSaveInstanceState();
        }
        state = adapter.getState();
        Tools.getReporter().onPagePauseReportEcommerceEvents();
    }

    @Override
    public void loadModule(OfferModule module, Exception e) {
        // The id comes from a ShoppingList wrapped in the caller's data, or else from the caller
        // sid parsed as a long; for example sid "42" gives 42, while a non-numeric sid is logged
        // and leaves the id unchanged.
        if (getCaller() instanceof WrapModuleElement && ((WrapModuleElement) getCaller()).getData() instanceof ShoppingList){
            shoppingListId = ((ShoppingList) ((WrapModuleElement) getCaller()).getData()).getId();
        }
        else if (getCallerSid()!=null){
            try {
                shoppingListId = Long.parseLong(getCallerSid());
            } catch (Exception ex) {
                Log.ex(ex);
            }
        }

        // querySingle gives null when no row matches; then the edit button is hidden,
        // fetchProductsAndRefresh returns without a request, and only the local view query runs.
        shoppingList = SQLite.select()
                .from(ShoppingList.class)
                .where(ShoppingList_Table.id.eq(shoppingListId)).querySingle();
        setEditBtn();
        refreshAdapter(); //to fill the list without waiting for fetch
        if (shoppingList != null) adapter.setShoppingListData(shoppingList);
        // Restored after the first refreshAdapter so the recycler has rows to scroll back to.
        if (scroll != null && recycler != null && recycler.getLayoutManager() != null)
            recycler.getLayoutManager().onRestoreInstanceState(scroll);
        fetchProductsAndRefresh();
        // Hits refresh on their own; their callback calls refreshAdapter again when done.
        fetchHits();
    }

    private void fetchHits() {
        DayHitsRepository.INSTANCE.refreshHits(() -> {
            refreshAdapter();
            // The Kotlin callback must return Unit, so Java returns Unit.INSTANCE.
            return Unit.INSTANCE;
        });
    }

    private void fetchProductsAndRefresh() {
        if (shoppingList == null) {
            return;
        }

        // When offline, no request is made; loadingDone is set at once, so the empty-list message
        // can appear based on local data alone.
        if (NetUtil.isDeviceOnline(IM.context(), false)) {
            showProgressBar();
            // User lists and other lists use different endpoints and different progress bars (see
            // showProgressBar).
            if (shoppingList.isUserList()) {
                fetchUserListDetails();
            } else {
                fetchAdminListDetails();
            }
        } else {
            loadingDone = true;
            hideProgressBar();
            refreshAdapter();
        }
    }

    private void fetchUserListDetails() {
        // The response is a list; only its first element is saved, and an empty list just triggers
        // a refresh of the local data.
        Rest.apiOnline().retrieveShoppingList(User.getInstance().getBusinessUnit(), shoppingListId).enqueue(new Callback<List<ShoppingList>>() {
            @Override
            public void onResponse(Call<List<ShoppingList>> call, Response<List<ShoppingList>> response) {
                // Set before the success check so that a failed response still lets the empty-list
                // message appear; the progress bar is hidden on every path.
                loadingDone = true;
                if (response.isSuccessful() && response.body() != null){
                    List<ShoppingList> shoppingList = response.body();
                    if (shoppingList != null && !shoppingList.isEmpty()) {
                        ShoppingList result = shoppingList.get(0);
                        repository.saveSingleShoppingListIntoDb(result, false);
                    }
                    // Queries the view again after saving so the shown rows match the server data.
                    refreshAdapter();
                }
                hideProgressBar();
            }

            @Override
            public void onFailure(Call<List<ShoppingList>> call, Throwable t){
                hideProgressBar();
                loadingDone = true;
            }
        });
    }

    private void fetchAdminListDetails() {
        // Type "ADMIN" in any letter case fetches by original id and type; any other type fetches
        // by type alone.
        Call<ShoppingListResponse> call = shoppingList.getType().equalsIgnoreCase("ADMIN")
                ? Rest.apiOnline().retrieveShoppingListAdminById(shoppingList.getOryginalId(), shoppingList.getType())
                : Rest.apiOnline().retrieveShoppingListAdmin(shoppingList.getType());
        call.enqueue(new GenericDefaultCallback<ShoppingListResponse>() {
            @Override
            public void onResponse(Call<ShoppingListResponse> call, Response<ShoppingListResponse> response) {
                super.onResponse(call, response);
                // On a failed or unsuccessful response, an error message is shown and nothing is
                // saved; hiding progress and setting loadingDone happen in the no-argument
                // onResponse below.
                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                    showErrorMessage();
                    return;
                }
                ShoppingList result = response.body().getShoppingList();
                if (result != null) {
                    // The server list is saved under the local id and type, so the listId filter
                    // in refreshAdapter finds its rows.
                    result.setId(shoppingListId);
                    result.setType(shoppingList.getType());
                    for (ShoppingListPosition p : result.getPositions()) {
                        // Admin positions carry their quantity in amountAdmin; it is copied into
                        // amount, and each position is linked back to its list before saving.
                        p.setAmount(p.getAmountAdmin());
                        p.setShoppingList(result);
                    }
                    repository.saveSingleShoppingListIntoDb(result, true);
                    refreshAdapter();
                }
            }

            @Override
            protected void onResponse() {
                hideProgressBar();
                loadingDone = true;
            }
        });
    }

    public void refreshAdapter() {
        if (adapter == null)
            return;
        // Rows for the current contractor and this list, ordered by ware name with ascending set
        // to true.
        viewShoppingOffers = SQLite.select()
                .from(ViewShoppingOffers.class)
                .where(ViewShoppingOffers_ViewTable.contractorId.eq(DataSource.CONTRACTOR.get()))
                .and(ViewShoppingOffers_ViewTable.listId.eq(shoppingListId)).orderBy(ViewShoppingOffers_ViewTable.wareName, true)
                .flowQueryList();

        // A shared flag that forces fresh adapter state; it is cleared here after use, so the
        // reset applies to one refresh only.
        boolean reset = BaseShoppingListRepository.DESTROY_ADAPTER_STATE.get();
        if (state != null && !reset) {
            adapter.setData(viewShoppingOffers, this.state);
        } else {
            adapter.setData(viewShoppingOffers);
            if(reset){
                BaseShoppingListRepository.DESTROY_ADAPTER_STATE.set(false);
            }
        }

        // The label shows adapter.getItemCount(), the number of rows the adapter holds.
        addedProducts.setText(IM.context().getString(R.string.added_products, adapter.getItemCount()));
        setCheckAllButtonText();

        // With no rows, the recycler and the add button are hidden; the message appears only after
        // loading is done, so nothing shows while a fetch is running.
        if (adapter.getItemCount() <= 0) {
            recycler.setVisibility(View.GONE);
            addToCart.setVisibility(View.GONE);
            if (loadingDone){
                noItemsTxt.setVisibility(View.VISIBLE);
                noItemsTxt.setText(R.string.module_offer_no_products_in_offer);
            }
        } else {
            addToCart.setVisibility(View.VISIBLE);
            recycler.setVisibility(View.VISIBLE);
            noItemsTxt.setVisibility(View.GONE);
        }
    }

    /*
        Dodawanie produktów z listy do koszyka
    * */

    public void addSelectedToBasket(View view){
        // While the on-demand view is visible, the button opens the offer list instead of adding
        // to the cart.
        if(model != null && model.isViewOnDemandVisible()){
            NavigationRequest.toPage(SpecialPage.OfferList).go();
            return;
        }

        // Stops when the order blockade dialog is shown.
        if (OrderBlockade.INSTANCE.showOrderBlockadeDialog()){
            return;
        }

        if(blockAddToListButton){
            return;
        }

        // The flag and the progress bar are set on the calling thread before the background work
        // starts.
        blockAddToListButton = true;

        UI.visible(progressBar, true);

        IM.onBg().execute(() -> {
            // The whole selection goes through filterProductsNotInCart to build the list that is
            // sent to the cart; the cart count map is taken before the add, so the report can give
            // counts before and after.
            List<UpdateCountShoppingList> selected = adapter != null ? adapter.getUpdateSelection() : new ArrayList<>();
            List<UpdateCountShoppingList> productsToAdd = OfferShoppingKotlinKt.filterProductsNotInCart(selected);

            Map<String, Double> cartCountMap = OfferShoppingKotlinKt.getCartCountMapForShopping(selected);

            // An empty selection hides the progress bar, shows a hint and releases the flag
            // without calling the cart.
            if (selected.size() == 0) {
                IM.onUi().execute(() -> {
                    UI.visible(progressBar, false);
                });
                InfoDialog.show(R.string.shopping_products_not_selected);
                blockAddToListButton = false;
            } else {
                // Tags the added products with the list name and whether it is a user list.
                OfferSource offerSource = OfferSource.getShoppingList( shoppingList.getName(), shoppingList.isUserList());
                List<UpdateCountShoppingList> selectedFinal=selected;
                CartManager.INSTANCE.getCartRepository(false)
                        .addToCartShoppingList(productsToAdd, shoppingList.getName(), shoppingList.getOryginalId(), offerSource)
                        .subscribe(success -> { StopperManager.INSTANCE.showDialogAIfNeeded(); IM.onUi().execute(() -> {
                            IM.onUi().execute(() -> {
                                onAddListToCartSuccess( selectedFinal, productsToAdd, cartCountMap);
                            });
                            UI.visible(progressBar, false);
                            blockAddToListButton = false;
                        });
                        }, throwable -> {
                            IM.onUi().execute(() -> {
                                UI.visible(progressBar, false);
                            });
                            blockAddToListButton = false;
                            InfoDialog.show(R.string.cart_operation_not_successful);
                        });
            }
        });
    }

    private void onAddListToCartSuccess( List<UpdateCountShoppingList> selected,
                                         List<UpdateCountShoppingList> productsToAdd,
                                         Map<String, Double> cartCountMap
    ) {

        // Reported quantity is the item amount, or the offer's sale unit when the amount is 0;
        // e.g. amount 0, sale unit 6 and 2 already in the cart report 2 before and 8 after.
        Tools.getReporter().reportCartAddProducts(
                Stream.of(productsToAdd).map(item -> {
                    double quantity = item.amount != 0 ? item.amount : (double) item.offer.getSaleUnit();
                    final var wareId = item.offer.getWareId();
                    // Wares absent from the count map count as 0.0 before the add.
                    final var countBeforeAdd = cartCountMap.containsKey(wareId) ? cartCountMap.get(wareId) : 0.0;
                    return (new ProductReportAddToCartData(wareId, countBeforeAdd, countBeforeAdd + quantity, item.positonOnList));
                }).toList(),
                this.adapter.getSource(),
                null
        );

        // Clears the selection and updates the label on the UI thread.
        IM.onUi().execute(() -> {
            adapter.resetState();
            setCheckAllButtonText();
        });

        // Posts a counter change with a null view to every registered counter listener.
        Event.Bus.post(ProductCounterListener.class).countChanged(null, 0, 0);
        // The message counts all selected rows, including those not sent to the cart; the positive
        // button opens the cart page.
        InfoDialog
                .create()
                .setMessage(IM.resources()
                        .getQuantityString(R.plurals.products_added_to_basket,
                                selected.size(),
                                selected.size()))
                .setNegative(R.string.shopping_products_added_no, null)
                .setPositive(R.string.shopping_products_added_ok, new ActionPageSpecial(SpecialPage.Cart))
                .show();
    }

    private void onDeleteSuccess(){
        refreshAdapter();
    }

    @Override
    public void countChanged(ProductCounterView view, double count, double total) {

    }

    @Override
    public void onItemAdded(OffersModel offersModel, double amount) {
    }

    @Override
    public void onItemDeleted(OffersModel offersModel) {
    }

    @Override
    public void onCartSyncFinished(boolean success) {
        // Queries the view again after a cart sync so the rows reflect the synced cart.
        refreshAdapter();
    }

    private void showProgressBar() {
        // User lists use the minor progress bar and other lists the full one; hideProgressBar uses
        // the same test, so the same bar is shown and hidden as long as shoppingList does not
        // change in between.
        if (shoppingList != null && shoppingList.isUserList()) {
            UI.visible(minorProgressBar, true);
        } else {
            UI.visible(progressBar, true);
        }
    }

    private void hideProgressBar() {
        if (shoppingList != null && shoppingList.isUserList()) {
            UI.visible(minorProgressBar, false);
        } else {
            UI.visible(progressBar, false);
        }
    }

    /**
     * Reads the basket count for a ware and truncates it to an int, e.g. 2.7 becomes 2; returns 0
     * when the ware has no basket row.
     */
    private int getItemAmountInCart(String wareId) {
        final var basketItem = SQLite.select().from(BasketItem.class).where(BasketItem_Table.wareId.eq(wareId)).querySingle();
        return basketItem != null ? (int) basketItem.getCount() : 0;
    }


}
