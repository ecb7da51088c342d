package de.alrolia.shop.last_minute

/** A last-minute product the user has seen: its price when shown, when it came and whether it is reserved. */
data class LastMinuteEntity(
    val id: String,
    val displayPrice: Long = 0,
    val receivedTimeStamp: Long = 0,
    val deactivatedTimeStamp: Boolean = false,
    val isReserved: Boolean = false,
)
