/*
 * Draws a ring chart for a percentage, with the value and a period label drawn over it, by
 * inflating those two text views into this FrameLayout. init reads the XML attributes and, when
 * attributes exist, calls setPercentage, which formats the label and picks colour resource ids.
 * onMeasure sizes the oval that onDraw uses. onDraw paints a faint full disc, then a filled wedge
 * sweeping clockwise from the top by the percentage, then a white disc at 80% of the width that
 * leaves only a ring visible. The colour fields hold resource ids, which are resolved through
 * Util.getColor at each use.
 */
package com.mivivik.library.Modules.Reports.custom_views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;
import com.mivivik.library.Utility.Util;
import com.inverce.mod.core.IM;

public class PercentageCircle extends FrameLayout {
    /**
     * Every setPercentage call overwrites the attribute value, so the zero check there decides the
     * label colour.
     */
    private boolean noData;

    protected int primaryColor;
    protected String period;
    /**
     * This stays -1 until setPercentage runs.
     */
    protected float percentage = -1f;
    protected Paint mPaint;
    protected RectF mOval;
    protected TextView percentageTxt ;
    protected TextView periodTxt;

    protected View rootView;
    private int periodColor;

    public PercentageCircle(Context context) {
        super(context);
        init(null, context);
    }

    public PercentageCircle(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, context);
    }

    public PercentageCircle(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, context);
    }

    public PercentageCircle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs,context);
    }

    protected void init(AttributeSet attrs, Context context) {
        IM.enableInEditModeForView(this);

        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        // A ViewGroup skips onDraw by default, and this flag makes the circle drawing run.
        setWillNotDraw(false);

        rootView = inflate(context, R.layout.percentage_and_period_texts, PercentageCircle.this);
        percentageTxt = rootView.findViewById(R.id.percentage_text);
        periodTxt = rootView.findViewById(R.id.period_text);
        // Without attributes setPercentage is not called here, so percentage stays -1 and both
        // colour ids keep the defaults below.
        primaryColor = R.color.ek_base_color;
        periodColor = R.color.ek_text_light_color;
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(
                    attrs, R.styleable.PercentageCircle, 0, 0);
            int defaultColor = R.color.ek_base_color;
            try {
                noData = a.getBoolean(R.styleable.PercentageCircle_no_data, false);
                primaryColor = a.getResourceId(R.styleable.PercentageCircle_primary_color, defaultColor);
                period = a.getString(R.styleable.PercentageCircle_period);
                percentage = a.getFloat(R.styleable.PercentageCircle_percentage, 0);
                // This must be read before setPercentage below, because setPercentage uses it to
                // decide whether to recompute primaryColor.
                useThreeColors = a.getBoolean(R.styleable.PercentageCircle_use_tree_colors, false);
                periodColor = a.getResourceId(R.styleable.PercentageCircle_period_text_color, R.color.ek_text_light_color);

                setPercentage(percentage);
            } finally {
                a.recycle();
            }
        }
    }

    private boolean useThreeColors;

    /**
     * Caps the value at 100 and stores only its integer part for drawing and colour thresholds,
     * while the label uses the unrounded value with pattern "#". For example, 93.7 is stored as
     * 93, and with three colours that selects ek_special_light.
     */
    public void setPercentage(float percentageF){
        percentageF = Math.min(100,percentageF);
        percentage = (int)percentageF;
        if(useThreeColors){
            setThreeColors();
        }
        // Scaling by 100 before truncating means only values strictly between -0.01 and 0.01 show
        // "BD" and count as no data. For example, 0.005 becomes 0 and shows "BD", while 0.5
        // becomes 50 and is labelled normally.
        int intPerc = (int) (percentageF *100);
        int blackColor = Util.getColor(R.color.black);
        if(intPerc == 0) {
            percentageTxt.setText("BD");
            noData = true;
        } else {
            percentageTxt.setText(String.format("%s%%", Tools.decimalFormat("#", percentageF)));
            noData = false;
        }
        if(noData)
            percentageTxt.setTextColor(blackColor);
        else
            percentageTxt.setTextColor(Util.getColor(primaryColor));
        // The period colour is reapplied on each call, but the period text changes only when
        // period is non-null.
        periodTxt.setTextColor(Util.getColor(periodColor));
        if (period != null) {
            periodTxt.setText(String.format("%s", period));
        }

    }

    /**
     * Compares the truncated percentage: 95 and above use the base colour, 90 to 94 use special
     * light, and anything below 90 uses red. For example, 94.9 is stored as 94, which gives
     * special light.
     */
    private void setThreeColors(){
        if(percentage >= 95){
            primaryColor = R.color.ek_base_color;
        }else if(percentage < 95 && percentage >= 90){
            primaryColor = R.color.ek_special_light;
        }else if(percentage < 90){
            primaryColor = R.color.ek_red;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The wedge fills the full measured bounds, while both discs use half the width as their
        // radius, so the parts line up only when the view is square.
        mOval = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // An alpha of 25 out of 255 gives a tint of about 10% opacity for the unfilled part of the
        // ring.
        int light = ColorUtils.setAlphaComponent(Util.getColor(primaryColor), 25);
        mPaint.setColor(light);
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, getWidth()/2f, mPaint);

        mPaint.setColor(Util.getColor(primaryColor));
        // Android measures angles clockwise from 3 o'clock, so 270 is 12 o'clock. A value of 25
        // sweeps 90 degrees, and useCenter true draws a filled wedge.
        canvas.drawArc(mOval, 270, (percentage *360)/100f, true, mPaint);

        mPaint.setColor(Color.WHITE);
        // A radius of 0.4 times the width covers the centre and leaves a ring one tenth of the
        // width thick.
        canvas.drawCircle(getWidth()/2f, getHeight()/2f, (getWidth()*0.8f)/2f, mPaint);
    }

    /**
     * The text is stored in period only when the text view exists, so later setPercentage calls
     * redraw that same text.
     */
    public void setPeriodText(String text) {
        if (periodTxt != null) {
            periodTxt.setText(text);
            period = text;
        }
    }
}
