/*
 * Binds the row for the multi-image single-frame template, changing the layout to match how many
 * images the owning SingleFrameModule parsed. Images are loaded with Glide through the loadImage
 * override.
 */
package com.mivivik.library.Modules.SingleFrame;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.R;
import com.mivivik.library.Rest.Rest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.inverce.mod.core.IM;

public class MultiImageAdapter extends BindAdapterBase {

    @Override
    public void onBindViewHolder(final BindViewHolder holder, int position) {
        // The base bind runs first, so the weight and visibility changes below apply to the row it
        // has just bound.
        super.onBindViewHolder(holder, position);
        // The module must be a SingleFrameModule, and imagesCount is the length of its "data"
        // array. For each supported count, this sets the main image's layout weight (3 → 2, 4 → 3,
        // 5 → 1) and shows the columns whose slots MultiImageElement filled for that same count.
        switch (((SingleFrameModule)module).imagesCount) {
            case 3:
                ((LinearLayout.LayoutParams)holder.children.get(R.id.image).getLayoutParams()).weight = 2;
                holder.children.get(R.id.f_col).setVisibility(View.VISIBLE);
                holder.children.get(R.id.s_col).setVisibility(View.GONE);
                holder.children.get(R.id.sc_t_image).setVisibility(View.GONE);
                break;
            case 4:
                ((LinearLayout.LayoutParams)holder.children.get(R.id.image).getLayoutParams()).weight = 3;
                holder.children.get(R.id.f_col).setVisibility(View.GONE);
                holder.children.get(R.id.s_col).setVisibility(View.VISIBLE);
                holder.children.get(R.id.sc_t_image).setVisibility(View.VISIBLE);
                break;
            case 5:
                ((LinearLayout.LayoutParams)holder.children.get(R.id.image).getLayoutParams()).weight = 1;
                holder.children.get(R.id.f_col).setVisibility(View.VISIBLE);
                holder.children.get(R.id.s_col).setVisibility(View.VISIBLE);
                holder.children.get(R.id.sc_t_image).setVisibility(View.GONE);
                break;
            default:
                // Any other count, including the default 0, hides the whole row.
                holder.view.setVisibility(View.GONE);
                break;

        }
    }

    @Override
    protected void loadImage(ImageView iv, String url) {
        // The no_image drawable shows both while loading and on failure, and dontAnimate turns off
        // the transition. The URL goes through Rest.makeUrl, and IM.context() is used as the Glide
        // context.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.drawable.no_image).dontAnimate().error(R.drawable.no_image);
        Glide.with(IM.context()).load(Rest.makeUrl(url)).apply(requestOptions).into(iv);
    }

}
