/*
 * Text view drawn as a rounded badge. XML attributes choose a filled or outlined rounded
 * background and a frame color, the color is multiplied over that background, and the text is
 * centered. All three constructors route into init, but styling happens only when an attribute set
 * is present, so the code-only constructor gets none of it.
 */
package com.mivivik.library.Modules.Product;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.mivivik.library.ExtensionsKt;
import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public class BadgeTextView extends AppCompatTextView {

    private int frameColor;
    private boolean isFilled;

    public BadgeTextView(Context context) {
        super(context);
        init(null, context);
    }

    public BadgeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs, context);
    }

    public BadgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    private void init(AttributeSet attrs, Context context) {

        IM.enableInEditModeForView(this);

        if (attrs != null) {
            // Reads the BadgeTextView styleable attributes with no default style attribute or
            // style resource, so only values set on the view or its theme apply.
            TypedArray ttRef = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BadgeTextView, 0 , 0);

            isFilled = ttRef.getBoolean(R.styleable.BadgeTextView_is_filled, false);

            // frameColor holds a color resource id, so the default must be a resource id as well
            frameColor = ttRef.getResourceId(R.styleable.BadgeTextView_frame_color, R.color.black);

            // The filled and empty rounded drawables differ only by resource; both are tinted the
            // same way below.
            if (isFilled) {
                setBackgroundResource(R.drawable.filled_rounded_rect);
            } else {
                setBackgroundResource(R.drawable.empty_rounded_rect);
            }

            Drawable background = getBackground();

            // MULTIPLY combines the frame color with the background's own pixels, so white areas
            // take the frame color and transparent areas stay transparent.
            background.setColorFilter(new PorterDuffColorFilter(ExtensionsKt.getColorInt(frameColor), PorterDuff.Mode.MULTIPLY));

            setGravity(Gravity.CENTER);
            // A TypedArray must be recycled once its values are read.
            ttRef.recycle();
        }
    }
}
