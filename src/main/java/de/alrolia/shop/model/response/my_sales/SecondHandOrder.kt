/*
 * Wraps a decoded resale order, deriving its current state from the last state history entry and
 * its dates from timestamps of specific history entries, falling back to createdAt when an entry
 * is absent.
 */
package de.alrolia.shop.model.response.my_sales

import androidx.annotation.Keep
import de.alrolia.shop.model.utils.parseDateTime
import de.alrolia.shop.model.utils.parseLocalDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.time.DateTime
import org.joda.time.LocalDateTime

@Serializable
@Keep
data class SecondHandOrder(
    @SerialName("createdAt")
    val createdDate: String,
    val orderId: String,
    val products: List<OrderProduct>,
    val shippingAddress: ShippingAddress = ShippingAddress.empty(),
    val stateHistories: List<StateHistories>,
    val updatedAt: String?,
    val shippingOption: OrderShippingOption?,
    val sellerSendRequest: Boolean?,
) {
    /**
     * Computed once at construction, so the state is fixed from the histories passed in, and an
     * empty history gives UNKNOWN.
     */
    val orderState: OrderState = stateOf(stateHistories)

    val confirmedDate: LocalDateTime
        get() = (stateTime("confirmed") ?: createdDate).parseLocalDateTime()

    /**
     * There is no createdAt fallback here, so this is null when no "confirmed" entry exists.
     */
    val confirmedDateUserTimezone: DateTime?
        get() = stateTime("confirmed")?.let { it.parseDateTime() }
    val createdDateUserTimezone: DateTime
        get() = (stateTime("open") ?: createdDate).parseDateTime()

    val createdDateLocal: LocalDateTime
        get() = (stateTime("open") ?: createdDate).parseLocalDateTime()

    /**
     * Takes the first matching entry, whereas stateOf reads the last one.
     */
    private fun findState(alias: String): StateHistories? = stateHistories.firstOrNull { it.state.alias == alias }

    private fun stateTime(alias: String): String? = findState(alias)?.createdTime

    companion object {
        // Derives the order state from the alias of the latest state history entry.
        private fun stateOf(histories: List<StateHistories>): OrderState {
            if (histories.isEmpty()) return OrderState.UNKNOWN
            val alias = histories.last().state.alias
            // This check runs first, so any alias containing "noship" maps to NOSHIP without the
            // name search.
            if (alias.contains("noship")) {
                return OrderState.NOSHIP
            }
            // An alias matches when it is a case-insensitive substring of a constant name, and the
            // earliest such constant in declaration order wins.
            return OrderState.values().firstOrNull { it.name.contains(alias, ignoreCase = true) } ?: OrderState.UNKNOWN
        }
    }
}
