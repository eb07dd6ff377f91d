/*
 * Image view that forces its measured size to a square. It takes the side from either the measured
 * width or the measured height, as chosen by the majorDim attribute or by setMajorDim.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.mivivik.library.R;

public class SquareImageView extends AppCompatImageView {
  private MajorDim majorDim = MajorDim.WIDTH;

  public SquareImageView(Context context) {
    super(context);
  }

  public SquareImageView(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SquareImageView, defStyleAttr, 0);
      // The attribute defaults to 0, which maps to WIDTH. Any integer that matches no constant
      // makes fromId throw IllegalArgumentException.
      majorDim = MajorDim.fromId(typedArray.getInt(R.styleable.SquareImageView_majorDim, 0));
      typedArray.recycle();
    }
  }

  /**
   * Lets the superclass measure first, then copies one side onto both. For example, a measured 120
   * by 80 becomes 120 by 120 with WIDTH, and 80 by 80 with HEIGHT.
   */
  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    int w = getMeasuredWidth();
    if (MajorDim.HEIGHT.equals(majorDim)) {
      w = getMeasuredHeight();
    }
    setMeasuredDimension(w, w);
  }

  public SquareImageView setMajorDim(MajorDim majorDim) {
    this.majorDim = majorDim;
    return this;
  }

  protected enum MajorDim {
    WIDTH(0), HEIGHT(1);
    private int id;
    MajorDim(int id) {
      this.id = id;
    }

    static MajorDim fromId(int id) {
      for (MajorDim f : values()) if (f.id == id) return f;
      throw new IllegalArgumentException();
    }
  }
}
