/*
 * Holds an on-screen duration together with its start and end times.
 */
package app.analytics.events

data class OnScreenTime(
    val duration: Long,
    val startTime: Long,
    val endTime: Long
) {
}
