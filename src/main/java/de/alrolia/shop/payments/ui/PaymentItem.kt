/*
 * Renders one payment as a row. The left column shows the reformatted creation date and the order
 * number; the right column shows a status label and the amount with a currency symbol. Everything
 * is derived from the model on each composition and nothing is remembered, so the formatters are
 * rebuilt on every recomposition.
 */
package de.alrolia.shop.payments.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import de.alrolia.shop.R
import de.alrolia.shop.view.ui.AppTypography
import fm.PaymentItemModel
import timber.log.Timber
import java.math.RoundingMode
import java.text.DateFormat
import java.text.DecimalFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@Composable
internal fun PaymentItem(
    modifier: Modifier = Modifier,
    paymentItemModel: PaymentItemModel
) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            // Reformat the stored timestamp for display; unparsable values show as empty text
            val format: DateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
            // Output is day, abbreviated month name and year in the default locale, so month names
            // follow the device language. A null parse result also yields empty text.
            val formattedDate = try {
                val date: Date? = format.parse(paymentItemModel.creationDate)
                date?.let { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(it) } ?: ""
            } catch (e: ParseException) {
                // Timber.tag applies only to the next log call on this thread, so it must come
                // directly before Timber.e.
                Timber.tag("SimpleDateFormatUtils")
                Timber.e(e)
                ""
            }
            Text(
                text = formattedDate,
                color = colorResource(R.color.main),
                style = AppTypography.typography.body1.copy(fontWeight = FontWeight.Normal)
            )
            Text(
                text = "${stringResource(R.string.sale_number)} ${paymentItemModel.orderNo}",
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.black_777777),
                    fontWeight = FontWeight.Normal
                )
            )
        }

        Column(
            horizontalAlignment = Alignment.End
        ) {
            // The comparison with TRANSFERRED ignores case and uses Locale.ROOT, so
            // locale-specific lowercasing cannot change the result. Every other status, including
            // unknown ones, shows as pending. The same check picks the color below.
            Text(
                text = if (paymentItemModel.status.lowercase(Locale.ROOT) == "TRANSFERRED".lowercase(Locale.ROOT)) stringResource(
                    R.string.completed
                ) else stringResource(R.string.pending),
                style = AppTypography.typography.body1.copy(
                    color = if (paymentItemModel.status.lowercase(Locale.ROOT) == "TRANSFERRED".lowercase(Locale.ROOT)) {
                        colorResource(R.color.main)
                    } else {
                        colorResource(R.color.color_f47e11)
                    },
                    fontWeight = FontWeight.Bold
                )
            )
            // With "#.00" and RoundingMode.DOWN the amount is cut to two decimals, not rounded:
            // 12.349 gives 12.34, and 0.5 gives .50 because the integer digit is optional.
            // Separators follow the default locale, so a German device prints 12,34. Codes other
            // than EUR and PLN fall back to the euro sign.
            Text(
                text = "${DecimalFormat("#.00").apply { roundingMode = RoundingMode.DOWN }.format(paymentItemModel.totalPrice)} ${
                    when (paymentItemModel.currency) {
                        "EUR" -> "\u20ac"
                        "PLN" -> "zł"
                        else -> "\u20ac"
                    }
                }",
                style = AppTypography.typography.body1.copy(
                    color = colorResource(R.color.black_777777),
                    fontWeight = FontWeight.Normal
                )
            )
        }
    }
}
