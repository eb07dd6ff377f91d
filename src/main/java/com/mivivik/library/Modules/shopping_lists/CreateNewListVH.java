/*
 * Holds the create-list button of one row and binds no data itself; ShoppingListMultiAdapter reads
 * the button through the getter on each bind to attach its click action.
 */
package com.mivivik.library.Modules.shopping_lists;

import android.view.View;
import android.widget.Button;

import com.mivivik.library.Core.adapters.base.VH;
import com.mivivik.library.R;

public class CreateNewListVH extends VH {

    private Button createNewListBtn;

    public CreateNewListVH(View itemView) {
        super(itemView);
        createNewListBtn = itemView.findViewById(R.id.create_new_list_btn);
    }

    public Button getCreateNewListBtn() {
        return createNewListBtn;
    }
}
