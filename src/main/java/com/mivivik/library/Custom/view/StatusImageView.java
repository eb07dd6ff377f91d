/*
 * Image view that adds no behaviour of its own. Each constructor only forwards its arguments to
 * the matching AppCompatImageView constructor.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class StatusImageView extends AppCompatImageView {

	public StatusImageView(Context context) {
    super(context);
  }

	public StatusImageView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public StatusImageView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }
}
