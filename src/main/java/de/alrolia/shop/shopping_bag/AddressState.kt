/*
 * Distinguishes a known address, which holds the given text, from one shared unknown-address
 * object.
 */
package de.alrolia.shop.shopping_bag

sealed class AddressState(val address: String) {
    object UnknownAddress : AddressState("")

    class KnownAddress(address: String) : AddressState(address)
}
