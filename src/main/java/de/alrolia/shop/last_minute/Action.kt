/*
 * Three kinds of change: delete, update, and initialize.
 */
package de.alrolia.shop.last_minute

enum class Action {
    DELETE,
    UPDATE,
    INITIALIZE,
}
