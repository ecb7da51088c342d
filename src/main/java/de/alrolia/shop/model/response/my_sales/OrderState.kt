/*
 * Lists the states an order can have. Each state carries the string resource for its label, and
 * UNKNOWN has a label of its own.
 */
package de.alrolia.shop.model.response.my_sales

import androidx.annotation.StringRes
import de.alrolia.shop.R

enum class OrderState(@StringRes val stringResId: Int) {
    OPEN(R.string.open),
    CONFIRMED(R.string.confirmed),
    CLAIMED(R.string.claimed),
    SENT(R.string.sent),
    DELIVERED(R.string.delivered),
    CANCELLED(R.string.cancelled),
    COMPLETED(R.string.completed_order),
    NOSHIP(R.string.no_ship),
    PLACED(R.string.placed),
    UNKNOWN(R.string.unknown)
}
