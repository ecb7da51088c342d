/*
 * Enumerates label availability states, each carrying its lowercase string value.
 */
package de.alrolia.shop.model.response.account

enum class LabelAvailability(val value: String) {
    AVAILABLE("available"),
    UNAVAILABLE("unavailable"),
    WAITING("waiting"),
    ERROR("error"),
    NONE("none");

}
