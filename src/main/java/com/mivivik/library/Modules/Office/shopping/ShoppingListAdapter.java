/*
 * Feeds a RecyclerView of shopping lists in which a header row comes before the lists. Callers
 * replace the whole data set through setAdminLists or setUserLists. Each one puts a marker object
 * first, and the user variant also adds the favourites entry. getItemViewType maps each row to one
 * of five view types by identity checks, onCreateViewHolder picks one of two layouts, and
 * onBindViewHolder hands off to a bind method for each type. List rows get a click action through
 * ActionBindHelper that reports the click before opening the list page, while header rows navigate
 * to ShoppingListsFragment.
 */
package com.mivivik.library.Modules.Office.shopping;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Core.page.NavigationRequest;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.Custom.adapter.RecyclerViewAdapter;
import com.mivivik.library.DataSources.DataSource;
import com.mivivik.library.DataSources.models.stored.FavouriteItem;
import com.mivivik.library.DataSources.models.stored.FavouriteItem_Table;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.Modules.shopping_lists.ShoppingListsFragment;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.inverce.mod.core.IM;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import java.util.ArrayList;
import java.util.List;

public class ShoppingListAdapter extends RecyclerViewAdapter<Object, RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; they must stay distinct from one another.
     */
    private final static int ADMIN_LIST_HEADER = 0;
    private final static int ADMIN_LIST_ITEM = 1;
    private final static int USER_LIST_ITEM = 2;
    private final static int USER_LIST_HEADER = 3;
    private final static int FAVOURITE_LIST_ITEM = 4;

    /**
     * Source label passed to the click reporter for every list click and every favourites click.
     */
    private final static String LIST_SOURCE_DESKTOP = "dashboard";
    /**
     * Marker objects placed at index 0 of the data; they are recognised by reference, so only
     * these exact instances produce header rows.
     */
    private final static Object ADMIN_LIST_HEADER_OBJ = new Object();
    private final static Object USER_LIST_HEADER_OBJ = new Object();

    public ShoppingListAdapter(BaseModuleFragment fragment, BaseModuleInfo mModuleInfo) {
        super(fragment, mModuleInfo);
    }

    /**
     * Replaces the current data instead of appending to it, so the adapter shows either admin
     * lists or user lists, never both; for example, 3 lists give 4 rows with the header at
     * position 0.
     */
    public void setAdminLists(List<ShoppingList> items) {
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(ADMIN_LIST_HEADER_OBJ);
        objects.addAll(items);
        super.setData(objects);
    }

    /**
     * Also replaces the data; the favourites entry always sits at position 1, so 2 user lists give
     * 4 rows: header, favourites, then the two lists.
     */
    public void setUserLists(List<ShoppingList> items) {
        ArrayList<Object> objects = new ArrayList<>();
        objects.add(USER_LIST_HEADER_OBJ);
        objects.add(ShoppingList.FAVOURITES);
        objects.addAll(items);
        super.setData(objects);
    }

    @Override
    public int getItemViewType(int position) {
        Object item = getItem(position);
        if (item == ADMIN_LIST_HEADER_OBJ) return ADMIN_LIST_HEADER;
        if (item == USER_LIST_HEADER_OBJ) return USER_LIST_HEADER;

        // Every item that is not a header marker is cast to ShoppingList, so the data must hold
        // only the marker objects and ShoppingList instances.
        ShoppingList list = (ShoppingList) item;
        // Favourites is matched by reference before isUserList is consulted, so it always gets its
        // own view type.
        if (list == ShoppingList.FAVOURITES) return FAVOURITE_LIST_ITEM;

        return list.isUserList()? USER_LIST_ITEM : ADMIN_LIST_ITEM;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Admin and user headers share one layout, and all three list types share another; the
        // view type only changes how a row is bound.
        LayoutInflater inflater = IM.inflater();

        switch (viewType) {
            case ADMIN_LIST_HEADER:
            case USER_LIST_HEADER:
                return new HeaderViewHolder(inflater.inflate(R.layout.item_office_shopping_list_header, parent, false));
            case ADMIN_LIST_ITEM:
            case USER_LIST_ITEM:
            case FAVOURITE_LIST_ITEM: {
                return new ShoppingListViewHolder(inflater.inflate(R.layout.item_office_shopping_list, parent, false));
            }
        }

        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Recomputes the type from the position, so the cast of holder matches the layout chosen
        // in onCreateViewHolder for that same type.
        switch (getItemViewType(position)) {
            case ADMIN_LIST_HEADER:
                bindHeader(((HeaderViewHolder) holder), R.string.fendedex_recommends);
                break;
            case USER_LIST_HEADER:
                bindHeader(((HeaderViewHolder) holder), R.string.office_shopping_lists_user);
                break;
            case FAVOURITE_LIST_ITEM:
                bindFavourites((ShoppingListViewHolder) holder);
                break;
            case ADMIN_LIST_ITEM:
            case USER_LIST_ITEM: {
                bindShoppingList((ShoppingListViewHolder) holder, (ShoppingList) getItem(position));
                break;
            }
        }
    }

    /**
     * Shows the string resource and, on click, reports the resolved title and then navigates to a
     * new ShoppingListsFragment; the title is resolved once at bind time, so the listener captures
     * a plain string.
     */
    private void bindHeader(HeaderViewHolder holder, @StringRes int res) {
        holder.headerText.setText(res);
        String title = IM.resources().getString(res);
        holder.headerText.setOnClickListener(v -> {
            Tools.getReporter().reportClickShoppingListBox(title);
            NavigationRequest.toPage(ShoppingListsFragment.newInstance()).go();
        });
    }
    /**
     * Builds a helper tied to this adapter's module and fragment, with the row's list as wrap data
     * and the row's root view as its root.
     */
    private ActionBindHelper prepareActionBindHelper(ShoppingListViewHolder holder, ShoppingList data) {
        return ActionBindHelper.create()
                .setWrapData(getModule(), getFragment(), data)
                .withRoot(holder.itemView);
    }

    /**
     * Favourites row: a star icon, a fixed title, and a count read from the database instead of
     * from a list object.
     */
    private void bindFavourites(ShoppingListViewHolder holder) {
        holder.shIcon.setImageResource(R.drawable.favourites_star_icon);
        ActionBindHelper bindHelper = prepareActionBindHelper(holder, ShoppingList.FAVOURITES);

        holder.shTitle.setText(R.string.office_favorites);
        // Counts the FavouriteItem rows whose contractor id equals the current contractor; the
        // query runs on every bind of this row, so the count reflects the table at that moment.
        long size = SQLite.selectCountOf().from(FavouriteItem.class)
                .where(FavouriteItem_Table.fContractorId.eq(DataSource.CONTRACTOR.get()))
                .count();
        holder.shCount.setText(""+size);

        // Clicking anywhere on the row runs the favourites special-page action, with a pre-step
        // that reports the click first.
        bindHelper.bind(
                new ActionPageSpecial(SpecialPage.Favourites),
                holder.itemView,
                ActionWrapEditUtils.withPre((action, wrapper, token) ->
                    Tools.getReporter().reportNotUserShoppingListClick(LIST_SOURCE_DESKTOP, ShoppingList.FAVOURITES)));
    }


    private void bindShoppingList(ShoppingListViewHolder holder, ShoppingList item) {
        // The icon is set on every bind because holders are recycled across the types that share
        // this layout, and a holder last bound as favourites would still show the star.
        holder.shIcon.setImageResource(R.drawable.user_list_lightgray);
        ActionBindHelper actionBindHelper = prepareActionBindHelper(holder, item);

        setShoppingListData(holder, item);
        bindShoppingListRedirection(actionBindHelper, holder.itemView, item);
    }

    /**
     * Binds the shopping-list special-page action to clickableView; the pre-step captures the
     * bound list, so each row reports its own list when clicked.
     */
    private void bindShoppingListRedirection(ActionBindHelper actionBindHelper, View clickableView, ShoppingList shoppingList) {
        actionBindHelper.bind(
                new ActionPageSpecial(SpecialPage.ShoppingList),
                clickableView,
                ActionWrapEditUtils.withPre((action, wrapper, token) ->
                    Tools.getReporter().reportNotUserShoppingListClick(LIST_SOURCE_DESKTOP, shoppingList))
        );
    }

    private void setShoppingListData(ShoppingListViewHolder holder, ShoppingList item) {
        holder.shTitle.setText(item.getName());
        // The count comes from getPositionsSize on the list object, unlike the favourites row,
        // which queries the database.
        holder.shCount.setText(String.valueOf(item.getPositionsSize()));
    }

    /**
     * Holder for the list-row layout, used by admin, user and favourites rows alike.
     */
    protected class ShoppingListViewHolder extends RecyclerView.ViewHolder
    {
        private ImageView shIcon;
        private TextView shTitle;
        private TextView shCount;
        private ImageView shRightIcon;


        /**
         * Looks up the child views once, so later binds avoid repeated findViewById calls.
         */
        public ShoppingListViewHolder(View itemView) {
            super(itemView);
            shIcon = itemView.findViewById(R.id.sh_icon);
            shTitle = itemView.findViewById(R.id.sh_title);
            shCount = itemView.findViewById(R.id.sh_count);
            shRightIcon = itemView.findViewById(R.id.sh_right_icon);
        }
    }

    /**
     * Holder for the header layout, used by both header types.
     */
    protected class HeaderViewHolder extends RecyclerView.ViewHolder
    {
        private TextView headerText;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            headerText = itemView.findViewById(R.id.header_text);
        }
    }
}
