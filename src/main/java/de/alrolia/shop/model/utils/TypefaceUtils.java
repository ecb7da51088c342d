/*
 * Builds a non-italic weight-700 typeface from the default family.
 */
package de.alrolia.shop.model.utils;

import android.graphics.Typeface;

public final class TypefaceUtils {

    public static Typeface getBoldTypeface() {
        return Typeface.create((Typeface) null, 700, false);
    }
}
