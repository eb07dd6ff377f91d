/*
 * Builds one flat, mixed list of rows for a RecyclerView of shopping lists. Three private sentinel
 * objects stand for the recommended header, the user-lists header and the create-list button; they
 * match by identity, while ShoppingList items match by type. setData puts rows in this order: the
 * recommended header and recommended lists when there are any, then the user header, the create
 * button and the user's lists. The last list in each group is marked so that its separator is
 * hidden.
 */
package com.mivivik.library.Modules.shopping_lists;

import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.verification.Conditions;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListMultiAdapter extends MultiRecyclerAdapter<Object> {

    /**
     * Compared with ==, so only these exact instances match their row types.
     */
    private static final Object FENDEDEX_RECOMMENDS_HEADER = new Object();
    private static final Object YOUR_SHOPPING_LIST_HEADER = new Object();
    private static final Object CREATE_NEW_LIST_BUTTON = new Object();

    public ShoppingListMultiAdapter() {
        register(o -> o == FENDEDEX_RECOMMENDS_HEADER, this::bindEmpty, VH::new, R.layout.item_fendedex_recommends);
        register(o -> o == YOUR_SHOPPING_LIST_HEADER, this::bindEmpty, VH::new, R.layout.item_your_shopping_lists);
        register(o -> o == CREATE_NEW_LIST_BUTTON, this::setCreateNewListButton, CreateNewListVH::new, R.layout.item_create_list_button);
        register(o -> o instanceof ShoppingList, ShoppingListItemVH::new, R.layout.item_office_shopping_list);
    }

    /**
     * The two header rows need no binding beyond inflating their layouts.
     */
    private void bindEmpty(VH vh, Object o, int pos) {
    }

    public void setData(List<ShoppingList> recommendedList, List<ShoppingList> userList) {
        List<Object> listItems = new ArrayList<>();

        // A null or empty recommended list adds neither its header nor any items, so the user
        // header comes first.
        if (!Conditions.nullOrEmpty(recommendedList)) {
            listItems.add(FENDEDEX_RECOMMENDS_HEADER);
            recommendedList.get(recommendedList.size() - 1).setLast();
            listItems.addAll(recommendedList);
        }
        listItems.add(YOUR_SHOPPING_LIST_HEADER);
        listItems.add(CREATE_NEW_LIST_BUTTON);

        if (!Conditions.nullOrEmpty(userList)) {
            // Marks only the last user list, so only that row hides its separator.
            userList.get(userList.size() - 1).setLast();
        }
        listItems.addAll(userList);
        setData(listItems, false);
    }

    private void setCreateNewListButton(CreateNewListVH vh, Object o, int pos) {
        // Each bind replaces the click listener; a click sends both reporter events and then goes
        // to a new SingleShoppingListFragment.
        vh.getCreateNewListBtn().setOnClickListener(v -> {
            Tools.getReporter().reportCreateNewListClick();
            Tools.getReporter().reportNSCreateNewListClick();
            NavigationRequest.toPage(SingleShoppingListFragment.newInstance()).go();
        });
    }
}
