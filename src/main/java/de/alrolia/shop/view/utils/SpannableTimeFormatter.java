/*
 * Contract for rendering a duration as styled text using a Context.
 */
package de.alrolia.shop.view.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;

public interface SpannableTimeFormatter {
    SpannableStringBuilder format(Context context, long duration);
}
