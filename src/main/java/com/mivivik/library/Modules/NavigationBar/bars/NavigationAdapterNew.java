/*
 * Bottom bar adapter that binds navigation elements into one of three navbar_1 layouts and tints
 * the main image red while on a fair product page. It also wraps each element's action so the
 * click is reported before the action runs and the menu is closed after it. The owning fragment
 * must call setFairProductPage before binding, because checkPageTint reads that flag at bind time.
 * wrapAction also tags page actions with a bottom-bar source before attaching its listener.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.mivivik.library.Actions.ActionPage;
import com.mivivik.library.Actions.ActionShowMenu;
import com.mivivik.library.Core.actions.ActionType;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindElement;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Core.entity.CancellationToken;
import com.mivivik.library.Core.interfaces.ActionWrapListener;
import com.mivivik.library.Core.module.BaseModuleFragment;
import com.mivivik.library.Core.module.BaseModuleInfo;
import com.mivivik.library.Events.navigation.MenuListener;
import com.mivivik.library.Modules.Offer.OfferSource;
import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.UI;
import com.inverce.mod.events.Event;

public class NavigationAdapterNew extends BindAdapterBase {

    /**
     * Set from outside through setFairProductPage and read only when a holder is bound.
     */
    private boolean isFairProductPage = false;

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int i) {
        // Every position is type 0, so only template_navbar_1_button is inflated through this
        // class.
        return 0;
    }

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int i) {
        switch (i) {
            default:
            case 0:
                layout_2 = R.layout.template_navbar_1_button;
                break;
            case 1:
                layout_2 = R.layout.template_navbar_1_button_counter;
                break;
            case 2:
                layout_2 = R.layout.template_navbar_1_button_image;
                break;
        }
        // The holder is built here instead of in super.onCreateViewHolder. The chosen layout is
        // inflated, wrapped and scanned by searchForViews so its child views can be looked up by
        // id at bind time.
        View inflate = inflate(layout_2, parent, false);
        BindViewHolder holder = new BindViewHolder(inflate);
        searchForViews(inflate, holder);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindViewHolder vh, int i) {
        super.onBindViewHolder(vh, i);
        NavigationElement element = (NavigationElement) getElement(i);
        TextView l_count = (TextView) vh.children.get(R.id.l_count);
        boolean notTitled = false;
        // Templates other than 1003 make the title view visible. Template 1003, or a missing
        // module, leaves the title as laid out and shrinks the counter to 8sp.
        if (module != null && module.isNotTemplateOneOf(1003)) {
            notTitled = true;
        }

        if (notTitled) {
            View imageview = vh.children.get(R.id.title);
            if (imageview != null) {
                imageview.setVisibility(View.VISIBLE);
            }
        } else {
            if (l_count != null) {
                l_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
            }
        }


        checkPageTint(vh, element);
    }

    private void checkPageTint(BindViewHolder vh, NavigationElement element) {
        // When the flag is false nothing is done, and no earlier tint is cleared here.
        if(isFairProductPage) {
            View mainButton = vh.children.get(R.id.image);
            // AppCompatImageButton is tested first because it is also an ImageView, so this order
            // decides which UI helper applies the red filter.
            if(mainButton instanceof AppCompatImageButton)
                UI.pushColorAsFilterSrcAtop(R.color.base_red, ImageView::setColorFilter, (AppCompatImageButton) mainButton);
            else if(mainButton instanceof ImageView)
                UI.pushColorAsFilter(R.color.base_red, ImageView::setColorFilter, (ImageView) mainButton);
        }
    }

    @Override
    protected ActionWrapper wrapAction(IAction action, BaseModuleInfo m, BaseModuleFragment bmf, BindElement bindElement) {
        ActionWrapper a;
        // A null from the base class ends in null. Otherwise the same wrapper is returned with
        // this listener set on it.
        if ((a = super.wrapAction(action, m, bmf, bindElement)) != null) {
            ActionWrapper finalA = a;
            IAction iAction = finalA.getAction();

            // Only PAGE and PAGE_SPECIAL actions are cast to ActionPage and given the bottom-bar
            // source parameter; actions of other types are passed on unchanged.
            if(iAction != null &&
                    (iAction.getType() == ActionType.PAGE || iAction.getType() == ActionType.PAGE_SPECIAL)) {
                ActionPage actionPage = (ActionPage) iAction;
                actionPage.addParam("source", OfferSource.BOTTOM_BAR);
            }

            return a.setListener(new ActionWrapListener() {
                @Override
                public void onPreExecute(IAction action, ActionWrapper wrapper, CancellationToken cancellationToken) {
                    // Runs before the action, so the click is reported even if the action is then
                    // cancelled through the token.
                    reportBottomBarItemClick(wrapper);
                }

                @Override
                public void onPostExecute(IAction action, ActionWrapper wrapper) {
                    // Every action except ActionShowMenu closes the menu by posting
                    // setMenuState(false, ...) to MenuListener subscribers once it finishes.
                    // Tapping the menu button itself therefore leaves the menu open.
                    if(!(action instanceof ActionShowMenu)) {
                        Event.Bus.post(MenuListener.class).setMenuState(false, null, false, null);
                    }
                }
            });
        }
        return null;
    }

    private void reportBottomBarItemClick(ActionWrapper wrapper) {
        // A click is reported only when the wrapper's properties hold a NavigationElement under
        // "caller". Its title goes to both reporter methods.
        if(wrapper != null && wrapper.getProperties() != null &&
                wrapper.getProperties().get("caller") != null &&
                wrapper.getProperties().get("caller") instanceof NavigationElement) {
            NavigationElement caller = (NavigationElement)wrapper.getProperties().get("caller");
            String name = caller.getTitle();

            Tools.getReporter().reportBottomBarClick(name);
            Tools.getReporter().reportNSMenuBottomItemClick(name);
        }
    }

    public void setFairProductPage(boolean fairPage) {
        this.isFairProductPage = fairPage;
    }
}
