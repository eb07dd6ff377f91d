/*
 * Binds one ShoppingList to a row: it shows the list's name and its number of positions, and makes
 * the whole row open the special shopping-list page with the list as wrap data. The separator
 * below the row is hidden for the item marked last, which ShoppingListMultiAdapter sets on the
 * final item of each group.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.view.View;
import android.widget.TextView;

import com.mivivik.library.Actions.ActionPageSpecial;
import com.mivivik.library.Core.actions.ActionBindHelper;
import com.mivivik.library.Core.actions.ActionWrapEditUtils;
import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.Core.page.tag.SpecialPage;
import com.mivivik.library.DataSources.models.stored.ShoppingList;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.integrations.support.annotations.IBinder;

public class ShoppingListItemVH extends VH implements IBinder<ShoppingList> {

    /**
     * Source-page label passed to the reporter with each list click.
     */
    private static final String LIST_SOURCE_PAGE = "lista";

    private TextView title;
    private TextView count;
    private View separator;

    public ShoppingListItemVH(View itemView) {
        super(itemView);
        title = itemView.findViewById(R.id.sh_title);
        count = itemView.findViewById(R.id.sh_count);
        separator = itemView.findViewById(R.id.separator);
    }

    @Override
    public void onBindViewHolder(ShoppingList listItem, int position) {
        title.setText(listItem.getName());
        count.setText(String.valueOf(listItem.getPositionsSize()));

        // Binds the page action to the whole item view, with a hook built by withPre that reports
        // the click with LIST_SOURCE_PAGE and this list.
        ActionBindHelper.create()
                .setWrapData(null, null, listItem)
                .withRoot(itemView)
                .bind(new ActionPageSpecial(SpecialPage.ShoppingList), itemView,
                        ActionWrapEditUtils.withPre((source, wrapper, token)
                                -> Tools.getReporter().reportNotUserShoppingListClick(LIST_SOURCE_PAGE, listItem)));

        UI.visible(separator, !listItem.isLast());
    }

}
