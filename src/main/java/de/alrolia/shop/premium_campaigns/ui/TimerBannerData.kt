/*
 * Timer banner values: days, remaining milliseconds and type, defaulting to zero and DEFAULT.
 */
package de.alrolia.shop.premium_campaigns.ui

data class TimerBannerData(
    val days: Int = 0,
    val remainingMillis: Long = 0L,
    val timeBannerType: TimeBannerType = TimeBannerType.DEFAULT,
)
