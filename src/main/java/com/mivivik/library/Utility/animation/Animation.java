/*
 * Builds and runs property animations for one view through chained setters. Techniques and raw
 * animators are collected into a list. play() then merges them into one AnimatorSet with a shared
 * duration, delay and interpolator. The playing Animation is stored as a tag on its view, so a
 * later play(), cancelAllOn or endAllOn on that view reaches it. Static helpers also run
 * view-level height and fade animations, and can delay play() until the next global layout pass.
 */
package com.mivivik.library.Utility.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.ImageView;

import com.mivivik.library.R;
import com.mivivik.library.Utility.Screen;

import java.util.ArrayList;
import java.util.Collections;

public class Animation {

	/**
	 * A reusable recipe that adds animators to an Animation. apply runs as soon as the technique
	 * is added, so any view geometry it reads is taken at that moment, not when play() runs.
	 */
	public static abstract class Technique
	{
		protected abstract void apply(Animation animation, View view, Object... args);
	}

	/**
	 * No-op listener for view animations, so callers override only the callbacks they need.
	 * expand, collapse and fadeOutAndClear take one.
	 */
	public static class AnimationAdapter implements android.view.animation.Animation.AnimationListener
	{
		@Override
		public void onAnimationEnd(android.view.animation.Animation animation)
		{

		}

		@Override
		public void onAnimationRepeat(android.view.animation.Animation animation)
		{

		}

		@Override
		public void onAnimationStart(android.view.animation.Animation animation)
		{

		}
	}

	/**
	 * No-op Animator listener; addAnimationListener attaches it to the whole set.
	 */
	public static class AnimatorAdapter implements Animator.AnimatorListener
	{
		@Override
		public void onAnimationStart(Animator animator)
		{

		}

		@Override
		public void onAnimationEnd(Animator animator)
		{

		}

		@Override
		public void onAnimationCancel(Animator animator)
		{

		}

		@Override
		public void onAnimationRepeat(Animator animator)
		{

		}
	}

	View view;
	/**
	 * These defaults apply to the whole set in play(), replacing any duration or interpolator set
	 * on the individual animators.
	 */
	Interpolator interpolator = new LinearInterpolator();
	long duration = 1000;
	long delay = 0;
	ArrayList<Animator> animators = new ArrayList<>();
	AnimatorSet animatorSet = new AnimatorSet();

	public Animation(View view)
	{
		this.view = view;
	}

	public static Animation create(View view)
	{
		return new Animation(view);
	}

	public AnimatorSet getAnimatorSet()
	{
		return animatorSet;
	}

	public Interpolator getInterpolator()
	{
		return interpolator;
	}

	public Animation addTechnique(Technique technique, Object... args)
	{
		// A null technique is skipped. Otherwise it receives the view given at construction.
		if (technique != null) technique.apply(this, view, args);
		return this;
	}

	public Animation addTechniques(Technique... techniques)
	{
		if (techniques != null)
		{
			for (Technique technique : techniques)
			{
				// No args are passed, so each technique uses its computed default. Techniques that
				// read args unconditionally (TRANSLATE_X, ANIMATE_WIDTH) must go through
				// addTechnique instead.
				addTechnique(technique);
			}
		}
		return this;
	}

	public Animation addAnimator(Animator... animators)
	{
		if (animators != null) Collections.addAll(this.animators, animators);
		return this;
	}

	
	public Animation addAnimationListener(AnimatorAdapter animationListener)
	{
		// The listener is on the set, so it gets one start and one end for the whole group, not
		// one per animator.
		animatorSet.addListener(animationListener);
		return this;
	}

	public Animation play()
	{
		// Ends the Animation last played on this view, so it jumps to its final values before this
		// set starts and two sets do not drive the view at once.
		if(view.getTag(R.id.animation) != null)((Animation) view.getTag(R.id.animation)).end();
		animatorSet.playTogether(animators);
		animatorSet.setTarget(view);
		animatorSet.setStartDelay(delay);
		animatorSet.setInterpolator(interpolator);
		animatorSet.setDuration(duration);
		animatorSet.start();
		// Tagged after starting, so later play(), cancelAllOn or endAllOn calls on this view find
		// this instance.
		view.setTag(R.id.animation,this);
		return this;
	}

	public void cancel()
	{
		// Stops at the current values, unlike end(), which jumps to the final values.
		animatorSet.cancel();
	}

	public void end()
	{
		animatorSet.end();
	}

	public Animation setInterpolator(Interpolator interpolator)
	{
		this.interpolator = interpolator;
		return this;
	}

	public Animation setDuration(long duration)
	{
		this.duration = duration;
		return this;
	}

	public Animation setDelay(long delay)
	{
		this.delay = delay;
		return this;
	}

	public static void cancelAllOn(View view) {
		// Does nothing for a null view or a view with no tagged Animation.
		if (view == null) return;
		if(view.getTag(R.id.animation) != null)((Animation)view.getTag(R.id.animation)).cancel();
	}

	public static void endAllOn(View view) {
		if (view == null) return;
		if(view.getTag(R.id.animation) != null)((Animation)view.getTag(R.id.animation)).end();
	}

	/**
	 * Expands the view from zero to its measured height and makes it visible.
	 * @param adapter adapter for callbacks
	 * @param view the target view
	 */
	public static void expand(final View view, AnimationAdapter adapter) {
		// Width exactly matches the parent and height is unbounded, so the measured height is the
		// full content height before the view is shrunk.
		view.measure(View.MeasureSpec.makeMeasureSpec(((View) view.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		final int targetHeight = view.getMeasuredHeight();
		view.getLayoutParams().height = 1;
		view.setVisibility(View.VISIBLE);
		android.view.animation.Animation a = new android.view.animation.Animation() {
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// On the last frame the height becomes WRAP_CONTENT so the view can resize later.
				// Before that it grows linearly: a target of 300px at t=0.5 gives 150.
				view.getLayoutParams().height = interpolatedTime == 1
						? ViewGroup.LayoutParams.WRAP_CONTENT
						: (int)(targetHeight * interpolatedTime);
				view.requestLayout();
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setAnimationListener(adapter);

		// Time comes from the height in dp, capped at Screen.getScreenSize().y. For example, 600px
		// at density 2 gives 300, doubled to 600 ms.
		final int duration = (int)(Math.min(targetHeight, Screen.getScreenSize().y) / view.getContext().getResources().getDisplayMetrics().density);
		a.setDuration(2 * duration);
		view.startAnimation(a);
	}

	public static void collapse(final View view, AnimationAdapter adapter) {
		// Uses the last measured height, so the view must already have been laid out.
		final int initialHeight = view.getMeasuredHeight();

		android.view.animation.Animation a = new android.view.animation.Animation()
		{
			@Override
			protected void applyTransformation(float interpolatedTime, Transformation t) {
				// On the last frame the view is hidden and its layout height keeps the last value
				// set. Earlier frames shrink it, e.g. 200px at t=0.25 gives 150.
				if(interpolatedTime == 1){
					view.setVisibility(View.GONE);
				}else{
					view.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
					view.requestLayout();
				}
			}

			@Override
			public boolean willChangeBounds() {
				return true;
			}
		};
		a.setAnimationListener(adapter);

		// 1dp/ms
		a.setDuration((int)(initialHeight / view.getContext().getResources().getDisplayMetrics().density));
		view.startAnimation(a);
	}

	public static void fadeOutAndClear(final ImageView view) {
		android.view.animation.Animation anim = new AlphaAnimation(1, 0);
		anim.setDuration(500);
		anim.setInterpolator(new LinearInterpolator());
		// Once faded, the view is hidden and its drawable dropped, so it does not come back into
		// view.
		anim.setAnimationListener(new AnimationAdapter() {
			@Override
			public void onAnimationEnd(android.view.animation.Animation animation) {
				super.onAnimationEnd(animation);
				view.setVisibility(View.GONE);
				view.setImageDrawable(null);
			}
		});
		view.startAnimation(anim);
	}

	public static void clear(final ImageView view) {
		// Same end state as fadeOutAndClear, with no fade.
		view.setVisibility(View.GONE);
		view.setImageDrawable(null);
	}

	public static void playOnNextLayout(final Animation animation) {
		// The listener removes itself before playing, so play() runs once, on the first layout
		// pass after registration. The removal method has a different name before API 16.
		animation.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					animation.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				else {
					animation.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}

				animation.play();
			}
		});
	}

	public static void playAllOnNextLayout(final Animation... animations) {
		// if null or no animation was passed, do nothing
		if (animations == null || animations.length < 1) {
			return;
		}

		Animation animation = animations[0];
		// The listener is registered only on the first animation's view. That view's layout pass
		// starts every animation, in the order given.
		animation.view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
					animation.view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
				}
				else {
					animation.view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
				}

				for(Animation animation : animations) {
					animation.play();
				}
			}
		});
	}
}
