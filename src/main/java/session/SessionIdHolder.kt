/*
 * Holds a mutable, nullable session id that stays null until it is assigned.
 */
package session

data class SessionIdHolder(var sessionId: String? = null)
