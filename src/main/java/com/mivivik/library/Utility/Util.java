/*
 * Static helpers with no state: null and empty checks, fallbacks, colors from the app context,
 * numbers with a comma decimal separator, Base64 round trips, Polish ordering and diacritic
 * stripping. shortDecim and decimPlace build a DecimalFormat pattern and share format. fromBase64
 * encodes its decoded bytes again to decide whether the input was Base64 at all.
 */
package com.mivivik.library.Utility;

import android.os.Build;
import android.util.Base64;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import com.inverce.mod.core.IM;

import java.nio.charset.StandardCharsets;
import java.text.Collator;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.Normalizer;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Small helpers for values, text and numbers.
 */
public class Util {

    public static boolean nullOrEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean nullOrEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * text, or the fallback when text is null or empty.
     */
    public static String or(String text, String fallback) {
        // Goes through the CharSequence overload, so an empty string falls back just as null does.
        return nullOrEmpty(text) ? fallback : text;
    }

    public static <T> T firstNonNull(T first, T second) {
        return first != null ? first : second;
    }

    public static <T> T defaultVal(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    public static boolean safeEquals(Object a, Object b) {
        // Two nulls are equal; a null is never equal to a non-null value.
        return Objects.equals(a, b);
    }

    public static int getColor(@ColorRes int res) {
        return ContextCompat.getColor(IM.context(), res);
    }

    public static void setTextColor(TextView view, @ColorRes int res) {
        if (view != null) view.setTextColor(getColor(res));
    }

    /**
     * At most two decimals, trailing zeros dropped, comma separator: 1.0 gives "1", 0.25 gives
     * "0,25".
     */
    public static String shortDecim(double value) {
        return shortDecim(value, 2);
    }

    public static String shortDecim(float value) {
        return shortDecim((double) value, 2);
    }

    /**
     * The pattern is "0", then "." and maxPlaces '#' characters. maxPlaces 2 gives "0.##", so
     * 3.456 formats as "3,46" and 3.0 as "3". maxPlaces of 0 or less gives "0", a whole number.
     */
    public static String shortDecim(double value, int maxPlaces) {
        StringBuilder pattern = new StringBuilder("0");
        if (maxPlaces > 0) pattern.append('.');
        for (int i = 0; i < maxPlaces; i++) pattern.append('#');
        return format(pattern.toString(), value);
    }

    /**
     * Exactly places decimals, comma separator: (4.5, 2) gives "4,50".
     */
    public static String decimPlace(double value, int places) {
        // Same build with '0' digits, which keep trailing zeros: places 3 gives "0.000".
        StringBuilder pattern = new StringBuilder("0");
        if (places > 0) pattern.append('.');
        for (int i = 0; i < places; i++) pattern.append('0');
        return format(pattern.toString(), value);
    }

    private static String format(String pattern, double value) {
        // Only the decimal separator is forced to a comma; other symbols, such as the minus sign,
        // follow the default locale.
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.getDefault());
        symbols.setDecimalSeparator(',');
        return new DecimalFormat(pattern, symbols).format(value);
    }

    public static boolean isApi(int api) {
        return Build.VERSION.SDK_INT >= api;
    }

    public static boolean checkRange(int index, List<?> list) {
        return list != null && index >= 0 && index < list.size();
    }

    public static String toBase64(String text) {
        // Null passes through. Otherwise the UTF-8 bytes are encoded with no line breaks, the same
        // form fromBase64 compares against.
        if (text == null) return null;
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /**
     * Text that is not Base64 (for example "Bearer ") comes back unchanged, as does "".
     */
    public static String fromBase64(String text) {
        if (nullOrEmpty(text)) return text;
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            // Round-trip check: the bytes are encoded again and compared with the input, ignoring
            // whitespace and '=' padding. Any difference means the input was plain text that
            // merely decoded, and it is returned unchanged.
            String canonical = Base64.encodeToString(bytes, Base64.NO_WRAP);
            if (!strip(canonical).equals(strip(text))) return text;
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            // Base64.decode throws this on characters or padding it rejects, so the input is kept
            // as plain text.
            return text;
        }
    }

    private static String strip(String base64) {
        return base64.replaceAll("[\\s=]", "");
    }

    /**
     * Polish alphabetical order, ignoring case; null sorts first.
     */
    public static int comparePolish(String a, String b) {
        // Nulls first: (null, "a") gives -1, ("a", null) gives 1, and two nulls give 0.
        if (a == null || b == null) return a == null ? (b == null ? 0 : -1) : 1;
        Collator collator = Collator.getInstance(new Locale("pl", "PL"));
        // SECONDARY strength ignores case but keeps accent differences, so "a" and "A" compare
        // equal.
        collator.setStrength(Collator.SECONDARY);
        return collator.compare(a, b);
    }

    /**
     * Strips diacritics: "Żółć łąka" gives "Zolc laka".
     */
    public static String deAccent(String text) {
        if (text == null) return null;
        String decomposed = Normalizer.normalize(text, Normalizer.Form.NFD);
        // NFD gives ł no combining mark to remove, so it is mapped by hand afterwards.
        return decomposed.replaceAll("\\p{InCombiningDiacriticalMarks}+", "")
                .replace('ł', 'l').replace('Ł', 'L');
    }
}
