/*
 * Builds a compound control that stacks an image button above a horizontally centred caption
 * inside a RelativeLayout, taking size, padding, image, text and colour from XML attributes. Every
 * constructor passes its arguments to init, which creates both children, gives the button the
 * fixed id that the caption is placed BELOW, and reads attributes only when an AttributeSet is
 * given. Click listeners and tags set on the container are copied onto both children, so a touch
 * on either one acts like a touch on the whole control.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.R;

public class ButtonText extends RelativeLayout {
    private ImageButton button;
    private TextView text;

    public ButtonText(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public ButtonText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public ButtonText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public ButtonText(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs, defStyle, defStyleRes);
    }

    /**
     * Runs from each constructor right after the superclass constructor, so a subclass override
     * runs before that subclass's own field initializers and constructor body.
     */
    protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {

        button = new ImageButton(context);
        // The id must be set before p1.addRule below reads it, and the subclass also aligns its
        // badge to this id.
        button.setId(R.id.idBtIcImg);
        text = new TextView(context);

        addView(button);
        addView(text);

        button.setAdjustViewBounds(true);

        // Default caption size is 9 in scaled pixels, the unit of the one-argument setTextSize; a
        // text_font attribute later replaces it in raw pixels.
        text.setTextSize(9);
        text.setGravity(Gravity.CENTER_HORIZONTAL);

        // p2 lays out the button, centred horizontally; p1 lays out the caption, full width and
        // placed under the button.
        LayoutParams p2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        LayoutParams p1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        p1.addRule(RelativeLayout.BELOW, button.getId());
        p2.addRule(RelativeLayout.CENTER_HORIZONTAL);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonText, defStyle, 0);

            // pb_width and pb_height size both the button and the caption, so the caption keeps
            // the button's width; when absent, the wrap and match defaults stay.
            p2.width = a.getDimensionPixelSize(R.styleable.ButtonText_pb_width, p2.width);
            p2.height = a.getDimensionPixelSize(R.styleable.ButtonText_pb_height, p2.height);
            p1.width  = a.getDimensionPixelSize(R.styleable.ButtonText_pb_width, p1.width);
            p1.height = a.getDimensionPixelSize(R.styleable.ButtonText_pb_height, p1.height);

            // mt_top sets the gap between the bottom of the button and the caption.
            p1.topMargin = a.getDimensionPixelSize(R.styleable.ButtonText_mt_top, p1.topMargin);

            Drawable drawable = a.getDrawable(R.styleable.ButtonText_image);
            if (drawable != null) button.setImageDrawable(drawable);
            String txt = a.getString(R.styleable.ButtonText_text);
            if (txt != null) text.setText(txt);

            // Paddings default to 0, so any side not given replaces the view's own default padding
            // with zero.
            int pl = a.getDimensionPixelSize(R.styleable.ButtonText_pb_left     , 0);
            int pr = a.getDimensionPixelSize(R.styleable.ButtonText_pb_right    , 0);
            int pb = a.getDimensionPixelSize(R.styleable.ButtonText_pb_bottom   , 0);
            int pt = a.getDimensionPixelSize(R.styleable.ButtonText_pb_top      , 0);

            int tpl = a.getDimensionPixelSize(R.styleable.ButtonText_pt_left    , 0);
            int tpr = a.getDimensionPixelSize(R.styleable.ButtonText_pt_right   , 0);
            int tpb = a.getDimensionPixelSize(R.styleable.ButtonText_pt_bottom  , 0);
            int tpt = a.getDimensionPixelSize(R.styleable.ButtonText_pt_top     , 0);

            // -1 marks unset font size, and an absent text_color leaves the color, so the caption
            // keeps its defaults.
            int color   = a.getColor(R.styleable.ButtonText_text_color, -1);
            int size    = a.getDimensionPixelSize(R.styleable.ButtonText_text_font, -1);


            button.setPadding(pl, pt, pr, pb);
            text.setPadding(tpl, tpt, tpr, tpb);

            if (a.hasValue(R.styleable.ButtonText_text_color)) {
                text.setTextColor(color);
            }

            if (size != -1) {
                text.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
            }

            // Recycled only after every attribute has been read; the TypedArray must not be
            // touched afterwards.
            a.recycle();
        }

        button.setLayoutParams(p2);
        text.setLayoutParams(p1);

        // Replaces the ImageButton's default button background with the colour resource.
        button.setBackgroundResource(R.color.transparent);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // The superclass constructor can call this before init has created the children; then only
        // the container gets the listener.
        if (button == null) return;
        button.setOnClickListener(l);
        text.setOnClickListener(l);
    }

    public ImageButton getButton() {
        return button;
    }

    /**
     * Returns the caption view itself, not its text.
     */
    public TextView getText() {
        return text;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // button and text are used without a null check, which holds once construction has
        // finished.
        button.setTag(tag);
        text.setTag(tag);
    }

    @Override
    public void setTag(int key, Object tag) {
        super.setTag(key, tag);
        button.setTag(key, tag);
        text.setTag(key, tag);
    }

    public void setImage(int resource) {
        button.setImageResource(resource);
    }

}
