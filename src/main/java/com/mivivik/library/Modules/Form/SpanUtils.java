package com.mivivik.library.Modules.Form;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.mivivik.library.Utility.html.listTagHandler.TextLeadingMarginSpan;
import com.inverce.mod.core.IM;

/**
 * Builds styled text piece by piece for one TextView: each call appends a segment with its own
 * style, done() puts the result on the view. With a null view the result is taken with
 * makeSpannable().
 */
public class SpanUtils {
    private static final int NUMBER_GAP_DP = 20;

    private final TextView view;
    private final SpannableStringBuilder builder = new SpannableStringBuilder();
    private boolean clickable;

    private SpanUtils(TextView view) {
        this.view = view;
    }

    public static SpanUtils on(TextView view) {
        return new SpanUtils(view);
    }

    public SpanUtils normalText(String text) {
        return append(text);
    }

    public SpanUtils normalText(@StringRes int text) {
        return append(string(text));
    }

    /**
     * size is relative to the view's text size: 1.5f is half as large again.
     */
    public SpanUtils normalText(String text, float size) {
        return append(text, new RelativeSizeSpan(size));
    }

    public SpanUtils boldText(String text) {
        return append(text, bold());
    }

    public SpanUtils boldText(@StringRes int text) {
        return append(string(text), bold());
    }

    public SpanUtils boldText(String text, float size) {
        return append(text, bold(), new RelativeSizeSpan(size));
    }

    public SpanUtils boldText(@StringRes int text, float size) {
        return boldText(string(text), size);
    }

    public SpanUtils coloredText(String text, @ColorRes int color) {
        return append(text, color(color));
    }

    public SpanUtils coloredText(@StringRes int text, @ColorRes int color) {
        return coloredText(string(text), color);
    }

    public SpanUtils coloredBoldText(String text, @ColorRes int color) {
        return append(text, color(color), bold());
    }

    public SpanUtils italicText(String text) {
        return append(text, new StyleSpan(Typeface.ITALIC));
    }

    public SpanUtils coloredItalicText(String text, @ColorRes int color) {
        return append(text, color(color), new StyleSpan(Typeface.ITALIC));
    }

    /**
     * The click span goes in first, so the color set after it wins over the link color.
     */
    public SpanUtils clickableText(@StringRes int text, @ColorRes int color, ClickableSpan onClick) {
        clickable = true;
        return append(string(text), onClick, color(color));
    }

    public SpanUtils boldClickableText(@StringRes int text, @ColorRes int color, ClickableSpan onClick) {
        clickable = true;
        return append(string(text), onClick, color(color), bold());
    }

    public SpanUtils boldClickableText(@StringRes int text, float size, ClickableSpan onClick) {
        clickable = true;
        return append(string(text), onClick, bold(), new RelativeSizeSpan(size));
    }

    /**
     * For a text whose view sets its own movement method: bold, colored and clickable.
     */
    public SpanUtils clickableTextDialog(@StringRes int text, @ColorRes int color, ClickableSpan onClick) {
        clickable = true;
        return append(string(text), onClick, color(color), bold());
    }

    /**
     * A paragraph with its number ("1.") hanging in the left margin, so wrapped lines align with
     * the text, not with the number.
     */
    public SpanUtils numberedTextLeft(@StringRes int text, String number) {
        int gap = (int) (NUMBER_GAP_DP * IM.resources().getDisplayMetrics().density);
        return append(string(text), new TextLeadingMarginSpan(gap, 0, number));
    }

    /**
     * HTML with its own styles (<b> and the like) kept.
     */
    public SpanUtils boldFromHtml(String html) {
        if (html != null) builder.append(HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY));
        return this;
    }

    public SpanUtils space() {
        return append(" ");
    }

    public SpanUtils enter() {
        return append("\n");
    }

    public SpannableStringBuilder makeSpannable() {
        return builder;
    }

    /**
     * Sets the text; with clickable parts also a link movement method, so taps reach them.
     */
    public void done() {
        if (view == null) return;
        view.setText(builder);
        if (clickable) view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Sets the text only, leaving taps to the view itself.
     */
    public void doneNoMovement() {
        if (view != null) view.setText(builder);
    }

    private SpanUtils append(String text, Object... spans) {
        if (text == null || text.isEmpty()) return this;
        int start = builder.length();
        builder.append(text);
        for (Object span : spans) {
            builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return this;
    }

    private static String string(@StringRes int res) {
        return IM.context().getString(res);
    }

    private static StyleSpan bold() {
        return new StyleSpan(Typeface.BOLD);
    }

    private static ForegroundColorSpan color(@ColorRes int color) {
        return new ForegroundColorSpan(ContextCompat.getColor(IM.context(), color));
    }

    /**
     * A click span drawn like the text around it: no underline and no link color.
     */
    public abstract static class ClickableSpanNoUnderline extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(false);
        }
    }
}
