/*
 * Horizontal row of square star images that shows a score in half-star steps. onCreate reads XML
 * attributes, then invalidateData builds one SquareImageView per star, and invalidateLights picks
 * each star's on, half or off image. When changeable, tapping a star sets the score through a
 * listener whose view reference is set on attach and cleared on detach.
 */
package com.mivivik.library.Custom.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Tools;

public class StarsView extends LinearLayout {
  int stars=5;
  SquareImageView[] views;
  /**
   * Without XML attributes this stays 7, which is above the default five stars, so every star is
   * drawn on.
   */
  float score=7;
  boolean changeable;
  int imgOff = R.drawable.star_off;
  int imgHalf = R.drawable.star_half;
  int imgOn = R.drawable.star_on;
  int starsPadding;

  public StarsView(Context context) {
    super(context);
    onCreate(context, null, 0, 0);
  }

  public StarsView(Context context, AttributeSet attrs) {
    super(context, attrs);
    onCreate(context, attrs, 0, 0);
  }

  public StarsView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    onCreate(context, attrs, defStyleAttr, 0);
  }

  public StarsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    onCreate(context, attrs, defStyleAttr, defStyleRes);
  }

  public void onCreate(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    setOrientation(HORIZONTAL);

    if (attrs != null) {
      TypedArray typedArray = context.obtainStyledAttributes(attrs,R.styleable.StarsView, defStyleAttr, 0);
      stars = Tools.MathEx.clamp(1, 10, typedArray.getInt(R.styleable.StarsView_stars, 5));
      // Rounds the score down to a half step and defaults to full marks. For example, 3.7 doubles
      // to 7.4, floors to 7 and halves to 3.5.
      score = (float)Math.floor(typedArray.getFloat(R.styleable.StarsView_score, stars) * 2) / 2;
      changeable = typedArray.getBoolean(R.styleable.StarsView_changeable, false);
      starsPadding = typedArray.getDimensionPixelSize(R.styleable.StarsView_starspadding,0);
      typedArray.recycle();
    }else{
      changeable=false;
    }
    // invalidateLights indexes views, so the array must be rebuilt before it runs.
    invalidateData(context);
    invalidateLights();
  }

  private void invalidateData(Context context){
    removeAllViews();
    views = new SquareImageView[stars];
    for(int i=0;i<stars;i++){
      views[i] =  createStarView(context,i);
      addView(views[i]);
    }
  }

  private void invalidateLights(){
    // Works in half-star units. A score of 2.5 gives 5, so stars 1 and 2 are on (2 and 4 are at
    // most 5), star 3 is half (5 is at most 5), and the rest are off.
    int scoreDesc=Math.round(score*2);
    for(int i=1;i<stars+1;i++){
      views[i-1].setImageResource(i*2 <= scoreDesc ? imgOn : i*2-1 <= scoreDesc ? imgHalf : imgOff);
      if(changeable)
        views[i-1].setOnClickListener(onStarClick);
      else
        views[i-1].setClickable(false);
    }
    invalidate();
  }

  private LayoutParams getLParams(){
    // The 100 px width is only a base. Weight 1 shares the row's spare width equally, and
    // SquareImageView then makes each star as tall as it is wide.
    LayoutParams lp = new LayoutParams(100, LayoutParams.MATCH_PARENT);
    lp.weight = 1;
    lp.rightMargin  =starsPadding;
    return lp;
  }

  private SquareImageView createStarView( Context context , int star){
    SquareImageView im  = new SquareImageView(context).setMajorDim(SquareImageView.MajorDim.WIDTH);
    im.setLayoutParams(getLParams());
    im.setImageResource(imgOff);
    return im;
  }

  public StarsView setStars(int stars) {
    this.stars = stars;
    invalidateData(getContext());
    invalidateLights();
    return this;
  }

  /**
   * Unlike the attribute path, this does not floor to halves. invalidateLights rounds instead, so
   * 3.3 becomes 6.6, rounds to 7, and shows three stars on and one half.
   */
  public StarsView setScore(float score) {
    this.score = score;
    invalidateLights();
    return this;
  }

  public int getStars() {
    return stars;
  }

  public float getScore() {
    return score;
  }

  /**
   * Sets the score to the 1-based position of the tapped star, so the third star gives 3.0. The
   * click is ignored while detached or not changeable.
   */
  OnClick onStarClick = new OnClick(this) {
    @Override
    public void onClick(View v) {
      if(star==null || !star.changeable)return;
      for(int i=1;i<star.stars+1;i++)
       if(v==star.views[i-1]){
         star.setScore(i);
         return;
       }
    }
  };

  @Override
  protected void onAttachedToWindow() {
    super.onAttachedToWindow();
    if( onStarClick != null )
      onStarClick.star = this;
  }

  @Override
  protected void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    if( onStarClick != null ){
      onStarClick.star = null;
    }
  }

  private abstract class OnClick implements OnClickListener{
    public  StarsView star;
    public OnClick(StarsView star){
      this.star = star;
    }
  }
}
