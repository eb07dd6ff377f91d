package com.mivivik.library.Custom.view;

import android.content.Context;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

/**
 * Button whose text shrinks in 2 px steps until it fits its bounds. At the minimum size it can cut
 * the text and append an ellipsis.
 */
public class AutoResizeButton extends AppCompatButton {

	private static final String mEllipsis = "...";

	public static final float MIN_TEXT_SIZE = 20;

	// Interface for resize notifications
	public interface OnTextResizeListener {
		/**
		 * Both sizes are in pixels, as returned by getTextSize.
		 */
		public void onTextResize(TextView textView, float oldSize, float newSize);
	}

	private boolean mNeedsResize = false;
	private float mMaxTextSize = 0;
	private float mMinTextSize = MIN_TEXT_SIZE;

	private float mSpacingMult = 1.0f;
	private float mSpacingAdd = 0.0f;

	private float mTextSize;

	private boolean mAddEllipsis = true;

	// Text resize listener
	private OnTextResizeListener mTextResizeListener;

	public AutoResizeButton(Context context) {
		this(context, null);
	}

	public AutoResizeButton(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public AutoResizeButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		mTextSize = getTextSize();
	}

	@Override
	protected void onTextChanged(final CharSequence text, final int start,
								 final int before, final int after) {

		// A text change always restarts fitting from the reference size mTextSize. It also
		// replaces any earlier setMaxTextSize value.
		mNeedsResize = true;
		// Reset text size whenever the text changes
		resetTextSize();
	}

	@Override
	protected void onSizeChanged(int width, int height, int oldwidth, int oldheight) {

		// The flag is consumed in onLayout, so only a real size change forces a new fit.
		if (width != oldwidth || height != oldheight) {
			mNeedsResize = true;
		}
	}

	/**
	 * Set the listener for the text resize event
	 *
	 */
	public void setOnResizeListener(OnTextResizeListener listener) {
		mTextResizeListener = listener;
	}

	/**
	 * Override the set text size to update our internal reference values
	 */
	@Override
	public void setTextSize(float size) {
		super.setTextSize(size);
		// getTextSize returns pixels whatever unit was passed, so mTextSize is always stored in
		// pixels.
		mTextSize = getTextSize();
	}

	/**
	 * Override the set text size to update our internal reference values
	 */
	@Override
	public void setTextSize(int unit, float size) {
		super.setTextSize(unit, size);
		mTextSize = getTextSize();
	}

	/**
	 * Set the line spacing and keep our internal copies of the values
	 */
	@Override
	public void setLineSpacing(float add, float mult) {
		super.setLineSpacing(add, mult);
		mSpacingMult = mult;
		mSpacingAdd = add;

	}

	/**
	 * Set the upper text size limit and invalidate the view
	 *
	 */
	public void setMaxTextSize(float maxTextSize) {
		mMaxTextSize = maxTextSize;
		requestLayout();
		invalidate();
	}

	/**
	 * Return upper text size limit
	 *
	 */
	public float getMaxTextSize() {
		return mMaxTextSize;
	}

	/**
	 * Set the lower text size limit and invalidate the view
	 *
	 */
	public void setMinTextSize(float minTextSize) {
		mMinTextSize = minTextSize;
		requestLayout();
		invalidate();
	}

	/**
	 * Return lower text size limit
	 *
	 */
	public float getMinTextSize() {
		return mMinTextSize;
	}

	/**
	 * Set flag to add ellipsis to text that overflows at the smallest text
	 * size
	 *
	 */
	public void setAddEllipsis(boolean addEllipsis) {
		mAddEllipsis = addEllipsis;
	}

	/**
	 * Return flag to add ellipsis to text that overflows at the smallest text
	 * size
	 *
	 */
	public boolean getAddEllipsis() {
		return mAddEllipsis;
	}

	/**
	 * Reset the text to the original size *
	 */
	public void resetTextSize() {
		if (mTextSize > 0) {
			// Pixels, because mTextSize came from getTextSize.
			super.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
			mMaxTextSize = mTextSize;
		}
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right,int bottom) {
		// The limits subtract compound padding, which includes space taken by compound drawables.
		if (changed || mNeedsResize) {
			int widthLimit = (right - left) - getCompoundPaddingLeft()- getCompoundPaddingRight();
			int heightLimit = (bottom - top) - getCompoundPaddingBottom() - getCompoundPaddingTop();
			resizeText(widthLimit, heightLimit);
		}
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Resize the text size with default width and height
	 *
	 */
	public void resizeText() {
		// Unlike onLayout, this uses plain padding, so compound drawables are not subtracted here.
		int heightLimit = getHeight() - getPaddingBottom() - getPaddingTop();
		int widthLimit = getWidth() - getPaddingLeft() - getPaddingRight();
		resizeText(widthLimit, heightLimit);
	}

	/**
	 * Resize the text size with specified width and height
	 * 
	 */
	public void resizeText(int width, int height) {
		CharSequence text = getText();
		// Do not resize if the view does not have dimensions or there is no
		// text or if mTextSize has not been initialized
		if (text == null || text.length() == 0 || height <= 0 || width <= 0
				|| mTextSize == 0) {
			// Skips unmeasured views, empty text and an unset reference size. The flag stays set,
			// so the next layout retries.
			return;
		}

		// Apply the transformation method, if any
		
		CharSequence nText= getTransformationMethod() != null ?getTransformationMethod().getTransformation(text, this) :text;
		
		TextPaint textPaint = getPaint();

		float widthLimit = width;
		// Store the current text size
		float oldTextSize = textPaint.getTextSize();
		// A positive max caps the start size. For example, mTextSize 40 and max 30 start at 30.
		float targetTextSize = mMaxTextSize > 0 ? Math.min(mTextSize,mMaxTextSize) : mTextSize;

		// Get the required text height
		int textHeight = getTextHeight(nText, textPaint, width,targetTextSize);

		// Starting at 25 with a minimum of 20, this tries 23, then 21, then 20 and stops there
		// even if the text still overflows.
		while ((textHeight > height) && (targetTextSize > mMinTextSize)) {
			targetTextSize = Math.max(targetTextSize - 2, mMinTextSize);
			textHeight = getTextHeight(nText, textPaint, width, targetTextSize);
		}

		// Ellipsizing happens only when even the minimum size overflows.
		if (mAddEllipsis && targetTextSize == mMinTextSize && textHeight > height) {
			// Make a copy of the original TextPaint object for measuring
			TextPaint textPaintCopy = new TextPaint(textPaint);
			StaticLayout staticLayout = new StaticLayout(nText,textPaintCopy, width, Layout.Alignment.ALIGN_NORMAL,mSpacingMult, mSpacingAdd, false);

			// Get the number of lines in the StaticLayout object
			int linesCount = staticLayout.getLineCount();
			if (linesCount > 0) {
				// This finds the line at the bottom edge and steps back one line. A result below 0
				// means not even the first line fits, so the text is cleared.
				int line = staticLayout.getLineForVertical(height) - 1;
				if (line < 0) {
					setText("");
				}
				else {
					int start = staticLayout.getLineStart(line);
					int end = staticLayout.getLineEnd(line);
					float lineWidth = staticLayout.getLineWidth(line);
					float ellipseWidth = textPaint.measureText(mEllipsis);

					// Trim characters off until we have enough room to draw the ellipsis
					while (widthLimit < lineWidth + ellipseWidth) {
						lineWidth = textPaint
								.measureText(nText.subSequence(start,
										--end + 1).toString());
					}
					// setText re-enters onTextChanged, which resets the size and sets
					// mNeedsResize. The size is applied after this call so the reset does not win.
					setText(nText.subSequence(0, end) + mEllipsis);
				}
			}

		}
		// Force default line spacing

		setTextSize(TypedValue.COMPLEX_UNIT_PX, targetTextSize);
		// The setTextSize call above also makes targetTextSize the new mTextSize, so later resets
		// start from it.
		setLineSpacing(mSpacingAdd, mSpacingMult);

		if (mTextResizeListener != null) {
			mTextResizeListener.onTextResize(this, oldTextSize, targetTextSize);
		}

		// Cleared last, because setText above may have set it again.
		mNeedsResize = false;
	}

	// Set the text size of the text paint object and use a static layout to
	// render text off screen before measuring
	private int getTextHeight(CharSequence source, TextPaint textPaint,
							  int width, float textSize) {
		
		// setup target paint
		TextPaint paint = new TextPaint(textPaint);
		// The view's paint is copied, so measuring never changes the size it draws with.
		paint.setTextSize(textSize);
		
		// Draw using a static layout
		StaticLayout layout = new StaticLayout(source, paint, width,
				Layout.Alignment.ALIGN_NORMAL, mSpacingMult, mSpacingAdd, true);

		return layout.getHeight();
	}

}
