/*
 * Binds review rows as BindAdapterBase does, then sets each row's star view from its element's
 * score.
 */
package com.mivivik.library.Modules.CollapsibleList;

import com.mivivik.library.Core.adapters.bind.BindAdapterBase;
import com.mivivik.library.Core.adapters.bind.BindViewHolder;
import com.mivivik.library.Custom.view.StarsView;
import com.mivivik.library.R;

public class ReviewAdapter extends BindAdapterBase {


    public ReviewAdapter() {
    }

    @Override
    public void onBindViewHolder(BindViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The element at this position must be a ReviewElement, and the row must hold a StarsView
        // under l_stars, or these casts fail.
        ReviewElement review = (ReviewElement) getElement(position);

        StarsView stars = (StarsView) holder.children.get(R.id.l_stars);
        stars.setScore((float) review.score);
    }
}
