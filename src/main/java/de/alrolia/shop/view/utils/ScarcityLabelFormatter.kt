package de.alrolia.shop.view.utils

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StrikethroughSpan
import de.alrolia.shop.R
import app.locale.LocalizedSettings as FormatterConfig
import androidx.core.content.ContextCompat

class ScarcityLabelFormatter : SpannableTimeFormatter {

    lateinit var config: FormatterConfig

    override fun format(context: Context, stock: Long): SpannableStringBuilder {
        // Only stock from 1 to 10 gets a label; 0 and anything above 10 give an empty builder,
        // never null. For example, stock 7 shows the "few left" text and stock 2 shows the plural
        // text with the count 2.
        val stockString = if (stock <= SCARCITY_LABEL_THRESHOLD && stock != NO_SCARCITY_LABELS) {
            if (stock > MIN_SCARCITY_LABEL_NUMER) {
                context.getString(R.string.product_stock_scarcity_label_few_left)
            } else {
                context.resources.getQuantityString(R.plurals.product_stock_scarcity_label, stock.toInt(), stock)
            }
        } else ""
        return SpannableStringBuilder(stockString)
    }

    companion object {

        private val lineThroughSpan = StrikethroughSpan()

        fun createColoredText(
            text: CharSequence,
            available: Boolean,
            context: Context
        ): SpannableStringBuilder {
            val spannable = SpannableStringBuilder(text)
            // Available items use the main color and unavailable ones the unselected tab color.
            val colorId = if (available) R.color.main else R.color.tab_unselected

            // The span covers the whole text, so every character gets the chosen color.
            spannable.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorId)),
                0,
                text.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            return spannable
        }
    }
}

private const val SCARCITY_LABEL_THRESHOLD = 10L
private const val MIN_SCARCITY_LABEL_NUMER = 3L
private const val NO_SCARCITY_LABELS = 0L
