/*
 * Binds menu elements to list rows for the sliding menu: each row shows the element's title, loads
 * its image with Glide for type 1, and runs the element's action on click through ActionBank. The
 * click wrapper works with MenuFragment over the event bus. When the wrapper's fragment is a
 * MenuFragment with levels open, the click is cancelled, the menu slides out, and the same click
 * is replayed once it is hidden. After an action runs, the menu is hidden at once.
 */
package com.mivivik.library.Modules.Menu.sliding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.base.BaseElementAdapter;
import com.mivivik.library.Core.adapters.base.ItemViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.R;
import com.mivivik.library.Rest.interfaces.IGetAsync;
import com.mivivik.library.Utility.animation.Techniques;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;
import com.inverce.mod.events.Event;

public class MenuElementAdapter extends BaseElementAdapter<ItemViewHolder> {

    @Override
    public ItemViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        // getItemViewType gives 0 for element type 0 and 1 for any other type. 0 picks template 1
        // and 1 picks template 2.
        if (viewType == 0) {
            return new MyViewHolder(inflater.inflate(R.layout.template_menu_item_1, parent, false));
        } else {
            return new MyViewHolder(inflater.inflate(R.layout.template_menu_item_2, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(ItemViewHolder view, int position) {
        // The element at position is cast to MenuElement, and the holder to MyViewHolder, which
        // onCreateViewHolder always builds.
        final MenuElement element = (MenuElement) getElement(position);
        MyViewHolder vh = ((MyViewHolder) view);

        if (element.title != null && vh.title != null) {
            vh.title.setText(element.title);
        }

        // Only type 1 loads an image; rows of other non-zero types use the same template, but
        // their image view is not touched here.
        if (element.type == 1) {
            Glide.with(IM.context()).load(element.image).into(vh.image);
        }

        // wrapOrEmpty builds the click handler from the element's action, this module, the
        // adapter's fragment and the element; the listener below runs before and after that
        // action.
        vh.view.setOnClickListener(ActionBank.wrapOrEmpty(element.action, module, fragment.get(), element)
                .setListener(new ActionWrapListener() {
                    @Override
                    public void onPreExecute(IAction action, final ActionWrapper clickWrapper, CancellationToken token) {
                        // While the menu is open, close it first and repeat the click once it is hidden
                        if (clickWrapper.getFragment() != null && clickWrapper.getFragment() instanceof MenuFragment &&
                                !((MenuFragment) clickWrapper.getFragment()).menuLevels.empty()) {
                            // Cancelling the token stops this click. The callback replays it after
                            // the hide ends, when HideMenu(true) has emptied menuLevels, so the
                            // replayed click passes this check and runs.
                            token.cancel().addMsg("Canceled by shown menu");

                            Event.Bus.post(MenuListener.class)
                                    .setMenuState(false, Techniques.SLIDE_OUT_LEFT, true, new IGetAsync<Void>() {
                                        @Override
                                        public void complete(Void param) {
                                            clickWrapper.onClick(clickWrapper.getView());
                                        }
                                    });
                        }
                    }

                    @Override
                    public void onPostExecute(IAction action, ActionWrapper clickWrapper) {
                        // A null technique makes setMenuState hide the menu at once; if the menu
                        // is already hidden, the call does nothing.
                        Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
                    }
                }));

    }

    @Override
    public boolean isEnabled(int position) {
        // Rows whose title is null are reported as disabled, so the list does not treat them as
        // clickable.
        return ((MenuElement) getElement(position)).title != null;
    }

    @Override
    public int getItemViewType(int position) {
        MenuElement element = (MenuElement) getElement(position);
        // A null element maps to view type 0, the same as a type 0 element.
        return element != null && element.type != 0 ? 1 : 0;
    }

    @Override
    public int getViewTypeCount() {
        // getItemViewType maps every element type onto these two view types.
        return 2;
    }

    /**
     * Caches the title and image views; either one is null when the inflated template lacks that
     * id, which is why the title is checked before it is set.
     */
    private class MyViewHolder extends ItemViewHolder {
        TextView title;
        ImageView image;

        public MyViewHolder (View v) {
            super(v);

            title = (TextView) v.findViewById(R.id.title);
            image = (ImageView) v.findViewById(R.id.image);
        }
    }
}
