package de.alrolia.shop.last_minute

/** The countdown of the last-minute detail page. */
sealed class LastMinuteTimerState {
    object TimerNotRunning : LastMinuteTimerState()
}
