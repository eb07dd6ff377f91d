/*
 * Extends the icon-and-caption control with a small badge TextView laid over one corner of the
 * icon, for short text such as a count. The overridden init first lets the parent build the button
 * and caption, then reads its own attributes, positions the badge against the button's id, styles
 * it as a tinted oval and adds it last. Click listeners and tags set on the control are also
 * passed on to the badge. Because init runs inside the superclass constructor, the badge exists
 * before this class's own constructor bodies run.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mivivik.library.R;
import com.inverce.mod.core.Screen;

public class ButtonTextWithIcon extends ButtonText implements TextWatcher {
    /**
     * Has no initializer, so the value assigned in init during the superclass constructor is kept;
     * an initializer would run afterwards and reset it to null.
     */
    private TextView counter;

    public ButtonTextWithIcon(Context context) {
        super(context);
    }

    public ButtonTextWithIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ButtonTextWithIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public ButtonTextWithIcon(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
    }

    @SuppressWarnings("ResourceType")
    @Override
    protected void init(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super.init(context, attrs, defStyle, defStyleRes);

        // Defaults used when no attributes are given: an 8dp badge font, fixed fill and text
        // colours, position 2 (bottom-left) and empty text.
        int fsize       = Screen.dpToPx(8);
        int dp          = Screen.dpToPx(1);
        int bg          = 0xFF0000FF;
        int fg          = 0xFFFFFFFF;
        int position    = 2;
        String txt      = "";
        boolean hasBg   = false;


        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonTextWithIcon, defStyle, 0);

            position = a.getInt(R.styleable.ButtonTextWithIcon_icon_position, 2);
            fsize   = a.getDimensionPixelSize(R.styleable.ButtonTextWithIcon_icon_font_size,fsize);
            bg      = a.getColor(R.styleable.ButtonTextWithIcon_icon_color_background, 0xFF0000FF);
            // hasBg tells an explicit colour apart from the default, since getColor returns the
            // same fallback value when the attribute is absent.
            hasBg   = a.hasValue(R.styleable.ButtonTextWithIcon_icon_color_background);
            fg      = a.getColor(R.styleable.ButtonTextWithIcon_icon_color_foreground, 0xFFFFFFFF);
            txt     = a.getString(R.styleable.ButtonTextWithIcon_icon_text);


            a.recycle();
        }

        counter = new TextView(context);
        // Fixed at 27dp wide, so longer badge text wraps instead of widening the badge.
        RelativeLayout.LayoutParams p2 = new RelativeLayout.LayoutParams(dp*27, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // position: values below 2 align to the top, even values align to the left
        if (position < 2) {
            p2.addRule(ALIGN_TOP, R.id.idBtIcImg);
        } else {
            p2.addRule(ALIGN_BOTTOM, R.id.idBtIcImg);
        }

        // For position 3: 3 is not below 2, so the badge aligns to the bottom; 3 % 2 is 1, so it
        // aligns to the right.
        if (position % 2 == 0) {
            p2.addRule(ALIGN_LEFT, R.id.idBtIcImg);
        } else {
            p2.addRule(ALIGN_RIGHT, R.id.idBtIcImg);
        }

        // Only the margin on the aligned side moves the badge: aligned left, its left edge sits
        // 16dp left of the icon's left edge; aligned right, its right edge sits 6dp inside the
        // icon's right edge; the bottom margin lifts it 3dp only when bottom-aligned.
        p2.leftMargin   = dp*-16;
        p2.bottomMargin = dp*3;
        p2.rightMargin = dp*6;

        counter.setLayoutParams(p2);
        counter.setTextSize(TypedValue.COMPLEX_UNIT_PX, fsize);
        counter.setBackgroundColor(bg);
        counter.setTextColor(fg);
        counter.setGravity(Gravity.CENTER);
        counter.setPadding(dp*2, dp, dp*2, dp);
        // The oval drawable replaces the colour set just above, so bg shows only through the tint
        // below.
        counter.setBackgroundResource(R.drawable.orange_oval_background);
        if (hasBg && counter.getBackground() != null) {
            // mutate gives this badge its own drawable state, so the tint does not change other
            // views that use the same resource; SRC_IN keeps the oval's shape and fills it with
            // bg.
            counter.getBackground().mutate().setColorFilter(bg, PorterDuff.Mode.SRC_IN);
        }

        // Registered before setText, so the initial text also passes through the callbacks below.
        counter.addTextChangedListener(this);
        counter.setText(txt);

        // Added last, so it is drawn over the button and the caption.
        addView(counter);
    }


    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l);
        // Null when the superclass constructor calls this before init has created the badge.
        if (counter == null) return;
        counter.setOnClickListener(l);
    }

    public TextView getCounter() {
        return counter;
    }

    @Override
    public void setTag(Object tag) {
        super.setTag(tag);
        // super.setTag has already passed the tag to the button and the caption.
        counter.setTag(tag);
    }

    @Override
    public void setTag(int key, Object tag) {
        super.setTag(key, tag);
        counter.setTag(key, tag);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
