/*
 * Names three kinds of time banner, with `DEFAULT` as one of the three.
 */
package de.alrolia.shop.premium_campaigns.ui

enum class TimeBannerType {
    LAUD_TIMER, RUNNING_OUT_SOON_TIMER, DEFAULT
}
