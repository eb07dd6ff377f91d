/*
 * Shows the user's shopping lists and the admin shopping lists in one RecyclerView, with a
 * presenter driving the loading and the fragment acting as its view callback. onCreateView creates
 * the presenter and asks it to prepare the lists, and the presenter answers through
 * prepareShoppingLists, which installs a fresh adapter each time. Every resume syncs the lists and
 * refreshes the admin lists, and a fetched admin list triggers another preparation. Request start
 * and finish toggle a progress overlay.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.page.BasePageFragment;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Modules.NavigationBar.NavBarUtils;
import com.mivivik.library.Modules.shopping_lists.presenter.ShoppingListsPresenter;
import com.mivivik.library.Modules.shopping_lists.view.ShoppingListsContract;
import com.mivivik.library.R;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;

import java.util.List;

public class ShoppingListsFragment extends BasePageFragment implements ShoppingListsContract.View {
    private ShoppingListsPresenter presenter;
    private RecyclerView shoppingListsRv;
    private ShoppingListMultiAdapter shoppingListAdapter;
    private View rootView;
    private View progressBarHolder;

    public static ShoppingListsFragment newInstance() {
        return new ShoppingListsFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_shopping_lists, container, false);
        shoppingListsRv = rootView.findViewById(R.id.shopping_lists_rv);
        progressBarHolder = rootView.findViewById(R.id.progress_bar_holder);
        // The presenter must exist before onResume, which calls it without a null check.
        presenter = new ShoppingListsPresenter(this);
        presenter.prepareShoppingLists();

        NavBarUtils.on(this)
                .setBottomBar()
                .commit();

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.syncShoppingLists();
        presenter.refreshAdminShoppingLists();
    }

    @Override
    public void onRequestStart() {
        // The visibility change is handed to IM.onUi()'s executor instead of touching the view
        // directly from the thread that reports the request.
        IM.onUi().execute(() -> UI.visible(progressBarHolder, true));
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onFinish() {
        IM.onUi().execute(() -> UI.visible(progressBarHolder, false));
    }

    @Override
    public void prepareShoppingLists(List<ShoppingList> userShoppingLists, List<ShoppingList> adminShoppingLists) {
        // A new layout manager and adapter replace the previous ones on each call, so every
        // re-preparation rebuilds the list from scratch.
        shoppingListsRv.setLayoutManager(new LinearLayoutManager(IM.context()));
        shoppingListAdapter = new ShoppingListMultiAdapter();
        shoppingListsRv.setAdapter(shoppingListAdapter);
        shoppingListAdapter.setData(userShoppingLists, adminShoppingLists);
    }

    @Override
    public void onAdminListFetched() {
        // Rebuilds the whole list so newly fetched admin lists appear beside the user lists.
        presenter.prepareShoppingLists();
    }
}
