/*
 * Fills a module's header view from a ModuleHeader: title text, optional subtitle, an image loaded
 * by Glide from a URL built with Rest.makeUrl, and a click action. The two typed overloads pass
 * their module's header to bindDataGeneric. The result is the inner header container, or null when
 * nothing was bound.
 */
package com.mivivik.library.Custom.entity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.actions.ActionBank;
import com.mivivik.library.Core.actions.ActionWrapper;
import com.mivivik.library.Core.actions.IAction;
import com.mivivik.library.Core.module.ListModuleInfoBase;
import com.mivivik.library.Modules.HorizontalList.HorizontalListModule;
import com.mivivik.library.Modules.News.NewsModule;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.mivivik.library.Utility.Util;
import com.bumptech.glide.Glide;
import com.inverce.mod.core.IM;

public class HeaderAdapter {
    public static ViewGroup bindData(HorizontalListModule module, ViewGroup view, ActionWrapper action) {
        return bindDataGeneric(module, module.header, view, action);
    }

    public static ViewGroup bindData(NewsModule module, ViewGroup view, ActionWrapper action) {
        return bindDataGeneric(module, module.header, view, action);
    }

    public static ViewGroup bindDataGeneric(ListModuleInfoBase module, ModuleHeader header, ViewGroup view, ActionWrapper action) {
        // Returns without touching the view when either argument is null.
        if (header == null || view == null)
            return null;

        // A null or empty title hides the whole view, so a header built from null JSON never
        // shows.
        if (header.getTitle() == null || header.getTitle().length() < 1) {
            view.setVisibility(View.GONE);
            return null;
        }
        
        ViewGroup viewHeader = (ViewGroup) view.findViewById(R.id.l_header_container);
        ((TextView) viewHeader.findViewById(R.id.title)).setText(header.title);
        ((TextView) viewHeader.findViewById(R.id.l_sub_title)).setText(header.subTitle);
        // The subtitle text is set first and then hidden when it is null or empty.
        if(Util.nullOrEmpty(header.subTitle)){
            viewHeader.findViewById(R.id.l_sub_title).setVisibility(View.GONE);
        }
        if (header.getImage() != null)
            Glide.with(IM.context()).load(Rest.makeUrl(header.getImage())).into((ImageView) viewHeader.findViewById(R.id.image));

        // Compares by identity with IAction.EMPTY. A listener is attached only if the header
        // action is not EMPTY and any given wrapper does not hold EMPTY. A given wrapper is used
        // as is; otherwise the header's action is wrapped through ActionBank.wrapOrEmpty.
        if (header.action != IAction.EMPTY && (action == null || action.getAction() != IAction.EMPTY))
            viewHeader.setOnClickListener(action == null ? ActionBank.wrapOrEmpty(header.action, null, null, null) : action);

            // Returned whether or not a click listener was attached.
            return viewHeader;
    }
}
