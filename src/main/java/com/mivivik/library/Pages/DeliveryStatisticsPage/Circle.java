/*
 * A custom view that draws a filled white circle with a pie slice in a chosen color, sized to show
 * a percentage. onMeasure records the bounds that the arcs fill, and onDraw paints the white base
 * and then the colored slice. The color is kept as a resource id and is only resolved when the
 * view is drawn.
 */
package com.mivivik.library.Pages.DeliveryStatisticsPage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.mivivik.library.R;
import com.inverce.mod.core.IM;

public class Circle extends View{
	private Paint mPaint;
	private RectF mOval;
	protected int color;
	private float percentage;

	public Circle(Context context){
		super(context);
		init();
	}

	public Circle(Context context, AttributeSet attrs){
		super(context, attrs);
		init();
	}

	public Circle(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		init();
	}

	public Circle(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes){
		super(context, attrs, defStyleAttr, defStyleRes);
		init();
	}

	private void init(){
		IM.enableInEditModeForView(this);

		setWillNotDraw(false);

		mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		mPaint.setStyle(Paint.Style.FILL);
		// The field holds a color resource id, not a color value; setColor must also be passed a
		// resource id.
		this.color = R.color.white;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec){
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// The arcs fill the whole measured area, so a view that is not square draws an oval.
		mOval = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
	}

	@Override
	protected void onDraw(Canvas canvas){
		mPaint.setColor(Color.WHITE);
		canvas.drawCircle(getWidth()/2f, getHeight()/2f, getWidth()/2f * 0.8f, mPaint);
		canvas.drawArc(mOval, 270, 360, true, mPaint);
		mPaint.setColor(IM.resources().getColor(this.color));
		// The sweep starts at 270 degrees, the top, and runs clockwise; a percentage of 25 gives
		// 25*360/100 = 90 degrees, a quarter slice.
		canvas.drawArc(mOval, 270, this.percentage*360/100, true, mPaint);
	}

	/**
	 * The value is on a 0–100 scale, and 100 gives a full circle.
	 */
	public void setPercentage(float percentage){
		this.percentage = percentage;
	}

	public void setColor(int color){
		this.color = color;
	}
}
