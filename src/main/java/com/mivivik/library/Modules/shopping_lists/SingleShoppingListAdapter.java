/*
 * Turns one shopping list into rows: the list itself as an edit header, an added-products header
 * with the product count, then either the products or a single placeholder when there are none.
 * Each row type is registered with a predicate, a holder factory and a layout. Product rows get
 * the current offset and list, so clicks report product-relative positions. refreshProducts
 * rebuilds the rows from new products, while setShoppingList only swaps the list passed to product
 * binds.
 */
package com.mivivik.library.Modules.shopping_lists;

import com.mivivik.library.AppConfigStore;
import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.DataSources.models.stored.OffersModel;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.DataSources.models.stored.ViewTempShoppingOffers;
import com.mivivik.library.DataSources.utils.OffersExtra;
import com.mivivik.library.R;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SingleShoppingListAdapter extends MultiRecyclerAdapter<Object> {

    private ShoppingList shoppingListItem;
    private List<OffersModel> products;
    private List<Object> items;
    private int productsPositionOffset = 0;

    /**
     * One shared placeholder instance, matched by identity so that no other object is taken for
     * the empty row.
     */
    private static final ProductsNotAdded PRODUCTS_NOT_ADDED = new ProductsNotAdded();

    public SingleShoppingListAdapter(ShoppingList shoppingList, List<ViewTempShoppingOffers> products) {
        super();
        this.products = new ArrayList<>(products);
        this.shoppingListItem = shoppingList;
        init();
        applyData();
    }

    private void init() {
        register(
                item -> item instanceof AddedProductsHeader, AddedProductsHeaderVH::new, R.layout.item_header_added_products
        );

        register(item -> item instanceof ShoppingList, EditListHeaderVH::new, R.layout.item_edit_list_header);

        register(
                item -> item == PRODUCTS_NOT_ADDED, this::bindEmpty, VH::new, R.layout.item_no_products_added
        );

        // The IMAGE setting is read once here, so the row layout stays fixed for the adapter's
        // lifetime even if the setting changes.
        boolean hideImages = AppConfigStore.IMAGE.get() != 0;
        register(item -> item instanceof OffersExtra, (vh, item, position) -> {
                    // Reads productsPositionOffset and shoppingListItem at bind time, so later
                    // changes to either reach rows bound afterwards.
                    vh.onBindViewHolder((OffersModel & OffersExtra) item, position, productsPositionOffset, shoppingListItem);
                },
                ShoppingListProductItemVH::new, hideImages ? R.layout.template_shoppinglist_no_image_item : R.layout.template_shoppinglist_item);
    }

    private void applyData() {
        // Rows start with the list and a header holding the product count; e.g. three products
        // give [list, header(3), p1, p2, p3].
        items = new ArrayList<>(Arrays.asList(shoppingListItem, new AddedProductsHeader(products.size())));
        productsPositionOffset = items.size();
        prepareProductsList();
        this.setData(items, true);
    }

    @Override
    public void setData(List<?> list, boolean bl) {
        // Recomputed on every setData, so the offset also matches lists passed in from outside
        // applyData.
        setupProductsPositionOffset(list);
        super.setData(list, bl);
    }

    private void setupProductsPositionOffset(List<?> list) {
        // The index of the first OffersModel becomes the offset; a null list, or one with no
        // OffersModel, leaves it at 0.
        productsPositionOffset = 0;
        if (list == null) return;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof OffersModel) {
                productsPositionOffset = i;
                break;
            }
        }
    }

    private void bindEmpty(VH vh, Object o, int i) {

    }

    private void prepareProductsList() {
        if (Conditions.nullOrEmpty(products)) {
            items.add(PRODUCTS_NOT_ADDED);
        } else {
            items.addAll(products);
        }
    }

    void refreshProducts(List<ViewTempShoppingOffers> product) {
        // Copies the list so that later changes to the caller's list don't alter the rows until
        // the next refresh.
        this.products = new ArrayList<>(product);
        applyData();
    }

    public void setShoppingList(ShoppingList shoppingListItem) {
        // Only replaces the list passed to product binds; row 0 keeps the previous object until
        // applyData runs again.
        this.shoppingListItem = shoppingListItem;
    }

    public List getData() {
       return data;
    }
}
