/*
 * A FrameLayout page of the bestseller pager that inflates its layout into itself. Callers size
 * the image through setHeight and load a bestseller's picture through setData. The state given to
 * setState is kept in a field.
 */
package com.mivivik.library.Pages.BestsellerPage.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.mivivik.library.DataSources.models.stored.Bestseller;
import com.mivivik.library.Pages.BestsellerPage.mvp.model.BestsellersPageState;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.databinding.ViewBestsellerSingleBinding;

/**
 * One page of the bestseller pager: the product image.
 */
public class BestsellerSingleView extends FrameLayout {
    private final ViewBestsellerSingleBinding binding;
    private BestsellersPageState state;

    public BestsellerSingleView(Context context) {
        // Delegates with null attrs, so code-created and layout-inflated views build the same
        // content.
        this(context, null);
    }

    public BestsellerSingleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot true adds the inflated layout as this view's child.
        binding = ViewBestsellerSingleBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setState(BestsellersPageState state) {
        this.state = state;
    }

    public void setHeight(int height) {
        // The existing layout params are changed in place. requestLayout makes the new height take
        // effect, because editing the params alone does not remeasure the view.
        binding.image.getLayoutParams().height = height;
        binding.image.requestLayout();
    }

    public void setData(Bestseller bestseller, int position) {
        // A null bestseller leaves whatever image was loaded before.
        if (bestseller != null) {
            Tools.loadImage(binding.image, bestseller.getImage());
        }
    }
}
