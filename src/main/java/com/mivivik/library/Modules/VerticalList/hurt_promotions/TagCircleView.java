/*
 * Circular tag badge: inflates tag_circle_view into itself and shows a text label over a tinted
 * circle. Every constructor calls init, which reads the tag text, text color and circle color from
 * XML attributes when they exist. It then applies them to the child views. setTag(String) later
 * replaces only the text.
 */
package com.mivivik.library.Modules.VerticalList.hurt_promotions;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Util;

public class TagCircleView extends RelativeLayout {

    private String tag;
    /**
     * tagColor and backgroundColor hold color resource ids, not color values; Util.getColor
     * converts them. Without XML attributes they stay 0 and tag stays null, because the white and
     * ek_base_color defaults apply only when attrs is present.
     */
    private int tagColor;
    private int backgroundColor;
    private TextView tagTxt;
    private View circleView;
    RelativeLayout rootView;

    public TagCircleView(Context context) {
        super(context);
        init(context, null);
    }

    public TagCircleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public TagCircleView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public TagCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // With this as root the layout is attached, so the returned view is this TagCircleView
        // itself.
        rootView = (RelativeLayout) inflate(context, R.layout.tag_circle_view, this);
        if (attrs != null) {
            TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.TagCircleView, 0, 0);
            tag = ta.getString(R.styleable.TagCircleView_tag);
            tagColor = ta.getResourceId(R.styleable.TagCircleView_tag_color, R.color.white);
            backgroundColor = ta.getResourceId(R.styleable.TagCircleView_background_color, R.color.ek_base_color);
            // The TypedArray is recycled only after all three values are read.
            ta.recycle();
        }
        circleView = rootView.findViewById(R.id.circle_background);
        tagTxt = (TextView) rootView.findViewById(R.id.tag_txt);
        tagTxt.setText(tag);
        tagTxt.setTextColor(Util.getColor(tagColor));
        // A MULTIPLY filter tints the circle's background drawable with the chosen color.
        circleView.getBackground()
                .setColorFilter(new PorterDuffColorFilter(Util.getColor(backgroundColor), PorterDuff.Mode.MULTIPLY));

    }
    /**
     * This overloads View.setTag(Object); it changes only the label text and leaves the colors and
     * the view tag object as they are.
     */
    public void setTag(String tag){
        this.tag = tag;
        tagTxt.setText(tag);
    }
}
