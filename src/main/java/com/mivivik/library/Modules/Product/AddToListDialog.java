/*
 * Dialog that lets the user pick one shopping list and add a ware to it, or go to a page that
 * creates a new list. onCreateView finds the views, creates the presenter, and asks it for the
 * lists; the presenter hands them back through prepareShoppingListsRv. Each row click stores its
 * list id in a field shared by all rows and enables the add button. Pressing add shows a progress
 * overlay and passes that id to the presenter, which later hides the overlay on failure or
 * dismisses the dialog on success. The isFair flag switches the button and row styles to their
 * alternate drawables.
 */
package com.mivivik.library.Modules.Product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.Core.dialogs.AppLibDialogFragment;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Modules.shopping_lists.SingleShoppingListFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.core.IM;
import com.inverce.mod.core.Screen;
import com.inverce.mod.integrations.support.annotations.IBinder;
import com.inverce.mod.integrations.support.recycler.MultiRecyclerAdapter;

import java.util.List;

public class AddToListDialog extends AppLibDialogFragment
        implements AddToListContract.View {

    public final static String WARE_ID = "wareId";
    public final static String IS_FAIR = "isFair";

    private String wareId;
    private boolean isFair;
    /**
     * Stays -1 until a row is clicked. Every row compares its own id with this value to decide
     * whether its checkbox is ticked.
     */
    private long shoppingListId = -1;

    private Button addItemToListBtn;
    private Button createNewListBtn;
    private ImageView imgBtn;

    private View progressBarHolder;

    private MultiRecyclerAdapter<ShoppingList> adapter;
    private RecyclerView shoppingListsRv;

    private AddToListPresenter presenter;

    public static AddToListDialog newInstance(String wareId) {
        return newInstance(wareId, false);
    }

    public static AddToListDialog newInstance(String wareId, boolean isFair) {
        AddToListDialog addToListDialog = new AddToListDialog();

        addToListDialog
                .addArgumentString(WARE_ID, wareId)
                .addArgumentInt(IS_FAIR, isFair?1:0);

        return addToListDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // If an argument is missing, the ware id falls back to an empty string and isFair
            // falls back to false.
            wareId = getArgumentString(WARE_ID, "");
            isFair = getArgumentInt(IS_FAIR, 0) == 1;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_add_to_list, container, false);

        findViews(view);
        // Must run before the next line, because prepareShoppingListsRv needs the presenter. It
        // also relies on findViews having run, since the presenter calls back into the
        // RecyclerView setup.
        setData();
        presenter.prepareShoppingListsRv(wareId);
        setListeners();
        setUpDialog();

        createNewListBtn.setBackgroundResource(isFair ? R.drawable.background_red_rounded : R.drawable.rounded_button);

        return view;
    }

    private void findViews(View view) {
        imgBtn = view.findViewById(R.id.fragment_dialog_auction_info_close_img_btn);
        addItemToListBtn = view.findViewById(R.id.add_btn);
        createNewListBtn = view.findViewById(R.id.create_new_list_btn);
        shoppingListsRv = view.findViewById(R.id.shopping_lists_rv);
        progressBarHolder = view.findViewById(R.id.progress_bar_holder);
    }

    private void setData() {

        presenter = new AddToListPresenter(this);
    }

    private void setListeners() {
        imgBtn.setOnClickListener(this::onCloseButtonClicked);
        addItemToListBtn.setOnClickListener(this::onAddToListButtonClicked);
        createNewListBtn.setOnClickListener(this::onCreateNewListButtonClicked);
    }

    @Override
    public void prepareShoppingListsRv(List<ShoppingList> shoppingLists) {
        adapter = new MultiRecyclerAdapter<>();

        // One view type that matches every item, with the row layout chosen by isFair.
        adapter.register(list -> true,
                ShoppingListDialogItemVH::new, isFair ? R.layout.item_shopping_list_fair_checkbox : R.layout.item_shopping_list_checkbox);
        adapter.setData(shoppingLists);

        shoppingListsRv.setAdapter(adapter);

        shoppingListsRv.setLayoutManager(new LinearLayoutManager(IM.context()));

        // Limits the list to one third of the screen height. On a 1920-pixel-tall screen the cap
        // is 640 px, so 15 lists with a 48 px checkbox dimension (720 px) make the list 640 px
        // tall and the rest scrolls; 10 lists (480 px) keep the default height.
        int expectedRvSize = (int) (Screen.getScreenSize().y / 3.0);
        if (shoppingLists.size() * IM.resources().getDimension(R.dimen.standard_checkbox_size) > expectedRvSize) {
            // The cast requires the RecyclerView's parent in the dialog layout to be a
            // LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) shoppingListsRv.getLayoutParams();
            params.height = expectedRvSize;
            shoppingListsRv.setLayoutParams(params);
            shoppingListsRv.requestLayout();
        }

    }

    private void onCreateNewListButtonClicked(View v) {
        Tools.getReporter().reportCreateNewListClick();
        NavigationRequest.toPage(SingleShoppingListFragment.newInstance(wareId)).go();
    }

    private void onAddToListButtonClicked(View v) {
        // Disables the button to stop repeat taps while the add runs. Only a row click turns it
        // back on, and that includes after a failed online add.
        disableAddItemButton();
        UI.visible(progressBarHolder, true);
        presenter.addItemToList(shoppingListId, wareId);
    }

    private void onCloseButtonClicked(View v) {
        dismiss();
    }

    private void enableAddItemButton() {
        addItemToListBtn.setEnabled(true);
        addItemToListBtn.setBackgroundResource(isFair ? R.drawable.background_red_rounded : R.drawable.rounded_green_button);
    }

    private void disableAddItemButton() {
        addItemToListBtn.setEnabled(false);
        addItemToListBtn.setBackgroundResource(R.drawable.rounded_lightgray_button);
    }

    @Override
    public void hideProgressBar() {
        UI.visible(progressBarHolder, false);
    }

    private class ShoppingListDialogItemVH extends VH implements IBinder<ShoppingList> {

        private TextView name;
        private CheckBox checkBox;

        public ShoppingListDialogItemVH(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.shopping_list_checkbox);
            name = itemView.findViewById(R.id.shopping_list_name);
        }

        @Override
        public void onBindViewHolder(ShoppingList item, int position) {
            // The ticked state is recomputed on every bind from the shared selected id rather than
            // remembered by the recycled view.
            checkBox.setChecked(shoppingListId == item.getId());
            name.setText(item.getName());
            // Ticks the row, records its id, and rebinds every row so the previously ticked one
            // clears, which gives single-choice behavior.
            itemView.setOnClickListener(v -> {
                checkBox.setChecked(true);
                shoppingListId = item.getId();
                adapter.notifyDataSetChanged();
                enableAddItemButton();
            });
        }
    }
}
