// Stand-in for the unserved com.inverce.mod library: draws a drawable as the divider between the rows of a vertical list.
package com.inverce.mod.integrations.support.recycler;

import android.graphics.drawable.Drawable;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.inverce.mod.core.IM;

public class SimpleDividerDecorator extends DividerItemDecoration {
    public SimpleDividerDecorator(@DrawableRes int drawable) {
        super(IM.context(), VERTICAL);
        Drawable divider = ContextCompat.getDrawable(IM.context(), drawable);
        if (divider != null) setDrawable(divider);
    }
}
