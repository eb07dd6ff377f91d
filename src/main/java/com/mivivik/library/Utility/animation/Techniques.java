/*
 * Static Technique constants, each adding one ObjectAnimator on translation, alpha or "width" to
 * an Animation. Default distances come from the view's position when addTechnique runs, so the
 * view should be laid out by then. Several slides accept an Integer in args[0] that replaces the
 * computed distance.
 */
package com.mivivik.library.Utility.animation;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;

public class Techniques
{
	public static final Animation.Technique SLIDE_IN_DOWN = new Animation.Technique()
	{
		@Override
		public void apply(Animation animation, View view, Object... args)
		{
			// Starts above its place by top plus height. For example, top 100 and height 50
			// animate from -150 to 0. An args[0] that is not an Integer throws ClassCastException.
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"translationY", -(args != null && args.length>0?(int)args[0]:view.getTop()+view.getHeight()),0));
		}
	};

	public static final Animation.Technique SLIDE_OUT_DOWN = new Animation.Technique()
	{
		@Override
		public void apply(Animation animation, View view, Object... args)
		{
			// Ignores args. The end value is negative, so the view moves up by its top plus
			// height.
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"translationY",0,-(view.getTop()+view.getHeight())));
		}
	};

	public static final Animation.Technique SLIDE_IN_UP = new Animation.Technique()
	{
		@Override
		public void apply(Animation animation, View view, Object... args)
		{
			// Starts below its place by top plus height, or by the Integer in args[0].
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"translationY",(args != null && args.length>0?(int)args[0]:view.getTop()+view.getHeight()),0));
		}
	};

	public static final Animation.Technique SLIDE_OUT_UP = new Animation.Technique()
	{
		@Override
		public void apply(Animation animation, View view, Object... args)
		{
			// Ignores args and ends at a positive offset, moving the view down by its top plus
			// height.
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"translationY",0,view.getTop()+view.getHeight()));
		}
	};
	public static final Animation.Technique SLIDE_IN_LEFT = new Animation.Technique()
		{
			@Override
			protected void apply(Animation animation, View view, Object... args)
			{
				animation.addAnimator(
					ObjectAnimator.ofFloat(view,"translationX",-(((ViewGroup)view.getParent()).getWidth()-view.getLeft()),0));
			}
		};

	public static final Animation.Technique TRANSLATE_X = new Animation.Technique()
	{
		@Override
		protected void apply(Animation animation, View view, Object... args)
		{
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"translationX",(Float)args[0],(Float)args[1]));
		}
	};

	public static final Animation.Technique ANIMATE_WIDTH = new Animation.Technique()
	{
		@Override
		protected void apply(Animation animation, View view, Object... args)
		{
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"width",0, (Integer)args[0]));
		}
	};

	public static final Animation.Technique SLIDE_OUT_LEFT = new Animation.Technique()
		{
			@Override
			protected void apply(Animation animation, View view, Object... args)
			{
				animation.addAnimator(
					ObjectAnimator.ofFloat(view,"translationX",0,-(args != null && args.length>0?(int)args[0]:((ViewGroup)view.getParent()).getWidth()-view.getLeft())));
			}
		};

	public static final Animation.Technique SLIDE_IN_RIGHT = new Animation.Technique()
		{
			@Override
			protected void apply(Animation animation, View view, Object... args)
			{
				animation.addAnimator(
					ObjectAnimator.ofFloat(view,"translationX",(args != null && args.length>0?(int)args[0]:((ViewGroup)view.getParent()).getWidth()-view.getLeft()),0));
			}
		};

	public static final Animation.Technique SLIDE_OUT_RIGHT = new Animation.Technique()
		{
			@Override
			protected void apply(Animation animation, View view, Object... args)
			{
				animation.addAnimator(
					ObjectAnimator.ofFloat(view,"translationX",0,((ViewGroup)view.getParent()).getWidth()-view.getLeft()));
			}
		};

	public static final Animation.Technique ALPHA_IN = new Animation.Technique()
	{
		@Override
		public void apply(Animation animation, View view, Object... args)
		{
			animation.addAnimator(
				ObjectAnimator.ofFloat(view,"alpha",0,1));
		}
	};

	public static final Animation.Technique ALPHA_OUT = new Animation.Technique()
		{
			@Override
			public void apply(Animation animation, View view, Object... args)
			{
				animation.addAnimator(
					ObjectAnimator.ofFloat(view,"alpha",1,0));
			}
		};
}
