/*
 * RecyclerView item animator that makes every change instant. Each animate call reports its
 * holders finished at once and returns false. As a result, RecyclerView has no pending work for
 * runPendingAnimations, and isRunning always reports false.
 */
package com.mivivik.library.Utility.animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class VoidAnimator extends RecyclerView.ItemAnimator
{
	@Override
	public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo postLayoutInfo)
	{
		// Nothing is animated, so the holder is reported finished at once. Returning false tells
		// RecyclerView that no runPendingAnimations call is needed.
		dispatchAnimationFinished(viewHolder);
		return false;
	}

	@Override
	public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo)
	{
		dispatchAnimationFinished(viewHolder);
		return false;
	}

	@Override
	public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo)
	{
		dispatchAnimationFinished(viewHolder);
		return false;
	}

	@Override
	public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo)
	{
		dispatchAnimationFinished(oldHolder);
		// When the old and new holder are the same instance it is reported only once, since each
		// holder gets one finish call.
		if (newHolder != oldHolder) dispatchAnimationFinished(newHolder);
		return false;
	}

	/**
	 * Nothing to run, because every animate method returned false.
	 */
	@Override
	public void runPendingAnimations()
	{

	}

	@Override
	public boolean isRunning()
	{
		return false;
	}

	@Override
	public void endAnimation(@NonNull RecyclerView.ViewHolder item)
	{

	}

	@Override
	public void endAnimations()
	{

	}
}
