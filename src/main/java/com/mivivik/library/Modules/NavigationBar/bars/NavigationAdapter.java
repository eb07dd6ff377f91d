/*
 * Binds navigation elements into holders built from one of three navbar layouts, then adjusts the
 * title and counter views and loads element images with Glide. The value from getItemViewType
 * picks the layout that onCreateViewHolder stores before the base class inflates it.
 * onBindViewHolder lets the base class bind first, then hides or resizes views depending on the
 * module's template.
 */
package com.mivivik.library.Modules.NavigationBar.bars;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.inverce.mod.core.IM;

public class NavigationAdapter extends BindAdapterBase {
    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int i) {
        NavigationElement element = (NavigationElement) getElement(i);
        // Every position reports type 0, so this class on its own only inflates the plain button
        // layout; NavigationSingleAdapter overrides this with type 2.
        return 0;
    }

    @Override
    public BindViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int i) {
        // layout_2 is the base adapter's layout field used by super.onCreateViewHolder
        switch (i) {
            // default shares the case 0 branch, so any unexpected type falls back to the plain
            // button layout.
            default:
            case 0:
                layout_2 = R.layout.template_navbar_0_button;
                break;
            case 1:
                layout_2 = R.layout.template_navbar_0_cart;
                break;
            case 2:
                layout_2 = R.layout.template_navbar_0_button_orange;
                break;
        }
        return super.onCreateViewHolder(inflater, parent, i);
    }

    @Override
    public void onBindViewHolder(BindViewHolder vh, int i) {
        super.onBindViewHolder(vh, i);
        NavigationElement element = (NavigationElement) getElement(i);
        TextView l_count = (TextView) vh.children.get(R.id.l_count);
        boolean notTitled = false;
        // Any template other than 1003 hides the title view. Template 1003, or a missing module,
        // keeps the title and shrinks the counter text to 8sp instead.
        if(module != null && module.isNotTemplateOneOf(1003)) {
            notTitled = true;
        }

        if(notTitled) {
            View imageview = vh.children.get(R.id.title);
            if(imageview != null) {
                imageview.setVisibility(View.GONE);
            }
        } else {
            if(l_count != null){
                l_count.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8.0f);
            }
        }
    }

    @Override
    protected void loadImage(ImageView img, String image) {
        // Images load at their original size, without animation and at high priority. The path is
        // first turned into a full URL by Rest.makeUrl, and the request is started with the
        // application context from IM rather than a fragment.
        RequestOptions options = new RequestOptions()
                .dontAnimate()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                .priority(Priority.HIGH);

        Glide.with(IM.context())
                .load(Rest.makeUrl(image))
                .apply(options)
                .into(img);
    }
}
