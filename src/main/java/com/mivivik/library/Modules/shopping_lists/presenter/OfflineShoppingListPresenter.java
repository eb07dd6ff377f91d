/*
 * Configures the inherited OfflinePresenter with a shopping-list product search adapter and a
 * SearchRepository.
 */
package com.mivivik.library.Modules.shopping_lists.presenter;

import com.mivivik.library.Pages.SearchPage.adapter.ShoppingListProductSearchAdapter;
import com.mivivik.library.Pages.SearchPage.presenters.OfflinePresenter;
import com.mivivik.library.Pages.SearchPage.presenters.SearchRepository;

public class OfflineShoppingListPresenter extends OfflinePresenter {
    public OfflineShoppingListPresenter() {
        super(true);

        adapter = new ShoppingListProductSearchAdapter();
        repository = new SearchRepository();
    }
}
