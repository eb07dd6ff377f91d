/*
 * Shows shopping lists inside the office frame: the user's own lists for template 3506 or admin
 * lists for template 3504. Module data is re-requested on each resume, and loadModule picks the
 * kind of list by template id. User lists are read on a background thread and handed back to the
 * UI thread, while admin lists come through a repository callback. Both paths end in initRecycler,
 * which either fills a fresh adapter or hides the frame.
 */
package com.mivivik.library.Modules.Office;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Modules.Office.shopping.ShoppingListAdapter;
import com.mivivik.library.Modules.shopping_lists.model.ShoppingListsRepository;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.verification.Conditions;

import java.util.ArrayList;
import java.util.List;

public class OfficeShoppingListFragment extends BaseModuleFragment<OfficeModule> {
    private ViewGroup rootView;
    private BindViewHolder viewHolder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.module_office_frame, container, false);

        ViewGroup contentHolder = rootView.findViewById(R.id.content_holder);
        ViewGroup promotionsView = (ViewGroup) inflater.inflate(R.layout.template_office_shopping_list, null);
        contentHolder.addView(promotionsView);
        viewHolder = BindViewHolder.createFromView(promotionsView);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        fetchModuleData(true);
    }

    @Override
    public void loadModule(OfficeModule module, Exception error) {
        // Only 3504 and 3506 bind anything; any other template id leaves the frame untouched.
        switch (module.getTemplate().getId()) {
            case 3506: bindUserShoppingLists();
            break;
            case 3504: bindAdminLists();
        }
    }

    private void bindAdminLists() {
        bindShoppingLists("ADMIN");
    }

    private void bindUserShoppingLists() {
        bindShoppingLists("USER");
    }

    private void bindShoppingLists(String listType) {
        ShoppingListsRepository repository = new ShoppingListsRepository();
        if (listType.equals("USER")) {
            // The repository read runs off the main thread, and the recycler setup is posted back
            // to the UI thread because it touches views.
            IM.onBg().execute(() -> {
                List<ShoppingList> shoppingLists = repository.provideShoppingUserLists();
                IM.onUi().execute(() -> {
                    initRecycler(listType, shoppingLists);
                });
            });
        } else {
            repository.fetchAdminLists(new ShoppingListsRepository.AdminHeadersCallback() {
                @Override
                public void onAdminListFetched(List<ShoppingList> result) {
                    initRecycler(listType, result);
                }

                @Override
                public void onFailure() {
                    // A failed fetch is treated as an empty result, which hides the frame instead
                    // of showing an error.
                    initRecycler(listType, new ArrayList<ShoppingList>());
                }
            });
        }
    }

    void initRecycler(String listType, List<ShoppingList> list) {
        // Results arrive asynchronously and may land after the fragment has been detached, when
        // getContext would return null.
        if (!isAdded()) return;
        // A null or empty list hides the whole frame. A later load that returns lists shows it
        // again.
        if (!Conditions.nullOrEmpty(list)) {
            rootView.setVisibility(View.VISIBLE);
            RecyclerView listsView = viewHolder.findT(R.id.shopping_lists);
            listsView.setLayoutManager(new LinearLayoutManager(getContext()));
            // With nested scrolling off, the list moves with its enclosing scrolling page instead
            // of scrolling on its own.
            listsView.setNestedScrollingEnabled(false);

            // A new adapter is built on every load, so each refresh replaces the previous lists
            // instead of merging with them.
            ShoppingListAdapter adapter = new ShoppingListAdapter(this, module);

            if (listType.equals("USER"))
                adapter.setUserLists(list);
            else
                adapter.setAdminLists(list);

            listsView.setAdapter(adapter);
        } else
            rootView.setVisibility(View.GONE);
    }
}
